package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * This activity holds the game view and its thread, reads saved preferences, and builds the
 * create-game dialog in code. It uses the language code and screen size fields to choose text and
 * sizes.
 */
public class Whist extends Activity 
{

	private WhistView.WhistThread mWhistThread;
	private WhistView mWhistView;


	private SharedPreferences preferences;

	//alert dialog
	public AlertDialog creategamedialog;	
	public boolean start_game_on_cancel = false;
	
    // player setup
    public LinearLayout new_game_view;
		
	public String myLanguage;	
	public int width = 0, height = 0;
	public boolean large_screen = false;
	
    // text in layout
	public float button_text_size;
			
    
	/**
	 * The item-selected listeners take a raw AdapterView parameter, so the raw-type warning is
	 * suppressed.
	 */
	@SuppressWarnings("rawtypes")
	public void CreateGameDialog()
	{
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        
        TextView title = new TextView(this);
        
        title.setTextColor(0xffeeeeee);
        title.setId(205);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        // The title height is converted from dip to pixels. At a density of 2.0, 35 dip is 70 px,
        // and 70 dip on a large screen is 140 px. The cast to int drops any fraction.
        int px = (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        if (large_screen)
        {
			px = (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
	        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);
        }
        title.setMinimumHeight(px);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(0xFFFFFFFF);
		title.setBackgroundColor(0xFF444444);
        // The same 12 dip gap is used below the title and above the button row, so at a density of
        // 1.5 it is 18 px in both places.
        int px_padding = (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		title.setPadding(0, 0, 0, px_padding);
        
        // myLanguage must be set before this method runs, because a null value fails on the first
        // equals. Any code not listed here falls back to English text.
        if (myLanguage.equals("ro"))
        	title.setText("Crea Joc");
        else if (myLanguage.equals("es"))
			title.setText("Nuevo Juego");
		else if (myLanguage.equals("de"))
			title.setText("Spiel Erstellen");
		else if (myLanguage.equals("nl"))
			title.setText("Cre\u00c3\u00abren Spel");
		else if (myLanguage.equals("da"))
			title.setText("Skabe Spil");
		else if (myLanguage.equals("fr"))
			title.setText("Cr\u00c3\u00a9er Un Jeu");
		else if (myLanguage.equals("it"))
			title.setText("Creare Un Gioco");
		else if (myLanguage.equals("ko"))
			title.setText("\u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u201e \u00eb\u00a7\u0152\u00eb\u201c\u00a4");
    	else if (myLanguage.equals("ru"))
        	title.setText("\u00d0\u00a1\u00d0\u00be\u00d0\u00b7\u00d0\u00b4\u00d0\u00b0\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039");
    	else if (myLanguage.equals("pl"))
        	title.setText("Stw\u00c3\u00b3rz gr\u00c4\u2122");
		else
			title.setText("Create Game");

        
        // Languages not matched below keep the English label.
        String create_string = "Create";

        if (myLanguage.equals("it"))
        	create_string = "Creare";
        else if (myLanguage.equals("ro"))
        	create_string = "Crea";
        else if (myLanguage.equals("de"))
        	create_string = "Schaffen";
        else if (myLanguage.equals("fr"))
        	create_string = "Cr\u00c3\u00a9er";
        else if (myLanguage.equals("es"))
        	create_string = "Crear";
        else if (myLanguage.equals("nl"))
        	create_string = "Cre\u00c3\u00abren";
        else if (myLanguage.equals("da"))
        	create_string = "Skabe";
        else if (myLanguage.equals("ko"))
        	create_string = "\u00ec\u017e\u2018\u00ec\u201e\u00b1";
        else if (myLanguage.equals("ru"))
        	create_string = "\u00d1\ufffd\u00d0\u00be\u00d0\u00b7\u00d0\u00b4\u00d0\u00b0\u00d0\u00b2\u00d0\u00b0\u00d1\u201a\u00d1\u0152";
        else if (myLanguage.equals("pl"))
        	create_string = "Utworzy\u00c4\u2021";
        
    	LinearLayout lFill = new LinearLayout(this);
    	LinearLayout.LayoutParams lp_fill = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
    			LinearLayout.LayoutParams.FILL_PARENT);
    	lFill.setLayoutParams(lp_fill);
    	
    	// This empty, focusable layout is added above the name field, so the dialog can give it
    	// the initial focus instead of the EditText.
    	LinearLayout lfocus = new LinearLayout(this);
    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,0);
    	lfocus.setFocusable(true);
    	lfocus.setFocusableInTouchMode(true);
    	lfocus.setLayoutParams(lp_fill);
    	
    	LinearLayout lbuttons = new LinearLayout(this);
    	LinearLayout.LayoutParams lp_buttons = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	lp_buttons.weight = 1;
    	lbuttons.setLayoutParams(lp_buttons);
    	lbuttons.setGravity(Gravity.CENTER);
    	
        Button create_button;
        create_button = new Button(this);
        // Clearing the transformation method shows the button label exactly as given, with no
        // automatic capitals.
        create_button.setTransformationMethod(null);
        create_button.setText(create_string);
        lbuttons.setPadding(0, px_padding, 0, 0);
        // The button is at least one third of the screen width, so a width of 720 gives at least
        // 240 px.
        create_button.setMinWidth(width/3);
        create_button.setTextSize(button_text_size);
        create_button.setId(200);
        if (large_screen)
        	create_button.setMinHeight(height/15);
        
        create_button.setOnClickListener
        (
    		new View.OnClickListener() 
    		{
    			public void onClick(View v) 
    			{
    				// need to set up the parameters to create the
    				// game on the server
    				
    				EditText e = (EditText)creategamedialog.getWindow().findViewById(101);
    				
    				mWhistThread.mMultiplayer.create_game_name = e.getText().toString().trim();

    				// A name that is empty after trimming, or only spaces, is replaced with
    				// "Game", so a blank name is never passed on for game creation.
    				if (mWhistThread.mMultiplayer.create_game_name.length() == 0)
            			// need to specify a game name
            			mWhistThread.mMultiplayer.create_game_name = "Game";
    				    				
    				// now set all the parameters to create the game

    				mWhistThread.mMultiplayer.create_num_players = mWhistThread.pref_num_players;
    				mWhistThread.mMultiplayer.create_game_type = mWhistThread.pref_game_type;
    				
    				// The previous game's password, privacy flag, game number and message id are
    				// cleared, so values from an earlier create or join are not carried into this
    				// one.
    				mWhistThread.mMultiplayer.create_password = "";
    				mWhistThread.mMultiplayer.create_public_private = 0;
    				mWhistThread.mMultiplayer.game_num = 0;
    				mWhistThread.mMultiplayer.game_message_id = 0;
    				    				
    				// privacy is 0 for Public and 1 for Private, matching the order of the privacy
    				// spinner. Any value other than 0 takes the password path, which sets
    				// set_password instead of send_create_game.
    				if (mWhistThread.privacy == 0)
    				{
    					// public game
        				mWhistThread.mMultiplayer.send_create_game = true;
					}
        			else
        			{
        				// private game
        				mWhistThread.mMultiplayer.set_password = true;
            			// enter the password
			            EnterPassword();
        			}
    				
    				// A player count of 2 is saved as 3. The players spinner only offers 3 to 6,
    				// so the next time this dialog opens, the stored value has to map to a valid
    				// spinner position.
    				if (mWhistThread.pref_num_players == 2)
    					mWhistThread.pref_num_players = 3;
    				
    				// These preference keys keep the choices for the next time the dialog opens.
    				// The player count written here is the value already raised from 2 to 3 above.
    				SharedPreferences.Editor editor;
    				editor = preferences.edit();
    				editor.putInt("numplayers", mWhistThread.pref_num_players);     
    				editor.putInt("gametype", mWhistThread.pref_game_type); 
    				editor.putInt("privacy", mWhistThread.pref_privacy);
    				editor.putBoolean("hardai", mWhistView.savedhardai); 
    				editor.commit();

    			    // The keyboard is hidden using the field's window token before the dialog is
    			    // cancelled, while that window still exists.
    			    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    			    imm.hideSoftInputFromWindow(e.getWindowToken(), 0);
    			    
   					// The flag must be set before cancel(). cancel() runs the OnCancelListener at
   					// once, and that listener uses the flag to tell a create from a user backing
   					// out.
   					start_game_on_cancel = true;
    				creategamedialog.cancel(); 
    				
    				switch (mWhistThread.privacy) 
    				{
	    				case 0:
	    					break;
	    				case 1:
	    				default: 
	    	    			break;
    				}    				
       			}
    		} 
		);	    	    	
    	
        lbuttons.addView(create_button);
        lFill.addView(lbuttons);
    	        
        // Because the dialog is cancelable, back and outside touches go through onCancel with the
        // flag still false.
        alert.setCancelable(true);
                
        new_game_view = new LinearLayout(this);
        new_game_view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT);
        
        //create relative layout - number of players
        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams relative1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT);
                
        //create textview - no. of players label
        TextView textview1 = new TextView(this);
        textview1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        if (large_screen)
	        textview1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);

        if (myLanguage.equals("es"))
			textview1.setText("Jugadores");
		else if (myLanguage.equals("fr"))
			textview1.setText("Joueurs");
		else if (myLanguage.equals("de"))
			textview1.setText("Spieler");
		else if (myLanguage.equals("ro"))
			textview1.setText("Jucatori");
		else if (myLanguage.equals("it"))
			textview1.setText("Giocatori");
		else if (myLanguage.equals("nl"))
			textview1.setText("Spelers");
		else if (myLanguage.equals("da"))
			textview1.setText("Spillere");
		else if (myLanguage.equals("ko"))
			textview1.setText("\u00ed\u201d\u0152\u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00ec\u2013\u00b4 \u00ec\u02c6\u02dc");
		else if (myLanguage.equals("ru"))
			textview1.setText("\u00d0\u02dc\u00d0\u00b3\u00d1\u20ac\u00d0\u00be\u00d0\u00ba\u00d0\u00b8");
		else if (myLanguage.equals("pl"))
			textview1.setText("Gracze");
		else
			textview1.setText("Players");
        
        textview1.setPadding(6, 6, 6, 6);
        textview1.setTextColor(Color.BLACK);
        relativeLayout.addView(textview1);
                        
        // spinner1 chooses the number of players, and its listener writes the choice straight into
        // pref_num_players.
        final Spinner spinner1 = new Spinner(this);
        RelativeLayout.LayoutParams relativeSpinner1 = new RelativeLayout.LayoutParams
        (
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        relativeSpinner1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        spinner1.setId(300);
        
		if (myLanguage.equals("es"))
			spinner1.setPrompt("Jugadores");
		else if (myLanguage.equals("fr"))
			spinner1.setPrompt("Joueurs");
		else if (myLanguage.equals("de"))
			spinner1.setPrompt("Spieler");
		else if (myLanguage.equals("ro"))
			spinner1.setPrompt("Jucatori");
		else if (myLanguage.equals("it"))
			spinner1.setPrompt("Giocatori");
		else if (myLanguage.equals("nl"))
			spinner1.setPrompt("Spelers");
		else if (myLanguage.equals("da"))
			spinner1.setPrompt("Spillere");
		else if (myLanguage.equals("ko"))
			spinner1.setPrompt("\u00ed\u201d\u0152\u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00ec\u2013\u00b4 \u00ec\u02c6\u02dc");
    	else if (myLanguage.equals("ru"))
        	spinner1.setPrompt("\u00d0\u02dc\u00d0\u00b3\u00d1\u20ac\u00d0\u00be\u00d0\u00ba\u00d0\u00b8");
    	else if (myLanguage.equals("pl"))
        	spinner1.setPrompt("Gracze");
		else
			spinner1.setPrompt("Players");
        
        spinner1.setLayoutParams(relativeSpinner1);

        spinner1.setOnItemSelectedListener 
        (
   			new OnItemSelectedListener() 
    		{
   				public void onItemSelected(
   					       AdapterView parent, View v, int position, long id)
    			{
   					// Spinner positions 0 to 3 map to 3 to 6 players, so position 0 gives 3 and
   					// position 3 gives 6. The mapping must stay in step with the players array and
   					// with the setSelection call that reverses it.
   					mWhistThread.pref_num_players = (int)position + 3;
    			}
   				
		    	public void onNothingSelected(AdapterView<?> parent) 
		    	{
		    	}
    		}
        );

        
        String[] players = {"3","4","5","6"};
        // The adapter must be set before setSelection, because selecting a position needs the
        // items to be present.
        SpinnerAdapter adapter1 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, players);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter1); 
        // This reverses the +3 mapping in the listener, so 4 players selects position 1.
        // pref_num_players must lie in 3..6 here. A stored 2 would become setSelection(-1), which
        // is out of range for this four-item adapter.
        spinner1.setSelection(mWhistThread.pref_num_players-3);
        relativeLayout.addView(spinner1);
        
        // let players choose public/private game
        
        //create relative layout - public/private
        RelativeLayout relativeLayout2 = new RelativeLayout(this);
        RelativeLayout.LayoutParams relative2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT);
                
        //create textview - public/private label
        TextView textview2 = new TextView(this);
        textview2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        if (large_screen)
	        textview2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);
        
		if (myLanguage.equals("es"))
			textview2.setText("Jugadores");
		else if (myLanguage.equals("fr"))
			textview2.setText("Joueurs");
		else if (myLanguage.equals("de"))
			textview2.setText("Spieler");
		else if (myLanguage.equals("ro"))
			textview2.setText("Jucatori");
		else if (myLanguage.equals("it"))
			textview2.setText("Giocatori");
		else if (myLanguage.equals("nl"))
			textview2.setText("Spelers");
		else if (myLanguage.equals("da"))
			textview2.setText("Spillere");
		else if (myLanguage.equals("ko"))
			textview2.setText("Spillere");
		else
			textview2.setText("Public/Private");

        textview2.setPadding(6, 6, 6, 6);
                        
        //create relative layout - game name label
        RelativeLayout relativeLayout3 = new RelativeLayout(this);
        RelativeLayout.LayoutParams relative3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT);
        
		
        TextView textview3 = new TextView(this);
        textview3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        if (large_screen)
	        textview3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);
		textview3.setPadding(6, 6, 6, 6);
        textview3.setTextColor(Color.BLACK);

        if (myLanguage.equals("es"))
        	textview3.setText("Nombre");
        else if (myLanguage.equals("fr"))
        	textview3.setText("Nom");
        else if (myLanguage.equals("de"))
        	textview3.setText("Name");
        else if (myLanguage.equals("ro"))
        	textview3.setText("Nume");
        else if (myLanguage.equals("it"))
        	textview3.setText("Nome");
        else if (myLanguage.equals("nl"))
        	textview3.setText("Naam");
        else if (myLanguage.equals("da"))
           	textview3.setText("Navn");
		else if (myLanguage.equals("ko"))
			textview3.setText("\u00ec\ufffd\u00b4\u00eb\u00a6\u201e");
    	else if (myLanguage.equals("ru"))
        	textview3.setText("\u00d0\u00b8\u00d0\u00bc\u00d1\ufffd");
    	else if (myLanguage.equals("pl"))
        	textview3.setText("Nazwa");
		else
			textview3.setText("Name");
        
        relativeLayout3.addView(textview3);
        
        EditText input = new EditText(this);
        input.setText("Game");
        input.setLines(1);
        input.setGravity(Gravity.CENTER);
        // The name field is at least 30% of the screen width kept by mCards, so 1080 gives 324 px.
        input.setMinWidth((int)(0.3f*mWhistThread.mCards.screen_width));
        input.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        if (large_screen)
	        input.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
        input.setId(101);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() 
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
        	{
            	// When an IME action button is pressed, event is null. For a hardware Enter key,
            	// events arrive both as down and as up. Returning early on anything but
            	// ACTION_DOWN handles each Enter only once.
            	if (event != null) 
              	{
                	if (event.getAction() != KeyEvent.ACTION_DOWN) 
                		return false;
                }    
                // event == null is tested before event.getKeyCode(), so short-circuit evaluation
                // keeps that call from running on a null event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH 
                		|| event == null
                		|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER) 
                {                 	
                	// The name taken here is not trimmed. The create button reads the field again
                	// and trims it, so that read is the value used for the game.
                	mWhistThread.mMultiplayer.create_game_name = v.getText().toString(); 
			   		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			   		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
            	}
              	return false;
            }
        });//editor

        RelativeLayout.LayoutParams relativeInput = new RelativeLayout.LayoutParams
        (
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        relativeInput.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeInput.setMargins(0,6,0,0);
        input.setLayoutParams(relativeInput);

        relativeLayout3.addView(input);
                        
        //create relative layout - public/private label
        RelativeLayout relativeLayout7 = new RelativeLayout(this);
        RelativeLayout.LayoutParams relative7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT);
        TextView textview7 = new TextView(this);
        textview7.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        if (large_screen)
	        textview7.setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);
        textview7.setPadding(6, 6, 6, 6);
        textview7.setTextColor(Color.BLACK);

        if (myLanguage.equals("es"))
        	textview7.setText("Tipos de juego");
        else if (myLanguage.equals("fr"))
        	textview7.setText("Type de jeu");
        else if (myLanguage.equals("de"))
        	textview7.setText("Spieltyp");
        else if (myLanguage.equals("ro"))
        	textview7.setText("Tipul de joc");
        else if (myLanguage.equals("it"))
        	textview7.setText("Tipi di gioco");
        else if (myLanguage.equals("nl"))
        	textview7.setText("Game Type");
        else if (myLanguage.equals("da"))
           	textview7.setText("Spil Type");
		else if (myLanguage.equals("ko"))
			textview7.setText("\u00ea\u00b2\u0152\u00ec\u017e\u201e \u00ec\u0153\u00a0\u00ed\u02dc\u2022");
        else if (myLanguage.equals("ru"))
        	textview7.setText("\u00d0\u00a2\u00d0\u00b8\u00d0\u00bf \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039");
        else if (myLanguage.equals("pl"))
        	textview7.setText("Rodzaj gry");
        
        textview7.setText("Privacy");
        relativeLayout7.addView(textview7);
        
        final Spinner spinner7 = new Spinner(this);
        RelativeLayout.LayoutParams relativeSpinner7 = new RelativeLayout.LayoutParams
        (
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        relativeSpinner7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        spinner7.setId(301);

        if (myLanguage.equals("es"))
        	spinner7.setPrompt("Tipos de juego");
        else if (myLanguage.equals("fr"))
        	spinner7.setPrompt("Type de jeu");
        else if (myLanguage.equals("de"))
        	spinner7.setPrompt("Spieltyp");
        else if (myLanguage.equals("ro"))
        	spinner7.setPrompt("Tipul de joc");
        else if (myLanguage.equals("it"))
        	spinner7.setPrompt("Tipi di gioco");
        else if (myLanguage.equals("nl"))
        	spinner7.setPrompt("Game Type");
        else if (myLanguage.equals("da"))
           	spinner7.setPrompt("Spil Type");
		else if (myLanguage.equals("ko"))
			spinner7.setPrompt("\u00ea\u00b2\u0152\u00ec\u017e\u201e \u00ec\u0153\u00a0\u00ed\u02dc\u2022");
        else if (myLanguage.equals("ru"))
        	spinner7.setPrompt("\u00d0\u00a2\u00d0\u00b8\u00d0\u00bf \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039");
        else if (myLanguage.equals("pl"))
        	spinner7.setPrompt("Rodzaj gry");
        
        spinner7.setPrompt("Privacy");
        spinner7.setLayoutParams(relativeSpinner7);
                   
	    if (myLanguage.equals("es"))
	    {
	        String[] privacy_str = {"Descendente","Down & Up","M\u00c3\u00a1xima","Rumano","Long Rumana",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter2 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, privacy_str);
	        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner7.setAdapter(adapter2);	
	    }        
	    else if (myLanguage.equals("fr"))
	    {
	        String[] privacy_str = {"Descendant","Down & Up","Maximale","Roumain","Longue Roumaine",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter2 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, privacy_str);
	        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner7.setAdapter(adapter2);	
	    }
	    else if (myLanguage.equals("de"))
	    {
	        String[] privacy_str = {"Absteigend","Down & Up","Maximum","Rum\u00c3\u00a4nisch","Lange Rum\u00c3\u00a4nischen",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter2 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, privacy_str);
	        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner7.setAdapter(adapter2);	
	    }
	    else if (myLanguage.equals("ro"))
	    {
	        String[] privacy_str = {"Descendent","\u00c3\u017dn jos si sus","Maxim","Rom\u00c3\u00a2n","Lung Rom\u00c3\u00a2na",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter2 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, privacy_str);
	        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner7.setAdapter(adapter2);	
	    }
	    else if (myLanguage.equals("it"))
	    {
	        String[] privacy_str = {"Discendente","Down & Up","Massimo","Rumeno","Lunga Rumena",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter2 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, privacy_str);
	        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner7.setAdapter(adapter2);	
	    }
	    else if (myLanguage.equals("nl"))
	    {
	        String[] privacy_str = {"Aflopend","Down & Up","Maximaal","Roemeense","Lange Roemeense",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter2 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, privacy_str);
	        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner7.setAdapter(adapter2);	
	    }
	    else if (myLanguage.equals("da"))
	    {
	        String[] privacy_str = {"Faldende","Down & Up","Maksimal","Rum\u00c3\u00a6nsk","Lang Rum\u00c3\u00a6nske",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter2 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, privacy_str);
	        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner7.setAdapter(adapter2);	
	    }
        
        String[] privacy = {"Public","Private"};
        SpinnerAdapter adapter2 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, privacy);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner7.setAdapter(adapter2);
        // pref_privacy is used directly as a position, so it must be 0 (Public) or 1 (Private).
        spinner7.setSelection(mWhistThread.pref_privacy);
        spinner7.setOnItemSelectedListener 
        (
   			new OnItemSelectedListener() 
    		{
   				public void onItemSelected(
   					       AdapterView parent, View v, int position, long id)
    			{
   					// privacy and pref_privacy are set together. privacy decides the create path,
   					// and pref_privacy is what gets saved.
   					mWhistThread.privacy = (int)position;
   					mWhistThread.pref_privacy = (int)position;
    			}
   				
		    	public void onNothingSelected(AdapterView<?> parent) 
		    	{
		    	}
    		}
        );
        
        
        relativeLayout7.addView(spinner7);
                
        //create relative layout - game type label
        RelativeLayout relativeLayout8 = new RelativeLayout(this);
        RelativeLayout.LayoutParams relative8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT);
        TextView textview8 = new TextView(this);
        textview8.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        if (large_screen)
	        textview8.setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);

        textview8.setPadding(6, 6, 6, 6);
        textview8.setTextColor(Color.BLACK);

        if (myLanguage.equals("es"))
        	textview8.setText("Tipos de juego");
        else if (myLanguage.equals("fr"))
        	textview8.setText("Type de jeu");
        else if (myLanguage.equals("de"))
        	textview8.setText("Spieltyp");
        else if (myLanguage.equals("ro"))
        	textview8.setText("Tipul de joc");
        else if (myLanguage.equals("it"))
        	textview8.setText("Tipi di gioco");
        else if (myLanguage.equals("nl"))
        	textview8.setText("Game Type");
        else if (myLanguage.equals("da"))
           	textview8.setText("Spil Type");
       	else if (myLanguage.equals("ko"))
       		textview8.setText("\u00ea\u00b2\u0152\u00ec\u017e\u201e \u00ec\u0153\u00a0\u00ed\u02dc\u2022");
       	else if (myLanguage.equals("ru"))
       		textview8.setText("\u00d0\u00a2\u00d0\u00b8\u00d0\u00bf \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039");
       	else if (myLanguage.equals("pl"))
       		textview8.setText("Rodzaj gry");
		else
			textview8.setText("Game Type");
        relativeLayout8.addView(textview8);
        
        final Spinner spinner8 = new Spinner(this);
        RelativeLayout.LayoutParams relativeSpinner8 = new RelativeLayout.LayoutParams
        (
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        relativeSpinner8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        spinner8.setId(302);

        if (myLanguage.equals("es"))
        	spinner8.setPrompt("Tipos de juego");
        else if (myLanguage.equals("fr"))
        	spinner8.setPrompt("Type de jeu");
        else if (myLanguage.equals("de"))
        	spinner8.setPrompt("Spieltyp");
        else if (myLanguage.equals("ro"))
        	spinner8.setPrompt("Tipul de joc");
        else if (myLanguage.equals("it"))
        	spinner8.setPrompt("Tipi di gioco");
        else if (myLanguage.equals("nl"))
        	spinner8.setPrompt("Game Type");
        else if (myLanguage.equals("da"))
           	spinner8.setPrompt("Spil Type");
       	else if (myLanguage.equals("ko"))
       		spinner8.setPrompt("\u00ea\u00b2\u0152\u00ec\u017e\u201e \u00ec\u0153\u00a0\u00ed\u02dc\u2022");
       else if (myLanguage.equals("ru"))
    		spinner8.setPrompt("\u00d0\u00a2\u00d0\u00b8\u00d0\u00bf \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u2039");
    else if (myLanguage.equals("pl"))
    		spinner8.setPrompt("Rodzaj gry");
		else
			spinner8.setPrompt("Game Type");
        spinner8.setLayoutParams(relativeSpinner8);
    
	    if (myLanguage.equals("es"))
	    {
	        String[] game_type = {"Descendente","Down & Up","M\u00c3\u00a1xima","Rumano","Long Rumana",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter8 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, game_type);
	        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner8.setAdapter(adapter8);	
	    }        
	    else if (myLanguage.equals("fr"))
	    {
	        String[] game_type = {"Descendant","Down & Up","Maximale","Roumain","Longue Roumaine",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter8 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, game_type);
	        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner8.setAdapter(adapter8);	
	    }
	    else if (myLanguage.equals("de"))
	    {
	        String[] game_type = {"Absteigend","Down & Up","Maximum","Rum\u00c3\u00a4nisch","Lange Rum\u00c3\u00a4nischen",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter8 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, game_type);
	        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner8.setAdapter(adapter8);	
	    }
	    else if (myLanguage.equals("ro"))
	    {
	        String[] game_type = {"Descendent","\u00c3\u017dn jos si sus","Maxim","Rom\u00c3\u00a2n","Lung Rom\u00c3\u00a2na",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter8 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, game_type);
	        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner8.setAdapter(adapter8);	
	    }
	    else if (myLanguage.equals("it"))
	    {
	        String[] game_type = {"Discendente","Down & Up","Massimo","Rumeno","Lunga Rumena",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter8 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, game_type);
	        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner8.setAdapter(adapter8);	
	    }
	    else if (myLanguage.equals("nl"))
	    {
	        String[] game_type = {"Aflopend","Down & Up","Maximaal","Roemeense","Lange Roemeense",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter8 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, game_type);
	        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner8.setAdapter(adapter8);	
	    }
	    else if (myLanguage.equals("da"))
	    {
	        String[] game_type = {"Faldende","Down & Up","Maksimal","Rum\u00c3\u00a6nsk","Lang Rum\u00c3\u00a6nske",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter8 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, game_type);
	        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner8.setAdapter(adapter8);	
	    }
	    else
	    {
	        String[] game_type = {"Descending","Down & Up","Maximum","Romanian","Long Romanian",
	        		"Oh Hell","Reverse Oh Hell"};
	        SpinnerAdapter adapter8 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, game_type);
	        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner8.setAdapter(adapter8);	
	    }

        
    	// This reverses the +1 mapping in the listener, so pref_game_type must be 1..7 to land on
    	// one of the seven entries.
    	spinner8.setSelection(mWhistThread.pref_game_type-1);
    	
        spinner8.setOnItemSelectedListener 
        (
   			new OnItemSelectedListener() 
    		{
   				public void onItemSelected(
   					       AdapterView parent, View v, int position, long id)
    			{
   					// Game types are numbered from 1, so spinner position 0 is game type 1. The
   					// game_type arrays must keep the same order in every language, or the same
   					// position would mean different games.
   					mWhistThread.pref_game_type = (int)position + 1;
    			}
   				
		    	public void onNothingSelected(AdapterView<?> parent) 
		    	{
		    	}
    		}
        );
                                        
        relativeLayout8.addView(spinner8);
                                                        
        // Each setting row gets the same dark green background behind its black label.
        relativeLayout3.setBackgroundColor(0xFF004400);
        relativeLayout.setBackgroundColor(0xFF004400);
        relativeLayout7.setBackgroundColor(0xFF004400);
        relativeLayout2.setBackgroundColor(0xFF004400);
        relativeLayout8.setBackgroundColor(0xFF004400);
     
        
        // The order these views are added is the order they appear from top to bottom in the
        // dialog.
        new_game_view.addView(title);
        new_game_view.addView(lfocus);
        new_game_view.addView(relativeLayout3);
        new_game_view.addView(relativeLayout7);
        new_game_view.addView(relativeLayout);
        new_game_view.addView(relativeLayout8);
        lFill.setBackgroundColor(0xFF444444);
        new_game_view.addView(lFill);

        // The whole layout is used as the dialog's content, so the builder adds no buttons of its
        // own.
        alert.setView(new_game_view);
        
        creategamedialog = alert.create();
        
        creategamedialog.setOnCancelListener
        (
    		new DialogInterface.OnCancelListener() 
    		{
				public void onCancel(DialogInterface dialog) 
				{
					// The flag is false only when the dialog is dismissed without pressing the
					// create button, for example with back or an outside touch, since the builder
					// is cancelable. Only that case calls EndisJoinCreate(true).
					if (!start_game_on_cancel)
						EndisJoinCreate(true);
				}
    		} 
		);	    
        
        // The window feature is requested after create() but before the dialog is shown, because
        // the no-title feature must be in place before the window content is set up.
        creategamedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
}
