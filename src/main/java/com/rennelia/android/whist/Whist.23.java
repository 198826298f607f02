package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import java.util.Objects;

public class Whist extends Activity {

 public boolean started = false;
 
 public boolean in_game_displayed = false;
 public boolean logon_displayed = false;
 public boolean lobby_displayed = false;
 public boolean join_failed4_displayed = false;
 public boolean loading_displayed = false;
 public boolean multiplayer_wait_for_name = false;
 
 public int num_full;
 public int num_waiting;
 public int num_joinable;
 public int join_id = 0;
  
 public Button startAIbutton = null;
 public View join_button = null;
 
 public AlertDialog lobby_dialog = null;
 public AlertDialog logon_dialog = null; 
 public AlertDialog join_failed4 = null;
 public AlertDialog loading_dialog = null;
 
 public LinearLayout[] container = null;
 public LinearLayout lobby_layout = null;
 
 public String myLanguage=null; //global string variable
  
 private WhistView mWhistView;
 private WhistView.WhistThread mWhistThread;
 private SharedPreferences preferences;
 
 public void EnterPassword()
 {
	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   
	if (myLanguage.equals("es"))
	{ 
	builder.setTitle("Editar su nombre");
	builder.setMessage("Ingrese su Nombre");
    }
    else if (myLanguage.equals("fr"))
	{ 
	builder.setTitle("Modifier votre Nom");
	builder.setMessage("Entrez votre nom");
    }
    else if (myLanguage.equals("de"))
	{ 
	builder.setTitle("Name Bearbeiten");
	builder.setMessage("Geben Sie Ihren Namen");
    }
    else if (myLanguage.equals("ro"))
	{ 
	builder.setTitle("Editati numele");
	builder.setMessage("Introduceti numele dvs.");
    }
    else if (myLanguage.equals("it"))
	{ 
	builder.setTitle("Modifica nome");
	builder.setMessage("Inserisci il tuo nome");
    }
    else if (myLanguage.equals("nl"))
	{ 
	builder.setTitle("Naam bewerken");
	builder.setMessage("Voer Uw Naam");
    }
    else if (myLanguage.equals("da"))
	{ 
	builder.setTitle("Rediger navn");
	builder.setMessage("Indtast dit navn");
    }
    else if (myLanguage.equals("ko"))
	{ 
	builder.setTitle("\u00ec\ufffd\u00b4\u00eb\u00a6\u201e\u00ec\ufffd\u201e \u00ec\u02c6\u02dc\u00ec\u00a0\u2022\u00ed\u2022\u00a9\u00eb\u2039\u02c6\u00eb\u2039\u00a4");
	builder.setMessage("\u00eb\u2039\u00b9\u00ec\u2039\u00a0\u00ec\u2014\ufffd\u00ea\u00b2\u0152 \u00ec\ufffd\u00b4\u00eb\u00a6\u201e\u00ec\ufffd\u201e \u00ec\u017e\u2026\u00eb\u00a0\u00a5\u00ed\u2022\u00a9\u00eb\u2039\u02c6\u00eb\u2039\u00a4. \u00ec\u02dc\ufffd\u00ec\u2013\u00b4\u00eb\u00a1\u0153\u00eb\u00a7\u0152 \u00eb\u00ac\u00b8\u00ec\u017e\ufffd");
    }
    else if (myLanguage.equals("ru"))
	{ 
	builder.setTitle("\u00d0\u02dc\u00d0\u00b7\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d0\u2019\u00d0\u00b0\u00d1\u02c6\u00d0\u00b5 \u00d0\u00b8\u00d0\u00bc\u00d1\ufffd");
	builder.setMessage("\u00d0\u2019\u00d0\u00b2\u00d0\u00b5\u00d0\u00b4\u00d0\u00b8\u00d1\u201a\u00d0\u00b5 \u00d0\u00b2\u00d0\u00b0\u00d1\u02c6\u00d0\u00b5 \u00d0\u00b8\u00d0\u00bc\u00d1\ufffd \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00be\u00d0\u00ba\u00d0\u00b0. \u00d0\ufffd\u00d0\u00bd\u00d0\u00b3\u00d0\u00bb\u00d0\u00b8\u00d0\u00b9\u00d1\ufffd\u00d0\u00ba\u00d0\u00b8\u00d0\u00b9 \u00d1\ufffd\u00d0\u00b8\u00d0\u00bc\u00d0\u00b2\u00d0\u00be\u00d0\u00bb\u00d1\u2039.");
    }
    else if (myLanguage.equals("pl"))
	{ 
	builder.setTitle("Zmie\u00c5\u201e nazw\u00c4\u2122");
	builder.setMessage("Wprowad\u00c5\u00ba swoj\u00c4\u2026 nazw\u00c4\u2122 gracza");
    }
    
    
	builder.setTitle("Enter Password");
	builder.setMessage("Enter the password for this game");
	 
	// Set up the input
	final EditText input = new EditText(this);
	builder.setView(input);    
	input.setText(mWhistThread.pref_password);
	input.setLines(1); 
	input.setInputType(0x00000001);	  
	input.selectAll();
	    
	builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
	{
	  @Override
	  public void onClick(DialogInterface dialog, int which) 
	  {  		        	        	
        String eval1 = input.getText().toString().trim();  		  
        boolean exclude = false;  		  
        if (eval1.length() == 0) exclude = true;
        
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
		
        if (!exclude)             
        {      	      	     	           	      
      	  Paint paint = new Paint();
	      Rect bounds = new Rect();
	          
	      Typeface text_font = mWhistThread.mPlayers.text_font;  		     
	      float size = mWhistThread.mPlayers.TextSize();
	      paint.setTextSize(size); 	  
	      paint.setTypeface(mWhistThread.mPlayers.text_font);
	      	  
	      // shorten the password until it fits into half the screen width
	      int length = eval1.length();
	      boolean no_error = true;
	          	  
	      while (no_error)
	      {
            paint.getTextBounds(eval1, 0, length, bounds);              	      
		    if (bounds.right > (mWhistThread.mCards.screen_width/2.0f - size))  
		    {
		    	length--;		      
		    }
		    else
		    {
		      no_error = false;
		      break;	  
		    }
	      }
	      
	      eval1 = eval1.substring(0, length);
	      
          SharedPreferences.Editor editor = preferences.edit();
		  mWhistThread.pref_password = eval1;
		  editor.putString("password", mWhistThread.pref_password);		  
		  editor.commit();
		  
		  if (mWhistThread.mMultiplayer.set_password)
		  {
		    mWhistThread.mMultiplayer.send_create_game = true;
		  } 
		  else if (Objects.equals(mWhistThread.pref_password, Multiplayer.stringat(mWhistThread.mMultiplayer.games_password[join_id], 0)))
		  {
		    mWhistThread.mMultiplayer.send_join_message = true;
		    if (mWhistThread.mMultiplayer.games_hand[join_id] > 0)
		    {
		    	mWhistThread.mMultiplayer.game_message_id = 0;
			    WaitingToJoinGame();		  
		    }			    	
		  }
		  else
		  {          
		    if (!join_failed4_displayed) 
		    {
		       join_failed4.show();	           		    
		       join_failed4_displayed = true;
		       join_button.setEnabled(true);
		    }
		  }		      
		}
		if (multiplayer_wait_for_name)
		  if (!logon_displayed)
		    MultiplayerLogon();
      }
    });

    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
    {
      public void onClick(DialogInterface dialog, int which) 
	  {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  	    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
	    		
  	    if (mWhistView.mMode == 1)
  	      if (mWhistThread.start_highscores)
  	        mWhistThread.wait_for_name_edit = false;  	        
      }
    });

    input.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0); 
    builder.show();	    	  
  }
 
 public boolean internal_back_pressed = false;
 
 @Override
 public void onBackPressed() 
 {
   if (Build.VERSION.SDK_INT >= 33)
     if (!internal_back_pressed)
       return;
	
   onBackPressedFunction();	
   internal_back_pressed = false;
 }
 
 public void onBackPressedFunction() 
 {
   if (!started) return;
 
   if (mWhistThread != null)
     if (mWhistThread.mMultiplayer != null)
       if (mWhistThread.mMultiplayer.start_logon || mWhistThread.mMultiplayer.logging_on)
       {
         logon_dialog.cancel();                	
         logon_displayed = false; 	               	         
         MenuButtons();
           
         if (lobby_displayed)
         {
           if (lobby_dialog != null)
             lobby_dialog.cancel();	           
           lobby_displayed = false;
         }
         mWhistView.mMode = 3;	      
         mWhistView.setKeepScreenOn(false);
           
         mWhistThread.mMultiplayer.start_logon = false;
         mWhistThread.mMultiplayer.logging_on = false;
         mWhistThread.mMultiplayer.logged_on = false;
         mWhistThread.mMultiplayer.mRunMultiplayer = false;
       }           

     if ((mWhistView.mMode == 4) || (mWhistView.mMode == 1) || (mWhistView.mMode == 6) || (mWhistView.mMode == 7))
     {
       if (mWhistView.mMode == 4)
       {
         mWhistView.SaveGame();
	          
	     if (mWhistThread.mPlayers.subtract_rating)
	       if ((mWhistThread.mPlayers.game_type < 4) || (mWhistThread.mPlayers.game_type == 6))
	         mWhistThread.mPlayers.player_rating -= (int)((mWhistThread.mPlayers.num_players - 1) * 0.5f * 25);
	          
	     if (mWhistThread.mPlayers.player_rating < 1000)
	       mWhistThread.mPlayers.player_rating = 1000;
       }
 
       mWhistView.SaveBestScores();
 	       
       if (!mWhistThread.best_scores_exists)
       {
         mWhistThread.best_scores_exists = true; 	       	
         SharedPreferences.Editor editor = mWhistThread.preferences.edit();
         editor.putBoolean("bestscores", mWhistThread.best_scores_exists);
         editor.commit();                	
       }
 	   
       // padding moves the button containers off screen
       if (mWhistView.mMode == 1)
       {
         container[18].setPadding(6000, 8000, 0, 0);
         container[17].setPadding(6000, 8000, 0, 0);
       }                

       if (mWhistView.mMode == 6) 
       {	        
         for (int i = 0; i < 12; i++)
           container[i].setPadding(6000, 8000, 0, 0);
           
         mWhistThread.waiting_for_bid = false; 
         mWhistThread.mPlayers.bidding = false;	         
         	 
         if (mWhistThread.mPlayers.next_hand_button)
         {
           container[11].setPadding(6000, 8000, 0, 0);
           mWhistThread.mPlayers.next_hand_button = false;
         }
       	  
       	 if (mWhistThread.mMultiplayer.in_game)
       	 {
       	   if (in_game_displayed)
       	   {
       		 startAIbutton.setEnabled(false);       		       		 
       		 int ii = 0;   	       		 
       		 for (ii = 0; ii < mWhistThread.mMultiplayer.real_players; ii++)
       		   if (mWhistThread.mMultiplayer.player_ids[ii] == mWhistThread.userID)
       		     break;
       		 if (ii < mWhistThread.mMultiplayer.real_players)
       		   mWhistThread.mMultiplayer.real_players--;
       		 for (int jj = ii; jj < mWhistThread.mMultiplayer.real_players; jj++)
       		 {
       		   mWhistThread.mMultiplayer.player_names[jj] = mWhistThread.mMultiplayer.player_names[jj+1];
       		   mWhistThread.mMultiplayer.player_ids[jj] = mWhistThread.mMultiplayer.player_ids[jj+1];
       		 }
       		 UpdateIngamePlayers();
       	   }
        	    
       	   mWhistThread.mMultiplayer.leave_mid_game = false;  		    	  
       	   mWhistThread.mMultiplayer.send_leave_message = true;

           loading_dialog.show();	           
           loading_displayed = true;
       	 }
         else
         {
       	   mWhistThread.mMultiplayer.leave_mid_game = false; 
       	   mWhistThread.mMultiplayer.send_logoff_message = true;
       		    	        	 
           if (lobby_displayed)
           {
             mWhistView.layout.removeView(lobby_layout);
             lobby_displayed = false;
           }
           mWhistView.mMode = 3;	       	       
           mWhistView.setKeepScreenOn(false);
       	   MenuButtons();

      	   num_full = 0;
       	   num_waiting = 0;
       	   num_joinable = 0;
       	   if (mWhistThread.mMultiplayer != null)
       	     mWhistThread.mMultiplayer.num_games = 0;
        	    
       	   for (int i = 0; i < 12; i++)
        	 container[i].setPadding(6000, 8000, 0, 0);
         }
       }

       if (mWhistView.mMode == 7)    
       {
       	   for (int i = 0; i < 12; i++)
        	 container[i].setPadding(6000, 8000, 0, 0);
             	          	
       	   mWhistThread.mMultiplayer.leave_mid_game = true;  		    	  
       	   mWhistThread.mMultiplayer.send_leave_message = true;

           loading_dialog.show();	           
           loading_displayed = true;
       }
       
       if ((mWhistView.mMode != 7) && (mWhistView.mMode != 6))
       {
         mWhistView.mMode = 3;
         mWhistView.setKeepScreenOn(false);
       }
       else mWhistView.mMode = 6;

       if (mWhistThread.waiting_for_bid)
       {
         for (int i = 0; i < 12; i++)
           container[i].setPadding(6000, 8000, 0, 0);
             	          	
         mWhistThread.waiting_for_bid = false;
         mWhistThread.mPlayers.bidding = false;             	
       }

       if (mWhistThread.mPlayers.next_hand_button)
       {
	     container[11].setPadding(6000, 8000, 0, 0);
	     mWhistThread.mPlayers.next_hand_button = false;
       }
	         
       if (mWhistView.mMode == 3) MenuButtons();
	   
       if (mWhistThread.mMultiplayer != null)
         mWhistThread.mMultiplayer.num_games = 0;
       
 	   num_full = 0;
 	   num_waiting = 0;
 	   num_joinable = 0;
     }
     else if ((mWhistView.mMode == 3) && (mWhistView != null))
     {
       if (mWhistThread.mHighScores != null)
       {
 	     mWhistThread.mHighScores.mRunHighScores = false;
 	   }
            
       for (int i = 0; i < 19; i++)
         mWhistView.container[i].setPadding(6000, 8000, 0, 0);
 
       onDestroy();
     }
 }

}
