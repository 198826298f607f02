package com.rennelia.android.whist;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Whist extends Activity {
	public Button[] button;
	private WhistView mWhistView;
	private WhistView.WhistThread		mWhistThread;
	public LinearLayout[] container;
	public boolean large_screen;
	public String myLanguage;
	public int windowbottom;

	
	/**
	 * Adapter that uses the platform spinner layouts but forces the text size, 12 dip normally and
	 * 24 dip when large_screen is set. The size is read on each bind, so a change to large_screen
	 * shows on the next redraw.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String> {
		String[] items = null;
		Context context;
		public SpinnerAdapter(final Context context,
				final int textViewResourceId, final String[] objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			this.context = context;
		}

		@Override
		public View getDropDownView(int position, View convertView, 
		     ViewGroup parent) {
			if (convertView == null) {     
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						android.R.layout.simple_spinner_dropdown_item, 
						parent, false);
			}
			// Reused views are rebound with text and size each time, so a recycled row never keeps
			// a stale label.
			TextView tv=(TextView)convertView.findViewById(android.R.id.text1);

			tv.setText(items[position]);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if(large_screen)
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

			return convertView;
		}
		
		 public View getView (int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						android.R.layout.simple_spinner_item, 
						parent, false);
			}
			TextView tv=(TextView)convertView.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if(large_screen)
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			
			return convertView;
		}		

	}
	
			
	/**
	 * Lays out the five menu buttons (indices 12 to 16) as a vertical stack that starts near the
	 * middle of the area above windowbottom. Each row is one ninth of that height. Example: with
	 * screen_height 800 and windowbottom 80, button_container_top is 360 and button_height is 80.
	 * The first row's top padding is then 320, and the later rows sit at 400, 480, 560 and 640.
	 */
	void MenuButtons() {
		// The left padding of every row is a quarter of the screen width, and each button's
		// minimum width is half of it. Together they leave a quarter margin on each side.
		int button_container_width = (int) mWhistThread.mPlayers.deck.screen_width / 4;
		int button_container_top = ((int) ((mWhistThread.mPlayers.deck.screen_height  - (float) windowbottom) / 2));
		int button_height = ((int) ((mWhistThread.mPlayers.deck.screen_height - (float) windowbottom) / 9));
		FLAG_SPADES: {
			int xpad, ypad;
			xpad = button_container_width;
			// Subtracting half a row height puts the middle of the stack's first row on
			// button_container_top.
			ypad = button_container_top - button_height / 2;
			container[12].setPadding(xpad, ypad, 0, 0);
			// myLanguage is compared with equals on a literal, so it must be non-null before this
			// runs. Any code not listed falls through to the English label.
			if (myLanguage.equals("es")) {
				button[12].setText("Nuevo Juego");
			} else if (myLanguage.equals("fr")) {
				button[12].setText("New Game");
			} else if (myLanguage.equals("de")) {
				button[12].setText("Neues Spiel");
			} else if (myLanguage.equals("ro")) {
				button[12].setText("Joc Nou");
			} else if (myLanguage.equals("it")) {
				button[12].setText("New Game");
			} else if (myLanguage.equals("nl")) {
				button[12].setText("Nieuw Spel");
			} else if (myLanguage.equals("da")) {
				button[12].setText("Nyt Spil");
			} else if (myLanguage.equals("ko")) {
				button[12].setText("\u00ec\u0192\u02c6 \u00ea\u00b2\u0152\u00ec\u017e\u201e");
			} else if (myLanguage.equals("ru")) {
				button[12].setText("\u00d0\ufffd\u00d0\u00be\u00d0\u00b2\u00d1\u2039\u00d0\u00b5 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039");
			} else if (myLanguage.equals("pl")) {
				button[12].setText("Nowa Gra");
			} else {
				button[12].setText("New Game");
			}
			button[12].setMinimumWidth((int) mWhistThread.mPlayers.deck.screen_width / 2);
			FLAG_CLUBS: {
				// ypad is carried from block to block, so moving or removing a labeled block
				// shifts every row after it.
				ypad = ypad + button_height;
				container[13].setPadding(xpad, ypad, 0, 0);
				if (myLanguage.equals("es")) {
					button[13].setText("Continuar Partida");
				} else if (myLanguage.equals("fr")) {
					button[13].setText("Reprendre La Partie");
				} else if (myLanguage.equals("de")) {
					button[13].setText("Spiel Fortsetzen");
				} else if (myLanguage.equals("ro")) {
					button[13].setText("Reluare Joc");
				} else if (myLanguage.equals("it")) {
					button[13].setText("Riprendi partita");
				} else if (myLanguage.equals("nl")) {
					button[13].setText("Resume Game");
				} else if (myLanguage.equals("da")) {
					button[13].setText("Genoptag Spil");
				} else if (myLanguage.equals("ko")) {
					button[13].setText("\u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u201e \u00eb\u2039\u00a4\u00ec\u2039\u0153 \u00ec\u2039\u0153\u00ec\u017e\u2018");
				} else if (myLanguage.equals("ru")) {
					button[13].setText("\u00d0\u2019\u00d0\u00be\u00d0\u00b7\u00d0\u00be\u00d0\u00b1\u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u0192");
				} else if (myLanguage.equals("pl")) {
					button[13].setText("Wznowi\u00c4\u2021 Gr\u00c4\u2122");
				} else {
					button[13].setText("Resume Game");
				}
				button[13].setMinimumWidth((int) mWhistThread.mPlayers.deck.screen_width / 2);
				// Resume is disabled once the game is over, and it is enabled again whenever the
				// menu is rebuilt after game_over clears.
				if(mWhistView.game_over)
					button[13].setEnabled(false);
				else button[13].setEnabled(true);
			}
			FLAG_HEARTS: {
				ypad = ypad + button_height;
				container[14].setPadding(xpad, ypad, 0, 0);
				if (myLanguage.equals("es")) {
					button[14].setText("Instrucciones");
				} else if (myLanguage.equals("de")) {
					button[14].setText("Anleitung");
				} else if (myLanguage.equals("ro")) {
					button[14].setText("Instructiuni");
				} else if (myLanguage.equals("it")) {
					button[14].setText("Istruzioni");
				} else if (myLanguage.equals("nl")) {
					button[14].setText("Instructies");
				} else if (myLanguage.equals("da")) {
					button[14].setText("Instruktioner");
				} else if (myLanguage.equals("ko")) {
					button[14].setText("\u00eb\u00aa\u2026\u00eb\u00a0\u00b9");
				} else if (myLanguage.equals("ru")) {
					button[14].setText("\u00d0\u00b8\u00d0\u00bd\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d1\u0192\u00d0\u00ba\u00d1\u2020\u00d0\u00b8\u00d0\u00b8");
				} else if (myLanguage.equals("pl")) {
					button[14].setText("Instrukcje");
				} else {
					button[14].setText("Instructions");
				}
				button[14].setMinimumWidth((int) mWhistThread.mPlayers.deck.screen_width / 2);
			}
			FLAG_DIAMONDS: {
				ypad = ypad + button_height;
				container[15].setPadding( xpad, ypad, 0, 0);
				if (myLanguage.equals("es")) {
					button[15].setText("Puntuaciones");
				} else if (myLanguage.equals("fr")) {
					button[15].setText("Meilleurs Scores");
				} else if (myLanguage.equals("de")) {
					button[15].setText("High Scores");
				} else if (myLanguage.equals("ro")) {
					button[15].setText("Scoruri Mari");
				} else if (myLanguage.equals("it")) {
					button[15].setText("Punteggi Pi\u00c3\u00b9 Alti");
				} else if (myLanguage.equals("nl")) {
					button[15].setText("High Scores");
				} else if (myLanguage.equals("da")) {
					button[15].setText("High Scores");
				} else if (myLanguage.equals("ko")) {
					button[15].setText("\u00eb\u2020\u2019\u00ec\ufffd\u20ac \u00ec\u00a0\ufffd\u00ec\u02c6\u02dc");
				} else if (myLanguage.equals("ru")) {
					button[15].setText("\u00d0\u2019\u00d1\u2039\u00d1\ufffd\u00d0\u00be\u00d0\u00ba\u00d0\u00b8\u00d0\u00b5 \u00d0\u00b1\u00d0\u00b0\u00d0\u00bb\u00d0\u00bb\u00d1\u2039");
				} else if (myLanguage.equals("pl")) {
					button[15].setText("Wysokie Wyniki");
				} else {
					button[15].setText("High Scores");
				}
				button[15].setMinimumWidth((int) mWhistThread.mPlayers.deck.screen_width / 2);
			}
			FLAG_MP: {
				ypad = ypad + button_height;
				container[16].setPadding(xpad, ypad, 0, 0);
				if (myLanguage.equals("es")) {
					// This chain checks "fr" after the other European codes; the order of the
					// branches has no effect because the codes are distinct.
					button[16].setText("Multijugador");
				} else if (myLanguage.equals("de")) {
					button[16].setText("Multiplayer");
				} else if (myLanguage.equals("ro")) {
					button[16].setText("Multiplayer");
				} else if (myLanguage.equals("it")) {
					button[16].setText("Multiplayer");
				} else if (myLanguage.equals("nl")) {
					button[16].setText("Multiplayer");
				} else if (myLanguage.equals("da")) {
					button[16].setText("Multiplayer");
				} else if (myLanguage.equals("fr")) {
					button[16].setText("Multijoueur");
				} else if (myLanguage.equals("ko")) {
					button[16].setText("\u00eb\u00a9\u20ac\u00ed\u2039\u00b0 \u00ed\u201d\u0152\u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00ec\u2013\u00b4");
				} else if (myLanguage.equals("ru")) {
					button[16].setText("\u00d0\u0153\u00d1\u0192\u00d0\u00bb\u00d1\u0152\u00d1\u201a\u00d0\u00b8\u00d0\u00bf\u00d0\u00bb\u00d0\u00b5\u00d0\u00b5\u00d1\u20ac");
				} else if (myLanguage.equals("pl")) {
					button[16].setText("Multiplayer");
				} else {
					button[16].setText("Multiplayer");
				}
				button[16].setMinimumWidth((int) mWhistThread.mPlayers.deck.screen_width / 2);
			}
		}

	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		super.onConfigurationChanged(_newConfig);
		// Portrait is requested again on every configuration change, and the stored size is forced
		// into portrait shape below.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if ((mWhistThread != null) && (mWhistThread.mCards != null)
				&& (mWhistView != null)) {

			float new_screen_width, new_screen_height;
			// The old size is kept so the background is rebuilt only when the normalized size
			// actually changed.
			new_screen_width = mWhistThread.mCards.screen_width;
			new_screen_height = mWhistThread.mCards.screen_height;
			mWhistThread.mCards.screen_width = (float) mWhistView.getWidth();
			mWhistThread.mCards.screen_height = (float) (mWhistView
					.getHeight());
			// If the view reports landscape, width and height are swapped so that screen_width is
			// always the smaller side.
			if (mWhistThread.mCards.screen_width > mWhistThread.mCards.screen_height) {
				float temp_screen_height = mWhistThread.mCards.screen_width;
				mWhistThread.mCards.screen_width = mWhistThread.mCards.screen_height;
				mWhistThread.mCards.screen_height = temp_screen_height;
			}
			if ((new_screen_width != mWhistThread.mCards.screen_width)
					|| (new_screen_height != mWhistThread.mCards.screen_height)) {
				// The background is decoded from the resource again, not rescaled from the current
				// bitmap. This keeps repeated changes from stacking scaling loss. It is then
				// stretched to exactly the new screen size.
				mWhistThread.mCards.background_image = BitmapFactory
						.decodeResource(getResources(),
								R.drawable.green_background,
								mWhistThread.mCards.options);
				mWhistThread.mCards.background_image = Bitmap.createScaledBitmap(
						mWhistThread.mCards.background_image, (int) mWhistThread.mCards.screen_width,
						(int) mWhistThread.mCards.screen_height, true);
				// change_title tells the drawing thread the layout changed, so it can redraw what
				// depends on size.
				mWhistThread.change_title = true;
			}

		}
	}

	public void Multiplayer() {
	}

	public void ChangeMenu() {
	}

	/**
	 * Moves all five menu rows far outside the visible area through a huge padding, which hides
	 * them without removing the views. MenuButtons puts them back by recomputing the padding.
	 */
	public void HighScores() {
		for (int b = 12; b < 17; b++) {
			container[b].setPadding(6000, 8000, 0, 0);
		}

	}

	public void ShowVersionOutOfDate() {

	}

	/**
	 * Identifies the device only by the build's manufacturer string. The comparison is
	 * case-sensitive.
	 */
	public static boolean isKindleFire(){
		return Build.MANUFACTURER.equals("Amazon");
	}

}
