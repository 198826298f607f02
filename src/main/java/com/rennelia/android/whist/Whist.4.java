package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressWarnings("unused")
public class Whist extends Activity
{
	public String myLanguage;
	private WhistView.WhistThread mWhistThread;
	public boolean started = false;

	public int num_full; 
	public int num_waiting;
	public int num_joinable;

	public boolean large_screen; 

	public LinearLayout [] container;
	public LinearLayout gamesview;
	public LinearLayout in_game_view;

	public AlertDialog logon_dialog;
	public AlertDialog loading_dialog;

	public AlertDialog wait_join_dialog;
	public boolean wait_join_displayed;

	public boolean logon_displayed;

	public boolean multiplayer_wait_for_name;

	void SetGamesTexts()      /* The 4 line with numbers of full, waiting, joinable games, and number of games */
	{
		float factor = 0;

		TextView tv = (TextView)gamesview.findViewById(209);
		// A row gets a height only when it has something to show: the "no games" line only when
		// num_games is 0, the others only when their count is above 0. A height of 0 hides the row
		// while keeping it in the layout.
		factor = mWhistThread.mMultiplayer.num_games == 0?(large_screen? 39.2f: 21):0;
		// A factor of 0 is kept as 0 pixels, with no DIP conversion. Otherwise dips become pixels
		// for this screen's density, e.g. 21 dip at density 2.0 gives 42 px.
		int h = (int)((factor==0)?factor:TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, factor,getResources().getDisplayMetrics()));
		// Minimum height is set as well as height, so a row at 0 is not left at a larger minimum.
		tv.setMinimumHeight(h); 
		tv.setHeight(h);

		tv = (TextView)gamesview.findViewById(206);
		factor = num_waiting > 0?(large_screen? 39.2f: 21):0;
		h = (int)((factor==0)?factor:TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, factor,getResources().getDisplayMetrics()));
		tv.setMinimumHeight(h); 
		tv.setHeight(h);

		tv = (TextView)gamesview.findViewById(207);
		factor = num_joinable > 0?(large_screen? 39.2f: 21):0;
		h = (int)((factor==0)?factor:TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, factor,getResources().getDisplayMetrics()));
		tv.setMinimumHeight(h);  
		tv.setHeight(h);

		tv = (TextView)gamesview.findViewById(208);
		factor = num_full > 0?(large_screen? 39.2f: 21):0;
		h = (int)((factor==0)?factor:TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, factor,getResources().getDisplayMetrics()));
		tv.setMinimumHeight(h); 
		tv.setHeight(h);
	}
	void InitGameView(LinearLayout in_ll, int game_index)  /* The Entry in Games View */
	{
		TextView tv;
		Button b;
		String gamestring = Multiplayer.stringat(mWhistThread.mMultiplayer.games_gamename[game_index],0);

		in_ll.setId(game_index);
		in_ll.setMinimumWidth((int) (mWhistThread.mCards.screen_width * 0.49f));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		in_ll.setVisibility(View.VISIBLE);
		params.setMargins(5,5, 5, 5);
		in_ll.setMinimumHeight(30);
		in_ll.setLayoutParams(params);

		tv = (TextView)in_ll.findViewById(1000);
		// Only names that start with "Game" get the game number added, e.g. "Game" with games_num
		// 7 shows as "Game 7". The length check keeps substring from throwing on names shorter
		// than 4 characters.
		if (gamestring.length() >= 4 && gamestring.substring(0,4).equals("Game"))
			gamestring = gamestring.concat(" ").concat(Integer.toString(mWhistThread.mMultiplayer.games_num[game_index]));
		if (mWhistThread.mMultiplayer.games_private[game_index] == 1)
			gamestring = gamestring.concat("(*)");
		// A hand of 0 adds no progress. A hand past numhands shows "(Over)", otherwise
		// "(hand/numhands)", e.g. " (3/10)".
		if (mWhistThread.mMultiplayer.games_hand[game_index] > 0)
		{
			if (mWhistThread.mMultiplayer.games_hand[game_index] > mWhistThread.mMultiplayer.games_numhands[game_index])
				gamestring = gamestring.concat(" (Over)");
			else
				gamestring = gamestring.concat(" (").concat(Integer.toString(mWhistThread.mMultiplayer.games_hand[game_index])).concat("/").concat(Integer.toString(mWhistThread.mMultiplayer.games_numhands[game_index])).concat(")");
		}
		// Each entry's join button has id 1200 plus its game index, so each entry must hold the
		// button with its own index.
		b = (Button)in_ll.findViewById(1200+game_index);
		// Joining is turned off once the last hand has started (hand >= numhands and hand > 0) or
		// when every seat has a real player.
		if ((mWhistThread.mMultiplayer.games_hand[game_index] >= mWhistThread.mMultiplayer.games_numhands[game_index] && mWhistThread.mMultiplayer.games_hand[game_index] > 0) ||
				mWhistThread.mMultiplayer.games_realplayers[game_index] == mWhistThread.mMultiplayer.games_numplayers[game_index])
			b.setEnabled(false);
		else
			b.setEnabled(true);

		tv.setText(gamestring);

		String gt;
		// games_gametype counts from 1, so 1 maps to case 0, "Descending". Any value outside 1..7
		// leaves only the player count.
		switch (mWhistThread.mMultiplayer.games_gametype[game_index]-1)
		{
		case 0:
			gt = "Descending, ";
			break;
		case 1:
			gt = "Down & Up, ";
			break;
		case 2:
			gt = "Maximum, ";
			break;
		case 3:
			gt = "Romanian, ";
			break;
		case 4:
			gt = "Long Romanian, ";
			break;
		case 5:
			gt = "Oh Hell, ";
			break;
		case 6:
			gt = "Reverse Oh Hell, ";
			break;
		default:
			gt = "";
			break;
		}
		gt = gt.concat(Integer.toString(mWhistThread.mMultiplayer.games_numplayers[game_index])).concat(" Plyrs");

		tv = (TextView)in_ll.findViewById(1100);
		tv.setText(gt);

		for (int i=0;i<mWhistThread.mMultiplayer.games_realplayers[game_index];i++)
		{
			// Player name views have ids 2000, 2100, ... 2500, one per seat. This assumes
			// realplayers is at most 6.
			tv = (TextView)in_ll.findViewById(2000 + (i* 100));
			tv.setText(Multiplayer.stringat(mWhistThread.mMultiplayer.games_names[game_index][i],0));
		}
		// Seats from realplayers up to the sixth are blanked, so names from a game shown here
		// before do not stay on screen.
		for (int i=mWhistThread.mMultiplayer.games_realplayers[game_index];i<6;i++)
		{
			tv = (TextView)in_ll.findViewById(2000 + (i * 100));
			tv.setText(" ");
		}
	}
	void InitIngameView()
	{
		TextView tv;
		String gt;

		tv = (TextView)in_game_view.findViewById(1000);
		tv.setText(mWhistThread.mMultiplayer.game_name);

		// game_type counts from 1, the same as the game list entries.
		switch (mWhistThread.mMultiplayer.game_type -1)
		{
		case 0:
			gt = "Descending, ";
			break;
		case 1:
			gt = "Down & Up, ";
			break;
		case 2:
			gt = "Maximum, ";
			break;
		case 3:
			gt = "Romanian, ";
			break;
		case 4:
			gt = "Long Romanian, ";
			break;
		case 5:
			gt = "Oh Hell, ";
			break;
		case 6:
			gt = "Reverse Oh Hell, ";
			break;
		default:
			gt = "";
			break;
		}
		gt = gt.concat(Integer.toString(mWhistThread.mMultiplayer.num_players)).concat(" Players");

		tv = (TextView)in_game_view.findViewById(1100);
		tv.setText(gt);

		// Same seat layout as in the game list: ids 2000 plus 100 per seat, at most 6 seats, and
		// unused seats blanked.
		for (int i=0;i<mWhistThread.mMultiplayer.real_players;i++)
		{
			tv = (TextView)in_game_view.findViewById(2000 + (i * 100));
			tv.setText(mWhistThread.mMultiplayer.player_names[i]);
		}
		for (int i=mWhistThread.mMultiplayer.real_players;i<6;i++)
		{
			tv = (TextView)in_game_view.findViewById(2000 + (i* 100));
			tv.setText(" ");
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		super.onCreateOptionsMenu(menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Whenever started is set, this returns true and the item is consumed; when it is clear,
		// the next check returns false; so the switch below is never reached as written.
		if (started == true)
			return true;
		if (started == false)
			return false;
		super.onOptionsItemSelected(item);
		switch(item.getItemId())
		{
		case 1:
			// Each language code picks its own instructions. Any other code, including one not
			// listed, falls back to Instructions().
			if (myLanguage.equals("es"))
				InstructionsES();
			else
				if (myLanguage.equals("fr"))
					InstructionsFR();
				else
					if (myLanguage.equals("de"))
						InstructionsDE();
					else
						if (myLanguage.equals("ro"))
							InstructionsRO();
                        else
                            if (myLanguage.equals("it"))
                                InstructionsIT();
						else
							if (myLanguage.equals("nl"))
                                InstructionsNL();
							else
								if (myLanguage.equals("da"))
									InstructionsDA();
								else
									if (myLanguage.equals("ko"))
										InstructionsKO();
									else
										if (myLanguage.equals("ru"))
											InstructionsRU();
										else
											if (myLanguage.equals("pl"))
												InstructionsPL();
											else
												Instructions();
			return true;


		case 2:
			// Cleared before EditName so this edit is not taken as the name step of multiplayer
			// logon.
			multiplayer_wait_for_name = false;
			EditName();
			return true;


		case 4:
			// The mute change is not made here. The item and the do_mute flag are handed to the
			// game thread, which does the work and can update the menu item.
			mWhistThread.mute_item = item;
			mWhistThread.do_mute = true;
			return true;


		case 5:
			Artwork();
			return true;
		case 6:
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rennelia.android.whist"));
			startActivity(marketIntent);
			return true;

		case 3:
			OptionsDialog();
			return true;

		}
		return false;

	}
	public void MultiplayerLogon()
	{
		// Moves all 17 containers far off screen with large padding before the logon dialog shows.
		// This assumes container holds at least 17 entries.
		for (int i=0;i<17;i++)
			container[i].setPadding(6000, 8000, 0, 0);
		multiplayer_wait_for_name = false;
		// Without players the dialog is never built. Note that the containers have already been
		// pushed off screen by then.
		if (mWhistThread.mPlayers == null)
		{
        	return;
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final TextView tv = new TextView(this);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
		if (large_screen) tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
		tv.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(params);
		tv.setMinWidth(((int) mWhistThread.mCards.screen_width) * 2/3);
		tv.setWidth(((int) mWhistThread.mCards.screen_width) * 2/3);
		if (myLanguage.equals("fr"))
			tv.setText("Ouverture de session ...");
		else
			if (myLanguage.equals("es"))
				tv.setText("Inicio de sesi\u00c3\u00b3n en ...");
			else
				if (myLanguage.equals("da"))
					tv.setText("Logning p\u00c3\u00a5 ...");
				else
					if (myLanguage.equals("de"))
						tv.setText("Anmeldung ...");
					else
						if (myLanguage.equals("it"))
							tv.setText("Registrazione su ...");
						else
							if (myLanguage.equals("nl"))
								tv.setText("Aanmelden bij ...");
							else
								if (myLanguage.equals("ro"))
									tv.setText("Conectarea la ...");
								else
									if (myLanguage.equals("ko"))
										tv.setText("\u00ec\u2014\ufffd \u00eb\u00a1\u0153\u00ea\u00b7\u00b8\u00ec\ufffd\u00b8 ...");
									else
										if (myLanguage.equals("ru"))
											tv.setText("\u00d0\u2019\u00d1\u2026\u00d0\u00be\u00d0\u00b4 \u00d0\u00b2 \u00d1\ufffd\u00d0\u00b8\u00d1\ufffd\u00d1\u201a\u00d0\u00b5\u00d0\u00bc\u00d1\u0192 ...");
										else
											if (myLanguage.equals("pl"))
												tv.setText("Logowanie si\u00c4\u2122 ...");
											else
												tv.setText("Logging On...");      
		if (large_screen) tv.setPadding(0, 20, 0, 20);
		// Each builder setting applies only to dialogs created after it. The logon dialog is
		// cancelable, but the loading dialog below is built after setCancelable(false).
		builder.setCancelable(true);
		builder.setView(tv);
		logon_dialog = builder.create();
		logon_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Any key, including Back, shows the menu buttons again and closes the logon dialog.
		// Returning true consumes the key, so the dialog's own cancel handling never sees it.
		logon_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
				MenuButtons();
				if (logon_displayed)
				{
					logon_dialog.cancel();
					logon_displayed = false;
				}
				return true;
			}
		});
		final TextView tv1 = new TextView(this);
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
		if (large_screen) tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
		tv1.setGravity(Gravity.CENTER);
		// The same params object is shared with the first text view.
		tv1.setLayoutParams(params);
		tv1.setMinWidth(((int) mWhistThread.mCards.screen_width) * 2/3);
		tv1.setWidth(((int) mWhistThread.mCards.screen_width) * 2/3);
		if (myLanguage.equals("fr"))
			tv1.setText("Chargement en cours ...");
		else
			if (myLanguage.equals("es"))
				tv1.setText("Caricamento in corso ...");
			else
				if (myLanguage.equals("da"))
					tv1.setText("Indl\u00c3\u00a6ser ...");
				else
					if (myLanguage.equals("de"))
						tv1.setText("Loading ...");
					else
						if (myLanguage.equals("it"))
							tv1.setText("Caricamento in corso ...");
						else
							if (myLanguage.equals("nl"))
								tv1.setText("Laden ...");
							else
								if (myLanguage.equals("ro"))
									tv1.setText("Se incarca ...");
								else
									if (myLanguage.equals("ko"))
										tv1.setText("\u00ec\u2014\ufffd \u00eb\u00a1\u0153\u00ea\u00b7\u00b8\u00ec\ufffd\u00b8 ...");
									else
										if (myLanguage.equals("ru"))
											tv1.setText("\u00d0\u2014\u00d0\u00b0\u00d0\u00b3\u00d1\u20ac\u00d1\u0192\u00d0\u00b7\u00d0\u00ba\u00d0\u00b0 ...");
										else
											if (myLanguage.equals("pl"))
												tv1.setText("Loading ...");
											else
												tv1.setText("Loading...");		
		if (large_screen) tv1.setPadding(0, 20, 0, 20);
		builder.setCancelable(false);
		builder.setView(tv1);
		// The loading dialog is only built here, not shown. Code elsewhere is expected to show it.
		loading_dialog = builder.create();
		loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		logon_dialog.show();
		logon_displayed = true;
		// Logon starts only after the dialog is shown and logon_displayed is set, so a quick reply
		// finds the flag already in place.
		if (mWhistThread.mMultiplayer != null)
		{
			mWhistThread.mMultiplayer.Logon();
		}
	}
	public void WaitingToJoinGame()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (mWhistThread.mPlayers == null)
		{
        	return;
		}
		final TextView tv = new TextView(this);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
		if (large_screen) tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
		tv.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(params);
		tv.setMinWidth(((int) mWhistThread.mCards.screen_width) * 2/3);
		tv.setWidth(((int) mWhistThread.mCards.screen_width) * 2/3);
		if (myLanguage.equals("fr"))
			tv.setText("En attendant de rejoindre jeu ...");
		else
			if (myLanguage.equals("es"))
				tv.setText("Esperando para unirse a juego ...");
			else
				if (myLanguage.equals("da"))
					tv.setText("Venter p\u00c3\u00a5 at deltage i spil ...");
				else
					if (myLanguage.equals("de"))
						tv.setText("Warten auf Spiel beitreten ...");
					else
						if (myLanguage.equals("it"))
							tv.setText("In attesa di partecipare a gioco ...");
						else
							if (myLanguage.equals("nl"))
								tv.setText("Wachten om het spel mee ...");
							else
								if (myLanguage.equals("ro"))
									tv.setText("A\u00c8\u2122teapt\u00c4\u0192 s\u00c4\u0192 se al\u00c4\u0192ture joc ...");
								else
									if (myLanguage.equals("ko"))
										tv.setText("\u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\u2014\ufffd \u00ec\u00b0\u00b8\u00ec\u2014\u00ac \u00ea\u00b8\u00b0\u00eb\u2039\u00a4\u00eb\u00a6\u00ac\u00eb\u0160\u201d \u00ec\u00a4\u2018 ...");
									else
										if (myLanguage.equals("ru"))
											tv.setText("\u00d0\u017e\u00d0\u00b6\u00d0\u00b8\u00d0\u00b4\u00d0\u00b0\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5, \u00d1\u2021\u00d1\u201a\u00d0\u00be\u00d0\u00b1\u00d1\u2039 \u00d0\u00bf\u00d1\u20ac\u00d0\u00b8\u00d1\ufffd\u00d0\u00be\u00d0\u00b5\u00d0\u00b4\u00d0\u00b8\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152\u00d1\ufffd\u00d1\ufffd \u00d0\u00ba \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00b5 ...");
										else
											if (myLanguage.equals("pl"))
												tv.setText("Czekam do\u00c5\u201a\u00c4\u2026czy\u00c4\u2021 gry ...");
											else
												tv.setText("Waiting to join game...");   
		if (large_screen) tv.setPadding(0, 20, 0, 20);
		builder.setCancelable(false);
		builder.setView(tv);
		wait_join_dialog = builder.create();
		wait_join_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				// Only a finished, uncanceled Back press counts: on key up, not canceled. It flags
				// the game thread to leave and send a leave message; the thread does the sending.
				if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled())
				{
					mWhistThread.mMultiplayer.leave_mid_game = true;
					mWhistThread.mMultiplayer.send_leave_message = true;
					if (wait_join_displayed)
					{
						wait_join_dialog.cancel();
						wait_join_displayed = false;
					}
					return true;
				}
				// Other keys return false so the dialog handles them as usual.
				return false;
			}
		});
		wait_join_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The flag guards against showing a second wait dialog. A new dialog object is still
		// created each call, and wait_join_dialog then points to the newest one.
		if (!wait_join_displayed)
		{
			wait_join_dialog.show();
			wait_join_displayed = true;
		}
		// Set even when a dialog was already showing, so the game thread knows a join is still
		// pending.
		mWhistThread.mMultiplayer.waiting_to_join_game = true;
	}
	public int windowtop;
	public int windowbottom;
	void getScreenWidthHeight()     /* Get our screen height and width */
	{
		// On Android 11 and later (API R), only the system bar insets are kept, as windowtop and
		// windowbottom. The width, height, left and right read here are locals and do not leave
		// this method.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{

			WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();

			WindowInsets windowInsets = windowMetrics.getWindowInsets();

			int left = windowInsets.getInsets(WindowInsets.Type.systemBars()).left;
			int right = windowInsets.getInsets(WindowInsets.Type.systemBars()).right;
			windowtop = windowInsets.getInsets(WindowInsets.Type.systemBars()).top;
			windowbottom = windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom;


			int width = windowMetrics.getBounds().width();
			int height = windowMetrics.getBounds().height();


			return;
		}
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Before Android 11, the metrics come from the default display. The width and height read
		// from it are also locals, so this branch changes no fields.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int screen_width = metrics.widthPixels;
		int screen_height = metrics.heightPixels;

	}
}
