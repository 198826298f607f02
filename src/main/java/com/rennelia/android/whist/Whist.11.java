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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class Whist extends Activity {
	
	private WhistView.WhistThread mWhistThread;

    private SharedPreferences preferences;
    public String myLanguage;

	public boolean large_screen;
	
	public LinearLayout new_game_view;
	public AlertDialog optionsdialog;
	
	/**
	 * Builds the options dialog and shows it at once. mWhistThread, preferences and myLanguage
	 * must be set beforehand. Each call creates new views and replaces new_game_view and
	 * optionsdialog.
	 */
	public void OptionsDialog () {
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
    	TextView t1 = new TextView(this);
    	t1.setTextColor(0xffeeeeee);
        t1.setId(205);
        t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);   
      	// Row height is 35dp, or 70dp on large screens, converted to pixels. At density 2.0 that
      	// gives 70px or 140px. It sets the header's minimum height and the height of both spacer
      	// rows.
      	int choose = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());

    	if (large_screen) {
          	choose = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);    		
    	}

        t1.setBackgroundColor(0xFF444444);
   		t1.setPadding(10,10,10,10);
        t1.setGravity(Gravity.CENTER);
		t1.setTextColor(Color.WHITE);
		t1.setMinimumHeight(choose);
		t1.setGravity(Gravity.CENTER);
	      // Only the last setPadding call takes effect, so the header gets 10px on every side.
	      t1.setPadding(0, 0, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
	      t1.setPadding(10,10,10,10);

		// myLanguage must not be null here, or equals() throws. Any unlisted language code falls
		// through to the English text.
		if (myLanguage.equals("ro")) {
			t1.setText("Op\u00c8\u203aiuni");
		} else if (myLanguage.equals("es")) {
			t1.setText("Opciones");	
		} else if (myLanguage.equals("nl")) {
			t1.setText("Opties");	
		} else if (myLanguage.equals("fr")) {
			t1.setText("Options");	
		} else if (myLanguage.equals("da")) {
			t1.setText("Indstillinger");
		} else if (myLanguage.equals("it")) {
			t1.setText("Opzioni");	
		} else if (myLanguage.equals("pl")) {
		    t1.setText("Opcje");	
		} else if (myLanguage.equals("ru")) {
		    t1.setText("\u00d0\u00be\u00d0\u00bf\u00d1\u2020\u00d0\u00b8\u00d0\u00b8");
		} else if (myLanguage.equals("ko")) {
		    t1.setText("\u00ec\u02dc\u00b5\u00ec\u2026\u02dc");	
		} else if (myLanguage.equals("de")) {
			t1.setText("Optionen");	
		} else {
			t1.setText("Background");			
		}
    	
    	String t2;
    	if (myLanguage.equals("es"))
    		t2 = "Fondo";
    	else if (myLanguage.equals("fr"))
    		t2 = "Fond";
    	else if (myLanguage.equals("de"))
    		t2 = "Hintergrund";
    	else if (myLanguage.equals("ro"))
    		t2 = "Fundal";    		
    	else if (myLanguage.equals("it"))
    		t2 = "Sfondo";
    	else if (myLanguage.equals("nl"))
    		t2 = "Achtergrond";
    	else if (myLanguage.equals("da"))
    		t2 = "Baggrund";
    	else if (myLanguage.equals("ko"))
    		t2 = "\u00eb\u00b0\u00b0\u00ea\u00b2\u00bd";
    	else if (myLanguage.equals("ru"))
    		t2 = "\u00d1\u201e\u00d0\u00be\u00d0\u00bd";
    	else if (myLanguage.equals("pl"))
    		t2 = "T\u00c5\u201ao";
    	else
    		t2 = "Background";
    	// The header ends up showing the background label. The title chosen above is overwritten
    	// here.
    	t1.setText(t2);

        new_game_view = new LinearLayout(this);
    	new_game_view.setOrientation(LinearLayout.VERTICAL);
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout layout1  = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT
        );

        TextView tv = new TextView(this);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);    
      	if (large_screen) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);    		
    	}
        tv.setText("");
    	tv.setPadding(20, 0, 6, 6);
        layout1.addView(tv);

        Spinner mSpinner = new Spinner(this);
        RelativeLayout.LayoutParams spinnerlayoutparams = new RelativeLayout.LayoutParams(    		
        		RelativeLayout.LayoutParams.WRAP_CONTENT,
        		RelativeLayout.LayoutParams.WRAP_CONTENT
        );
         // Pins the background spinner to the right edge of its row; the empty label sits on the
         // left.
         spinnerlayoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

         mSpinner.setId(300);
         mSpinner.setGravity(Gravity.CENTER);
        
         // An empty prompt leaves the dropdown with no heading.
         mSpinner.setPrompt("");

       	 mSpinner.setLayoutParams(spinnerlayoutparams);
        
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  			
  			@Override
  			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
  					long arg3) {

  				// Same bookkeeping as the listener below: capture the old type, store the new one,
  				// and flag only a change.
  				int background_type = mWhistThread.background_type;

  		    	mWhistThread.change_background_to = arg2;
  		    	SharedPreferences.Editor ed;
		 	    ed = preferences.edit();		
		 	    // "background" is the preference key; the stored value is the spinner position, 0
		 	    // to 2.
		 	    ed.putInt("background", mWhistThread.change_background_to);
		 	    ed.commit();	
		 	   	if (mWhistThread.change_background_to != background_type) mWhistThread.change_background = true;
  		    	
  			}
  			@Override
  			public void onNothingSelected(AdapterView<?> arg0) { 
  		    	        	
  			}        		            
        });        
        
		ArrayList<String> SpinnerArray = new ArrayList<String>();
		 if (myLanguage.equals("es")) {
			SpinnerArray.add("Los l\u00c3\u00a1seres verdes"); // 0
		    SpinnerArray.add("Terciopelo Negro"); // 1	
		    SpinnerArray.add("Verde Original"); // 2
		} else if (myLanguage.equals("fr")) {
			SpinnerArray.add("Les lasers verts");  // 0
			SpinnerArray.add("Velours noir"); // 1			    	
		    SpinnerArray.add("Vert d'origine"); 
		} else if (myLanguage.equals("de")) {
			SpinnerArray.add("Gr\u00c3\u00bcne Laser");
			SpinnerArray.add("Black Velvet");
		    SpinnerArray.add("Urspr\u00c3\u00bcngliche Gr\u00c3\u00bcne");			    	
		} else if (myLanguage.equals("ro")) {				
			SpinnerArray.add("Lasere verzi");
			SpinnerArray.add("Negru de catifea");			    	
		    SpinnerArray.add("Original Verde");		    	
	    } else if (myLanguage.equals("it")) {
			SpinnerArray.add("Laser verdi");   // 0
		    SpinnerArray.add("Velluto nero");    // 1			    	
			SpinnerArray.add("Verde originale");
	    } else if (myLanguage.equals("nl")) {
			SpinnerArray.add("Groene lasers");   // 0
		    SpinnerArray.add("Zwart fluweel");    // 1			    	
			SpinnerArray.add("Originele Green");
		} else if (myLanguage.equals("da")) {
			SpinnerArray.add("Gr\u00c3\u00b8nne lasere");   // 0
		    SpinnerArray.add("Sort velour");    // 1			    	
			SpinnerArray.add("Original Green");
		} else if (myLanguage.equals("ko")) {
		    SpinnerArray.add("\u00ea\u00b7\u00b8\u00eb\u00a6\u00b0 \u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00ec\u00a0\u20ac");   // 0
		    SpinnerArray.add("\u00eb\u00b8\u201d\u00eb\u017e\u2122 \u00eb\u00b2\u00a8\u00eb\u00b2\u00b3");    // 1			    	
		    SpinnerArray.add("\u00ec\u203a\ufffd\u00eb\u00b3\u00b8 \u00ea\u00b7\u00b8\u00eb\u00a6\u00b0");
	    } else if (myLanguage.equals("ru")) {			
			SpinnerArray.add("\u00d0\u2014\u00d0\u00b5\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d1\u2039\u00d0\u00b5 \u00d0\u00bb\u00d0\u00b0\u00d0\u00b7\u00d0\u00b5\u00d1\u20ac\u00d1\u2039");   // 0
		    SpinnerArray.add("\u00d0\u00a7\u00d0\u00b5\u00d1\u20ac\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d0\u00b1\u00d0\u00b0\u00d1\u20ac\u00d1\u2026\u00d0\u00b0\u00d1\u201a");    // 1			    	
		    SpinnerArray.add("\u00d0\u017e\u00d1\u20ac\u00d0\u00b8\u00d0\u00b3\u00d0\u00b8\u00d0\u00bd\u00d0\u00b0\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d0\u00b7\u00d0\u00b5\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d1\u2039\u00d0\u00b9");
		} else if (myLanguage.equals("pl")) {			
			SpinnerArray.add("Zielone Lasery");   // 0
		    SpinnerArray.add("Czarnego Aksamitu");    // 1			    	
		    SpinnerArray.add("Original Green");
		} else {
			SpinnerArray.add("Green Lasers");   // 0
		    SpinnerArray.add("Black Velvet");    // 1			    	
		    SpinnerArray.add("Original Green");
		}				
		
	    ArrayAdapter<String> SpinnerArrayAdapter = new ArrayAdapter<String>(this, 
	    				android.R.layout.simple_spinner_item, SpinnerArray);
	    
		SpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		mSpinner.setAdapter(SpinnerArrayAdapter);
		// background_type is used directly as a list position, so the three entries above must
		// stay in the same order in every language: 0, 1, 2. A stored value outside 0..2 would not
		// match any entry.
		mSpinner.setSelection(mWhistThread.background_type);
		
		// set up the dropdown listener
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  			
  			@Override
  			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
  				
  				((TextView) arg0.getChildAt(0)).setTextColor(Color.WHITE); // show the selected item in white

  				// Read the old value before change_background_to is overwritten. The comparison
  				// below needs the value from before the selection.
  				int background_type = mWhistThread.background_type;
  				
  		    	// The Spinner also reports its initial selection once it is laid out. With the
  		    	// stored value already selected, that call rewrites the same preference and leaves
  		    	// change_background unset.
  		    	mWhistThread.change_background_to = arg2;
  		    	SharedPreferences.Editor ed;
		 	    ed = preferences.edit();		
		 	    ed.putInt("background", mWhistThread.change_background_to);
		 	    // commit() writes synchronously on the UI thread. The value is persisted even when
		 	    // the selection did not change.
		 	    ed.commit();	
		 	   	// The background thread is flagged only on a real change, so reselecting the
		 	   	// current background does not trigger a redraw.
		 	   	if (mWhistThread.change_background_to != background_type) mWhistThread.change_background = true;	
  			}
  			@Override
  			public void onNothingSelected(AdapterView<?> arg0) { 
  		    	        	
  			}        		            
        });      
		
        layout1.addView(mSpinner);     		
    	
    	    	
        RelativeLayout layout2  = new RelativeLayout(this);
        RelativeLayout.LayoutParams gtparams = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT
        );
        
    	RelativeLayout.LayoutParams gameparams = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.WRAP_CONTENT,
        		RelativeLayout.LayoutParams.WRAP_CONTENT
    	);
    	gameparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout layout3  = new RelativeLayout(this);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT
        );

        TextView tv2 = new TextView(this);     
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);    
        
      	if (large_screen) {
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);    		
    	}        
        tv2.setPadding(6,6,6,6);

		if (myLanguage.equals("es")) {
			tv2.setText("Tipos de juego");	
		} else if (myLanguage.equals("fr")) {
			tv2.setText("Type de jeu");
		} else if (myLanguage.equals("de")) {
			tv2.setText("Spieltyp");	
		} else if (myLanguage.equals("ro")) {
			tv2.setText("Tipul de joc");
		} else if (myLanguage.equals("it")) {
			tv2.setText("Tipi di gioco");
		} else if (myLanguage.equals("nl")) {
			tv2.setText("Game Type");
		} else if (myLanguage.equals("da")) {
			tv2.setText("Spil Type");
		} else {
			tv2.setText("Game Type");			
		}
		
		tv2.setText("\n" + "\n");	
        layout3.addView(tv2);  
        
        Spinner mGameSpinner = new Spinner(this);
        RelativeLayout.LayoutParams gamespinnerlayoutparams = new RelativeLayout.LayoutParams(    		
        		RelativeLayout.LayoutParams.WRAP_CONTENT,
        		RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        gamespinnerlayoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mGameSpinner.setId(302);

		if (myLanguage.equals("es")) {
		     mGameSpinner.setPrompt("Tipos de juego");
		} else if (myLanguage.equals("fr")) {
		     mGameSpinner.setPrompt("Type de jeu");
		} else if (myLanguage.equals("de")) {
		     mGameSpinner.setPrompt("Spieltyp");	
		} else if (myLanguage.equals("ro")) {
		     mGameSpinner.setPrompt("Tipul de joc");
		} else if (myLanguage.equals("it")) {
		     mGameSpinner.setPrompt("Tipi di gioco");
		} else if (myLanguage.equals("nl")) {
		     mGameSpinner.setPrompt("Game Type");	
		} else if (myLanguage.equals("da")) {
		     mGameSpinner.setPrompt("Spil Type");	
		} else {
		     mGameSpinner.setPrompt("Game Type");	
		}

       	 // The game spinner takes gameparams, which also aligns it to the right edge.
       	 mGameSpinner.setLayoutParams(gameparams);
        
		ArrayList<String> GameTypes = new ArrayList<String>();
		if (myLanguage.equals("es")) {
			
		    GameTypes.add("Descendente"); // 1
		    GameTypes.add("Down & Up");   // 2
		    GameTypes.add("M\u00c3\u00a1xima");      // 3
	        GameTypes.add("Rumano");      // 4
	        GameTypes.add("Long Rumana"); // 5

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
	
			GameTypes.add("Descendent"); // 1
			GameTypes.add("\u00c3\u017dn jos si sus");   // 2
			GameTypes.add("Maxim");      // 3
			GameTypes.add("Rom\u00c3\u00a2n");      // 4
			GameTypes.add("Lung Rom\u00c3\u00a2na"); // 5   				    
		} else if (myLanguage.equals("it")) {			
		    GameTypes.add("Discendente"); // 1
			GameTypes.add("Down & Up");   // 2
			GameTypes.add("Massimo");      // 3
			GameTypes.add("Rumeno");      // 4
			GameTypes.add("Lunga Rumena"); // 5 
		} else if (myLanguage.equals("nl")) {
			GameTypes.add("Aflopend"); // 1
			GameTypes.add("Down & Up");   // 2
			GameTypes.add("Maximaal");      // 3
			GameTypes.add("Roemeense");      // 4
			GameTypes.add("Lange Roemeense"); // 5 
		} else if (myLanguage.equals("da")) {			
			GameTypes.add("Faldende");  // 1
			GameTypes.add("Down & Up"); // 2
			GameTypes.add("Maksimal");   // 3
		    GameTypes.add("Rum\u00c3\u00a6nsk");   // 4
			GameTypes.add("Lang Rum\u00c3\u00a6nske"); // 5 
		} else {
			GameTypes.add("Descending"); 
		    GameTypes.add("Down & Up");   
			GameTypes.add("Maximum");      
			GameTypes.add("Romanian");      
			GameTypes.add("Long Romanian"); 
		}	
			
		// These two entries are added after the five language-specific ones, so they are always
		// game types 6 and 7. Every language branch must keep exactly five entries in the same
		// order, or these numbers shift.
		GameTypes.add("Oh Hell");
		GameTypes.add("Reverse Oh Hell");

		ArrayAdapter<String> GameTypeArrayAdapter = new ArrayAdapter<String>(this, 
	    	    				android.R.layout.simple_spinner_item, GameTypes);
		
		GameTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		mGameSpinner.setAdapter(GameTypeArrayAdapter);
		// pref_game_type is numbered from 1, but spinner positions start at 0, so one is
		// subtracted here and added back in the listener. For example, pref_game_type 3 selects
		// position 2, the third entry, "Maximum" in English.
		mGameSpinner.setSelection(mWhistThread.pref_game_type-1);
		
		mGameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  			
  			@Override
  			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {				

  				// Converts the 0-based position back to the 1-based game type. Position 5 ("Oh
  				// Hell") stores 6, and position 6 ("Reverse Oh Hell") stores 7.
  				mWhistThread.pref_game_type = arg2 + 1;
  			}
  			@Override
  			public void onNothingSelected(AdapterView<?> arg0) { 
  		    	        	
  			}        		            
        });        
        
        // All rows share the same dark green, so the dialog reads as one panel below the grey
        // header.
        layout1.setBackgroundColor(0xFF004400);
        layout2.setBackgroundColor(0xFF004400);
        layout3.setBackgroundColor(0xFF004400);   
        	
    	// The spacer rows reuse the header height, so the gaps scale with large_screen too.
    	TextView t0central = new TextView(this);
        t0central.setHeight(choose);
        t0central.setText(" ");
        t0central.setBackgroundColor(0xFF004400);

        TextView t0central1 = new TextView(this);
        t0central1.setHeight(choose);
        t0central1.setText(" ");
        t0central1.setBackgroundColor(0xFF004400);
            		
        // Top-to-bottom order: header, spacer, background row, spacer.
        new_game_view.addView(t1);
        new_game_view.addView(t0central);
        new_game_view.addView(layout1);
        new_game_view.addView(t0central1);
    	
    	builder.setView(new_game_view);
    	optionsdialog = builder.create();
	    // The title must be removed before show(), because the window's features cannot change
	    // once its content is installed.
	    optionsdialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // hide the dialog title
	    optionsdialog.show();
	    
	}
	
}
