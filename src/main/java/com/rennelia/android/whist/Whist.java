package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Html;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import com.rennelia.android.whist.WhistView.WhistThread;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Activity that holds the game's screen, dialog and lobby state as fields, most of them public so
 * other classes can read and change them directly.
 */
public class Whist extends Activity {
    public boolean started = false;
    /**
     * These flags are compile-time constants, so Java inlines them into every class that reads
     * them; after changing one, rebuild all dependent classes, not just this file.
     */
    public static final boolean DEBUG = false;
    public static final boolean AMAZON = false;
    public static final boolean BLACKBERRY = false;
    public static final boolean HARDAI = true;
    public static final boolean MULTIPLAYER = true;
    public static final int MAX_BUTTONS = 19;
    public static final int MAX_LAYOUT_VIEWS = 25;
    /**
     * Menu item ids count up from Menu.FIRST, so each entry must keep a distinct offset; reusing
     * an offset would make two items share one id.
     */
    public static final int MENU_HELP = Menu.FIRST;
    public static final int MENU_EDIT_NAME = Menu.FIRST + 1;
    public static final int MENU_ABOUT = Menu.FIRST + 2;
    public static final int MENU_MUTE = Menu.FIRST + 3;
    public static final int MENU_ARTWORK = Menu.FIRST + 4;
    public static final int MENU_RATE = Menu.FIRST + 5;
    public static final int CHAT_TEXT_SIZE = 12;
    public static final int CHAT_TEXT_SIZE_LARGE = 24;
    public static final float CHAT_FUDGE = 1.4f;
    public static final int LOBBY_TEXT_SIZE = 15;
    public static final int LOBBY_TEXT_SIZE_LARGE = 28;
    public static final float LOBBY_FUDGE = 1.8f;
    /**
     * Colours are packed ARGB ints; the leading 0xFF makes them fully opaque, so 0xFFEEEEEE is an
     * opaque light grey.
     */
    private static final int TITLE_COLOUR = 0xFFEEEEEE;
    public static final int TITLE_TEXT_SIZE = 18;
    public static final int TITLE_TEXT_SIZE_LARGE = 36;
    public static final float SORT_FUDGE = 1.7f;
    public static final int CATEGORY_COLOUR = 0xFFFF8800;
    public static final int CATEGORY_HIGHLIGHT = 0xFFFFFF00;
    /**
     * Upper bound on stored lobby chat messages; the chat view arrays and current_lobby_chat_view
     * should stay within it.
     */
    public static final int MAX_LOBBY_CHAT_MESSAGES = 50;
    public static final int INGAME_COLOUR = 0xFF000044;
    public static final int GAME_TEXT_COLOUR = 0xFFCCCCCC;
    public static final int DIALOG_COLOUR = 0xFF004400;
    /**
     * Screen-layout proportions as fractions of 1.0; for example, 0.5f gives half of the measured
     * dimension.
     */
    public static final float LOBBY_TITLE_HEIGHT = 0.06f;
    public static final float GAMES_HEIGHT = 0.5f;
    public static final float BUTTON_BAR_HEIGHT = 0.12f;
    public static final float CHAT_HEIGHT = 0.2f;
    public static final float RATINGS_HEIGHT = 0.6f;
    public static final int GAME_COLOUR = 0xFF004400;
    public static final int WAITING_COLOUR = 0xFF888822;
    public static final int JOINABLE_COLOUR = 0xFF994422;
    public static final int FULL_COLOUR = 0xFF990022;
    public static final int TEXT_COLOUR = 0xFFAAAAAA;
    public static final int PERMISSION_CODE = 0x1234;
    // for managing the games list
    int[] joinable_games;
    int[] full_games;
    int[] waiting_games;
    int[] joinable_games_id;
    int[] full_games_id;
    int[] waiting_games_id;
    /**
     * Counts that go with the games arrays above; only the first num_joinable, num_full and
     * num_waiting entries are meant to be read.
     */
    public int num_joinable, num_full, num_waiting;
    public  View join_button;
    // offsets for the location of card play, names, ratings and hands
    public static final float POS_ADJUST = -0.04f;
    public static final float NAME_ADJUST = 0.04f;
    public static final float RATING_ADJUST = 0.00f;
    public static final float HANDS_ADJUST = 0.00f;
    AlertDialog.Builder alert;
    private AlertDialog about_box;
    public AlertDialog creategamedialog, newgamedialog;
    public AlertDialog lobbychatdialog, loading_dialog, wait_join_dialog;
    public AlertDialog logon_dialog, server_full, login_failed1,
            login_failed2, join_failed1;
    public AlertDialog join_failed2, join_failed3, join_failed4;
    public AlertDialog connection_failed;
    public boolean lobby_displayed, menu_displayed, logon_displayed,
            loading_displayed, wait_join_displayed;
    public boolean login_failed1_displayed, join_failed1_displayed,
            join_failed2_displayed, join_failed3_displayed,
            join_failed4_displayed;
    public boolean server_full_displayed;

    private static final int DIALOG_ABOUT = 1;
    public AlertDialog lobby_dialog, menu_dialog, optionsdialog;
    public LinearLayout lobby_layout, chatview, gamechatview;
    public LinearLayout gamesview;
    public boolean game_chat_looping, lobby_chat_looping;
    public boolean lobby_initialised;
    public float button_text_size;
    public ScrollView list_window;
    public ScrollView chat_window;
    public ScrollView games_window;
    public LinearLayout listview;
    public LinearLayout[] container;
    public LinearLayout[] joinable_views;
    public LinearLayout[] full_views;
    public LinearLayout[] game_views;
    public LinearLayout[] waiting_views;
    public LinearLayout new_game_view;
    public LinearLayout in_game_view;
    public EditText messview;
    public View miscview;
    public Button[] button;
    public Menu mMenu;
    public TextView[] lobby_chat_views;
    public Button startAIbutton;
    public Button playersbutton;
    public Button sort0button;
    public Button sort1button;
    public Button sort2button;
    public Button ratingsbutton;
    public TextView[] game_chat_views;
    public int current_lobby_chat_view;
    public int current_game_chat_view;
    public String myLanguage;
    public Locale myPhoneLocale;
    public int windowtop, windowbottom;
    public boolean multiplayer_wait_for_name;
    public boolean new_game_view_shown;
    public boolean in_game_displayed;
    public boolean internal_back_pressed;
    /**
     * Starts true so the first call to onResume can be told apart from later resumes.
     */
    public boolean first_onResume = true;
    public int start_mode;
    public int userID;
    public int height, width;
    public boolean large_screen;
    public Dialog ratings_dialog;
    public boolean ratings_initialised;
    public LinearLayout ratings_layout;
    public AlertDialog login_failed0;
    public boolean some_variable;
    public int join_id;
    public boolean start_game_on_cancel;

    public Handler mMainHandler;
    private WhistView.WhistThread mWhistThread;
    private WhistView mWhistView;
    private SharedPreferences preferences;
    /**
     * Keeps the Bundle passed at creation so it can still be read after onCreate returns.
     */
    Bundle savedInstanceState;
    /**
     * Stays null until a wake lock is created, so any code that releases it must check for null
     * first.
     */
    PowerManager.WakeLock wakeLock = null;

    // state for displaying a single card
    public ImageView card_image_view;
    public Matrix flag_matrix;
    public int show_card;
    public Bitmap show_card_bitmap;
    public Canvas show_card_canvas;
    float show_card_height;
    float show_card_width;
    public int show_j;
    public int show_suit;

   
   
   // Need handler for callbacks to the UI thread from messages received from the server...
   Handler UIHandler = new Handler() 
   {
      // Runs on the UI thread. Each case number is a message sent from the network thread, and the
      // queued data it needs is read from mWhistThread.mMultiplayer.
      public void handleMessage(Message msg) 
      {
         switch(msg.what)
         {
            case 3: // logged on: show the lobby
               // This is read before ResetGameData() runs further down, so the boot notice below
               // still sees the value from the game that just ended.
               boolean gameEnded = mWhistThread.mPlayers.booted;
               
               if(logon_displayed)
               {
                  //close the logon_dialog
                  logon_dialog.cancel();
                  logon_displayed = false;
               }
               if(loading_displayed) 
               {
                  loading_dialog.cancel();
                  loading_displayed = false;
               }
               
               final LinearLayout.LayoutParams screen = 
                     new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.FILL_PARENT, 1);
               final WindowManager.LayoutParams fsw = new WindowManager.LayoutParams();
               
               // Containers 0 to 16 all get this padding. It pushes their content far outside the
               // visible area while the lobby is shown.
               for(int c=0; c<17; c++)
               {
                  // The padding is 6000 px left and 8000 px top, so nothing inside the container
                  // lands on screen.
                  container[c].setPadding(6000,8000,0,0);
               }
               
               if(mWhistView != null) { mWhistView.mMode = WhistThread.STATE_LOBBY; }

               // InitLobbyLayout builds the lobby only once, on first logon. Later logons reattach
               // the same lobby_layout.
               if(!lobby_displayed)
               {
                  if(lobby_initialised == false)
                  {
                     InitLobbyLayout();
                     lobby_initialised = true;
                  }
                  
                  if(!lobby_displayed)
                  {
                     mWhistView.layout.addView(lobby_layout);
                     lobby_displayed = true;
                     ratingsbutton.setEnabled(true);
                     playersbutton.setEnabled(true);
                     
                     
                     // Any wake lock already held is released before a new one is taken, so only
                     // one is ever held at a time.
                     if(wakeLock!=null && wakeLock.isHeld()) { ReleaseWakeLock(); }
                     AquireWakeLock();
                     mWhistView.setKeepScreenOn(true);

                     
                  }
               }
               
               ResetGameData();
               
               if(in_game_displayed)
               {
                  games_window.removeAllViews();
                  games_window.addView(gamesview);
                  in_game_displayed = false;
               }
               
               // The lobby chat has 50 TextViews with ids 400 to 449. This pass only touches lines
               // 0 and 1.
               for(int l=0; l<MAX_LOBBY_CHAT_MESSAGES; l++)
               {
                  TextView lines = (TextView)chatview.findViewById(l+400);
                  if(l==0)
                  {
                     float lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                     if(large_screen)
                     {
                        lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                     }
                     
                  }
                     
                  // When the player was booted, the notice goes in line 1. current_lobby_chat_view
                  // is then set to 2, so the next chat message lands below it.
                  if( (l==1) && gameEnded )
                  {
                     float lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE, getResources().getDisplayMetrics());
                     if(large_screen)
                     {
                        lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE_LARGE, getResources().getDisplayMetrics());
                     }
                     
                     
                     // The row height is the text size times 1.4. For example, a 24 px pad gives a
                     // 33 px line.
                     lines.setHeight( (int)(lines_pad*CHAT_FUDGE) );
                     
                     String  booted = "You were booted from the game for missing 3 turns.";
                     // Any language not listed here keeps the English text.
                     if(myLanguage.equals("fr"))
                     {
                        booted = "Vous avez \u00c3\u00a9t\u00c3\u00a9 d\u00c3\u00a9marr\u00c3\u00a9 \u00c3\u00a0 partir du jeu pour avoir manqu\u00c3\u00a9 3 tours.";
                     }
                     else if (myLanguage.equals("es"))
                     {
                        booted = "Usted fue arrancado desde el juego por falta de 3 vueltas.";
                     }
                     else if (myLanguage.equals("da"))
                     {
                        booted = "Du blev sparket af spillet for manglende 3 omgange.";
                     }
                     else if (myLanguage.equals("de"))
                     {
                        booted = "Sie wurden aus dem Spiel f\u00c3\u00bcr fehlende 3 Umdrehungen gebootet.";
                     }
                     else if (myLanguage.equals("it"))
                     {
                        booted = "Lei \u00c3\u00a8 stato avviato dal gioco per 3 giri mancanti.";
                     }
                     else if (myLanguage.equals("nl"))
                     {
                        booted = "Je werd opgestart uit het spel voor het missen van 3 slagen.";
                     }
                     else if (myLanguage.equals("ro"))
                     {
                        booted = "Ai fost pornit de la joc pentru lips\u00c4\u0192 3 ture.";
                     }
                     else if (myLanguage.equals("ko"))
                     {
                        booted = "\u00eb\u2039\u00b9\u00ec\u2039\u00a0\u00ec\ufffd\u20ac 3 \u00ea\u00b5\ufffd\u00eb\u0152\u20ac\u00eb\u00a1\u0153 \u00eb\u02c6\u201e\u00eb\ufffd\u00bd\u00ec\u2014\ufffd \u00eb\u0152\u20ac\u00ed\u2022\u0153 \u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\u2014\ufffd\u00ec\u201e\u0153 \u00eb\u00b6\u20ac\u00ed\u0152\u2026\u00eb\ufffd\u02dc\u00ec\u2014\u02c6\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.";
                     }
                     else if (myLanguage.equals("ru"))
                     {
                        booted = "\u00d0\u2019\u00d1\u2039 \u00d0\u00b1\u00d1\u2039\u00d0\u00bb\u00d0\u00b8 \u00d0\u00b7\u00d0\u00b0\u00d0\u00b3\u00d1\u20ac\u00d1\u0192\u00d0\u00b7\u00d0\u00b8\u00d0\u00bb\u00d0\u00b8\u00d1\ufffd\u00d1\u0152 \u00d1\ufffd \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00be\u00d0\u00b9 \u00d0\u00bf\u00d1\u20ac\u00d0\u00be\u00d0\u00bf\u00d0\u00b0\u00d0\u00b2\u00d1\u02c6\u00d0\u00b5\u00d0\u00b3\u00d0\u00be 3 \u00d0\u00be\u00d0\u00b1\u00d0\u00be\u00d1\u20ac\u00d0\u00be\u00d1\u201a\u00d0\u00b0.";
                     }
                     else if (myLanguage.equals("pl"))
                     {
                        booted = "Mia\u00c5\u201ae\u00c5\u203a wystartujesz z gry dla brakuj\u00c4\u2026cych 3 obroty.";
                     }
                     
                     lines.setText(booted);
                     lines.setTextColor(0xffff0000);
                     current_lobby_chat_view = 2;
                  }
               }

               //find the two size determining layouts and set their minimum height
               LinearLayout box101 = (LinearLayout) lobby_layout.findViewById(101);
               int minh = box101.getHeight();
               box101.setMinimumHeight(minh);
               LinearLayout box102 = (LinearLayout) lobby_layout.findViewById(102);
               minh = box102.getHeight();
               box102.setMinimumHeight(minh);
               
               ratingsbutton.setEnabled(true);
               playersbutton.setEnabled(true);
               RenewLobbyDialog();
               InitGamesViews();
               EndisJoinCreate(true);
               break;
               
            case 5: // apply queued lobby updates from the server
               
               // This returns without clearing the queues. Anything received before the lobby is
               // shown stays queued until a later message 5.
               if(!lobby_displayed || mWhistThread == null || mWhistThread.mMultiplayer == null) return;
               
               // Cleanup pass. Each listed game id is removed from the lobby. If the player is
               // waiting for it or sitting in it, they are also taken out.
               for(int k=0; k<mWhistThread.mMultiplayer.num_cleanup_games; k++)
               {
                  boolean kill = false;
                  
                  if( mWhistThread.mMultiplayer.waiting_to_join_game )
                  {
                     if(mWhistThread.mMultiplayer.game_id == mWhistThread.mMultiplayer.cleanup_games_id[k])
                     {
                        kill = true;
                     }
                  }
                  if( mWhistThread.mMultiplayer.in_game)
                  {
                     if(mWhistThread.mMultiplayer.game_id == mWhistThread.mMultiplayer.cleanup_games_id[k])
                     {
                        kill = true;
                        
                     }
                  }
                  
                  // While waiting to join, a removed game sends a leave and shows the "game gone"
                  // dialog.
                  if( kill && mWhistThread.mMultiplayer.waiting_to_join_game )
                  {
                     mWhistThread.mMultiplayer.leave_mid_game = false;
                     mWhistThread.mMultiplayer.send_leave_message = true;
                  
                     if(wait_join_displayed)
                     {
                        wait_join_dialog.cancel();
                        wait_join_displayed = false;
                     }
                     if(!join_failed3_displayed) 
                     {
                        join_failed3.show();
                        join_failed3_displayed = true;
                     }
                  }

                  // When the player's own game is removed mid-lobby, the leave is sent and the
                  // thread goes back, with the loading dialog shown until the server replies.
                  if( kill && mWhistThread.mMultiplayer.in_game )
                  {
                     if(in_game_displayed)
                     {
                        startAIbutton.setEnabled(false);
                        
                        // This finds this user's seat, drops it from real_players, and shifts
                        // later names and ids down one place. The list stays packed from index 0.
                        int p=0;
                        while(p < mWhistThread.mMultiplayer.real_players)
                        {
                           if(mWhistThread.mMultiplayer.player_ids[p] == mWhistThread.userID) { break; }
                           p++;
                        }
                        
                        if(p<mWhistThread.mMultiplayer.real_players)
                        {
                           mWhistThread.mMultiplayer.real_players--;
                        }
                        
                        while(p<mWhistThread.mMultiplayer.real_players)
                        {
                           mWhistThread.mMultiplayer.player_names[p] = mWhistThread.mMultiplayer.player_names[p+1];
                           mWhistThread.mMultiplayer.player_ids[p] = mWhistThread.mMultiplayer.player_ids[p+1];
                           p++;
                        }
                        
                        UpdateIngamePlayers();
                        
                     }
                     
                     mWhistThread.mMultiplayer.leave_mid_game = false;
                     mWhistThread.mMultiplayer.send_leave_message = true;
                  
                     mWhistThread.back_pressed = true;
                     
                     loading_dialog.show();
                     loading_displayed = true;
                  }
                  
                  // waiting_games holds indexes into the games_* arrays, and waiting_games_id
                  // holds the matching game ids. The Remove* helpers take the id.
                  for(int item=0; item<num_waiting; item++)
                  {
                     if(mWhistThread.mMultiplayer.games_gameid[waiting_games[item]] == mWhistThread.mMultiplayer.cleanup_games_id[k])
                     {
                        int rgid = waiting_games_id[item];
                        if(RemoveFromWaiting(rgid)) { RemoveFromList(rgid); }
                     }
                  }
                  
                  for(int item=0; item<num_joinable; item++)
                  {
                     if(mWhistThread.mMultiplayer.games_gameid[joinable_games[item]] == mWhistThread.mMultiplayer.cleanup_games_id[k])
                     {
                        int rgid = joinable_games_id[item];
                        if(RemoveFromJoinable(rgid)) { RemoveFromList(rgid); }
                     }
                  }
                  
                  for(int item=0; item<num_full; item++)
                  {
                     if(mWhistThread.mMultiplayer.games_gameid[full_games[item]] == mWhistThread.mMultiplayer.cleanup_games_id[k])
                     {
                        int rgid = full_games_id[item];
                        if(RemoveFromFull(rgid)) { RemoveFromList(rgid); }
                     }
                  }
               }
               
               // A new game first removes any lobby entry with the same game number, so a repeated
               // add replaces the entry rather than duplicating it.
               for(int ng=0; ng<mWhistThread.mMultiplayer.num_games_to_add; ng++)
               {  
                  for(int item=0; item<num_waiting; item++)
                  {
                     if(mWhistThread.mMultiplayer.games_num[waiting_games[item]] == mWhistThread.mMultiplayer.gamenums_to_add[ng])
                     {
                        int rgid = waiting_games_id[item];
                        if(RemoveFromWaiting(rgid)) { RemoveFromList(rgid); }
                     }
                  }
                  
                  for(int item=0; item<num_joinable; item++)
                  {
                     if(mWhistThread.mMultiplayer.games_num[joinable_games[item]] == mWhistThread.mMultiplayer.gamenums_to_add[ng])
                     {
                        int rgid = joinable_games_id[item];
                        if(RemoveFromJoinable(rgid)) { RemoveFromList(rgid); }
                     }
                  }
                  for(int item=0; item<num_full; item++)
                  {
                     if(mWhistThread.mMultiplayer.games_num[full_games[item]] == mWhistThread.mMultiplayer.gamenums_to_add[ng])
                     {
                        int rgid = full_games_id[item];
                        if(RemoveFromFull(rgid)) { RemoveFromList(rgid); }
                     }
                  }
                  
                  // The new game is appended at slot num_games of every games_* array, with only
                  // its creator seated. That is why realplayers is set to 1.
                  mWhistThread.mMultiplayer.games_gamename[mWhistThread.mMultiplayer.num_games] = mWhistThread.mMultiplayer.gamenames_to_add[ng];
                  mWhistThread.mMultiplayer.games_password[mWhistThread.mMultiplayer.num_games] = mWhistThread.mMultiplayer.passwords_to_add[ng];
                  mWhistThread.mMultiplayer.games_names[mWhistThread.mMultiplayer.num_games][0] = mWhistThread.mMultiplayer.name1s_to_add[ng];
                  mWhistThread.mMultiplayer.games_ids[mWhistThread.mMultiplayer.num_games][0] = mWhistThread.mMultiplayer.id1s_to_add[ng];
                  mWhistThread.mMultiplayer.games_numplayers[mWhistThread.mMultiplayer.num_games] = mWhistThread.mMultiplayer.numplayers_to_add[ng];
                  mWhistThread.mMultiplayer.games_realplayers[mWhistThread.mMultiplayer.num_games] = 1;
                  mWhistThread.mMultiplayer.games_hand[mWhistThread.mMultiplayer.num_games] = mWhistThread.mMultiplayer.gamehands_to_add[ng];
                  mWhistThread.mMultiplayer.games_numhands[mWhistThread.mMultiplayer.num_games] = mWhistThread.mMultiplayer.gamenumhands_to_add[ng];
                  mWhistThread.mMultiplayer.games_gametype[mWhistThread.mMultiplayer.num_games] = mWhistThread.mMultiplayer.gametypes_to_add[ng];
                  mWhistThread.mMultiplayer.games_private[mWhistThread.mMultiplayer.num_games] = mWhistThread.mMultiplayer.publicprivates_to_add[ng];
                  mWhistThread.mMultiplayer.games_num[mWhistThread.mMultiplayer.num_games] = mWhistThread.mMultiplayer.gamenums_to_add[ng];
                  mWhistThread.mMultiplayer.games_gameid[mWhistThread.mMultiplayer.num_games] = mWhistThread.mMultiplayer.gameids_to_add[ng];
                  
                  // Lobby rows hold two games each, with row ids starting at 700. For example, the
                  // fifth waiting game (num_waiting 4) goes in row 702.
                  LinearLayout reallinearlayout = (LinearLayout) gamesview.findViewById(700+num_waiting/2);
                  LinearLayout vertlinearlayout = game_views[mWhistThread.mMultiplayer.num_games];
                  
                  // Join buttons have ids 1200 plus the game's slot index.
                  Button joinbutton = (Button) vertlinearlayout.findViewById(1200+mWhistThread.mMultiplayer.num_games);
                  joinbutton.setEnabled(true);
                  
                  InitGameView(vertlinearlayout, mWhistThread.mMultiplayer.num_games);
                  
                  // The colour shows the game's state. Yellow means waiting, orange means joinable
                  // (in progress), and red means full.
                  vertlinearlayout.setBackgroundColor(WAITING_COLOUR);
                  
                  reallinearlayout.addView(vertlinearlayout);
                  
                  // Both waiting arrays are written before the counters are bumped, so num_waiting
                  // still points at the free slot.
                  waiting_games[num_waiting] = mWhistThread.mMultiplayer.num_games;
                  waiting_games_id[num_waiting] = mWhistThread.mMultiplayer.gameids_to_add[ng];
                  
                  mWhistThread.mMultiplayer.num_games++;
                  num_waiting++;
                  
                  SetGamesTexts();

                  if(!mWhistThread.mMultiplayer.in_game) { EndisJoinCreate(true); }
               }
               
               for(int nj=0; nj<mWhistThread.mMultiplayer.num_joins_to_add; nj++)
               {
                  // Only join results 1 and 4 seat a player. Any other result is skipped.
                  if(mWhistThread.mMultiplayer.join_results_to_add[nj] == 1 ||
                     mWhistThread.mMultiplayer.join_results_to_add[nj] == 4 )
                  {
                     int gid = mWhistThread.mMultiplayer.join_game_ids_to_add[nj];
                     // The server's player number starts at 1, and the seat arrays start at 0.
                     int pnum = mWhistThread.mMultiplayer.join_playernums_to_add[nj] - 1;
                     int g=0;
                     while( g<mWhistThread.mMultiplayer.num_games )
                     {
                        if(mWhistThread.mMultiplayer.games_gameid[g] == gid) { break; }
                        g++;                        
                     }
                        
                     if(g<mWhistThread.mMultiplayer.num_games)
                     {
                        boolean online = false;
                        int r=0;
                        // If this id is already among the seated players, the repeated join
                        // message is ignored and the player count does not grow twice.
                        while(r<mWhistThread.mMultiplayer.games_realplayers[g])
                        {
                           if(mWhistThread.mMultiplayer.games_ids[g][r] == mWhistThread.mMultiplayer.join_ids_to_add[nj])
                           {
                              online = true;
                              break;
                           }
                           r++;
                        }
                           
                        if(!online)
                        {
                           String nm = Multiplayer.stringat(mWhistThread.mMultiplayer.join_names_to_add[nj], 0);
                           mWhistThread.mMultiplayer.games_names[g][pnum] = Multiplayer.stringcopy(mWhistThread.mMultiplayer.join_names_to_add[nj], 0);
                           mWhistThread.mMultiplayer.games_ids[g][pnum] = mWhistThread.mMultiplayer.join_ids_to_add[nj];
                           mWhistThread.mMultiplayer.games_realplayers[g]++;
                           
                           // Seat name views have ids 2000 plus 100 per seat. For example, seat 2
                           // is 2200.
                           TextView team = (TextView)game_views[g].findViewById((pnum*100)+2000);
                           team.setText(nm);

                           // Filling the last seat moves the game from waiting or joinable to the
                           // full list. Its join button is disabled there.
                           if(pnum == mWhistThread.mMultiplayer.games_numplayers[g]-1)
                           {
                              boolean game_removed;
                              game_removed =  RemoveFromWaiting(gid);
                              if(!game_removed) { game_removed = RemoveFromJoinable(gid); };
                              
                              if(game_removed)
                              {
                                 full_games[num_full] = g;
                                 full_games_id[num_full] = gid;
                                 
                                 // Full games also sit two per row.
                                 LinearLayout reallinearlayout = full_views[num_full/2];
                                 // The view is detached from its current row first, because a view
                                 // can have only one parent.
                                 LinearLayout vertlinearlayout = (LinearLayout) game_views[g].getParent();
                                 if(vertlinearlayout != null) { vertlinearlayout.removeView(game_views[g]); }
                                 reallinearlayout.addView(game_views[g]);
                                 
                                 game_views[g].setBackgroundColor(FULL_COLOUR);
                                 
                                 Button joinbutton = (Button) game_views[g].findViewById(1200+g);
                                 joinbutton.setEnabled(false);
                                 
                                 num_full++;
                              }

                              SetGamesTexts();
                              
                           }
                        }
                     }
                  }
                  
                  if(!mWhistThread.mMultiplayer.in_game) { EndisJoinCreate(true); }
               }
               
               for(int nr=0; nr<mWhistThread.mMultiplayer.num_removes_to_add; nr++)
               {
                  // remove_from holds a game number, not a game id.
                  int numtofind = mWhistThread.mMultiplayer.remove_from[nr];
                  
                  int g=0;
                  while( g<mWhistThread.mMultiplayer.num_games )
                  {
                     if(mWhistThread.mMultiplayer.games_num[g] == numtofind ) { break; }
                     g++;                        
                  }
                     
                  if(g<mWhistThread.mMultiplayer.num_games)
                  {
                     int r=0;
                     while(r<mWhistThread.mMultiplayer.games_realplayers[g])
                     {
                        if(mWhistThread.mMultiplayer.games_ids[g][r] == mWhistThread.mMultiplayer.remove_ids[nr]) { break; }
                        r++;
                     }
                     
                     // The leaving player's entry is dropped and later seats shift left. This
                     // keeps games_names and games_ids packed to games_realplayers.
                     if(r < mWhistThread.mMultiplayer.games_realplayers[g])
                     {
                        mWhistThread.mMultiplayer.games_realplayers[g]--;
                        while(r<mWhistThread.mMultiplayer.games_realplayers[g])
                        {
                           mWhistThread.mMultiplayer.games_names[g][r] =       mWhistThread.mMultiplayer.games_names[g][r+1];
                           mWhistThread.mMultiplayer.games_ids[g][r] = mWhistThread.mMultiplayer.games_ids[g][r+1];
                           r++;
                        }

                        int greq = mWhistThread.mMultiplayer.games_gameid[g];                        
                        
                        // When the last player leaves, the game is deleted from every list.
                        if( mWhistThread.mMultiplayer.games_realplayers[g]==0 ) 
                        {
                           RemoveFromWaiting(greq);
                           RemoveFromJoinable(greq);
                           RemoveFromFull(greq);
                           RemoveFromList(greq);
                           SetGamesTexts();
                        }
                        else
                        {
                           LinearLayout reallinearlayout = game_views[g];
                           
                           InitGameView(reallinearlayout, g);
                           
                           // Only a game that was full moves back, because losing a player frees a
                           // seat. Games already in waiting or joinable stay where they are.
                           boolean game_removed = RemoveFromFull(greq); 
                           
                           if( game_removed )
                           {
                              // hand 0 means the game has not started, so it returns to waiting.
                              // Otherwise it becomes joinable.
                              if(mWhistThread.mMultiplayer.games_hand[g] == 0)
                              {
                                 waiting_games[num_waiting] = g;
                                 waiting_games_id[num_waiting] = greq; 
                                 
                                 LinearLayout vertlinearlayout = waiting_views[num_waiting/2];
                                 vertlinearlayout.addView(reallinearlayout);
                                 
                                 Button joinbutton = (Button) game_views[g].findViewById(1200+g);
                                 joinbutton.setEnabled(true);
                                 
                                 reallinearlayout.setBackgroundColor(WAITING_COLOUR);
                                 
                                 num_waiting++;
                                 
                                 SetGamesTexts();
                              }
                              else
                              {
                                 joinable_games[num_joinable] = g;
                                 joinable_games_id[num_joinable] = greq;
                                 
                                 LinearLayout vertlinearlayout = joinable_views[num_joinable/2];
                                 vertlinearlayout.addView(reallinearlayout);
                                 
                                 Button joinbutton = (Button) game_views[g].findViewById(1200+g);
                                 // A started game can be joined only while hands remain. Once hand
                                 // reaches numhands, the button stays disabled.
                                 if(mWhistThread.mMultiplayer.games_hand[g] < mWhistThread.mMultiplayer.games_numhands[g])
                                 {
                                    joinbutton.setEnabled(true);
                                 }
                                 else
                                 {
                                    joinbutton.setEnabled(false);
                                 }
                                 reallinearlayout.setBackgroundColor(JOINABLE_COLOUR);
                                 
                                 num_joinable++;
                                 
                                 SetGamesTexts();
                              }
                           }
                        }
                     }
                  }
                  if(!mWhistThread.mMultiplayer.in_game) { EndisJoinCreate(true); }
               }
               
               for(int up=0; up<mWhistThread.mMultiplayer.num_updates_to_add; up++)
               {
                  int g=0;
                  while( g<mWhistThread.mMultiplayer.num_games )
                  {
                     if(mWhistThread.mMultiplayer.games_gameid[g] == mWhistThread.mMultiplayer.update_game_id_to_add[up]) { break; }
                     g++;                        
                  }
                         
                  if(g<mWhistThread.mMultiplayer.num_games)
                  {
                     int greq = mWhistThread.mMultiplayer.games_gameid[g];
                     
                     // Only a game still at hand 0 can be in the waiting list. A progress update
                     // on it moves it to joinable.
                     boolean game_removed = false; 
                     if(mWhistThread.mMultiplayer.games_hand[g] == 0)
                     {
                        game_removed = RemoveFromWaiting(greq);
                     }
                     
                     mWhistThread.mMultiplayer.games_hand[g] = mWhistThread.mMultiplayer.update_hand_to_add[up];
                     // A value of 0 for the number of hands means it is unchanged, so the stored
                     // count is kept.
                     if(mWhistThread.mMultiplayer.update_num_hands_to_add[up] != 0)
                     {
                        mWhistThread.mMultiplayer.games_numhands[g] = mWhistThread.mMultiplayer.update_num_hands_to_add[up];
                     }
                     
                     LinearLayout reallinearlayout = game_views[g];
                     
                     InitGameView(reallinearlayout, g);
                     
                     if( game_removed )
                     {
                        joinable_games[num_joinable] = g;
                        joinable_games_id[num_joinable] = greq;
                        
                        LinearLayout vertlinearlayout = joinable_views[num_joinable/2];
                        vertlinearlayout.addView(reallinearlayout);
                        
                        reallinearlayout.setBackgroundColor(JOINABLE_COLOUR);
                        
                        num_joinable++;
                        
                        SetGamesTexts();
                     }
                  }
               }
               
               // The chat TextViews form a ring of 50 lines. current_lobby_chat_view is the next
               // line to overwrite.
               for(int nm=0; nm<mWhistThread.mMultiplayer.num_messages_to_add; nm++)
               {
                  TextView lines = (TextView)chatview.findViewById(current_lobby_chat_view+400);
                  lines.setText(mWhistThread.mMultiplayer.messages_to_add[nm]);
                  float lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE, getResources().getDisplayMetrics());
                  if(large_screen)
                  {
                     lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE_LARGE, getResources().getDisplayMetrics());
                  }
                  
                  // The height is the per-line height times the number of wrapped lines. For
                  // example, 12 dp at density 2 gives 24 px, times 1.4 is 33 px, so 3 lines give
                  // 99 px.
                  int lines_height = (int)(lines_pad*CHAT_FUDGE) * lines.getLineCount();
                  
                  lines.setHeight( lines_height );
                  lines.setTextColor(mWhistThread.mMultiplayer.message_colour[nm]);
                  
                  LinearLayout chat_area = (LinearLayout)chatview.findViewById(100);
                  // After the first wrap, the reused line is removed and added again. This moves
                  // it to the bottom, so the oldest line is always at the top.
                  if(lobby_chat_looping)
                  {
                     chat_area.removeView(lines);
                     chat_area.addView(lines);
                  }
                  
                  //scrollview to bottom
                  ScrollView sv = (ScrollView)lobby_layout.findViewById(103);
                  // The scroll is posted so that it runs after the new height has been laid out.
                  // Scrolling at once would stop short of the new line.
                  sv.post(
                        new Runnable() 
                        {
                           public void run()
                           {
                              ScrollView sv = (ScrollView)lobby_layout.findViewById(103);
                              sv.fullScroll(ScrollView.FOCUS_DOWN);
                           }
                        });
                  

                  current_lobby_chat_view++;
                  // Once the index wraps to 0 it stays in looping mode for the rest of the
                  // session.
                  if(current_lobby_chat_view >= MAX_LOBBY_CHAT_MESSAGES)
                  {
                     current_lobby_chat_view = 0;
                     lobby_chat_looping = true;
                  }
               }
               
               // All queues are cleared only after every pass has run. Items are applied exactly
               // once, and new ones must not be queued during this handler.
               mWhistThread.mMultiplayer.num_games_to_add = 0;
               mWhistThread.mMultiplayer.num_updates_to_add = 0;
               mWhistThread.mMultiplayer.num_joins_to_add = 0;
               mWhistThread.mMultiplayer.num_removes_to_add = 0;
               mWhistThread.mMultiplayer.num_messages_to_add = 0;
               mWhistThread.mMultiplayer.num_cleanup_games = 0;
               
               break;
               
            case 14: // game starts: leave the lobby
               if(lobby_displayed)
               {
                  mWhistView.layout.removeView(lobby_layout);
                  lobby_displayed = false;
               }
               
               mWhistThread.mid_game_start = false;
               
               // Any held wake lock is released before a new one is taken, so only one is held
               // during play.
               if(wakeLock!=null && wakeLock.isHeld()) { ReleaseWakeLock(); }
               AquireWakeLock();
               
               // The game thread waits on this flag and starts the game once the lobby is gone.
               mWhistThread.start = true; 
               break;
            case 15:
               // The *_displayed flags stop the same dialog from being shown twice when the server
               // repeats a message.
               if(!join_failed1_displayed) 
               {
                  join_failed1_displayed = true;
                  join_failed1.show();
               }
               ResetGameData();
               break;
            case 6:
               if(!join_failed2_displayed) 
               {
                  join_failed2.show();
                  join_failed2_displayed = true;
               }
               ResetGameData();
               if(wait_join_displayed) 
               { 
                  wait_join_dialog.cancel();
                  wait_join_displayed = false;
               }
               break;
            
            case 22:
               if(!server_full_displayed) 
               {
                  server_full.show();
                  server_full_displayed = true;
               }
               break;
               
            case 7: // the game asked to join has gone
               // The game id asked for is removed from all three lists, whichever one holds it.
               RemoveFromWaiting(mWhistThread.mMultiplayer.send_join_id); 
               RemoveFromJoinable(mWhistThread.mMultiplayer.send_join_id); 
               RemoveFromFull(mWhistThread.mMultiplayer.send_join_id); 
               RemoveFromList(mWhistThread.mMultiplayer.send_join_id);
               SetGamesTexts();
               if(!join_failed3_displayed) 
               {
                  join_failed3.show();
                  join_failed3_displayed = true;
               }
               ResetGameData();
               if(wait_join_displayed) 
               { 
                  wait_join_dialog.cancel();
                  wait_join_displayed = false;
               }
               break;
            case 19:
               mWhistThread.mMultiplayer.leave_mid_game = false;
               mWhistThread.mMultiplayer.send_leave_message = true;
               if(wait_join_displayed) 
               { 
                  wait_join_dialog.cancel();
                  wait_join_displayed = false;
               }
               if(!join_failed3_displayed)
               {
                  join_failed3.show();
                  join_failed3_displayed = true;
               }
               break;   
            case 8:
               if(!lobby_displayed) return;
               
               RenewLobbyDialog();
               break;
               
            case 9: // joined a game: show the in-game panel
               // Entering a game twice is blocked. A repeated join reply while already in a game
               // changes nothing.
               if(!lobby_displayed || mWhistThread.mMultiplayer.in_game) return;
               
               ratingsbutton.setEnabled(false);
               playersbutton.setEnabled(false);
               mWhistThread.mMultiplayer.in_game = true;
               mWhistThread.resume_game = false;
               // The games list is swapped for the in-game panel. Logon (case 3) swaps it back
               // when in_game_displayed is set.
               games_window.removeAllViews();
               InitIngameView();
               games_window.addView(in_game_view);
               in_game_displayed = true;
               // Start stays disabled until case 13 reports at least two players and this user in
               // seat 0.
               startAIbutton.setEnabled(false);
               break;
               
            case 18: // open the lobby chat dialog with the keyboard
               lobbychatdialog.show();
               messview = (EditText)lobbychatdialog.getWindow().findViewById(201);
               messview.setText("");
               messview.requestFocus();
               InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
               // SHOW_FORCED opens the keyboard even though focus was requested in code rather
               // than by a touch.
               imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
               break;
            case 11: // new game chat lines
               
               if(!lobby_displayed) return;
               
               if(mWhistThread == null || mWhistThread.mMultiplayer == null) return;
               
               // Game chat uses the same 50-line ring as the lobby, with its own index and looping
               // flag.
               for(int nm=0; nm<mWhistThread.mMultiplayer.num_game_chat_to_add; nm++)
               {
                  TextView lines = (TextView)gamechatview.findViewById(current_game_chat_view+400);
                  lines.setText(mWhistThread.mMultiplayer.game_chat_to_add[nm]);
                  float lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE, getResources().getDisplayMetrics());
                  if(large_screen)
                  {
                     lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE_LARGE, getResources().getDisplayMetrics());
                  }
                  
                  int lines_height = (int)(lines_pad*CHAT_FUDGE) * lines.getLineCount();
                  
                  lines.setHeight( lines_height );
                  lines.setTextColor(mWhistThread.mMultiplayer.game_chat_colour[nm]);

                  LinearLayout chat_area = (LinearLayout)gamechatview.findViewById(100);
                  if(game_chat_looping)
                  {
                     chat_area.removeView(lines);
                     chat_area.addView(lines);
                  }
                  
                  //scrollview to bottom
                  ScrollView sv = (ScrollView)lobby_layout.findViewById(103);
                  sv.post(
                        new Runnable() 
                        {
                           public void run()
                           {
                              ScrollView sv = (ScrollView)lobby_layout.findViewById(103);
                              sv.fullScroll(ScrollView.FOCUS_DOWN);
                           }
                        });

                  current_game_chat_view++;
                  if(current_game_chat_view >= MAX_LOBBY_CHAT_MESSAGES)
                  {
                     current_game_chat_view = 0;
                     game_chat_looping = true;
                  }
               }
               
               mWhistThread.mMultiplayer.num_game_chat_to_add = 0;
               
               break;
            case 12: // connection lost
               connection_failed.show();
               if(wakeLock!=null && wakeLock.isHeld()) { ReleaseWakeLock(); }
               
               if(loading_displayed) 
               {
                  loading_dialog.cancel();
                  loading_displayed = false;
               }
               if(logon_displayed) 
               {
                  logon_dialog.cancel();
                  logon_displayed = false;
               }
               
               // The ratings dialog is closed on disconnect, and ratings_displayed is cleared so
               // case 20 stops filling it.
               if(mWhistThread.mMultiplayer.ratings_displayed)
               {
                  ratings_dialog.cancel();
                  mWhistThread.mMultiplayer.ratings_displayed = false;
               }
               break;
            case 33:
               // The flag is set even when the menu is already open. Whatever closes the menu must
               // clear it.
               if(!menu_displayed) { menu_dialog.show(); }
               menu_displayed = true; 
               break;
            case 2:
               if(logon_displayed)
               {
                  //close the logon_dialog
                  logon_dialog.cancel();
                  logon_displayed = false;
               }
               if(loading_displayed) 
               {
                  loading_dialog.cancel();
                  loading_displayed = false;
               }
               if(!join_failed2_displayed) 
               {
                  join_failed2.show();
                  join_failed2_displayed = true;
               }
               break;
            case 1:
               if(logon_displayed)
               {
                  //close the logon_dialog
                  logon_dialog.cancel();
                  logon_displayed = false;
               }
               if(loading_displayed) 
               {
                  loading_dialog.cancel();
                  loading_displayed = false;
               }
               if(!login_failed1_displayed) 
               {
                  login_failed1.show();
                  login_failed1_displayed = true;
               }
               break;
            case 0: 
               if(logon_displayed)
               {
                  //close the logon_dialog
                  logon_dialog.cancel();
                  logon_displayed = false;
               }
               if(loading_displayed) 
               {
                  loading_dialog.cancel();
                  loading_displayed = false;
               }
               login_failed0.show();
               break;
            case 21: // leave the running game
               // Containers 0 to 11 are pushed off screen while leaving the game.
               for(int a=0; a<12; a++)
               {
                  container[a].setPadding(6000,8000,0,0);
               }
               
               // leave_mid_game marks this leave as quitting a running game, unlike the lobby
               // leaves above, which set it to false.
               mWhistThread.mMultiplayer.leave_mid_game = true;
               mWhistThread.mMultiplayer.send_leave_message = true;

               loading_dialog.show();
 
               loading_displayed = true;
               
               break;

               
            case 20: // fill the ratings table

               // Ratings that arrive after the dialog is closed are ignored.
               if(!mWhistThread.mMultiplayer.ratings_displayed) {return;}
               
               float ratings_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
               if(large_screen)
               {
                  ratings_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
               }
               

               // The row height is 1.4 times the 12 or 24 dp text size, matching the chat lines.
               ratings_pad *= 1.4f;
               
               // All three column headers are reset to orange, then the one for the active sort is
               // shown in yellow.
               TextView rytv1 = (TextView) ratings_layout.findViewById(100);
               rytv1.setTextColor(CATEGORY_COLOUR);
               TextView rytv2 = (TextView) ratings_layout.findViewById(101);
               rytv2.setTextColor(CATEGORY_COLOUR);
               TextView rytv3 = (TextView) ratings_layout.findViewById(102);
               rytv3.setTextColor(CATEGORY_COLOUR);
               
               if(mWhistThread.mMultiplayer.sort_by == Multiplayer.SORT_BY_RATING)
               {
                  rytv1 = (TextView) ratings_layout.findViewById(100);
                  rytv1.setTextColor(CATEGORY_HIGHLIGHT);
               }
               if(mWhistThread.mMultiplayer.sort_by == Multiplayer.SORT_BY_AVERAGE)
               {
                  rytv1 = (TextView) ratings_layout.findViewById(101);
                  rytv1.setTextColor(CATEGORY_HIGHLIGHT);
               }
               if(mWhistThread.mMultiplayer.sort_by == Multiplayer.SORT_BY_HANDS)
               {
                  rytv1 = (TextView) ratings_layout.findViewById(102);
                  rytv1.setTextColor(CATEGORY_HIGHLIGHT);
               }
               
               // The rank only changes when the sorted value differs from the row before, so ties
               // share a rank. For example, ratings 1500, 1500 and 1400 give ranks 1, 1 and 3.
               int pos=1;
               for(int r=0; r<mWhistThread.mMultiplayer.num_ratings; r++)
               {
                  if(mWhistThread.mMultiplayer.sort_by == Multiplayer.SORT_BY_RATING && r>0)
                  {
                     if(mWhistThread.mMultiplayer.ratings_rating[r] != mWhistThread.mMultiplayer.ratings_rating[r-1]) { pos = r+1; }
                  }
                  if(mWhistThread.mMultiplayer.sort_by == Multiplayer.SORT_BY_AVERAGE && r>0)
                  {
                     if(mWhistThread.mMultiplayer.ratings_average[r] != mWhistThread.mMultiplayer.ratings_average[r-1]) { pos = r+1; }
                  }
                  if(mWhistThread.mMultiplayer.sort_by == Multiplayer.SORT_BY_HANDS && r>0)
                  {
                     if(mWhistThread.mMultiplayer.ratings_hands[r] != mWhistThread.mMultiplayer.ratings_hands[r-1]) { pos = r+1; }
                  }
                  
                  int tcolour = TEXT_COLOUR;
                  // This user's own row is highlighted in yellow, and every other row is grey.
                  if(mWhistThread.mMultiplayer.ratings_id[r] == mWhistThread.userID) { tcolour = 0xffffff00; }
                  
                  // Each column has its own id range plus the row number: 1000000 rank, 2000000
                  // flag, 3000000 name, 4000000 hands, 5000000 rating, 6000000 average.
                  TextView rytv = (TextView) listview.findViewById(1000000+r);
                  rytv.setText( Integer.toString(pos) );
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );
                  
                  rytv = (TextView) listview.findViewById(3000000+r);
                  rytv.setText(mWhistThread.mMultiplayer.ratings_name[r]);
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );

                  rytv = (TextView) listview.findViewById(4000000+r);
                  rytv.setText(Integer.toString(mWhistThread.mMultiplayer.ratings_hands[r]));
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );

                  rytv = (TextView) listview.findViewById(5000000+r);
                  rytv.setText(Integer.toString(mWhistThread.mMultiplayer.ratings_rating[r]));
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );

                  rytv = (TextView) listview.findViewById(6000000+r);
                  // An average is shown only from 50 hands. Positive values get an explicit plus
                  // sign, while zero and negative values print as formatted.
                  if(mWhistThread.mMultiplayer.ratings_hands[r]<50)
                  {
                     rytv.setText("N/A");
                  }
                  else if(mWhistThread.mMultiplayer.ratings_average[r]>0)
                  {
                     rytv.setText("+" + String.format("%1.3f",mWhistThread.mMultiplayer.ratings_average[r]));
                  }
                  else
                  {
                     rytv.setText(String.format("%1.3f",mWhistThread.mMultiplayer.ratings_average[r]));
                  }
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );

                  ImageView rgv = (ImageView) listview.findViewById(2000000+r);
                 String temptext = "";
                  int country=0;
                  // Each country code is its first two characters packed as an int, first
                  // character in the high byte. For example, "AB" is 65*256 + 66 = 16706. This is
                  // compared with the packed value from the server.
                  for(country=0; country<47; country++)
                  {
                     temptext = mWhistThread.mCards.flag_countries[country];
                     int ucountry = (int)temptext.charAt(0);
                     ucountry = (ucountry<<8) + (int)temptext.charAt(1);
                     
                     if(mWhistThread.mMultiplayer.ratings_country[r] == ucountry) { break; }
                  }
                  
                  // If no flag matches, index 5 is used.
                  if(country == 47) country = 5;
                  
                  rgv.setImageBitmap(mWhistThread.mCards.flag_bitmaps[country]);
                  
                  // The flag is half the row height and scaled to fit inside it.
                  int bheight = (int)(ratings_pad/2);
                  rgv.setMaxHeight( bheight );
                  rgv.setMinimumHeight( bheight );
                  rgv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                  
               }
               
               // The list has 500 fixed rows. Rows past num_ratings are collapsed to height 0 and
               // lose their flag, so a shorter result hides the rows left from a longer one.
               for(int r=mWhistThread.mMultiplayer.num_ratings; r<500; r++)
               {
                  TextView rytv = (TextView) listview.findViewById(1000000+r);
                  rytv.setHeight(0);
                  rytv = (TextView) listview.findViewById(3000000+r);
                  rytv.setHeight(0);
                  rytv = (TextView) listview.findViewById(4000000+r);
                  rytv.setHeight(0);
                  rytv = (TextView) listview.findViewById(5000000+r);
                  rytv.setHeight(0);
                  rytv = (TextView) listview.findViewById(6000000+r);
                  rytv.setHeight(0);

                  ImageView rgv = (ImageView) listview.findViewById(2000000+r);
                  rgv.setImageBitmap(null);
                  
               }

               // The user's own summary row is hidden only when sorting by average with fewer than
               // 50 hands, because no average position exists then.
               if(mWhistThread.mMultiplayer.sort_by !=Multiplayer.SORT_BY_AVERAGE || mWhistThread.mMultiplayer.ratings_h>=50)
               {
                  // ratings_position starts at 0, and the displayed rank starts at 1.
                  pos = mWhistThread.mMultiplayer.ratings_position + 1;
                  
                  int tcolour = 0xffffff00;
                  
                  TextView rytv = (TextView) ratings_layout.findViewById(1000);
                  rytv.setText( Integer.toString(pos) );
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );
                  
                  rytv = (TextView) ratings_layout.findViewById(3000);
                  rytv.setText(mWhistThread.playername);
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );

                  rytv = (TextView) ratings_layout.findViewById(4000);
                  rytv.setText(Integer.toString(mWhistThread.mMultiplayer.ratings_h));
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );

                  rytv = (TextView) ratings_layout.findViewById(5000);
                  rytv.setText(Integer.toString(mWhistThread.mMultiplayer.ratings_r));
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );

                  rytv = (TextView) ratings_layout.findViewById(6000);
                  if(mWhistThread.mMultiplayer.ratings_h<50)
                  {
                     rytv.setText("N/A");
                  }
                  else if(mWhistThread.mMultiplayer.ratings_a>0)
                  {
                     rytv.setText("+" + String.format("%1.3f",mWhistThread.mMultiplayer.ratings_a));
                  }
                  else
                  {
                     rytv.setText(String.format("%1.3f",mWhistThread.mMultiplayer.ratings_a));
                  }
                  rytv.setTextColor(tcolour);
                  rytv.setHeight( (int)ratings_pad );

                  ImageView rgv = (ImageView) ratings_layout.findViewById(2000);
                 String temptext = "";
                  int country=0;
                  for(country=0; country<47; country++)
                  {
                     temptext = mWhistThread.mCards.flag_countries[country];
                     int ucountry = (int)temptext.charAt(0);
                     ucountry = (ucountry<<8) + (int)temptext.charAt(1);
                     
                     if(mWhistThread.myCountry == ucountry) { break; }
                  }
                  
                  if(country == 47) country = 5;
                  
                  rgv.setImageBitmap(mWhistThread.mCards.flag_bitmaps[country]);
                  
                  int bheight = (int)(ratings_pad/2);
                  rgv.setMaxHeight( bheight );
                  rgv.setMinimumHeight( bheight );
                  rgv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
               }
               else
               {


                  TextView rytv = (TextView) ratings_layout.findViewById(1000);
                  rytv.setText("");
                  rytv = (TextView) ratings_layout.findViewById(3000);
                  rytv.setText("");
                  rytv = (TextView) ratings_layout.findViewById(4000);
                  rytv.setText("");
                  rytv = (TextView) ratings_layout.findViewById(5000);
                  rytv.setText("");
                  rytv = (TextView) ratings_layout.findViewById(6000);
                  rytv.setText("");
                  
                  ImageView rgv = (ImageView) ratings_layout.findViewById(2000);
                  rgv.setImageBitmap(null);
               }
               
               // The sort buttons are enabled again only once a result has been drawn.
               sort0button.setEnabled(true);
               sort1button.setEnabled(true);
               sort2button.setEnabled(true);
               break;
            case 13: // players in the current game changed
               
               // No update is made once a start has been sent or the lobby is gone.
               if(mWhistThread.mMultiplayer.send_start || !lobby_displayed) return;
               
               UpdateIngamePlayers();
               
               // The start button needs at least two seated players, and this user must be in seat
               // 0.
               if(mWhistThread.mMultiplayer.real_players < 2)
               {
                  startAIbutton.setEnabled(false);
                  return;
               }
               if(mWhistThread.mMultiplayer.player_ids[0] == mWhistThread.userID)
               {
                  startAIbutton.setEnabled(true);
                  return;
               }
               startAIbutton.setEnabled(false);
               break;
            case 16:
               // The wait dialog is opened only once while a join is pending.
               if(!wait_join_displayed) WaitingToJoinGame();
               break;
            case 17:
               if(wait_join_displayed)
               {
                  wait_join_dialog.cancel();
                  wait_join_displayed = false;
               }
               // The lobby view is detached, but lobby_initialised stays true, so the next logon
               // reuses it.
               if(lobby_displayed)
               {
                  mWhistView.layout.removeView(lobby_layout);
                  lobby_displayed = false;
               }
               break;
               
            default:
               break;
         }
      }
   };

	void AquireWakeLock()
	{
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"MyClassName::MyWakelockTag");
		// The timeout of 3600000 ms releases the lock by itself after one hour, even if
		// ReleaseWakeLock is never called.
		wakeLock.acquire(3600000L);
	}
	
	void ReleaseWakeLock()
	{
		// AquireWakeLock must have run first, or wakeLock is still null here.
		wakeLock.release();
	}
	

	/**
	 * Returns the thread's shared game state to a state with no game, then re-enables the ratings
	 * and players buttons.
	 */
	void ResetGameData()
	{
		mWhistThread.mPlayers.multiplayer=false;
		
		mWhistThread.mMultiplayer.num_next_bids=0;
		mWhistThread.mMultiplayer.num_send_game_messages=0;
		
		mWhistThread.mMultiplayer.player_num=-1;
		mWhistThread.mMultiplayer.in_game=false;
		mWhistThread.mMultiplayer.game_id=0;
		mWhistThread.mMultiplayer.num_ingame_joins=0;
		mWhistThread.mMultiplayer.num_unresolved_leaves=0;
		mWhistThread.mMultiplayer.num_game_chat_to_add=0;
		mWhistThread.mMultiplayer.num_send_game_messages=0;
		mWhistThread.mMultiplayer.resend_game_messages=false;

		mWhistThread.mMultiplayer.num_send_sync_messages_to_add=0;

		mWhistThread.mMultiplayer.waiting_to_join_game=false;
		mWhistThread.mMultiplayer.wait_for_password=false;
		mWhistThread.mMultiplayer.set_password=false;
		mWhistThread.mMultiplayer.cards_sent=false;
		mWhistThread.mMultiplayer.send_start=false;
		mWhistThread.mMultiplayer.ratings_adjusted=false;
		mWhistThread.mPlayers.booted=false;
		mWhistThread.mPlayers.strikes=0;

		mWhistThread.mPlayers.chat_time=0.0f;
		mWhistThread.mPlayers.scroll_x=0.0f;
		mWhistThread.mPlayers.delay_time=0.0f;
		mWhistThread.mPlayers.hand_num=0;
		mWhistThread.mPlayers.start_turn=false;
		mWhistThread.mPlayers.scroll_time=0.0f;
		mWhistThread.mPlayers.romanian_error=false;
		mWhistThread.waiting_for_bid=false;
		mWhistThread.mPlayers.bidding=false;
		mWhistThread.bid_button_pressed=-1;
		
		mWhistThread.mPlayers.score_timeout=false;
		
		mWhistThread.mPlayers.bursts=false;
		mWhistThread.mPlayers.score_timeout_time=10.0f;
		mWhistThread.mPlayers.send_when_sent=false;
		mWhistThread.mPlayers.play_timeout=false;
		mWhistThread.mPlayers.play_timedout=false;
		mWhistThread.mPlayers.play_timeout_time=10.0f;
		mWhistThread.mPlayers.score_timeout=false;
		mWhistThread.bid_button_pressed=-1;
		mWhistThread.back_pressed=false;
		
		mWhistThread.mMultiplayer.deal_received=false;
		mWhistThread.mPlayers.gather_trick=false;

		mWhistThread.ai_timeout=false;
		mWhistThread.ai_timedout=false;
		mWhistThread.ai_timeout_time=0.0f;
		mWhistThread.ai_timeout_turn=-1;

		// Six seats are cleared, each with 52 score slots.
		for(int i=0;i<6;i++)
		{
			mWhistThread.mPlayers.num_last_trick[i]=0;
			mWhistThread.mMultiplayer.player_left[i]=false;
			mWhistThread.mMultiplayer.last_human_player[i]=0;
			for(int score=0;score<52;score++)
				mWhistThread.mPlayers.scores[i][score]=0;
		}
		
		for(int i=0;i<26;i++)
			mWhistThread.mMultiplayer.num_next_cards[i]=0;
		
		ratingsbutton.setEnabled(true);
		playersbutton.setEnabled(true);
	}
	
	void UpdateIngamePlayers()
	{
		int i=0;
		TextView playerview;
		// Seats from real_players up to 6 are cleared with a space, so a seat left by a player
		// does not keep the old name.
		for(;i<mWhistThread.mMultiplayer.real_players;i++)
		{
			// Each seat's label id is 2000 plus 100 per seat, so seat 3 uses id 2300.
			playerview = (TextView) in_game_view.findViewById((2000+i*100));
			// The text is only set when it differs from the stored name.
			if(!playerview.getText().equals(mWhistThread.mMultiplayer.player_names[i]))
			{
				playerview.setText(mWhistThread.mMultiplayer.player_names[i]);
			}
		}
		for(;i<6;i++)
		{
			playerview = (TextView) in_game_view.findViewById((2000+i*100));
			playerview.setText(" ");
		}
	}
	
	void ResetGameChat()
	{
		gamechatview.removeAllViews();
		
		String welcometext = "Welcome to "+mWhistThread.mMultiplayer.game_name;
		float textsize = CHAT_TEXT_SIZE;
		float textheight;
        
        // 12 dip is turned into pixels for this display; on a large screen 24 dip is used instead.
        textsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textsize, getResources().getDisplayMetrics());
        if(large_screen)
        	textsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE_LARGE, getResources().getDisplayMetrics());
        
        // Row height is 1.4 times the text size, e.g. 12 px of text gives a row 16 px tall after
        // truncation.
        textheight = textsize*CHAT_FUDGE;
        game_chat_views[0].setText(welcometext);
        game_chat_views[0].setTextColor(Color.YELLOW);
        game_chat_views[0].setHeight((int)textheight);
        gamechatview.addView(game_chat_views[0]);
		// Rows 1 to 49 start at zero height and count as empty chat slots. Writing then starts at
		// slot 1, without wrapping yet.
		for(int i = 1; i < MAX_LOBBY_CHAT_MESSAGES; i++)
		{
			game_chat_views[i].setHeight(0);
			game_chat_views[i].setText(" ");
			gamechatview.addView(game_chat_views[i]);
		}
		current_game_chat_view=1;
		game_chat_looping=false;
	}
	
	boolean RemoveFromWaiting(int gameid)
	{
		// search starts at num_waiting as a "not found" marker; if an id appears twice, the last
		// match wins.
		int search=num_waiting;
		int gamenum;
		int i;
		for(i=0;i<num_waiting;i++)
		{
			if(waiting_games_id[i]==gameid)
			{
				search=i;
			}
		}
		
		if(search==num_waiting)
			return false;
		
		for(i=0;i<num_waiting;i++)
		{
			// Every listed game view is detached from its row first so that the shifted list can
			// be laid out again from row zero, two games to a row (index i goes to row i/2, e.g.
			// index 5 to row 2).
			waiting_views[i/2].removeView(game_views[waiting_games[i]]);
		}
		
		// The count drops before the shift, so the loop copies entry i+1 into i only up to the new
		// last slot and never reads past the old end.
		num_waiting--;
		for(i=search;i<num_waiting;i++)
		{
			waiting_games[i]=waiting_games[i+1];
			waiting_games_id[i]=waiting_games_id[i+1];
		}
		
		// Rebuilding from index 0 keeps the pairing of two games per row after a removal in the
		// middle.
		for(i=0;i<num_waiting;i++)
		{
			gamenum=waiting_games[i];
			LinearLayout layout = waiting_views[i/2];
			//detach from any current parent before adding
			LinearLayout gameview = game_views[gamenum];
			ViewParent parent = gameview.getParent();
			if (parent != null)
			{
				((LinearLayout) parent).removeView(gameview);
			}
			layout.addView(gameview);
		}		
		return true;
	}
	
	boolean RemoveFromJoinable(int gameid)
	{
		// Same pattern as the waiting list: num_joinable means "not found" and a later duplicate
		// id replaces an earlier match.
		int search=num_joinable;
		int gamenum;
		int i;
		for(i=0;i<num_joinable;i++)
		{
			if(joinable_games_id[i]==gameid)
			{
				search=i;
			}
		}
		
		if(search==num_joinable)
			return false;
		
		for(i=0;i<num_joinable;i++)
		{
			joinable_views[i/2].removeView(game_views[joinable_games[i]]);
		}
		
		// The count drops before shifting, so the copy stops at the new last entry.
		num_joinable--;
		for(i=search;i<num_joinable;i++)
		{
			joinable_games[i]=joinable_games[i+1];
			joinable_games_id[i]=joinable_games_id[i+1];
		}
		
		for(i=0;i<num_joinable;i++)
		{
			gamenum=joinable_games[i];
			LinearLayout layout = joinable_views[i/2];
			LinearLayout gameview = game_views[gamenum];
			//detach from any current parent before adding
			ViewParent parent = gameview.getParent();
			if (parent != null)
			{
				((LinearLayout) parent).removeView(gameview);
			}
			layout.addView(gameview);
		}		
		return true;
	}
	
	boolean RemoveFromFull(int gameid)
	{
		// Same pattern for full games: num_full is the "not found" marker.
		int search=num_full;
		int gamenum;
		int i;
		for(i=0;i<num_full;i++)
		{
			if(full_games_id[i]==gameid)
			{
				search=i;
			}
		}
		
		if(search==num_full)
			return false;
		
		for(i=0;i<num_full;i++)
		{
			full_views[i/2].removeView(game_views[full_games[i]]);
		}
		
		// The count drops before shifting, so the copy stops at the new last entry.
		num_full--;
		for(i=search;i<num_full;i++)
		{
			full_games[i]=full_games[i+1];
			full_games_id[i]=full_games_id[i+1];
		}
		
		for(i=0;i<num_full;i++)
		{
			gamenum=full_games[i];
			LinearLayout layout = full_views[i/2];
			LinearLayout gameview = game_views[gamenum];
			//detach from any current parent before adding
			ViewParent parent = gameview.getParent();
			if (parent != null)
			{
				((LinearLayout) parent).removeView(gameview);
			}
			layout.addView(gameview);
		}		
		return true;
	}
	
	void RemoveFromList(int gameid)
	{
		int gamenum;
		
		// Stops at the first matching id; if none matches, gamenum ends equal to num_games and
		// nothing changes.
		for(gamenum=0;gamenum<mWhistThread.mMultiplayer.num_games;gamenum++)
		{
			if(mWhistThread.mMultiplayer.games_gameid[gamenum]==gameid)
				break;
		}
		
		if(gamenum<mWhistThread.mMultiplayer.num_games)
		{
			// The count drops first so that each later entry moves down by one and the old last
			// slot is left unread.
			mWhistThread.mMultiplayer.num_games--;
			for(;gamenum<mWhistThread.mMultiplayer.num_games;gamenum++)
			{
				mWhistThread.mMultiplayer.games_gamename[gamenum]=mWhistThread.mMultiplayer.games_gamename[gamenum+1];
				mWhistThread.mMultiplayer.games_gametype[gamenum]=mWhistThread.mMultiplayer.games_gametype[gamenum+1];
				mWhistThread.mMultiplayer.games_realplayers[gamenum]=mWhistThread.mMultiplayer.games_realplayers[gamenum+1];
				mWhistThread.mMultiplayer.games_numplayers[gamenum]=mWhistThread.mMultiplayer.games_numplayers[gamenum+1];
				mWhistThread.mMultiplayer.games_private[gamenum]=mWhistThread.mMultiplayer.games_private[gamenum+1];
				mWhistThread.mMultiplayer.games_hand[gamenum]=mWhistThread.mMultiplayer.games_hand[gamenum+1];
				mWhistThread.mMultiplayer.games_numhands[gamenum]=mWhistThread.mMultiplayer.games_numhands[gamenum+1];
				mWhistThread.mMultiplayer.games_password[gamenum]=mWhistThread.mMultiplayer.games_password[gamenum+1];
				mWhistThread.mMultiplayer.games_gameid[gamenum]=mWhistThread.mMultiplayer.games_gameid[gamenum+1];
				mWhistThread.mMultiplayer.games_num[gamenum]=mWhistThread.mMultiplayer.games_num[gamenum+1];
				mWhistThread.mMultiplayer.games_password[gamenum]=mWhistThread.mMultiplayer.games_password[gamenum+1];
				mWhistThread.mMultiplayer.games_private[gamenum]=mWhistThread.mMultiplayer.games_private[gamenum+1];
				
				// Names and ids are copied only up to the real player count of the entry being
				// moved in.
				for(int i=0;i<mWhistThread.mMultiplayer.games_realplayers[gamenum];i++)
				{
					mWhistThread.mMultiplayer.games_names[gamenum][i]=mWhistThread.mMultiplayer.games_names[gamenum+1][i];
					mWhistThread.mMultiplayer.games_ids[gamenum][i]=mWhistThread.mMultiplayer.games_ids[gamenum+1][i];
				}
			}
			// The lobby rows are rebuilt from the shifted arrays, because list positions now
			// differ from those held in the row lists.
			InitGamesViews();
		}
		
	}
	
	void RenewLobbyDialog()
	{
		TextView online_players_view = (TextView) lobby_layout.findViewById(205);
		String numplayers_msg="Whist Lobby (";
		numplayers_msg+=Integer.toString(mWhistThread.mMultiplayer.num_online);
		// Uses "Player" for one and "Players" for any other count, zero included.
		if(mWhistThread.mMultiplayer.num_online==1)
			numplayers_msg+=" Player Online)";
		else
			numplayers_msg+=" Players Online)";
		online_players_view.setText(numplayers_msg);
		online_players_view.setTextColor(Color.WHITE);
	}
	
	void InitGamesViews()
	{
		// Clears 25 rows for each of the three lists, with ids from 700, 800 and 900 up. At two
		// games per row, that is room for 50 games per list.
		for(int i=0;i<MAX_LAYOUT_VIEWS;i++)
		{
			((LinearLayout)gamesview.findViewById((i+700))).removeAllViews();
			((LinearLayout)gamesview.findViewById((i+800))).removeAllViews();
			((LinearLayout)gamesview.findViewById((i+900))).removeAllViews();
		}
		
		num_waiting=0;
		num_joinable=0;
		num_full=0;

		LinearLayout temp_layout, gameview;


		int i=0;

		for(i=0;i<mWhistThread.mMultiplayer.num_games;i++)
		{
			// A game at hand 0 with a free seat is waiting. A game past hand 0 with a free seat is
			// joinable. A game with every seat taken is full, whatever its hand.
			if(mWhistThread.mMultiplayer.games_hand[i]==0)//waiting
			{
				if(mWhistThread.mMultiplayer.games_realplayers[i]<mWhistThread.mMultiplayer.games_numplayers[i])
				{
					// Each row holds two games, so game counts 0 and 1 go into row 700, and 2 and
					// 3 into row 701.
					temp_layout = (LinearLayout)gamesview.findViewById((700+num_waiting/2));
					gameview = game_views[i];
					InitGameView(gameview,i);
					gameview.setBackgroundColor(WAITING_COLOUR);
					temp_layout.addView(gameview);
					Button button = (Button) gameview.findViewById((1200+i));
					button.setEnabled(true);
					waiting_games[num_waiting]=i;
					waiting_games_id[num_waiting++]=mWhistThread.mMultiplayer.games_gameid[i];
				}
			}
		}
		for(i=0;i<mWhistThread.mMultiplayer.num_games;i++)
		{
			if(mWhistThread.mMultiplayer.games_hand[i]>0)//joinable
			{
				if(mWhistThread.mMultiplayer.games_realplayers[i]<mWhistThread.mMultiplayer.games_numplayers[i])
				{
					temp_layout = (LinearLayout)gamesview.findViewById((800+num_joinable/2));
					gameview = game_views[i];
					InitGameView(gameview,i);
					gameview.setBackgroundColor(JOINABLE_COLOUR);
					temp_layout.addView(gameview);
					joinable_games[num_joinable]=i;
					joinable_games_id[num_joinable++]=mWhistThread.mMultiplayer.games_gameid[i];
				}
			}
		}


		for(i=0;i<mWhistThread.mMultiplayer.num_games;i++)
		{
			// A full game's join button is disabled here, while a waiting game's is enabled above.
			if(mWhistThread.mMultiplayer.games_realplayers[i]==mWhistThread.mMultiplayer.games_numplayers[i])//full
			{
				temp_layout = (LinearLayout)gamesview.findViewById((900+num_full/2));
				gameview = game_views[i];
				InitGameView(gameview,i);
				gameview.setBackgroundColor(FULL_COLOUR);
				temp_layout.addView(gameview);
				Button button = (Button) gameview.findViewById((1200+i));
				button.setEnabled(false);
				full_games[num_full]=i;
				full_games_id[num_full++]=mWhistThread.mMultiplayer.games_gameid[i];
			}
		}
		SetGamesTexts();
	}
	
	void EndisJoinCreate(boolean enabled)
	{
		Button creategame = (Button)lobby_layout.findViewById(6000);		
		creategame.setEnabled(enabled);

		Button joinbutton;
		for(int i=0;i<num_waiting;i++)
		{
			joinbutton = (Button)game_views[waiting_games[i]].findViewById((1200+waiting_games[i]));
			joinbutton.setEnabled(enabled);
		}
		for(int i=0;i<num_joinable;i++)
		{
			joinbutton = (Button)game_views[joinable_games[i]].findViewById(1200+joinable_games[i]);
			// Joinable games only follow the requested state while hands remain; once games_hand
			// reaches games_numhands, join stays off.
			if(mWhistThread.mMultiplayer.games_hand[joinable_games[i]]<mWhistThread.mMultiplayer.games_numhands[joinable_games[i]])
				joinbutton.setEnabled(enabled);
			else
				joinbutton.setEnabled(false);
		}
	}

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
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
				tv1.setText("Cargando ...");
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
		final AlertDialog dialog = builder.create();
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The flag guards against showing a second wait dialog. A new dialog object is still
		// created each call, but wait_join_dialog keeps pointing to the one that shows.
		if (!wait_join_displayed)
		{
			wait_join_dialog = dialog;
			wait_join_dialog.show();
			wait_join_displayed = true;
		}
		// Set even when a dialog was already showing, so the game thread knows a join is still
		// pending.
		mWhistThread.mMultiplayer.waiting_to_join_game = true;
	}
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

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is kept before super.onCreate so that later code can tell a fresh launch
        // (null) from a recreation.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        start_mode = WhistThread.STATE_READY;

        // The predictive back dispatcher only exists from API 33 (TIRAMISU). Older devices reach
        // onBackPressedFunction some other way, so this registration must stay behind the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            OnBackInvokedCallback callback =
                    this::onBackPressedFunction; // priority 0

            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    callback
            );
        }
        // requestWindowFeature has to run before setContentView, or the platform throws. Keep this
        // call above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window draws edge to edge behind the system bars. The insets listener below then
        // pads the game view, so nothing is drawn under the status or navigation bar.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Tell system to use the layout defined in our XML file
        setContentView(R.layout.whist_layout);

        // The listener returns the insets without consuming them, so child views still receive
        // them. Padding is applied again on every inset change, for example after rotation or when
        // the bars show or hide.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.whist), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });

        // Get handles to the WhistView from XML, and its WhistThread.
        mWhistView = (WhistView) findViewById(R.id.whist);

        // The thread belongs to the view and exists once the view is inflated, so this must follow
        // setContentView.
        mWhistThread = mWhistView.getThread();

        mWhistView.setPadding(0, windowtop, 0, windowbottom);

        mWhistThread.view = mWhistView;

        // Get the layout
        mWhistView.layout = (RelativeLayout) findViewById(R.id.relative);
        mWhistView.main_context = this;

        button = new Button[19];
        container = new LinearLayout[19];

        Display display = getWindowManager().getDefaultDisplay();

        // This fills windowtop and windowbottom, which are copied to the thread just below. The
        // copy must stay after this call.
        getScreenWidthHeight();

        mWhistThread.windowtop = windowtop;
        mWhistThread.windowbottom = windowbottom;


        // The sizes are normalised so that width is always the short side and height the long
        // side, whatever the current orientation. Every size below that is a fraction of width or
        // height depends on this, so the layout is the same in both orientations.
        width = display.getWidth();
        height = display.getHeight();
        if (width > height) {
            int wide = width;
            width = height;
            height = wide;
        }

        mWhistThread.TAG = this.getClass().getName();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // A device counts as a large screen when its pixel area is at least 563200 and its density
        // is below 1.75. For example, 640 x 880 = 563200 qualifies at density 1.0, but a 1080 x
        // 1920 phone at density 3.0 does not. On a large screen the text size is 28 instead of 13,
        // and several views below get bigger heights and paddings.
        if ((width*height >= 563200) && (metrics.density<1.75)) {
            large_screen = true;
            button_text_size = 28;
        } else {
            large_screen = false;
            button_text_size = 13;
        }

        // The version code starts at 0 so that the thread has a defined value if the package
        // lookup below fails. The NameNotFoundException is only logged, and start-up goes on.
        mWhistThread.versionCode = 0;
        mWhistThread.MainHandler = UIHandler;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            mWhistThread.versionCode = pInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // One listener serves all 19 generated buttons. It branches on mWhistView.mMode first and
        // on the view id second. Every generated button has id 200 + its index, so 217 and 218 are
        // buttons 17 and 18, and 211 through 216 are buttons 11 through 16.
        OnClickListener lis = new OnClickListener(){
            @Override
            public void onClick(View v){
                    int v_id = v.getId();

                // In mode 1 only the two wide buttons (indices 17 and 18) do anything. Each sets a
                // one-shot next or previous flag that the game thread consumes.
                if (mWhistView.mMode == WhistThread.STATE_HIGHSCORES)   {
                    if (v_id == 218) {
                        mWhistThread.button_next = true;
                    }
                    else if (v_id == 217) {
                        mWhistThread.button_prev = true;
                    }
                } else if (mWhistView.mMode != WhistThread.STATE_READY)    {
                    if (v_id == 219)    {
                        lobbychatdialog.show();
                        // The chat dialog has to be shown before the lookup, because its window
                        // content (the EditText with id 201) only exists once the dialog has been
                        // shown. The text is cleared so each message starts empty.
                        messview = (EditText) lobbychatdialog.getWindow().findViewById(201);
                        messview.setText("");
                        messview.requestFocus();
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                    else if (v_id == 211) {
                        // Button 11 has a flag of its own and is not reported as a bid value.
                        mWhistThread.button_11_pressed = true;
                    }
                    else
                        mWhistThread.bid_button_pressed = v_id-200;
                } else {
                    // Main menu buttons
                    if (v_id == 212)  {
                        // Mode 3 is the main menu. Here the ids are checked with separate if
                        // statements, not else-if, but only one can match because a view has a
                        // single id.
                        NewGameDialog();
                    }
                    if (v_id == 213)  {
                        // Resume only starts a game when a saved game was recorded. Otherwise the
                        // press does nothing.
                        if (mWhistThread.resume_game_exists) {
                            mWhistThread.resume_game = true;
                            mWhistThread.start = true;
                        }
                    }
                    if (v_id == 214)    {
                        // Only the listed language codes have their own instructions. Any other
                        // code, including "en", falls through to the default instructions.
                        // Languages already remapped below (for example sv to da) show the mapped
                        // language's text.
                        if (myLanguage.equals("es"))
                            InstructionsES();
                        else if (myLanguage.equals("fr"))
                            InstructionsFR();
                        else if (myLanguage.equals("de"))
                            InstructionsDE();
                        else if (myLanguage.equals("ro"))
                            InstructionsRO();
                        else if (myLanguage.equals("it"))
                            InstructionsIT();
                        else if (myLanguage.equals("nl"))
                            InstructionsNL();
                        else if (myLanguage.equals("da"))
                            InstructionsDA();
                        else if (myLanguage.equals("ko"))
                            InstructionsKO();
                        else if (myLanguage.equals("ru"))
                            InstructionsRU();
                        else if (myLanguage.equals("pl"))
                            InstructionsPL();
                        else
                            Instructions();
                    }
                    if (v_id == 216)    {
                        // A player name equal to the default "Player" counts as never set.
                        // Multiplayer logon is postponed until the name has been edited, and
                        // multiplayer_wait_for_name tells the edit flow to go on to logon
                        // afterwards.
                        if (mWhistThread.playername.equals("Player"))   {
                            multiplayer_wait_for_name = true;
                            EditName();
                        }
                        else
                            MultiplayerLogon();
                    }
                    // High scores switch the view to mode 1 straight away. When the name is still
                    // the default, the thread is told to wait for the name edit, and
                    // multiplayer_wait_for_name is cleared so the edit does not go on to a
                    // multiplayer logon.
                    if (v_id == 215)    {
                        HighScores();
                        mWhistView.mMode = WhistThread.STATE_HIGHSCORES;
                        mWhistThread.start_highscores = true;
                        if (mWhistThread.playername.equals("Player")) {
                            mWhistThread.wait_for_name_edit = true;
                            multiplayer_wait_for_name = false;
                            EditName();
                        }
                    }
                }
            }
        };

        LayoutParams container_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Exactly 19 buttons are made, to match the arrays above. The listener's id arithmetic and
        // mWhistView rely on indices 0 to 18 with ids 200 to 218.
        for (int i = 0; i < 19; ++i) { // Create 19 buttons
            container[i] = new LinearLayout(this);

            container[i].setLayoutParams(container_params);
            // Containers use ids 100 + index. This is separate from the button ids 200 + index, so
            // the listener never sees a container id.
            container[i].setId(i+100);
            container[i].setVisibility(View.VISIBLE);

            button[i] = new Button(this);
            // A null transformation method turns off the default all-caps styling, so labels
            // appear exactly as set.
            button[i].setTransformationMethod(null);
            button[i].setVisibility(View.VISIBLE);

            button[i].setId(i+200);
            if ((i == 17) || (i == 18))   {
                // Buttons 17 and 18 (next and previous) are a third of the short screen side wide.
                // All the others are a seventh. For example, a 720 px width gives 240 px and 102
                // px. Width, minimum width and maximum width are all set so the button cannot
                // stretch or shrink.
                button[i].setWidth(width/3);
                button[i].setMinimumWidth(width/3);
                button[i].setMaxWidth(width/3);
            } else {
                button[i].setWidth(width/7);
                button[i].setMinimumWidth(width/7);
                button[i].setMaxWidth(width/7);
            }
            // Padding of 6000 by 8000 pushes each button far outside the visible area, so every
            // button starts parked off screen. A button is shown by changing its container
            // padding, not its visibility. The connection-failed handler parks containers again
            // the same way.
            container[i].setPadding(6000, 8000, 0, 0);
            button[i].setText("Bid");
            button[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, button_text_size);
            button[i].setVisibility(View.VISIBLE);
            button[i].setClickable(true);
            // On a large screen the button height is fixed at a twelfth of the long side, for
            // example 1280 / 12 = 106 px. Otherwise the button keeps its wrap-content height.
            if (large_screen)
                button[i].setHeight(height/12);
            button[i].setOnClickListener(lis);

            LinearLayout.LayoutParams box_params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            container[i].addView(button[i], box_params);

            mWhistView.layout.addView(container[i], new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        // The view gets the same arrays, not copies, so later padding or text changes made through
        // the view act on these buttons.
        mWhistView.button = button;
        mWhistView.container = container;

        // State 3 (the main menu) is only set on a fresh launch. On recreation the thread keeps
        // whatever state it has.
        if (savedInstanceState == null) {
            // Just launched: set the initial state
            mWhistThread.setState(WhistThread.STATE_READY);
        }

        mWhistThread.view = mWhistView;
        mWhistThread.window = getWindow();

        preferences = getPreferences(MODE_PRIVATE);

        mWhistView.preferences = preferences;
        mWhistThread.preferences = preferences;

        // Get phone's language setting
        myPhoneLocale = Locale.getDefault();
        // Only the language part of the locale is used. Languages without their own strings are
        // mapped to a related supported one: sv, no and is use the "da" texts, pt uses "es" and af
        // uses "nl". Every language test below relies on this mapping.
        myLanguage = myPhoneLocale.getLanguage();
        if (myLanguage.equals("sv")) //swedish
            myLanguage = "da";
        if (myLanguage.equals("no")) //norwegian
            myLanguage = "da";
        if (myLanguage.equals("is")) //icelandic
            myLanguage = "da";
        if (myLanguage.equals("pt")) //portuguese
            myLanguage = "es";
        if (myLanguage.equals("af")) //afrikaans
            myLanguage = "nl";
        mWhistView.myLanguage = myLanguage;

        flag_matrix = new Matrix();

        // Country code packed into two bytes
        String ll = myPhoneLocale.getCountry();
        // An empty or one-letter country code is replaced by "**", so that the two charAt calls
        // below cannot go out of range.
        if (ll.length() <= 1) {
            ll = "**";
        }
        // The two-letter country code is packed into one number: first char times 256 plus second
        // char. For example, "US" gives 0x55 * 256 + 0x53 = 0x5553 = 21843, and "**" gives 0x2A2A
        // = 10794.
        mWhistThread.myCountry = ll.charAt(0);
        mWhistThread.myCountry <<= 8;
        mWhistThread.myCountry += ll.charAt(1);

        // Every preference has a default, so a first run works with an empty preference file: a
        // 4-player game, game type 1, privacy 0, AI at start on, game over true and user id 0
        // marked not valid.
        mWhistThread.playername = preferences.getString("playername", "Player");
        mWhistThread.pref_num_players = preferences.getInt("numplayers", 4);
        mWhistThread.pref_game_type = preferences.getInt("gametype", 1);
        mWhistThread.pref_privacy = preferences.getInt("privacy", 0);
        mWhistThread.pref_password = preferences.getString("password", "passwd");
        mWhistView.pref_deck_type = preferences.getInt("decktype", 1);
        // A stored deck type of 2 is always read back as 1, so the view never starts with deck
        // type 2.
        if (mWhistView.pref_deck_type == Cards.TAROT)
            mWhistView.pref_deck_type = 1;
        mWhistThread.resume_game_exists = preferences.getBoolean("resumegame", false);
        mWhistThread.join_notification = preferences.getBoolean("joinnotify", false);
        mWhistThread.ai_at_start = preferences.getBoolean("startAI", true);
        mWhistView.game_over = preferences.getBoolean("gameover", true);
        mWhistThread.userID = preferences.getInt("userID", 0);
        mWhistThread.validID = preferences.getBoolean("validID", false);
        mWhistThread.background_type = preferences.getInt("background", 0);
        mWhistThread.best_scores_exists = preferences.getBoolean("bestscores", false);
        mWhistThread.name_changed = preferences.getBoolean("namechanged", false);
        mWhistView.hardai = preferences.getBoolean("hardai", false);
        mWhistView.savedhardai = mWhistView.hardai;
        mWhistView.english = preferences.getBoolean("english", false);
        // The "english" preference overrides the phone language. It has to run before any dialog
        // text is chosen below, because every text branch reads myLanguage.
        if (mWhistView.english) {
            myLanguage = "en";
            mWhistView.myLanguage = "en";
        }

        // Define dialogs //////////////////////////////////////////////////////////////////////////////////////////////////
        AlertDialog.Builder TitleBuilder = new AlertDialog.Builder(this);
        TextView title = new TextView(this);
        TextView title2 = new TextView(this);
        TextView title3 = new TextView(this);
        title.setTextColor(TITLE_COLOUR);
        title.setBackgroundColor(0xFF444444);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);
        // Title of the logon-failed dialogs. Languages not listed, and "en", use the English text
        // in the last branch.
        if (myLanguage.equals("fr"))  {
            String fail_message = "La connexion a \u00c3\u00a9chou\u00c3\u00a9";
            title.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Inicio de sesi\u00c3\u00b3n fall\u00c3\u00b3";
            title.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Logon mislykkedes";
            title.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Anmeldung ist fehlgeschlagen";
            title.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "Accesso non riuscito";
            title.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Aanmelden is mislukt";
            title.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Logon e\u00c8\u2122uat";
            title.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "\u00eb\u00a1\u0153\u00ea\u00b7\u00b8\u00ec\u02dc\u00a8 \u00ec\u2039\u00a4\u00ed\u0152\u00a8";
            title.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "\u00d0\u00b2\u00d1\u2026\u00d0\u00be\u00d0\u00b4 \u00d0\u00b2 \u00d1\ufffd\u00d0\u00b8\u00d1\ufffd\u00d1\u201a\u00d0\u00b5\u00d0\u00bc\u00d1\u0192 \u00d0\u00bd\u00d0\u00b5";
            title.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Logowanie nie powiod\u00c5\u201ao si\u00c4\u2122";
            title.setText(fail_message);
        } else {
            String fail_message = "Logon Failed";
            title.setText(fail_message);
        }

        Resources r = getResources();
        // 8 dp becomes pixels through the display density. For example, at density 2.0 this gives
        // 16 px of top and left padding.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title.setPadding(px, px, 0, 0);

        TitleBuilder.setCustomTitle(title);

        TextView message = new TextView(this);
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message.setGravity(Gravity.CENTER);
        // login_failed1 tells the user to update the app. Its message is chosen by language like
        // the title above.
        if (myLanguage.equals("fr"))  {
            String fail_message = "Votre version soft est mis \u00c3\u00a0 jour. S'il vous pla\u00c3\u00aet mettre \u00c3\u00a0 jour en utilisant " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Su versi\u00c3\u00b3n de la aplicaci\u00c3\u00b3n no est\u00c3\u00a1 actualizado. Por favor, actualice mediante el reproductor de " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Din app version er for\u00c3\u00a6ldet. Opdater venligst ved hj\u00c3\u00a6lp af " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Ihre App-Version ist nicht mehr aktuell. Bitte aktualisieren Sie mithilfe von " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "La versione app non \u00c3\u00a8 aggiornato. Si prega di aggiornare utilizzando " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Uw app versie is verouderd. Werk met behulp van " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Versiunea dvs. app este vechi. V\u00c4\u0192 rug\u00c4\u0192m s\u00c4\u0192 actualiza\u00c8\u203ai utiliz\u00c3\u00a2nd " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "\u00ec\u2022\u00b1 \u00eb\u00b2\u201e\u00ec\u00a0\u201e\u00ec\ufffd\u20ac \u00ec\u00b5\u0153\u00ec\u2039\u00a0 \u00eb\u00b2\u201e\u00ec\u00a0\u201e\u00ec\u017e\u2026\u00eb\u2039\u02c6\u00eb\u2039\u00a4. \u00ea\u00b5\u00ac\u00ea\u00b8\u20ac \u00ed\u201d\u0152\u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00eb\u00a5\u00bc \u00ec\u201a\u00ac\u00ec\u0161\u00a9\u00ed\u2022\u02dc\u00ec\u2014\u00ac \u00ec\u2014\u2026\u00eb\ufffd\u00b0\u00ec\ufffd\u00b4\u00ed\u0160\u00b8\u00ed\u2022\u02dc\u00ec\u2039\u00ad\u00ec\u2039\u0153\u00ec\u02dc\u00a4.\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "\u00d0\u2019\u00d0\u00b0\u00d1\u02c6\u00d0\u00b5 \u00d0\u00bf\u00d1\u20ac\u00d0\u00b8\u00d0\u00bb\u00d0\u00be\u00d0\u00b6\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00d1\ufffd\u00d0\u00b8\u00d1\ufffd \u00d1\u0192\u00d1\ufffd\u00d1\u201a\u00d0\u00b0\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d0\u00b0. \u00d0\u0178\u00d0\u00be\u00d0\u00b6\u00d0\u00b0\u00d0\u00bb\u00d1\u0192\u00d0\u00b9\u00d1\ufffd\u00d1\u201a\u00d0\u00b0, \u00d0\u00be\u00d0\u00b1\u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d1\ufffd \u00d0\u00bf\u00d0\u00be\u00d0\u00bc\u00d0\u00be\u00d1\u2030\u00d1\u0152\u00d1\u017d " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Twoja wersja aplikacji jest nieaktualna. Prosz\u00c4\u2122 zaktualizowa\u00c4\u2021 przy u\u00c5\u00bcyciu " + "Google Play\n";
            message.setText(fail_message);
        } else {
            String fail_message = "Your app version is out of date. Please update using " + "Google Play\n";
            message.setText(fail_message);
        }

        // Not cancelable, so the user must press OK. That keeps login_failed1_displayed and the
        // menu buttons consistent with the dialog's state.
        TitleBuilder.setView(message)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The flag is cleared together with the dismissal so the code that shows
                        // the dialog can show it again. The menu buttons are only restored when
                        // still in mode 3, the main menu.
                        login_failed1.cancel();
                        login_failed1_displayed = false;
                        if (mWhistView.mMode == WhistThread.STATE_READY)  {
                            MenuButtons();
                        }
                    }
                });

        login_failed1 = TitleBuilder.create();

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title.setPadding(px, px, 0, 0);

        TitleBuilder.setCustomTitle(title);

        TextView message2 = new TextView(this);
        message2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message2.setGravity(Gravity.CENTER);
        // login_failed2 says multiplayer access is not allowed. It reuses the same title view as
        // login_failed1.
        if (myLanguage.equals("fr"))  {
            String failed_message = "Vous n'avez pas la permission d'acc\u00c3\u00a9der au mode multijoueur. S'il vous pla\u00c3\u00aet se r\u00c3\u00a9f\u00c3\u00a9rer \u00c3\u00a0 la description de l'application sur Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("es"))  {
            String failed_message = "Usted no tiene permiso para acceder al modo multijugador. Consulte los detalles en la aplicaci\u00c3\u00b3n Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("da"))  {
            String failed_message = "Du har ikke tilladelse til at f\u00c3\u00a5 adgang til multiplayer mode. Der henvises til app beskrivelse p\u00c3\u00a5 Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("de"))  {
            String failed_message = "Sie haben keine Berechtigung, um Multiplayer-Modus zu gelangen. Bitte beachten Sie App Beschreibung auf Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("it"))  {
            String failed_message = "Non hai il permesso di accedere alla modalit\u00c3\u00a0 multiplayer. Fare riferimento al codice app su Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("nl"))  {
            String failed_message = "U heeft geen toestemming om multiplayer-modus te openen. Raadpleeg app beschrijving op Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("ro"))  {
            String failed_message = "Nu ave\u00c8\u203ai permisiunea de a accesa modul multiplayer. Va rugam sa va referiti la descrierea aplica\u00c8\u203aie de pe Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("ko"))  {
            String failed_message = "\u00eb\u2039\u00b9\u00ec\u2039\u00a0\u00ec\ufffd\u20ac \u00eb\u00a9\u20ac\u00ed\u2039\u00b0 \u00ed\u201d\u0152\u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00ec\u2013\u00b4 \u00eb\u00aa\u00a8\u00eb\u201c\u0153\u00eb\u00a5\u00bc \u00ec\u2022\u00a1\u00ec\u201e\u00b8\u00ec\u0160\u00a4 \u00ed\u2022\u00a0 \u00ec\u02c6\u02dc\u00ec\u017e\u02c6\u00eb\u0160\u201d \u00ea\u00b6\u0152\u00ed\u2022\u0153\u00ec\ufffd\u00b4 \u00ec\u2014\u2020\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4. Google Play\u00ec\ufffd\u02dc \u00ec\u2022\u00b1 \u00ec\u201e\u00a4\u00eb\u00aa\u2026\u00ec\ufffd\u201e \u00ec\u00b0\u00b8\u00ec\u00a1\u00b0\u00ed\u2022\u02dc\u00ec\u2039\u00ad\u00ec\u2039\u0153\u00ec\u02dc\u00a4.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("ru"))  {
            String failed_message = "\u00d0\u00a3 \u00d0\u00b2\u00d0\u00b0\u00d1\ufffd \u00d0\u00bd\u00d0\u00b5\u00d1\u201a \u00d1\u20ac\u00d0\u00b0\u00d0\u00b7\u00d1\u20ac\u00d0\u00b5\u00d1\u02c6\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd \u00d0\u00bd\u00d0\u00b0 \u00d0\u00b4\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d1\u0192\u00d0\u00bf \u00d0\u00ba \u00d0\u00bc\u00d0\u00bd\u00d0\u00be\u00d0\u00b3\u00d0\u00be\u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d0\u00b7\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d1\u201a\u00d0\u00b5\u00d0\u00bb\u00d1\u0152\u00d1\ufffd\u00d0\u00ba\u00d0\u00be\u00d0\u00bc \u00d1\u20ac\u00d0\u00b5\u00d0\u00b6\u00d0\u00b8\u00d0\u00bc\u00d0\u00b5. \u00d0\u0178\u00d0\u00be\u00d0\u00b6\u00d0\u00b0\u00d0\u00bb\u00d1\u0192\u00d0\u00b9\u00d1\ufffd\u00d1\u201a\u00d0\u00b0, \u00d0\u00be\u00d0\u00b7\u00d0\u00bd\u00d0\u00b0\u00d0\u00ba\u00d0\u00be\u00d0\u00bc\u00d1\u0152\u00d1\u201a\u00d0\u00b5\u00d1\ufffd\u00d1\u0152 \u00d1\ufffd \u00d0\u00bf\u00d1\u20ac\u00d0\u00b8\u00d0\u00bb\u00d0\u00be\u00d0\u00b6\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5\u00d0\u00bc \u00d0\u00be\u00d0\u00bf\u00d0\u00b8\u00d1\ufffd\u00d0\u00b0\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd \u00d0\u00bd\u00d0\u00b0 Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("pl"))  {
            String failed_message = "Nie masz uprawnie\u00c5\u201e do dost\u00c4\u2122pu do trybu multiplayer. Sprawd\u00c5\u00ba opis aplikacji w Google Play.\n";
            message2.setText(failed_message);
        } else {
            String failed_message = "You do not have permission to access multiplayer mode. Please refer to app description on Google Play.\n";
            message2.setText(failed_message);
        }

        TitleBuilder.setView(message2)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Unlike login_failed1, this dialog has no displayed flag to clear.
                        login_failed2.cancel();
                        if (mWhistView.mMode == WhistThread.STATE_READY)  {
                            MenuButtons();
                        }
                    }
                });

        login_failed2 = TitleBuilder.create();

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        // login_failed0 (no connection to the server) gets a centred white title. These changes
        // are made on the shared title view.
        title.setPadding(px, px, 0, 0);
        title.setBackgroundColor(0xFF444444);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFFFFFFFF);

        TitleBuilder.setCustomTitle(title);

        TextView message3 = new TextView(this);
        message3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message3.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String failed4_message = "Impossible d'\u00c3\u00a9tablir la connexion au serveur.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("es"))  {
            String failed4_message = "No se puede establecer conexi\u00c3\u00b3n con el servidor.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("da"))  {
            String failed4_message = "Der kan ikke oprettes forbindelse til serveren.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("de"))  {
            String failed4_message = "Es konnte keine Verbindung zum Server herzustellen.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("it"))  {
            String failed4_message = "Impossibile stabilire una connessione al server.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("nl"))  {
            String failed4_message = "Kan geen verbinding maken met de server.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("ro"))  {
            String failed4_message = "Imposibil pentru a stabili conexiunea la server.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("ko"))  {
            String failed4_message = "\u00ec\u201e\u0153\u00eb\u00b2\u201e\u00ec\u2014\ufffd \u00ec\u2014\u00b0\u00ea\u00b2\u00b0\u00ec\ufffd\u201e \u00ec\u201e\u00a4\u00ec\u00a0\u2022\u00ed\u2022\u00a0 \u00ec\u02c6\u02dc \u00ec\u2014\u2020\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("ru"))  {
            String failed4_message = "\u00d0\ufffd\u00d0\u00b5 \u00d1\u0192\u00d0\u00b4\u00d0\u00b0\u00d0\u00bb\u00d0\u00be\u00d1\ufffd\u00d1\u0152 \u00d1\u0192\u00d1\ufffd\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d0\u00bf\u00d0\u00be\u00d0\u00b4\u00d0\u00ba\u00d0\u00bb\u00d1\u017d\u00d1\u2021\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d0\u00ba \u00d1\ufffd\u00d0\u00b5\u00d1\u20ac\u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00d1\u0192.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("pl"))  {
            String failed4_message = "Nie mo\u00c5\u00bcna ustanowi\u00c4\u2021 po\u00c5\u201a\u00c4\u2026czenia z serwerem.\n";
            message3.setText(failed4_message);
        } else {
            String failed4_message = "Unable to establish connection to server.\n";
            message3.setText(failed4_message);
        }

        TitleBuilder.setView(message3)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismissal only goes back to the menu buttons when still in mode 3.
                        login_failed0.cancel();
                        if (mWhistView.mMode == WhistThread.STATE_READY)  {
                            MenuButtons();
                        }
                    }
                });

        login_failed0 = TitleBuilder.create();

        // CONNECTION FAILED DIALOG
        title3.setTextColor(0xFFFFFFFF);
        title3.setBackgroundColor(0xFF444444);
        title3.setGravity(Gravity.CENTER);
        title3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);
        if (myLanguage.equals("fr"))  {
            String fail_message = "\u00c3\u2030chec de la connexion";
            title3.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Error de conexi\u00c3\u00b3n";
            title3.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Forbindelse mislykkedes";
            title3.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Verbindung fehlgeschlagen";
            title3.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "Connessione non riuscita";
            title3.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Verbinding mislukt";
            title3.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Conexiune e\u00c8\u2122uat\u00c4\u0192";
            title3.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "\u00ec\u2014\u00b0\u00ea\u00b2\u00b0 \u00ec\u2039\u00a4\u00ed\u0152\u00a8";
            title3.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "\u00d0\u00a1\u00d0\u00b1\u00d0\u00be\u00d0\u00b9 \u00d0\u00bf\u00d0\u00be\u00d0\u00b4\u00d0\u00ba\u00d0\u00bb\u00d1\u017d\u00d1\u2021\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd";
            title3.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Po\u00c5\u201a\u00c4\u2026czenie nie powiod\u00c5\u201ao si\u00c4\u2122";
            title3.setText(fail_message);
        } else {
            String fail_message = "Connection Failed";
            title3.setText(fail_message);
        }

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title.setPadding(px, px, 0, 0);

        TitleBuilder.setCustomTitle(title3);

        TextView message4 = new TextView(this);
        message4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message4.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String fail_message = "La connexion au serveur a \u00c3\u00a9t\u00c3\u00a9 perdue.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "La conexi\u00c3\u00b3n con el servidor se ha perdido.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Forbindelsen til serveren er afbrudt.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Die Verbindung zum Server wurde unterbrochen.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "La connessione al server \u00c3\u00a8 caduta.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "De verbinding met de server is verbroken.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Conexiunea la server a fost pierdut.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "\u00ec\u201e\u0153\u00eb\u00b2\u201e\u00ec\u2014\ufffd \u00ec\u2014\u00b0\u00ea\u00b2\u00b0\u00ec\ufffd\u00b4 \u00eb\ufffd\u0160\u00ec\u2013\u00b4\u00ec\u00a1\u0152\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "\u00d0\u00a1\u00d0\u00be\u00d0\u00b5\u00d0\u00b4\u00d0\u00b8\u00d0\u00bd\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d1\ufffd \u00d1\ufffd\u00d0\u00b5\u00d1\u20ac\u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00d0\u00be\u00d0\u00bc \u00d0\u00b1\u00d1\u2039\u00d0\u00bb\u00d0\u00be \u00d0\u00bf\u00d0\u00be\u00d1\u201a\u00d0\u00b5\u00d1\u20ac\u00d1\ufffd\u00d0\u00bd\u00d0\u00be.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Po\u00c5\u201a\u00c4\u2026czenie z serwerem zosta\u00c5\u201ao przerwane.\n";
            message4.setText(fail_message);
        } else {
            String fail_message = "The connection to the server has been lost.\n";
            message4.setText(fail_message);
        }

        TitleBuilder.setView(message4)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        connection_failed.cancel();

                        // Losing the connection resets all three multiplayer states, so the next
                        // logon starts from scratch.
                        mWhistThread.mMultiplayer.logged_on = false;
                        mWhistThread.mMultiplayer.in_game = false;
                        mWhistThread.mMultiplayer.logging_on = false;

                        // The lobby layout is removed only if it is showing, and the flag is
                        // cleared so the lobby can be added again later.
                        if (lobby_displayed)    {
                            mWhistView.layout.removeView(lobby_layout);
                            lobby_displayed = false;
                        }

                        // Modes 6 and 7 go back to the main menu (mode 3). The game counts are
                        // reset. num_games is only reset when a multiplayer object exists.
                        if ((mWhistView.mMode == WhistThread.STATE_LOBBY) || (mWhistView.mMode == WhistThread.STATE_MULTIPLAYER))   {
                            mWhistView.mMode = WhistThread.STATE_READY;
                            num_full = num_waiting = num_joinable = 0;
                            if (mWhistThread.mMultiplayer != null)
                                mWhistThread.mMultiplayer.num_games = 0;
                            // Only the first 12 containers are parked off screen again, using the
                            // same 6000 by 8000 padding as at creation. Containers 12 to 18 are
                            // left as they are.
                            for (int c=0; c < 12; ++c)
                                container[c].setPadding(6000, 8000, 0, 0);
                        }
                        // This check runs after the possible change to mode 3 above, so a
                        // connection lost in mode 6 or 7 also restores the menu buttons.
                        if (mWhistView.mMode == WhistThread.STATE_READY)  {
                            MenuButtons();
                        }
                    }
                });

        connection_failed = TitleBuilder.create();

        // SERVER FULL DIALOG
        TextView title4 = new TextView(this);
        title4.setTextColor(0xFFFFFFFF);
        title4.setBackgroundColor(0xFF444444);
        title4.setGravity(Gravity.CENTER);
        title4.setTextColor(TITLE_COLOUR);
        title4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);
        if (myLanguage.equals("fr"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        }

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title.setPadding(px, px, 0, 0);

        TitleBuilder.setCustomTitle(title4);

        TextView message5 = new TextView(this);
        message5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message5.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        }

        TitleBuilder.setView(message5)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismissal only closes the dialog. No state flag is kept for it.
                        server_full.cancel();
                    }
                });

        server_full = TitleBuilder.create();

        // Join failed dialog
        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title2.setPadding(px, px, 0, 0);
        title2.setTextColor(0xFFFFFFFF);
        title2.setBackgroundColor(0xFF444444);
        title2.setGravity(Gravity.CENTER);
        title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);
        if (myLanguage.equals("fr"))  {
            String title2_message = "Inscription a \u00c3\u00a9chou\u00c3\u00a9";
            title2.setText(title2_message);
        } else if (myLanguage.equals("es"))  {
            String title2_message = "\u00c3\u0161nete fallado";
            title2.setText(title2_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Slutte mislykkedes";
            title2.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String title2_message = "Registriert fehlgeschlagen";
            title2.setText(title2_message);
        } else if (myLanguage.equals("it"))  {
            String title2_message = "Iscriviti fallito";
            title2.setText(title2_message);
        } else if (myLanguage.equals("nl"))  {
            String title2_message = "Join mislukt";
            title2.setText(title2_message);
        } else if (myLanguage.equals("ro"))  {
            String title2_message = "\u00c3\u017dnscrie\u00c8\u203ai-a e\u00c8\u2122uat";
            title2.setText(title2_message);
        } else if (myLanguage.equals("ko"))  {
            String title2_message = "\u00ea\u00b0\u20ac\u00ec\u017e\u2026 \u00ec\u2039\u00a4\u00ed\u0152\u00a8";
            title2.setText(title2_message);
        } else if (myLanguage.equals("ru"))  {
            String title2_message = "\u00d0\u00a0\u00d0\u00b5\u00d0\u00b3\u00d0\u00b8\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b0\u00d1\u2020\u00d0\u00b8\u00d1\ufffd \u00d0\u00bd\u00d0\u00b5 \u00d1\u0192\u00d0\u00b4\u00d0\u00b0\u00d0\u00bb\u00d0\u00be\u00d1\ufffd\u00d1\u0152";
            title2.setText(title2_message);
        } else if (myLanguage.equals("pl"))  {
            String title2_message = "Do\u00c5\u201a\u00c4\u2026cz powiod\u00c5\u201ao";
            title2.setText(title2_message);
        } else {
            String title2_message = "Join Failed";
            title2.setText(title2_message);
        }

        title2.setBackgroundColor(0xFF444444);
        title2.setTextColor(0xFFFFFFFF);

        TitleBuilder.setCustomTitle(title2);

        TextView join_message2 = new TextView(this);
        join_message2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        join_message2.setGravity(Gravity.CENTER);
        // join_failed2 says the game is full. OK only clears its displayed flag.
        if (myLanguage.equals("fr"))  {
            String join_failed2_message = "Ce jeu est maintenant compl\u00c3\u00a8te.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("es"))  {
            String join_failed2_message = "Este juego est\u00c3\u00a1 lleno.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("da"))  {
            String join_failed2_message = "Dette spil er nu fuld.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("de"))  {
            String join_failed2_message = "Dieses Spiel ist jetzt voll.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("it"))  {
            String join_failed2_message = "Questo gioco \u00c3\u00a8 ormai pieno.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("nl"))  {
            String join_failed2_message = "Dit spel is nu vol.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("ro"))  {
            String join_failed2_message = "Acest joc este acum plin.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("ko"))  {
            String join_failed2_message = "\u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u00b4 \u00ea\u00b0\u20ac\u00eb\u201c\ufffd \u00ec\u00b0\u00a8 \u00ec\u017e\u02c6\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("ru"))  {
            String join_failed2_message = "\u00d0\u00ad\u00d1\u201a\u00d0\u00b0 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00b0 \u00d1\ufffd\u00d0\u00b5\u00d0\u00b9\u00d1\u2021\u00d0\u00b0\u00d1\ufffd \u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d0\u00bd\u00d0\u00be.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("pl"))  {
            String join_failed2_message = "Ta gra jest ju\u00c5\u00bc pe\u00c5\u201ana.\n";
            join_message2.setText(join_failed2_message);
        } else {
            String join_failed2_message = "This game is now full.\n";
            join_message2.setText(join_failed2_message);
        }

        TitleBuilder.setView(join_message2)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        join_failed2.cancel();
                        join_failed2_displayed = false;
                    }
                });

        join_failed2 = TitleBuilder.create();

        // join_failed1 says the game has already started.
        TextView join_message = new TextView(this);   // The game has now started

        join_message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        join_message.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String join_failed_message = "Ce jeu a maintenant commenc\u00c3\u00a9.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("es"))  {
            String join_failed_message = "Este juego ha comenzado.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("da"))  {
            String join_failed_message = "Dette spil er nu startet.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("de"))  {
            String join_failed_message = "Dieses Spiel hat jetzt begonnen.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("it"))  {
            String join_failed_message = "Questo gioco \u00c3\u00a8 iniziato.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("nl"))  {
            String join_failed_message = "Dit spel is nu begonnen.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("ro"))  {
            String join_failed_message = "Acest joc a \u00c3\u00aenceput acum.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("ko"))  {
            String join_failed_message = "\u00ec\ufffd\u00b4 \u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u20ac \u00ec\ufffd\u00b4\u00ec\u00a0\u0153 \u00ec\u2039\u0153\u00ec\u017e\u2018\u00ed\u2013\u02c6\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("ru"))  {
            String join_failed_message = "\u00d0\u00ad\u00d1\u201a\u00d0\u00b0 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00b0 \u00d0\u00b2 \u00d0\u00bd\u00d0\u00b0\u00d1\ufffd\u00d1\u201a\u00d0\u00be\u00d1\ufffd\u00d1\u2030\u00d0\u00b5\u00d0\u00b5 \u00d0\u00b2\u00d1\u20ac\u00d0\u00b5\u00d0\u00bc\u00d1\ufffd \u00d0\u00bd\u00d0\u00b0\u00d1\u2021\u00d0\u00b0\u00d0\u00bb\u00d0\u00be\u00d1\ufffd\u00d1\u0152.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("pl"))  {
            String join_failed_message = "Ta gra jest obecnie uruchomiony.\n";
            join_message.setText(join_failed_message);
        } else {
            String join_failed_message = "This game has now started.\n";
            join_message.setText(join_failed_message);
        }

        TitleBuilder.setView(join_message)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // After this dialog the client logs on again with the loading dialog
                        // showing. Logon is skipped when there is no multiplayer object, but the
                        // loading dialog is still shown.
                        join_failed1.cancel();
                        join_failed1_displayed = false;
                        loading_dialog.show();
                        loading_displayed = true;
                        if (mWhistThread.mMultiplayer != null)
                            mWhistThread.mMultiplayer.Logon();
                    }
                });

        join_failed1 = TitleBuilder.create();

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title2.setPadding(px, px, 0, 0);
        title2.setTextColor(0xFFFFFFFF);
        title2.setBackgroundColor(0xFF444444);
        title2.setGravity(Gravity.CENTER);

        TitleBuilder.setCustomTitle(title2);

        // join_failed3 says the game is no longer active.
        TextView join_message3 = new TextView(this);   // This game is no longer active

        join_message3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        join_message3.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String join_failed_message = "Ce jeu n'est plus disponible.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("es"))  {
            String join_failed_message = "Este juego ya no est\u00c3\u00a1 disponible.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("da"))  {
            String join_failed_message = "Dette spil er ikke l\u00c3\u00a6ngere tilg\u00c3\u00a6ngelig.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("de"))  {
            String join_failed_message = "Dieses Spiel ist nicht mehr verf\u00c3\u00bcgbar.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("it"))  {
            String join_failed_message = "Questo gioco non \u00c3\u00a8 pi\u00c3\u00b9 disponibile.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("nl"))  {
            String join_failed_message = "Dit spel is niet meer beschikbaar.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("ro"))  {
            String join_failed_message = "Acest joc nu mai este disponibil.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("ko"))  {
            String join_failed_message = "\u00ec\ufffd\u00b4 \u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u00b4 \u00ed\u2122\u0153\u00ec\u201e\u00b1\u00ed\u2122\u201d\u00eb\ufffd\u02dc\u00ec\u2013\u00b4 \u00eb\ufffd\u201d \u00ec\ufffd\u00b4\u00ec\u0192\ufffd \u00ec\u201a\u00ac\u00ec\u0161\u00a9\u00ed\u2022\u00a0 \u00ec\u02c6\u02dc \u00ec\u2014\u2020\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("ru"))  {
            String join_failed_message = "\u00d0\u00ad\u00d1\u201a\u00d0\u00b0 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00b0 \u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00b5 \u00d0\u00bd\u00d0\u00b5 \u00d1\ufffd\u00d0\u00b2\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a\u00d1\ufffd\u00d1\ufffd \u00d0\u00b0\u00d0\u00ba\u00d1\u201a\u00d0\u00b8\u00d0\u00b2\u00d0\u00bd\u00d1\u2039\u00d0\u00bc.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("pl"))  {
            String join_failed_message = "Ta gra nie jest ju\u00c5\u00bc aktywna.\n";
            join_message3.setText(join_failed_message);
        } else {
            String join_failed_message = "This game is no longer active.\n";
            join_message3.setText(join_failed_message);
        }

        TitleBuilder.setView(join_message3)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        join_failed3.cancel();
                        join_failed3_displayed = false;
                    }
                });

        join_failed3 = TitleBuilder.create();

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title2.setPadding(px, px, 0, 0);
        title2.setTextColor(0xFFFFFFFF);
        title2.setBackgroundColor(0xFF444444);
        title2.setGravity(Gravity.CENTER);

        TitleBuilder.setCustomTitle(title2);

        // join_failed4 is the wrong-password dialog.
        TextView join_message4 = new TextView(this);   // Wrong password

        join_message4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        join_message4.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String join_failed4_message = "Ce jeu n'est plus disponible.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("es"))  {
            String join_failed4_message = "Este juego ya no est\u00c3\u00a1 disponible.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("da"))  {
            String join_failed4_message = "Dette spil er ikke l\u00c3\u00a6ngere tilg\u00c3\u00a6ngelig.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("de"))  {
            String join_failed4_message = "Dieses Spiel ist nicht mehr verf\u00c3\u00bcgbar.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("it"))  {
            String join_failed4_message = "Questo gioco non \u00c3\u00a8 pi\u00c3\u00b9 disponibile.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("nl"))  {
            String join_failed4_message = "Dit spel is niet meer beschikbaar.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("ro"))  {
            String join_failed4_message = "Acest joc nu mai este disponibil.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("ko"))  {
            String join_failed4_message = "\u00ec\ufffd\u00b4 \u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u00b4 \u00ed\u2122\u0153\u00ec\u201e\u00b1\u00ed\u2122\u201d\u00eb\ufffd\u02dc\u00ec\u2013\u00b4 \u00eb\ufffd\u201d \u00ec\ufffd\u00b4\u00ec\u0192\ufffd \u00ec\u201a\u00ac\u00ec\u0161\u00a9\u00ed\u2022\u00a0 \u00ec\u02c6\u02dc \u00ec\u2014\u2020\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("ru"))  {
            String join_failed4_message = "\u00d0\u00ad\u00d1\u201a\u00d0\u00b0 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00b0 \u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00b5 \u00d0\u00bd\u00d0\u00b5 \u00d1\ufffd\u00d0\u00b2\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a\u00d1\ufffd\u00d1\ufffd \u00d0\u00b0\u00d0\u00ba\u00d1\u201a\u00d0\u00b8\u00d0\u00b2\u00d0\u00bd\u00d1\u2039\u00d0\u00bc.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("pl"))  {
            String join_failed4_message = "Ta gra nie jest ju\u00c5\u00bc aktywna.\n";
            join_message4.setText(join_failed4_message);
        }
        // This runs after the language branches, so the message is always the English "Wrong
        // Password." in every language.
        join_message4.setText("Wrong Password.\n");

        TitleBuilder.setView(join_message4)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        join_failed4.cancel();
                        join_failed4_displayed = false;
                        // The join button is enabled again so the user can retry with another
                        // password. join_button must be assigned before this dialog can be
                        // dismissed.
                        join_button.setEnabled(true);
                    }
                });

        join_failed4 = TitleBuilder.create();

        OnClickListener start_lis = new OnClickListener(){
            @Override
            public void onClick(View v){
                int v_id = v.getId();

                Button button_pressed = (Button) v;
                // The Start button disables itself so repeated taps cannot queue more than one
                // start. The multiplayer object then sends the start because send_start is set.
                button_pressed.setEnabled(false);
                mWhistThread.mMultiplayer.send_start = true;
            }
        };

        in_game_view = new LinearLayout(this);
        in_game_view.setOrientation(LinearLayout.VERTICAL);
        LayoutParams play_game_view_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int border = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
        play_game_view_params.setMargins(border, border, border, border);
        in_game_view.setLayoutParams(play_game_view_params);
        // 12 dp spacer rows, or 24 dp on a large screen, separate the title lines from the player
        // rows.
        float edge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, r.getDisplayMetrics());
        if (large_screen)
            edge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, r.getDisplayMetrics());
        TextView tableft = new TextView(this);
        tableft.setHeight((int) edge);
        tableft.setText(" ");
        TextView tabright = new TextView(this);
        tabright.setHeight((int) edge);
        tabright.setText(" ");
        TextView message7 = new TextView(this);
        message7.setHeight((int) edge);
        message7.setText(" ");
        TextView gamename_title = new TextView(this);
        // Fixed ids (1000, 1100, 1300 to 1500, and 2000 + 100 * index for the players) let later
        // code find these views inside in_game_view. Changing them means changing those lookups
        // too.
        gamename_title.setId(1000);
        gamename_title.setText("Game");
        gamename_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        if (large_screen)
            gamename_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        gamename_title.setGravity(Gravity.CENTER);
        TextView gametypename_title = new TextView(this);
        gametypename_title.setId(1100);
        // This text is only a placeholder until the real game type is filled in.
        gametypename_title.setText("Reverse Oh Hell, 5 Plyrs");
        gametypename_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        if (large_screen)
            gametypename_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        gametypename_title.setGravity(Gravity.CENTER);
        float inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
        if (large_screen)
            inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        // Six player slots, each 41% of the short side wide with one line of text. Two slots per
        // row side by side use 82% of the width. For example, 720 px gives 295 px per slot.
        final TextView[] pl = new TextView[6];
        for (int o = 0; o < 6; o++) {
            pl[o] = new TextView(this);
            pl[o].setId(2000 + 100*o);
            pl[o].setText(" ");
            pl[o].setPadding((int) inset, 0, 0, 0);
            pl[o].setGravity(Gravity.LEFT);
            pl[o].setWidth((int) (width * 0.41F));
            pl[o].setLines(1);
            pl[o].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            if (large_screen)
                pl[o].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        }
        // Rows pair the slots as 0 and 3, 1 and 4, 2 and 5, so slots 0 to 2 form the left column
        // and 3 to 5 the right column.
        LinearLayout players_row1 = new LinearLayout(this);
        players_row1.setWeightSum(2);
        players_row1.setId(1300);
        players_row1.addView(pl[0]);
        players_row1.addView(pl[3]);
        LinearLayout players_row2 = new LinearLayout(this);
        players_row2.setWeightSum(2);
        players_row2.setId(1400);
        players_row2.addView(pl[1]);
        players_row2.addView(pl[4]);
        LinearLayout players_row3 = new LinearLayout(this);
        players_row3.setWeightSum(2);
        players_row3.setId(1500);
        players_row3.addView(pl[2]);
        players_row3.addView(pl[5]);
        LinearLayout in_game_bfct = new LinearLayout(this);
        startAIbutton = new Button(this);
        startAIbutton.setTransformationMethod(null);
        String start = "Start";
        // Only listed languages get a translated Start label. "en" and any other code keep
        // "Start".
        if (myLanguage.equals("it"))
            start = "Inizio";
        else if (myLanguage.equals("ro"))
            start = "Incepe";
        else if (myLanguage.equals("de"))
            start = "Starten";
        else if (myLanguage.equals("fr"))
            start = "Commencer";
        else if (myLanguage.equals("es"))
            start = "Comenzar";
        else if (myLanguage.equals("nl"))
            start = "Beginnen";
        else if (myLanguage.equals("da"))
            start = "Start";
        else if (myLanguage.equals("ru"))
            start = "\u00d0\u00bd\u00d0\u00b0\u00d1\u2021\u00d0\u00b0\u00d0\u00bb\u00d0\u00be";
        else if (myLanguage.equals("pl"))
            start = "rozpocz\u00c4\u2026\u00c4\u2021";
        else if (myLanguage.equals("ko"))
            start = "\u00ec\u00b6\u0153\u00eb\u00b0\u0153";
        startAIbutton.setText(start);
        startAIbutton.setGravity(Gravity.CENTER);
        startAIbutton.setOnClickListener(start_lis);
        // The minimum width is a quarter of the short side. On a large screen the minimum height
        // is a fifteenth of the long side, for example 1280 / 15 = 85 px.
        startAIbutton.setMinWidth(width/4);
        startAIbutton.setTextSize(button_text_size);
        if (large_screen)
            startAIbutton.setMinHeight(height/15);
        in_game_bfct.setGravity(Gravity.CENTER);
        in_game_bfct.addView(startAIbutton);
        // Children are added top to bottom in this order: spacer, game name, game type, spacer,
        // three player rows, spacer, start button.
        in_game_view.setBackgroundColor(INGAME_COLOUR);
        in_game_view.addView(tableft);
        in_game_view.addView(gamename_title);
        in_game_view.addView(gametypename_title);
        in_game_view.addView(tabright);
        in_game_view.addView(players_row1);
        in_game_view.addView(players_row2);
        in_game_view.addView(players_row3);
        in_game_view.addView(message7);
        in_game_view.addView(in_game_bfct);

        mWhistThread.playername.equals("Player");
        // Labels for the settings menu. The default branch labels option 2 "Change Background",
        // while translated branches use the word for "Options". Both open OptionsDialog.
        String menu_option5;
        String menu_option3;
        String menu_option2;
        if (myLanguage.equals("es")) {
            menu_option5 = "Editar su nombre";
            menu_option3 = "Califica este juego";
            menu_option2 = "Opciones";
        }
        else if (myLanguage.equals("fr")) {
            menu_option5 = "Modifier le nom";
            menu_option3 = "Noter ce jeu";
            menu_option2 = "Options";
        }
        else if (myLanguage.equals("de")) {
            menu_option5 = "Name Bearbeiten";
            menu_option3 = "Bewerte dieses Spiel";
            menu_option2 = "Optionen";
        }
        else if (myLanguage.equals("ro")) {
            menu_option5 = "Editati numele";
            menu_option3 = "Rata de acest joc";
            menu_option2 = "Op\u00c8\u203aiuni";
        }
        else if (myLanguage.equals("it")) {
            menu_option5 = "Modifica nome";
            menu_option3 = "Vota questo gioco";
            menu_option2 = "Opzioni";
        }
        else if (myLanguage.equals("nl")) {
            menu_option5 = "Naam bewerken";
            menu_option3 = "Beoordeel dit spel";
            menu_option2 = "Opties";
        }
        else if (myLanguage.equals("da")) {
            menu_option5 = "Rediger navn";
            menu_option3 = "Bed\u00c3\u00b8m dette spil";
            menu_option2 = "Optioner";
        }
        else if (myLanguage.equals("ko")) {
            menu_option5 = "\u00ec\ufffd\u00b4\u00eb\u00a6\u201e \u00ec\u02c6\u02dc\u00ec\u00a0\u2022";
            menu_option3 = "\u00ed\ufffd\u2030\u00ea\u00b0\u20ac \u00ea\u00b2\u0152\u00ec\u017e\u201e";
            menu_option2 = "\u00ec\u02dc\u00b5\u00ec\u2026\u02dc";
        }
        else if (myLanguage.equals("ru")) {
            menu_option5 = "\u00d0\u02dc\u00d0\u00b7\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d0\u00b8\u00d0\u00bc\u00d1\ufffd";
            menu_option3 = "\u00d0\u017e\u00d1\u2020\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d1\ufffd\u00d1\u201a\u00d1\u0192 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u0192";
            menu_option2 = "\u00d0\u00be\u00d0\u00bf\u00d1\u2020\u00d0\u00b8\u00d0\u00b8";
        }
        else if (myLanguage.equals("pl")) {
            menu_option5 = "Edytuj nazw\u00c4\u2122";
            menu_option3 = "Oce\u00c5\u201e t\u00c4\u2122 gr\u00c4\u2122";
            menu_option2 = "Opcje";
        }
        else {
            menu_option5 = "Edit Name";
            menu_option3 = "Rate This Game";
            menu_option2 = "Change Background";
        }

        // The menu is 98.5% of the short side, and each entry is 80% of that. For example, 720 px
        // gives 709 px and then 567 px.
        final int menu_width = (int)(0.985F*width);

        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        TextView title_message = new TextView(this);
        title_message.setTextColor(TITLE_COLOUR);
        title_message.setBackgroundColor(0xFF444444);
        title_message.setId(205);
        title_message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);
        int MenuTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        if (large_screen) {
            MenuTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            title_message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE_LARGE);
        }
        title_message.setMinimumHeight(MenuTitleHeight);
        title_message.setGravity(Gravity.CENTER);
        int MenuPad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        if (large_screen)
            MenuPad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // This bottom padding is replaced by the 10 px padding two lines below, so the title ends
        // with 10 px on every side.
        title_message.setPadding(0, 0, 0, MenuPad);
        title_message.setBackgroundColor(0xff444444);
        title_message.setPadding(10, 10, 10, 10);         // Set some padding
        title_message.setGravity(Gravity.CENTER);         // Centering the Text
        title_message.setTextColor(Color.WHITE);          // Set Text Color white
        title_message.setTextSize(20F);                   // Set TextSize of the title
        title_message.setText("Settings");                // SET the title name

        TextView join_view = new TextView(this);
        join_view.setText(menu_option5);
        join_view.setGravity(Gravity.LEFT);
        join_view.setTextColor(0xffeeeeee);
        join_view.setBackgroundColor(DIALOG_COLOUR);
        // All three menu entries share id 100, which is also the id of container 0. They are told
        // apart by their listeners, not by id.
        join_view.setId(100);
        join_view.setPadding(2*MenuPad, 3*MenuPad, 2*MenuPad, 3*MenuPad);
        int MenuWidth = (int)(0.80*menu_width);
        join_view.setWidth(MenuWidth);
        join_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (large_screen)
            join_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);

        TextView options_view = new TextView(this);
        options_view.setText(menu_option2);
        options_view.setGravity(Gravity.LEFT);
        options_view.setTextColor(0xffeeeeee);
        options_view.setBackgroundColor(DIALOG_COLOUR);
        options_view.setId(100);
        options_view.setPadding(2*MenuPad, 3*MenuPad, 2*MenuPad, 3*MenuPad);
        options_view.setWidth(MenuWidth);
        options_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (large_screen)
            options_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);

        TextView instructions_view = new TextView(this);
        instructions_view.setText(menu_option3);
        instructions_view.setGravity(Gravity.LEFT);
        instructions_view.setTextColor(0xffeeeeee);
        instructions_view.setBackgroundColor(DIALOG_COLOUR);
        instructions_view.setId(100);
        instructions_view.setPadding(2*MenuPad, 3*MenuPad, 2*MenuPad, 3*MenuPad);
        instructions_view.setWidth(MenuWidth);
        instructions_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (large_screen)
            instructions_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);

        final LinearLayout menu_layout = new LinearLayout(this);
        menu_layout.setOrientation(LinearLayout.VERTICAL);

        TextView buffer = new TextView(this);
        buffer.setText(" ");
        buffer.setBackgroundColor(0xff444444);
        // An empty bottom strip 35 dp high (70 dp on a large screen) gives the menu a footer the
        // same height as the title.
        buffer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18); int buffer_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        if (large_screen) {
            buffer_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            title_message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE_LARGE);
        }
        buffer.setMinimumHeight(buffer_height);
        buffer.setGravity(Gravity.CENTER);

        menu_layout.addView(title_message);

        join_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each entry clears menu_displayed before cancelling, so the flag is already false
                // when the cancel listener runs as well.
                menu_displayed = false;
                menu_dialog.cancel();
                multiplayer_wait_for_name = false;
                EditName();
            }
        });

        options_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                menu_displayed = false;
                menu_dialog.cancel();
                OptionsDialog();
            }
        });
        instructions_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                menu_displayed = false;
                menu_dialog.cancel();
                // Opens the app's store page with an ACTION_VIEW intent. No handler is checked
                // for, so startActivity throws if no app can open the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rennelia.android.whist"));
                startActivity(intent);
            }
        });

        menu_layout.addView(join_view);
        menu_layout.addView(options_view);
        menu_layout.addView(instructions_view);
        menu_layout.addView(buffer);
        builder2.setView(menu_layout);

        // Create the AlertDialog object
        menu_dialog = builder2.create();
        // A cancelable menu can be closed with back or an outside tap. The cancel listener keeps
        // menu_displayed correct in that case too.
        menu_dialog.setCancelable(true);

        menu_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // dialog is cancelable
                menu_displayed = false;
            }
        });

        // The dialog's own title bar is removed, so title_message at the top of menu_layout is the
        // only title.
        menu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // These flags are set last, so anything that checks started or view_started sees true only
        // once every button, dialog and panel above exists.
        started = true;
        mWhistView.view_started = true;
    }

	// Shows a dialog for browsing the artwork of the 78-card tarot deck.
	public void Artwork() {
		// Nothing is shown until a game has set up the players, which implies mWhistThread and its
		// cards exist.
		if (mWhistThread.mPlayers == null) return;
		AlertDialog.Builder builder = new AlertDialog.Builder(Whist.this);
		builder.setTitle("Deck Artwork");
		builder.setCancelable(true);
		LinearLayout popupView = new LinearLayout(Whist.this);
		popupView.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupView.setLayoutParams(lp);
		card_image_view = new ImageView(Whist.this);
		show_card_width = (140);
		show_card_height = (200);
		// The card is scaled by the geometric mean of the view's sides. For example, a 1000x1600
		// view gives sqrt(1,600,000) ≈ 1265, so scale ≈ 5.06 and the card is about 708x1012.
		float area = (float) Math.sqrt((float) mWhistView.getWidth() * mWhistView.getHeight());
		float scale = area/250;
		show_card_width *= scale;
		show_card_height *= scale;
		// The bitmap is created only on the first call and reused afterwards, so its size is fixed
		// by the first call's view dimensions.
		if (show_card_bitmap == null) {
			show_card_bitmap = Bitmap.createBitmap((int) show_card_width,
					(int) show_card_height, Bitmap.Config.ARGB_8888);
		}
		show_card_canvas = new Canvas();
		show_card_canvas.setBitmap(show_card_bitmap);
		// The corner radius grows with scale: 40/3 ≈ 13.3 units, times scale.
		mWhistThread.mCards.corner = (int) (scale * (4 * 10.0f / 3));
		// The card is drawn against a 136x195 base size, then shrunk to 82% and 80% so the artwork
		// leaves a border.
		mWhistThread.mCards.xscale = show_card_width / 136;
		mWhistThread.mCards.yscale = show_card_height / 195;
		mWhistThread.mCards.xscale *= 0.82f;
		mWhistThread.mCards.yscale *= 0.8f;
		// Suit icons are sized to an eighth of the card width, whatever the source bitmap width
		// is.
		mWhistThread.mCards.suit_scale = (show_card_width / 8)
				/ (float) mWhistThread.mCards.suit_bitmaps[0].getWidth();
		mWhistThread.mCards.text_size = show_card_height / 16;
		// The paint takes height/16 here. The field is then left at height/10 for the later
		// drawing call.
		mWhistThread.mCards.paint.setTextSize(mWhistThread.mCards.text_size);
		mWhistThread.mCards.text_size = show_card_height / 10;
		mWhistThread.mCards.top_margin = (int) (show_card_width / 5);
		mWhistThread.mCards.left_margin = (int) (show_card_width / 10);
		// show_card persists between dialogs; clamping keeps it within the 78 valid indices.
		if (show_card > 77) show_card = 0;
		// cards 0-21 are the trumps (suit 4), the rest are four suits of 14 cards
		if (show_card < 22) {
			show_suit = 4;
			show_j = show_card;
		} else {
			// For example, card 50 gives suit (50-22)/14 = 2 and rank 28%14 = 0.
			show_suit = (show_card - 22) / 14;
			show_j = (show_card - 22) % 14;
		}
		mWhistThread.mCards.DrawTarotCard(show_card_canvas, show_card_bitmap,
				show_card, show_suit, show_j, mWhistThread.res,
				(int) show_card_width, (int) show_card_height);
		card_image_view.setImageBitmap(show_card_bitmap);
		LinearLayout next_block = new LinearLayout(Whist.this);
		LinearLayout.LayoutParams lp_bidding = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1);

		next_block.setLayoutParams(lp_bidding);
		Button prev_card = new Button(Whist.this);
		prev_card.setTransformationMethod(null);
		prev_card.setText("Prev Card");
		LinearLayout.LayoutParams lp_bidding2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		prev_card.setLayoutParams(lp_bidding);
		prev_card.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show_card--;
				// Going back from the first card wraps to the last card, 77.
				if (show_card < 0) show_card = 77;
				if (show_card < 22) {
					show_suit = 4;
					show_j = show_card;
				} else {
					show_suit = (show_card - 22) / 14;
					show_j = (show_card - 22) % 14;
				}
				// The scales are set again before each draw, since mCards is the shared card
				// renderer used elsewhere.
				mWhistThread.mCards.xscale = show_card_width / 136;
				mWhistThread.mCards.yscale = show_card_height / 195;
				mWhistThread.mCards.xscale *= 0.82f;
				mWhistThread.mCards.yscale *= 0.8f;
				mWhistThread.mCards.suit_scale = (show_card_width / 8)
						/ (float) mWhistThread.mCards.suit_bitmaps[0].getWidth();
				mWhistThread.mCards.DrawTarotCard(show_card_canvas, show_card_bitmap,
						show_card, show_suit, show_j, mWhistThread.res,
						(int) show_card_width, (int) show_card_height);
				// The bitmap is drawn in place, so the view only needs invalidating rather than a
				// new image.
				card_image_view.invalidate();
			}
		});
		Button next_card = new Button(Whist.this);
		next_card.setTransformationMethod(null);
		next_card.setText("Next Card");
		LinearLayout.LayoutParams lp_bidding3 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		next_card.setLayoutParams(lp_bidding3);
		next_card.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show_card++;
				// Going forward from card 77 wraps to card 0.
				if (show_card > 77) show_card = 0;
				if (show_card < 22) {
					show_suit = 4;
					show_j = show_card;
				} else {
					show_suit = (show_card - 22) / 14;
					show_j = (show_card - 22) % 14;
				}
				mWhistThread.mCards.xscale = show_card_width / 136;
				mWhistThread.mCards.yscale = show_card_height / 195;
				mWhistThread.mCards.xscale *= 0.82f;
				mWhistThread.mCards.yscale *= 0.8f;
				mWhistThread.mCards.suit_scale = (show_card_width / 8)
						/ (float) mWhistThread.mCards.suit_bitmaps[0].getWidth();
				mWhistThread.mCards.DrawTarotCard(show_card_canvas, show_card_bitmap,
						show_card, show_suit, show_j, mWhistThread.res,
						(int) show_card_width, (int) show_card_height);
				card_image_view.invalidate();
			}
		});
		next_block.addView(prev_card);
		next_block.addView(next_card);
		popupView.addView(card_image_view);
		popupView.addView(next_block);
		builder.setView(popupView);
		AlertDialog menudialog = builder.create();
		menudialog.show();
	}

	/**
	 * Builds the ratings dialog: a title, a column header, a scrolling list of 500 pre-made rows,
	 * one fixed summary row and the sort buttons. It reads ratingsbutton.getHeight(), which is 0
	 * until that button has been laid out, so call this after the main layout has been measured.
	 * mWhistThread, its mCards and loading_dialog must already be set.
	 */
	void InitRatingsLayout() {

		LinearLayout.LayoutParams params;
		LinearLayout.LayoutParams params_wrap;
		LinearLayout.LayoutParams params_sort;
		// Rows reserved for the ratings list
		LinearLayout rowLayout[] = new LinearLayout[500];
		TextView rowlabel1[] = new TextView[500];
		TextView rowlabel2[] = new TextView[500];
		TextView rowlabel3[] = new TextView[500];
		TextView rowlabel4[] = new TextView[500];
		TextView rowlabel5[] = new TextView[500];
		TextView label1;
		TextView label2;
		TextView label3;
		TextView label4;
		TextView label5;
		TextView label6;
		TextView label0;
		ImageView flag;
		ImageView catflag[] = new ImageView[500];
		LinearLayout orderLayout[] = new LinearLayout[5];
		TextView orderlabel[] = new TextView[5];
		float right_pad;
		float textsize;
		float textheight;
		int pad;
		float buttonheight;
		int dialogwidth;

		Resources resources = getResources();
		int dialogheight;

		// Dialog size is 98.5% of the screen. For example, an 800 px height gives (int)(800 *
		// 0.985) = 788.
		dialogheight = (int) (mWhistThread.mCards.screen_height * 0.985F);
		dialogwidth = (int) (mWhistThread.mCards.screen_width * 0.985F);

		// Halve the flag images on small screens
		if (!large_screen) {
			// Scales the first 47 flag bitmaps in place and stores them back, so each call halves
			// them again. For example, 64x48 becomes 32x24 on the first call and 16x12 on a
			// second.
			for (int i = 0; i < 47; i++) {
				mWhistThread.mCards.flag_bitmaps[i] = Bitmap.createScaledBitmap(
						mWhistThread.mCards.flag_bitmaps[i],
						(int) (0.5 * (float) mWhistThread.mCards.flag_bitmaps[i].getWidth()),
						(int) (0.5 * (float) mWhistThread.mCards.flag_bitmaps[i].getHeight()), true);
			}
		}

		ratings_layout = new LinearLayout(this);
		ratings_layout.setOrientation(LinearLayout.VERTICAL);
		params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		ratings_layout.setLayoutParams(params);
		ratings_layout.setMinimumHeight(dialogheight);
		ratings_layout.setMinimumWidth(dialogwidth);

		label0 = new TextView(this);
		label0.setWidth(dialogwidth);
		label0.setMinimumWidth(dialogwidth);
		label0.setTextColor(TITLE_COLOUR);
		label0.setBackgroundColor(0xff444444);
		label0.setId(205);
		label0.setGravity(Gravity.CENTER);
		label0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);
		if (large_screen)
			label0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE_LARGE);
		label0.setText("Top Rated Multiplayers");
		textsize = (int) (mWhistThread.mCards.screen_height * 0.06F);
		if (large_screen)
			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, resources.getDisplayMetrics());
		else
			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, resources.getDisplayMetrics());

		label0.setMinimumHeight((int) textsize);
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
		label0.setPadding(0, 0, 0, 0);
		right_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		if (large_screen)
			right_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

		label1 = new TextView(this);
		label2 = new TextView(this);
		label3 = new TextView(this);
		label4 = new TextView(this);
		label5 = new TextView(this);
		label6 = new TextView(this);

		label1 = new TextView(this);
		label1.setText("Pos");
		label1.setGravity(Gravity.RIGHT);
		label1.setTextColor(CATEGORY_COLOUR);
		label1.setPadding(0, 0, (int) right_pad, 0);
		// Header widths are 0.09 + 0.075 + 0.245 + 0.2 + 0.15 + 0.16 = 0.92 of the dialog width,
		// so they line up with the rows only approximately.
		label1.setWidth((int) (dialogwidth * 0.09F));
		label1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label2 = new TextView(this);
		label2.setText("");
		label2.setGravity(Gravity.RIGHT);
		label2.setTextColor(CATEGORY_COLOUR);
		label2.setPadding((int) right_pad, 0, (int) right_pad, 0);
		label2.setWidth((int) (dialogwidth * 0.075F));
		label2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label3 = new TextView(this);
		label3.setText("Player");
		label3.setTextColor(CATEGORY_COLOUR);
		label3.setPadding((int) right_pad, 0, 0, 0);
		label3.setWidth((int) (dialogwidth * 0.245F));
		label3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label4 = new TextView(this);
		label4.setText("Hands");
		label4.setGravity(Gravity.RIGHT);
		label4.setTextColor(CATEGORY_COLOUR);
		label4.setId(102);
		label4.setPadding(0, 0, (int) right_pad, 0);
		label4.setWidth((int) (dialogwidth * 0.2F));
		label4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label5 = new TextView(this);
		label5.setText("Rating");
		label5.setGravity(Gravity.RIGHT);
		label5.setTextColor(CATEGORY_COLOUR);
		label5.setId(100);
		label5.setPadding(0, 0, (int) right_pad, 0);
		label5.setWidth((int) (dialogwidth * 0.15F));
		label5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label6 = new TextView(this);
		label6.setText("Win Avg");
		label6.setGravity(Gravity.RIGHT);
		label6.setTextColor(CATEGORY_COLOUR);
		label6.setId(101);
		label6.setPadding(0, 0, (int) right_pad, 0);
		label6.setWidth((int) (dialogwidth * 0.16F));
		label6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		params_wrap = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout rLayout = new LinearLayout(this);
		rLayout.setLayoutParams(params_wrap);
		rLayout.addView(label1);
		rLayout.addView(label2);
		rLayout.addView(label3);
		rLayout.addView(label4);
		rLayout.addView(label5);
		rLayout.addView(label6);

		list_window = new ScrollView(this);
		// The list is a fixed 60% of screen height and scrolls inside that. For example, a 1280 px
		// screen gives 768 px.
		int listheight = (int) (mWhistThread.mCards.screen_height * RATINGS_HEIGHT);
		list_window.setId(55);
		list_window.setMinimumHeight(listheight);
		list_window.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				listheight));

		listview = new LinearLayout(this);
		listview.setOrientation(LinearLayout.VERTICAL);
		listview.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

		pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
		if (large_screen)
			pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
		list_window.setPadding(pad, pad, pad, 0);
		list_window.setBackgroundColor(0xff000000);

		// All 500 rows are created up front, with empty text and height 0, so they take no space
		// until a row is filled in. Each column uses an id base one million apart plus the row
		// index, so ids stay distinct for every i below 500. For example, row 7 gets 1000007 for
		// the position, 2000007 for the flag and 3000007 for the name.
		for (int i = 0; i < 500; i++) {
			rowLayout[i] = new LinearLayout(this);
			rowLayout[i].setLayoutParams(params_wrap);
			rowlabel1[i] = new TextView(this);
			rowlabel1[i].setText("");
			rowlabel1[i].setGravity(Gravity.RIGHT);
			rowlabel1[i].setTextColor(TEXT_COLOUR);
			rowlabel1[i].setHeight(0);
			rowlabel1[i].setPadding(0, 0, (int) right_pad, 0);
			// Row widths are 0.08 + 0.075 + 0.295 + 3 * 0.15 = 0.9 of the dialog width. The
			// summary row below uses the same fractions so its columns line up with the list.
			rowlabel1[i].setWidth((int) (dialogwidth * 0.08F));
			rowlabel1[i].setId(i + 1000000);
			rowlabel1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

			catflag[i] = new ImageView(this);
			catflag[i].setMinimumWidth((int) (dialogwidth * 0.075F));
			catflag[i].setMaxWidth((int) (dialogwidth * 0.075F));
			catflag[i].setEnabled(false);
			catflag[i].setId(i + 2000000);
			catflag[i].setPadding(0, (int) (right_pad * 0.5), 0, 0);
			rowlabel2[i] = new TextView(this);
			rowlabel2[i].setText("");
			rowlabel2[i].setTextColor(TEXT_COLOUR);
			rowlabel2[i].setHeight(0);
			rowlabel2[i].setPadding(pad, 0, 0, 0);
			rowlabel2[i].setWidth((int) (dialogwidth * 0.295F));
			rowlabel2[i].setId(i + 3000000);
			rowlabel2[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel2[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			rowlabel3[i] = new TextView(this);
			rowlabel3[i].setText("");
			rowlabel3[i].setGravity(Gravity.RIGHT);
			rowlabel3[i].setTextColor(TEXT_COLOUR);
			rowlabel3[i].setHeight(0);
			rowlabel3[i].setPadding(0, 0, (int) right_pad, 0);
			rowlabel3[i].setWidth((int) (dialogwidth * 0.15F));
			rowlabel3[i].setId(i + 4000000);
			rowlabel3[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel3[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			rowlabel4[i] = new TextView(this);
			rowlabel4[i].setText("");
			rowlabel4[i].setGravity(Gravity.RIGHT);
			rowlabel4[i].setTextColor(TEXT_COLOUR);
			rowlabel4[i].setHeight(0);
			rowlabel4[i].setPadding(0, 0, (int) right_pad, 0);
			rowlabel4[i].setWidth((int) (dialogwidth * 0.15F));
			rowlabel4[i].setId(i + 5000000);
			rowlabel4[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel4[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			rowlabel5[i] = new TextView(this);
			rowlabel5[i].setText("");
			rowlabel5[i].setGravity(Gravity.RIGHT);
			rowlabel5[i].setTextColor(TEXT_COLOUR);
			rowlabel5[i].setHeight(0);
			rowlabel5[i].setPadding(0, 0, (int) right_pad, 0);
			rowlabel5[i].setWidth((int) (dialogwidth * 0.15F));
			rowlabel5[i].setId(i + 6000000);
			rowlabel5[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel5[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			rowLayout[i].addView(rowlabel1[i]);
			rowLayout[i].addView(catflag[i]);
			rowLayout[i].addView(rowlabel2[i]);
			rowLayout[i].addView(rowlabel3[i]);
			rowLayout[i].addView(rowlabel4[i]);
			rowLayout[i].addView(rowlabel5[i]);
			listview.addView(rowLayout[i]);
		}

		list_window.addView(listview);

		LinearLayout bLayout = new LinearLayout(this);
		bLayout.setLayoutParams(params_wrap);
		bLayout.setPadding((int) right_pad, (int) right_pad, (int) right_pad, 0);
		bLayout.setBackgroundColor(0xff000000);

		// The summary row below the list has a fixed height and single ids 1000 to 6000, in the
		// same column order as the list rows.
		label1 = new TextView(this);
		label2 = new TextView(this);
		label3 = new TextView(this);
		label4 = new TextView(this);
		label5 = new TextView(this);
		flag = new ImageView(this);

		float base = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		if (large_screen)
			base = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
		// Row height is 1.4 times the text size in px. For example, 12 dp at density 2 is 24 px,
		// and 24 * 1.4 = 33.6, which is truncated to 33.
		float height = base * 1.4F;

		label1 = new TextView(this);
		label1.setText("");
		label1.setGravity(Gravity.RIGHT);
		label1.setTextColor(TEXT_COLOUR);
		label1.setHeight((int) height);
		label1.setPadding(0, 0, (int) right_pad, 0);
		label1.setWidth((int) (dialogwidth * 0.08F));
		label1.setId(1000);
		label1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		flag = new ImageView(this);
		flag.setMinimumWidth((int) (dialogwidth * 0.075F));
		flag.setMaxWidth((int) (dialogwidth * 0.075F));
		flag.setEnabled(false);
		flag.setId(2000);
		flag.setPadding(0, (int) (right_pad * 0.5), 0, 0);

		label2 = new TextView(this);
		label2.setText("");
		label2.setTextColor(TEXT_COLOUR);
		label2.setHeight((int) height);
		label2.setPadding(pad, 0, 0, 0);
		label2.setWidth((int) (dialogwidth * 0.295F));
		label2.setId(3000);
		label2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label3 = new TextView(this);
		label3.setText("");
		label3.setGravity(Gravity.RIGHT);
		label3.setTextColor(TEXT_COLOUR);
		label3.setHeight((int) height);
		label3.setPadding(0, 0, (int) right_pad, 0);
		label3.setWidth((int) (dialogwidth * 0.15F));
		label3.setId(4000);
		label3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label4 = new TextView(this);
		label4.setText("");
		label4.setGravity(Gravity.RIGHT);
		label4.setTextColor(TEXT_COLOUR);
		label4.setHeight((int) height);
		label4.setPadding(0, 0, (int) right_pad, 0);
		label4.setWidth((int) (dialogwidth * 0.15F));
		label4.setId(5000);
		label4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label5 = new TextView(this);
		label5.setText("");
		label5.setGravity(Gravity.RIGHT);
		label5.setTextColor(TEXT_COLOUR);
		label5.setHeight((int) height);
		label5.setPadding(0, 0, (int) right_pad, 0);
		label5.setWidth((int) (dialogwidth * 0.15F));
		label5.setId(6000);
		label5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		bLayout.addView(label1);
		bLayout.addView(flag);
		bLayout.addView(label2);
		bLayout.addView(label3);
		bLayout.addView(label4);
		bLayout.addView(label5);

		textsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
		if (large_screen)
			textsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
		// Approximate px height of one line of 15 dp (or 28 dp) text. It is used to position the
		// sort row.
		textheight = textsize * 1.7F;

		buttonheight = ratingsbutton.getHeight();

		LinearLayout ratingsLayout = new LinearLayout(this);
		params_sort = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		orderLayout[0] = new LinearLayout(this);
		orderLayout[0].setLayoutParams(params_sort);

		ratingsLayout.setLayoutParams(params_wrap);
		ratingsLayout.setMinimumHeight((int) (dialogheight * 0.2F));
		ratingsLayout.setPadding(0, (int) (dialogheight * 0.1F - textheight), 0, 0);

		// Pushes "Sort By:" down by half the gap between the button height and the text height, so
		// it sits level with the buttons. This depends on buttonheight being measured.
		orderLayout[0].setPadding(0, (int) (buttonheight - textheight) / 2, 0, 0);

		orderlabel[0] = new TextView(this);
		orderlabel[0].setText("Sort By:");
		orderlabel[0].setGravity(Gravity.CENTER);
		orderlabel[0].setTextColor(TEXT_COLOUR);
		orderlabel[0].setWidth((int) (dialogwidth * 0.25F));
		orderlabel[0].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		if (large_screen)
			orderlabel[0].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);

		orderLayout[1] = new LinearLayout(this);
		orderLayout[1].setLayoutParams(params_sort);

		sort0button = new Button(this);
		// A null transformation shows the label exactly as given, instead of in the all-caps style
		// some button themes apply.
		sort0button.setTransformationMethod(null);
		sort0button.setText("Rating");
		sort0button.setMinWidth(dialogwidth / 5);

		sort0button.setTextSize(button_text_size);

		if (large_screen)
			sort0button.setMinHeight((int) (mWhistThread.mCards.screen_height / 15));

		// Each sort button disables all three, so no second request can start. It then sets
		// sort_by (0 rating, 1 win avg, 2 hands) before raising get_ratings, so the request always
		// carries the chosen order. The buttons stay disabled until other code enables them again.
		sort0button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				sort0button.setEnabled(false);
				sort1button.setEnabled(false);
				sort2button.setEnabled(false);

				mWhistThread.mMultiplayer.sort_by = Multiplayer.SORT_BY_RATING;
				mWhistThread.mMultiplayer.get_ratings = true;
			}
		});

		orderLayout[2] = new LinearLayout(this);
		orderLayout[2].setLayoutParams(params_sort);

		sort1button = new Button(this);
		sort1button.setTransformationMethod(null);
		sort1button.setText("Win Avg");
		sort1button.setMinWidth(dialogwidth / 5);

		sort1button.setTextSize(button_text_size);

		if (large_screen)
			sort1button.setMinHeight((int) (mWhistThread.mCards.screen_height / 15));

		sort1button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				sort0button.setEnabled(false);
				sort1button.setEnabled(false);
				sort2button.setEnabled(false);

				mWhistThread.mMultiplayer.sort_by = Multiplayer.SORT_BY_AVERAGE;
				mWhistThread.mMultiplayer.get_ratings = true;
			}
		});

		orderLayout[3] = new LinearLayout(this);
		orderLayout[3].setLayoutParams(params_sort);

		sort2button = new Button(this);
		sort2button.setTransformationMethod(null);
		sort2button.setText("Hands");
		sort2button.setMinWidth(dialogwidth / 5);

		sort2button.setTextSize(button_text_size);

		if (large_screen)
			sort2button.setMinHeight((int) (mWhistThread.mCards.screen_height / 15));

		sort2button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				sort0button.setEnabled(false);
				sort1button.setEnabled(false);
				sort2button.setEnabled(false);

				mWhistThread.mMultiplayer.sort_by = Multiplayer.SORT_BY_HANDS;
				mWhistThread.mMultiplayer.get_ratings = true;
			}
		});

		orderLayout[0].addView(orderlabel[0]);
		orderLayout[0].setGravity(Gravity.CENTER);

		orderLayout[1].addView(sort0button);
		orderLayout[1].setGravity(Gravity.CENTER);

		orderLayout[2].addView(sort1button);
		orderLayout[2].setGravity(Gravity.CENTER);

		orderLayout[3].addView(sort2button);
		orderLayout[3].setGravity(Gravity.CENTER);

		ratingsLayout.addView(orderLayout[0]);
		ratingsLayout.addView(orderLayout[1]);
		ratingsLayout.addView(orderLayout[2]);
		ratingsLayout.addView(orderLayout[3]);

		ratings_layout.addView(label0);
		ratings_layout.addView(rLayout);
		ratings_layout.addView(list_window);
		ratings_layout.addView(bLayout);
		ratings_layout.addView(ratingsLayout);

		ratings_dialog = new Dialog(this);

		// requestFeature must be called before any content is added to the window, otherwise
		// Android throws. That is why it comes before addContentView.
		ratings_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		ratings_dialog.addContentView(ratings_layout, params);

		// On dismissal this clears ratings_displayed and re-enables the two main buttons. It shows
		// the loading dialog only if it is not already showing, so repeated dismissals never stack
		// it. It then calls Logon.
		ratings_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mWhistThread.mMultiplayer.ratings_displayed = false;
				ratingsbutton.setEnabled(true);
				playersbutton.setEnabled(true);
				if (!loading_displayed) {
					loading_displayed = true;
					loading_dialog.show();
				}
				mWhistThread.mMultiplayer.Logon();
			}
		});

	}

    /**
     * Builds the whole lobby screen in code and stores its views in fields for later updates. It
     * must run after mWhistThread, windowtop, windowbottom, width, height, myLanguage,
     * large_screen and button_text_size are set, because all of them are read here. The vertical
     * space is shared out as 6% title, 50% games list, 12% Create/Chat row, 20% chat and 12%
     * Ratings/Online row, which adds up to 100% of mplayer_height.
     */
    void InitLobbyLayout()
    {
        Resources resources = getResources();

        lobby_layout = new LinearLayout(this);
        lobby_layout.setOrientation(LinearLayout.VERTICAL);

        // The lobby gets the screen height minus the top and bottom insets. For example, a 1280 px
        // screen with windowtop 50 and windowbottom 96 leaves 1134 px.
        LinearLayout.LayoutParams lobby_lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)mWhistThread.mCards.screen_height-windowtop-windowbottom);

        float mplayer_height = mWhistThread.mCards.screen_height-windowtop-windowbottom;

        lobby_layout.setLayoutParams(lobby_lparam);
        lobby_layout.setX(0); 
        // The layout is placed just below the top inset, so it lines up with the height computed
        // above.
        lobby_layout.setY(windowtop);

        // create Lobby label
        TextView lobby_label = new TextView(this);
        lobby_label.setBackgroundColor(Color.DKGRAY);
        lobby_label.setTextColor(Color.WHITE);
        lobby_label.setTextColor(TITLE_COLOUR);
        lobby_label.setId(205);
        lobby_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE);

        if (large_screen)
            lobby_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE);

        lobby_label.setText("Whist Lobby");

        // This vertically centres the title text by hand. The label is 6% of the lobby height, the
        // text height is taken away, and a third of what is left becomes the top padding. For
        // example, a 1000 px lobby gives a 60 px label. At density 2, 15 dp text is 30 px, so 30 /
        // 3 = 10 px of padding.
        float text_width = (int)(LOBBY_TITLE_HEIGHT*mplayer_height);
        // The text height subtracted here must match the text size set on the label above, or the
        // title will sit off centre.
        if (large_screen)
            text_width -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE, resources.getDisplayMetrics());
        else
            text_width -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE, resources.getDisplayMetrics());
        float text_top_margin = text_width/3.0f;

        lobby_label.setMinimumHeight((int)(LOBBY_TITLE_HEIGHT*mplayer_height));
        lobby_label.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()),(int)text_top_margin, 0, 0);

        // setup scroll window to display games
        games_window = new ScrollView(this);
        games_window.setMinimumHeight((int)(GAMES_HEIGHT*mplayer_height));
        games_window.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(GAMES_HEIGHT*mplayer_height)));
        games_window.setId(66);

        gamesview = new LinearLayout(this);
        gamesview.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams list_lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gamesview.setLayoutParams(list_lparam);

        float gamespadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        games_window.setPadding((int)gamespadding, (int)gamespadding, (int)gamespadding, (int)gamespadding);
        games_window.setBackgroundColor(Color.BLACK);

        // Each list section (waiting, joinable, full) has a fixed 25 rows.
        //////////////////////////////////////////////////
        // games list, create waiting, joinable and full games
        waiting_views = new LinearLayout[MAX_LAYOUT_VIEWS];
        joinable_views = new LinearLayout[MAX_LAYOUT_VIEWS];
        full_views = new LinearLayout[MAX_LAYOUT_VIEWS];

        LinearLayout.LayoutParams row_lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        row_lparam.weight = 1;

        int i;
        // The row ids are 700+i, 800+i and 900+i. With 25 rows the ranges stay apart (700..724,
        // 800..824, 900..924), so each row can be found by id. A MAX_LAYOUT_VIEWS above 100 would
        // make the ranges overlap. All rows share one LayoutParams object.
        for (i=0; i < MAX_LAYOUT_VIEWS; i++) 
        {
            waiting_views[i] = new LinearLayout(this);
            joinable_views[i] = new LinearLayout(this);
            full_views[i] = new LinearLayout(this);
            waiting_views[i].setId(700+i);
            joinable_views[i].setId(800+i);
            full_views[i].setId(900+i);
            waiting_views[i].setLayoutParams(row_lparam);
            joinable_views[i].setLayoutParams(row_lparam);
            full_views[i].setLayoutParams(row_lparam);
        }

        TextView games_label = new TextView(this);
        games_label.setText("No Active Games");
        games_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE);

        if (large_screen)
        {
            games_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE);

            float text_height = 1.4f*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE, resources.getDisplayMetrics());

            games_label.setHeight((int)text_height);
            games_label.setMinimumHeight((int)text_height);
        }

        games_label.setGravity(Gravity.LEFT);
        games_label.setId(209);
        games_label.setTextColor(0xffff0000);
        games_label.setLayoutParams(list_lparam);
        gamesview.addView(games_label);

        TextView waitingplayersheader_label = new TextView(this);
        waitingplayersheader_label.setText("Waiting for players:");
        waitingplayersheader_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE);

        if (large_screen)
        {
            waitingplayersheader_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE);

            float text_height = 1.4f*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE, resources.getDisplayMetrics());

            waitingplayersheader_label.setHeight((int)text_height);
            waitingplayersheader_label.setMinimumHeight((int)text_height);
        }

        waitingplayersheader_label.setGravity(Gravity.LEFT);
        waitingplayersheader_label.setId(206);
        waitingplayersheader_label.setTextColor(Color.YELLOW);
        waitingplayersheader_label.setLayoutParams(list_lparam);
        gamesview.addView(waitingplayersheader_label);
        // The order of the addView calls sets the order on screen: status label, waiting rows,
        // joinable header and rows, then full header and rows.
        for (i=0; i < MAX_LAYOUT_VIEWS; i++) 
        {
            gamesview.addView(waiting_views[i]);
        }

        TextView joinable_label = new TextView(this);
        joinable_label.setText("Joinable games:");
        joinable_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE);

        if (large_screen)
        {
            joinable_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE);

            float text_height = 1.4f*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE, resources.getDisplayMetrics());

            joinable_label.setHeight((int)text_height);
            joinable_label.setMinimumHeight((int)text_height);
        }

        joinable_label.setGravity(Gravity.LEFT);
        joinable_label.setId(207);
        joinable_label.setTextColor(Color.YELLOW);
        joinable_label.setLayoutParams(list_lparam);
        gamesview.addView(joinable_label);
        for (i=0; i < MAX_LAYOUT_VIEWS; i++) 
        {
            gamesview.addView(joinable_views[i]);
        }

        TextView full_label = new TextView(this);
        full_label.setText("Full games:");
        full_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE);

        if (large_screen)
        {
            full_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE);

            float text_height = 1.4f*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LOBBY_TEXT_SIZE_LARGE, resources.getDisplayMetrics());

            full_label.setHeight((int)text_height);
            full_label.setMinimumHeight((int)text_height);
        }

        full_label.setGravity(Gravity.LEFT);
        full_label.setId(208);
        full_label.setTextColor(Color.YELLOW);
        full_label.setLayoutParams(list_lparam);
        gamesview.addView(full_label);
        for (i=0; i < MAX_LAYOUT_VIEWS; i++) 
        {
            gamesview.addView(full_views[i]);
        }

        games_window.addView(gamesview);

        ///////////////////////////////////////////////////////
        // create middle panel which displays Create and Chat buttons
        LinearLayout middle_panel = new LinearLayout(this);
        middle_panel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout left_panel = new LinearLayout(this);
        LinearLayout.LayoutParams left_lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        left_lparam.weight = 1;
        left_panel.setLayoutParams(left_lparam);
        // Both button rows use 12% of the lobby height as their minimum height, matching the share
        // given to each row.
        int gbutton_height = (int)(BUTTON_BAR_HEIGHT*mplayer_height);
        left_panel.setMinimumHeight(gbutton_height);
        LinearLayout right_panel = new LinearLayout(this);
        right_panel.setLayoutParams(left_lparam);
        right_panel.setMinimumHeight(gbutton_height);

        // create the create game dialog
        CreateGameDialog();

        Button button1_view = new Button(this);
        // Clearing the transformation method stops the theme from turning button text into all
        // capitals, so labels appear exactly as written.
        button1_view.setTransformationMethod(null);
        String create_game;
        // The label is picked from the language code. Any code not listed falls back to English.
        if (myLanguage.equals("it"))
            create_game = "Creare";
        else if (myLanguage.equals("ro"))
            create_game = "Crea";
        else if (myLanguage.equals("de"))
            create_game = "Schaffen";
        else if (myLanguage.equals("fr"))
            create_game = "Cr\u00c3\u00a9er";
        else if (myLanguage.equals("es"))
            create_game = "Crear";
        else if (myLanguage.equals("nl"))
            create_game = "Cre\u00c3\u00abren";
        else if (myLanguage.equals("da"))
            create_game = "Skabe";
        else if (myLanguage.equals("ru"))
            create_game = "\u00d1\ufffd\u00d0\u00be\u00d0\u00b7\u00d0\u00b4\u00d0\u00b0\u00d0\u00b2\u00d0\u00b0\u00d1\u201a\u00d1\u0152";
        else if (myLanguage.equals("ko"))
            create_game = "\u00eb\u00a7\u0152\u00eb\u201c\u00a4\u00ea\u00b8\u00b0";
        else if (myLanguage.equals("pl"))
            create_game = "Utworzy\u00c4\u2021";
        else
            create_game = "Create";
        button1_view.setText(create_game);
        button1_view.setMinWidth(width/4);
        button1_view.setTextSize(button_text_size);
        button1_view.setId(6000);
        if (large_screen)
            button1_view.setMinHeight(height/15);

        Button button2_view = new Button(this);
        button2_view.setTransformationMethod(null);
        String chat;
        if (myLanguage.equals("it"))
            chat = "Chiacchierare";
        else if (myLanguage.equals("ro"))
            chat = "Conversa\u00c8\u203aie";
        else if (myLanguage.equals("de"))
            chat = "Plaudern";
        else if (myLanguage.equals("fr"))
            chat = "Bavarder";
        else if (myLanguage.equals("es"))
            chat = "Charlar";
        else if (myLanguage.equals("nl"))
            chat = "Praten";
        else if (myLanguage.equals("da"))
            chat = "Chat";
        else if (myLanguage.equals("ru"))
            chat = "\u00d1\u2021\u00d0\u00b0\u00d1\u201a";
        else if (myLanguage.equals("pl"))
            chat = "Pogaw\u00c4\u2122dzi\u00c4\u2021";
        else if (myLanguage.equals("ko"))
            chat = "\u00ec\u017e\u00a1\u00eb\u2039\u00b4";
        else
            chat = "Chat";
        button2_view.setText(chat);
        button2_view.setMinWidth(width/4);
        button2_view.setTextSize(button_text_size);
        if (large_screen)
            button2_view.setMinHeight(height/15);

        button1_view.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                // Join and Create are switched off while the create dialog is open.
                EndisJoinCreate(false);

                // When the create dialog is opened from the lobby, cancelling it must not start a
                // game.
                start_game_on_cancel = false;
                creategamedialog.show();
            }
        });

        button2_view.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                lobbychatdialog.show();

                // The message field is looked up only after show(), in the dialog's window by id
                // 201. It is cleared and focused on every opening.
                messview = (EditText) ((lobbychatdialog).getWindow().findViewById(201));

                messview.setText("");
                messview.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is forced open so the user can type a chat message at once.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        left_panel.addView(button1_view);
        right_panel.addView(button2_view);
        left_panel.setGravity(Gravity.CENTER);
        right_panel.setGravity(Gravity.CENTER);

        middle_panel.addView(left_panel);
        middle_panel.addView(right_panel);

        /////////////////////////////////////
        // scroll bar that displays Lobby chat

        chat_window = new ScrollView(this);
        float chatpadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        if (large_screen) {
            chatpadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        }

        float chat_height = CHAT_HEIGHT*mplayer_height;
        chat_window.setId(55);
        chat_window.setMinimumHeight(((int)chat_height));
        chat_window.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)chat_height));

        chatview = new LinearLayout(this);
        chatview.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams chat_lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        chatview.setLayoutParams(chat_lparam);

        gamespadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        chat_window.setPadding((int)gamespadding, (int)gamespadding, (int)gamespadding, 0);
        chat_window.setBackgroundColor(Color.BLACK);

        // The lobby chat has a fixed 50 text rows. Each row starts empty with height 0, so it
        // takes no space until it gets text.
        lobby_chat_views = new TextView[MAX_LOBBY_CHAT_MESSAGES];

        for (i=0; i < MAX_LOBBY_CHAT_MESSAGES; i++) 
        {
            lobby_chat_views[i] = new TextView(this);
            lobby_chat_views[i].setText("");
            lobby_chat_views[i].setHeight(0);
            lobby_chat_views[i].setId(i+400);
            lobby_chat_views[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE);
            if (large_screen)
                lobby_chat_views[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE_LARGE);
 
            chatview.addView(lobby_chat_views[i]);
        }
        // The chat line index starts at 1, not 0.
        current_lobby_chat_view = 1;

        ////////////////////////////////////////////////
        // create Game Chat view to display game chat
        gamechatview = new LinearLayout(this);
        gamechatview.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams gamechat_lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gamechatview.setLayoutParams(gamechat_lparam);

        game_chat_views = new TextView[MAX_LOBBY_CHAT_MESSAGES];

        for (i=0; i < MAX_LOBBY_CHAT_MESSAGES; i++) 
        {
            game_chat_views[i] = new TextView(this);
            game_chat_views[i].setText("");
            game_chat_views[i].setHeight(0);
            // These rows reuse ids 400..449, the same ids as the lobby chat rows. Lookups are only
            // unambiguous inside one container.
            game_chat_views[i].setId(i+400);
            game_chat_views[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE);
            if (large_screen)
                game_chat_views[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, CHAT_TEXT_SIZE_LARGE);

            gamechatview.addView(game_chat_views[i]);
        }
        current_game_chat_view = 1;

        chat_window.addView(chatview);

        ///////////////////////////////////////////////////
        // create bottom buttons to display ratings or online users

        LinearLayout bottom_panel = new LinearLayout(this);
        bottom_panel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout bottom_panel_left = new LinearLayout(this);
        LinearLayout.LayoutParams bottom_panel_lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottom_panel_lparam.weight = 1;
        bottom_panel_left.setLayoutParams(bottom_panel_lparam);
        LinearLayout bottom_panel_right = new LinearLayout(this);
        bottom_panel_right.setLayoutParams(bottom_panel_lparam);

        ratingsbutton = new Button(this);
        ratingsbutton.setTransformationMethod(null);
        String ratings;
        if (myLanguage.equals("it"))
            ratings = "Valutazioni";
        else if (myLanguage.equals("ro"))
            ratings = "Evalu\u00c4\u0192ri";
        else if (myLanguage.equals("de"))
            ratings = "Ratings";
        else if (myLanguage.equals("fr"))
            ratings = "Notes";
        else if (myLanguage.equals("es"))
            ratings = "Ratings";
        else if (myLanguage.equals("nl"))
            ratings = "Ratings";
        else if (myLanguage.equals("da"))
            ratings = "Ratings";
        else if (myLanguage.equals("ru"))
            ratings = "Ratings";
        else if (myLanguage.equals("pl"))
            ratings = "Recenzja";
        else if (myLanguage.equals("ko"))
            ratings = "\u00ed\ufffd\u2030\u00ea\u00b0\u20ac";
        else
            ratings = "Ratings";
        ratingsbutton.setText(ratings);
        ratingsbutton.setMinWidth(width/4);
        ratingsbutton.setTextSize(button_text_size);
        if (large_screen)
            ratingsbutton.setMinHeight(height/15);

        ratingsbutton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                // The button is switched off at once so a second tap cannot open the dialog twice.
                ratingsbutton.setEnabled(false);

                // The ratings layout is built lazily, and only once, on the first press of either
                // bottom button.
                if (!ratings_initialised) 
                {
                    ratings_initialised = true;
                    InitRatingsLayout();
                };

                // The ratings_displayed flag keeps the dialog from being shown again while it is
                // already up.
                if (!mWhistThread.mMultiplayer.ratings_displayed)
                {
                    mWhistThread.mMultiplayer.ratings_displayed = true;

                    ratings_dialog.show();

                    sort0button.setEnabled(true);
                    sort1button.setEnabled(true);
                    sort2button.setEnabled(true);

                    // this makes the window full screen
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(ratings_dialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    ratings_dialog.getWindow().setAttributes(params);

                    // Top-rated mode: online filtering is off. The filter is set before
                    // get_ratings so the request is made with the right mode.
                    mWhistThread.mMultiplayer.filter_online = false;

                    TextView label_view = (TextView)(ratings_layout.findViewById(205));
                    label_view.setText("Top Rated Multiplayers");

                    mWhistThread.mMultiplayer.get_ratings = true;
                }
            }
        });

        ////////////////////////////////////////
        // create bottom buttons, Online displays online players, ratings displays top ratings
        String online_str;
        if (myLanguage.equals("it") || myLanguage.equals("ro") || myLanguage.equals("de"))
            online_str = "Online";
        else
        if (myLanguage.equals("fr"))
            online_str = "En ligne";
        else if (myLanguage.equals("es") || myLanguage.equals("nl") || myLanguage.equals("da") || myLanguage.equals("ru") || myLanguage.equals("pl"))
            online_str = "Online";
        else if (myLanguage.equals("ko"))
            online_str = "\u00ec\u02dc\u00a8\u00eb\ufffd\u00bc\u00ec\ufffd\u00b8";
        else
            online_str = "Online";

        playersbutton = new Button(this);
        playersbutton.setTransformationMethod(null);
        playersbutton.setText(online_str);
        playersbutton.setMinWidth(width/4);
        playersbutton.setTextSize(button_text_size);
        if (large_screen)
            playersbutton.setMinHeight(height/15);

        playersbutton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(final View v) 
            {
                // The Online button switches off both bottom buttons, not only itself.
                ratingsbutton.setEnabled(false);
                playersbutton.setEnabled(false);

                if (!ratings_initialised) 
                {
                    ratings_initialised = true;
                    InitRatingsLayout();
                };

                if (!mWhistThread.mMultiplayer.ratings_displayed)
                {
                    mWhistThread.mMultiplayer.ratings_displayed = true;

                    ratings_dialog.show();

                    sort0button.setEnabled(true);
                    sort1button.setEnabled(true);
                    sort2button.setEnabled(true);

                    // this makes the window full screen
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(ratings_dialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    ratings_dialog.getWindow().setAttributes(params);

                    TextView label_view = (TextView)(ratings_layout.findViewById(205));
                    label_view.setText("Online Players");
                    label_view.setBackgroundColor(Color.DKGRAY);

                    // Online mode: filter_online is set before get_ratings, as in the ratings
                    // handler.
                    mWhistThread.mMultiplayer.filter_online = true;
                    mWhistThread.mMultiplayer.get_ratings = true;
                }
            }
        });

        bottom_panel_left.addView(ratingsbutton);
        bottom_panel_right.addView(playersbutton);

        bottom_panel_left.setMinimumHeight(gbutton_height);
        bottom_panel_right.setMinimumHeight(gbutton_height);

        bottom_panel_left.setGravity(Gravity.CENTER);
        bottom_panel_right.setGravity(Gravity.CENTER);

        bottom_panel.addView(bottom_panel_left);
        bottom_panel.addView(bottom_panel_right);

        ///////////////////////////////////////////////////
        // set the ids of the lobby panels
        chatview.setId(100);
        middle_panel.setId(101);
        bottom_panel.setId(102);
        chat_window.setId(103);

        ///////////////////////////////////////////////////
        // initialise game lists
        waiting_games = new int[Multiplayer.MAX_GAMES];
        joinable_games = new int[Multiplayer.MAX_GAMES];
        full_games = new int[Multiplayer.MAX_GAMES];

        waiting_games_id = new int[Multiplayer.MAX_GAMES];
        joinable_games_id = new int[Multiplayer.MAX_GAMES];
        full_games_id = new int[Multiplayer.MAX_GAMES];

        game_views = new LinearLayout[Multiplayer.MAX_GAMES];

        // Each game card is 48% of the screen width. Each player cell is 24%, so two player names
        // fill one card row.
        int game_width = (int)(0.48f*mWhistThread.mCards.screen_width);
        LinearLayout.LayoutParams game_params = new LinearLayout.LayoutParams(game_width, LinearLayout.LayoutParams.MATCH_PARENT);

        int screen_margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, resources.getDisplayMetrics());
        game_params.setMargins(screen_margin, screen_margin, screen_margin, screen_margin);

        // This array is refilled with new TextViews for each game card, so after the loop it holds
        // only the last card's players.
        final TextView [] player = new TextView[6];
        final Button [] join_button = new Button[Multiplayer.MAX_GAMES];

        View.OnClickListener jbutton_listener = new View.OnClickListener() 
        {
            @Override
            public void onClick(final View jb) 
            {
                // get the matching join_button number
                int game_num = jb.getId() - 1200;
                join_id = game_num;

                EndisJoinCreate(false);

                // A join is only started when no waiting-to-join state is being shown.
                if (!wait_join_displayed) 
                {
                    // The message id and game number are reset before the join target is copied
                    // from the tables for this card.
                    mWhistThread.mMultiplayer.game_message_id = 0;
                    mWhistThread.mMultiplayer.game_num = 0;
                    mWhistThread.mMultiplayer.send_join_id = mWhistThread.mMultiplayer.games_gameid[game_num];
                    mWhistThread.mMultiplayer.send_join_num = mWhistThread.mMultiplayer.games_num[game_num];
                    // A games_private value of 0 means an open game, which is joined at once. Any
                    // other value goes through the password prompt first.
                    if (mWhistThread.mMultiplayer.games_private[game_num]==0) 
                    {
                        mWhistThread.mMultiplayer.send_join_message = true;
                        // If the game already has a hand value above 0, the waiting-to-join view
                        // is shown as well.
                        if (mWhistThread.mMultiplayer.games_hand[game_num] > 0) 
                        {
                            mWhistThread.mMultiplayer.game_message_id = 0;
                            WaitingToJoinGame();
                        }
                    }
                    else
                    {
                        // private game, ask for the password first
                        mWhistThread.mMultiplayer.set_password = false;
                        // The pressed button is kept so the password step knows which game it
                        // belongs to.
                        Whist.this.join_button=jb;
                        EnterPassword();
                    }
                }
            }
        };

        float align_padding;
        align_padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, resources.getDisplayMetrics());
        if (large_screen)
        {
            align_padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        }

        for (i=0; i < Multiplayer.MAX_GAMES; i++) 
        {
            game_views[i] = new LinearLayout(this);
            game_views[i].setOrientation(LinearLayout.VERTICAL);
            game_views[i].setLayoutParams(game_params);

            TextView name_view = new TextView(this);
            // Every game card reuses the same child ids: 1000 name, 1100 type, 1300/1400/1500
            // columns and 2000+j*100 players (2000..2500). These children must be looked up inside
            // a single card.
            name_view.setId(1000);
            name_view.setText("Game");
            name_view.setTextColor(Color.LTGRAY);
            name_view.setWidth((int)(0.48f*mWhistThread.mCards.screen_width));
            name_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            if (large_screen)
                name_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            name_view.setGravity(Gravity.CENTER);

            TextView type_view = new TextView(this);
            type_view.setId(1100);
            type_view.setText("Reverse Oh Hell, 5 Plyrs");
            type_view.setTextColor(Color.LTGRAY);
            type_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            if (large_screen)
                type_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            type_view.setGravity(Gravity.CENTER);

            for (int j=0; j<6; j++) 
            {
                player[j] = new TextView(this);
                player[j].setId(2000+j*100);
                player[j].setText(" ");
                player[j].setTextColor(Color.LTGRAY);
                player[j].setPadding((int)align_padding, 0, 0, 0);
                player[j].setGravity(Gravity.LEFT);
                player[j].setWidth((int)(0.24f*mWhistThread.mCards.screen_width));
                player[j].setLines(1); // set to one line only
                player[j].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                if (large_screen)
                    player[j].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            }
            // Each column row pairs player j with player j+3: row 1 holds players 0 and 3, row 2
            // holds 1 and 4, and row 3 holds 2 and 5. Six seats fit in three rows.
            LinearLayout pcol1 = new LinearLayout(this);
            pcol1.setWeightSum(2);
            pcol1.setId(1300);
            pcol1.addView(player[0]);
            pcol1.addView(player[3]);

            LinearLayout pcol2 = new LinearLayout(this);
            pcol2.setWeightSum(2);
            pcol2.setId(1400);
            pcol2.addView(player[1]);
            pcol2.addView(player[4]);

            LinearLayout pcol3 = new LinearLayout(this);
            pcol3.setWeightSum(2);
            pcol3.setId(1500);
            pcol3.addView(player[2]);
            pcol3.addView(player[5]);

            LinearLayout join_panel = new LinearLayout(this);

            join_button[i] = new Button(this);
            join_button[i].setTransformationMethod(null);
            String join_string;
            if (myLanguage.equals("it"))
                join_string = "Unire";
            else if (myLanguage.equals("ro"))
                join_string = "Uni";
            else if (myLanguage.equals("de"))
                join_string = "Teilnehmen";
            else if (myLanguage.equals("fr"))
                join_string = "Joindre";
            else if (myLanguage.equals("es"))
                join_string = "Unirse";
            else if (myLanguage.equals("nl"))
                join_string = "Toevoegen";
            else if (myLanguage.equals("da"))
                join_string = "Slutte";
            else if (myLanguage.equals("ko"))
                join_string = "\u00ea\u00b0\u20ac\u00ec\u017e\u2026";
            else if (myLanguage.equals("ru"))
                join_string = "\u00d0\u00b2\u00d1\ufffd\u00d1\u201a\u00d1\u0192\u00d0\u00bf\u00d0\u00b0\u00d1\u201a\u00d1\u0152";
            else if (myLanguage.equals("pl"))
                join_string = "Przyst\u00c4\u2026pi\u00c4\u2021";
            else
                join_string = "Join";
            join_button[i].setText(join_string);
            join_button[i].setGravity(Gravity.CENTER);
            // This id is the only link from a button back to its game. It must stay in step with
            // the 1200 subtracted in the listener.
            join_button[i].setId(i + 1200);

            // One shared listener serves all 50 join buttons and tells them apart by id.
            join_button[i].setOnClickListener(jbutton_listener);

            join_button[i].setMinWidth(width/4);
            join_button[i].setTextSize(button_text_size);
            if (large_screen)
                join_button[i].setMinHeight(height/15);

            join_panel.setGravity(Gravity.CENTER);

            join_panel.addView(join_button[i]);

            game_views[i].setBackgroundColor(GAME_COLOUR);
            game_views[i].addView(name_view);
            game_views[i].addView(type_view);
            game_views[i].addView(pcol1);
            game_views[i].addView(pcol2);
            game_views[i].addView(pcol3);
            game_views[i].addView(join_panel);
        }

        // The add order sets the screen order from top to bottom, matching the height shares
        // worked out above.
        lobby_layout.addView(lobby_label);
        lobby_layout.addView(games_window);
        lobby_layout.addView(middle_panel);
        lobby_layout.addView(chat_window);
        lobby_layout.addView(bottom_panel);

        // The lobby chat dialog is built last, after the chat views above exist.
        LobbyChatWindow();
    }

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
				tv.setText("AI \u00eb\u201a\u0153\u00ec\ufffd\u00b4\u00eb\ufffd\u201e");
			} else if (myLanguage.equals("ru")) {
				tv.setText("\u00d1\ufffd\u00d0\u00bb\u00d0\u00be\u00d0\u00b6\u00d0\u00bd\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d0\u00b8 \u00d0\u02dc\u00d0\u02dc");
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


	/**
	 * Builds and shows a new game dialog on every call, replacing newgamedialog and new_game_view.
	 * myLanguage, mWhistThread and mWhistView must already be set, or the first language check or
	 * screen-size read throws.
	 */
	public void SizedNewGameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		TextView title = new TextView(this);
		title.setBackgroundColor(Color.DKGRAY);
		title.setTextColor(TITLE_COLOUR);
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
		hline.setBackgroundColor(DIALOG_COLOUR);
		hline2.setBackgroundColor(DIALOG_COLOUR);
		hline3.setBackgroundColor(DIALOG_COLOUR);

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
	
	/**
	 * Builds the options dialog and shows it at once. mWhistThread, preferences and myLanguage
	 * must be set beforehand. Each call creates new views and replaces new_game_view and
	 * optionsdialog.
	 */
	public void OptionsDialog () {
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
    	TextView t1 = new TextView(this);
    	t1.setTextColor(TITLE_COLOUR);
        t1.setId(205);
        t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);   
      	// Row height is 35dp, or 70dp on large screens, converted to pixels. At density 2.0 that
      	// gives 70px or 140px. It sets the header's minimum height and the height of both spacer
      	// rows.
      	int choose = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());

    	if (large_screen) {
          	choose = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE_LARGE);    		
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
  			public void onItemSelected(AdapterView<?> parent, View view, int position,
  					long id) {

  				// Same bookkeeping as the listener below: capture the old type, store the new one,
  				// and flag only a change.
  				int background_type = mWhistThread.background_type;

  		    	mWhistThread.change_background_to = position;
  		    	SharedPreferences.Editor ed;
		 	    ed = preferences.edit();		
		 	    // "background" is the preference key; the stored value is the spinner position, 0
		 	    // to 2.
		 	    ed.putInt("background", mWhistThread.change_background_to);
		 	    ed.commit();	
		 	   	if (mWhistThread.change_background_to != background_type) mWhistThread.change_background = true;
  		    	
  			}
  			@Override
  			public void onNothingSelected(AdapterView<?> parent) { 
  		    	        	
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
  			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
  				
  				((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE); // show the selected item in white

  				// Read the old value before change_background_to is overwritten. The comparison
  				// below needs the value from before the selection.
  				int background_type = mWhistThread.background_type;
  				
  		    	// The Spinner also reports its initial selection once it is laid out. With the
  		    	// stored value already selected, that call rewrites the same preference and leaves
  		    	// change_background unset.
  		    	mWhistThread.change_background_to = position;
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
  			public void onNothingSelected(AdapterView<?> parent) { 
  		    	        	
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
  			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {				

  				// Converts the 0-based position back to the 1-based game type. Position 5 ("Oh
  				// Hell") stores 6, and position 6 ("Reverse Oh Hell") stores 7.
  				mWhistThread.pref_game_type = position + 1;
  			}
  			@Override
  			public void onNothingSelected(AdapterView<?> parent) { 
  		    	        	
  			}        		            
        });        
        
        // All rows share the same dark green, so the dialog reads as one panel below the grey
        // header.
        layout1.setBackgroundColor(DIALOG_COLOUR);
        layout2.setBackgroundColor(DIALOG_COLOUR);
        layout3.setBackgroundColor(DIALOG_COLOUR);   
        	
    	// The spacer rows reuse the header height, so the gaps scale with large_screen too.
    	TextView t0central = new TextView(this);
        t0central.setHeight(choose);
        t0central.setText(" ");
        t0central.setBackgroundColor(DIALOG_COLOUR);

        TextView t0central1 = new TextView(this);
        t0central1.setHeight(choose);
        t0central1.setText(" ");
        t0central1.setBackgroundColor(DIALOG_COLOUR);
            		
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
			
    
	/**
	 * The item-selected listeners take a raw AdapterView parameter, so the raw-type warning is
	 * suppressed.
	 */
	@SuppressWarnings("rawtypes")
	public void CreateGameDialog()
	{
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        
        TextView title = new TextView(this);
        
        title.setTextColor(TITLE_COLOUR);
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
    	lfocus.setLayoutParams(lp);
    	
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
   					mWhistThread.pref_num_players = position + 3;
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
   					mWhistThread.privacy = position;
   					mWhistThread.pref_privacy = position;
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
   					mWhistThread.pref_game_type = position + 1;
    			}
   				
		    	public void onNothingSelected(AdapterView<?> parent) 
		    	{
		    	}
    		}
        );
                                        
        relativeLayout8.addView(spinner8);
                                                        
        // Each setting row gets the same dark green background behind its black label.
        relativeLayout3.setBackgroundColor(DIALOG_COLOUR);
        relativeLayout.setBackgroundColor(DIALOG_COLOUR);
        relativeLayout7.setBackgroundColor(DIALOG_COLOUR);
        relativeLayout2.setBackgroundColor(DIALOG_COLOUR);
        relativeLayout8.setBackgroundColor(DIALOG_COLOUR);
     
        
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
	//-------------------------------------------------------------------------------------
	//Builds and shows the in-game instructions dialog, with headings and descriptive text for each topic.
	public void Instructions()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Nothing is shown until mPlayers exists, so the dialog cannot be opened before the game
		// thread has set up its players. The builder made above is simply dropped in that case.
		// mWhistThread itself must already be assigned, since it is dereferenced here with no
		// check.
		if (mWhistThread.mPlayers == null) return;
		//-----------------------------------
		TextView title = new TextView(this);
		// The ARGB value has a fully opaque alpha byte of ff. Colour ints without it would draw as
		// transparent text.
		title.setTextColor(0xffeeeeee);
		title.setBackgroundColor(Color.DKGRAY);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		title.setText("Instructions");
		title.setPadding(4, 0, 0, 0);
		//-----------------------------------
		builder.setCustomTitle(title);
		// Cancelable lets the device Back button close the dialog, which is what the Device
		// Controls text tells the user.
		builder.setCancelable(true);
		// The ScrollView wraps the whole column because the combined text is far taller than a
		// phone screen. A ScrollView holds only one direct child, so all sections go into the
		// single vertical LinearLayout.
		ScrollView sv = new ScrollView(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// These layout params are created but never passed to addView. Each view is added with the
		// LinearLayout's default params instead.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//-----------------------------------
		float text_size;
		// Body and heading text share one size, chosen by large_screen. Its value is read when the
		// dialog is built, so it must be set before Instructions is called. Sizes are in dip, so
		// 16 and 12 scale with screen density rather than raw pixels.
		if (large_screen) text_size = 16; else text_size = 12;
		//-----------------------------------
		TextView view = new TextView(this);
		// Each section is a pair of TextViews: a light heading (0xffeeeeee) followed by a dimmer
		// body (0xffaaaaaa). The trailing blank lines in each body string provide the gap before
		// the next heading, so removing them merges the sections visually.
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view.setTextColor(0xffeeeeee);
		view.setText("Description:");
		TextView view2 = new TextView(this);
		view2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view2.setTextColor(0xffaaaaaa);
		view2.setText("Contract Whist is a card game where you play against 2-5 AI opponents. You play with a standard deck of playing cards. Play consists of 2 phases.\n\n");
		//-----------------------------------
		TextView view3 = new TextView(this);
		view3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view3.setTextColor(0xffeeeeee);
		view3.setText("Bidding Phase:");
		TextView view4 = new TextView(this);
		view4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view4.setTextColor(0xffaaaaaa);
		// This text describes the bidding rule where the last bidder may not bring the total bids
		// to the hand size. The rule itself is enforced in the game logic, not here, so this
		// wording must be kept in step with it by hand.
		view4.setText("The bidding phase is where each player selects the number of tricks they think they are going to win in that hand. You select your bid by use of the bid buttons. Pressing \"Bid Other\" brings up higher bids than the ones displayed. The last player to bid cannot bid to make the total bids equal the number of cards in the hand. This is so that not all players are able to win as many tricks as bid. The number bid represents the exact number of tricks that player thinks they will win not the lowest number of tricks they think they will win.\n\n");
		//-----------------------------------
		TextView view5 = new TextView(this);
		view5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view5.setTextColor(0xffeeeeee);
		view5.setText("Play Phase:");
		TextView view6 = new TextView(this);
		view6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view6.setTextColor(0xffaaaaaa);
		view6.setText("The play phase starts with the player to dealer's left selecting any card from their hand. Each player then follows by playing a card of the same suit if possible with the highest card winning the trick. If a player has no cards of the same suit they may either discard an unwanted card or play a trump. The trump suit is indicated in a box to the top-right of screen. Trumps have the effect of beating the suit led and once one is played the highest trump wins the trick. The trick winner then starts the next trick by again selecting any card from their hand. If \"NT\" is displayed in the Trumps area there are no trumps in this hand. Trumps follow the sequence spades, hearts, clubs, diamonds, no trumps.\n\n");
		//-----------------------------------
		TextView view7 = new TextView(this);
		view7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view7.setTextColor(0xffeeeeee);
		view7.setText("Scoring:");
		TextView view8 = new TextView(this);
		view8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view8.setTextColor(0xffaaaaaa);
		view8.setText("After the hand is finished each player is given 1 point for every trick they won and an additional 10 points if they won as many tricks as they bid. The score-sheet is displayed with the number of cards in the hand in the furthest left column and the players' scores so far in the remaining columns.\n\n");
		//-----------------------------------
		TextView view9 = new TextView(this);
		view9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view9.setTextColor(0xffeeeeee);
		view9.setText("Interface:");
		TextView view10 = new TextView(this);
		view10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view10.setTextColor(0xffaaaaaa);
		view10.setText("The cards in your hand are displayed to the bottom of the screen and you select which one to play by touching it. If you have a lot of cards in your hand there will be 2 lines of cards to make selection easier. The box top-left of screen shows the number of cards in the hand and how much the bidding is over the number possible (+) or under (-). The current dealer is indicated by a 'D' in an orange circle in their player area. Sometimes during play cards will be obscured by other cards played on top, if this happens touching the play area will display the cards in the current trick in order of play. If the cards are played too fast and you missed any of them touching the play area of the trick winner will display all the cards in the last trick in order of play.\n\n");
		//-----------------------------------
		TextView view11 = new TextView(this);
		view11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view11.setTextColor(0xffeeeeee);
		view11.setText("Device Controls:");
		TextView view12 = new TextView(this);
		view12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view12.setTextColor(0xffaaaaaa);
		view12.setText("Pressing the \"Menu\" button on your device gives options for reading these instructions, changing your player name and about box. Pressing the \"Back\" button on your device will either cancel the current window e.g. instructions, or will bring you back to the title screen. If you find yourself at the title screen mid-game you can select \"Resume Game\" to resume exactly where you left off. You can do this if you close the application and restart as well.\n\n");
		//-----------------------------------
		TextView view13 = new TextView(this);
		view13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view13.setTextColor(0xffeeeeee);
		view13.setText("Game Types:");
		TextView view14 = new TextView(this);
		view14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view14.setTextColor(0xffaaaaaa);
		// "Maximum" is described here as 10 hands. If the hand schedule in the game code changes,
		// this string does not follow it.
		view14.setText("If the game type is \"Descending\" the number of cards in the hand will start at the maximum possible for the selected number of players and will decrease by 1 each hand with the final hand consisting of 1 card each. If the game type is \"Down & Up\" the hands will decrease as in descending then go back up to the maximum value. If the game type is \"Maximum\" the game will consist of 10 hands all with the maximum possible number of cards.\n\n");
		//-----------------------------------
		TextView view15 = new TextView(this);
		view15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view15.setTextColor(0xffeeeeee);
		view15.setText("Romanian Whist:");
		TextView view16 = new TextView(this);
		view16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view16.setTextColor(0xffaaaaaa);
		// The Romanian rules, including the 8-card-per-player deck, the +5 bonus and the streak
		// bonus, are only described in this text. Scoring changes elsewhere need this paragraph
		// updated to match.
		view16.setText("Romanian whist is a variation on contract whist where only the top cards are used to make 8 per player e.g. 3 players only A,K,Q,J,10,9 are used. The number of cards in the hand starts at 1 and there is 1 round like this per player, then the number of cards increases by 1 each round to 8, then there is 1 round of 8 for each player. Lastly the number of cards decreases back to 1 and then there is 1 round again per player. In the long version cards start at 8, go to 1, then back to 8. Trumps are decided by turning the top card after the deal. If you have a trump and trumps are not led you must play the trump. If the number of cards is 8 then there are no trumps. Each player scores the number of tricks they bid plus 5 if they make the contract. If they miss the contract deduct 1 for each trick over or under. Due to this different scoring method your player rating is unaffected playing Romanian whist, although there are 8 high score tables for top scores. You can see the card used to determine trumps by touching the trump area top right of screen. You score +/- 5 points for winning/losing 5 consecutive hands except 1 card hands.\n\n");
		//-----------------------------------
		TextView view17 = new TextView(this);
		view17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view17.setTextColor(0xffeeeeee);
		view17.setText("Oh Hell:");
		TextView view18 = new TextView(this);
		view18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view18.setTextColor(0xffaaaaaa);
		view18.setText("\"Oh Hell\" is a variant of contract whist similar to the game type \"Down & Up\" where the trumps are decided by turning over the top card. You can see the exact card used to determine trumps by touching the trump area top right of screen. Hands start at 10 cards except 6 players which starts at 8. The \"Reverse\" variant starts at 1, goes up to maximum, then back to 1. Your player rating is affected by playing \"Oh Hell\" but not \"Reverse Oh Hell\" due to the hands starting at 1.\n\n");
		//-----------------------------------
		TextView view19 = new TextView(this);
		view19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view19.setTextColor(0xffeeeeee);
		view19.setText("High Scores:");
		TextView view20 = new TextView(this);
		view20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view20.setTextColor(0xffaaaaaa);
		// The rating floor of 1000 and the count of 28 tables are plain text here. Nothing in this
		// method reads them from the scoring code.
		view20.setText("High scores are displayed by selecting this option from the title screen. You device will attempt to connect to the internet to download the latest scores. No internet connection is made during normal play. The first high score table is the list of top rated players. Your rating is updated whenever you finish a hand based on your position for that hand. It cannot go lower than the starting value of 1000. Ratings are harder to improve at multiples of 10000. If you quit out mid-hand your rating is adjusted as if you lost the hand, it is restored if you resume the game. The other tables display the best scores for each game type, there are 28 of these tables in total.\n\n\n");
		//-----------------------------------
		TextView view21 = new TextView(this);
		view21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view21.setTextColor(0xffeeeeee);
		view21.setText("Multiplayer:");
		TextView view22 = new TextView(this);
		view22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view22.setTextColor(0xffaaaaaa);
		view22.setText("Multiplayer games are divided into 3 categories. \"Waiting For Players:\" means the game has not started, \"Joinable Games:\" means the game has started but has space for you, if you join you will take over from the computer. \"Full Games:\" means you cannot join this game. Play is the same as the single player except you now have time-outs for your turn. You can message the other players by clicking the \"Chat\" button. If you create a game you can start the game with 2 or more players. The computer will take the part of the other players. If you join a game that hasn't started yet you cannot start the game. The numbers in brackets after the game name indicate the current hand and the total number of hands for that game. If you miss 3 turns in a row due to time-outs you will be booted from the game.\n\n");
		//-----------------------------------
		TextView view23 = new TextView(this);
		view23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view23.setTextColor(0xffeeeeee);
		view23.setText("Multiplayer Ratings:");
		TextView view24 = new TextView(this);
		view24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view24.setTextColor(0xffaaaaaa);
		view24.setText("Multiplayer ratings are the same as for the solo game except only results against real players count. Your rating is updated after each hand if you started and finished the hand. Ratings are not harder to improve at higher values. There is also a win average \"Win Avg\" value based on your record, this is also updated after each hand. If this is positive it means you have won more hands than you have lost. You need to complete 1000 hands to have a valid win average. Leaving a hand in the middle will adjust your ratings as if you lost the hand. Clicking \"Ratings\" brings up the all time list, clicking \"Online\" filters the same list by online players.\n\n\n");
		//-----------------------------------
		TextView view25 = new TextView(this);
		view25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		// Html.fromHtml turns the anchor tag into a clickable span. The appended newlines are
		// parsed as HTML whitespace, so unlike the plain sections they add no blank lines after
		// this text.
		view25.setText(Html.fromHtml("Any comments or suggestions please contact: <a href=\"mailto:contact@cardgames.example\">contact@cardgames.example</a>"+"\n\n\n"));
		view25.setTextColor(0xffaaaaaa);
        // Without LinkMovementMethod the span from fromHtml is drawn as a link but ignores taps.
        // The movement method also lets this TextView take touch events inside the ScrollView.
        view25.setMovementMethod(LinkMovementMethod.getInstance());
        //-----------------------------------
		layout.addView(view);
		layout.addView(view2);
		layout.addView(view3);
		layout.addView(view4);
		layout.addView(view5);
		layout.addView(view6);
		layout.addView(view7);
		layout.addView(view8);
		layout.addView(view9);
		layout.addView(view10);
		layout.addView(view11);
		layout.addView(view12);
		layout.addView(view13);
		layout.addView(view14);
		layout.addView(view15);
		layout.addView(view16);
		layout.addView(view17);
		layout.addView(view18);
		layout.addView(view19);
		layout.addView(view20);
		layout.addView(view21);
		layout.addView(view22);
		layout.addView(view23);
		layout.addView(view24);
		layout.addView(view25);
		// Padding is applied to the inner layout, not the ScrollView, so the margin scrolls with
		// the text.
		layout.setPadding(4, 2, 2, 2);
		sv.addView(layout);
		builder.setView(sv);
        // The dialog is created and shown each time this is called. Repeated calls stack separate
        // dialogs rather than reusing one.
        AlertDialog dialog = builder.create();
        dialog.show();
	}
	

	/** Shows the Polish instructions in a scrollable dialog. */
	public void InstructionsPL() {
		
		// The builder is created before the guard, so an early return only drops it and no dialog
		// appears.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// With no players set up, the method returns quietly and shows nothing.
		if(mWhistThread.mPlayers == null)
			return;
		
		// A custom title view is used so the title can have its own colors, size and padding,
		// which a plain title string would not allow.
		TextView title_tv = new TextView(this);
	       title_tv.setTextColor(0xffeeeeee);
	       title_tv.setBackgroundColor(0xff444444);
	       // Title size is in dip, so it scales with screen density like the body text.
	       title_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
	       title_tv.setText("Instrukcje");
	       title_tv.setPadding(4,0,0,0);
		builder.setCustomTitle(title_tv);
		// Cancelable, so the Back key or a tap outside closes the dialog.
		builder.setCancelable(true);

		// A ScrollView takes exactly one direct child, so all text views go into the vertical
		// LinearLayout l1 and only l1 is added to the scroll view.
		ScrollView scroll = new ScrollView(this);
		LinearLayout l1 = new LinearLayout(this);
		l1.setOrientation(LinearLayout.VERTICAL);
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Shared by every body and heading view, so all sections change size together.
		float mTextSize = large_screen?16.0f:12.0f;
		 // Views come in pairs: odd-numbered views are headings in the lighter 0xffeeeeee,
		 // even-numbered views are the section bodies in the dimmer 0xffaaaaaa.
		 TextView text1 = new TextView(this);
		 	text1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text1.setTextColor(0xffeeeeee);
		 	text1.setText("Opis:");
		 TextView text2 = new TextView(this);
		 	text2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text2.setTextColor(0xffaaaaaa);
		 	// Each body ends with two newlines, which leave the blank gap before the next heading;
		 	// without them the sections would run together.
		 	text2.setText("Whist umowa to gra karciana, w kt\u00c3\u00b3rej grasz przeciwko 5/02 przeciwnik\u00c3\u00b3w AI. Grasz o standardowej talii kart do gry. Gra sk\u00c5\u201aada si\u00c4\u2122 z 2 etap\u00c3\u00b3w.\n\n");
		 TextView text3 = new TextView(this);
		 	text3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text3.setTextColor(0xffeeeeee);
		 	text3.setText("Licytowanie fazie:");
		 TextView text4 = new TextView(this);
		 	text4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text4.setTextColor(0xffaaaaaa);
		 	text4.setText("Faza licytacji jest, gdzie ka\u00c5\u00bcdy gracz wybiera liczb\u00c4\u2122 sztuczek My\u00c5\u203al\u00c4\u2026, \u00c5\u00bce wygra w tym rozdaniu. Wybra\u00c4\u2021 stawk\u00c4\u2122 przez u\u00c5\u00bcycie przycisk\u00c3\u00b3w kupna. Naci\u00c5\u203ani\u00c4\u2122cie \"Bid Other\" wywo\u00c5\u201auje wy\u00c5\u00bcsze stawki ni\u00c5\u00bc te wy\u00c5\u203awietlane.Ostatnim graczem licytowa\u00c4\u2021 nie mog\u00c4\u2026 licytowa\u00c4\u2021 do ca\u00c5\u201akowite oferty r\u00c3\u00b3wna liczbie kart w r\u00c4\u2122ku. To nie jest tak, wszyscy gracze s\u00c4\u2026 w stanie wygra\u00c4\u2021 jak najwi\u00c4\u2122cej sztuczek jak oferty.Oferta numer reprezentuje dok\u00c5\u201aadn\u00c4\u2026 liczb\u00c4\u2122 sztuczek, \u00c5\u00bce gracz my\u00c5\u203ali, \u00c5\u00bce nie wygra najni\u00c5\u00bcsz\u00c4\u2026 liczb\u00c4\u2122 trik\u00c3\u00b3w ich zdaniem b\u00c4\u2122d\u00c4\u2026 wygrywa\u00c4\u2021.\n\n");
		 TextView text5 = new TextView(this);
		 	text5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text5.setTextColor(0xffeeeeee);
	    	text5.setText("Zagraj Phase:");
		 TextView text6 = new TextView(this);
		 	text6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text6.setTextColor(0xffaaaaaa);
		 	text6.setText("Faza gra rozpoczyna si\u00c4\u2122 od gracza do dealera lewo wybieraj\u00c4\u2026c dowoln\u00c4\u2026 kart\u00c4\u2122 z r\u00c4\u2122ki. Ka\u00c5\u00bcdy gracz, potem nast\u00c4\u2122puje graj\u00c4\u2026c karty w tym samym kolorze, je\u00c5\u203ali to mo\u00c5\u00bcliwe z najwy\u00c5\u00bcsz\u00c4\u2026 kart\u00c4\u2026 wygran\u00c4\u2026 spraw\u00c4\u2122. Je\u00c5\u203ali gracz nie ma kart w tym samym kolorze mog\u00c4\u2026 albo odrzuci\u00c4\u2021 niechciane karty lub zagra\u00c4\u2021 atu.Kolor atutowy jest wskazany w polu po prawej g\u00c3\u00b3rnej cz\u00c4\u2122\u00c5\u203aci ekranu. Trumps skutkuje pokonuj\u00c4\u2026c doprowadzi\u00c5\u201aa garnitur i raz jeden odgrywa najwy\u00c5\u00bcszy atut wygrywa spraw\u00c4\u2122. Zwyci\u00c4\u2122zca sztuczka nast\u00c4\u2122pnie rozpoczyna kolejn\u00c4\u2026 sztuczk\u00c4\u2122 by ponownie wybieraj\u00c4\u2026c dowoln\u00c4\u2026 kart\u00c4\u2122 z r\u00c4\u2122ki. Je\u00c5\u203ali \"NT\" jest wy\u00c5\u203awietlana w obszarze Trumps nie istniej\u00c4\u2026 atuty w tej r\u00c4\u2122ce. Trumps przestrzega\u00c4\u2021 sekwencji pik, kier, trefl, karo, nie przebija.\n\n");
		 TextView text7 = new TextView(this);
		 	text7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text7.setTextColor(0xffeeeeee);
	    	text7.setText("Punktacja:");
		 TextView text8 = new TextView(this);
		 	text8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text8.setTextColor(0xffaaaaaa);
		 	text8.setText("Po zako\u00c5\u201eczeniu r\u00c4\u2122ki ka\u00c5\u00bcdy gracz otrzymuje 1 punkt za ka\u00c5\u00bcdy trik wygrali i dodatkowo 10 punkt\u00c3\u00b3w, kt\u00c3\u00b3re zdoby\u00c5\u201a jak najwi\u00c4\u2122cej sztuczek, poniewa\u00c5\u00bc stawka.Wynik arkuszy jest wy\u00c5\u203awietlana wraz z liczb\u00c4\u2026 kart w d\u00c5\u201aoni w najdalszej kolumny lewej i zdob\u00c4\u2122dzie zawodnik\u00c3\u00b3w dotychczas w pozosta\u00c5\u201aych kolumnach.\n\n");
		 TextView text9 = new TextView(this);
		 	text9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text9.setTextColor(0xffeeeeee);
	    	text9.setText("Interfejs:");
		 TextView text10 = new TextView(this);
		 	text10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text10.setTextColor(0xffaaaaaa);
	    	text10.setText("Karty w r\u00c4\u2122ku s\u00c4\u2026 wy\u00c5\u203awietlane na dole ekranu i wybra\u00c4\u2021, kt\u00c3\u00b3ry z nich gra\u00c4\u2021 przez dotkni\u00c4\u2122cie. Je\u00c5\u203ali masz du\u00c5\u00bco kart w d\u00c5\u201aoni b\u00c4\u2122d\u00c4\u2026 2 linie kart u\u00c5\u201aatwi\u00c4\u2021 wyb\u00c3\u00b3r.Box lewej g\u00c3\u00b3rnej ekranu pokazuje liczb\u00c4\u2122 kart w r\u00c4\u2122ce i jak wiele licytacji jest ponad mo\u00c5\u00bcliwej liczby (+) lub pod (-).Pr\u00c4\u2026d dealer jest oznaczony liter\u00c4\u2026 'D' w pomara\u00c5\u201eczowym okr\u00c4\u2122gu w ich okolicy gracza. Czasami podczas kart Play b\u00c4\u2122dzie zas\u00c5\u201aoni\u00c4\u2122te przez inne karty grali na g\u00c3\u00b3rze, je\u00c5\u203ali dzieje si\u00c4\u2122 to dotykaj\u00c4\u2026c zabaw wy\u00c5\u203awietla karty w bie\u00c5\u00bc\u00c4\u2026cej lewie w kolejno\u00c5\u203aci gry. Je\u00c5\u203ali karty s\u00c4\u2026 odtwarzane za szybko i przegapi\u00c5\u201ae\u00c5\u203a kt\u00c3\u00b3ry\u00c5\u203a z nich dotyka placu zabaw na zwyci\u00c4\u2122zc\u00c4\u2122 podst\u00c4\u2122p wy\u00c5\u203awietli wszystkie karty w ostatnim triku w kolejno\u00c5\u203aci gry.\n\n");
		 TextView text11 = new TextView(this);
		 	text11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text11.setTextColor(0xffeeeeee);
	    	text11.setText("Sterowanie urz\u00c4\u2026dzenia:");
		 TextView text12 = new TextView(this);
		 	text12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text12.setTextColor(0xffaaaaaa);
	    	text12.setText("Naci\u00c5\u203ani\u00c4\u2122ciu przycisku \"Menu\" przycisk na urz\u00c4\u2026dzeniu daje mo\u00c5\u00bcliwo\u00c5\u203aci zapoznania si\u00c4\u2122 z instrukcj\u00c4\u2026, zmiana nazwy gracza oraz o polu. Naci\u00c5\u203ani\u00c4\u2122cie \"Powr\u00c3\u00b3t\" przycisk na urz\u00c4\u2026dzeniu b\u00c4\u2122dzie albo anulowa\u00c4\u2021 bie\u00c5\u00bc\u00c4\u2026ce np. okna instrukcje, lub spowoduje powr\u00c3\u00b3t do ekranu tytu\u00c5\u201aowego. Je\u00c5\u203ali znajdziesz si\u00c4\u2122 na ekranie tytu\u00c5\u201aowym po\u00c5\u201aowie gry mo\u00c5\u00bcna wybra\u00c4\u2021 \"Wznowienie gry\", aby wznowi\u00c4\u2021 dok\u00c5\u201aadnie tam, gdzie je pozostawiono. Mo\u00c5\u00bcna to zrobi\u00c4\u2021, je\u00c5\u203ali zamkn\u00c4\u2026\u00c4\u2021 aplikacj\u00c4\u2122 i uruchomi\u00c4\u2021 ponownie, jak r\u00c3\u00b3wnie\u00c5\u00bc.\n\n");
		 TextView text13 = new TextView(this);
		 	text13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text13.setTextColor(0xffeeeeee);
	    	text13.setText("Rodzaje gier:");
		 TextView text14 = new TextView(this);
		 	text14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text14.setTextColor(0xffaaaaaa);
	    	text14.setText("Je\u00c5\u203ali gra jest typu \"Descending\" liczba kart w r\u00c4\u2122ku rozpocznie si\u00c4\u2122 maksymalnego poziomu dla wybranej liczby graczy i zmniejszy si\u00c4\u2122 o 1 ka\u00c5\u00bcdej strony z ko\u00c5\u201ecowym strony sk\u00c5\u201aadaj\u00c4\u2026cej si\u00c4\u2122 z 1 karty ka\u00c5\u00bcda. Je\u00c5\u203ali gra jest typu \"Down & Up\" r\u00c4\u2122ce zmniejszy jak opadaj\u00c4\u2026ce potem wr\u00c3\u00b3ci\u00c4\u2021 do warto\u00c5\u203aci maksymalnej. Je\u00c5\u203ali gra jest typu \"Maximum\" Gra sk\u00c5\u201aada si\u00c4\u2122 z 10 r\u00c4\u2026k wszystko o maksymalnej mo\u00c5\u00bcliwej liczby kart.\n\n");
		 TextView text15 = new TextView(this);
		 	text15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text15.setTextColor(0xffeeeeee);
	    	text15.setText("Rumu\u00c5\u201eski Whist:");
		 TextView text16 = new TextView(this);
		 	text16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text16.setTextColor(0xffaaaaaa);
	    	text16.setText("Rumu\u00c5\u201eski wist jest odmian\u00c4\u2026 wista kontraktowego, gdzie tylko najlepsze karty s\u00c4\u2026 u\u00c5\u00bcywane do 8 graczy, np. za Tylko 3 graczy, K, Q, J 10,9 stosuje.Liczba kart w r\u00c4\u2122ce zaczyna si\u00c4\u2122 od 1 i jest 1 runda jak to na gracza, a liczba kart wzrasta o 1 ka\u00c5\u00bcdej rundzie do 8, to nie jest 1 runda 8 dla ka\u00c5\u00bcdego gracza. Wreszcie liczba kart spada z powrotem do 1, a nast\u00c4\u2122pnie jest 1 runda ponownie na gracza. W d\u00c5\u201au\u00c5\u00bcszej wersji karty zaczynaj\u00c4\u2026 si\u00c4\u2122 8, przejd\u00c5\u00ba do 1, a nast\u00c4\u2122pnie z powrotem do 8. Atuty s\u00c4\u2026 ustalane przez obr\u00c3\u00b3cenie g\u00c3\u00b3rnej karty po rozdaniu. Je\u00c5\u203ali masz atutem i atuty nie s\u00c4\u2026 prowadzone musisz gra\u00c4\u2021 tr\u00c4\u2026by. Je\u00c5\u00bceli liczba kart jest 8 to nie ma atuty. Ka\u00c5\u00bcdy gracz otrzymuje szereg sztuczek oni licytuj\u00c4\u2026 plus 5, je\u00c5\u00bceli dokonaj\u00c4\u2026 zam\u00c3\u00b3wienia. W przypadku pomini\u00c4\u2122cia umowa odliczy\u00c4\u2021 1 dla ka\u00c5\u00bcdego triku na lub pod. Ze wzgl\u00c4\u2122du na to innego sposobu punktacji Twoja ocena gry gracz nie ma wp\u00c5\u201aywu rumu\u00c5\u201eskiego wista, chocia\u00c5\u00bc istnieje 8 wysokie sto\u00c5\u201ay wynik dla najlepszych wynik\u00c3\u00b3w. Mo\u00c5\u00bcna zobaczy\u00c4\u2021 kart\u00c4\u2122 u\u00c5\u00bcyt\u00c4\u2026 do okre\u00c5\u203alenia medal dotykaj\u00c4\u2026c obszarowi Trump g\u00c3\u00b3rn\u00c4\u2026 prawo ekranie. Zdobywasz + / - 5 punkt\u00c3\u00b3w za wygran\u00c4\u2026 / trac\u00c4\u2026c 5 rozda\u00c5\u201e z rz\u00c4\u2122du.\n\n");
		 TextView text17 = new TextView(this);
		 	text17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text17.setTextColor(0xffeeeeee);
	    	text17.setText("Oh Hell:");
		 TextView text18 = new TextView(this);
		 	text18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text18.setTextColor(0xffaaaaaa);
	    	text18.setText("\"Oh Hell\" jest odmian\u00c4\u2026 wista umowy podobny do typu gry \"Down & Up\", gdzie przebija decyduje przewracaj\u00c4\u2026c pierwsz\u00c4\u2026 kart\u00c4\u2122. Mo\u00c5\u00bcesz zobaczy\u00c4\u2021 dok\u00c5\u201aadn\u00c4\u2026 kart\u00c4\u2122 u\u00c5\u00bcyt\u00c4\u2026 do okre\u00c5\u203alenia medal dotykaj\u00c4\u2026c obszarowi Trump g\u00c3\u00b3rn\u00c4\u2026 prawo ekranie. R\u00c4\u2122ce zaczynaj\u00c4\u2026 si\u00c4\u2122 10 kart, z wyj\u00c4\u2026tkiem 6 graczy, kt\u00c3\u00b3ry zaczyna si\u00c4\u2122 o 8.\"Reverse\" wariant zaczyna si\u00c4\u2122 od 1, idzie do maksimum, a nast\u00c4\u2122pnie z powrotem do 1. Twoja ocena gracza wp\u00c5\u201aywa gra \"Oh Hell\" ale \"Reverse Oh Hell\" z powodu r\u00c4\u2026k startowych w 1.\n\n");
		 TextView text19 = new TextView(this);
		 	text19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text19.setTextColor(0xffeeeeee);
	    	text19.setText("Najlepsze wyniki:");
		 TextView text20 = new TextView(this);
		 	text20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text20.setTextColor(0xffaaaaaa);
	    	text20.setText("Wysokie wyniki s\u00c4\u2026 wy\u00c5\u203awietlane po wybraniu tej opcji na ekranie tytu\u00c5\u201aowym. Jeste\u00c5\u203a Urz\u00c4\u2026dzenie spr\u00c3\u00b3buje po\u00c5\u201a\u00c4\u2026czy\u00c4\u2021 si\u00c4\u2122 z Internetem, aby pobra\u00c4\u2021 najnowsze wyniki. Brak po\u00c5\u201a\u00c4\u2026czenia z Internetem odbywa si\u00c4\u2122 w trakcie normalnej gry. Pierwsza du\u00c5\u00bca tabela wynik jest lista najwy\u00c5\u00bcej ocenianych pi\u00c5\u201akarzy. Twoja ocena jest aktualizowana, gdy sko\u00c5\u201eczysz r\u00c4\u2122k\u00c4\u2122 na podstawie pozycji dla tej strony. Nie mo\u00c5\u00bce si\u00c4\u2122 ni\u00c5\u00bcsza od warto\u00c5\u203aci pocz\u00c4\u2026tkowej 1000. Opinie s\u00c4\u2026 trudniejsze do poprawienia w wielokrotno\u00c5\u203aci 10000. Je\u00c5\u203ali wyjdziesz z po\u00c5\u201aowy r\u00c4\u2122ka twoja ocena jest regulowana tak, jakby\u00c5\u203a straci\u00c5\u201a r\u00c4\u2122k\u00c4\u2122, zostanie przywr\u00c3\u00b3cony, je\u00c5\u203ali wznowi\u00c4\u2021 gr\u00c4\u2122. Pozosta\u00c5\u201ae stoliki wy\u00c5\u203awietli\u00c4\u2021 najlepsze wyniki dla ka\u00c5\u00bcdego typu gry s\u00c4\u2026 28 z tych tabel w sumie.\n\n");
		 TextView text21 = new TextView(this);
		 	text21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text21.setTextColor(0xffeeeeee);
	    	text21.setText("Multiplayer:");
		 TextView text22 = new TextView(this);
		 	text22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text22.setTextColor(0xffaaaaaa);
	    	text22.setText("Gry wieloosobowe s\u00c4\u2026 podzielone na 3 kategorie. \"Waiting For Players:\" oznacza, \u00c5\u00bce gra nie rozpocz\u00c4\u2122\u00c5\u201aa \"Joinable Games:\" oznacza, \u00c5\u00bce gra zacz\u00c4\u2122\u00c5\u201aa, ale ma miejsca dla Ciebie, je\u00c5\u203ali do\u00c5\u201a\u00c4\u2026czy\u00c4\u2021 mo\u00c5\u00bcna przej\u00c4\u2026\u00c4\u2021 od komputera. \"Full Games:\" oznacza, \u00c5\u00bce \u00e2\u20ac\u2039\u00e2\u20ac\u2039nie mo\u00c5\u00bce do\u00c5\u201a\u00c4\u2026czy\u00c4\u2021 do tej gry. Play jest taka sama jak dla jednego gracza, z wyj\u00c4\u2026tkiem teraz masz limity czasu na swoj\u00c4\u2026 kolej. Mo\u00c5\u00bcesz wiadomo\u00c5\u203a\u00c4\u2021 innych graczy klikaj\u00c4\u2026c przycisk \"Chat\". Je\u00c5\u203ali tworzysz gr\u00c4\u2122 mo\u00c5\u00bcna rozpocz\u00c4\u2026\u00c4\u2021 gr\u00c4\u2122 z 2 lub \u00e2\u20ac\u2039\u00e2\u20ac\u2039wi\u00c4\u2122cej graczy.Komputer przejmie cz\u00c4\u2122\u00c5\u203a\u00c4\u2021 innych graczy. Je\u00c5\u203ali do\u00c5\u201a\u00c4\u2026czy\u00c4\u2021 do gry, kt\u00c3\u00b3ra jeszcze si\u00c4\u2122 nie rozpocz\u00c4\u2122\u00c5\u201aa nie mo\u00c5\u00bcna rozpocz\u00c4\u2026\u00c4\u2021 gr\u00c4\u2122. Liczby w nawiasach po nazwie gry wskazuj\u00c4\u2026 bie\u00c5\u00bc\u00c4\u2026cy r\u00c4\u2122k\u00c4\u2122 i \u00c5\u201a\u00c4\u2026czn\u00c4\u2026 liczb\u00c4\u2122 r\u00c4\u2026k do tej gry. Je\u00c5\u203ali zauwa\u00c5\u00bcysz 3 obroty z rz\u00c4\u2122du z powodu limitu czasu zostanie uruchomiony z gry.\n\n");
		 TextView text23 = new TextView(this);
		 	text23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text23.setTextColor(0xffeeeeee);
	    	text23.setText("Recenzja Multiplayer:");
		 TextView text24 = new TextView(this);
		 	text24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text24.setTextColor(0xffaaaaaa);
	    	text24.setText("Ocen Skoki s\u00c4\u2026 takie same, jak dla gry solowej z wyj\u00c4\u2026tkiem tylko wyniki z Realem liczb\u00c4\u2122 graczy. Twoja ocena jest aktualizowany po ka\u00c5\u00bcdej strony, je\u00c5\u203ali rozpocz\u00c4\u2026\u00c5\u201a i zako\u00c5\u201eczy\u00c5\u201a r\u00c4\u2122k\u00c4\u2122. Ocena nie s\u00c4\u2026 trudniejsze do poprawy przy wy\u00c5\u00bcszych warto\u00c5\u203aciach. Istnieje r\u00c3\u00b3wnie\u00c5\u00bc \u00c5\u203arednia wygrana \"Win Avg\" warto\u00c5\u203a\u00c4\u2021 w oparciu o zapis, to jest r\u00c3\u00b3wnie\u00c5\u00bc aktualizowany po ka\u00c5\u00bcdym rozdaniu. Je\u00c5\u203ali jest to pozytywny oznacza to, \u00c5\u00bce wygra\u00c5\u201a wi\u00c4\u2122cej r\u00c4\u2026k ni\u00c5\u00bc masz utracone. Musisz wype\u00c5\u201ani\u00c4\u2021 1000 r\u00c4\u2122ce mie\u00c4\u2021 wa\u00c5\u00bcnej \u00c5\u203aredniej wygra\u00c4\u2021. Zostawiaj\u00c4\u2026c r\u00c4\u2122k\u00c4\u2122 w \u00c5\u203arodku dostosuje swoje oceny, jakby\u00c5\u203a straci\u00c5\u201a r\u00c4\u2122k\u00c4\u2122. Klikni\u00c4\u2122cie \"Recenzja\" wywo\u00c5\u201auje list\u00c4\u2122 wszechczas\u00c3\u00b3w, klikaj\u00c4\u2026c \"Online\" filtry tej samej listy przez graczy online.\n\n\n");

		// Closing contact line, added last so it appears at the bottom of the scrolled text.
		TextView text25 = new TextView(this);
			text25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			 // Html.fromHtml turns the anchor markup into a clickable span; set as plain text, the
			 // tags would show literally.
			 text25.setText(Html.fromHtml("Wszelkie uwagi i sugestie prosimy kierowa\u00c4\u2021 do: <a href=\"mailto:support@contact.example\">support@contact.example</a>\n\n\n"));
			text25.setTextColor(0xffaaaaaa);
			// Without a LinkMovementMethod the link span is drawn but taps on it do nothing.
			text25.setMovementMethod(LinkMovementMethod.getInstance());

        	 // The order of these calls is the on-screen order, so each heading has to be added
        	 // directly before its body.
        	 l1.addView(text1);
        	 l1.addView(text2);
        	 l1.addView(text3);
        	 l1.addView(text4);
        	 l1.addView(text5);
        	 l1.addView(text6);
        	 l1.addView(text7);
        	 l1.addView(text8);
        	 l1.addView(text9);
        	 l1.addView(text10);
        	 l1.addView(text11);
        	 l1.addView(text12);
        	 l1.addView(text13);
        	 l1.addView(text14);
        	 l1.addView(text15);
        	 l1.addView(text16);
        	 l1.addView(text17);
        	 l1.addView(text18);
        	 l1.addView(text19);
        	 l1.addView(text20);
        	 l1.addView(text21);
        	 l1.addView(text22);
        	 l1.addView(text23);
        	 l1.addView(text24);
        	 l1.addView(text25);
        	// A small padding keeps the text off the dialog edges; the left side gets 4 pixels to
        	// line up with the title padding.
        	l1.setPadding(4,2,2,2);
        	scroll.addView(l1);
        	builder.setView(scroll);
        	// The dialog is tied to this activity, so it must be created and shown on the UI
        	// thread while the activity is alive.
        	AlertDialog d = builder.create();  
       	d.show();		
		
	}

	/**
	 * Builds and shows a scrollable dialog of headings, each followed by a body paragraph. It
	 * shows nothing while the game thread has no players array, so it is a no-op before players
	 * are set up.
	 */
	public void InstructionsES()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The builder is already created at this point, but no dialog is shown on this path.
		// Anything added before this return would still run when the method exits early.
		if ( mWhistThread.mPlayers == null )
			return;
		// A custom title view is used instead of setTitle so the title colour, background and size
		// can be set. The colours are ARGB ints, so 0xffeeeeee is opaque light grey on opaque dark
		// grey 0xff444444.
		TextView tv = new TextView(this);
		tv.setTextColor(0xffeeeeee);
		tv.setBackgroundColor(0xff444444);
		// The title size is in density-independent pixels, so it keeps the same physical size
		// across screen densities. It does not depend on large_screen, unlike the body text.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
		tv.setText("Instructions");
		// Only the left edge gets padding, so the title text does not touch the dialog border.
		tv.setPadding(4,0,0,0);
		builder.setCustomTitle(tv);
		// A cancelable dialog can be dismissed with the device Back button or by touching outside
		// it, which matches the Back behaviour described in the control text.
		builder.setCancelable(true);		
		// A ScrollView may hold only one direct child, so every text view goes into a single
		// vertical LinearLayout that is then added to the ScrollView.
		ScrollView sv = new ScrollView(this);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// Body and heading size is 16 dip on large screens and 12 dip otherwise. Every section
		// below reads this one value, so changing it here resizes all of them together.
		float textsize = 16;
		if ( ! large_screen)
			textsize = 12;
		// Each section is a pair of views: a heading in 0xffeeeeee and a body in the dimmer
		// 0xffaaaaaa. The difference in shade is what separates the headings from the text.
		TextView info = new TextView(this);
		info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
		info.setTextColor(0xffeeeeee);
		info.setText("Descripci\u00c3\u00b3n:");
		TextView instructions = new TextView(this);
		instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
		instructions.setTextColor(0xffaaaaaa);
        // The trailing "\n\n" in each body string makes the visual gap before the next heading.
        // There is no margin or layout spacing between the views.
        instructions.setText("El Whist de contrato es un juego de cartas basado en las bazas, donde juegas contra 2-5 adversarios con inteligencia artificial o contra otros jugadores en el modo multijugador online. Se juega con una baraja francesa normal. El juego tiene 2 fases:\n\n ");
        TextView t1 = new TextView(this);
        t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t1.setTextColor(0xffeeeeee);
        t1.setText("Fase de apuestas:");
        TextView bet_instructions = new TextView(this);
        bet_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        bet_instructions.setTextColor(0xffaaaaaa);
        bet_instructions.setText("La fase de apuestas sirve para que cada jugador elija el n\u00c3\u00bamero de bazas que cree que va a ganar en esa mano. Selecciona la apuesta usando los botones de apuesta. El \u00c3\u00baltimo jugador que apuesta no puede apostar un n\u00c3\u00bamero de bazas tal que sumado a las apuestas de los otros sean igual al n\u00c3\u00bamero de bazas en juego de esa mano. Esto es para que no todos los jugadores puedan cumplir con sus apuestas. El n\u00c3\u00bamero de apuesta representa el n\u00c3\u00bamero exacto de bazas que el jugador cree que puede hacer, no es el n\u00c3\u00bamero de bazas m\u00c3\u00adnimas que puede hacer.\n\n");
        TextView t3 = new TextView(this);
        t3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t3.setTextColor(0xffeeeeee);
        t3.setText("Fase de juego:");
        TextView play_instructions = new TextView(this);
        play_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        play_instructions.setTextColor(0xffaaaaaa);
        play_instructions.setText("La fase de juego comienza cuando el jugador a la izquierda del repartidor selecciona una carta cualquiera para jugarla. Los siguientes jugadores tienen que jugar una carta del mismo palo si es posible, ganando la baza la carta m\u00c3\u00a1s alta. Si un jugador no tiene cartas del palo que se est\u00c3\u00a1 jugando, puede echar una carta de triunfo para intentar ganar la baza o bien tirar una carta de otro palo, perdiendo la baza. El palo de triunfo se muestra en un cuadro en la esquina superior derecha de la pantalla. Los triunfos vencen al palo de salida y una vez que alguien lo juega, el triunfo m\u00c3\u00a1s alto gana la baza. El ganador de una baza continua el juego seleccionando otra de sus cartas. Si \"NT\" se muestra en el cuadro que indica el palo de triunfo, significa que esa mano se juega sin triunfos. \n\n");
        TextView t4 = new TextView(this);
        t4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t4.setTextColor(0xffeeeeee);
        t4.setText("Puntuaci\u00c3\u00b3n:");
        TextView score_instructions = new TextView(this);
        score_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        score_instructions.setTextColor(0xffaaaaaa);
        score_instructions.setText("Despu\u00c3\u00a9s de que la mano se acabe, cada jugador recibe 1 punto por cada baza que gane y 10 puntos adicionales si gan\u00c3\u00b3 exactamente las bazas que apost\u00c3\u00b3. La hoja de puntuaci\u00c3\u00b3n muestra el n\u00c3\u00bamero de cartas de cada ronda en la columna m\u00c3\u00a1s a la izquierda y los puntos de los jugadores hasta ese momento en las restantes columnas. \n\n ");
        TextView t5 = new TextView(this);
        t5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t5.setTextColor(0xffeeeeee);
        t5.setText("Interfaz:");
        TextView visual_instructions = new TextView(this);
        visual_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        visual_instructions.setTextColor(0xffaaaaaa);
        visual_instructions.setText("Las cartas de su mano son mostradas en la parte inferior de la pantalla y usted elige cual jugar tocando sobre ella. Si tiene muchas cartas en su mano, habr\u00c3\u00a1 dos filas de cartas para hacer la elecci\u00c3\u00b3n m\u00c3\u00a1s f\u00c3\u00a1cil. El cuadro de la parte superior izquierda de la pantalla muestra el n\u00c3\u00bamero de cartas de la mano y cu\u00c3\u00a1nto est\u00c3\u00a1n las apuestas sobre (+) o por debajo (-) de este n\u00c3\u00bamero. El jugador que reparte las cartas es indicado mediante una \"D\" (dealer) en un c\u00c3\u00adrculo naranja en su \u00c3\u00a1rea de jugador. A veces las cartas jugadas son tapadas por otras mientras se juega la mano; si esto sucede, toque sobre el \u00c3\u00a1rea de juego para mostrar las cartas de la baza actual en el orden en que fueron jugadas. Si las cartas se juegan demasiado r\u00c3\u00a1pido y pierde alguna de vista, puede tocar sobre el \u00c3\u00a1rea del jugador que gan\u00c3\u00b3 la baza para revisarlas y verlas en el orden en que fueron jugadas.\n\n");
        TextView t6 = new TextView(this);
        t6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t6.setTextColor(0xffeeeeee);
        t6.setText("Los controles del dispositivo:");
        TextView control_instructions = new TextView(this);
        control_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        control_instructions.setTextColor(0xffaaaaaa);
        control_instructions.setText("Pulse el bot\u00c3\u00b3n \"Men\u00c3\u00ba\" de su dispositivo para ver estas instrucciones, cambiar el nombre del jugador, calificar el juego o ver las opciones para cambiar el fondo de la pantalla. Pulse el bot\u00c3\u00b3n \"Atr\u00c3\u00a1s\" de su dispositivo para cancelar la pantalla actual, por ejemplo: \"Instrucciones\", o para regresar a la pantalla principal. Si se encuentra en la pantalla principal y tiene una partida que no est\u00c3\u00a1 acabada, puede tocar sobre \"Continuar Partida\" para seguir exactamente por donde la dej\u00c3\u00b3. Puede hacer esto tambi\u00c3\u00a9n si cierra la aplicaci\u00c3\u00b3n y la abre de nuevo.\n\n");
        TextView t7 = new TextView(this);
        t7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t7.setTextColor(0xffeeeeee);
        t7.setText("Tipos de juegos:");
        TextView tog_instructions = new TextView(this);
        tog_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        tog_instructions.setTextColor(0xffaaaaaa);
        tog_instructions.setText("Si el tipo de juego es \"Descendente\" del n\u00c3\u00bamero de cartas en la mano se iniciar\u00c3\u00a1 en el m\u00c3\u00a1ximo posible de la plataforma seleccionada y el n\u00c3\u00bamero de jugadores y se reducir\u00c3\u00a1 en 1 de cada mano con la mano final que constar\u00c3\u00a1 de una tarjeta de cada uno. Si el tipo de juego es \"Down & Up\" las manos disminuir\u00c3\u00a1 a medida que en forma descendente a continuaci\u00c3\u00b3n, volver a subir hasta el valor m\u00c3\u00a1ximo. Si el tipo de juego es \"M\u00c3\u00a1xima\", el juego constar\u00c3\u00a1 de 10 manos, todos con el mayor n\u00c3\u00bamero posible de tarjetas.\n\n");
        TextView t8 = new TextView(this);
        t8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t8.setTextColor(0xffeeeeee);
        t8.setText("Rumano Whist:");
        TextView ru_instructions = new TextView(this);
        ru_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        ru_instructions.setTextColor(0xffaaaaaa);
        ru_instructions.setText("El Whist rumano es una variaci\u00c3\u00b3n del Whist de contrato, en el que s\u00c3\u00b3lo se usan las cartas m\u00c3\u00a1s altas de cada palo para jugar con 8 cartas. Por ejemplo, con 3 jugadores s\u00c3\u00b3lo se usan A, K, Q, J, 10, 9. Se empieza a jugar manos con 1 carta y hay tantas rondas con 1 carta como jugadores hayan. Entonces, se juega con 1 carta m\u00c3\u00a1s en cada ronda hasta que se llega a 8 cartas. Se juegan tantas manos de 8 cartas como jugadores hayan. Finalmente, el n\u00c3\u00bamero de cartas va disminuyendo de una en una hasta la mano de 1 carta, cuando de nuevo se juegan tantas manos con 1 carta como jugadores hayan. En la versi\u00c3\u00b3n larga se empieza con 8 cartas, se llega a 1, y se vuelve a 8. El palo de triunfo se decide girando la carta que est\u00c3\u00a1 en lo alto del mazo tras el reparto. Si tiene alg\u00c3\u00ban triunfo y no puede seguir el palo de salida, debe jugar un triunfo. Si el n\u00c3\u00bamero de cartas es 8, entonces se juega sin triunfos. Cada jugador se apunta tantos puntos como la suma de las bazas conseguidas m\u00c3\u00a1s 5 adicionales por cumplir el contrato. Si no cumple, pierde 1 punto por cada baza por encima o por debajo. Debido a este m\u00c3\u00a9todo de puntuaci\u00c3\u00b3n diferente, tu \u00c3\u00adndice de jugador no se ve afectado por jugar al whist rumano, aunque hay 8 mesas de puntuaciones m\u00c3\u00a1ximas para las mejores puntuaciones.\n\n");
        TextView t9 = new TextView(this);
        t9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t9.setTextColor(0xffeeeeee);
        t9.setText("Oh Hell:");
        TextView oh_instructions = new TextView(this);
        oh_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        oh_instructions.setTextColor(0xffaaaaaa);
        oh_instructions.setText("Oh Hell es una variaci\u00c3\u00b3n del Whist de contrato similar al \"Down & Up\", donde el palo de triunfo es decidido dando la vuelta a la carta de arriba del mazo. Puede ver la carta exacta usada para determinar el palo de triunfo tocando en el \u00c3\u00a1rea de triunfo, situada en la parte superior derecha de la pantalla. Las manos empiezan con 10 cartas, excepto para 6 jugadores, que empiezan con 8. La variante \"Reverse\" empieza con una carta, llega al m\u00c3\u00a1ximo y entonces vuelve a una. La puntuaci\u00c3\u00b3n del jugador se ve afectada al jugar al \"Oh Hell\", pero no al \"Reverse Oh Hell\", porque sus manos empiezan con una sola carta.\n\n");
        TextView t10 = new TextView(this);
        t10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t10.setTextColor(0xffeeeeee);
        t10.setText("Puntuaciones:");
        TextView sc_instructions = new TextView(this);
        sc_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        sc_instructions.setTextColor(0xffaaaaaa);
        sc_instructions.setText("Las mejores puntuaciones son mostradas al seleccionar esta opci\u00c3\u00b3n en el menu principal. Su dispositivo intentar\u00c3\u00a1 conectar con internet para descargar las \u00c3\u00baltimas puntuaciones. No hay conexiones a internet durante una partida normal. La primera tabla de puntuaciones muestra los mejores jugadores. Su puntuaci\u00c3\u00b3n se actualiza cada vez que acaba de jugar una mano, bas\u00c3\u00a1ndose en su posici\u00c3\u00b3n en ella. No puede ser menor que la cantidad inicial de 1000. Es m\u00c3\u00a1s dif\u00c3\u00adcil mejorar en la clasificaci\u00c3\u00b3n en m\u00c3\u00baltiplos de 10000. Si deja de jugar una mano, su puntuaci\u00c3\u00b3n ser\u00c3\u00a1 ajustada como si la hubiera perdido, pero es restaurada si vuelve al juego. Las otras tablas muestran los mejores marcadores para cada tipo de juego, hay 28 de estas tablas en total.\n\n");
        TextView t11 = new TextView(this);
        t11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t11.setTextColor(0xffeeeeee);
        t11.setText("Multijugador:");
        TextView mp_instructions = new TextView(this);
        mp_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        mp_instructions.setTextColor(0xffaaaaaa);
        mp_instructions.setText("Los juegos multijugador se dividen en 3 categor\u00c3\u00adas. \"Waiting For Players:\" significa que la partida a\u00c3\u00ban no ha empezado; \"Joinable Games:\" significa que la partida ya ha empezado, pero hay espacio para usted. Si se une, sustituir\u00c3\u00a1 a la computadora. \"Full Games:\" significa que no puede unirse a esa partida. La forma de jugar es la misma que en partidas de un solo jugador, excepto que ahora tiene un l\u00c3\u00admite de tiempo cada turno. Puede enviar mensajes a los otros jugadores tocando en el bot\u00c3\u00b3n de Chat. Si crea un juego, puede empezarlo con 2 o m\u00c3\u00a1s jugadores. La computadora controlar\u00c3\u00a1 el resto de jugadores. Si se une a una partida que a\u00c3\u00ban no ha empezado, no puede empezar la partida. Los n\u00c3\u00bameros entre par\u00c3\u00a9ntesis tras el nombre de la partida indica la mano que se est\u00c3\u00a1 jugando y el n\u00c3\u00bamero total de manos. Si pierde 3 turnos seguidos por consumir su l\u00c3\u00admite de tiempo, ser\u00c3\u00a1 expulsado de la partida.\n\n");
        TextView t12 = new TextView(this);
        t12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t12.setTextColor(0xffeeeeee);
        t12.setText("Puntuaciones de Multijugador:");
        TextView mp_sc_instructions = new TextView(this);
        mp_sc_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        mp_sc_instructions.setTextColor(0xffaaaaaa);
        mp_sc_instructions.setText("Las puntuaciones de multijugador son las mismas que las de las partidas individuales, excepto que s\u00c3\u00b3lo los resultados contra jugadores humanos cuentan. Su puntuaci\u00c3\u00b3n se actualiza despu\u00c3\u00a9s de cada mano, si la empezaste y la terminaste. Las puntuaciones no son m\u00c3\u00a1s dif\u00c3\u00adciles de mejorar con valores m\u00c3\u00a1s altos. Hay tambi\u00c3\u00a9n una media de victorias (Win Avg) basado en su registro, esto tambi\u00c3\u00a9n se actualiza tras cada mano. Si es positiva significa que ha ganado m\u00c3\u00a1s manos de las que ha perdido. Necesita completar 1000 manos para tener una media de victorias (Win Avg) v\u00c3\u00a1lida. Dejar una mano cuando no ha terminado a\u00c3\u00ban es lo mismo que perder esa mano en cuanto a la puntuaci\u00c3\u00b3n. Tocando en \"Ratings\" podr\u00c3\u00a1 ver la tabla de los mejores de siempre. Tocando en \"Online\" ver\u00c3\u00a1 los mismos datos pero s\u00c3\u00b3lo de los jugadores que est\u00c3\u00a1n en l\u00c3\u00adnea en ese momento.\n\n\n");
        TextView contact = new TextView(this);
        contact.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        // Html.fromHtml treats newlines as ordinary whitespace, so the "\n\n\n" here adds no blank
        // lines, unlike in the plain setText calls above. The anchor becomes a clickable span only
        // because a movement method is set afterwards.
        contact.setText(Html.fromHtml("Para cualquier comentario o sugerencia, por favor contacte: <a href=\"mailto:feedback@mail.example\">feedback@mail.example</a>\n\n\n"));
        contact.setTextColor(0xffaaaaaa);
        // Without LinkMovementMethod, the mailto span would be drawn as a link but touching it
        // would do nothing.
        contact.setMovementMethod(LinkMovementMethod.getInstance());
        // The order of these addView calls is the order the sections appear on screen. Each
        // heading must be added directly before its body.
        ll.addView(info);
        ll.addView(instructions);
        ll.addView(t1);
        ll.addView(bet_instructions);
        ll.addView(t3);
        ll.addView(play_instructions);
        ll.addView(t4);
        ll.addView(score_instructions);
        ll.addView(t5);
        ll.addView(visual_instructions);
        ll.addView(t6);
        ll.addView(control_instructions);
        ll.addView(t7);
        ll.addView(tog_instructions);
        ll.addView(t8);
        ll.addView(ru_instructions);
        ll.addView(t9);
        ll.addView(oh_instructions);
        ll.addView(t10);
        ll.addView(sc_instructions);
        ll.addView(t11);
        ll.addView(mp_instructions);
        ll.addView(t12);
        ll.addView(mp_sc_instructions);
        ll.addView(contact);
        // The layout padding is in raw pixels, not dip, so this margin looks narrower on denser
        // screens.
        ll.setPadding(4, 2, 2, 2);
		sv.addView(ll);
		// The ScrollView becomes the dialog's content, so long text scrolls inside the dialog and
		// the title stays fixed above it.
		builder.setView(sv);
		// A new dialog is built on every call and no reference to it is kept. Calling this twice
		// stacks two dialogs.
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Builds and shows a scrollable dialog of French instructions: one heading and one body
	 * TextView per section, stacked vertically. Each call builds a new set of views and a new
	 * dialog.
	 */
	public void InstructionsFR() {
		final AlertDialog.Builder b = new AlertDialog.Builder(this);
		// Nothing is shown until the game thread has players. The builder made above is then
		// dropped without being used. mWhistThread itself must already be set, since its field is
		// read here.
		if (mWhistThread.mPlayers == null)		// no players yet
			return;

		TextView title = new TextView(this);
		// Colours are ARGB with alpha 0xff, so they are fully opaque. Headings and the title use
		// 0xffeeeeee; bodies use the dimmer 0xffaaaaaa.
		title.setTextColor(0xffeeeeee);
		title.setBackgroundColor(0xff444444);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
		title.setText("Instructions");
		// A custom title view replaces the builder's default title, so its colours and size are
		// set by hand above.
		b.setCustomTitle(title);
		// With cancelable true, the back button or a tap outside dismisses the dialog. Nothing
		// runs on dismissal.
		b.setCancelable(true);				// back button cancels dialog
		ScrollView scrollView= new ScrollView(this);
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Every heading and body shares one text size in dip: 16 when large_screen is set, 12
		// otherwise. The title keeps its fixed 25.
		float htextscale;
		if (large_screen)
			htextscale = 16;
		else
			htextscale = 12;
		TextView headingDescription = new TextView(this);
		headingDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingDescription.setTextColor(0xffeeeeee);
		headingDescription.setText("Description:");
		TextView textViewDescription = new TextView(this);
		textViewDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewDescription.setTextColor(0xffaaaaaa);
		// Plain setText keeps the "\n\n" at the end, and those blank lines are the only spacing
		// between sections.
		textViewDescription.setText("Whist contrat est un jeu de cartes o\u00c3\u00b9 vous jouez contre des adversaires IA 2-5. Vous jouez avec un jeu standard de cartes \u00c3\u00a0 jouer. Play se compose de 2 phases.\n\n ");
		TextView headingBid = new TextView(this);
		headingBid.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingBid.setTextColor(0xffeeeeee);
		headingBid.setText("Ench\u00c3\u00a9rir phase:");
		TextView textViewBid = new TextView(this);
		textViewBid.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewBid.setTextColor(0xffaaaaaa);
		textViewBid.setText("La phase d'appel d'offres est l'endroit o\u00c3\u00b9 chaque joueur choisit le nombre de tours qu'ils pensent qu'ils vont gagner dans cette main. Vous s\u00c3\u00a9lectionnez votre ench\u00c3\u00a8re par l'utilisation des boutons de soumission. En appuyant sur \"autre offre\" fait appara\u00c3\u00aetre des offres plus \u00c3\u00a9lev\u00c3\u00a9es que celles affich\u00c3\u00a9es. Le dernier joueur \u00c3\u00a0 soumissionner ne peuvent soumissionner \u00c3\u00a0 faire des soumissions au total \u00c3\u00a9gal au nombre de cartes dans la main. Il en est ainsi que tous les joueurs sont capables de gagner que de nombreuses astuces que les soumissions. L'offre nombre repr\u00c3\u00a9sente le nombre exact de tours que le joueur pense qu'ils vont gagner pas le plus petit nombre de tours qu'ils pensent qu'ils vont gagner.\n\n");
		TextView headingPlay = new TextView(this);
		headingPlay.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingPlay.setTextColor(0xffeeeeee);
		headingPlay.setText("Jouer la phase:");
		TextView textViewPlay = new TextView(this);
		textViewPlay.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewPlay.setTextColor(0xffaaaaaa);
		textViewPlay.setText("La phase de jeu commence avec le joueur \u00c3\u00a0 gauche du Donneur s\u00c3\u00a9lectionnant n'importe quelle carte de sa main. Chaque joueur suit, puis en jouant une carte de la m\u00c3\u00aame couleur si possible avec la carte la plus haute remportant le truc. Si un joueur n'a plus de cartes de la m\u00c3\u00aame couleur, ils peuvent soit se d\u00c3\u00a9barrasser d'un ind\u00c3\u00a9sirable ou carte de jouer un atout. La couleur d'atout est indiqu\u00c3\u00a9 dans une case vers le haut \u00c3\u00a0 droite de l'\u00c3\u00a9cran. Atouts avoir pour effet de battre le costume dirig\u00c3\u00a9 et jou\u00c3\u00a9 une fois qu'on est le plus \u00c3\u00a9lev\u00c3\u00a9 de la trompette qui remporte le pli. Le gagnant truc d\u00c3\u00a9marre ensuite le tour suivant par nouveau selectionnant n'importe quel carte de sa main. Si \"NT\" est affich\u00c3\u00a9 dans la zone Atout il n'y a pas atouts dans cette main. Atouts suivre les sequence piques, c\u00c5\u201curs, tr\u00c3\u00a8fle, carreau, ne l'emporte.\n\n");
		TextView headingScoring = new TextView(this);
		headingScoring.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingScoring.setTextColor(0xffeeeeee);
		headingScoring.setText("Notation:");
		TextView textViewScoring = new TextView(this);
		textViewScoring.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewScoring.setTextColor(0xffaaaaaa);
		textViewScoring.setText("Apr\u00c3\u00a8s la main est termin\u00c3\u00a9e, chaque joueur est donn\u00c3\u00a9 1 point pour chaque tour ils ont gagn\u00c3\u00a9 et 10 points suppl\u00c3\u00a9mentaires si ils ont gagn\u00c3\u00a9 que de nombreuses astuces comme ils soumissionnent. La feuille de score est affich\u00c3\u00a9 avec le nombre de cartes dans la main dans la colonne la plus \u00c3\u00a0 gauche et les scores des joueurs \u00c3\u00a0 ce jour dans les colonnes restantes. \n\n ");
		TextView headingInterface = new TextView(this);
		headingInterface.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingInterface.setTextColor(0xffeeeeee);
		headingInterface.setText("Interface:");
		TextView textViewInterface = new TextView(this);
		textViewInterface.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewInterface.setTextColor(0xffaaaaaa);
		textViewInterface.setText("Les cartes dans votre main sont affich\u00c3\u00a9s au bas de l'\u00c3\u00a9cran et que vous s\u00c3\u00a9lectionnez celui \u00c3\u00a0 jouer en la touchant. Si vous avez un grand nombre de cartes dans votre main, il y aura 2 lignes de cartes pour faire une s\u00c3\u00a9lection plus facile. La bo\u00c3\u00aete en haut \u00c3\u00a0 gauche de l'\u00c3\u00a9cran indique le nombre de cartes dans la main et combien l'appel d'offres est sur le nombre possible (+) ou moins (-). Le concessionnaire actuel est indiqu\u00c3\u00a9 par un \u00c2\u00abD\u00c2\u00bb dans un cercle orange dans leur zone joueur. Parfois, au cours de cartes de jeu seront masqu\u00c3\u00a9s par d'autres cartes jou\u00c3\u00a9es sur le dessus, si cela se produit toucher l'aire de jeu affichera les cartes dans l'affaire en cours afin de jouer. Si les cartes sont jou\u00c3\u00a9es trop vite et vous avez manqu\u00c3\u00a9 l'un d'eux touche l'aire de jeu du gagnant astuce va afficher toutes les cartes dans le dernier tour afin de jouer.\n\n");
		TextView headingControls = new TextView(this);
		headingControls.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingControls.setTextColor(0xffeeeeee);
		headingControls.setText("Contr\u00c3\u00b4les du p\u00c3\u00a9riph\u00c3\u00a9rique:");
		TextView textViewControls = new TextView(this);
		textViewControls.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewControls.setTextColor(0xffaaaaaa);
		textViewControls.setText("En appuyant sur le bouton \"Menu\" sur votre appareil donne des options pour la lecture de ces instructions, de changer votre nom de joueur et d'une bo\u00c3\u00aete d'\u00c3\u00a0 propos. En appuyant sur le bouton \"Retour\" sur votre appareil soit annuler la fen\u00c3\u00aatre courante par exemple des instructions ou des \u00c5\u201cuvres d'art, ou vous permettront de revenir \u00c3\u00a0 l'\u00c3\u00a9cran titre. Si vous vous trouvez \u00c3\u00a0 l'\u00c3\u00a9cran titre \u00c3\u00a0 mi-jeu, vous pouvez s\u00c3\u00a9lectionner \"Reprendre la partie\" pour reprendre exactement l\u00c3\u00a0 o\u00c3\u00b9 vous l'avez laiss\u00c3\u00a9. Vous pouvez faire cela si vous fermez l'application et red\u00c3\u00a9marrer.\n\n");
		TextView headingGameTypes = new TextView(this);
		headingGameTypes.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingGameTypes.setTextColor(0xffeeeeee);
		headingGameTypes.setText("Types de jeu:");
		TextView textViewGameTypes = new TextView(this);
		textViewGameTypes.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewGameTypes.setTextColor(0xffaaaaaa);
		textViewGameTypes.setText("Si le type de jeu est \"Descendant\" le nombre de cartes dans la main va commencer \u00c3\u00a0 le maximum possible pour le nombre de joueurs et de diminuer de 1 \u00c3\u00a0 chaque main avec la main finale compos\u00c3\u00a9e de 1 carte chacun.\nSi le type de jeu est \"Down & Up\" entre les mains diminue \u00c3\u00a0 mesure que en descendant, puis remonter \u00c3\u00a0 la valeur maximale.\nSi le type de jeu est \"Maximale\", le jeu sera compos\u00c3\u00a9 de 10 mains, toutes avec le plus grand nombre possible de cartes.\n\n");
		TextView headingRomanian = new TextView(this);
		headingRomanian.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingRomanian.setTextColor(0xffeeeeee);
		headingRomanian.setText("Roumaine Whist:");
		TextView textViewRomanian = new TextView(this);
		textViewRomanian.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewRomanian.setTextColor(0xffaaaaaa);
		textViewRomanian.setText("Roumaine au whist est une variation sur le whist contrat en vertu duquel seules les cartes haut sont utilis\u00c3\u00a9s pour faire du 8 par joueur, par exemple 3 joueurs seulement A, R, D, V, 10,9 sont utilis\u00c3\u00a9s. Le nombre de cartes dans la main commence \u00c3\u00a0 1 et il ya 1 rond comme ce joueur par, puis le nombre de cartes augmente de 1 \u00c3\u00a0 chaque tour \u00c3\u00a0 8, puis il ya 1 ronde de 8 pour chaque joueur. Enfin, le nombre de cartes diminue de nouveau \u00c3\u00a0 1 et puis il ya 1 tour nouveau par joueur. Dans les cartes version longue commence \u00c3\u00a0 8 h, rendez-vous \u00c3\u00a0 1, puis de nouveau \u00c3\u00a0 8. Atouts sont d\u00c3\u00a9cid\u00c3\u00a9es en tournant la carte du dessus apr\u00c3\u00a8s la transaction. Si vous avez un atout et atouts ne sont pas conduire, vous devez jouer de la atout. Si le nombre de cartes est de 8, puis il n'y a pas atouts. Chaque joueur marque le nombre de tours, ils soumissionnent plus 5 si elles font le contrat. S'ils ratent le contrat d\u00c3\u00a9duire 1 pour chaque tour de plus ou moins. Gr\u00c3\u00a2ce \u00c3\u00a0 cette m\u00c3\u00a9thode de notation diff\u00c3\u00a9rente de votre classement des joueurs n'est pas affect\u00c3\u00a9 \u00c3\u00a0 jouer au whist roumaine, m\u00c3\u00aame si il ya 8 tableaux des meilleurs scores pour les meilleurs scores. Vous pouvez voir la carte bancaire utilis\u00c3\u00a9e pour d\u00c3\u00a9terminer l'emporte en touchant la zone en haut \u00c3\u00a0 droite de la ma\u00c3\u00aetresse \u00c3\u00a9cran. Vous marquez + / - 5 points pour gagner / perdre 5 mains cons\u00c3\u00a9cutives.\n\n");
		TextView headingOhHell = new TextView(this);
		headingOhHell.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingOhHell.setTextColor(0xffeeeeee);
		headingOhHell.setText("Oh Hell:");
		TextView textViewOhHell = new TextView(this);
		textViewOhHell.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewOhHell.setTextColor(0xffaaaaaa);
		textViewOhHell.setText("\"Oh Hell\" est une variante de whist contrat similaire au type de jeu \"Down & Up\" o\u00c3\u00b9 les atouts sont d\u00c3\u00a9cid\u00c3\u00a9es en retournant la carte du dessus. Vous pouvez voir la carte exacte utilis\u00c3\u00a9e pour d\u00c3\u00a9terminer l'emporte en touchant la zone en haut \u00c3\u00a0 droite de la ma\u00c3\u00aetresse \u00c3\u00a9cran. Mains partir de 10 cartes \u00c3\u00a0 l'exception 6 joueurs qui commencent \u00c3\u00a0 8. La variante \"Reverse\" commence \u00c3\u00a0 1, augmente au maximum, puis de nouveau \u00c3\u00a0 1. Votre note joueur est affect\u00c3\u00a9 en jouant \"Oh Hell\" mais pas \"Reverse Oh Hell\" en raison des mains de d\u00c3\u00a9part \u00c3\u00a0 1.\n\n");
		TextView headingHighScores = new TextView(this);
		headingHighScores.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingHighScores.setTextColor(0xffeeeeee);
		headingHighScores.setText("Meilleurs scores:");
		TextView textViewHighScores = new TextView(this);
		textViewHighScores.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewHighScores.setTextColor(0xffaaaaaa);
		textViewHighScores.setText("Les scores \u00c3\u00a9lev\u00c3\u00a9s sont affich\u00c3\u00a9s en s\u00c3\u00a9lectionnant cette option dans l'\u00c3\u00a9cran titre. Vous appareil tentera de se connecter \u00c3\u00a0 l'Internet pour t\u00c3\u00a9l\u00c3\u00a9charger les derniers r\u00c3\u00a9sultats. Pas de connexion Internet est effectu\u00c3\u00a9e pendant la lecture normale. Le tableau premier score \u00c3\u00a9lev\u00c3\u00a9 est la liste des meilleurs joueurs class\u00c3\u00a9s. Votre note est mise \u00c3\u00a0 jour chaque fois que vous avez termin\u00c3\u00a9 un coup de main en fonction de votre position pour que la main. Il ne peut pas descendre plus bas que la valeur initiale de 1000. Les notes sont plus difficiles \u00c3\u00a0 am\u00c3\u00a9liorer, \u00c3\u00a0 des multiples de 10000. Si vous quittez \u00c3\u00a0 la mi-main votre note est r\u00c3\u00a9gl\u00c3\u00a9e comme si vous avez perdu la main, il est restaur\u00c3\u00a9 si vous reprenez la partie. Les autres tables d'afficher les meilleurs scores pour chaque type de jeu, il ya 28 de ces tableaux au total.\n\n");
		TextView headingMultiPlayer = new TextView(this);
		headingMultiPlayer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingMultiPlayer.setTextColor(0xffeeeeee);
		headingMultiPlayer.setText("Multijoueur:");
		TextView textViewMultiPlayer = new TextView(this);
		textViewMultiPlayer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewMultiPlayer.setTextColor(0xffaaaaaa);
		textViewMultiPlayer.setText("Jeux multijoueurs sont divis\u00c3\u00a9s en 3 cat\u00c3\u00a9gories. \"Waiting For Players:\" signifie que le jeu n'a pas encore commenc\u00c3\u00a9, \"Joinable Games:\" signifie que le jeu a commenc\u00c3\u00a9, mais dispose d'un espace pour vous, si vous vous joignez vous prendra en charge \u00c3\u00a0 partir de l'ordinateur. \"Full Games:\" signifie que vous ne pouvez pas participer \u00c3\u00a0 ce match. Le jeu est le m\u00c3\u00aame que le mode solo, sauf que vous avez maintenant les d\u00c3\u00a9lais d'attente pour votre tour. Vous pouvez envoyer un message aux autres joueurs en cliquant sur le \"Bavarder\" bouton. Si vous cr\u00c3\u00a9ez un jeu, vous pouvez commencer le jeu avec 2 joueurs ou plus. L'ordinateur va prendre la part des autres joueurs. Si vous rejoignez une partie qui n'a pas encore commenc\u00c3\u00a9, vous ne pouvez pas d\u00c3\u00a9marrer le match. Les chiffres entre parenth\u00c3\u00a8ses apr\u00c3\u00a8s le nom du jeu indiquent la main en cours et le nombre total de mains pour ce match. Si vous manquez 3 tours d'affil\u00c3\u00a9e en raison de d\u00c3\u00a9lais d'attente vous sera amorc\u00c3\u00a9 \u00c3\u00a0 partir de la partie.\n\n");
		TextView headingMultiRatings = new TextView(this);
		headingMultiRatings.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingMultiRatings.setTextColor(0xffeeeeee);
		headingMultiRatings.setText("Notes Multijoueurs:");
		TextView textViewMultiRatings = new TextView(this);
		textViewMultiRatings.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewMultiRatings.setTextColor(0xffaaaaaa);
		textViewMultiRatings.setText("\u00c3\u2030valuations multijoueurs sont les m\u00c3\u00aames que pour le jeu en solo, sauf que les r\u00c3\u00a9sultats contre comptage joueurs r\u00c3\u00a9els. Votre note est mis \u00c3\u00a0 jour apr\u00c3\u00a8s chaque main si vous avez commenc\u00c3\u00a9 et termin\u00c3\u00a9 la main. Notes ne sont pas plus difficiles \u00c3\u00a0 am\u00c3\u00a9liorer, \u00c3\u00a0 des valeurs plus \u00c3\u00a9lev\u00c3\u00a9es. Il ya aussi un moyen victoire \"Win Avg\" valeur en fonction de votre dossier, ce qui est \u00c3\u00a9galement mis \u00c3\u00a0 jour apr\u00c3\u00a8s chaque main. Si cela est positif, cela signifie que vous avez gagn\u00c3\u00a9 plus de mains que vous avez perdues. Vous devez effectuer 1000 mains pour avoir une moyenne de victoire valide. Laissant une main au milieu r\u00c3\u00a8gleront vos notes comme si vous aviez perdu la main. En cliquant \"Notes\" affiche la liste des tous les temps, en cliquant sur \"En ligne\" filtres de la m\u00c3\u00aame liste de joueurs en ligne.\n\n\n");
		TextView textViewContact = new TextView(this);
		textViewContact.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		// Html.fromHtml turns the anchor into a clickable span. HTML parsing collapses the
		// trailing newlines, so this block does not get the blank-line spacing the plain-text
		// bodies have.
		textViewContact.setText(Html.fromHtml("Des commentaires ou des suggestions s'il vous pla\u00c3\u00aet contacter: <a href=\"mailto:feedback@cardgames.example\">feedback@cardgames.example</a>\n\n\n"));
		textViewContact.setTextColor(0xffaaaaaa);
		// Without LinkMovementMethod the link is drawn but taps on it do nothing. It must be set
		// on this view, because the span comes from its text.
		textViewContact.setMovementMethod(LinkMovementMethod.getInstance());
		// The order of these addView calls is the reading order on screen. Each heading must go
		// directly before its own body. The contact view has no heading and comes last.
		linearLayout.addView(headingDescription);
		linearLayout.addView(textViewDescription);
		linearLayout.addView(headingBid);
		linearLayout.addView(textViewBid);
		linearLayout.addView(headingPlay);
		linearLayout.addView(textViewPlay);
		linearLayout.addView(headingScoring);
		linearLayout.addView(textViewScoring);
		linearLayout.addView(headingInterface);
		linearLayout.addView(textViewInterface);
		linearLayout.addView(headingControls);
		linearLayout.addView(textViewControls);
		linearLayout.addView(headingGameTypes);
		linearLayout.addView(textViewGameTypes);
		linearLayout.addView(headingRomanian);
		linearLayout.addView(textViewRomanian);
		linearLayout.addView(headingOhHell);
		linearLayout.addView(textViewOhHell);
		linearLayout.addView(headingHighScores);
		linearLayout.addView(textViewHighScores);
		linearLayout.addView(headingMultiPlayer);
		linearLayout.addView(textViewMultiPlayer);
		linearLayout.addView(headingMultiRatings);
		linearLayout.addView(textViewMultiRatings);
		linearLayout.addView(textViewContact);
		// setPadding takes pixels, not dip. The left edge gets 4 and the other sides 2, so the gap
		// shrinks on denser screens.
		linearLayout.setPadding(4,2,2,2);
		// A ScrollView holds a single child, so every section goes into linearLayout and only that
		// layout is added here.
		scrollView.addView(linearLayout);
		b.setView(scrollView);
		// create() is called once and the dialog is shown right away. No reference is kept, so the
		// next call builds a fresh one.
		AlertDialog alert = b.create();
		alert.show();
	}

	/**
	 * Builds and shows a scrollable, cancelable dialog with twelve heading and body pairs plus a
	 * contact line. A new dialog is built on every call; nothing is cached or reused.
	 */
	public void InstructionsDE() {

		// The builder is created before the players check, so an early return just discards it
		// without showing anything.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// no dialog until the game thread has its players
		if (mWhistThread.mPlayers == null) {
			// Returning here shows nothing and reports nothing to the caller.
			return;
		}
		// A custom title view replaces the builder's default title so its colour, background and
		// 25 dip size match the body text.
		TextView title = new TextView(this);
		title.setTextColor(0xffeeeeee);
		title.setBackgroundColor(0xff444444);
		// Sizes are in density-independent pixels, so text keeps the same physical size across
		// screen densities.
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		title.setText("Instructions");
		// Only the left edge gets padding (4 px, not dip), so the title text does not touch the
		// dialog border.
		title.setPadding(4, 0, 0, 0);
		builder.setCustomTitle(title);

		// Lets the Back key or a tap outside close the dialog; there is no button to dismiss it.
		builder.setCancelable(true);
		// The content is far taller than a screen, so the column sits inside a ScrollView, which
		// accepts a single direct child.
		ScrollView sv = new ScrollView(this);
		LinearLayout ll = new LinearLayout(this);
		// Vertical so that each heading sits directly above its body text.
		ll.setOrientation(LinearLayout.VERTICAL);
		// Built but never passed to addView, so the children use the LinearLayout's default layout
		// params.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Default body size for normal screens; the large-screen case overrides it below.
		float size = 12;

		if (large_screen)
			size = 16;

		// Headings use the lighter colour (0xffeeeeee) and the bodies the dimmer one (0xffaaaaaa),
		// which is the only thing that marks a line as a heading.
		TextView heading1 = new TextView(this);
		heading1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading1.setTextColor(0xffeeeeee);
		heading1.setText("Beschreibung:");

		TextView textView1 = new TextView(this);
		textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView1.setTextColor(0xffaaaaaa);

		// Each body ends in a blank line, which spaces the sections apart without margins.
		textView1
				.setText("Contract Whist ist ein Kartenspiel, bei dem Sie gegen 2 bis 5 Gegner (K\u00c3\u00bcnstliche Intelligenz oder Online-Mitspieler) spielen. Man benutzt die franz\u00c3\u00b6sische Karten (52 Blatt, ohne Joker). Das Spiel besteht aus 2 Phasen. \n\n");

		TextView heading2 = new TextView(this);
		heading2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading2.setTextColor(0xffeeeeee);
		heading2.setText("Erste Phase: das Reizen");

		TextView textView2 = new TextView(this);
		textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView2.setTextColor(0xffaaaaaa);

		// The text states the rule that the last bidder may not choose the bid that makes all bids
		// sum to the hand size.
		textView2
				.setText("In dieser Phase bestimmt jeder Spieler die Anzahl der Stiche, die er mit dieser Hand zu gewinnen glaubt. Der Spieler links vom Kartengeber ('D' = Dealer) beginnt. Jeder w\u00c3\u00a4hlt sein Gebot durch das Ber\u00c3\u00bchren einer der Tasten, die jeweils eine Vorhersage repr\u00c3\u00a4sentiert.  Mit dem Button  \"Bid Other\" werden weitere m\u00c3\u00b6gliche Vorhersagen angezeigt. Der letzte bietende Spieler kann aber nicht die Stichzahl bieten, bei der die Summe aller Gebote der Anzahl der Karten in der Hand entsprechen w\u00c3\u00bcrde. Hiermit wird erreicht, dass mindestens ein Spieler seine Vorhersage nicht erf\u00c3\u00bcllen kann. Das Gebot stellt die exakte Anzahl der Stiche dar, die der Spieler glaubt zu gewinnen und nicht die Anzahl an Stichen, die er mindestens zu gewinnen gedenkt. \n\n");

		TextView heading3 = new TextView(this);
		heading3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading3.setTextColor(0xffeeeeee);
		heading3.setText("Zweite Phase: das Spielen");

		TextView textView3 = new TextView(this);
		textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView3.setTextColor(0xffaaaaaa);

		textView3
				.setText("Nach dem Reizens spielt der Spieler linker Hand vom Kartengeber zum ersten Stich aus.  Die anderen Spieler folgen im Uhrzeigersinn. Es gilt der Farbzwang, also die Pflicht, die ausgespielte Farbe zu bedienen, sofern man eine Karte der Farbe besitzt. Bei einem Farbenspiel kann ein Spieler gegebenenfalls eine beliebige Farbe abwerfen oder einen Trumpf ausspielen, wenn er die Farbe nicht bedienen kann. Gewinner des Stiches ist derjenige mit der rangh\u00c3\u00b6chsten Karte in der Farbe bzw. mit dem rangh\u00c3\u00b6chsten Trumpf.  Er spielt dann zum n\u00c3\u00a4chsten Stich aus. Wird gerade 'ohne Trumpf' (NT = No Trump) gespielt, dann gibt es keine M\u00c3\u00b6glichkeit zum Trumpfen, es gilt nur die ausgespielte Farbe. \n\n");

		TextView heading4 = new TextView(this);
		heading4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading4.setTextColor(0xffeeeeee);
		heading4.setText("Abrechnung:");

		TextView textView4 = new TextView(this);
		textView4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView4.setTextColor(0xffaaaaaa);

		// Scoring as described here: one point per trick, plus ten more for an exact bid.
		textView4
				.setText("Bei der Abrechnung bekommt ein Spieler je einen Punkt f\u00c3\u00bcr jeden gewonnen Stich. Zus\u00c3\u00a4tzlich bekommt er zehn Punkte, falls sein Gebot zutrifft, d.h. wenn er exakt so viele Stiche wie sein Gebot gemacht hat. In einer Tabelle werden die Ergebnisse aller H\u00c3\u00a4nde und aller Spieler zusammengefasst dargestellt, wobei die Ergebnisse des betroffenen Spielers in der Spalte ganz links zu finden sind. \n\n ");

		TextView heading5 = new TextView(this);
		heading5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading5.setTextColor(0xffeeeeee);
		heading5.setText("Benutzerschnittstelle:");

		TextView textView5 = new TextView(this);
		textView5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView5.setTextColor(0xffaaaaaa);

		textView5
				.setText("Die Karten Ihrer Hand werden an der Unterseite des Bildschirms angezeigt. Durch Ber\u00c3\u00bchrung einer Karte wird diese zum Ausspielen gew\u00c3\u00a4hlt. Zur besseren \u00c3\u0153bersicht k\u00c3\u00b6nnen die Karten in zwei Reihen angezeigt werden, damit die Selektion einfacher ist. Am Bildschirm links oben wird die Anzahl der Karten in dieser Hand angezeigt,darunter ist angegeben, um wie viel die insgesamt m\u00c3\u00b6glichen Stiche  \u00c3\u00bcber- (+) bzw. unterboten (-) wurden. Der Kartengeber wird durch den Buchstaben 'D' (= Dealer) im orangen Kreis in dem Kasten mit seinem Namen gekennzeichnet. Wird eine ausgespielte Karte w\u00c3\u00a4hrend des Spiels durch eine andere verdeckt, kann man sich durch Ber\u00c3\u00bchrung des Spielfeldes die einzelnen Karten des aktuellen Stiches \u00c3\u00bcbersichtlich in der Reihenfolge des Ausspielens anzeigen lassen. Durch Ber\u00c3\u00bchrung des Kastens mit dem Namen des Spielers kann man sich die Karten vom letzten gewonnen Stich dieses Spielers in der Reihenfolge des Ausspielens anzeigen lassen.\n\n");

		TextView heading6 = new TextView(this);
		heading6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading6.setTextColor(0xffeeeeee);
		heading6.setText("Ger\u00c3\u00a4testeuerung");

		TextView textView6 = new TextView(this);
		textView6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView6.setTextColor(0xffaaaaaa);

		textView6
				.setText("Durch Dr\u00c3\u00bccken der 'Men\u00c3\u00bc'-Taste an Ihrem Ger\u00c3\u00a4t werden diverse Funktionen vom System angeboten. So kann man von hier zur 'Anleitung' gelangen, den Spielernamen \u00c3\u00a4ndern,  die Hintergrundgestaltung des Spielfeldes bestimmen oder dieses Spiel bewerten. Das Dr\u00c3\u00bccken der 'Zur\u00c3\u00bcck'-Taste an Ihrem Ger\u00c3\u00a4t verursacht den Abbruch der aktuellen Aktivit\u00c3\u00a4t; das  System leitet Sie zur\u00c3\u00bcck entweder zum vorhergehenden Bildschirm oder zum Hauptmen\u00c3\u00bc. Ist die Taste 'Spiel Fortsetzen' im Hauptmen\u00c3\u00bc aktiv,  kann man das zuletzt abgebrochene Spiel wieder aufnehmen, indem man diese Taste dr\u00c3\u00bcckt. Dies gilt jedoch nicht f\u00c3\u00bcr den Multiplayer-Modus. \n\n");

		TextView heading7 = new TextView(this);
		heading7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading7.setTextColor(0xffeeeeee);
		heading7.setText("Spielarten");

		TextView textView7 = new TextView(this);
		textView7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView7.setTextColor(0xffaaaaaa);

		textView7
				.setText("Beim Spieltyp 'Absteigen' beginnt das Spiel mit der maximal m\u00c3\u00b6glichen Kartenanzahl pro Spieler. Mit jeder Runde reduziert sich die Anzahl der Karten um eine Karte, bis in der letzten Runde jeder Spieler nur eine Karte hat. Beim Spieltyp 'Down & Up' erfolgen nach H\u00c3\u00a4nden wie beim Typ 'Absteigen' anschlie\u00c3\u0178end weitere H\u00c3\u00a4nde mit Runde f\u00c3\u00bcr Runde aufsteigender Anzahl der Karten, bis die maximal m\u00c3\u00b6gliche Kartenanzahl wieder erreicht wird. Beim Spieltyp 'Maximum' besteht das Spiel aus zehn H\u00c3\u00a4nden jeweils mit der maximal m\u00c3\u00b6glichen Kartenanzahl pro Spieler. \n\n");

		TextView heading8 = new TextView(this);
		heading8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading8.setTextColor(0xffeeeeee);
		heading8.setText("Rum\u00c3\u00a4nisches Whist");

		TextView textView8 = new TextView(this);
		textView8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView8.setTextColor(0xffaaaaaa);

		// This section describes a different scoring scheme (bid plus five on success, minus one
		// per trick over or under), and says it leaves the player ranking unchanged.
		textView8
				.setText("Bei dieser Variante werden  nur so viele der h\u00c3\u00b6chsten Karten benutzt, dass jeder Spieler maximal acht Karten hat. Bei drei Spielern werden beispielsweise 3 X 8 = 24 h\u00c3\u00b6chste Karten benutzt, also von jeder Farbe nur die A, K, D, B, 10 und 9. Es wird wie folgt gespielt: Zuerst so viele Runden wie  teilnehmende Spieler  mit jeweils einer Karte, dann aufsteigend jeweils eine Runde  mit zwei, drei, vier usw. bis zu sieben Karten pro Spieler, dann so viele Runden wie Spieler mit jeweils acht Karten, dann absteigend jeweils eine Runde bis zu zwei Karten pro Spieler und schlie\u00c3\u0178lich wieder so viele Runden wie Teilnehmeranzahl mit jeweils einer Karte. Der Trumpf  wird bestimmt, indem man die erste Karte aus dem Reststapel umdreht. Bei den Spielen mit acht Karten gibt es keinen Rest \u00e2\u20ac\u201c man spielt sie dann 'ohne Trumpf'. Bei Trumpfspielen besteht eine Trumpfpflicht, d.h., man muss stechen, wenn man eine Farbe nicht bedienen kann und eine Trumpfkarte hat. Wenn ein Spieler seinen Kontrakt erf\u00c3\u00bcllt, dann bekommt er so viele Punkte wie er vorhergesagt hat plus f\u00c3\u00bcnf Extrapunkte. Anderenfalls wird ihm je ein Punkt f\u00c3\u00bcr jeden \u00c3\u0153ber- oder Unterstich abgezogen. Wegen dieser abweichenden Bewertungsmethode erfolgt keine Aktualisierung Ihrer Ergebnisse im Spieler-Ranking, wenngleich bei den Tabellen der besten Ergebnisse vier Tabellen mit dieser Spielart angezeigt werden.\n\n");

		TextView heading9 = new TextView(this);
		heading9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading9.setTextColor(0xffeeeeee);
		heading9.setText("Oh Hell:");

		TextView textView9 = new TextView(this);
		textView9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView9.setTextColor(0xffaaaaaa);

		textView9
				.setText("\"Oh Hell\" ist eine Variante des Vertrages whist \u00c3\u00a4hnlich der Spielart \"Down & Up\". Sie k\u00c3\u00b6nnen die genaue Karte zur Tr\u00c3\u00bcmpfe durch Ber\u00c3\u00bchren der Trump-Bereich oben rechts im Bildschirm bestimmen. H\u00c3\u00a4nde beginnen bei 10 Karten mit Ausnahme von 6 Spielern, die bei 8 starten. Die \"Reverse\" Variante beginnt bei 1, geht bis maximal, dann auf 1 zur\u00c3\u00bcck. Ihr Player Rating wird durch Spielen \"Oh Hell\" betroffen, aber nicht \"Reverse Oh Hell\" durch die H\u00c3\u00a4nde ab 1.\n\n");

		TextView heading10 = new TextView(this);
		heading10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading10.setTextColor(0xffeeeeee);
		heading10.setText("High Scores:");

		TextView textView10 = new TextView(this);
		textView10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView10.setTextColor(0xffaaaaaa);

		textView10
				.setText("Die Tabellen der bisher erzielten H\u00c3\u00b6chstpunkte bei den Ergebnissen der diversen Spielarten sind hier dargestellt. Der Computer versucht hierbei eine Internetverbindung herzustellen, um die aktuellen Ergebnisse herunterzuladen. Im normalen Spiel erfolgt kein Internetzugriff. In der ersten Tabelle werden die Ergebnisse der Topspieler aufgelistet. Ihr eigenes Ergebnis wird jedes Mal aktualisiert, wenn Sie ein Spiel beendet haben. Dabei kann die Startpunktzahl 1000 nicht unterschritten werden. Mit Erreichen des Ratings 10.000 bzw. 20.000 wird es f\u00c3\u00bcr den Spieler jeweils doppelt so schwierig, eine  weitere Steigerung seines Ratings zu erlangen. Wenn man mitten in einem Spiel abbricht, wird die Hand als verloren gewertet. Bei Wiederaufnahme des Spieles wird das Ergebnis allerdings wieder adjustiert. Durch Bl\u00c3\u00a4ttern folgen 28 weitere Ergebnistabellen f\u00c3\u00bcr die diversen Spielarten. \n\n");

		TextView heading11 = new TextView(this);
		heading11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading11.setTextColor(0xffeeeeee);
		heading11.setText("Multiplayer:");

		TextView textView11 = new TextView(this);
		textView11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView11.setTextColor(0xffaaaaaa);

		textView11
				.setText("Hier spielt man im Internet mit anderen Mitspielern (und gegebenenfalls mit dem Computer als erg\u00c3\u00a4nzenden Spielern). Der Status eines Spiels kann benannt sein mit 'Waiting for players' (das Spiel hat noch nicht begonnen), 'Joinable games' (das Spiel hat zwar begonnen, hat aber noch mindestens einen freien Platz mit dem Computer als Platzhalter, den Sie ersetzen k\u00c3\u00b6nnen) und 'Full games' (das Spiel hat begonnen und alle Pl\u00c3\u00a4tze sind besetzt). Man spielt nach den gleichen Regeln, als w\u00c3\u00bcrde man alleine gegen den Computer spielen; allerdings muss man innerhalb einer vorgegebenen Zeit agieren, bevor der Computer ein Time-out feststellt und dann die Aktion \u00c3\u00bcbernimmt. In diesem Modus existiert au\u00c3\u0178erdem die M\u00c3\u00b6glichkeit, mit den Mitspielern zu chatten. Dazu benutzt man  den Button 'Plaudern'. Nur derjenige, der ein Spiel anlegt, kann das Spiel starten. Dazu m\u00c3\u00bcssen mindestens zwei Spieler f\u00c3\u00bcr das Spiel angemeldet sein (die fehlenden Spieler werden durch den Computer als Platzhalter gestellt). Hinter der Spielbezeichnung sind zwei Zahlen in Klammern angezeigt. Die erste Zahl gibt die aktuelle Runde und die zweite die Anzahl der Gesamtrunden des Spieles wieder. Sollte man die vorgegebenen Aktionszeit dreimal hintereinander \u00c3\u00bcberschreiten, wird man durch den Computer von diesem Spiel ausgeschlossen. \n\n");

		TextView heading12 = new TextView(this);
		heading12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading12.setTextColor(0xffeeeeee);
		heading12.setText("Bewertung bei Multiplayer:");

		TextView textView12 = new TextView(this);
		textView12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView12.setTextColor(0xffaaaaaa);

		textView12
				.setText("Die Bewertungsregeln bei Multiplayer und Solospielen im Offline-Modus sind gleich, es z\u00c3\u00a4hlen aber  beim  Multiplayer nur Ergebnisse, die gegen menschliche Mitspieler erzielt wurden. Das Rating wird aktualisiert, wenn man eine Hand begonnen und beendet hat. Der Schweregrad der Steigerung des Ratings bleibt konstant, also unabh\u00c3\u00a4ngig von Ihrem aktuellen Gesamt-Rating. In der Statistik werden drei Kennzahlen dargestellt: die Anzahl der gespielten H\u00c3\u00a4nde 'Hands', das Ergebnis der Bewertung 'Rating' und der Gewinn-Verlust-Durchschnitt 'Win Avg'. Sie werden nach dem Ende jeder Hand aktualisiert. Allerdings wird  Ihr 'Win Avg' erst nach 1000 gespielten H\u00c3\u00a4nde angezeigt. Ein positiver Wert des 'Win Avg' bedeutet, dass man mehr H\u00c3\u00a4nde gewonnen hat als verloren. Wenn man mitten in einem Spiel abbricht, wird die Hand als verloren gewertet. Auf dem Bildschirm des Multiplayer sind zwei weitere Buttons zu sehen: 'Ratings' f\u00c3\u00bchrt zu der Statistik \u00c3\u00bcber alle Spieler und 'Online' zu der Statistik der aktuell  online befindlichen Spieler. \n\n\n");

		// The contact line has no heading and is added last, after all twelve sections.
		TextView textView13 = new TextView(this);
		textView13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		// Html.fromHtml turns the anchor into a clickable span. Plain newlines in the HTML source
		// collapse, so they add no spacing here.
		textView13
				.setText(Html
						.fromHtml("Kommentare oder Anregungen kontaktieren Sie bitte: <a href=\"mailto:contact@mail.example\">contact@mail.example</a>\n\n\n"));
		textView13.setTextColor(0xffaaaaaa);
		// Without LinkMovementMethod the mailto link would be drawn but would not respond to taps.
		textView13.setMovementMethod(LinkMovementMethod.getInstance());

		// Views are added in pairs. The order here sets the on-screen order, independent of the
		// order in which they were created.
		ll.addView(heading1);
		ll.addView(textView1);

		ll.addView(heading2);
		ll.addView(textView2);

		ll.addView(heading3);
		ll.addView(textView3);

		ll.addView(heading4);
		ll.addView(textView4);

		ll.addView(heading5);
		ll.addView(textView5);

		ll.addView(heading6);
		ll.addView(textView6);

		ll.addView(heading7);
		ll.addView(textView7);

		ll.addView(heading8);
		ll.addView(textView8);

		ll.addView(heading9);
		ll.addView(textView9);

		ll.addView(heading10);
		ll.addView(textView10);

		ll.addView(heading11);
		ll.addView(textView11);

		ll.addView(heading12);
		ll.addView(textView12);

		ll.addView(textView13);

		// The column goes inside the scroll view before that view becomes the dialog content.
		sv.addView(ll);
		builder.setView(sv);

		// create() and show() must run on the UI thread, since they build and attach views to this
		// activity's window.
		AlertDialog alert = builder.create();
		alert.show();
	}
    
	/**
	 * Builds and shows a scrollable, cancelable dialog of headed instruction sections.
	 * mWhistThread must be non-null before this is called, or the null check below throws. When
	 * mPlayers is null it returns without showing anything.
	 */
	public void InstructionsRO() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	
    	// Shows nothing while mPlayers is null. The builder created above is then simply dropped.
    	if(mWhistThread.mPlayers == null){
    		return;
    	}
    	
   		// A custom title view replaces the default dialog title so its colour and size match the
   		// body: light grey text on dark grey, 25 dip.
   		final TextView titleView = new TextView(this);
   		titleView.setTextColor(0xffeeeeee);
   		titleView.setBackgroundColor(Color.DKGRAY);
   		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
   		titleView.setText("Instructiuni");
   		builder.setCustomTitle(titleView);
    	
    	// Lets the Back key or a tap outside the dialog dismiss it. There is no explicit button to
    	// close it.
    	builder.setCancelable(true);

    	// A ScrollView accepts only one direct child, so every section goes into a single vertical
    	// LinearLayout that is wrapped here.
    	ScrollView scrollView = new ScrollView(this);

    	LinearLayout linearLayout = new LinearLayout(this);
    	linearLayout.setOrientation(LinearLayout.VERTICAL);
    	LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
   		// Body text is 12 dip, or 16 dip when large_screen is set. The size is given in dip, so it
   		// scales with screen density, and the 1.0f multiplier below leaves it unchanged.
   		float textSize = 12;
   		if(large_screen){
   			textSize = 16;
   		}
    	
		// Each section is a pair of TextViews. The heading uses 0xffeeeeee (opaque, near white)
		// and the body uses 0xffaaaaaa (opaque, dimmer grey), so headings stand out from their
		// text.
		TextView descriptionView = new TextView(this);
		descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		descriptionView.setTextColor(0xffeeeeee);
		
		
		descriptionView.setText("Descriere:");
		
		TextView descriptionView2 = new TextView(this);
		descriptionView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		descriptionView2.setTextColor(0xffaaaaaa);
	
		// Each body string ends in a blank line, which spaces it from the next heading. No layout
		// margins are set between the views.
		descriptionView2.setText("Whist Contractul este o carte de joc unde joci \u00c3\u00aempotriva 2-5 adversari AI. Te joci cu un pachet standard de carti de joc. Joaca este format din 2 faze. \n\n");

		TextView bidView = new TextView(this);
		bidView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		bidView.setTextColor(0xffeeeeee);
		
		
		bidView.setText("Faza de licitare:");
		
		TextView bidView2 = new TextView(this);
		bidView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		bidView2.setTextColor(0xffaaaaaa);
	
		bidView2.setText("Faza de licitare este \u00c3\u00aen cazul \u00c3\u00aen care fiecare jucator alege numarul de trucuri ei cred ca acestea sunt de g\u00c3\u00a2nd sa c\u00c3\u00a2stige \u00c3\u00aen m\u00c3\u00a2na. Puteti selecta oferta dvs. prin utilizarea butoanelor ofertei. Apas\u00c3\u00a2nd \"Bid Other\" aduce oferte mai mari decat cele afisate. Ultimul jucator pentru a licita nu pot licita pentru a face oferte totala egala cu numarul de carti \u00c3\u00aen m\u00c3\u00a2na. Acest lucru este at\u00c3\u00a2t de faptul ca nu toti jucatorii sunt capabili sa c\u00c3\u00a2stige c\u00c3\u00a2t mai multe trucuri ca suma licitata. Oferta numar reprezinta numarul exact de trucuri pe care jucatorul crede ca nu vor c\u00c3\u00a2stiga cel mai mic numar de trucuri ei cred ca vor c\u00c3\u00a2stiga.\n\n");


		TextView playView = new TextView(this);
		playView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		playView.setTextColor(0xffeeeeee);
		
		
		playView.setText("Joaca Faza:");
		
		TextView playView2 = new TextView(this);
		playView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		playView2.setTextColor(0xffaaaaaa);
	
		playView2.setText("Faza de joc incepe cu jucatorul de a comerciantului st\u00c3\u00a2nga select\u00c3\u00a2nd orice carte din m\u00c3\u00a2na lor. Fiecare jucator, apoi urmeaza o carte de joc de aceeasi culoare, daca este posibil, cu cea mai mare carte c\u00c3\u00a2stigatoare truc. Daca un jucator nu are carti de aceeasi culoare se pot debarasa fie o carte de nedorit sau a reda un atu. Costum Trump este indicat \u00c3\u00aentr-o cutie \u00c3\u00aen partea de sus-dreapta a ecranului. Atuuri au efectul de a bate costum dus si o data unul este jucat de cel mai mare atu c\u00c3\u00a2stiga truc. C\u00c3\u00a2stigatorul truc \u00c3\u00aencepe apoi urmatorul truc prin selectarea din nou orice carte din m\u00c3\u00a2na lor. \u00c3\u017dn cazul \u00c3\u00aen care \"NT\" este afisat \u00c3\u00aen zona de Trumps nu sunt atuuri \u00c3\u00aen aceasta m\u00c3\u00a2na. Atuuri urmati secventa spade, inimi, cluburi, diamante, nici atuuri.\n\n");
		
		TextView scoringView = new TextView(this);
		scoringView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		scoringView.setTextColor(0xffeeeeee);
		
		
		scoringView.setText("Scoring:");
		
		TextView scoringView2 = new TextView(this);
		scoringView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		scoringView2.setTextColor(0xffaaaaaa);
	
		scoringView2.setText("Dupa ce mana este terminat fiecare jucator este dat 1 punct pentru fiecare truc au c\u00c3\u00a2stigat si o suplimentare de 10 de puncte \u00c3\u00aen cazul \u00c3\u00aen care a c\u00c3\u00a2stigat ca trucuri de multe ar fi ele oferta. Scorul-foaie se afiseaza cu numarul de carti \u00c3\u00aen m\u00c3\u00a2na, \u00c3\u00aen coloana din st\u00c3\u00a2nga, mai mult si scorurile de jucatori \u00c3\u00aen masura \u00c3\u00aen coloanele ramase.\n\n ");

		TextView interfaceView = new TextView(this);
		interfaceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		interfaceView.setTextColor(0xffeeeeee);
		
		
		interfaceView.setText("Interfata:");
		
		TextView interfaceView2 = new TextView(this);
		interfaceView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		interfaceView2.setTextColor(0xffaaaaaa);
	
		interfaceView2.setText("Cartile \u00c3\u00aen m\u00c3\u00a2na sunt afisate \u00c3\u00aen partea de jos a ecranului si selectati pe care sa joace de ao atinge. Daca aveti o multime de carti \u00c3\u00aen m\u00c3\u00a2na ta nu va fi de 2 linii de carduri pentru a face alegerea mai usoara. Top box-st\u00c3\u00a2nga a ecranului indica numarul de carti \u00c3\u00aen m\u00c3\u00a2na si c\u00c3\u00a2t de mult de licitare este de peste numarul posibil (+) sau sub (-). Dealer curent este indicata printr-un \"D\", \u00c3\u00aentr-un cerc portocaliu \u00c3\u00aen zona lor de jucator. Uneori, in timpul carti de joc vor fi acoperite de alte carduri de jucat pe partea de sus, \u00c3\u00aen cazul \u00c3\u00aen care acest lucru se \u00c3\u00aent\u00c3\u00a2mpla atinge suprafata de joc va afisa cartile din truc actual, \u00c3\u00aen ordinea de joc. \u00c3\u017dn cazul \u00c3\u00aen care cartile sunt jucate prea repede si ai pierdut oricare dintre ele atinge suprafata de joc a c\u00c3\u00a2stigatorului truc va afisa toate cartile \u00c3\u00aen truc ultima \u00c3\u00aen ordinea de joc. \n\n");

		TextView controlView = new TextView(this);
		controlView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		controlView.setTextColor(0xffeeeeee);
		
		
		controlView.setText("Dispozitiv de control:");
		
		TextView controlView2 = new TextView(this);
		controlView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		controlView2.setTextColor(0xffaaaaaa);
	
		controlView2.setText("Apas\u00c3\u00a2nd butonul \"MENU\" pe dispozitivul dvs. ofera optiuni pentru citirea acestor instructiuni, schimbarea numelui de jucator si o caseta despre. Apas\u00c3\u00a2nd butonul \"\u00c3\u017dnapoi\" de pe dispozitivul dvs. va anula, fie de exemplu, fereastra curenta instructiuni sau lucrari de arta, sau va va aduce \u00c3\u00aenapoi la ecranul de titlu. Daca va aflati la ecranul de titlu mijlocul joc aveti posibilitatea sa selectati \"Reluare Joc\", pentru a relua exact unde ati ramas. Puteti face acest lucru daca \u00c3\u00aenchideti si reporniti aplicatia de asemenea.\n\n");
		
		TextView typeView = new TextView(this);
		typeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		typeView.setTextColor(0xffeeeeee);
		
		
		typeView.setText("Tipuri de joc:");
		
		TextView typeView2 = new TextView(this);
		typeView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		typeView2.setTextColor(0xffaaaaaa);
	
		typeView2.setText("\u00c3\u017dn cazul \u00c3\u00aen care tipul de joc este \"Descendent\", numarul de carti \u00c3\u00aen m\u00c3\u00a2na va \u00c3\u00aencepe de la maxima posibila pentru numarul de jucatori si va scadea cu 1 fiecare m\u00c3\u00a2na cu m\u00c3\u00a2na finala const\u00c3\u00a2nd din 1 carte pentru fiecare. \u00c3\u017dn cazul \u00c3\u00aen care tipul de joc este \"\u00c3\u017dn jos si sus\", m\u00c3\u00a2inile va scadea ca, \u00c3\u00aen ordinea descrescatoare merge apoi din nou p\u00c3\u00a2na la valoarea maxima. \u00c3\u017dn cazul \u00c3\u00aen care tipul de joc este \"Maxim\" Jocul va consta din 10 maini, toate cu numarul maxim posibil de carduri.\n\n");
		
		TextView romanianView = new TextView(this);
		romanianView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		romanianView.setTextColor(0xffeeeeee);
		
		
		romanianView.setText("Rom\u00c3\u00a2na Whist:");
		
		TextView romanianView2 = new TextView(this);
		romanianView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		romanianView2.setTextColor(0xffaaaaaa);
	
		romanianView2.setText("Whist rom\u00c3\u00a2nesc este o variatie pe whist contractului \u00c3\u00aen cazul \u00c3\u00aen care doar cartile de top sunt utilizate pentru a face 8 pe jucator de exemplu, 3 jucatori doar A, R, D, V, 10, 9 sunt folosite. Numarul de carti \u00c3\u00aen m\u00c3\u00a2na \u00c3\u00aencepe de la 1 si nu este 1 rotund ca pe acest jucator, apoi numarul de carduri creste cu 1 de fiecare runda la 8, atunci nu este de 1 runda de 8 pentru fiecare jucator. \u00c3\u017dn cele din urma numarul de carduri scade \u00c3\u00aenapoi la 1 si apoi aici este 1 runda din nou pe jucator. \u00c3\u017dn cartile pe versiunea \u00c3\u00aencepe la 8, mergeti la 1, apoi \u00c3\u00aenapoi la 8. Atuuri sunt decise prin rotirea cartea de deasupra, dupa afacere. Daca aveti un atu si nu sunt atuuri conduce trebuie sa joci atu. \u00c3\u017dn cazul \u00c3\u00aen care numarul de carduri este de 8, atunci nu exista atuuri. Fiecare jucator numarul de trucuri au liciteze, plus 5 \u00c3\u00aen cazul \u00c3\u00aen care fac contractul. \u00c3\u017dn cazul \u00c3\u00aen care contractul de dor de deducere 1 pentru fiecare truc de peste sau sub. Datorita acestei metode de punctare diferite de rating player-ul dvs. este afectata joaca whist rom\u00c3\u00a2nesc, desi sunt 8 mese mari Scorul pentru scorurile de top. Puteti vedea cardul utilizat pentru a determina atuuri prin atingerea zonei atu dreapta sus a ecranului. Ai scor +/- 5 puncte pentru c\u00c3\u00a2\u00c8\u2122tigarea/pierderea 5 m\u00c3\u00a2ini consecutive.\n\n");
		
		TextView ohhellView = new TextView(this);
		ohhellView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		ohhellView.setTextColor(0xffeeeeee);
		
		
		ohhellView.setText("Oh Hell:");
		
		TextView ohhellView2 = new TextView(this);
		ohhellView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		ohhellView2.setTextColor(0xffaaaaaa);
	
		ohhellView2.setText("\"Oh Hell\" este o varianta de whist contract similar la tipul de joc \"Jos & Up\", \u00c3\u00aen cazul \u00c3\u00aen care sunt atuuri decis prin rotirea peste cartea de deasupra. Puteti vedea cardul exacta utilizata pentru a determina atuuri prin atingerea zonei atu dreapta sus a ecranului. M\u00c3\u00a2inile \u00c3\u00aencep de la 10 carti, cu exceptia 6 jucatori care \u00c3\u00aencep de la 8. Varianta \"Reverse\" \u00c3\u00aencepe de la 1, merge pana la maxim, apoi din nou la 1. Evaluarea dvs. de jucator este afectata de joc \"Oh Hell\", dar nu \"Reverse Oh Hell\", datorita m\u00c3\u00a2inile \u00c3\u00aencep\u00c3\u00a2nd de la 1.\n\n");
		
		TextView highView = new TextView(this);
		highView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		highView.setTextColor(0xffeeeeee);
		
		
		highView.setText("Scoruri mari:");
		
		TextView highView2 = new TextView(this);
		highView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		highView2.setTextColor(0xffaaaaaa);
	
		highView2.setText("Scorurile mari sunt afisate prin selectarea acestei optiuni din ecranul de titlu. Tu Aparatul va \u00c3\u00aencerca sa se conecteze la Internet pentru a descarca cele mai recente scoruri. Nu se face conexiunea la internet \u00c3\u00aen timpul jocului normal. Primul tabel scor mare este lista de jucatori de top evaluat. Evaluarea dvs. este actualizat ori de c\u00c3\u00a2te ori ati terminat o m\u00c3\u00a2na \u00c3\u00aen functie de pozitia dumneavoastra pentru acea m\u00c3\u00a2na. Ea nu poate merge mai mica dec\u00c3\u00a2t valoarea de pornire de 1000. Evaluari sunt mai greu de a \u00c3\u00aembunatati la multipli de 10000. Daca te-ai lasat din mijlocul m\u00c3\u00a2na Evaluarea este ajustata ca daca ai pierdut o parte, este restaurata daca relua jocul. Celelalte tabele afiseaza cele mai bune scoruri pentru fiecare tip de joc, sunt 28 din aceste tabele \u00c3\u00aen total.\n\n");
		
		TextView multiView = new TextView(this);
		multiView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		multiView.setTextColor(0xffeeeeee);
		
		
		multiView.setText("Multiplayer:");
		
		TextView multiView2 = new TextView(this);
		multiView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		multiView2.setTextColor(0xffaaaaaa);
	
		multiView2.setText("Jocuri multiplayer sunt \u00c3\u00aemp\u00c4\u0192r\u00c8\u203aite \u00c3\u00aen 3 categorii. \"Waiting For Players:\" se \u00c3\u00aen\u00c8\u203aelege jocul nu a \u00c3\u00aenceput, \"Joinable Games:\" se \u00c3\u00aen\u00c8\u203aelege jocul a \u00c3\u00aenceput, dar nu are spatiu pentru tine, dac\u00c4\u0192 v\u00c4\u0192 al\u00c4\u0192tura\u00c8\u203ai va prelua de la calculator. \"Full Games:\" \u00c3\u00aenseamn\u00c4\u0192 c\u00c4\u0192 nu se poate al\u00c4\u0192tura acest joc. Joaca este acela\u00c8\u2122i ca \u00c8\u2122i single-player, cu excep\u00c8\u203aia acum ave\u00c8\u203ai time-out pentru r\u00c3\u00a2ndul t\u00c4\u0192u. Pute\u00c8\u203ai mesaj al\u00c8\u203ai juc\u00c4\u0192tori, f\u00c4\u0192c\u00c3\u00a2nd clic pe \"Chat\" buton. Dac\u00c4\u0192 v\u00c4\u0192 crea\u00c8\u203ai un joc pute\u00c8\u203ai \u00c3\u00aencepe jocul cu 2 sau mai mul\u00c8\u203ai juc\u00c4\u0192tori.Computerul va lua o parte din ceilalti jucatori. Dac\u00c4\u0192 v\u00c4\u0192 al\u00c4\u0192tura\u00c8\u203ai un joc care nu a \u00c3\u00aenceput \u00c3\u00aenc\u00c4\u0192 nu pute\u00c8\u203ai porni jocul. Numerele din paranteze, dup\u00c4\u0192 numele jocului indic\u00c4\u0192 m\u00c3\u00a2na curent\u00c4\u0192 \u00c8\u2122i num\u00c4\u0192rul total de m\u00c3\u00a2ini pentru acest joc. Dac\u00c4\u0192 v\u00c4\u0192 e dor de 3 ture la rand din cauza time-out va fi pornit sistemul de joc.\n\n");
		
		TextView multiScoreView = new TextView(this);
		multiScoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		multiScoreView.setTextColor(0xffeeeeee);
		
		
		multiScoreView.setText("Multiplayer Evaluari.");
		
		TextView multiScoreView2 = new TextView(this);
		multiScoreView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		multiScoreView2.setTextColor(0xffaaaaaa);
	
		multiScoreView2.setText("Evalu\u00c4\u0192ri multiplayer sunt acelea\u00c8\u2122i ca pentru jocul solo, cu excep\u00c8\u203aia rezultatelor la numai \u00c3\u00aempotriva num\u00c4\u0192r\u00c4\u0192toarea real\u00c4\u0192 jucatori. Evaluarea dvs. este actualizat dup\u00c4\u0192 fiecare m\u00c3\u00a2n\u00c4\u0192, dac\u00c4\u0192 a\u00c8\u203ai \u00c3\u00aenceput \u00c8\u2122i terminat m\u00c3\u00a2n\u00c4\u0192. Evalu\u00c4\u0192ri nu sunt mai greu de a \u00c3\u00aembun\u00c4\u0192t\u00c4\u0192\u00c8\u203ai la valori mai mari. Exist\u00c4\u0192, de asemenea, o medie de victorie \"Win Avg\" valoarea bazat\u00c4\u0192 pe dosarul t\u00c4\u0192u, acest lucru este, de asemenea, actualizat\u00c4\u0192 dup\u00c4\u0192 fiecare m\u00c3\u00a2n\u00c4\u0192. \u00c3\u017dn cazul \u00c3\u00aen care acest lucru este pozitiv, inseamna ca ai castigat mai multe m\u00c3\u00a2ini dec\u00c3\u00a2t le-a\u00c8\u203ai pierdut. Ai nevoie pentru a finaliza 1000 de m\u00c3\u00a2ini pentru a avea o medie victorie valid\u00c4\u0192. L\u00c4\u0192s\u00c3\u00a2nd o m\u00c3\u00a2n\u00c4\u0192 \u00c3\u00aen mijlocul va ajusta evalu\u00c4\u0192ri ca \u00c8\u2122i cum \u00c8\u203ai-ai pierdut m\u00c3\u00a2na. Dac\u00c4\u0192 face\u00c8\u203ai clic pe \"Evalu\u00c4\u0192ri\" aduce la lista tot timpul, f\u00c4\u0192c\u00c3\u00a2nd clic pe \"Online\" filtre de aceea\u00c8\u2122i list\u00c4\u0192 de juc\u00c4\u0192tori online.\n\n\n");
		
		// Only this view is built from HTML, so the mailto anchor becomes a clickable link.
		TextView contactView = new TextView(this);
		contactView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		// Html.fromHtml treats the trailing \n characters as ordinary whitespace, so they add no
		// spacing here, unlike in the plain-text sections.
		contactView.setText(Html.fromHtml(
                "Orice comentarii sau sugestii va rugam sa contactati: <a href=\"mailto:feedback@mail.example\">feedback@mail.example</a>\n\n\n"));
		contactView.setTextColor(0xffaaaaaa);
		// Without LinkMovementMethod the link is drawn but does nothing when tapped.
		contactView.setMovementMethod(LinkMovementMethod.getInstance());
    	
    	// The order of the addView calls sets the on-screen order, always heading then body for
    	// each section, with the contact line last. A new section needs both of its views added
    	// here, next to each other.
    	linearLayout.addView(descriptionView);
    	linearLayout.addView(descriptionView2);
    	linearLayout.addView(bidView);
    	linearLayout.addView(bidView2);
    	linearLayout.addView(playView);
    	linearLayout.addView(playView2);
    	linearLayout.addView(scoringView);
    	linearLayout.addView(scoringView2);
    	linearLayout.addView(interfaceView);
    	linearLayout.addView(interfaceView2);
    	linearLayout.addView(controlView);
    	linearLayout.addView(controlView2);
    	linearLayout.addView(typeView);
    	linearLayout.addView(typeView2);
    	linearLayout.addView(romanianView);
    	linearLayout.addView(romanianView2);
    	linearLayout.addView(ohhellView);
    	linearLayout.addView(ohhellView2);
    	linearLayout.addView(highView);
    	linearLayout.addView(highView2);
    	linearLayout.addView(multiView);
    	linearLayout.addView(multiView2);
    	linearLayout.addView(multiScoreView);
    	linearLayout.addView(multiScoreView2);
    	linearLayout.addView(contactView);
    	// setPadding takes pixels, not dip, so this inset looks smaller on denser screens. It pads
    	// the content inside the scroll area.
    	linearLayout.setPadding(4, 2, 2, 2);
    	
    	// The layout must be fully built before it is placed in the ScrollView, and the ScrollView
    	// must be set on the builder before create(). Any view set on the builder after create()
    	// would not appear in this dialog.
    	scrollView.addView(linearLayout);
    	builder.setView(scrollView);
    	AlertDialog dialog = builder.create();
    	dialog.show();
    }



    /** Show Instructions to the user */
    public void InstructionsNL()
    {
        int headingscolor=0xffeeeeee;//light grey
        int fontcolor=0xffaaaaaa;//dark grey
        float fontsize=12;
        ScrollView scrollView;
        LinearLayout layout;
        LinearLayout.LayoutParams p;
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // If there are no players yet, it returns before anything is shown, and the builder above
        // is simply dropped. If mWhistThread itself is null, this line throws a
        // NullPointerException. So the thread must be set before the instructions can be opened.
        if (mWhistThread.mPlayers == null) return;
        /*Define title*/
        TextView mTextView = new TextView(this);
        mTextView.setTextColor(headingscolor);
        // The title stays at 25 dip on every screen. Only the body text below is enlarged for
        // large_screen.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
        mTextView.setText("Istructies");
        mTextView.setPadding(4, 0, 0, 0);
        // A custom title view replaces the builder's standard title, so the colour and padding set
        // above apply only to this view.
        dialog.setCustomTitle(mTextView);
        // Cancelable, so the device back button or a tap outside closes the dialog.
        dialog.setCancelable(true);

        scrollView = new ScrollView(this);
        layout = new LinearLayout(this);
        // The value 1 equals LinearLayout.VERTICAL. Sections therefore stack top to bottom in the
        // exact order of the addView calls further down.
        layout.setOrientation(1); //1 is for vertical orientation
        p = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        /*Change font size depending on the screen size*/
        if (large_screen)
        {
        	fontsize=16;
        }

        // Sections come in pairs: a heading view in headingscolor, then a body view in fontcolor.
        // To add a section, create both views and add them in the matching place in the addView
        // sequence. Otherwise a heading will sit above the wrong body.
        TextView txt1 = new TextView(this);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt1.setTextColor(headingscolor);
        txt1.setText("Beschrijving:");

        TextView txt2 = new TextView(this);
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt2.setTextColor(fontcolor);
        // The trailing blank lines in each plain body string are the only gap between sections,
        // because no margins or layout params are applied to the views. Removing them runs the
        // next heading straight into this text.
        txt2.setText("Contract Whist (Boerenbridge) is een kaartspel waar je tegen 2-5 computertegenstanders speelt." +
        		" Je speelt met een standaard spel kaarten." +
        		" Het spel bestaat uit 2 fases." +
        		" \n\n");

        TextView txt3 = new TextView(this);
        txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt3.setTextColor(headingscolor);
        txt3.setText("Biedfase:");

        TextView txt4 = new TextView(this);
        txt4.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt4.setTextColor(fontcolor);
        txt4.setText("De biedfase is waar elke speler het aantal slagen selecteert dat hij of zij denkt te gaan winnen met die hand." +
        		" Je selecteert het gewenste aantal slagen door op de bijbehorende knop te drukken. Als je op \"Bid Other\" drukt," +
        		" kun je een hoger aantal slagen selecteren dan de getoonde. De laatste speler die het aantal slagen moet selecteren, mag niet het aantal" +
        		" selecteren dat het totale aantal slagen daardoor gelijk laat zijn aan het aantal slagen in de hand." +
        		" Dit is omdat niet alle spelers evenveel slagen mogen halen als er zijn ingezet." +
        		" Het verwachte aantal te halen slagen geeft exact aan wat de speler denkt te gaan winnen aan slagen en niet het laagste aantal slagen dat hij denkt te gaan winnen.\n\n");

        TextView txt5 = new TextView(this);
        txt5.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt5.setTextColor(headingscolor);
        txt5.setText("Spelfase:");

        TextView txt6 = new TextView(this);
        txt6.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt6.setTextColor(fontcolor);
        txt6.setText("De spelfase begint met de speler links van de dealer die een willekeurige kaart mag spelen. Elke speler daarna speelt" +
        		" indien mogelijk dezelfde soort (kleur) kaart. De hoogst gespeelde kaart wint de slag." +
        		" Als een speler geen kaart van dezelfde soort heeft, mag hij een andere (ongewenste) kaart spelen of een troefkaart spelen." +
        		" Welke kleur troef is, is aangegeven in het vakje rechtsboven op het scherm." +
        		" Troefkaarten hebben als resultaat dat de gespeelde soort wordt verslagen" +
        		" en als eenmaal een troefkaart is gespeeld, wint de hoogste troefkaart de slag. Degene die die slag won, mag vervolgens de volgende" +
        		" slag spelen door wederom een willekeurige kaart uit zijn hand te selecteren." +
        		" Als er \"NT\" (No trumps) staat in het vak rechtsboven, betekent dit dat er in die slag geen troeven zijn in deze hand (ronde).\n\n");

        TextView txt7 = new TextView(this);
        txt7.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt7.setTextColor(headingscolor);
        txt7.setText("Score:");

        TextView txt8 = new TextView(this);
        txt8.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt8.setTextColor(fontcolor);
        // The numbers in this text describe scoring done elsewhere. Editing them here does not
        // change any game behaviour.
        txt8.setText("Als de hand klaar is, krijgt elke speler 1 punt voor iedere slag die hij gewonnen heeft en nog eens 10 punten als hij evenveel" +
        		" slagen gehaald heeft als ingezet. Het scoreformulier toont het aantal gespeelde kaarten van die ronde in de meest linkse kolom en de" +
        		" spelersscores tot dan toe in de verdere kolommen.\n\n ");

        TextView txt9 = new TextView(this);
        txt9.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt9.setTextColor(headingscolor);
        txt9.setText("Interface:");

        TextView txt10 = new TextView(this);
        txt10.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt10.setTextColor(fontcolor);
        txt10.setText("De kaarten in jouw hand worden onderaan het scherm " +
        		"getoond en jij selecteert welke kaart je wilt spelen door deze aan te raken. Als je veel kaarten in je hand hebt," +
        		" zullen er 2 rijen kaarten zijn om je keuze makkelijker te maken. Het vakje linksboven in het scherm toont het aantal kaarten in de" +
        		" hand en hoeveel er over- (+) of onderboden (-) is. Wie de huidige dealer is, wordt getoond middels de 'D' in de oranje cirkel in zijn" +
        		" spelersgebied. Soms zijn kaarten tijdens het spel niet voldoende zichtbaar doordat er een andere kaart bovenop ligt. Als dit gebeurt," +
        		" zorgt het aanraken van het speelveld in het midden van het scherm ervoor dat de gespeelde kaarten in de huidige ronde worden getoond" +
        		" in de volgorde waarin ze gespeeld zijn. Als de kaarten te snel worden gespeeld en je hebt deze niet kunnen zien door het speelveld in het midden" +
        		" aan te raken, bestaat ook nog de mogelijkheid om de in die volgorde gespeelde slag terug te zien door op de speler te drukken die de slag heeft gewonnen.\n\n");

        TextView txt11 = new TextView(this);
        txt11.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt11.setTextColor(headingscolor);
        txt11.setText("App Instellingen:");

        TextView txt12 = new TextView(this);
        txt12.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt12.setTextColor(fontcolor);
        txt12.setText("Door op de \"Menu\"-knop te drukken op jouw apparaat, krijg je de opties om deze instructies te lezen, je" +
        		" spelersnaam te bewerken, of dit spel te beoordelen. Het drukken op de \"Terug\"-knop op het apparaat zorgt ervoor" +
        		" dat het huidige scherm bijvoorbeeld instructies of opmaak wordt geannuleerd, of dat je terug gaat naar het titelscherm." +
        		" Als je tijdens een spel op het titelscherm komt, kun je \"Resume Game\" (spel hervatten) selecteren om precies verder te" +
        		" gaan waar je gebleven was. Je kunt dit ook doen als je de app be\u00c3\u00abindigd hebt en weer opgestart hebt.\n\n");

        TextView txt13 = new TextView(this);
        txt13.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt13.setTextColor(headingscolor);
        txt13.setText("Speltypen:");

        TextView txt14 = new TextView(this);
        txt14.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt14.setTextColor(fontcolor);
        txt14.setText("Als het speltype \"Descending\" (Aflopend) is, zal het aantal kaarten in de hand beginnen op het hoogste aantal mogelijk voor" +
        		" het aantal spelers en zal met iedere hand eentje afnemen waarbij de laatste hand nog maar 1 kaart is voor een ieder." +
        		" Als het speltype \"Down & Up\" is, zal het aantal kaarten in de hand eerst afnemen zoals bij \"Descending\" en daarna weer toenemen" +
        		" tot maximaal aantal mogelijke kaarten. Als het speltype \"Maximum\" is, bestaat het spel uit 10 rondes die allemaal met het maximaal" +
        		" aantal kaarten zijn.\n\n");

        TextView txt15 = new TextView(this);
        txt15.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt15.setTextColor(headingscolor);
        txt15.setText("Roemeense Whist:");

        TextView txt16 = new TextView(this);
        txt16.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt16.setTextColor(fontcolor);
        // This text is static. It is not derived from the rules code, so it must be updated by
        // hand if the Romanian variant changes.
        txt16.setText("Romanian whist is een variatie op contract whist waarbij alleen de hoogste kaarten worden gebruikt omdat er maximaal 8 kaarten per" +
        		" speler zijn. Bijvoorbeeld bij 3 spelers worden alleen de A,H,V,B,10,9 gebruikt. Het aantal kaarten in de hand begint bij 1 en er is" +
        		" 1 ronde als deze per speler. Daarna neemt het aantal telkens met 1 toe tot 8, waarna er 1 ronde is van 8 kaarten voor elke speler." +
        		" Vervolgens neemt het aantal weer af tot 1 en dan is er weer 1 ronde per speler. De troefkaart wordt bepaald door de hoogste kaart" +
        		" te draaien na het dealen. Als je troefkaarten hebt en deze wordt niet gespeeld door een andere speler die aan de beurt is, moet je troef spelen." +
        		" Wanneer het aantal kaarten 8 is, is er geen troef. Iedere speler krijgt 1 punt voor een behaalde slag en 5 punten extra wanneer hij het exacte" +
        		" ingezette aantal slagen heeft behaald. Als niet het aantal ingezette slagen wordt behaald, wordt de totaalscore met 1 (of meer) punt(en) verminderd." +
        		" Door deze andere scoretelling wordt jouw spelersrating niet aangepast tijdens het spel Romanian whist, hoewel er 4 high" +
        		" score tabellen zijn voor topscores.\n\n");

        TextView txt17 = new TextView(this);
        txt17.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt17.setTextColor(headingscolor);
        txt17.setText("Oh Hell:");

        TextView txt18 = new TextView(this);
        txt18.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt18.setTextColor(fontcolor);
        txt18.setText("\"Oh Hell\" is een variant van het contract whist vergelijkbaar met" +
        		" het speltype \"Down & Up\" waar de troeven wordt beslist door het draaien van de bovenste kaart. U kunt zien dat de exacte kaart" +
        		" die wordt gebruikt om vast te stellen troeven door het aanraken van de bazuin gebied rechtsboven in het scherm. Handen beginnen bij 10" +
        		" kaarten, behalve 6 spelers die beginnen op 8. De \"Reverse\" variant begint bij 1, gaat tot maximum, dan terug naar 1." +
        		" Uw speler cijfer wordt be\u00c3\u00afnvloed door het spelen van \"Oh Hell\", maar niet \"Reverse Oh Hell\" als gevolg van de handen te beginnen bij 1.\n\n");

        TextView txt19 = new TextView(this);
        txt19.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt19.setTextColor(headingscolor);
        txt19.setText("High Scores:");

        TextView txt20 = new TextView(this);
        txt20.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt20.setTextColor(fontcolor);
        txt20.setText("High scores worden getoond als deze" +
                " optie op het titelscherm wordt gekozen. Uw apparaat zal proberen met internet verbinding te maken om de laatste scores te" +
        		" downloaden. Tijdens het normale spel wordt geen internetverbinding gemaakt. De eerste highscoretabel is de lijst van hoogste" +
        		" genoteerde spelers. Jouw rating wordt ge\u00c3\u00bcpdatet telkens wanneer je een hand be\u00c3\u00abindigt gebaseerd op jouw positie voor die hand." +
        		" Het kan niet lager worden dan de startwaarde van 1000 punten. De ratings zijn nog moeilijker te verbeteren wanneer die hoger is dan" +
        		" 10000 en 20000. Als je stopt midden tijdens een spel, wordt jouw rating aangepast alsof je die hand verloren hebt en weer hersteld" +
        		" als je het spel hervat. De andere tabellen laten de hoogste scores zien voor de andere gespeelde spelsoorten." +
        		" Er zijn in totaal 16 verschillende tabellen. \n\n");

        TextView txt21 = new TextView(this);
        txt21.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt21.setTextColor(headingscolor);
        txt21.setText("Multiplayer:");

        TextView txt22 = new TextView(this);
        txt22.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt22.setTextColor(fontcolor);
        txt22.setText("Multiplayer spellen zijn verdeeld in 3 categorie\u00c3\u00abn." +
        		" \"Waiting For Players\" betekent dat het spel nog niet begonnen is, \"Joinable Games\" betekent dat het spel is begonnen, " +
        		"maar dat er nog ruimt voor jou is om mee te doen. Als je meedoet, neem je de plaats in van de computer." +
        		" \"Full Games\" betekent dat je niet aan dit spel meer kunt meedoen. Het spel verloopt hetzelfde als in de" +
        		" single player modus, behalve dan dat je time-outs hebt voor je beurt. Je kunt andere spelers berichten sturen door" +
        		" op de \"Chat\" knop te drukken. Als je een nieuw spel opstart, kun je het spel starten met 2 of meer spelers." +
        		" De computer neemt dan de plaats in van de andere spelers. Als je meedoet aan een spel dat nog niet is begonnen," +
        		" kun je het spel niet starten. De getallen tussen haakjes achter de spelnaam geeft de huidige ronde en het totaal" +
        		" aantal rondes voor dat spel aan. Als je 3 beurten op rij mist als gevolg van time-outs, mag je niet meer meedoen aan" +
        		" het spel. \n\n");

        TextView txt23 = new TextView(this);
        txt23.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt23.setTextColor(headingscolor);
        txt23.setText("Multiplayer Ratings:");

        TextView txt24 = new TextView(this);
        txt24.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt24.setTextColor(fontcolor);
        txt24.setText("De multiplayer ratings zijn hetzelfde als voor het solospel behalve dan dat alleen de resultaten" +
        		" tegen echte spelers tellen. Jouw rating wordt ge\u00c3\u00bcpdatet na iedere hand als je de hand begonnen en be\u00c3\u00abindigd hebt." +
        		" De rating zijn niet moeilijker te verbeteren op hogere waardes. Verder is er ook nog een winstgemiddeldewaarde \"Win Avg\"" +
        		" gebaseerd op jouw behaalde resultaten. Deze wordt ook ge\u00c3\u00bcpdatet na iedere hand. Als deze positief is, betekent dit dat je meer" +
        		" handen hebt gewonnen dan verloren. Je dient 1000 handen te hebben afgerond om een geldig winstgemiddelde te hebben." +
        		" Het verlaten van een hand tijdens het spel past je rating aan alsof je de hand verloren hebt. Door op \"Ratings\" te klikken" +
        		" krijg je het algehele klassementslijst te zien en door op \"Online\" te klikken, filter je diezelfde lijst op alleen online spelers.\n\n\n");

        TextView txt25 = new TextView(this);
        txt25.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        // This text goes through Html.fromHtml, unlike the other views. In HTML, newlines count as
        // whitespace, so the trailing newlines here do not add blank lines the way they do in the
        // plain strings.
        txt25.setText(Html.fromHtml(
        		"Eventuele opmerkingen of suggesties kunt u contact opnemen met: " +
                "<a href=\"mailto:contact@cardgame.example\">contact@cardgame.example</a>\n\n\n"
        ));
        // Setting the colour after setText still works, because the colour applies to the whole
        // view. The link span may be drawn in the theme's link colour instead.
        txt25.setTextColor(fontcolor);
        // Without a LinkMovementMethod, the anchor would be drawn but taps on it would do nothing.
        txt25.setMovementMethod(LinkMovementMethod.getInstance());
		// Display order is fixed by this sequence alone, not by the numbering of the variables.
		layout.addView(txt1);
        layout.addView(txt2);
        layout.addView(txt3);
        layout.addView(txt4);
        layout.addView(txt5);
        layout.addView(txt6);
        layout.addView(txt7);
        layout.addView(txt8);
        layout.addView(txt9);
        layout.addView(txt10);
        layout.addView(txt11);
        layout.addView(txt12);
        layout.addView(txt13);
        layout.addView(txt14);
        layout.addView(txt15);
        layout.addView(txt16);
        layout.addView(txt17);
        layout.addView(txt18);
        layout.addView(txt19);
        layout.addView(txt20);
        layout.addView(txt21);
        layout.addView(txt22);
        layout.addView(txt23);
        layout.addView(txt24);
        layout.addView(txt25);
        // The padding is on the container, so it offsets every section equally. It adds no space
        // between sections.
        layout.setPadding(4, 2, 2, 2);



		// A ScrollView accepts only one direct child. That is why all sections go into the single
		// LinearLayout, and a second addView here would throw an IllegalStateException.
		scrollView.addView(layout);
        dialog.setView(scrollView);
		// create() builds a fresh dialog from the builder each time, so repeated calls stack
		// separate dialogs rather than reusing one.
		dialog.create().show();
    }
	
	/**
	 * Builds and shows a cancelable, scrollable dialog of game instructions: pairs of heading and
	 * body TextViews stacked in one vertical layout inside a ScrollView. Must run on the UI thread
	 * because it creates views and shows a dialog.
	 */
	public void InstructionsDA() { // Instructions
	    AlertDialog.Builder da_builder;
	    ScrollView sv;
	    LinearLayout layout;
	    TextView tv;
		float tvs;
		
	    da_builder = new AlertDialog.Builder(this);
	    // Bails out before anything is shown when the game thread has no player list yet, so the
	    // dialog only appears once a game state exists. The builder created above is simply
	    // discarded on this path. mWhistThread itself is dereferenced here without a check, so it
	    // must already be assigned before this method is called.
	    if(mWhistThread.mPlayers == null) return;
	    tv = new TextView(this); 
	    tv.setTextColor(0xffeeeeee);
	    tv.setBackgroundColor(Color.DKGRAY);
	    // The custom title replaces the dialog's default title, so its color, background, size and
	    // left padding are all set here rather than inherited from the theme.
	    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
	    tv.setText("Instruktioner");
	    tv.setPadding(4, 0, 0, 0);
	    da_builder.setCustomTitle(tv);
	    // Cancelable means the device back button or a tap outside closes the dialog without
	    // further handling.
	    da_builder.setCancelable(true);
	    sv = new ScrollView(this);
	    layout = new LinearLayout(this);
	    layout.setOrientation(LinearLayout.VERTICAL);
	    // These layout params are built but never passed to addView, so each child falls back to
	    // the LinearLayout's default params for a vertical layout.
	    LinearLayout.LayoutParams buttonLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// Body text size in dip for every section below: 16 on large screens, 12 otherwise. Only
		// the custom title keeps its own fixed size of 25 dip.
		if(large_screen == true) tvs = 16.0f;else tvs = 12.0f;
	    TextView tvdesc = new TextView(this); 
	    tvdesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    // Headings use the brighter grey and body texts the dimmer grey throughout, which is the
	    // only visual cue separating a heading from its text since both share the same size.
	    tvdesc.setTextColor(0xffeeeeee);
	    tvdesc.setText("Beskrivelse:");
	    TextView tvdesctext = new TextView(this); 
	    tvdesctext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvdesctext.setTextColor(0xffaaaaaa);
	    tvdesctext.setText(
	    		"Kontrakt Whist er et kortspil, hvor du spiller mod 2-5 AI modstandere. Du spiller med et standard sÃ¦t spillekort. Play bestÃ¥r af 2 faser. \n\n");
	    TextView tvbid = new TextView(this); 
	    tvbid.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvbid.setTextColor(0xffeeeeee);
	    tvbid.setText("Bud Fase:");
	    TextView tvbidtext = new TextView(this); 
	    tvbidtext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvbidtext.setTextColor(0xffaaaaaa);
	    tvbidtext.setText(
	    		"Udbudsprocessen fase er, hvor hver spiller vÃ¦lger antallet af tricks, de tror, de vil vinde i den hÃ¥nd. Du vÃ¦lger dit bud ved brug af tilbuddet knapper. " +
	    		"Ved at trykke \"Bid Other\" bringer hÃ¸jere bud end de viste dem. Den sidste spiller til at byde, kan ikke byde for at gÃ¸re de samlede bud lig antallet af kort i hÃ¥nden. " +
	    		"Dette er sÃ¥, at ikke alle spillere er i stand til at vinde sÃ¥ mange tricks som bud. Nummeret bud reprÃ¦senterer det nÃ¸jagtige antal af tricks, der spiller tÃ¦nker de vil vinde ikke det laveste antal af tricks, de tror, de vil vinde.\n\n");
	    TextView tvplay = new TextView(this); 
	    tvplay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvplay.setTextColor(0xffeeeeee);
	    tvplay.setText("Afspil Fase:");
	    TextView tvplaytext = new TextView(this); 
	    tvplaytext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvplaytext.setTextColor(0xffaaaaaa);
	    tvplaytext.setText(
	    		"Stykket fase starter med spilleren til dealerens venstre vÃ¦lge et kort fra deres hÃ¥nd. Hver spiller derefter fÃ¸lger ved at spille et kort i samme kulÃ¸r hvis det er muligt med det hÃ¸jeste kort vinde trick. " +
	    		"Hvis en spiller har ingen kort i samme kulÃ¸r, de kan enten kassere en uÃ¸nsket kort eller spille en trumf. Den trumf kulÃ¸r er angivet i en kasse til Ã¸verste hÃ¸jre hjÃ¸rne af skÃ¦rmen. " +
	    		"Trumps har den virkning at slÃ¥ fÃ¸rte trop og nÃ¥r man spillede den hÃ¸jeste trumf vinder trick. Tricket Vinderen derefter starter nÃ¦ste trick ved igen at vÃ¦lge hvilket som helst kort fra deres hÃ¥nd. " +
	    		"Hvis \"NT\" vises i Trumps omrÃ¥det er der ingen trumfer pÃ¥ denne hÃ¥nd. Trumps FÃ¸lg den rÃ¦kkefÃ¸lge spar, hjerter, klÃ¸r, ruder, ingen overgÃ¥r.\n\n");
	    TextView tvscore = new TextView(this); 
	    tvscore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvscore.setTextColor(0xffeeeeee);
	    tvscore.setText("Scoring:");
	    TextView tvscoretext = new TextView(this); 
	    tvscoretext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvscoretext.setTextColor(0xffaaaaaa);
	    tvscoretext.setText(
	    		"NÃ¥r hÃ¥nden er fÃ¦rdig hver spiller gives 1 point for hver trick, de vandt, og yderligere 10 point, hvis de vandt sÃ¥ mange tricks som de bud. " +
	    		"Scoren-ark vises med antallet af kort i hÃ¥nden i det fjerneste venstre kolonne og spillernes point hidtil i de resterende kolonner.\n\n ");
	    TextView tvinterface = new TextView(this); 
	    tvinterface.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvinterface.setTextColor(0xffeeeeee);
	    tvinterface.setText("Interface:");
	    TextView tvinterfacetext = new TextView(this); 
	    tvinterfacetext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvinterfacetext.setTextColor(0xffaaaaaa);
	    tvinterfacetext.setText(
	    		"Kortene i din hÃ¥nd vises i bunden af skÃ¦rmen, og du vÃ¦lge, hvilken en skal spille ved at rÃ¸re den. Hvis du har en masse kort i hÃ¥nden vil der vÃ¦re 2 linier af kort at gÃ¸re valget nemmere. " +
	    		"Boksen Ã¸verst til venstre pÃ¥ skÃ¦rmen viser antallet af kort i hÃ¥nden, og hvor meget bud er over det mulige antal (+) eller underforbrug (-). Den aktuelle forhandleren er angivet med et 'D' i en orange cirkel i deres afspiller omrÃ¥de. " +
	    		"Nogle gange i lÃ¸bet af play kort vil blive overskygget af andre kort spillet pÃ¥ toppen, hvis dette sker rÃ¸re legepladsen vil vise kortene i den nuvÃ¦rende trick i rÃ¦kkefÃ¸lge efter leg. " +
	    		"Hvis kortene spilles for hurtigt, og du gik glip af nogen af dem at rÃ¸re pÃ¥ legepladsen af trick vinderen vil vise alle kortene i det sidste trick i rÃ¦kkefÃ¸lge efter leg. \n\n");
	    TextView tvdevice = new TextView(this); 
	    tvdevice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvdevice.setTextColor(0xffeeeeee);
	    tvdevice.setText("Device Controls:");
	    TextView tvdevicetext = new TextView(this); 
	    tvdevicetext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvdevicetext.setTextColor(0xffaaaaaa);
	    tvdevicetext.setText(
	    		"Ved at trykke pÃ¥ \"Menu\" knappen pÃ¥ din enhed giver muligheder for at lÃ¦se disse instruktioner, Ã¦ndre din afspiller navn og en ca boks. " +
	    		"Ved at trykke pÃ¥ \"Tilbage\" knappen pÃ¥ din enhed, vil enten annullere det aktuelle vindue fx instruktioner eller kunst, eller vil bringe dig tilbage til titlen skÃ¦rmen. " +
	    		"Hvis du finder dig selv pÃ¥ titel skÃ¦rmen midt i spillet kan du vÃ¦lge \"Genoptag Spil\" for at genoptage prÃ¦cis, hvor du slap. Du kan gÃ¸re dette, hvis du lukker programmet og genstarte sÃ¥ godt.\n\n");
	    TextView tvgametypes = new TextView(this); 
	    tvgametypes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvgametypes.setTextColor(0xffeeeeee);
	    tvgametypes.setText("Spil Typer:");
	    TextView tvgametypestext = new TextView(this); 
	    tvgametypestext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvgametypestext.setTextColor(0xffaaaaaa);
	    tvgametypestext.setText(
	    		"Hvis spillet type \"Faldende\" antallet af kort i hÃ¥nden vil starte pÃ¥ det maksimalt mulige for antallet af spillere og vil falde med 1 hver hÃ¥nd med den sidste hÃ¥nd bestÃ¥ende af 1 kort hver. " +
	    		"Hvis spillet type \"Down & Up\" hÃ¦nderne vil falde som i faldende og derefter gÃ¥ tilbage op til den maksimale vÃ¦rdi. " +
	    		"Hvis den spiltype er \"Maksimal\" spillet vil bestÃ¥ af 10 hÃ¦nder alle med det maksimalt mulige antal kort.\n\n");
	    TextView tvroom = new TextView(this); 
	    tvroom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvroom.setTextColor(0xffeeeeee);
	    tvroom.setText("RumÃ¦nsk Whist:");
	    TextView tvroomtext = new TextView(this); 
	    tvroomtext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvroomtext.setTextColor(0xffaaaaaa);
	    tvroomtext.setText(
	    		"RumÃ¦nske whist er en variation pÃ¥ kontrakt whist, hvor kun de bedste kortene bruges til at lave 8 per spiller fx 3 spillere kun A, K, D, B, er 10,9 anvendes. " +
	    		"Antallet af kort i hÃ¥nden starter ved 1, og der er 1 omg sÃ¥ledes per spiller, sÃ¥ antallet af kort stiger med 1 hver runde til 8, sÃ¥ er der 1 omg af 8 for hver spiller. " +
	    		"Endelig antallet af kort, falder tilbage til 1 og sÃ¥ er der 1 omg igen per spiller. " +
	    		"I den lange version kortene starter pÃ¥ 8, gÃ¥ til 1, og derefter tilbage til 8. " +
	    		"Trumps besluttes ved at dreje det Ã¸verste kort efter handlen. Hvis du har en trumf og trumf er ikke fÃ¸re, skal du spille trumf. " +
	    		"Hvis antallet af kortene er 8 sÃ¥ er der ingen trumfer. " +
	    		"Hver spiller scorer antallet af tricks, de byder plus 5, hvis de gÃ¸r kontrakten. " +
	    		"Hvis de gÃ¥r glip af kontrakten fratrÃ¦kke 1 for hvert trick over eller under. " +
	    		"PÃ¥ grund af denne anden scoring metode afspilleren Ratingen er upÃ¥virket spille rumÃ¦nsk whist, selv om der er 4 highscore for bedste score. " +
	    		"Du kan se kort, der bruges til at bestemme trumfer ved at trykke pÃ¥ trumf-omrÃ¥det Ã¸verst til hÃ¸jre pÃ¥ skÃ¦rmen. " +
	    		"Du scorer +/- 5 point for at vinde/tabe 5 pÃ¥ hinanden fÃ¸lgende hÃ¦nder.\n\n");
	    TextView tvohhell = new TextView(this);
	    tvohhell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvohhell.setTextColor(0xffeeeeee);
	    tvohhell.setText("Oh Hell:");
	    TextView tvohhelltext = new TextView(this);
	    tvohhelltext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvohhelltext.setTextColor(0xffaaaaaa);
	    tvohhelltext.setText(
	    		"\"Oh Hell\" er en variant af kontrakt whist ligner spiltype \"Down & Up\", hvor den overtrumfer afgÃ¸res ved at vende det Ã¸verste kort. " +
	    		"Du kan se den nÃ¸jagtige kort, der bruges til at bestemme trumfer ved at trykke pÃ¥ trumf-omrÃ¥det Ã¸verst til hÃ¸jre pÃ¥ skÃ¦rmen. " +
	    		"HÃ¦nder starter ved 10 kort undtagen 6 spillere, der starter ved 8. " +
	    		"Den \"Reverse\" variant starter ved 1, gÃ¥r op til maksimum og derefter tilbage til 1. " +
	    		"Din afspiller bedÃ¸mmelse pÃ¥virkes ved at spille \"Oh Hell\", men ikke \"Reverse Oh Hell\" pÃ¥ grund af hÃ¦nderne fra 1 til.\n\n");
	    TextView tvhs = new TextView(this);
	    tvhs.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvhs.setTextColor(0xffeeeeee);
	    tvhs.setText("High Scores:");
	    TextView tvhstext = new TextView(this);
	    tvhstext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvhstext.setTextColor(0xffaaaaaa);
	    tvhstext.setText(
	    		"HÃ¸j score vises ved at vÃ¦lge denne mulighed fra titlen skÃ¦rmen. " +
	    		"Du Enheden vil forsÃ¸ge at forbinde til internettet for at downloade de seneste scoringer. " +
	    		"Ingen internetforbindelse er lavet under normal afspilning. " +
	    		"Den fÃ¸rste high score bordet er listen over Topkarakter spillere. " +
	    		"Din bedÃ¸mmelse er opdateret, nÃ¥r du er fÃ¦rdig med en hÃ¥nd baseret pÃ¥ din position i den pÃ¥gÃ¦ldende hÃ¥nd. Det kan ikke gÃ¥ lavere end startvÃ¦rdi pÃ¥ 1000. " +
	    		"Ratings er svÃ¦rere at forbedre pÃ¥ multipla af 10000. " +
	    		"Hvis du afslutter ud i midten af hÃ¥nden din bedÃ¸mmelse reguleres, som om du har mistet hÃ¥nden, er det igen, hvis du genoptage spillet. " +
	    		"De andre tabeller viser de bedste scores for hver spiltype, der er 28 af disse tabeller i alt.\n\n");
	    TextView tvmp = new TextView(this);
	    tvmp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvmp.setTextColor(0xffeeeeee);
	    tvmp.setText("Multiplayer:");
	    TextView tvmptext = new TextView(this);
	    tvmptext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvmptext.setTextColor(0xffaaaaaa);
	    tvmptext.setText(
	    		"Multiplayer spil er opdelt i 3 kategorier. " +
	    		"\"Waiting For Players:\" betyder at spillet er ikke begyndt, " +
	    		"\"Joinable Games:\" betyder at spillet er begyndt, men har plads til dig, hvis du tilmelder dig, vil du tage over fra computeren. " +
	    		"\"Full Games:\" betyder, at du kan ikke deltage i dette spil. " +
	    		"Play er det samme som singleplayer medmindre du har nu time-out for din tur. " +
	    		"Du kan sende en besked de andre spillere ved at klikke pÃ¥ \"Chat\"-knappen. " +
	    		"Hvis du opretter et spil, du kan starte spillet med 2 eller flere spillere. Computeren vil tage en del af de andre spillere. " +
	    		"Hvis du tilmelder dig et spil, der er ikke startet endnu, kan du ikke starte spillet. " +
	    		"Tallene i parentes efter spillets navn angiver den aktuelle hÃ¥nd og det samlede antal hÃ¦nder for spillet. " +
	    		"Hvis du gÃ¥r glip af 3 omgange i trÃ¦k pÃ¥ grund af time-out vil du blive startet op fra spillet.\n\n");
	    TextView tvrat = new TextView(this);
	    tvrat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvrat.setTextColor(0xffeeeeee);
	    tvrat.setText("Multiplayer Ratings:");
	    TextView tvrattext = new TextView(this);
	    tvrattext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvrattext.setTextColor(0xffaaaaaa);
	    tvrattext.setText(
	    		"Multiplayer ratings er de samme som for solo spil undtagen kun resultater mod rigtige spillere tÃ¦ller. " +
	    		"Din bedÃ¸mmelse er opdateret efter hver hÃ¥nd, hvis du startede og sluttede hÃ¥nden. " +
	    		"Ratings er ikke svÃ¦rere at forbedre ved hÃ¸jere vÃ¦rdier. " +
	    		"Der er ogsÃ¥ en win gennemsnit \"Win Avg\" vÃ¦rdi baseret pÃ¥ din rekord, er dette ogsÃ¥ opdateret efter hver hÃ¥nd. " +
	    		"Hvis dette er positiv betyder det, du har vundet flere hÃ¦nder, end du har mistet. " +
	    		"Du er nÃ¸dt til at fuldfÃ¸re 1000 hÃ¦nder til at have en gyldig win gennemsnit. " +
	    		"Forlader en hÃ¥nd i midten vil justere dine bedÃ¸mmelser, som hvis du tabte hÃ¥nden. " +
	    		"Hvis du klikker pÃ¥ \"Ratings\" bringer op hele tiden listen, klikke pÃ¥ \"Online\" filtre samme liste af online spillere.\n\n\n");
	    TextView tvcontact = new TextView(this);
		// The string is parsed as HTML so the anchor becomes a clickable span. Html.fromHtml
		// collapses plain newlines into spaces, so the trailing newlines here add no blank lines,
		// unlike the other sections.
		String contact = "Eventuelle kommentarer eller forslag kan du kontakte: <a href=\"mailto:feedback@mail.example\">feedback@mail.example</a>\n\n\n";
		tvcontact.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
		tvcontact.setText(Html.fromHtml(contact));
	    tvcontact.setTextColor(0xffaaaaaa);
		// Without LinkMovementMethod the span from fromHtml is drawn as a link but taps on it do
		// nothing. The mailto link is handed to whatever app handles that scheme.
		tvcontact.setMovementMethod(LinkMovementMethod.getInstance());
	    // The order of the addView calls sets the order on screen; each heading must be added
	    // directly before its body text. A new section needs both of its views added here, or it
	    // will never appear.
	    layout.addView(tvdesc);
	    layout.addView(tvdesctext);
	    layout.addView(tvbid);
	    layout.addView(tvbidtext);
	    layout.addView(tvplay);
	    layout.addView(tvplaytext);
	    layout.addView(tvscore);
	    layout.addView(tvscoretext);
	    layout.addView(tvinterface);
	    layout.addView(tvinterfacetext);
	    layout.addView(tvdevice);
	    layout.addView(tvdevicetext);
        layout.addView(tvgametypes);
        layout.addView(tvgametypestext);
        layout.addView(tvroom);
        layout.addView(tvroomtext);
        layout.addView(tvohhell);
        layout.addView(tvohhelltext);
        layout.addView(tvhs);
        layout.addView(tvhstext);
        layout.addView(tvmp);
        layout.addView(tvmptext);
        layout.addView(tvrat);
        layout.addView(tvrattext);
        layout.addView(tvcontact);
	    layout.setPadding(4, 2, 2, 2);
	    // A ScrollView accepts only one direct child, so all sections go into the single
	    // LinearLayout and that layout is the child. Adding a second view to sv would throw.
	    sv.addView(layout);
	    da_builder.setView(sv);
	    // create() followed by show() displays the dialog immediately. No reference is kept, so
	    // the dialog cannot later be dismissed from code here and lives only until the user
	    // cancels it.
	    AlertDialog da = da_builder.create();
	    da.show();
	}

   /**
    * Builds and shows a scrollable, Italian-language instructions dialog with headed sections. It
    * returns without showing anything while the game thread has no players.
    */
   public void InstructionsIT(){

        final AlertDialog.Builder info_builder = new AlertDialog.Builder(this);

        // The check comes after the builder is made but before any view is built, so an early
        // return creates nothing that has to be shown or cleaned up.
        if(mWhistThread.mPlayers==null){return;}

        final TextView title = new TextView(this);
        title.setTextColor(0xffeeeeee);
        title.setBackgroundColor(0xff444444);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
        title.setText("Istruzioni");

        title.setPadding(4, 0, 0, 0);

        info_builder.setCustomTitle(title);
        info_builder.setCancelable(true);

        ScrollView scroll_view = new ScrollView(this);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams android_layout_params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

       // Text is 16 dip on large screens and 12 dip otherwise, and the same size is used for every
       // heading and body below.
       float disp_size = large_screen?16:12;

       // Headings use a light colour (0xffeeeeee) and bodies a dimmer one (0xffaaaaaa). Each
       // section is a heading view followed by a body view.
       TextView descHeading = new TextView(this);
       descHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       descHeading.setTextColor(0xffeeeeee);
       descHeading.setText("Descrizione:");

       TextView descBody = new TextView(this);
       descBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       descBody.setTextColor(0xffaaaaaa);
       descBody.setText("Whist Contract \u00c3\u00a8 un gioco di carte dove si gioca contro avversari AI 2-5. Si gioca con un normale mazzo di carte da gioco. Giocare \u00c3\u00a8 composto da 2 fasi. \n\n");

       TextView offerHeading = new TextView(this);
       offerHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       offerHeading.setTextColor(0xffeeeeee);
       offerHeading.setText("L'offerta di fase:");

       TextView offerBody = new TextView(this);
       offerBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       offerBody.setTextColor(0xffaaaaaa);
       offerBody.setText("La fase di gara \u00c3\u00a8 dove ogni giocatore sceglie il numero di prese che pensano di andare a vincere in quella mano. Si seleziona l'offerta con l'uso dei pulsanti offerta. Premendo \"Bid Other\" porta in primo piano offerte pi\u00c3\u00b9 elevate rispetto a quelle visualizzate. L'ultimo giocatore a fare un'offerta, non possono fare offerte per rendere le offerte totali sono pari al numero di carte in mano. In questo modo non tutti i giocatori sono in grado di vincere come molti trucchi offerta. L'offerta numero rappresenta il numero esatto dei trucchi che il giocatore pensa che non vincer\u00c3\u00a0 il pi\u00c3\u00b9 basso numero di trucchi che pensano di vincere.\n\n");

       TextView playHeading = new TextView(this);
       playHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       playHeading.setTextColor(0xffeeeeee);
       playHeading.setText("Gioca Fase:");

       TextView playBody = new TextView(this);
       playBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       playBody.setTextColor(0xffaaaaaa);
       playBody.setText("La fase di gioco inizia con il giocatore a banco a sinistra selezionando una qualsiasi carta dalla propria mano. Ogni giocatore segue poi giocando una carta dello stesso seme, se possibile con la carta pi\u00c3\u00b9 alta vince il trucco. Se un giocatore non ha carte dello stesso seme possono o scartare una carta indesiderata o giocare una briscola. Il seme di briscola \u00c3\u00a8 indicato in un riquadro in alto a destra dello schermo. Trumps avere l'effetto di battere il seme in e una volta che uno si gioca la briscola pi\u00c3\u00b9 alta vince il trucco. Il vincitore trucco poi inizia il trucco successivo, ancora una volta scegliendo una qualsiasi carta dalla propria mano. Se \"NT\" viene visualizzato nell'area Trumps non ci sono trionfi in questa mano. Trumps seguire le sequenza picche, cuori, fiori, quadri, non trionfi.\n\n");

       TextView scoreHeading = new TextView(this);
       scoreHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       scoreHeading.setTextColor(0xffeeeeee);
       scoreHeading.setText("Punteggio:");

       TextView scoreBody = new TextView(this);
       scoreBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       scoreBody.setTextColor(0xffaaaaaa);
       scoreBody.setText("Dopo che la mano \u00c3\u00a8 finita ogni giocatore viene dato 1 punto per ogni trick hanno vinto e altri 10 punti se hanno vinto come molti trucchi che offerta. Il punteggio tecnica \u00c3\u00a8 visualizzato con il numero di carte in mano nella colonna di sinistra ed i punteggi dei giocatori finora nei restanti colonne. \n\n ");

       TextView interfaceHeading = new TextView(this);
       interfaceHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       interfaceHeading.setTextColor(0xffeeeeee);
       interfaceHeading.setText("Interfaccia:");

       TextView interfaceBody = new TextView(this);
       interfaceBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       interfaceBody.setTextColor(0xffaaaaaa);
       interfaceBody.setText("Le carte in mano sono visualizzate nella parte inferiore dello schermo e si sceglie quale giocare toccandolo. Se avete un sacco di carte in mano ci saranno 2 linee di carte per rendere la selezione pi\u00c3\u00b9 facile. Il box in alto a sinistra della schermata mostra il numero di carte in mano e quanto la gara \u00c3\u00a8 finita il numero possibile (+) o sotto (-). Il concessionario corrente \u00c3\u00a8 indicato da una 'D' in un cerchio arancione nella loro area player. A volte, durante giocare a carte sar\u00c3\u00a0 oscurato da altre carte giocate in cima, se questo accade toccando l'area di gioco mostrer\u00c3\u00a0 le carte nella presa in corso in ordine di gioco. Se le carte vengono giocate troppo veloce e ti sei perso uno di loro tocca l'area di gioco del vincitore trucco mostrer\u00c3\u00a0 tutte le carte in il trucco ultimo in ordine di gioco. \n\n");

       TextView deviceHeading = new TextView(this);
       deviceHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       deviceHeading.setTextColor(0xffeeeeee);
       deviceHeading.setText("Dispositivo controlla:");

       TextView deviceBody = new TextView(this);
       deviceBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       deviceBody.setTextColor(0xffaaaaaa);
       deviceBody.setText("Premendo il tasto \"Menu\" sul dispositivo offre diverse opzioni per la lettura di queste istruzioni, cambiando il nome del giocatore e uno sulla scatola. Premendo il pulsante \"Indietro\" del dispositivo annullare l'esempio finestra corrente istruzioni o opere d'arte, o vi riporteranno alla schermata del titolo. Se vi trovate nella schermata dei titoli mid-game \u00c3\u00a8 possibile selezionare \"Riprendi Partita\" per riprendere esattamente da dove si era interrotto. \u00c3\u02c6 possibile farlo se si chiude l'applicazione e riavviare pure.\n\n");

       TextView gameTypeHeading = new TextView(this);
       gameTypeHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       gameTypeHeading.setTextColor(0xffeeeeee);
       gameTypeHeading.setText("Tipi di gioco:");

       TextView gameTypeBody = new TextView(this);
       gameTypeBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       gameTypeBody.setTextColor(0xffaaaaaa);
       gameTypeBody.setText("Se il tipo di gioco \u00c3\u00a8 \"Decrescente\" il numero di carte in mano si avvia al massimo possibile per il numero di giocatori e diminuisce di 1 ogni mano con la mano finale costituito da 1 carta ogni. Se il tipo di gioco \u00c3\u00a8 \"Down & Up\" le mani diminuir\u00c3\u00a0 come in discesa poi tornare fino al valore massimo. Se il tipo di gioco \u00c3\u00a8 \"Massimo\" il gioco sar\u00c3\u00a0 composto da 10 mani tutte con il massimo numero possibile di carte.\n\n");

       TextView romanianHeading = new TextView(this);
       romanianHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       romanianHeading.setTextColor(0xffeeeeee);
       romanianHeading.setText("Rumeno Whist:");

       TextView romanianBody = new TextView(this);
       romanianBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       romanianBody.setTextColor(0xffaaaaaa);
       romanianBody.setText("Rumeno whist \u00c3\u00a8 una variazione sul whist contratto in cui vengono utilizzati solo le carte migliori per fare ad esempio 8 per giocatore 3 giocatori solo A, K, Q, J, 10,9 vengono utilizzati. Il numero di carte in mano inizia da 1 e ci sono 1 rotonda come per questo giocatore, allora il numero di carte aumenta di 1 ogni turno a 8, poi c'\u00c3\u00a8 1 round di 8 per ogni giocatore. Infine il numero di schede si riduce a 1 e poi c'\u00c3\u00a8 1 round di nuovo per giocatore. Trumps sono decisi girando la prima carta, dopo l'affare. Se si dispone di una tromba e trionfi non sono condurvi deve giocare la tromba. Se il numero di carte \u00c3\u00a8 8 quindi non ci sono trionfi. Ogni giocatore segna il numero di trucchi che un'offerta pi\u00c3\u00b9 5 se fanno il contratto. Se manca il contratto deduzione 1 per ogni trick sopra o sotto. Grazie a questo metodo di punteggio diverso il tuo punteggio giocatore \u00c3\u00a8 influenzata giocare rumena whist, anche se ci sono 4 tavoli punteggio elevato per punteggi migliori. \u00c3\u02c6 possibile visualizzare la carta di credito utilizzata per determinare trionfi toccando l'area tromba in alto a destra dello schermo. I segna +/- 5 punti per vincere/perdere 5 mani consecutive.\n\n");

       TextView ohHellHeading = new TextView(this);
       ohHellHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       ohHellHeading.setTextColor(0xffeeeeee);
       ohHellHeading.setText("Oh Hell:");

       TextView ohHellBody = new TextView(this);
       ohHellBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       ohHellBody.setTextColor(0xffaaaaaa);
       ohHellBody.setText("\"Oh Hell\" \u00c3\u00a8 una variante del whist contratto simile al tipo di gioco \"Down & Up\", dove i trionfi sono decisi girando la prima carta. \u00c3\u02c6 possibile vedere la scheda esatto utilizzato per determinare trionfi toccando l'area tromba in alto a destra dello schermo. Le mani partono da 10 carte, tranne 6 giocatori che si aprono alle 8. Il \"Reverse\" variante parte da 1, va fino ad un massimo, poi di nuovo a 1. Il tuo voto giocatore \u00c3\u00a8 influenzata da giocare \"Oh Hell\" ma non \"Reverse Oh Hell\" a causa delle mani a partire da 1.\n\n");

       TextView highScoresHeading = new TextView(this);
       highScoresHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       highScoresHeading.setTextColor(0xffeeeeee);
       highScoresHeading.setText("Punteggi pi\u00c3\u00b9 alti:");

       TextView highScoresBody = new TextView(this);
       highScoresBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       highScoresBody.setTextColor(0xffaaaaaa);
       highScoresBody.setText("I punteggi pi\u00c3\u00b9 alti vengono visualizzati selezionando questa opzione dalla schermata del titolo. Si dispositivo tenter\u00c3\u00a0 di connettersi a Internet per scaricare gli ultimi risultati. Nessuna connessione internet \u00c3\u00a8 effettuata durante la riproduzione normale. La prima tabella punteggio elevato \u00c3\u00a8 la lista dei migliori giocatori classificati. Il tuo voto \u00c3\u00a8 aggiornata ogni volta che hai finito una mano in base alla posizione per quella mano. Esso non pu\u00c3\u00b2 scendere sotto il valore iniziale di 1000. Valutazioni sono pi\u00c3\u00b9 difficili da migliorare, a multipli di 10000. Se si esce fuori a met\u00c3\u00a0 mano il tuo voto \u00c3\u00a8 regolata come se hai perso la mano, viene ripristinato se riprendere il gioco. Gli altri tavoli visualizzare i migliori punteggi per ogni tipo di gioco, ce ne sono 28 di queste tabelle in totale.\n\n");

       TextView multiplayerHeading = new TextView(this);
       multiplayerHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       multiplayerHeading.setTextColor(0xffeeeeee);
       multiplayerHeading.setText("Multiplayer:");

       TextView multiplayerBody = new TextView(this);
       multiplayerBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       multiplayerBody.setTextColor(0xffaaaaaa);
       multiplayerBody.setText("Giochi multiplayer sono divisi in 3 categorie. \"Waiting For Players:\" significa che il gioco non \u00c3\u00a8 stato avviato, \"Joinable Games:\" significa che il gioco \u00c3\u00a8 iniziato, ma ha spazio per voi, se si entra si assumer\u00c3\u00a0 dal computer. \"Full Games:\" significa che non possono aderire a questo gioco. Il gioco \u00c3\u00a8 lo stesso del single player, tranne ora avete timeout per il vostro turno. Puoi inviare messaggi gli altri giocatori facendo clic sul pulsante \"Chat\". Se si crea un gioco \u00c3\u00a8 possibile avviare il gioco con 2 o pi\u00c3\u00b9 giocatori. Il computer avr\u00c3\u00a0 parte degli altri giocatori. Se entrate in un gioco che non \u00c3\u00a8 ancora iniziata non \u00c3\u00a8 possibile avviare il gioco. I numeri tra parentesi dopo il nome del gioco indica la mano corrente e il numero totale di mani per quel gioco. Se si dimentica di 3 giri di fila a causa di time-out verr\u00c3\u00a0 avviato dal gioco.\n\n");

       TextView multiplayerRatingHeading = new TextView(this);
       multiplayerRatingHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       multiplayerRatingHeading.setTextColor(0xffeeeeee);
       multiplayerRatingHeading.setText("Multiplayer Valutazioni:");

       TextView multiplayerRatingBody = new TextView(this);
       multiplayerRatingBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       multiplayerRatingBody.setTextColor(0xffaaaaaa);
       multiplayerRatingBody.setText("Rating multiplayer sono gli stessi che per il gioco in solitario, tranne solo i risultati contro il Real conta giocatori. Il tuo voto viene aggiornato dopo ogni mano se si \u00c3\u00a8 iniziato e finito la mano. Valutazioni non sono pi\u00c3\u00b9 difficili da migliorare, a valori pi\u00c3\u00b9 alti. Vi \u00c3\u00a8 anche una media vittoria \"Win Avg\" valore in base al disco, questo viene aggiornato dopo ogni mano. Se questo \u00c3\u00a8 positivo significa che hai vinto pi\u00c3\u00b9 mani di quello che hanno perso. \u00c3\u02c6 necessario completare 1000 mani per avere una media valida vittoria. Dare una mano al centro sar\u00c3\u00a0 regolare le valutazioni come se hai perso la mano. Facendo clic su \"Ratings\" fa apparire la lista tutti i tempi, cliccando su \"Online\" filtri la stessa lista di giocatori online.\n\n\n");

       TextView contactView = new TextView(this);
       contactView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       // Html.fromHtml turns the anchor into a clickable mailto link. The trailing newlines become
       // spaces in HTML, so they add no blank lines.
       contactView.setText(Html.fromHtml("Eventuali commenti o suggerimenti si prega di contattare: <a href=\"mailto:contact@cardgames.example\">contact@cardgames.example</a>" + "\n\n\n"));
       contactView.setTextColor(0xffaaaaaa);
       // LinkMovementMethod is what makes the link respond to taps; without it the link text is
       // displayed but does nothing.
       contactView.setMovementMethod(LinkMovementMethod.getInstance());

        // The order of the addView calls sets the reading order of the sections in the dialog.
        linearLayout.addView(descHeading);
        linearLayout.addView(descBody);
        linearLayout.addView(offerHeading);
        linearLayout.addView(offerBody);
        linearLayout.addView(playHeading);
        linearLayout.addView(playBody);
        linearLayout.addView(scoreHeading);
        linearLayout.addView(scoreBody);
        linearLayout.addView(interfaceHeading);
        linearLayout.addView(interfaceBody);
        linearLayout.addView(deviceHeading);
        linearLayout.addView(deviceBody);
        linearLayout.addView(gameTypeHeading);
        linearLayout.addView(gameTypeBody);
        linearLayout.addView(romanianHeading);
        linearLayout.addView(romanianBody);
        linearLayout.addView(ohHellHeading);
        linearLayout.addView(ohHellBody);
        linearLayout.addView(highScoresHeading);
        linearLayout.addView(highScoresBody);
        linearLayout.addView(multiplayerHeading);
        linearLayout.addView(multiplayerBody);
        linearLayout.addView(multiplayerRatingHeading);
        linearLayout.addView(multiplayerRatingBody);
        linearLayout.addView(contactView);

       linearLayout.setPadding(4,2,2,2);

        // A ScrollView may hold only one direct child, so all sections go into one vertical
        // LinearLayout, which is wrapped once.
        scroll_view.addView(linearLayout);

        info_builder.setView(scroll_view);
        AlertDialog info_dialog = info_builder.create();
        info_dialog.show();
    }

	/** Shows the Korean instructions in a scrollable dialog. */
	public void InstructionsKO()
	{
		// Heading and body pairs, in the order of the English Instructions().
		String[] sections = {
			"설명:", "콘트랙트 휘스트는 2~5명의 컴퓨터 상대와 겨루는 카드 게임입니다. 일반 트럼프 카드 한 벌로 진행합니다. 게임은 2단계로 이루어집니다.\n\n",
			"입찰 단계:", "입찰 단계에서는 각 플레이어가 이번 판에서 따낼 것이라고 생각하는 트릭 수를 고릅니다. 입찰 버튼으로 입찰합니다. \"Bid Other\"를 누르면 화면에 보이는 것보다 높은 입찰이 나타납니다. 마지막으로 입찰하는 플레이어는 입찰 합계가 이번 판의 카드 수와 같아지도록 입찰할 수 없습니다. 그래서 모든 플레이어가 입찰한 만큼 트릭을 딸 수는 없습니다. 입찰한 수는 따낼 것이라고 생각하는 최소 트릭 수가 아니라 정확한 트릭 수입니다.\n\n",
			"플레이 단계:", "플레이 단계는 딜러의 왼쪽 플레이어가 손에서 아무 카드나 내면서 시작합니다. 그다음 각 플레이어는 가능하면 같은 무늬의 카드를 내고, 가장 높은 카드가 트릭을 가져갑니다. 같은 무늬의 카드가 없으면 필요 없는 카드를 버리거나 으뜸패를 낼 수 있습니다. 으뜸패 무늬는 화면 오른쪽 위의 상자에 표시됩니다. 으뜸패는 먼저 나온 무늬를 이기며, 으뜸패가 나오면 가장 높은 으뜸패가 트릭을 가져갑니다. 트릭을 딴 플레이어가 다시 손에서 아무 카드나 내어 다음 트릭을 시작합니다. 으뜸패 영역에 \"NT\"가 표시되면 이번 판에는 으뜸패가 없습니다. 으뜸패는 스페이드, 하트, 클럽, 다이아몬드, 노트럼프 순서로 바뀝니다.\n\n",
			"점수:", "한 판이 끝나면 각 플레이어는 딴 트릭마다 1점을 받고, 입찰한 만큼 정확히 트릭을 땄다면 10점을 더 받습니다. 점수표의 맨 왼쪽 열에는 그 판의 카드 수가, 나머지 열에는 플레이어들의 지금까지의 점수가 표시됩니다.\n\n",
			"화면:", "손에 든 카드는 화면 아래쪽에 표시되며, 낼 카드를 눌러서 고릅니다. 카드가 많으면 고르기 쉽도록 2줄로 표시됩니다. 화면 왼쪽 위의 상자는 이번 판의 카드 수와, 입찰 합계가 가능한 수보다 얼마나 많은지(+) 또는 적은지(-)를 보여줍니다. 현재 딜러는 그 플레이어 영역의 주황색 원 안에 'D'로 표시됩니다. 플레이 중에 나중에 낸 카드가 다른 카드를 가릴 때가 있는데, 이때 플레이 영역을 누르면 현재 트릭의 카드를 낸 순서대로 보여줍니다. 카드가 너무 빨리 나와서 놓쳤다면 트릭을 딴 플레이어의 영역을 누르면 지난 트릭의 카드를 모두 낸 순서대로 보여줍니다.\n\n",
			"기기 조작:", "기기의 \"메뉴\" 버튼을 누르면 이 설명 보기, 플레이어 이름 바꾸기, 정보 상자 메뉴가 나옵니다. 기기의 \"뒤로\" 버튼을 누르면 설명 같은 현재 창이 닫히거나 타이틀 화면으로 돌아갑니다. 게임 도중에 타이틀 화면으로 나왔다면 \"Resume Game\"을 골라 멈춘 곳에서 그대로 이어서 할 수 있습니다. 앱을 닫았다가 다시 시작해도 마찬가지입니다.\n\n",
			"게임 종류:", "게임 종류가 \"Descending\"이면 판의 카드 수는 선택한 플레이어 수로 가능한 최대에서 시작해 판마다 1장씩 줄고, 마지막 판에는 각자 1장을 받습니다. \"Down & Up\"이면 Descending처럼 줄었다가 다시 최대까지 늘어납니다. \"Maximum\"이면 모두 가능한 최대 카드 수로 10판을 합니다.\n\n",
			"루마니아 휘스트:", "루마니아 휘스트는 콘트랙트 휘스트의 변형으로, 플레이어당 8장이 되도록 높은 카드만 씁니다. 예를 들어 3명이면 A, K, Q, J, 10, 9만 씁니다. 카드 수는 1장에서 시작해 플레이어 수만큼 이런 판을 하고, 판마다 1장씩 늘어 8장이 된 뒤 플레이어마다 8장 판을 한 번씩 합니다. 마지막으로 카드 수가 다시 1장까지 줄어든 뒤 다시 플레이어마다 한 판씩 합니다. 긴 버전에서는 8장에서 시작해 1장까지 줄었다가 다시 8장으로 늘어납니다. 으뜸패는 카드를 나눈 뒤 맨 위 카드를 뒤집어 정합니다. 으뜸패가 있는데 먼저 나온 무늬가 으뜸패가 아니면 반드시 으뜸패를 내야 합니다. 카드가 8장인 판에는 으뜸패가 없습니다. 계약을 지키면 입찰한 트릭 수에 5점을 더해 받습니다. 계약을 못 지키면 넘치거나 모자란 트릭 하나마다 1점을 뺍니다. 점수 방식이 다르기 때문에 루마니아 휘스트를 해도 플레이어 등급은 바뀌지 않지만, 최고 점수표는 8개가 있습니다. 화면 오른쪽 위의 으뜸패 영역을 누르면 으뜸패를 정한 카드를 볼 수 있습니다. 1장짜리 판을 빼고 5판 연속으로 이기거나 지면 +/- 5점을 받습니다.\n\n",
			"Oh Hell:", "\"Oh Hell\"은 \"Down & Up\"과 비슷한 콘트랙트 휘스트의 변형으로, 맨 위 카드를 뒤집어 으뜸패를 정합니다. 화면 오른쪽 위의 으뜸패 영역을 누르면 으뜸패를 정한 카드를 정확히 볼 수 있습니다. 판은 10장에서 시작하며, 6명일 때는 8장에서 시작합니다. \"Reverse\" 변형은 1장에서 시작해 최대까지 늘었다가 다시 1장으로 줄어듭니다. \"Oh Hell\"은 플레이어 등급에 영향을 주지만, \"Reverse Oh Hell\"은 1장부터 시작하기 때문에 영향을 주지 않습니다.\n\n",
			"최고 점수:", "타이틀 화면에서 이 메뉴를 고르면 최고 점수가 표시됩니다. 기기가 최신 점수를 받으려고 인터넷에 연결합니다. 보통 플레이 중에는 인터넷에 연결하지 않습니다. 첫 번째 점수표는 등급이 가장 높은 플레이어 목록입니다. 등급은 한 판이 끝날 때마다 그 판의 순위에 따라 바뀝니다. 시작 값인 1000 아래로는 내려가지 않습니다. 10000의 배수에서는 등급을 올리기가 더 어렵습니다. 판 도중에 그만두면 그 판을 진 것처럼 등급이 조정되며, 게임을 이어서 하면 되돌아갑니다. 나머지 점수표는 게임 종류별 최고 점수를 보여주며, 모두 28개입니다.\n\n\n",
			"멀티플레이:", "멀티플레이 게임은 3가지로 나뉩니다. \"Waiting For Players:\"는 아직 시작하지 않은 게임, \"Joinable Games:\"는 시작했지만 자리가 있는 게임으로, 참가하면 컴퓨터 대신 플레이합니다. \"Full Games:\"는 참가할 수 없는 게임입니다. 플레이는 혼자 할 때와 같지만 차례마다 제한 시간이 있습니다. \"Chat\" 버튼을 눌러 다른 플레이어에게 메시지를 보낼 수 있습니다. 게임을 만들었다면 2명 이상일 때 게임을 시작할 수 있습니다. 나머지 자리는 컴퓨터가 맡습니다. 아직 시작하지 않은 게임에 참가했다면 게임을 시작할 수 없습니다. 게임 이름 뒤 괄호 안의 숫자는 현재 판과 그 게임의 전체 판 수입니다. 시간 초과로 3번 연속 차례를 놓치면 게임에서 내보내집니다.\n\n",
			"멀티플레이 등급:", "멀티플레이 등급은 혼자 하는 게임과 같지만 실제 플레이어와의 결과만 반영됩니다. 한 판을 시작부터 끝까지 했다면 판이 끝날 때마다 등급이 바뀝니다. 높은 값에서도 등급을 올리기가 더 어려워지지 않습니다. 기록을 바탕으로 한 승률 \"Win Avg\" 값도 있으며, 이것도 판마다 바뀝니다. 이 값이 양수이면 진 판보다 이긴 판이 많다는 뜻입니다. 승률이 유효하려면 1000판을 마쳐야 합니다. 판 도중에 나가면 그 판을 진 것처럼 등급이 조정됩니다. \"Ratings\"를 누르면 전체 기간 목록이, \"Online\"을 누르면 같은 목록에서 접속 중인 플레이어만 보여줍니다.\n\n\n"
		};
		ShowInstructions("게임 설명", sections, "의견이나 제안이 있으면 연락해 주세요:");
	}

	/** Shows the Russian instructions in a scrollable dialog. */
	public void InstructionsRU()
	{
		// Heading and body pairs, in the order of the English Instructions().
		String[] sections = {
			"Описание:", "Контрактный вист — карточная игра, в которой вы играете против 2–5 компьютерных соперников. Игра ведётся стандартной колодой игральных карт. Игра состоит из 2 фаз.\n\n",
			"Фаза заказов:", "В фазе заказов каждый игрок выбирает число взяток, которое, по его мнению, он возьмёт в этой сдаче. Вы делаете заказ кнопками заказа. Кнопка \"Bid Other\" показывает заказы больше тех, что видны на экране. Последний заказывающий игрок не может сделать заказ, при котором сумма заказов равна числу карт в сдаче. Поэтому не все игроки смогут взять столько взяток, сколько заказали. Заказ означает точное число взяток, которое игрок рассчитывает взять, а не наименьшее.\n\n",
			"Фаза розыгрыша:", "Розыгрыш начинает игрок слева от сдающего, выбирая любую карту из своей руки. Затем каждый игрок по возможности кладёт карту той же масти, и взятку берёт старшая карта. Если у игрока нет карт этой масти, он может сбросить ненужную карту или сыграть козырем. Козырная масть показана в рамке в правом верхнем углу экрана. Козырь бьёт масть захода, и если сыграны козыри, взятку берёт старший козырь. Взявший взятку начинает следующую, снова выбирая любую карту из своей руки. Если в области козырей показано \"NT\", в этой сдаче козырей нет. Козыри идут по порядку: пики, червы, трефы, бубны, без козырей.\n\n",
			"Подсчёт очков:", "После окончания сдачи каждый игрок получает 1 очко за каждую взятую взятку и ещё 10 очков, если взял ровно столько взяток, сколько заказал. На листе очков в крайнем левом столбце указано число карт в сдаче, а в остальных столбцах — очки, набранные игроками на данный момент.\n\n",
			"Интерфейс:", "Карты вашей руки показаны внизу экрана; чтобы сыграть карту, коснитесь её. Если карт много, они лежат в 2 ряда, чтобы их было легче выбирать. Рамка в левом верхнем углу экрана показывает число карт в сдаче и насколько сумма заказов больше (+) или меньше (-) возможного. Текущий сдающий отмечен буквой 'D' в оранжевом круге в его области. Иногда во время игры карты закрываются другими картами, сыгранными поверх; тогда касание игровой области покажет карты текущей взятки в порядке хода. Если карты были сыграны слишком быстро и вы что-то пропустили, касание области игрока, взявшего взятку, покажет все карты последней взятки в порядке хода.\n\n",
			"Управление устройством:", "Кнопка \"Меню\" на устройстве открывает пункты для чтения этих инструкций, смены имени игрока и окна «О программе». Кнопка \"Назад\" на устройстве либо закрывает текущее окно, например инструкции, либо возвращает вас на титульный экран. Если вы оказались на титульном экране посреди игры, выберите \"Resume Game\", чтобы продолжить с того же места. Так можно сделать и после закрытия и повторного запуска приложения.\n\n",
			"Типы игры:", "В типе игры \"Descending\" число карт в сдаче начинается с наибольшего возможного для выбранного числа игроков и уменьшается на 1 каждую сдачу, а в последней сдаче у каждого по 1 карте. В типе \"Down & Up\" число карт сначала уменьшается, как в \"Descending\", а затем снова растёт до наибольшего. В типе \"Maximum\" игра состоит из 10 сдач с наибольшим возможным числом карт.\n\n",
			"Румынский вист:", "Румынский вист — вариант контрактного виста, в котором используются только старшие карты, по 8 на игрока; например, для 3 игроков используются только A, K, Q, J, 10, 9. Число карт в сдаче начинается с 1, и таких раундов столько, сколько игроков; затем число карт растёт на 1 каждый раунд до 8, после чего идёт по одному раунду из 8 карт на каждого игрока. Затем число карт снова уменьшается до 1, и опять идёт по одному раунду на игрока. В длинном варианте число карт начинается с 8, уменьшается до 1 и снова растёт до 8. Козыри определяются открытием верхней карты после сдачи. Если у вас есть козырь, а заход сделан не в козыри, вы обязаны сыграть козырем. Если в сдаче 8 карт, козырей нет. Каждый игрок получает число заказанных взяток плюс 5, если выполнил контракт. Если контракт не выполнен, вычитается 1 за каждую лишнюю или недостающую взятку. Из-за такого подсчёта очков ваш рейтинг не меняется при игре в румынский вист, хотя для лучших результатов есть 8 таблиц рекордов. Карту, определившую козыри, можно увидеть, коснувшись области козырей в правом верхнем углу экрана. За 5 выигранных или проигранных сдач подряд вы получаете +/- 5 очков, кроме сдач из 1 карты.\n\n",
			"Oh Hell:", "\"Oh Hell\" — вариант контрактного виста, похожий на тип игры \"Down & Up\", в котором козыри определяются открытием верхней карты. Точную карту, определившую козыри, можно увидеть, коснувшись области козырей в правом верхнем углу экрана. Сдачи начинаются с 10 карт, а при 6 игроках — с 8. Вариант \"Reverse\" начинается с 1, растёт до наибольшего и снова уменьшается до 1. Игра \"Oh Hell\" влияет на ваш рейтинг, а \"Reverse Oh Hell\" — нет, потому что сдачи начинаются с 1 карты.\n\n",
			"Рекорды:", "Рекорды показываются, если выбрать этот пункт на титульном экране. Ваше устройство попытается подключиться к интернету, чтобы загрузить последние результаты. Во время обычной игры подключения к интернету нет. Первая таблица рекордов — список игроков с лучшим рейтингом. Ваш рейтинг обновляется после каждой сдачи в зависимости от вашего места в этой сдаче. Он не может опуститься ниже начального значения 1000. На значениях, кратных 10000, рейтинг повышать труднее. Если вы выходите посреди сдачи, рейтинг меняется так, будто вы проиграли сдачу; он восстанавливается, если вы продолжите игру. Остальные таблицы показывают лучшие результаты для каждого типа игры, всего таких таблиц 28.\n\n\n",
			"Игра по сети:", "Сетевые игры делятся на 3 категории. \"Waiting For Players:\" означает, что игра ещё не началась, \"Joinable Games:\" — игра уже идёт, но в ней есть место для вас: если вы присоединитесь, то замените компьютер. \"Full Games:\" означает, что к игре присоединиться нельзя. Игра идёт так же, как одиночная, только время на ход теперь ограничено. Вы можете писать другим игрокам, нажав кнопку \"Chat\". Если вы создали игру, вы можете начать её, когда в ней 2 или более игроков. Места остальных игроков займёт компьютер. Если вы присоединились к ещё не начатой игре, начать её вы не можете. Числа в скобках после названия игры показывают текущую сдачу и общее число сдач в этой игре. Если вы 3 раза подряд пропустите ход по тайм-ауту, вас исключат из игры.\n\n",
			"Сетевой рейтинг:", "Сетевой рейтинг считается так же, как в одиночной игре, но учитываются только результаты против живых игроков. Рейтинг обновляется после каждой сдачи, если вы начали и закончили эту сдачу. На высоких значениях рейтинг повышать не труднее. Есть также средний выигрыш \"Win Avg\", основанный на ваших результатах; он тоже обновляется после каждой сдачи. Если он положительный, вы выиграли больше сдач, чем проиграли. Чтобы средний выигрыш считался, нужно сыграть 1000 сдач. Если вы уйдёте посреди сдачи, рейтинг изменится так, будто вы проиграли сдачу. Кнопка \"Ratings\" открывает список за всё время, кнопка \"Online\" показывает тот же список только для игроков в сети.\n\n\n"
		};
		ShowInstructions("Инструкции", sections, "Замечания и предложения присылайте по адресу:");
	}

	/**
	 * Shows translated instructions the way the other languages show theirs: a cancelable dialog
	 * with a custom title over a scrolling column of heading/body pairs and a contact line.
	 */
	private void ShowInstructions(String heading, String[] sections, String contact_text)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (mWhistThread.mPlayers == null) return;
		TextView title = new TextView(this);
		title.setTextColor(0xffeeeeee);
		title.setBackgroundColor(Color.DKGRAY);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		title.setText(heading);
		title.setPadding(4, 0, 0, 0);
		builder.setCustomTitle(title);
		builder.setCancelable(true);
		ScrollView sv = new ScrollView(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		float text_size;
		if (large_screen) text_size = 16; else text_size = 12;
		for (int i = 0; i < sections.length; i++)
		{
			TextView view = new TextView(this);
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
			view.setTextColor(i % 2 == 0 ? 0xffeeeeee : 0xffaaaaaa);
			view.setText(sections[i]);
			layout.addView(view);
		}
		TextView contact = new TextView(this);
		contact.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		contact.setText(Html.fromHtml(contact_text + " <a href=\"mailto:contact@cardgames.example\">contact@cardgames.example</a>"+"\n\n\n"));
		contact.setTextColor(0xffaaaaaa);
		contact.setMovementMethod(LinkMovementMethod.getInstance());
		layout.addView(contact);
		layout.setPadding(4, 2, 2, 2);
		sv.addView(layout);
		builder.setView(sv);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

    /**
     * Only dialog id 1, the About box, is supported; any other id returns null, and the framework
     * then shows no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch(id) {
            case 1:
              AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("About");
              builder.setMessage("(c) 2012 Card Studio - contact@cardgames.example")
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                       // cancel() dismisses the dialog and also runs any cancel listener, which
                       // dismiss() alone would not.
                       dialog.cancel();
                  }});
              AlertDialog dialog = builder.create();
              return dialog;
            default:
                return null;
        }
    }

    @Override
    protected void onPause() {
        // The mode numbers 4, 6 and 7 are compared as raw integers; their meaning lives in
        // WhistView, so any renumbering there must be mirrored here.
        if(mWhistView.mMode==WhistThread.STATE_RUNNING){
            // The flag is set before each onBackPressed call so the back handler can tell a
            // pause-driven call from a real key press.
            internal_back_pressed=true;
            onBackPressed();
        }
        if(mWhistView.mMode==WhistThread.STATE_LOBBY){
            // A leave message is queued only when the in-game screen is showing; leaving from the
            // lobby sends nothing to the other players.
            if(in_game_displayed){mWhistThread.mMultiplayer.send_leave_message=true;}
            internal_back_pressed=true;
            onBackPressed();
        }
        // Mode 7 is taken back to the menu: the loading dialog is shown, the mode is forced to 3
        // and the screen may sleep again.
        if(mWhistView.mMode==WhistThread.STATE_MULTIPLAYER){
            // The loop assumes container holds at least 12 entries; a shorter array throws
            // ArrayIndexOutOfBoundsException during onPause.
            for(int i=0;i<12;i++){
             // The large padding values push each container's content far outside its visible
             // area, hiding it without removing the views.
             container[i].setPadding(6000,8000,0,0);
            }
            loading_dialog.show();
            loading_displayed=true;
            internal_back_pressed=true;
            onBackPressed();
            // The mode is set to 3 after onBackPressed, so whatever the back handler assigns to
            // mMode is overwritten here.
            mWhistView.mMode=WhistThread.STATE_READY;
            mWhistView.setKeepScreenOn(false);
            // MenuButtons runs after the mode becomes 3, so it rebuilds the menu for the
            // title-screen state.
            MenuButtons();
        }

        // The game thread is paused before super.onPause so no drawing or game logic runs while
        // the activity is leaving the foreground.
        mWhistView.getThread().pause(); // pause game when Activity pauses
        // onBackPressed is called again on every pause, whatever the mode, so it also runs a
        // second time after the mode-specific calls above.
        onBackPressed();
        super.onPause();
    }    

    
     /**
      * Restarts the activity from its own launching intent with animations suppressed, so the user
      * sees no transition on resume.
      */
     public void refresh(){

           Intent intent = getIntent();
            // overridePendingTransition(0, 0) is called both before and after startActivity so
            // neither the exit nor the entry animation plays.
            overridePendingTransition(0, 0);

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The current game thread is interrupted before the new activity starts, so two game
            // threads should not run at once.
            mWhistView.getThread().interrupt();

            startActivity(intent);
            // onDestroy is invoked directly as a plain method call; it does not finish the
            // activity, so the old instance stays until the system removes it.
            onDestroy();

            overridePendingTransition(0, 0);

        }


    @Override
    protected void onResume() {

        // The first resume follows onCreate and needs no restart; every later resume rebuilds the
        // activity through refresh.
        if(first_onResume==true){
             first_onResume=false;
        }else{
            refresh();
        }
        // unpause still runs after refresh, and it acts on the old view's thread, not on the
        // thread of the newly started activity.
        mWhistView.getThread().unpause(); // resume game when Activity resumes
        super.onResume();
    }

    //Force an app restart
    public static void doRestart(Context c) {
        // Any exception in the restart path is only logged, so a failed restart leaves the app
        // running.
        try {
            //check if the context is given
            if (c != null) {
                //fetch the packagemanager so we can get the default launch activity
                PackageManager pm = c.getPackageManager();
                //check if we got the PackageManager
                if (pm != null) {
                    //create the intent with the default start activity for your application
                    Intent mStartActivity = pm
                            .getLaunchIntentForPackage(c
                                    .getPackageName());
                    // getLaunchIntentForPackage can return null when the package has no launcher
                    // activity, so no alarm is set and the process is not killed.
                    if (mStartActivity != null) {
                        // CLEAR_TOP makes the relaunched launcher activity sit at the top of a
                        // fresh task instead of above stale activities.
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        //create a pending intent so the application is restarted
                        //after System.exit(0) was called.
                        // We use an AlarmManager to call this intent in 0.1 second
                        int mPendingIntentId = 223344;
                        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same
                        // request code, so repeated restarts never fire an old intent.
                        // FLAG_IMMUTABLE is required for pending intents on newer Android
                        // releases.
                        PendingIntent mPendingIntent = PendingIntent
                                .getActivity(c, mPendingIntentId,
                                        mStartActivity,
                                        PendingIntent.FLAG_CANCEL_CURRENT
                                                | PendingIntent.FLAG_IMMUTABLE);
                        // The alarm is handed to the system before the process exits. This is why
                        // the relaunch still happens after System.exit.
                        AlarmManager mgr = (AlarmManager) c
                                .getSystemService(Context.ALARM_SERVICE);
                        // RTC fires at wall-clock time without waking the device. For example, if
                        // the current time is T ms, the launch is scheduled for T + 100 ms.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
                                mPendingIntent);
                        //kill the application
                        System.exit(0);
                    } else {
                        Log.e("ContentValues", "Was not able to restart application, mStartActivity null");
                    }
                } else {
                    Log.e("ContentValues", "Was not able to restart application, PM null");
                }
            } else {
                Log.e("ContentValues", "Was not able to restart application, Context null");
            }
        } catch (Exception ex) {
            Log.e("ContentValues", "Was not able to restart application");
        }
    }

    /**
     * Destroying this activity ends the whole process with status 1. Any state not already written
     * to preferences is lost.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.exit(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //builds the lobby chat dialog
    public void LobbyChatWindow() {
        // Screen sizes come from the game thread's card layout, so mWhistThread must be set before
        // this is called.
        float sh = mWhistThread.mCards.screen_height;
        float sw = mWhistThread.mCards.screen_width;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String caption = "";
        // A language code with no match here falls back to English. myLanguage must not be null or
        // equals() throws.
        caption = myLanguage.equals("ro") ? "Introduce\u00c8\u203ai mesajul dvs." :
                myLanguage.equals("es") ? "Escriba su mensaje" :
                        myLanguage.equals("de") ? "Geben Sie Ihre Nachricht" :
                                myLanguage.equals("nl") ? "Voer het bericht in" :
                                        myLanguage.equals("da") ? "Indtast din besked" :
                                                myLanguage.equals("it") ? "Inserisci il tuo messaggio" :
                                                        myLanguage.equals("fr") ? "Entrez votre message" :
                                                                myLanguage.equals("ko") ? "\u00eb\u00a9\u201d\u00ec\u2039\u0153\u00ec\u00a7\u20ac\u00eb\u00a5\u00bc \u00ec\u017e\u2026\u00eb\u00a0\u00a5\u00ed\u2022\u00a9\u00eb\u2039\u02c6\u00eb\u2039\u00a4. \u00ec\u02dc\ufffd\u00ec\u2013\u00b4\u00eb\u00a1\u0153\u00eb\u00a7\u0152." :
                                                                        myLanguage.equals("ru") ? "\u00d0\u2019\u00d0\u00b2\u00d0\u00b5\u00d0\u00b4\u00d0\u00b8\u00d1\u201a\u00d0\u00b5 \u00d1\ufffd\u00d0\u00be\u00d0\u00be\u00d0\u00b1\u00d1\u2030\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5." :
                                                                                myLanguage.equals("pl") ? "Wpisz swoj\u00c4\u2026 wiadomo\u00c5\u203a\u00c4\u2021" :
                                                                                        "Enter Your Message";
        String send_title = "";
        send_title = myLanguage.equals("it") ? "Inviare" :
                myLanguage.equals("ro") ? "Trimite" :
                        myLanguage.equals("de") ? "Senden" :
                                myLanguage.equals("fr") ? "Envoyer" :
                                        myLanguage.equals("es") ? "Enviar" :
                                                myLanguage.equals("nl") ? "Sturen" :
                                                        myLanguage.equals("da") ? "Send" :
                                                                myLanguage.equals("ko") ? "\u00eb\u00b3\u00b4\u00eb\u201a\u00b4\u00eb\u2039\u00a4" :
                                                                        myLanguage.equals("ru") ? "\u00d0\u00bf\u00d0\u00be\u00d1\ufffd\u00d0\u00bb\u00d0\u00b0\u00d1\u201a\u00d1\u0152" :
                                                                                myLanguage.equals("pl") ? "Wys\u00c5\u201aa\u00c4\u2021" :
                                                                                        "Send";
        String cancel_title = "";
        cancel_title = myLanguage.equals("it") ? "Annullare" :
                myLanguage.equals("ro") ? "Anula" :
                        myLanguage.equals("de") ? "K\u00c3\u00bcndigen" :
                                myLanguage.equals("fr") ? "Annuler" :
                                        myLanguage.equals("es") ? "Cancelar" :
                                                myLanguage.equals("nl") ? "Annuleren" :
                                                        myLanguage.equals("da") ? "Annullere" :
                                                                myLanguage.equals("ko") ? "\u00ec\u00b7\u00a8\u00ec\u2020\u0152" :
                                                                        myLanguage.equals("ru") ? "\u00d0\u00be\u00d1\u201a\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152" :
                                                                                myLanguage.equals("pl") ? "Anulowa\u00c4\u2021" :
                                                                                        "Cancel";
        TextView title = new TextView(this);
        title.setTextColor(TITLE_COLOUR);
        // View ids 205 and 201 are how the listeners find these views again. The click handlers
        // look up 201, so it must stay unique within the dialog.
        title.setId(205);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE);
        // 35 dp converted to pixels, for example 70 px at density 2.0. Large screens double both
        // the height and the text size.
        int PIXELS = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, getResources().getDisplayMetrics());
        if (large_screen) {
            PIXELS = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, getResources().getDisplayMetrics());
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE_LARGE);
        }
        title.setMinimumHeight(PIXELS);
        title.setGravity(Gravity.LEFT);
        title.setBackgroundColor(0xff444444);
        title.setTextColor(0xffffffff);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getResources().getDisplayMetrics());
        title.setPadding(0, 0, 0, padding);
        // The dialog can only be closed by the Send or Cancel buttons or by the Enter key, never
        // by back or an outside tap.
        builder.setCancelable(false);
        title.setText(caption);
        LinearLayout outerLayout = new LinearLayout(this);
        outerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        outerLayout.setBackgroundColor(0xff444444);
        LinearLayout buttonLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayout.setBackgroundColor(0xff444444);
        params.weight = 1;
        buttonLayout.setLayoutParams(params);
        buttonLayout.setGravity(Gravity.CENTER);
        // configured but never attached to the dialog
        LinearLayout buttonLayout1 = new LinearLayout(this);
        buttonLayout1.setLayoutParams(params);
        buttonLayout1.setGravity(Gravity.CENTER);
        Button sendbutton = new Button(this);
        sendbutton.setTransformationMethod(null);
        sendbutton.setText(send_title);
        buttonLayout.setPadding(0, padding, 0, 0);
        // Each button is at least a third of the screen wide, for example 360 px on a 1080 px wide
        // screen. On large screens it is also at least 1/15 of the height, for example 128 px on a
        // 1920 px tall screen.
        int button_width = (int) sw / 3;
        sendbutton.setMinWidth(button_width);
        sendbutton.setTextSize(button_text_size);
        if (large_screen) {
            sendbutton.setMinHeight((int) sh / 15);
        }
        // Sending only stores the text and raises a flag. The game thread's multiplayer code is
        // left to notice the flag and transmit the message.
        sendbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                messview = (EditText) lobbychatdialog.getWindow().findViewById(201);
                mWhistThread.mMultiplayer.message = messview.getText().toString();
                mWhistThread.mMultiplayer.send_lobby_chat_message = true;
                // The keyboard is hidden before the dialog is cancelled, while the edit text still
                // has a window token.
                InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                ime.hideSoftInputFromWindow(messview.getWindowToken(), 0);
                lobbychatdialog.cancel();
                // Clearing this flag turns off the chat button highlight whether the message was
                // sent or discarded.
                mWhistThread.mPlayers.chat_button_lit = false;
            }
        });
        Button cancelbutton = new Button(this);
        cancelbutton.setTransformationMethod(null);
        cancelbutton.setText(cancel_title);
        buttonLayout1.setPadding(0, padding, 0, 0);
        cancelbutton.setMinWidth(button_width);
        cancelbutton.setTextSize(button_text_size);
        if (large_screen) {
            cancelbutton.setMinHeight((int) sh / 15);
        }
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                messview = (EditText) lobbychatdialog.getWindow().findViewById(201);
                InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                ime.hideSoftInputFromWindow(messview.getWindowToken(), 0);
                lobbychatdialog.cancel();
                mWhistThread.mPlayers.chat_button_lit = false;
            }
        });
        final EditText text1 = new EditText(this);
        text1.setText("");
        text1.setLines(1);
        // The input field spans 90% of the screen width, for example 972 px on a 1080 px wide
        // screen.
        text1.setMinWidth((int) (mWhistThread.mCards.screen_width * 0.9f));
        text1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        if (large_screen) {
            text1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }
        text1.setId(201);
        text1.setInputType(InputType.TYPE_CLASS_TEXT);
        text1.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Hardware key events arrive twice, as down and up. Up events are ignored
                        // so that one Enter press sends only once.
                        if ((event != null && (event.getAction() != KeyEvent.ACTION_DOWN))) {
                            return false;
                        }
                        // A null event comes from the soft keyboard's action button. Key code 66
                        // is Enter on a hardware keyboard. Both of these, and the search action,
                        // send the message the same way the Send button does.
                        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event == null) || (event.getKeyCode() == 66)) {
                            messview = (EditText) lobbychatdialog.getWindow().findViewById(201);
                            mWhistThread.mMultiplayer.message = messview.getText().toString();
                            mWhistThread.mMultiplayer.send_lobby_chat_message = true;
                            InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            ime.hideSoftInputFromWindow(messview.getWindowToken(), 0);
                            lobbychatdialog.cancel();
                            mWhistThread.mPlayers.chat_button_lit = false;
                            return true;
                        }
                        return false;
                    }
                });
        buttonLayout.addView(sendbutton);
        buttonLayout.addView(cancelbutton);
        outerLayout.addView(buttonLayout);
        new_game_view = new LinearLayout(this);
        new_game_view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        new_game_view.addView(title);
        new_game_view.addView(text1);
        new_game_view.addView(outerLayout);
        // The dialog is built here but not shown, so callers must call show() on lobbychatdialog.
        builder.setView(new_game_view);
        lobbychatdialog = builder.create();
        // The title feature has to be requested before the dialog is first shown, or the request
        // has no effect.
        lobbychatdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    //dialog to allow user to enter his/her name
    public void EditName() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        if (myLanguage.equals("es")) {
            alert.setTitle("Editar su nombre");
            alert.setMessage("Ingrese su Nombre");
        } else if (myLanguage.equals("fr")) {
            alert.setTitle("Modifier votre Nom");
            alert.setMessage("Entrez votre nom");
        } else if (myLanguage.equals("de")) {
            alert.setTitle("Name Bearbeiten");
            alert.setMessage("Geben Sie Ihren Namen");
        } else if (myLanguage.equals("ro")) {
            alert.setTitle("Editati numele");
            alert.setMessage("Introduceti numele dvs.");
        } else if (myLanguage.equals("it")) {
            alert.setTitle("Modifica nome");
            alert.setMessage("Inserisci il tuo nome");
        } else if (myLanguage.equals("nl")) {
            alert.setTitle("Naam bewerken");
            alert.setMessage("Voer Uw Naam");
        } else if (myLanguage.equals("da")) {
            alert.setTitle("Rediger navn");
            alert.setMessage("Indtast dit navn");
        } else if (myLanguage.equals("ko")) {
            alert.setTitle("\u00ec\ufffd\u00b4\u00eb\u00a6\u201e\u00ec\ufffd\u201e \u00ec\u02c6\u02dc\u00ec\u00a0\u2022\u00ed\u2022\u00a9\u00eb\u2039\u02c6\u00eb\u2039\u00a4");
            alert.setMessage("\u00eb\u2039\u00b9\u00ec\u2039\u00a0\u00ec\u2014\ufffd\u00ea\u00b2\u0152 \u00ec\ufffd\u00b4\u00eb\u00a6\u201e\u00ec\ufffd\u201e \u00ec\u017e\u2026\u00eb\u00a0\u00a5\u00ed\u2022\u00a9\u00eb\u2039\u02c6\u00eb\u2039\u00a4. \u00ec\u02dc\ufffd\u00ec\u2013\u00b4\u00eb\u00a1\u0153\u00eb\u00a7\u0152 \u00eb\u00ac\u00b8\u00ec\u017e\ufffd");
        } else if (myLanguage.equals("ru")) {
            alert.setTitle("\u00d0\u02dc\u00d0\u00b7\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d0\u2019\u00d0\u00b0\u00d1\u02c6\u00d0\u00b5 \u00d0\u00b8\u00d0\u00bc\u00d1\ufffd");
            alert.setMessage("\u00d0\u2019\u00d0\u00b2\u00d0\u00b5\u00d0\u00b4\u00d0\u00b8\u00d1\u201a\u00d0\u00b5 \u00d0\u00b2\u00d0\u00b0\u00d1\u02c6\u00d0\u00b5 \u00d0\u00b8\u00d0\u00bc\u00d1\ufffd \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00be\u00d0\u00ba\u00d0\u00b0. \u00d0\ufffd\u00d0\u00bd\u00d0\u00b3\u00d0\u00bb\u00d0\u00b8\u00d0\u00b9\u00d1\ufffd\u00d0\u00ba\u00d0\u00b8\u00d0\u00b9 \u00d1\ufffd\u00d0\u00b8\u00d0\u00bc\u00d0\u00b2\u00d0\u00be\u00d0\u00bb\u00d1\u2039.");
        } else if (myLanguage.equals("pl")) {
            alert.setTitle("Zmie\u00c5\u201e nazw\u00c4\u2122");
            alert.setMessage("Wprowad\u00c5\u00ba swoj\u00c4\u2026 nazw\u00c4\u2122 gracza");
        } else {
            alert.setTitle("Edit Your Name");
            alert.setMessage("Enter your player name");
        }


        final EditText input = new EditText(this);
        alert.setView(input);
        // The field starts with the current name fully selected, so typing replaces it.
        input.setText(mWhistThread.playername);
        input.setLines(1);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.selectAll();

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Surrounding spaces are trimmed. An empty result leaves the stored name
                // unchanged.
                String value = input.getText().toString().trim();
                boolean too_wide = false;
                if (value.length() == 0) too_wide = true;
                InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                ime.hideSoftInputFromWindow(input.getWindowToken(), 0);
                if (!too_wide) {
                    Paint new_paint = new Paint();
                    Rect rect = new Rect();
                    new_paint.setTypeface(mWhistThread.mPlayers.text_font);
                    // The player text size doubles as a margin. The name must fit in half the
                    // screen width minus that size, for example 540 - 40 = 500 px on a 1080 px
                    // wide screen.
                    float width_threshold = mWhistThread.mPlayers.TextSize();
                    float text_size = width_threshold;
                    new_paint.setTextSize(text_size);
                    new_paint.setTypeface(mWhistThread.mPlayers.text_font);
                    // Each pass measures a prefix of length index and then decrements it. When the
                    // loop ends, the last prefix measured, which is the one that fit, has length
                    // index + 1.
                    int index = value.length();
                    // shorten the name until it fits in half the screen width
                    do {
                        new_paint.getTextBounds(value, 0, index--, rect);
                    } while (rect.right > mWhistThread.mCards.screen_width / 2f - width_threshold);

                    // Example: if "Alexandra" fits only up to "Alexand", the last measurement uses
                    // length 7, index becomes 6, and the substring takes 7 characters.
                    String name = value.substring(0, index + 1);
                    SharedPreferences.Editor editor = preferences.edit();
                    mWhistThread.playername = name;
                    // Slot 0 of player_name is this device's player and is kept in step with
                    // playername.
                    mWhistThread.mPlayers.player_name[0] = name;
                    editor.putString("playername", mWhistThread.playername);
                    mWhistThread.name_changed = true;
                    editor.putBoolean("namechanged", true);
                    // commit() writes synchronously, so the new name is saved before onDestroy can
                    // exit the process.
                    editor.commit();
                }
                // In mode 1 the high-score flow waits for the name edit to finish. Both OK and
                // Cancel release it.
                if (mWhistView.mMode == WhistThread.STATE_HIGHSCORES && mWhistThread.start_highscores) {
                    mWhistThread.wait_for_name_edit = false;
                }
                // The multiplayer logon continues after OK even when the name was empty. Cancel
                // never starts it.
                if (multiplayer_wait_for_name && !logon_displayed) {
                    MultiplayerLogon();
                }
            }
        });
        final DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                ime.hideSoftInputFromWindow(input.getWindowToken(), 0);
                if (mWhistView.mMode == WhistThread.STATE_HIGHSCORES && mWhistThread.start_highscores) {
                    mWhistThread.wait_for_name_edit = false;
                }
            }
        };
        alert.setNegativeButton("Cancel", cancel);
        // Back closes the dialog as Cancel does.
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                cancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open before the dialog is shown, so it appears without a tap on
        // the field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        alert.show();

    }
 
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
        String value = input.getText().toString().trim();  		  
        boolean exclude = false;  		  
        if (value.length() == 0) exclude = true;
        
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
	      int length = value.length();
	      boolean no_error = true;
	          	  
	      while (no_error)
	      {
            paint.getTextBounds(value, 0, length, bounds);              	      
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
	      
	      value = value.substring(0, length);
	      
          SharedPreferences.Editor editor = preferences.edit();
		  mWhistThread.pref_password = value;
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
		else
		  EndisJoinCreate(true);
		if (multiplayer_wait_for_name)
		  if (!logon_displayed)
		    MultiplayerLogon();
      }
    });

    final DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() 
    {
      public void onClick(DialogInterface dialog, int which) 
	  {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  	    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
	    		
  	    if (mWhistView.mMode == WhistThread.STATE_HIGHSCORES)
  	      if (mWhistThread.start_highscores)
  	        mWhistThread.wait_for_name_edit = false;  	        
  	    EndisJoinCreate(true);
      }
    };
    builder.setNegativeButton("Cancel", cancel);
    // Back closes the dialog as Cancel does.
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() 
    {
      public void onCancel(DialogInterface dialog) 
	  {
        cancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
      }
    });

    input.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0); 
    builder.show();	    	  
  }
 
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
         mWhistView.mMode = WhistThread.STATE_READY;	      
         mWhistView.setKeepScreenOn(false);
           
         mWhistThread.mMultiplayer.start_logon = false;
         mWhistThread.mMultiplayer.logging_on = false;
         mWhistThread.mMultiplayer.logged_on = false;
         mWhistThread.mMultiplayer.mRunMultiplayer = false;
         mWhistThread.mMultiplayer.multiplayer_thread = false;
       }           

     if ((mWhistView.mMode == WhistThread.STATE_RUNNING) || (mWhistView.mMode == WhistThread.STATE_HIGHSCORES) || (mWhistView.mMode == WhistThread.STATE_LOBBY) || (mWhistView.mMode == WhistThread.STATE_MULTIPLAYER))
     {
       if (mWhistView.mMode == WhistThread.STATE_RUNNING)
       {
         mWhistView.SaveGame();
	          
	     if (mWhistThread.mPlayers.subtract_rating)
	       if ((mWhistThread.mPlayers.game_type < Players.ROMANIAN) || (mWhistThread.mPlayers.game_type == Players.OH_HELL))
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
       if (mWhistView.mMode == WhistThread.STATE_HIGHSCORES)
       {
         container[18].setPadding(6000, 8000, 0, 0);
         container[17].setPadding(6000, 8000, 0, 0);
       }                

       if (mWhistView.mMode == WhistThread.STATE_LOBBY) 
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
           mWhistView.mMode = WhistThread.STATE_READY;	       	       
           mWhistView.setKeepScreenOn(false);
           if (wakeLock != null && wakeLock.isHeld()) ReleaseWakeLock();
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

       if (mWhistView.mMode == WhistThread.STATE_MULTIPLAYER)    
       {
       	   for (int i = 0; i < 12; i++)
        	 container[i].setPadding(6000, 8000, 0, 0);
             	          	
       	   mWhistThread.mMultiplayer.leave_mid_game = true;  		    	  
       	   mWhistThread.mMultiplayer.send_leave_message = true;

           loading_dialog.show();	           
           loading_displayed = true;
       }
       
       if ((mWhistView.mMode != WhistThread.STATE_MULTIPLAYER) && (mWhistView.mMode != WhistThread.STATE_LOBBY))
       {
         mWhistView.mMode = WhistThread.STATE_READY;
         mWhistView.setKeepScreenOn(false);
       }
       else mWhistView.mMode = WhistThread.STATE_LOBBY;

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
	         
       if (mWhistView.mMode == WhistThread.STATE_READY) MenuButtons();
	   
       if (mWhistThread.mMultiplayer != null)
         mWhistThread.mMultiplayer.num_games = 0;
       
 	   num_full = 0;
 	   num_waiting = 0;
 	   num_joinable = 0;
     }
     else if ((mWhistView.mMode == WhistThread.STATE_READY) && (mWhistView != null))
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
		{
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
			{
				// ypad is carried from block to block, so moving or removing a block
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
			{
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
			{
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
			{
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
