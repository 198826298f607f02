package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Whist extends Activity 
{

   public String myLanguage;
   int[] waiting_games, joinable_games, full_games;
   int[] waiting_games_id, joinable_games_id, full_games_id;
   public int num_waiting, num_joinable, num_full;
   public AlertDialog logon_dialog;
   public boolean logon_displayed;

   public AlertDialog login_failed0;
   
   public AlertDialog login_failed1;
   public boolean login_failed1_displayed;
   
   public AlertDialog wait_join_dialog;
   public boolean wait_join_displayed;
   
   public Dialog ratings_dialog;
   
   
   public LinearLayout lobby_layout, gamesview, listview, ratings_layout;
   public Button playersbutton, ratingsbutton, sort0button, sort1button, sort2button;
   public AlertDialog loading_dialog;
   public boolean loading_displayed;
   public AlertDialog menu_dialog;
   public boolean menu_displayed;

   public AlertDialog connection_failed;
   
   public AlertDialog join_failed1;
   
   public AlertDialog server_full;
   public boolean server_full_displayed;
   
   public AlertDialog join_failed2;
   public boolean join_failed2_displayed;
   
   public AlertDialog join_failed3;
   public boolean join_failed3_displayed;
   
   public LinearLayout[] waiting_views;
   public LinearLayout[] joinable_views;
   public LinearLayout[] full_views;
   public LinearLayout[] game_views;
   public LinearLayout[] container;
   public Button[] button;
   public LinearLayout in_game_view;
   public boolean in_game_displayed;
   public Button startAIbutton;
   
   public LinearLayout chatview;
   public EditText messview;
   public int current_lobby_chat_view;
   public boolean lobby_chat_looping;
   public int current_game_chat_view;
   public boolean game_chat_looping;
   public AlertDialog lobbychatdialog;
   
   public LinearLayout gamechatview;
   
   public boolean lobby_displayed, lobby_initialised, large_screen, join_failed1_displayed;
   public ScrollView games_window;
   public int userID;
   PowerManager.WakeLock wakeLock = null;
   
   private WhistView mWhistView;
   
   private WhistView.WhistThread mWhistThread;
   
   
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
               
               if(mWhistView != null) { mWhistView.mMode = 6; }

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
               for(int l=0; l<50; l++)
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
                     float lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                     if(large_screen)
                     {
                        lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                     }
                     
                     
                     // The row height is the text size times 1.4. For example, a 24 px pad gives a
                     // 33 px line.
                     lines.setHeight( (int)(lines_pad*1.4f) );
                     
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
                  vertlinearlayout.setBackgroundColor(0xff888822);
                  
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

                           int gid2 = mWhistThread.mMultiplayer.join_game_ids_to_add[nj];
                           // Filling the last seat moves the game from waiting or joinable to the
                           // full list. Its join button is disabled there.
                           if(pnum == mWhistThread.mMultiplayer.games_numplayers[g]-1)
                           {
                              boolean game_removed;
                              game_removed =  RemoveFromWaiting(gid2);
                              if(!game_removed) { game_removed = RemoveFromJoinable(gid2); };
                              
                              if(game_removed)
                              {
                                 full_games[num_full] = g;
                                 full_games_id[num_full] = gid2;
                                 
                                 // Full games also sit two per row.
                                 LinearLayout reallinearlayout = full_views[num_full/2];
                                 // The view is detached from its current row first, because a view
                                 // can have only one parent.
                                 LinearLayout vertlinearlayout = (LinearLayout) game_views[g].getParent();
                                 if(vertlinearlayout != null) { vertlinearlayout.removeView(game_views[g]); }
                                 reallinearlayout.addView(game_views[g]);
                                 
                                 game_views[g].setBackgroundColor(0xff990022);
                                 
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
                                 
                                 reallinearlayout.setBackgroundColor(0xff888822);
                                 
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
                                 reallinearlayout.setBackgroundColor(0xff994422);
                                 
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
                        
                        reallinearlayout.setBackgroundColor(0xff994422);
                        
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
                  float lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                  if(large_screen)
                  {
                     lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                  }
                  
                  // The height is the per-line height times the number of wrapped lines. For
                  // example, 12 dp at density 2 gives 24 px, times 1.4 is 33 px, so 3 lines give
                  // 99 px.
                  int lines_height = (int)(lines_pad*1.4f) * lines.getLineCount();
                  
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
                  if(current_lobby_chat_view >= 50)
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
                  float lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                  if(large_screen)
                  {
                     lines_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                  }
                  
                  int lines_height = (int)(lines_pad*1.4f) * lines.getLineCount();
                  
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
                  if(current_game_chat_view >= 50)
                  {
                     current_game_chat_view = 0;
                     game_chat_looping = true;
                  }
               }
               
               mWhistThread.mMultiplayer.num_game_chat_to_add = 0;
               
               break;
            case 12: // connection lost
               connection_failed.show();
               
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
               rytv1.setTextColor(0xffff8800);
               TextView rytv2 = (TextView) ratings_layout.findViewById(101);
               rytv2.setTextColor(0xffff8800);
               TextView rytv3 = (TextView) ratings_layout.findViewById(102);
               rytv3.setTextColor(0xffff8800);
               
               if(mWhistThread.mMultiplayer.sort_by == 0)
               {
                  rytv1 = (TextView) ratings_layout.findViewById(100);
                  rytv1.setTextColor(0xffffff00);
               }
               if(mWhistThread.mMultiplayer.sort_by == 1)
               {
                  rytv1 = (TextView) ratings_layout.findViewById(101);
                  rytv1.setTextColor(0xffffff00);
               }
               if(mWhistThread.mMultiplayer.sort_by == 2)
               {
                  rytv1 = (TextView) ratings_layout.findViewById(102);
                  rytv1.setTextColor(0xffffff00);
               }
               
               // The rank only changes when the sorted value differs from the row before, so ties
               // share a rank. For example, ratings 1500, 1500 and 1400 give ranks 1, 1 and 3.
               int pos=1;
               for(int r=0; r<mWhistThread.mMultiplayer.num_ratings; r++)
               {
                  if(mWhistThread.mMultiplayer.sort_by == 0 && r>0)
                  {
                     if(mWhistThread.mMultiplayer.ratings_rating[r] != mWhistThread.mMultiplayer.ratings_rating[r-1]) { pos = r+1; }
                  }
                  if(mWhistThread.mMultiplayer.sort_by == 1 && r>0)
                  {
                     if(mWhistThread.mMultiplayer.ratings_average[r] != mWhistThread.mMultiplayer.ratings_average[r-1]) { pos = r+1; }
                  }
                  if(mWhistThread.mMultiplayer.sort_by == 2 && r>0)
                  {
                     if(mWhistThread.mMultiplayer.ratings_hands[r] != mWhistThread.mMultiplayer.ratings_hands[r-1]) { pos = r+1; }
                  }
                  
                  int tcolour = 0xffaaaaaa;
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
               if(mWhistThread.mMultiplayer.sort_by !=1 || mWhistThread.mMultiplayer.ratings_h>=50)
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



}
