package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that builds the new-game dialog; the dialog only edits fields on the game thread and
 * view, and play starts when the thread sees its start flag.
 */
public class Whist extends Activity {
	    private WhistView.WhistThread mWhistThread;
	    private WhistView mWhistView;
	    public String myLanguage;
	    public boolean new_game_view_shown;
	    private SharedPreferences preferences;

	    /**
	     * Builds and shows the new-game options dialog. Every label is picked by comparing
	     * myLanguage to a two-letter code, so myLanguage must be set before this runs or the first
	     * equals call throws. Codes not listed fall back to the English text.
	     */
	    public void NewGameDialog() {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(Whist.this);
	    	
	    	String message = "New Game";
    		
    		if (myLanguage.equals("es"))	{
    			message = "Nuevo Juego";
    		} else if (myLanguage.equals("ro")) {
    			message = "Joc Nou";
    		} else if (myLanguage.equals("de")) {
    			message = "Neues Speil";
    		} else if (myLanguage.equals("nl")) {
    			message = "Nieuw Spel";
    		} else if (myLanguage.equals("da")) {
    			message = "Nyt Spil";
    		} else if (myLanguage.equals("ko")) {
    			message = "\u00ec\u0192\u02c6\u00eb\u00a1\u0153\u00ec\u0161\u00b4 \u00ea\u00b2\u0152\u00ec\u017e\u201e";
    		} else if (myLanguage.equals("ru")) {
    			message = "\u00d0\ufffd\u00d0\u00be\u00d0\u00b2\u00d1\u2039\u00d0\u00b5 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039";
    		} else if (myLanguage.equals("pl")) {
    			message = "Nowa Gra";
    		} 
    		
    		TextView tv = new TextView(Whist.this);
    		tv.setText(message);
    		tv.setBackgroundColor(Color.DKGRAY);
    		tv.setPadding(10, 10, 10, 10);
    		tv.setGravity(Gravity.CENTER);
    		tv.setTextColor(Color.WHITE);
    		tv.setTextSize(20);
    		builder.setCustomTitle(tv);
    		
    		String message1 = "Start";
	    	
    		if (myLanguage.equals("it"))	{
    			message1 = "Inizio";
    		} else if (myLanguage.equals("ro")) {
    			message1 = "Incepe";
    		} else if (myLanguage.equals("de")) {
    			message1 = "Starten";
    		} else if (myLanguage.equals("fr")) {
    			message1 = "Commencer";
    		} else if (myLanguage.equals("es")) {
    			message1 = "Comenzar";
    		} else if (myLanguage.equals("nl")) {
    			message1 = "Beginnen";
    		} else if (myLanguage.equals("da")) {
    			message1 = "Start";
    		} else if (myLanguage.equals("ru")) {
    			message1 = "\u00d0\u00bd\u00d0\u00b0\u00d1\u2021\u00d0\u00b0\u00d0\u00bb\u00d0\u00be";
    		} else if (myLanguage.equals("pl")) {
    			message1 = "rozpocz\u00c4\u2026\u00c4\u2021";
    		} else if (myLanguage.equals("ko")) {
    			message1 = "\u00ec\u00b6\u0153\u00eb\u00b0\u0153";
    		} 
	    	
	    	// Cancelling the dialog writes nothing and leaves start untouched, so only the Start
	    	// button begins a game.
	    	builder.setCancelable(true)
	    		.setNeutralButton(message1,
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                    	 // The spinner listeners have already copied their choices into the
	                    	 // thread and view fields, so this saves what is selected when Start
	                    	 // is pressed.
	                    	 SharedPreferences.Editor ed = preferences.edit();
	                    	 ed.putInt("numplayers", mWhistThread.pref_num_players);
	                    	 ed.putInt("gametype", mWhistThread.pref_game_type);
	                    	 ed.putInt("decktype", mWhistView.pref_deck_type);
	                    	 ed.putBoolean("hardai", mWhistView.savedhardai);
	                    	 // commit writes synchronously, so the saved choices are stored before
	                    	 // the thread is told to start.
	                    	 ed.commit();
	                    	 // Clearing resume_game before setting start means the thread begins a
	                    	 // fresh game, not the saved one.
	                    	 mWhistThread.resume_game = false;
	                    	 mWhistThread.start = true;
	                    }
	                });
    		// available choices with options
	    	LinearLayout ll = new LinearLayout(Whist.this);
			ll.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParamsWrap = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			RelativeLayout rl = new RelativeLayout(Whist.this);
			RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			tv = new TextView(Whist.this);
			tv.setTextSize(20);
	  
    		message = "Players";
    		
    		if (myLanguage.equals("es"))	{
    			message = "Jugadores";
    		} else if (myLanguage.equals("fr")){
    			message = "Joueurs";
    		} else if (myLanguage.equals("de")){
    			message = "Spieler";
    		} else if (myLanguage.equals("ro")){
    			message = "Jucatori";
    		} else if (myLanguage.equals("it")){
    			message = "Giocatori";
    		} else if (myLanguage.equals("nl")){
    			message = "Spelers";
    		} else if (myLanguage.equals("da")){
    			message = "Spillere";
    		} else if (myLanguage.equals("ko")){
    			message = "\u00ed\u201d\u0152\u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00ec\u2013\u00b4 \u00ec\u02c6\u02dc";
    		} else if (myLanguage.equals("ru")){
    			message = "\u00d0\u02dc\u00d0\u00b3\u00d1\u20ac\u00d0\u00be\u00d0\u00ba\u00d0\u00b8";
    		} else if (myLanguage.equals("pl")){
    			message = "Gracze";
    		}
    		
			tv.setText(message);
			tv.setPadding(6, 6, 6, 6);
			tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
			rl.addView(tv);
			// num players
			RelativeLayout.LayoutParams sRelativeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			sRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			final Spinner sp = new Spinner(Whist.this);
			sp.setId(300);
			
			if (myLanguage.equals("es"))	{
				sp.setPrompt("Jugadores");
    		} else if (myLanguage.equals("fr")){
    			sp.setPrompt("Joueurs");
    		} else if (myLanguage.equals("de")){
    			sp.setPrompt("Spieler");
    		} else if (myLanguage.equals("ro")){
    			sp.setPrompt("Jucatori");
    		} else if (myLanguage.equals("it")){
    			sp.setPrompt("Giocatori");
    		} else if (myLanguage.equals("nl")){
    			sp.setPrompt("Spelers");
    		} else if (myLanguage.equals("da")){
    			sp.setPrompt("Spillere");
    		} else if (myLanguage.equals("ko")){
    			sp.setPrompt("\u00ed\u201d\u0152\u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00ec\u2013\u00b4 \u00ec\u02c6\u02dc");
    		} else if (myLanguage.equals("ru")){
    			sp.setPrompt("\u00d0\u02dc\u00d0\u00b3\u00d1\u20ac\u00d0\u00be\u00d0\u00ba\u00d0\u00b8");
    		} else if (myLanguage.equals("pl")){
    			sp.setPrompt("Gracze");
    		} else {
    			sp.setPrompt("Players");
    		}
    		
			sp.setLayoutParams(sRelativeLayoutParams);
			sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					// Position 0 is the "3" entry, so the stored count is position + 3, giving 3
					// to 6. The offset must match the first entry of NumPlayers and the
					// subtraction in setSelection below.
					mWhistThread.pref_num_players = position + 3;
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}

			});

			// Entries must stay consecutive from 3 because the listener maps position to count by
			// adding 3; removing or reordering an entry would shift every count.
			List<String> NumPlayers = new ArrayList<String>();
			NumPlayers.add("3");
			NumPlayers.add("4");
			NumPlayers.add("5");
			NumPlayers.add("6");
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, NumPlayers);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(dataAdapter);
			// Reverse of the listener mapping: 4 players selects position 1. A stored value
			// outside 3 to 6 gives a position outside the four entries.
			sp.setSelection(mWhistThread.pref_num_players - 3);
			rl.addView(sp);
			
			// layout and view for game type
			RelativeLayout rl1 = new RelativeLayout(Whist.this);
			sRelativeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			sRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
			RelativeLayout rl3 = new RelativeLayout(Whist.this);
			RelativeLayout.LayoutParams rllp3 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			tv = new TextView(Whist.this);
			tv.setTextSize(20);
			tv.setPadding(6, 6, 6, 6);
			
			if (myLanguage.equals("es"))	{
				tv.setText("Tipos de juego");
			} else if (myLanguage.equals("fr")) {
				tv.setText("Type de jeu");
			} else if (myLanguage.equals("de")) {
				tv.setText("Spieltyp");
			} else if (myLanguage.equals("ro")) {
				tv.setText("Tipul de joc");
			} else if (myLanguage.equals("it")) {
				tv.setText("Tipi di gioco");
			} else if (myLanguage.equals("nl")) {
				tv.setText("Game Type");
			} else if (myLanguage.equals("da")) {
				tv.setText("Spil Type");
			} else if (myLanguage.equals("ko")) {
				tv.setText("\u00ea\u00b2\u0152\u00ec\u017e\u201e \u00ec\u0153\u00a0\u00ed\u02dc\u2022");
			} else if (myLanguage.equals("ru")) {
				tv.setText("\u00d0\u00a2\u00d0\u00b8\u00d0\u00bf \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039");
			} else if (myLanguage.equals("pl")) {
				tv.setText("Rodzaj gry");
			} else { 
				tv.setText("Game Type");
			}
			tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
			rl3.addView(tv);
			// type of game
			final Spinner sp4 = new Spinner(Whist.this);
			// sp4 and sp5 share id 302; any lookup by that id can find only one of them.
			sp4.setId(302);
			if (myLanguage.equals("es"))	{
				sp4.setPrompt("Tipos de juego");
    		} else if (myLanguage.equals("fr")) {
    			sp4.setPrompt("Type de jeu");
    		} else if (myLanguage.equals("de")) {
    			sp4.setPrompt("Spieltyp");
    		} else if (myLanguage.equals("ro")) {
    			sp4.setPrompt("Tipul de joc");
    		} else if (myLanguage.equals("it")) {
    			sp4.setPrompt("Tipi di gioco");
    		} else if (myLanguage.equals("nl")) {
    			sp4.setPrompt("Game Type");
    		} else if (myLanguage.equals("da")) {
    			sp4.setPrompt("Spil Type");
    		} else if (myLanguage.equals("ko")) {
    			sp4.setPrompt("\u00ea\u00b2\u0152\u00ec\u017e\u201e \u00ec\u0153\u00a0\u00ed\u02dc\u2022");
    		} else if (myLanguage.equals("ru")) {
    			sp4.setPrompt("\u00d0\u00a2\u00d0\u00b8\u00d0\u00bf \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039");
    		} else if (myLanguage.equals("pl")) {
    			sp4.setPrompt("Rodzaj gry");
    		} else {
    			sp4.setPrompt("Game Type");
    		}
			sp4.setLayoutParams(sRelativeLayoutParams);
			
			// Game type is 1-based: position 0 is type 1. Every language branch must add the same
			// five entries in the same order, and the two shared entries below always end the
			// list, so their types are 6 and 7 in every language.
			List<String> GameTypes = new ArrayList<String>();
			
			if (myLanguage.equals("es"))	{
				GameTypes.add("Descendente");
				GameTypes.add("Down & Up");
				GameTypes.add("M\u00c3\u00a1xima");
				GameTypes.add("Rumano");
				GameTypes.add("Long Rumana");
    		} else if (myLanguage.equals("fr")) {
    			GameTypes.add("Descendant");
				GameTypes.add("Down & Up");
				GameTypes.add("Maximale");
				GameTypes.add("Roumain");
				GameTypes.add("Longue Roumaine");
    		} else if (myLanguage.equals("de")) {
    			GameTypes.add("Absteigend");
				GameTypes.add("Down & Up");
				GameTypes.add("Maximum");
				GameTypes.add("Rum\u00c3\u00a4nisch");
				GameTypes.add("Lange Rum\u00c3\u00a4nischen");
    		} else if (myLanguage.equals("ro")) {
    			GameTypes.add("Descendent");
				GameTypes.add("\u00c3\u017dn jos si sus");
				GameTypes.add("Maxim");
				GameTypes.add("Rom\u00c3\u00a2n");
				GameTypes.add("Lung Rom\u00c3\u00a2na");
    		} else if (myLanguage.equals("it")) {
    			GameTypes.add("Discendente");
				GameTypes.add("Down & Up");
				GameTypes.add("Massimo");
				GameTypes.add("Rumeno");
				GameTypes.add("Lunga Rumena");
    		} else if (myLanguage.equals("nl")) {
    			GameTypes.add("Aflopend");
				GameTypes.add("Down & Up");
				GameTypes.add("Maximaal");
				GameTypes.add("Roemeense");
				GameTypes.add("Lange Roemeense");
    		} else if (myLanguage.equals("da")) {
    			GameTypes.add("Faldende");
				GameTypes.add("Down & Up");
				GameTypes.add("Maksimal");
				GameTypes.add("Rum\u00c3\u00a6nsk");
				GameTypes.add("Lang Rum\u00c3\u00a6nske");
    		} else {
    			GameTypes.add("Descending");
				GameTypes.add("Down & Up");
				GameTypes.add("Maximum");
				GameTypes.add("Romanian");
				GameTypes.add("Long Romanian");
    		} 
			
			// Added after the language branch so these two keep the same positions whatever the
			// language.
			GameTypes.add("Oh Hell");
			GameTypes.add("Reverse Oh Hell");

			ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, GameTypes);
			dataAdapter4.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
			sp4.setAdapter(dataAdapter4);
			// Reverse of the listener mapping: type 1 selects position 0. A stored type of 0 or
			// above 7 gives a position outside the seven entries.
			sp4.setSelection(mWhistThread.pref_game_type - 1);
			sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					mWhistThread.pref_game_type = position + 1;
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}

			});

			rl3.addView(sp4);
			
			// EASY AI/HARD AI
			RelativeLayout rl5 = new RelativeLayout(Whist.this);
			RelativeLayout.LayoutParams rllp5 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			tv = new TextView(Whist.this);
			tv.setTextSize(20);
			tv.setPadding(6, 6, 6, 6);
			
			if (myLanguage.equals("es"))	{
				tv.setText("AI Dificultad");
			} else if (myLanguage.equals("fr")) {
				tv.setText("AI Difficult\u00c3\u00a9");
			} else if (myLanguage.equals("de")) {
				tv.setText("AI Schwierigkeit");
			} else if (myLanguage.equals("ro")) {
				tv.setText("AI dificultate");
			} else if (myLanguage.equals("it")) {
				tv.setText("IA Difficolt\u00c3\u00a0");
			} else if (myLanguage.equals("nl")) {
				tv.setText("AI Moeilijkheid");
			} else if (myLanguage.equals("da")) {
				tv.setText("AI Vanskeligheder");
			} else if (myLanguage.equals("ko")) {
				tv.setText("\u00ea\u00b2\u0152\u00ec\u017e\u201e \u00ec\u0153\u00a0\u00ed\u02dc\u2022");
			} else if (myLanguage.equals("ru")) {
				tv.setText("\u00d0\u00a2\u00d0\u00b8\u00d0\u00bf \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039");
			} else if (myLanguage.equals("pl")) {
				tv.setText("Trudno\u00c5\u203aci AI");
			} else { 
				tv.setText("AI Level");
			}
			tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
			rl5.addView(tv);
			// hard or plain AI
			sRelativeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			sRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			final Spinner sp5 = new Spinner(Whist.this);
			sp5.setId(302);
			if (myLanguage.equals("es"))	{
				sp5.setPrompt("AI Nivel");
    		} else if (myLanguage.equals("fr")) {
    			sp5.setPrompt("AI Difficult\u00c3\u00a9");
    		} else if (myLanguage.equals("de")) {
    			sp5.setPrompt("AI Schwierigkeit");
    		} else if (myLanguage.equals("ro")) {
    			sp5.setPrompt("AI dificultate");
    		} else if (myLanguage.equals("it")) {
    			sp5.setPrompt("IA Difficolt\u00c3\u00a0");
    		} else if (myLanguage.equals("nl")) {
    			sp5.setPrompt("AI Moeilijkheid");
    		} else if (myLanguage.equals("da")) {
    			sp5.setPrompt("AI Vanskeligheder");
    		} else if (myLanguage.equals("ko")) {
    			sp5.setPrompt("AI \u00eb\u201a\u0153\u00ec\ufffd\u00b4\u00eb\ufffd\u201e");
    		} else if (myLanguage.equals("ru")) {
    			sp5.setPrompt("\u00d1\ufffd\u00d0\u00bb\u00d0\u00be\u00d0\u00b6\u00d0\u00bd\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d0\u00b8 \u00d0\u02dc\u00d0\u02dc");
    		} else if (myLanguage.equals("pl")) {
    			sp5.setPrompt("Trudno\u00c5\u203aci AI");
    		} else {
    			sp5.setPrompt("AI Level");
    		}
			sp5.setLayoutParams(sRelativeLayoutParams);
			
			// Two entries in every language: position 0 is the normal AI and position 1 the hard
			// AI. The listener treats any position other than 0 as hard.
			List<String> HardorPlainAIGame = new ArrayList<String>();
			
			if (myLanguage.equals("es"))	{
				HardorPlainAIGame.add("Normal");
				HardorPlainAIGame.add("Duro");
    		} else if (myLanguage.equals("fr")) {
    			HardorPlainAIGame.add("Normale");
    			HardorPlainAIGame.add("Dur");
    		} else if (myLanguage.equals("de")) {
    			HardorPlainAIGame.add("Normale");
    			HardorPlainAIGame.add("Harte");
    		} else if (myLanguage.equals("ro")) {
    			HardorPlainAIGame.add("Normal");
    			HardorPlainAIGame.add("Greu");
    		} else if (myLanguage.equals("it")) {
    			HardorPlainAIGame.add("Normale");
    			HardorPlainAIGame.add("Difficile");
    		} else if (myLanguage.equals("nl")) {
    			HardorPlainAIGame.add("Normaal");
    			HardorPlainAIGame.add("Hard");
    		} else if (myLanguage.equals("da")) {
    			HardorPlainAIGame.add("Normal");
    			HardorPlainAIGame.add("Hard");
    		} else if (myLanguage.equals("ko")) {
    			HardorPlainAIGame.add("\u00ed\u2018\u0153\u00ec\u00a4\u20ac");
    			HardorPlainAIGame.add("\u00eb\u2039\u00a8\u00eb\u2039\u00a8\u00ed\u2022\u0153");
    		} else if (myLanguage.equals("ru")) {
    			HardorPlainAIGame.add("\u00d0\u00bd\u00d0\u00be\u00d1\u20ac\u00d0\u00bc\u00d0\u00b0\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d1\u2039\u00d0\u00b9");
    			HardorPlainAIGame.add("\u00d0\u00b6\u00d0\u00b5\u00d1\ufffd\u00d1\u201a\u00d0\u00ba\u00d0\u00b8\u00d0\u00b9");
    		} else if (myLanguage.equals("pl")) {
    			HardorPlainAIGame.add("Normalny");
    			HardorPlainAIGame.add("Ci\u00c4\u2122\u00c5\u00bcko");
    		} else { 
    			HardorPlainAIGame.add("Normal");
    			HardorPlainAIGame.add("Hard");
    		}
			
			ArrayAdapter<String> dataAdapter5 = 
				new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, HardorPlainAIGame);
			dataAdapter5.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
			sp5.setAdapter(dataAdapter5);
			// The spinner starts from the current hardai value, while the saved preference uses
			// savedhardai; the listener sets both so they agree once the user picks.
			int num = 0;
			if (mWhistView.hardai == true) {
				num = 1;
			}
			sp5.setSelection(num);
			sp5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Both fields are written so the current game setting and the value saved on
					// Start stay the same.
					if (position == 0) {
						mWhistView.hardai = false;
						mWhistView.savedhardai = false;
					} else {
						mWhistView.hardai = true;
						mWhistView.savedhardai = true;
					}
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}

			});
			rl5.addView(sp5);
			// Layout containing all rows
			ll.addView(rl);
			ll.addView(rl1);
			ll.addView(rl3);
			ll.addView(rl5);
			builder.setView(ll);

			// show does not block, so new_game_view_shown becomes true as soon as the dialog is on
			// screen, before the user answers, and stays true after it is cancelled.
			builder.create().show();
			new_game_view_shown = true;
	    }
}
