package com.rennelia.android.whist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Whist extends Activity 
{
	PowerManager.WakeLock wakeLock = null;

	public LinearLayout gamesview, gamechatview;
	
	//the dialogs:
	public Button ratingsbutton, playersbutton;
	
	public LinearLayout lobby_layout,in_game_view;

	public int num_waiting, num_joinable, num_full;
	int waiting_games[];
	int waiting_games_id[];
	int joinable_games[];
	int joinable_games_id[];
	int full_games[];
	int full_games_id[];
	
	public LinearLayout waiting_views[];
	public LinearLayout joinable_views[];
	public LinearLayout full_views[];
	public LinearLayout game_views[];
	public Button button[];
	
	public TextView game_chat_views[];

	public boolean large_screen;
	public int current_game_chat_view;
	public boolean game_chat_looping;
	
	private WhistView.WhistThread mWhistThread;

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
		float textsize = 12.0f;
		float textheight;
        
        // 12 dip is turned into pixels for this display; on a large screen 24 dip is used instead.
        textsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textsize, getResources().getDisplayMetrics());
        if(large_screen)
        	textsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        
        // Row height is 1.4 times the text size, e.g. 12 px of text gives a row 16 px tall after
        // truncation.
        textheight = textsize*1.4f;
        game_chat_views[0].setText(welcometext);
        game_chat_views[0].setTextColor(Color.YELLOW);
        game_chat_views[0].setHeight((int)textheight);
        gamechatview.addView(game_chat_views[0]);
		// Rows 1 to 49 start at zero height and count as empty chat slots. Writing then starts at
		// slot 1, without wrapping yet.
		for(int i = 1; i < 50; i++)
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
		for(int i=0;i<25;i++)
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
					gameview.setBackgroundColor(0xff888822);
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
					gameview.setBackgroundColor(0xff994422);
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
				gameview.setBackgroundColor(0xff990022);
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
}
