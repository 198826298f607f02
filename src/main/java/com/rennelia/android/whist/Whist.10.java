package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class Whist extends Activity {
	private WhistView.WhistThread mWhistThread;
	private WhistView mWhistView;
	public boolean large_screen;
	private SharedPreferences preferences;
	public AlertDialog newgamedialog;
	public String myLanguage;
	public float button_text_size;
	public LinearLayout new_game_view;


	/**
	 * Builds and shows a new game dialog on every call, replacing newgamedialog and new_game_view.
	 * myLanguage, mWhistThread and mWhistView must already be set, or the first language check or
	 * screen-size read throws.
	 */
	public void SizedNewGameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		TextView title = new TextView(this);
		title.setBackgroundColor(Color.DKGRAY);
		title.setTextColor(0xFFEEEEEE);
		title.setId(205);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
		// Converts dp to pixels for the current display. For example, 35 dp at density 2.0 gives
		// 70 px, and the large-screen 70 dp gives 140 px.
		int minsize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
														35, getResources().getDisplayMetrics());
		
		if(large_screen) {minsize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
																	70, getResources().getDisplayMetrics());
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);}
		
		title.setMinimumHeight(minsize);
		title.setGravity(Gravity.CENTER);
		int pad = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
													12, getResources().getDisplayMetrics());
		title.setPadding(0, 0, 0, pad);
		
		// Any language code not listed here falls through to the English title.
		if(myLanguage.equals("ro")) title.setText("Joc Nou");
		else if(myLanguage.equals("es")) title.setText("Nuevo Juego");
		else if(myLanguage.equals("de")) title.setText("Neues Speil");
		else if(myLanguage.equals("nl")) title.setText("Nieuw Spel");
		else if(myLanguage.equals("da")) title.setText("Nyt spil");
		else title.setText("New Game");

		// "Start" is the fallback for every unlisted language, so the "da" branch leaves it
		// unchanged.
		String strStart = "Start";
		if(myLanguage.equals("it")) strStart = "Inizio";
		else if(myLanguage.equals("ro")) strStart = "Incepe";
		else if(myLanguage.equals("de")) strStart = "Starten";
		else if(myLanguage.equals("fr")) strStart = "Commencer";
		else if(myLanguage.equals("es")) strStart = "Comenzar";
		else if(myLanguage.equals("nl")) strStart = "Beginnen";
		else if(myLanguage.equals("da")) strStart = "Start";


		LinearLayout bottom = new LinearLayout(this);
		LinearLayout.LayoutParams param_bottom =  new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		bottom.setLayoutParams(param_bottom);
		bottom.setGravity(Gravity.CENTER);


		LinearLayout start = new LinearLayout(this);
		LinearLayout.LayoutParams param_start =  new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		start.setLayoutParams(param_start);
		start.setGravity(Gravity.CENTER);
		
		Button startGame = new Button(this);
		// Clearing the transformation method shows the label as written instead of the button's
		// default all-caps style.
		startGame.setTransformationMethod(null);
		startGame.setText(strStart);
		startGame.setGravity(Gravity.CENTER);
		start.setPadding(0, pad, 0, 0);
		// The minimum width is a third of the screen, so a 1080 px wide screen gives a button at
		// least 360 px wide.
		startGame.setMinWidth((int)mWhistThread.mCards.screen_width/3);
		startGame.setTextSize(button_text_size);
		if(large_screen) startGame.setMinHeight((int)mWhistThread.mCards.screen_height/15);


		// Save the chosen settings and start a fresh game
		startGame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// commit() writes synchronously before the game restarts, and the next dialog
				// preselects these saved values.
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("numplayers", mWhistThread.pref_num_players);
				editor.putInt("gametype", mWhistThread.pref_game_type);
				editor.putInt("decktype", mWhistView.pref_deck_type);
				editor.putBoolean("hardai", mWhistView.savedhardai);
				editor.commit();

				// The thread reads these flags. resume_game false makes it begin a fresh game
				// instead of resuming, and start triggers it.
				mWhistThread.resume_game = false;
				mWhistThread.start = true;
				newgamedialog.cancel();
			}
		});

		start.addView(startGame); 
		bottom.addView(start);
		// Cancelling by back press skips the save. Spinner choices have still already changed the
		// thread and view fields in memory.
		builder.setCancelable(true);

		new_game_view = new LinearLayout(this);
		new_game_view.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams wwparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		RelativeLayout hline = new RelativeLayout(this);
		RelativeLayout.LayoutParams hlparams =  new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		TextView player_text = new TextView(this); 
		player_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		if(large_screen) player_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
		
		if(myLanguage.equals("es")) player_text.setText("Jugadores");
		else if(myLanguage.equals("fr")) player_text.setText("Joueurs");
		else if(myLanguage.equals("de")) player_text.setText("Spieler");
		else if(myLanguage.equals("ro")) player_text.setText("Jucatori");
		else if(myLanguage.equals("it")) player_text.setText("Giocatori");
		else if(myLanguage.equals("nl")) player_text.setText("Spelers");
		else if(myLanguage.equals("da")) player_text.setText("Spillere");
		else player_text.setText("Players");

		player_text.setPadding(6, 6, 6, 6);
		hline.addView(player_text);

		Spinner player_spinner = new Spinner(this);
		RelativeLayout.LayoutParams player_spinner_param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		player_spinner_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		player_spinner.setId(300);
		
		if(myLanguage.equals("es")) player_spinner.setPrompt("Jugadores");
		else if(myLanguage.equals("fr")) player_spinner.setPrompt("Joueurs");
		else if(myLanguage.equals("de")) player_spinner.setPrompt("Spieler");
		else if(myLanguage.equals("ro")) player_spinner.setPrompt("Jucatori");
		else if(myLanguage.equals("it")) player_spinner.setPrompt("Giocatori");
		else if(myLanguage.equals("nl")) player_spinner.setPrompt("Spelers");
		else if(myLanguage.equals("da")) player_spinner.setPrompt("Spillere");
		else player_spinner.setPrompt("Players");
		
		player_spinner.setLayoutParams(player_spinner_param);
		// Spinner position 0 stands for 3 players
		player_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Only four entries exist, so pref_num_players stays between 3 and 6 through this
				// listener.
				mWhistThread.pref_num_players = position + 3;
			}
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		ArrayList<String> aP = new ArrayList<String>();
		aP.add("3");
		aP.add("4");
		aP.add("5");
		aP.add("6");
		ArrayAdapter<String> adapterP = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, aP);
		adapterP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		player_spinner.setAdapter(adapterP);
		// pref_num_players must be between 3 and 6, or the selection index falls outside the four
		// entries. For example, 4 players selects position 1.
		player_spinner.setSelection(mWhistThread.pref_num_players - 3);
		hline.addView(player_spinner);

		RelativeLayout hline2 = new RelativeLayout(this);
		RelativeLayout.LayoutParams hlparams2 =  new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams bs_param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bs_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		RelativeLayout hline3 = new RelativeLayout(this);
		RelativeLayout.LayoutParams hlparams3 =  new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		
		TextView gt_text = new TextView(this);
		gt_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		if(large_screen) gt_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
		gt_text.setPadding(6, 6, 6, 6);
		
		if(myLanguage.equals("es")) gt_text.setText("Tipos de juego");
		else if(myLanguage.equals("fr")) gt_text.setText("Type de jeu");
		else if(myLanguage.equals("de")) gt_text.setText("Spieltyp");
		else if(myLanguage.equals("ro")) gt_text.setText("Tipul de joc");
		else if(myLanguage.equals("it")) gt_text.setText("Tipi di gioco");
		else if(myLanguage.equals("nl")) gt_text.setText("Game Type");
		else if(myLanguage.equals("da")) gt_text.setText("Spil Type");
		else gt_text.setText("Game Type");
		
		hline3.addView(gt_text);

		Spinner gametype_spinner = new Spinner(this);
		RelativeLayout.LayoutParams gametype_spinner_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		gametype_spinner_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		gametype_spinner.setId(302);
		
		if(myLanguage.equals("es")) gametype_spinner.setPrompt("Tipos de juego");
		else if(myLanguage.equals("fr")) gametype_spinner.setPrompt("Type de jeu");
		else if(myLanguage.equals("de")) gametype_spinner.setPrompt("Spieltyp");
		else if(myLanguage.equals("ro")) gametype_spinner.setPrompt("Tipul de joc");
		else if(myLanguage.equals("it")) gametype_spinner.setPrompt("Tipi di gioco");
		else if(myLanguage.equals("nl")) gametype_spinner.setPrompt("Game Type");
		else if(myLanguage.equals("da")) gametype_spinner.setPrompt("Spil Type");
		else gametype_spinner.setPrompt("Game Type");
		
		// Reuses bs_param, which pins the spinner to the right edge of its row like the player
		// spinner.
		gametype_spinner.setLayoutParams(bs_param);

		ArrayList<String> aGT = new ArrayList<String>();
		if(myLanguage.equals("es")) {
			aGT.add("Descendente");
			aGT.add("Down & Up");
			aGT.add("M\u00c3\u00a1xima");
			aGT.add("Rumano");
			aGT.add("Long Rumana");
		}
		else if(myLanguage.equals("fr")) {
			aGT.add("Descendant");
			aGT.add("Down & Up");
			aGT.add("Maximale");
			aGT.add("Roumain");
			aGT.add("Longue Roumaine");
		}
		else if(myLanguage.equals("de")) {
			aGT.add("Absteigend");
			aGT.add("Down & Up");
			aGT.add("Maximum");
			aGT.add("Rum\u00c3\u00a4nisch");
			aGT.add("Lange Rum\u00c3\u00a4nischen");
		}
		else if(myLanguage.equals("ro")) {
			aGT.add("Descendent");
			aGT.add("\u00c3\u017dn jos si sus");
			aGT.add("Maxim");
			aGT.add("Rom\u00c3\u00a2n");
			aGT.add("Lung Rom\u00c3\u00a2na");
		}
		else if(myLanguage.equals("it")) {
			aGT.add("Discendente");
			aGT.add("Down & Up");
			aGT.add("Massimo");
			aGT.add("Rumeno");
			aGT.add("Lunga Rumena");
		}
		else if(myLanguage.equals("nl")) {
			aGT.add("Aflopend");
			aGT.add("Down & Up");
			aGT.add("Maximaal");
			aGT.add("Roemeense");
			aGT.add("Lange Roemeense");
		}
		else if(myLanguage.equals("da")) {
			aGT.add("Faldende");
			aGT.add("Down & Up");
			aGT.add("Maksimal");
			aGT.add("Rum\u00c3\u00a6nsk");
			aGT.add("Lang Rum\u00c3\u00a6nske");
		}
		else {
			aGT.add("Descending");
			aGT.add("Down & Up");
			aGT.add("Maximum");
			aGT.add("Romanian");
			aGT.add("Long Romanian");
		}
		// These two are appended for every language, so the list always has seven entries.
		// Positions therefore map to the same game types whatever the language.
		aGT.add("Oh Hell");
		aGT.add("Reverse Oh Hell");
		ArrayAdapter<String> adapterGT = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, aGT);
		adapterGT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		gametype_spinner.setAdapter(adapterGT);
		// Game types are numbered from 1
		gametype_spinner.setSelection(mWhistThread.pref_game_type-1);
		gametype_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The reverse of the selection offset, so position 6 ("Reverse Oh Hell") stores
				// game type 7.
				mWhistThread.pref_game_type = position+1;
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		hline3.addView(gametype_spinner);
		// Only the three option rows get the dark green background. The title and the button row
		// keep their own.
		hline.setBackgroundColor(0xFF004400);
		hline2.setBackgroundColor(0xFF004400);
		hline3.setBackgroundColor(0xFF004400);

		// The order of addView calls sets the vertical order: title, player row, spacer row, game
		// type row, then the start button.
		new_game_view.addView(title);
		new_game_view.addView(hline);
		new_game_view.addView(hline2);
		new_game_view.addView(hline3);
		new_game_view.addView(bottom);
		builder.setView(new_game_view);
		newgamedialog = builder.create();
		// A window feature must be requested before the dialog's content is created, so this has
		// to stay ahead of show(). The custom title TextView stands in for the removed title bar.
		newgamedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		newgamedialog.show();
	}

}
