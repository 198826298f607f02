package com.rennelia.android.whist;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.rennelia.android.whist.WhistView.WhistThread;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Nearly all state is public and shared between the polling thread and the code that sets its
 * request flags and reads its queues; of these fields only cards_sent is declared volatile.
 */
public class Multiplayer {
	/** The game's server, host or host:port: the system property whist.server, else the address the game was built with. */
	static String Server()
	{
		return System.getProperty("whist.server", "203.0.113.10");
	}

	public Cards mCards;
	public WhistView.WhistThread whistthread;
	public HighScores mHighScores;
	/**
	 * Set by the MultiplayerThread constructor to the Multiplayer it is given; Logon passes this
	 * same object.
	 */
	public Multiplayer hContext;
	public MultiplayerThread mMultiplayerThread;
	/**
	 * Loop condition of MultiplayerThread.run; it is cleared only on the logoff path, which then
	 * ends the thread.
	 */
	public boolean mRunMultiplayer;
	/**
	 * True while a polling thread exists; Logon checks it so that it starts at most one thread,
	 * and run clears it when it exits after logoff.
	 */
	public boolean multiplayer_thread;
	public Players mPlayers;
	public AI mAI;
	public WhistView mWhistView;
	
	/**
	 * Size of most of the lobby and message arrays below; InterpretReceived also rejects a created
	 * game whose number equals this value.
	 */
	public static final int MAX_GAMES = 50;
	public static final int MAX_RECEIVED = 50;
	/**
	 * Milliseconds between lobby polls, measured from starttime in run, which any send also
	 * resets.
	 */
	public static final int LOBBY_POLL_INTERVAL = 2000;
	/**
	 * Milliseconds between game polls, measured from lastgamepoll.
	 */
	public static final int GAME_POLL_INTERVAL = 500;
	/**
	 * A retry loop that starts at MAX_RETRIES posts up to seven times in all: one first attempt
	 * and then one more each time retry counts down from 6 to 1. When it gives up, retry ends at
	 * -1, which is how the callers detect failure.
	 */
	public static final int MAX_RETRIES = 6;
	/**
	 * Milliseconds to sleep after each failed post inside a retry loop, so a full failure takes
	 * about 7 × 2000 ms.
	 */
	public static final int RETRY_TIME = 2000;
	/**
	 * The lobby's game list, as parallel arrays indexed 0 to num_games - 1. It is rebuilt from the
	 * JSON keys NUM, REALPLAYERS and so on in SendLogon and SendLeaveGameMessage.
	 */
	public int num_games;
	public int [] games_num;
	public int [] games_realplayers;
	public int [] games_numplayers;
	public int [] games_private;
	public int [] games_gametype;
	public int [] games_hand;
	public int [] games_numhands;
	public int [] games_gameid;
	public String [] games_password;
	public String [] games_gamename;
	/**
	 * Names and ids for up to six seats per listed game, read from the keys NAME1..NAME6 and
	 * ID1..ID6.
	 */
	public String [][] games_names;
	public int [][] games_ids;
	/**
	 * Raw hex messages from the latest reply, with the lobby id (LID) or game id (MID) they came
	 * with; both Interpret methods sort them in place by that id.
	 */
	public String [] received_message;
	public int [] received_message_lid;
	public int [] received_message_mid;
	/**
	 * Last game message id the server returned. Every game request echoes it in its header,
	 * GamePoll does nothing while it is 0, and SendGameMessage rolls it back when a reply is too
	 * large.
	 */
	public int game_message_id;
	/**
	 * Pending lobby lines and their colours. Each count is the next free slot in the parallel
	 * arrays.
	 */
	public int num_messages_to_add;
	public String [] messages_to_add;
	/**
	 * Pending in-game chat lines and colours. run moves them one at a time into
	 * mPlayers.chat_text, and a group 7 game start clears the count.
	 */
	public int num_game_chat_to_add;
	public String [] game_chat_to_add;
	public int [] message_colour;
	public int [] message_colours_to_add;
	public int [] game_chat_colour;
	/**
	 * Game-created records decoded from group 2 lobby messages; gamehands_to_add is set to 0 for
	 * every record.
	 */
	public int num_games_to_add;
	public String [] gamenames_to_add;
	public String [] passwords_to_add;
	public String [] name1s_to_add;
	public int [] numplayers_to_add;
	public int [] gametypes_to_add;
	public int [] publicprivates_to_add;
	public int [] gamenums_to_add;
	public int [] id1s_to_add;
	public int [] gameids_to_add;
	public int [] gamehands_to_add;
	public int [] gamenumhands_to_add;
	/**
	 * Join records from group 3 lobby messages; only successful joins (result 1 or 4) and this
	 * user's own attempts are kept.
	 */
	public int num_joins_to_add;
	public int [] join_nums_to_add;
	public String [] join_names_to_add;
	public int [] join_results_to_add;
	public int [] join_playernums_to_add;
	public int [] join_ids_to_add;
	public int [] join_game_ids_to_add;
	/**
	 * Game progress records from group 7 lobby messages: game number, hand, number of hands and
	 * game id.
	 */
	public int num_updates_to_add;
	public int [] update_hand_to_add;
	public int [] update_num_hands_to_add;
	public int [] update_game_number_to_add;
	public int [] update_game_id_to_add;
	/**
	 * Removal records from group 5 and group 8 lobby messages. A later join by the same id deletes
	 * the matching entry.
	 */
	public int num_removes_to_add;
	public int [] remove_ids;
	public int [] remove_from;
	public int num_ratings;
	public int num_online;
	public String welcome_message;
	/**
	 * Last lobby message id. SendMessage encrypts it into its user string and replaces it with the
	 * id in each reply.
	 */
	public int lobby_message_id;
	/**
	 * Server game number of the current game; 0 means no game, and most game senders return at
	 * once when it is 0.
	 */
	public int game_num;
	public int game_id;
	public int game_type;
	public int num_players;
	public String game_name;
	/**
	 * logged_on gates both kinds of poll in run. logging_on is cleared on most failure paths and
	 * on each logon outcome. in_game selects game polling rather than lobby polling.
	 */
	public boolean logged_on;
	public boolean logging_on;
	public boolean in_game;
	/**
	 * Plain text that ConcatMessage trims, hex-encodes and appends to messagestring.
	 */
	String messagetext;
	String ustring;
	public String URL;
	/**
	 * Set by Logon; run handles it once and then clears it.
	 */
	public boolean start_logon;
	/**
	 * Text typed for chat; the chat senders trim it and drop it when it is empty.
	 */
	public String message;
	/**
	 * Body of the next post, sent as the m form field. Every builder overwrites or extends it, so
	 * it holds only the message currently being sent.
	 */
	public String messagestring;
	/**
	 * The last batch posted by SendBidsMessage; GamePoll posts it again when resend_game_messages
	 * is set.
	 */
	public String oldmessagestring;
	public int real_players;
	/**
	 * Humans in the game in the order the lobby reports them (index 0 is the creator).
	 * received_ids holds the ids in server seat order from a group 7 start message.
	 */
	public String [] player_names;
	public int [] player_ids;
	public int [] received_ids;
	/**
	 * This client's seat in server numbering. Local seats are rotated so that this client is local
	 * seat 0, with local = server - player_num, wrapped. A value of -1 means this client was not
	 * found in the seating.
	 */
	public int player_num;
	public boolean send_start;
	/**
	 * Incoming deal, bids and card plays held for the game code: next_hand per local seat,
	 * next_bids in arrival order with next_bid_turns naming the bidder.
	 */
	public int [][] next_hand;
	public int [] next_bids;
	public int [] next_bid_turns;
	public int next_hand_num;
	public int next_trumps;
	public int num_next_bids;
	public int next_dealer;
	/**
	 * next_cards[trick - 1][i] is the i-th card received for that trick and next_card_turns the
	 * local seat that played it; num_next_cards counts them per trick.
	 */
	public int [][] next_cards;
	public int [][] next_card_turns;
	/**
	 * Local seat expected to act next, derived from the bids, plays and deals decoded so far.
	 */
	public int next_player;
	public int next_trump_card;
	public int [] num_next_cards;
	public boolean deal_received;
	/**
	 * copy_tricks[trick][local seat] mirrors every card played, this client's own included.
	 * CopyTrickWinner reads it, with copy_first_turn as the leader of the current trick.
	 */
	public int [][] copy_tricks;
	public int [] num_copy_tricks;
	public int copy_first_turn;
	public int [] copy_trick;
	/**
	 * Players asking to join mid-game (group 11). ingame_join_next_player is -1 until a bid or
	 * play is decoded, and ingame_join_send_sync marks entries that should now get a sync.
	 */
	public int num_ingame_joins;
	public int [] ingame_join_id;
	public String [] ingame_join_name;
	public int [] ingame_join_next_player;
	/**
	 * Ratings table from GetRatings, indexed 0 to num_ratings - 1 and capped by MAX_RATINGS.
	 */
	public String [] ratings_name;
	public int [] ratings_rating;
	public int [] ratings_id;
	public int [] ratings_hands;
	public float [] ratings_average;
	public int [] ratings_country;
	public int num_received;
	public boolean [] ingame_join_send_sync;
	/**
	 * Sort codes for GetRatings; adding 10 to the code also requests online-only filtering.
	 */
	public static final int SORT_BY_RATING = 0;
	public static final int SORT_BY_AVERAGE = 1;
	public static final int SORT_BY_HANDS = 2;
	public static final int MAX_RATINGS = 500;
	public int sort_by;
	/**
	 * Copies of the messages in the batch SendBidsMessage is posting, checked against the messages
	 * echoed back in replies.
	 */
	public String [] check_messages;
	/**
	 * Set by SendGameMessage when a reply holds more than 25 messages, so that the next GamePoll
	 * posts oldmessagestring again.
	 */
	public boolean resend_game_messages;
	/**
	 * Set to true whenever a batch, a start or a sync has been handed on, and read by other
	 * threads.
	 */
	public volatile boolean cards_sent;
	public boolean send_sync;
	/**
	 * "has joined the game." notices from SendSyncMessage. run and group 5 handling move them into
	 * the game chat queue.
	 */
	public int num_send_sync_messages_to_add;
	public String [] send_sync_messages_to_add;
	/**
	 * Per local seat. player_left marks seats a human has left; sent_catch_up is reset on start,
	 * sync and leave.
	 */
	public boolean [] player_left;
	/**
	 * Per local seat, the id of the last human who held the seat; SendSyncMessage packs streak
	 * counts into its upper bits.
	 */
	public int [] last_human_player;
	public boolean [] sent_catch_up;
	/**
	 * Sync messages built by SendSyncMessage; SendSync posts only the newest one.
	 */
	public int num_sync_messages;
	public String [] sync_messages;
	/**
	 * Game messages collected for the next batch. Each builder writes at index
	 * num_send_game_messages, and the caller, or SendRatings itself, then increments the count.
	 */
	public int num_send_game_messages;
	public String [] send_game_messages;
	/**
	 * Parameters for SendCreateGameMessage. The type and player count index numhands, so the type
	 * runs 1 to 7 and the count 3 to 6.
	 */
	public boolean set_password;
	public int create_game_type;
	public int create_num_players;
	public int create_public_private;
	public String create_game_name;
	public String create_password;
	/**
	 * Game number and id to join. join_result is written by InterpretReceived when a join reply
	 * names this user.
	 */
	public int send_join_id;
	public int send_join_num;
	public int join_result;
	/**
	 * Request flags polled by run; each is cleared once its send has been attempted, except
	 * send_leave_message, which stays set until the leave succeeds.
	 */
	public boolean send_leave_message;
	public boolean send_logoff_message;
	public boolean send_lobby_chat_message;
	public boolean leave_mid_game;
	public boolean send_join_message;
	public boolean send_create_game;
	public boolean waiting_to_join_game;
	/**
	 * Game ids from group 14 messages, queued for the code that consumes the lobby queues.
	 */
	public int [] cleanup_games_id;
	public int num_cleanup_games;
	public boolean player_joined;
	public boolean send_remove_from_game;
	/**
	 * The user id and game number that SendRemoveFromGame asks the server to drop.
	 */
	public int remove_from_game_id;
	public int remove_from_game_num;
	/**
	 * While true, run skips lobby polling.
	 */
	public boolean ratings_displayed;
	Dialog login_failed;
	public int login_result;
	/**
	 * Sent encrypted with every ratings request, together with ratings_limit.
	 */
	public int ratings_max = 1000000;
	public boolean ratings_adjusted;
	/**
	 * The four values at the head of a ratings reply: average, rating, hands and position.
	 */
	public float ratings_a;
	public int ratings_r;
	public int ratings_h;
	public int ratings_limit = MAX_RATINGS;
	public int ratings_position;
	/**
	 * Ids from leave messages whose player held no seat. If a later sync brings that id in,
	 * InterpretSync drops it from this list and stops, instead of seating it.
	 */
	public int [] unresolved_leaves;
	public int num_unresolved_leaves;
	/**
	 * Used to measure player names so they can be cut to a quarter of the screen width.
	 */
	public Typeface font;
	public Paint text_paint;
	public Rect bounds;
	public boolean get_ratings;
	public boolean wait_for_password;
	public boolean send_bid;
	public boolean filter_online;
	/**
	 * Applies only to connecting; the requests here set no read timeout.
	 */
	int timeoutConnection = 4000;    // TCP连接超时（毫秒）
	/**
	 * Time of the last game poll or game send; run polls again once 500 ms have passed since it.
	 */
	long lastgamepoll = 0;
	
	/**
	 * Hand count sent when a game is created, looked up as numhands[game type - 1][players - 3] in
	 * SendCreateGameMessage.
	 */
	public static final int [][] numhands = {
		{17, 13, 10, 8},
		{33, 25, 19, 15},
		{10, 10, 10, 10},
		{18, 20, 22, 24},
		{18, 20, 22, 24},
		{19, 19, 19, 15},
		{19, 19, 19, 15},
	};
	
	/**
	 * Keeps references to the shared game objects and allocates every array once. Sizes are 6 for
	 * seats, 26 for cards per hand and for tricks, MAX_GAMES for message and lobby queues, and
	 * MAX_RATINGS for the ratings table; nothing here grows them later.
	 */
	public Multiplayer (Players hPlayers, Cards hCards, AI hAI, HighScores hHighScores, Handler mHandler, WhistView.WhistThread hWhistThread, WhistView hWhistView) {
		whistthread = hWhistThread;
		mPlayers = hPlayers;
		mCards = hCards;
		mHighScores = hHighScores;
		mAI = hAI;
		mWhistView = hWhistView;
		
		num_games = 0;
		games_num = new int [MAX_GAMES];
		games_realplayers = new int [MAX_GAMES];
		games_numplayers = new int [MAX_GAMES];
		games_private = new int [MAX_GAMES];
		games_gametype = new int [MAX_GAMES];
		games_hand = new int [MAX_GAMES];
		games_numhands = new int [MAX_GAMES];
		games_gameid = new int [MAX_GAMES];
		games_password = new String [MAX_GAMES];
		games_gamename = new String [MAX_GAMES];
		games_names = new String [MAX_GAMES][6];
		games_ids = new int [MAX_GAMES][6];
		received_message = new String [MAX_GAMES];
		received_message_lid = new int [MAX_GAMES];
		received_message_mid = new int [MAX_GAMES];
		num_messages_to_add = 0;
		messages_to_add = new String [MAX_GAMES];
		num_game_chat_to_add = 0;
		game_chat_to_add = new String [MAX_GAMES];
		game_chat_colour = new int [MAX_GAMES];
		message_colour = new int [MAX_GAMES];
		num_games_to_add = 0;
		gamenames_to_add = new String [MAX_GAMES];
		passwords_to_add = new String [MAX_GAMES];
		name1s_to_add = new String [MAX_GAMES];
		numplayers_to_add = new int [MAX_GAMES];
		gametypes_to_add = new int [MAX_GAMES];
		publicprivates_to_add = new int [MAX_GAMES];
		gamenums_to_add = new int [MAX_GAMES];
		id1s_to_add = new int [MAX_GAMES];
		gameids_to_add = new int [MAX_GAMES];
		gamehands_to_add = new int [MAX_GAMES];
		gamenumhands_to_add = new int [MAX_GAMES];
		num_joins_to_add = 0;
		join_nums_to_add = new int [MAX_GAMES];
		join_names_to_add = new String [MAX_GAMES];
		join_results_to_add = new int [MAX_GAMES];
		join_playernums_to_add = new int [MAX_GAMES];
		join_ids_to_add = new int [MAX_GAMES];
		join_game_ids_to_add = new int [MAX_GAMES];
		num_updates_to_add = 0;
		update_hand_to_add = new int [MAX_GAMES];
		update_num_hands_to_add = new int [MAX_GAMES];
		update_game_number_to_add = new int [MAX_GAMES];
		update_game_id_to_add = new int [MAX_GAMES]; 
		num_removes_to_add = 0;
		remove_ids = new int [MAX_GAMES];
		remove_from = new int [MAX_GAMES];
		player_names = new String [6];
		player_ids = new int [6];
		received_ids = new int [6];
		send_game_messages = new String [MAX_GAMES];
		sync_messages = new String [MAX_GAMES];
		next_hand = new int [6][26];
		next_bids = new int [6];
		next_bid_turns = new int [6];
		next_cards = new int [26][6];
		next_card_turns = new int [26][6];
		num_next_cards = new int [26];
		copy_tricks = new int [26][26];
		num_copy_tricks = new int [26];
		copy_trick = new int [26];
		ingame_join_id = new int [6];
		ingame_join_name = new String [6];
		ingame_join_next_player = new int [6];
		ratings_name = new String [MAX_RATINGS];
		ratings_rating = new int [MAX_RATINGS];
		ratings_id = new int [MAX_RATINGS];
		ratings_hands = new int [MAX_RATINGS];
		ratings_average = new float [MAX_RATINGS];
		ratings_country = new int [MAX_RATINGS];
		ingame_join_send_sync = new boolean [6];
		check_messages = new String [MAX_GAMES];
		send_sync_messages_to_add = new String [6];
		player_left = new boolean [6];
		last_human_player = new int [6];
		sent_catch_up = new boolean [6];
		cleanup_games_id = new int [MAX_GAMES];
		unresolved_leaves = new int [MAX_GAMES];
		text_paint = new Paint();
		bounds = new Rect();
	}
	
	/**
	 * Background loop that runs all network calls; every request therefore blocks only this
	 * thread, including the 2000 ms sleeps between retries.
	 */
	class MultiplayerThread extends Thread {
		int current_load_board;

		/**
		 * Only points the outer hContext at h1 and arms the loop; the holder and handler arguments
		 * are not stored.
		 */
		public MultiplayerThread (SurfaceHolder holder, Multiplayer h1, Handler mHandler) {
			hContext = h1;
			mRunMultiplayer = true;
		}
		
		/**
		 * Each pass handles the pending flags in a fixed order, polls when due, moves one chat
		 * line to the screen and then sleeps 100 ms. Any send resets starttime, so a lobby poll
		 * comes no sooner than 2000 ms after the last lobby activity.
		 */
		public void run() {
			long starttime;
			long timenow;
			// Local, unlike the field logging_on. It becomes true only after a logon attempt on
			// this thread, so lobby polling never starts before one.
			boolean loggingon = false;
			starttime = 0;
			
			while (mRunMultiplayer) {
				// A leave waits until any pending join has been sent and a game exists. The flag
				// is cleared only when SendLeaveGameMessage returns true, so a failed leave is
				// tried again on the next pass, about 100 ms later.
				if (send_leave_message && !send_join_message && game_num != 0) {
	   				logging_on = true;
	   				waiting_to_join_game = false;
	   				if (SendLeaveGameMessage()) send_leave_message = false;
	   				starttime = System.currentTimeMillis();
	   			}
				// Logoff waits for any pending leave. After the request the loop and the thread
				// end, and multiplayer_thread is cleared so that Logon can start a new thread.
				if (send_logoff_message && !send_leave_message) {
		   			SendLogoffMessage();
		   			send_logoff_message = false;
		   			mRunMultiplayer = false;
		   			multiplayer_thread = false;
		   			break;
		   		}
	   			// With no valid id, one is requested first. If the user id is still 0 afterwards,
	   			// the handler gets code 0 and no logon is sent.
	   			if (start_logon) {
	   				logging_on = true;
	   				if (!whistthread.validID) {
	   					requestIDThread(whistthread.playername);
		   			}
	   				if (whistthread.userID != 0)
	   					SendLogon();
	   				else
	   					whistthread.MainHandler.sendEmptyMessage(0);
	   				start_logon = false;
	   				loggingon = true;
	   				starttime = System.currentTimeMillis();
	   			}
	   			// The view mode chooses the target: lobby chat in STATE_LOBBY, game chat in any
	   			// other mode.
	   			if (send_lobby_chat_message) {
	   				if (mWhistView.mMode == WhistThread.STATE_LOBBY)
	   					SendLobbyChatMessage();
	   				else
	   					SendGameChatMessage();
	   				send_lobby_chat_message = false;
	   				timenow = System.currentTimeMillis();
	   				starttime = timenow;
	   				lastgamepoll = timenow;
	   			}
	   			// Creating, joining and starting each reset the poll clocks, so the next poll
	   			// follows a full interval after the send.
	   			if (send_create_game) {
	   				SendCreateGameMessage();
	   				send_create_game = false;
	   				timenow = System.currentTimeMillis();
	   				starttime = timenow;
	   			}
	   			if (send_join_message) {
	   				SendJoinGameMessage();
	   				send_join_message = false;
	   				timenow = System.currentTimeMillis();
	   				starttime = timenow;
	   				lastgamepoll = timenow;
	   			}
	   			if (send_start) {
	   				SendStartGameMessage();
	   				send_start = false;
	   				timenow = System.currentTimeMillis();
	   				starttime = timenow;
	   				lastgamepoll = timenow;
	   			}
	   			if (send_sync) {
	   				SendSync();
	   				send_sync = false;
	   				timenow = System.currentTimeMillis();
	   				starttime = timenow;
	   				lastgamepoll = timenow;
	   			}
	   			// The sync block above runs first and clears send_sync, so a sync queued before
	   			// this pass is posted ahead of the bids.
	   			if (send_bid && !send_sync) {
	   				send_bid = false;
	   				SendBidsMessage();
	   				timenow = System.currentTimeMillis();
	   				starttime = timenow;
	   				lastgamepoll = timenow;
	   			}
	   			if (send_remove_from_game) {
	   				SendRemoveFromGame();
	   				send_remove_from_game = false;
	   				timenow = System.currentTimeMillis();
	   				starttime = timenow;
	   				lastgamepoll = timenow;
	   			}
	   			if (get_ratings) {
	   				GetRatings();
	   				get_ratings = false;
	   				timenow = System.currentTimeMillis();
	   				starttime = timenow;
	   				lastgamepoll = timenow;
	   			}
				// Lobby polling needs a logon attempt on this thread, a successful logon, no game,
				// no pending join and no ratings on screen.
				if (loggingon && logged_on && !in_game && !waiting_to_join_game && !ratings_displayed) {
	   		   		timenow = System.currentTimeMillis();
	   		   		if ((timenow - starttime) > LOBBY_POLL_INTERVAL) {
	   		   			LobbyPoll();
	   		   			starttime = timenow;
	   		   		}
	   		   	}
		   		// Game polling also runs while waiting to join, so the sync that admits this
		   		// client mid-game is picked up.
		   		if (logged_on && (in_game || waiting_to_join_game)) {
	   		   		timenow = System.currentTimeMillis();
		   			if ((timenow - lastgamepoll) > GAME_POLL_INTERVAL) {
	   		   			GamePoll();
		   				lastgamepoll = timenow;
	   		   		}
	   		   	}
		   		// Join notices are appended to the game chat queue with a fixed colour value, in
		   		// the order they were added.
		   		if (num_send_sync_messages_to_add > 0) {
		   			for (int i = 0; i < num_send_sync_messages_to_add; i++) {
		   				game_chat_colour[num_game_chat_to_add] = -65536;
		   				game_chat_to_add[num_game_chat_to_add++] = send_sync_messages_to_add[i];
		   			}
		   			num_send_sync_messages_to_add = 0;
		   		}
		   		// One line is shown at a time: only in STATE_MULTIPLAYER, with the display not
		   		// scrolled and the previous line's chat_time used up. The queue then shifts left
		   		// by one, so the oldest line shows first.
		   		if (mWhistView.mMode == WhistThread.STATE_MULTIPLAYER && mPlayers.scroll_x == 0 && num_game_chat_to_add > 0 && mPlayers.chat_time == 0) {
		   			mPlayers.chat_text= game_chat_to_add[0];
		   			mPlayers.chat_text_colour = game_chat_colour[0]; 
		   			num_game_chat_to_add--;
		   			for (int i = 0; i < num_game_chat_to_add; i++) {
		   				game_chat_to_add[i] = game_chat_to_add[i + 1]; 
		   				game_chat_colour[i] = game_chat_colour[i + 1];
		   			}
		   			// Keeps the line on screen; Players counts this value down, and only then is
		   			// the next line taken.
		   			mPlayers.chat_time = 3;
		   		}
	   			// Sets the loop's pace; an interrupt is swallowed and the loop simply goes on.
	   			try {Thread.sleep(100);} catch (Exception e) {e.getLocalizedMessage();}
   			}					
		}	
		
		/**
		 * Posts the logon form (p, n and u fields) to /logon.php. It then parses the login result,
		 * online count, welcome text, lobby message id and game list, and reports through
		 * MainHandler: 1 or 2 for those login results, 3 on success, 0 on other failures.
		 */
		public void SendLogon () {
			String ustring;
			String ustring2;
			String ustring3;
			int i;
			int field;
			byte[] postData;
			URL url;	        
	        HttpURLConnection conn = null;
	        BufferedInputStream streamFromServer;
	        String HTTP_LOG = "http://";
	        String baseURL = Server();
	        String URL = "/logon.php";
	        int userID = whistthread.userID;
	        ustring3 = "";
	        ustring2 = "";
	        logged_on = false;
	        // random permutations of 0-15 and 0-7 form the key for the encrypted user string
		    for (i = 0; i < 16; i++) mHighScores.taken[i] = false;
		    // Rejection sampling: a value is drawn again while it is already taken, so the 16
		    // digits are each of 0 to 15 exactly once. The shared taken array is reset before each
		    // permutation.
		    for (i = 0; i < 16; i++) {
		    	do {
		    		mHighScores.key[i] = (int) (mPlayers.random.nextFloat() * 16);
		    	} while (mHighScores.taken[mHighScores.key[i]]);
		    	ustring3 = ustring3.concat(mHighScores.tohex(mHighScores.key[i]));
		    	mHighScores.taken[mHighScores.key[i]] = true;
		    }
        	// The upper key reuses the first eight taken slots for a permutation of 0 to 7,
        	// appended as eight more hex digits.
        	for (i = 0; i < 8; i++) mHighScores.taken[i] = false;
		    for (i = 0; i < 8; i++) {
		    	do {
		    		mHighScores.upper_key[i] = (int) (mPlayers.random.nextFloat() * 8);
		    	} while (mHighScores.taken[mHighScores.upper_key[i]]);
		    	ustring3 = ustring3.concat(mHighScores.tohex(mHighScores.upper_key[i]));
		    	mHighScores.taken[mHighScores.upper_key[i]] = true;
		    }
		    // After the 24 key digits, the encrypted values follow in a fixed order: a constant,
		    // the user id, the version code, a second constant and the country.
		    field = 8367053;
		    ustring2 = ustring3.concat(mHighScores.encrypt(field));
		    ustring2 = ustring2.concat(mHighScores.encrypt(userID));
		    ustring2 = ustring2.concat(mHighScores.encrypt(whistthread.versionCode));
		    field = 4660;
		    ustring2 = ustring2.concat(mHighScores.encrypt(field));
		    ustring2 = ustring2.concat(mHighScores.encrypt(whistthread.myCountry));
		    // The name field goes through HighScores.TrimName before it is added to the form body.
		    ustring = "p=" + "PASSWORD_PLACEHOLDER" + "&n=" + HighScores.TrimName(whistthread.playername);
	        ustring = ustring.concat("&u=");
		    ustring = ustring.concat(ustring2);
		    // Content-Length is set from the byte length of this UTF-8 body, not from the string
		    // length.
		    postData = ustring.getBytes(StandardCharsets.UTF_8);
			int postDataLength = postData.length;
			// 1. 将字符串转换为 URL 对象
			try {
				url = new URL(HTTP_LOG + baseURL + URL);
			} catch (MalformedURLException e) {
				return;
			}
			// 2. 初始化连接
			try {
				conn = (HttpURLConnection) url.openConnection();
				conn.setDoOutput(true);
				// 是否遵从服务器发回的重定向请求
				conn.setInstanceFollowRedirects(false);
				// 设置请求的方法，默认是GET
				conn.setRequestMethod("POST");
				// 设置超时时间，单位毫秒
				conn.setConnectTimeout(timeoutConnection);
				// 发送请求之前，放入请求方头参数
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
				conn.setUseCaches(false);
				// 3. 发送请求
	            // 3.1. 第一步：向服务器发送请求参数
	            try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
	                wr.write(postData);
	            }
				// 3.3. 第三步：接收结果
				streamFromServer = new BufferedInputStream(conn.getInputStream());
				// 4. 处理结果      
				String result = "";
				try {
					StringBuilder builder = new StringBuilder();
					// The reply is decoded as ISO-8859-1 and its lines are joined again with "\n",
					// so the parsers below see the body with one newline after each line.
					BufferedReader mreader = new BufferedReader(new InputStreamReader(streamFromServer, "iso-8859-1"), 8);
					String line = mreader.readLine() + "\n";
					builder.append(line);
					while ((line = mreader.readLine()) != null) {
						builder.append(line + "\n");
					}
					streamFromServer.close();
					result = builder.toString();
		    	} catch (Exception e) {
		    		conn.disconnect();
		    		logging_on = false;
		    		whistthread.MainHandler.sendEmptyMessage(0);
		    		return;
		        }      
		        // An empty reply counts as a failed logon and is reported with code 0.
		        if (result.length() == 0) {
		        	logging_on = false;
		        	whistthread.MainHandler.sendEmptyMessage(0);
		        	return;
		        }
		        // Expected reply: result,online,welcome,lobbyid followed by 'n' or a JSON array.
		        // For example "0,12,Hello,345[...]" gives login_result 0, num_online 12, welcome
		        // "Hello", lobby_message_id 345 and a game list to parse.
		        int index = 0;
		        String check_val = "";
		        login_result = 0;
		        while ((result.charAt(index) != ',') && (index < result.length())) {
		        	check_val = check_val.concat(Character.toString(result.charAt(index)));
		        	index++;
		        }
		        login_result = Integer.parseInt(check_val);
		        // Results 1 and 2 are passed to the handler as codes 1 and 2, and nothing more is
		        // parsed.
		        if (login_result == 1) {
		        	logging_on = false;
		        	whistthread.MainHandler.sendEmptyMessage(1);
		        	return;
		        }
		        if (login_result == 2) {
		        	logging_on = false;
		        	whistthread.MainHandler.sendEmptyMessage(2);
		        	return;
		        }
		        // Each field is removed along with its trailing comma, so every scan starts again
		        // at index 0.
		        result = result.substring(index + 1, result.length());
		        check_val = "";
		        index = 0;
		        while ((result.charAt(index) != ',') && (index < result.length())) {
		        	check_val = check_val.concat(Character.toString(result.charAt(index)));
		        	index++;
		        }
		        num_online = Integer.parseInt(check_val);
		        result = result.substring(index + 1, result.length());
		        index = 0;
		        welcome_message = "";
		        while ((result.charAt(index) != ',') && (index < result.length())) {
		        	welcome_message = welcome_message.concat(Character.toString(result.charAt(index)));
		        	index++;
		        }
		        // The welcome text is queued as a lobby line with a fixed colour value.
		        message_colour[num_messages_to_add] = -256;
		        messages_to_add[num_messages_to_add++] = welcome_message;
		        result = result.substring(index + 1, result.length());
		        check_val = "";
		        index = 0;
		        // The lobby id ends at 'n' or '['. That character is kept, because it tells
		        // whether a game list follows.
		        while ((result.charAt(index) != 'n') && (result.charAt(index) != '[') && (index < result.length())) {
		        	check_val = check_val.concat(Character.toString(result.charAt(index)));
		        	index++;
		        }
		        lobby_message_id = Integer.parseInt(check_val);
		        result = result.substring(index, result.length());
		        // 'n' means no open games: the client counts as logged on with an empty list and
		        // no current game.
		        if (result.charAt(0) == 'n') {
		        	logging_on = false;
		        	whistthread.MainHandler.sendEmptyMessage(3);
		        	logged_on = true;
		        	logging_on = false;
		        	in_game = false;
	    			game_num = 0;
	    			game_id = 0;
		        	num_games = 0;
		        	return;
		        }
		        // Each JSON object becomes one row of the games_ arrays, and num_games counts only
		        // the rows read without error. An exception reports code 0 and leaves logged_on
		        // false.
		        try {JSONArray arr = null;
		        	arr = new JSONArray(result);
		        	num_games = 0;
		        	for (int g1 = 0; g1 < arr.length(); g1++) {
		        		JSONObject obj = arr.getJSONObject(g1);
		        		games_num[num_games] = obj.getInt("NUM");
		        		games_realplayers[num_games] = obj.getInt("REALPLAYERS");
		        		games_numplayers[num_games] = obj.getInt("NUMPLAYERS");
		        		games_private[num_games] = obj.getInt("PRIVATE");
		        		games_gametype[num_games] = obj.getInt("GAMETYPE");
		        		games_hand[num_games] = obj.getInt("HAND");
		        		games_numhands[num_games] = obj.getInt("NUMHANDS");
		        		games_gamename[num_games] = obj.getString("GAMENAME");
		        		games_password[num_games] = obj.getString("PASSWORD");
		        		games_gameid[num_games] = obj.getInt("GAMEID");
		        		// The seat keys are built as "NAME" or "ID" plus tohex(i + 1), for seats 1
		        		// to 6.
		        		for (i = 0; i < 6; i++) {
		        			ustring = "NAME";
		        			ustring = ustring.concat(mHighScores.tohex(i + 1));
		        			games_names[num_games][i] = obj.getString(ustring);
		        		}
		        		for (i = 0; i < 6; i++) {
		        			ustring = "ID";
		        			ustring = ustring.concat(mHighScores.tohex(i + 1));
		        			games_ids[num_games][i] = obj.getInt(ustring);
		        		}
		        		num_games++;
		        	}
		        } catch(Exception e) {
		        	logging_on = false;
		        	whistthread.MainHandler.sendEmptyMessage(0);
		        	return;
		        }
	        	// Success: code 3 to the handler, logged on, and any earlier game number and id
	        	// cleared.
	        	logging_on = false;
	        	whistthread.MainHandler.sendEmptyMessage(3);
	        	logged_on = true;
	        	logging_on = false;
	        	in_game = false;
				game_num = 0;
				game_id = 0;
			} catch (Exception e) {
	    		logging_on = false;
				whistthread.MainHandler.sendEmptyMessage(0);
			} 
		}
	}
	
	/**
	 * Posts the sort and limit settings to /getratings.php and fills the ratings arrays. It
	 * reports code 20 when the table, possibly empty, is ready, and code 12 on any failure.
	 */
	public void GetRatings () {
		int i;
		int sort_type;
		String ustring, ustring2;
		byte[] postData;
		URL url;
		HttpURLConnection conn;
		BufferedInputStream streamFromServer;
		int userID = whistthread.userID;
		// While logged_on stays false, run does no lobby or game polling; this method does not set
		// it back.
		logged_on = false;
		for (i = 0; i < 16; i++)
			mHighScores.taken[i] = false;
		ustring2 = "";
		for (i = 0; i < 16; i++) {
			do {
				mHighScores.key[i] = (int) (mPlayers.random.nextFloat() * 16);
			} while (mHighScores.taken[mHighScores.key[i]]);
			ustring2 = ustring2.concat(mHighScores.tohex(mHighScores.key[i]));
			mHighScores.taken[mHighScores.key[i]] = true;
		}
		for (i = 0; i < 8; i++) mHighScores.taken[i] = false;
		for (i = 0; i < 8; i++) {
			do {
				mHighScores.upper_key[i] = (int) (mPlayers.random.nextFloat() * 8);
			} while (mHighScores.taken[mHighScores.upper_key[i]]);
			ustring2 = ustring2.concat(mHighScores.tohex(mHighScores.upper_key[i]));
			mHighScores.taken[mHighScores.upper_key[i]] = true;
		}
		// For example, SORT_BY_HANDS (2) with filter_online set is sent as 12.
		sort_type = sort_by;
		if (filter_online) sort_type += 10;
		// Unlike the other user strings, this one has no leading constant: user id, ratings_max,
		// sort code and ratings_limit follow the key directly.
		ustring2 = ustring2.concat(mHighScores.encrypt(userID));
		ustring2 = ustring2.concat(mHighScores.encrypt(ratings_max));
		ustring2 = ustring2.concat(mHighScores.encrypt(sort_type));
		ustring2 = ustring2.concat(mHighScores.encrypt(ratings_limit));
		ustring = "p=" + "PASSWORD_PLACEHOLDER" + "&u=" + ustring2;
		try {
			url = new URL("http://"+Server()+"/getratings.php");
		} catch (MalformedURLException e) {
			return;
		}
		postData = ustring.getBytes(StandardCharsets.UTF_8);
		int postDataLength = postData.length;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setInstanceFollowRedirects(false);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(timeoutConnection);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
			conn.setUseCaches(false);
			try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
				wr.write(postData);
			}
			streamFromServer = new BufferedInputStream(conn.getInputStream());
			String result = "";
			try {
				StringBuilder builder = new StringBuilder();
				BufferedReader mreader = new BufferedReader(new InputStreamReader(streamFromServer, "iso-8859-1"), 8);
				String line = mreader.readLine() + "\n";
				builder.append(line);
				while ((line = mreader.readLine()) != null) {
					builder.append(line + "\n");
				}
				streamFromServer.close();
				result = builder.toString();
			} catch (Exception e) {
				conn.disconnect();
				logging_on = false;
				whistthread.MainHandler.sendEmptyMessage(12);
				return;
			}
			// Reply: rating,hands,average,position followed by 'n' or a JSON array. For example
			// "1500,320,4.25,17[...]" gives ratings_r 1500, ratings_h 320, ratings_a 4.25 and
			// ratings_position 17.
			String check_val = "";
			int index = 0;
			while ((result.charAt(index) != ',') && (result.charAt(index) != '[') && (index < result.length())) {
				check_val = check_val.concat(Character.toString(result.charAt(index)));
				index++;
			}
			ratings_r = Integer.parseInt(check_val);
			result = result.substring(index + 1, result.length());
			check_val = "";
			index = 0;
			while ((result.charAt(index) != ',') && (result.charAt(index) != '[') && (index < result.length())) {
				check_val = check_val.concat(Character.toString(result.charAt(index)));
				index++;
			}
			ratings_h = Integer.parseInt(check_val);
			result = result.substring(index + 1, result.length());
			check_val = "";
			index = 0;
			while ((result.charAt(index) != ',') && (result.charAt(index) != '[') && (index < result.length())) {
				check_val = check_val.concat(Character.toString(result.charAt(index)));
				index++;
			}
			ratings_a = Float.parseFloat(check_val);
			result = result.substring(index + 1, result.length());
			check_val = "";
			index = 0;
			while ((result.charAt(index) != 'n') && (result.charAt(index) != '[') && (index < result.length())) {
				check_val = check_val.concat(Character.toString(result.charAt(index)));
				index++;
			}
			ratings_position = Integer.parseInt(check_val);
			result = result.substring(index, result.length());
			// 'n' means there are no rows; the handler still gets 20, so an empty table is shown.
			if (result.charAt(0) == 'n') {
				num_ratings = 0;
				whistthread.MainHandler.sendEmptyMessage(20);
				return;
			}
			try {
				JSONArray arr = new JSONArray(result);
				num_ratings = 0;
				for (int g = 0; g < arr.length(); g++) {
					JSONObject obj = arr.getJSONObject(g);
					// Names arrive encoded and are turned back into text with HighScores.Decode.
					ratings_name[num_ratings] = HighScores.Decode(obj.getString("NAME"));
					ratings_id[num_ratings] = obj.getInt("ID");
					ratings_rating[num_ratings] = obj.getInt("RATING");
					ratings_hands[num_ratings] = obj.getInt("HANDS");
					ratings_average[num_ratings] = (float) obj.getDouble("AVERAGE");
					ratings_country[num_ratings] = obj.getInt("COUNTRY");
					num_ratings++;
				}
				whistthread.MainHandler.sendEmptyMessage(20);
			} catch (Exception e) {
				whistthread.MainHandler.sendEmptyMessage(12);
			}
		} catch (Exception e) {
			whistthread.MainHandler.sendEmptyMessage(12);
		}
	}
	
	/**
	 * Sends the typed text to the lobby as "name: text", in a one-message batch. If all retries
	 * fail the handler gets code 12.
	 */
	public void SendLobbyChatMessage () {
		int retry;
		
		message = message.trim();	
		if (message.length() == 0) return;
		// Lobby batches are a count byte and then, per message, a group byte and a length byte;
		// here there is 1 message of group 1. For chat, the text's own length prefix from
		// ConcatMessage serves as the length byte.
		messagestring = "0101";
		messagetext = whistthread.playername;
		messagetext = messagetext.concat(": ");
		messagetext = messagetext.concat(message);
		ConcatMessage();
		// For example, "Ann: hi" becomes "0101" + "07" + "416e6e3a206869". If all seven posts
		// fail, retry ends at -1 and the handler gets code 12.
		retry = MAX_RETRIES;
		while (!SendMessage()) {
			try {Thread.sleep(RETRY_TIME);} catch (Exception e) {e.getLocalizedMessage();}
			if (retry-- <= 0) break;
		}
		if (retry < 0) whistthread.MainHandler.sendEmptyMessage(12);
	}
	
	/**
	 * Game chat uses the game channel, so it carries the game header instead of a user string;
	 * nothing is sent outside a game.
	 */
	public void SendGameChatMessage () {
		int retry;
		
		message = message.trim();	
		if (message.length() == 0 || game_num == 0) return;
		// Game header: game number (2 hex digits), user id (6), last game message id (2). For
		// example game 5, user 300 and id 9 give "0500012c09".
		messagestring = String.format("%02x", game_num);
		messagestring = messagestring.concat(String.format("%06x", whistthread.userID));
		messagestring = messagestring.concat(String.format("%02x", game_message_id));
		// Count 1 and group 1; InterpretReceivedGame reads the text back with stringat at offset
		// 2.
		messagestring = messagestring.concat("0101");
		messagetext = whistthread.playername;
		messagetext = messagetext.concat(": ");
		messagetext = messagetext.concat(message);
		ConcatMessage();
		retry = MAX_RETRIES;
		while (!SendGameMessage()) {
			try {Thread.sleep(RETRY_TIME);} catch (Exception e) {e.getLocalizedMessage();}
			if (retry-- <= 0) break;
		}
		if (retry < 0) whistthread.MainHandler.sendEmptyMessage(12);
	}
	
	/**
	 * Run by the game's creator. It seats the humans, fills the empty seats with computer names,
	 * deals, lets the computer seats bid until it is a human's turn, and posts all of it as one
	 * batch of 07, 08 and 09 messages.
	 */
	public void SendStartGameMessage () {
		int i;
		int total_length;
		int retry = MAX_RETRIES;
		int p;
		if (game_num == 0) return;
		num_send_game_messages = 0;
		messagestring = String.format("%02x", game_num);
		messagestring = messagestring.concat(String.format("%06x", whistthread.userID));
		messagestring = messagestring.concat(String.format("%02x", game_message_id));
		// A seat id of 0 marks a computer seat, so the id array is cleared before the humans are
		// placed.
		for (i = 0; i < 6; i++) mPlayers.game_player_id[i] = 0;
		mPlayers.game_player_id[0] = player_ids[0];
		mPlayers.game_player_name[0] = ToString(player_names[0]);
		total_length = mPlayers.game_player_name[0].length();
		// human players take random seats, the creator keeps seat 0
		for (i = 1; i < real_players; i++) {
			// Draws from 1 to num_players - 1 until it finds an empty seat, so seat 0 stays with
			// the creator.
			do {
				p = 1 + (int) (mPlayers.random.nextFloat() * (num_players - 1));
			} while (mPlayers.game_player_id[p] != 0);
			mPlayers.game_player_id[p] = player_ids[i];
			mPlayers.game_player_name[p] = ToString(player_names[i]);
			total_length += mPlayers.game_player_name[p].length(); 
		}
		// Computer seats take distinct names from mPlayers.names, indexes 0 to 9, marked used in
		// mPlayers.taken.
		for (i = 0; i < 10; i++) mPlayers.taken[i] = false;
		for (i = 1; i < num_players; i++) {
			if (mPlayers.game_player_id[i] == 0) {
				do {
					p = (int) (mPlayers.random.nextFloat() * 10);
				} while (mPlayers.taken[p]);
				mPlayers.game_player_name[i] = ToString(mPlayers.names[p]);
				mPlayers.game_player_id[i] = 0;
				total_length += mPlayers.game_player_name[i].length();
				mPlayers.taken[p] = true;
			}
		}
		// Players and Cards are set up for this game before HandSizes and the deal, which depend
		// on them.
		mPlayers.deck_type = 1;
		mPlayers.game_type = game_type;
		mCards.deck_size = Players.DECK_SIZE;
		mPlayers.num_players = num_players;
		mPlayers.HandSizes();
		send_game_messages[num_send_game_messages] = "07";
		// Length = 3 bytes per seat for the id, plus total_length / 2 bytes of encoded names (each
		// holding its length byte), plus one byte each for the hand count and seat count. For
		// names "Ann", "Bob" and "Cy": 9 + 22 / 2 + 2 = 22 bytes, sent as "16".
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", num_players * 3 + total_length / 2 + 1 + 1));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", mPlayers.num_hands));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", num_players));
		for (i = 0; i < num_players; i++) {
			send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(mPlayers.game_player_name[i]);
			send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%06x", mPlayers.game_player_id[i]));
		}
		num_send_game_messages++;
		// Random dealer; the first bidder is the seat after it, wrapped to 0 past the last seat.
		mPlayers.dealer = (int) (mPlayers.random.nextFloat() * num_players);
		mPlayers.trumps = 0;
		mPlayers.hand_size = mPlayers.hand_sizes[0];
		mPlayers.DealCards(mCards);
		SendDealMessage(num_send_game_messages);
		num_send_game_messages++;
		
		for (i = 0; i < num_players; i++) {
			mPlayers.bid[i] = -1;
			mPlayers.tricks[i] = -1;
  		}
		mPlayers.bidding = true;
		mPlayers.turn = mPlayers.dealer + 1;
		if (mPlayers.turn >= num_players) mPlayers.turn -= num_players;
		mPlayers.first_turn = mPlayers.turn;
		copy_first_turn = mPlayers.turn;
		// Computer seats (id 0) bid at once through mAI.Turn and each bid is added to the batch.
		// The loop stops at the first human seat, which then has the turn.
		while (mPlayers.game_player_id[mPlayers.turn] == 0) {
			mAI.Turn(mPlayers);
			SendBidMessage(mPlayers.turn, mPlayers.bid[mPlayers.turn]);
			num_send_game_messages++;
			mPlayers.turn++;
			if (mPlayers.turn == num_players) mPlayers.turn = 0;
		}
		// The count byte goes after the header, and then the messages in the order they were
		// built. num_send_game_messages stays at the batch size afterwards.
		messagestring = messagestring.concat(String.format("%02x", num_send_game_messages));
		for (i = 0; i < num_send_game_messages; i++)
			messagestring = messagestring.concat(send_game_messages[i]);
		while (!SendGameMessage()) {
			try {Thread.sleep(RETRY_TIME);} catch (Exception e) {e.getLocalizedMessage();}
			if (retry-- <= 0) break;
		}
		if (retry < 0) whistthread.MainHandler.sendEmptyMessage(12);
	}
	
	/**
	 * Writes a group 08 deal message into the slot at num_send_game_messages; the caller advances
	 * the count. The m argument is not read.
	 */
	void SendDealMessage (int m) {
		int i;
		int j;
		
		send_game_messages[num_send_game_messages]  = "08";
		// Payload: five one-byte fields (dealer, hand number, hand count, trumps, trump card) and
		// one byte per card. For 4 players with 13 cards: 5 + 52 = 57, sent as "39".
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", 1 + 4 + num_players * mPlayers.hand_size));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", mPlayers.dealer));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", mPlayers.hand_num));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", mPlayers.num_hands));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", mPlayers.trumps));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", mPlayers.trump_card));
		// Cards go seat by seat in seat order; group 8 handling reads them back from offset 14 in
		// the same order.
		for (i = 0; i < num_players; i++) {
			for (j = 0; j < mPlayers.hand_size; j++)
				send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", mPlayers.hand[i][j]));
		}			
	}
	
	/**
	 * Posts the batch prepared in send_game_messages and repeats the post until one reply echoes
	 * back every message in it, or until the retries run out, in which case the handler gets code
	 * 12.
	 */
	void SendBidsMessage () {
		int i;
		int a;
		int b;
		int num_messages;
		int retry = MAX_RETRIES;
		
		if (game_num == 0) return;
		messagestring = String.format("%02x", game_num);
		messagestring = messagestring.concat(String.format("%06x", whistthread.userID));
		messagestring = messagestring.concat(String.format("%02x", game_message_id));
		// The count byte and the messages follow the header. The whole string is kept in
		// oldmessagestring, so GamePoll can post it again after an oversized reply.
		messagestring = messagestring.concat(String.format("%02x", num_send_game_messages));
		
		for (i = 0; i < num_send_game_messages; i++) messagestring = messagestring.concat(send_game_messages[i]);
		// The copies in check_messages are the messages this loop looks for among each reply's
		// received_message entries.
		oldmessagestring = messagestring;
		num_messages = num_send_game_messages;
		if (num_messages > 0) {
			for (i = 0; i < num_messages; i++) check_messages[i] = send_game_messages[i];
		} else
			num_messages = 0;
		// Set before the first post, so other threads see the batch as handed on while it is still
		// being retried.
		cards_sent = true;
		// resend until every message sent is echoed back by the server
		while (true) {
			// A message counts as confirmed when some received_message equals it exactly. With an
			// empty batch, the first successful post ends the loop.
			if (SendGameMessage()) {
				for (a = 0; a < num_messages; a++) {
					for (b = 0; b < num_received; b++) {
						if (received_message[b].equals(check_messages[a])) break;
					}
					// b reaching num_received means message a was not echoed, so this reply is not
					// enough and the loop sleeps and posts again.
					if (b == num_received) break;
				}
				if (a == num_messages) break;
			}
			try {Thread.sleep(RETRY_TIME);} catch (Exception e) {e.getLocalizedMessage();}
			if (retry-- <= 0) break;
		}
		if (retry < 0) whistthread.MainHandler.sendEmptyMessage(12);
	}
	
	/**
	 * Posts only the newest sync message, as a one-message game batch; it does nothing without a
	 * sync or outside a game.
	 */
	void SendSync() {
		int retry;
		
		if (num_sync_messages < 1) return;
		if (game_num == 0) return;
		messagestring = String.format("%02x", game_num);
		messagestring = messagestring.concat(String.format("%06x", whistthread.userID));
		messagestring = messagestring.concat(String.format("%02x", game_message_id));
		messagestring = messagestring.concat("01");
		// The sync already starts with its group byte 0c and its length, so it goes straight after
		// the count byte 01.
		messagestring = messagestring.concat(sync_messages[num_sync_messages - 1]);
		retry = MAX_RETRIES;
		while (!SendGameMessage()) {
			try {Thread.sleep(RETRY_TIME);} catch (Exception e) {e.getLocalizedMessage();}
			if (retry-- <= 0) break;
		}
		if (retry < 0) whistthread.MainHandler.sendEmptyMessage(12);
	}

	/**
	 * Group 09 with length 2: seat and bid, one byte each. The caller advances
	 * num_send_game_messages.
	 */
	void SendBidMessage (int player_no, int bid) {
		send_game_messages[num_send_game_messages]  = "09";
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", 2));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", player_no));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", bid));
	}

	/**
	 * Group 09's counterpart for a card played: trick number, seat and card. A trick number of 0
	 * is sent as 1, because group 10 handling reads it as 1-based and rejects values below 1.
	 */
	void SendPlayMessage (int lead, int player_no, int card_played) {
		if (lead == 0) lead = 1;
		send_game_messages[num_send_game_messages]  = "0a";
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", 3));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", lead));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", player_no));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", card_played));
	}

	/**
	 * Group 0d: hand byte, adjustment count, then three 3-byte values per adjustment (id,
	 * adjustment and average adjustment). Unlike the other builders, it advances the count itself.
	 */
	void SendRatings () {
		int i;
		
		send_game_messages[num_send_game_messages]  = "0d";
		// Length is 2 + 9 per adjustment; two adjustments give 20, sent as "14".
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", 2 + mPlayers.num_adjusts * 9));
		// The hand byte is mPlayers.hand_num plus 2, so hand 0 is sent as 2.
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", 1 + mPlayers.hand_num + 1));
		send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%02x", mPlayers.num_adjusts));
		for (i = 0; i < mPlayers.num_adjusts; i++) {
			send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%06x", mPlayers.adjust_ids[i]));
			send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%06x", mPlayers.adjusts[i]));
			send_game_messages[num_send_game_messages] = send_game_messages[num_send_game_messages].concat(String.format("%06x", mPlayers.average_adjusts[i]));
		}
		num_send_game_messages++;
	}
	
	/**
	 * Posts a group 02 lobby message describing the new game: name, creator, password, then seats,
	 * type, privacy and hand count. Code 12 follows a failure after all retries.
	 */
	public void SendCreateGameMessage () {
	    String ustring;
		int total_length;
		int retry;
		
		// A blank name becomes "Game", and so does any longer name starting with "Game", such as
		// "Game 7". InterpretReceived later appends the real game number to names that start with
		// "Game".
		create_game_name = create_game_name.trim();
		if (create_game_name.length() == 0)
			create_game_name = "Game";
		if (create_game_name.length() > 4)
			if (create_game_name.substring(0, 4).equals("Game"))
				create_game_name = "Game";
		ustring = whistthread.pref_password;
		ustring = ustring.trim();
		create_public_private = whistthread.privacy;
		// Length = the three string lengths, one length byte for each string, and the four
		// trailing one-byte fields. Name "Fun", player "Ann" and an empty password give 3 + 3 + 0
		// + 3 + 4 = 13, sent as "0d".
		total_length = create_game_name.length() + whistthread.playername.length() + ustring.length() + 3 + 4;
		messagestring = "0102";
		messagetext = create_game_name;
		ConcatByte(total_length);
		ConcatMessage();
		messagetext = whistthread.playername;
		ConcatMessage();
		messagetext = ustring;
		ConcatMessage();
		ConcatByte(create_num_players);
		ConcatByte(create_game_type);
		ConcatByte(create_public_private);
		// For example, type 2 with 4 players reads numhands[1][1].
		ConcatByte(numhands[create_game_type - 1][create_num_players - 3]);
		retry = MAX_RETRIES;
		while (!SendMessage()) {
			try {Thread.sleep(RETRY_TIME);} catch (Exception e) {e.getLocalizedMessage();}
			if (retry-- <= 0) break;
		}
		if (retry < 0) whistthread.MainHandler.sendEmptyMessage(12);
	}

	/**
	 * Posts a group 03 lobby message asking to join game send_join_num, with id send_join_id. The
	 * reply is interpreted during SendMessage, so join_result already reflects it when the checks
	 * below run.
	 */
	public void SendJoinGameMessage () {
		int retry;
		
		messagestring = "0103";
		messagetext = whistthread.playername;
		// Length = 1 length byte + name + 1 byte for the game number + 3 for the game id; "Ann"
		// gives 8.
		ConcatByte(5 + whistthread.playername.length());
		ConcatMessage();
		ConcatByte(send_join_num);
		ConcatInt(send_join_id);
		retry = MAX_RETRIES;
		while (!SendMessage()) {
			try {Thread.sleep(RETRY_TIME);} catch (Exception e) {e.getLocalizedMessage();}
			if (retry-- <= 0) break;
		}
		if (retry < 0) whistthread.MainHandler.sendEmptyMessage(12);
		// Join results 2 and 3 are passed to the handler as codes 6 and 7.
		if (join_result == 2) whistthread.MainHandler.sendEmptyMessage(6);
		if (join_result == 3) whistthread.MainHandler.sendEmptyMessage(7);
	}
	
	/**
	 * Handles a player asking to join mid-game. If the id already holds a seat, it is only removed
	 * from the pending joins and true is returned; true is also returned outside a game. Otherwise
	 * the player is given a computer seat, a group 0c sync of the whole game is built into
	 * sync_messages, and false is returned.
	 */
	public boolean SendSyncMessage (int id, String name) {
		int i;
		int j;
		int k;
		int score;
		int selected_player = -1;
		int unfilled = 0;
		String new_name;
		
		// Outside a game there is nothing to sync, and true tells the caller nothing was built.
		if (game_num == 0) return true;
		for (i = 0; i < num_players; i++) {
			if (mPlayers.game_player_id[i] == id) {
				for (int mindex = 0; mindex < num_ingame_joins; mindex++) {
					if (ingame_join_id[mindex] == id) {
						num_ingame_joins--;
						for (int index = mindex; index < num_ingame_joins; index++) {
							ingame_join_id[index] = ingame_join_id[index + 1];
							ingame_join_name[index] = ingame_join_name[index + 1];
							ingame_join_next_player[index] = ingame_join_next_player[index + 1];
							ingame_join_send_sync[index] = ingame_join_send_sync[index + 1];
						}
						mindex--;
					}
				}
				return true;
			}
		}
		// The notice goes on the queue that run moves into game chat.
		send_sync_messages_to_add[num_send_sync_messages_to_add] = name.concat(" has joined the game.");
		num_send_sync_messages_to_add++;
  		float textsize = mPlayers.TextSize();
		text_paint.setTextSize(textsize);
		text_paint.setTypeface(mPlayers.text_font);
		// shorten the name until it fits a quarter of the screen width
  		for (i = name.length(); ; i--) {
  			// Starting at the full name, one character is dropped per step until it fits within
  			// screen_width / 4 - textsize pixels; for example a width of 800 and text size 20
  			// leave 180 pixels.
  			text_paint.getTextBounds(name, 0, i, bounds);
  			if (bounds.right <= ((mCards.screen_width / 4.0f) - textsize))
  				break;
  		}
  		new_name = name.substring(0, i);
		// k counts computer seats a human once held, j all computer seats; a seat last held by
		// this same id is taken back directly.
		j = 0;
		k = 0;
		for (i = 0; i < mPlayers.num_players; i++) {
			if (last_human_player[i] != 0 && mPlayers.game_player_id[i] == 0) k++;
			if (mPlayers.game_player_id[i] == 0) j++;
			if (last_human_player[i] == id && mPlayers.game_player_id[i] == 0)
				selected_player = i;
		}
		// If there are more computer seats than formerly human ones, a seat no human has held is
		// drawn at random; otherwise any computer seat is.
		if (selected_player == -1) {
			if (j > k) {
					do {selected_player = (int) (mPlayers.random.nextFloat() * mPlayers.num_players);}
					while (mPlayers.game_player_id[selected_player] != 0 || last_human_player[selected_player] != 0);
			} else {
					do {selected_player = (int) (mPlayers.random.nextFloat() * mPlayers.num_players);}
					while (mPlayers.game_player_id[selected_player] != 0);
			}
		}
		mPlayers.game_player_id[selected_player] = id;
		mPlayers.player_name[selected_player] = new_name;
		// Group 0c. The payload is the seat list, six header bytes, per-seat state, the cards in
		// every hand, the score history and the current trick.
		sync_messages[num_sync_messages] = "0c";
		unfilled = 0;
		// unfilled adds each seat's id and name bytes and its card count; j adds the fixed fields,
		// six per seat, two bytes per stored score, and one per card in the trick.
		for (i = 0; i < mPlayers.num_players; i++) {
			unfilled = unfilled + 4 + mPlayers.player_name[i].length();
			unfilled += mPlayers.num_hand[i];
		}
		j = (mPlayers.num_players * 6) + 7 + (mPlayers.hand_num * mPlayers.num_players * 2) + 1 + mPlayers.num_trick;
		// lengths above one byte are sent as ff followed by a three byte length
		if (j + unfilled > 254) {
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat("ff");
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%06x", j + unfilled));
		} else
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", j + unfilled));
		for (i = 0; i < mPlayers.num_players; i++) {
			// The sync is written in server seat order, so server seat i is read from local seat i
			// - player_num. With player_num 2 and 4 seats, server seat 0 comes from local seat 2.
			j = i - player_num;
			if (j < 0) j += mPlayers.num_players;
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%06x", mPlayers.game_player_id[j]));
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(ToString(mPlayers.player_name[j]));
		}
		sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", mPlayers.hand_num));
		sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", mPlayers.trumps));
		sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", mPlayers.trump_card));
		// Turn, first turn and dealer are turned back into server numbering by adding player_num,
		// wrapped.
		j = mPlayers.turn + player_num;
		if (j >= mPlayers.num_players) j -= mPlayers.num_players;
		sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", j));
		j = mPlayers.first_turn + player_num;
		if (j >= mPlayers.num_players) j -= mPlayers.num_players;
		sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", j));
		j = mPlayers.dealer + player_num;
		if (j >= mPlayers.num_players) j -= mPlayers.num_players;
		sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", j));
		for (i = 0; i < mPlayers.num_players; i++) {
			j = i - player_num;
			if (j < 0) j += mPlayers.num_players;
			k = mPlayers.bid[j];
			// A bid or trick count of -1 (not yet made) is sent as 255, and InterpretSync maps 255
			// back to -1.
			if (k == -1) k = 255;
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", k));
			k = mPlayers.tricks[j];
			if (k == -1) k = 255;
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", k));
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", mPlayers.num_hand[j]));
			// Packs streak counts into the seat's last-human id. For id 1000 with 2 wins and 1
			// loss: 1000 + 2·2^18 + 1·2^21 = 2622440, which still fits six hex digits.
			k = last_human_player[j] + (mPlayers.consecutive_wins[j] << 18) + (mPlayers.consecutive_losses[j] << 21);
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%06x", k));
		}
		for (i = 0; i < mPlayers.num_players; i++) {
			j = i - player_num;
			if (j < 0) j += mPlayers.num_players;
			for (k = 0; k < mPlayers.num_hand[j]; k++)
				sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", mPlayers.hand[j][k]));
		}
		for (i = 0; i < mPlayers.hand_num; i++) {
			for (j = 0; j < mPlayers.num_players; j++) {
				k = j - player_num;
				if (k < 0) k += mPlayers.num_players;
				score = mPlayers.scores[k][i];
				// Scores are sent as four unsigned hex digits: a negative score gets 3000 added,
				// and the reader subtracts 3000 from anything above 2000. For example -15 is sent
				// as 2985 (0ba9) and read back as -15.
				if (score < 0) score += 3000;
				sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%04x", score));
			}
		}
		// The current trick: card count and then one byte per card, in play order.
		sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", mPlayers.num_trick));
		for (i = 0; i < mPlayers.num_trick; i++) {
			sync_messages[num_sync_messages] = sync_messages[num_sync_messages].concat(String.format("%02x", mPlayers.trick[i]));
		}
		num_sync_messages++;
		return false;
	}
	
	/**
	 * Applies a group 0c sync starting at hex offset start. While waiting to join, it rebuilds the
	 * whole game state and enters the game; otherwise it only takes on players whose ids appear in
	 * seats.
	 */
	public void InterpretSync (String message, int start) {
		int i;
		int j;
		int k;
		int l;
		int m;
		float angle;
		String name;
		// First pass: walk the id and name pairs only to find this user's server seat; each pair
		// takes 6 hex digits plus 2 per character plus 2 for the length.
		if (waiting_to_join_game) {
			for (i = 0; i < 26; i++) num_copy_tricks[i] = 0;
			mPlayers.game_type = game_type;
			mPlayers.num_players = num_players;
			mCards.deck_size = Players.DECK_SIZE;
			mPlayers.HandSizes();
			whistthread.resume_game = true;
			k = start;
			player_num = -1;
			for (i = 0; i < mPlayers.num_players; i++) {
				j = intat(message, k);
				k += 6;
				name = stringat(message, k);
				k += name.length() * 2 + 2;
				if (j == whistthread.userID) {
					player_num = i;
					break;
				}
			}
			// If this user is not in the sync, nothing changes and the client keeps waiting.
			if (player_num == -1) return;
			mPlayers.multiplayer = true;
			k = start;
			// Second pass: store every seat under its local index, so this user lands in seat 0,
			// and cut other names to the screen-width limit.
			for (i = 0; i < mPlayers.num_players; i++) {
				l = intat(message, k);
				k += 6;
				name = stringat(message, k);
				k += name.length() * 2 + 2;
				j = i - player_num;
				if (j < 0) j += mPlayers.num_players;
				mPlayers.game_player_id[j] = l;
				mPlayers.player_name[j] = name;
		  		font = mPlayers.text_font;
		  		float textsize = mPlayers.TextSize();
				text_paint.setTextSize(textsize);
				text_paint.setTypeface(mPlayers.text_font);
		  		for (m = mPlayers.player_name[j].length(); ; m--) {
		  			text_paint.getTextBounds(mPlayers.player_name[j], 0, m, bounds);
		  			if (bounds.right <= ((mCards.screen_width / 4.0f) - textsize))
		  				break;
		  		}
		  		if (j != 0)
		  			mPlayers.player_name[j] = mPlayers.player_name[j].substring(0, m);
		  		else mPlayers.player_name[0] = whistthread.playername;
			}
			// Seat 0 always shows this client's own name, not the name in the sync.
			mPlayers.player_name[0] = whistthread.playername;
			// Six header bytes follow the seat list, at offsets k to k + 10; turn, first turn and
			// dealer are moved into local numbering.
			mPlayers.hand_num = byteat(message, k);
			mPlayers.trumps = byteat(message, k + 2);
			mPlayers.trump_card = byteat(message, k + 4);
			mPlayers.turn = byteat(message, k + 6);
			mPlayers.turn -= player_num;
			if (mPlayers.turn < 0) mPlayers.turn += mPlayers.num_players;
			mPlayers.first_turn = byteat(message, k + 8);
			mPlayers.first_turn -= player_num;
			if (mPlayers.first_turn < 0) mPlayers.first_turn += mPlayers.num_players;
			copy_first_turn = mPlayers.first_turn;
			mPlayers.dealer = byteat(message, k + 10);
			k += 12;
			mPlayers.dealer -= player_num;
			if (mPlayers.dealer < 0) mPlayers.dealer += mPlayers.num_players;
			// Bidding is on again if any seat's bid arrives as 255, that is, not yet made.
			mPlayers.bidding = false;
  			mPlayers.bid_buttons = false;
  			mPlayers.start_turn = true;
			// Each seat takes 12 hex digits: bid, tricks, card count, and the packed 6-digit
			// last-human value.
			for (i = 0; i < mPlayers.num_players; i++) {
				j = i - player_num;
				if (j < 0) j += mPlayers.num_players;
				mPlayers.bid[j] = byteat(message, k);
				if (mPlayers.bid[j] == 255) {
					mPlayers.bid[j] = -1;
					mPlayers.bidding = true;
					mPlayers.start_turn = true;
				}
				mPlayers.tricks[j] = byteat(message, k + 2);
				if (mPlayers.tricks[j] == 255)
					mPlayers.tricks[j] = -1;			
				mPlayers.num_hand[j] = byteat(message, k + 4);
				last_human_player[j] = intat(message, k + 6);
				k += 12;
				// bits 18-20 hold the win streak, bits 21-23 the loss streak, the rest the player id
				mPlayers.consecutive_wins[j] = (last_human_player[j] & 0x1c0000) >> 18;
				mPlayers.consecutive_losses[j] = (last_human_player[j] & 0xe00000) >> 21;
				// Only the low 18 bits remain as the id once the streaks are taken out.
				last_human_player[j] = last_human_player[j] & 0x3ffff;
			}
			for (i = 0; i < mPlayers.num_players; i++) {
				j = i - player_num;
				if (j < 0) j += mPlayers.num_players;
				for (l = 0; l < mPlayers.num_hand[j]; l++) {
					mPlayers.hand[j][l] = byteat(message, k);
					k += 2;
				}
			}
			// Scores for hands 0 to hand_num - 1, in local seats; values above 2000 go back to
			// negatives.
			for (i = 0; i < mPlayers.hand_num; i++) {
				for (j = 0; j < mPlayers.num_players; j++) {
					l = j - player_num;
					if (l < 0) l += mPlayers.num_players;
					m = Integer.parseInt(message.substring(k, k + 4), 16);
					if (m > 2000) m -= 3000;
					mPlayers.scores[l][i] = m;
					k += 4;
				}
			}
			// The slot for the current hand starts as a copy of the previous hand's scores, or
			// zero for the first hand.
			if (i > 0) {
				for (j = 0; j < mPlayers.num_players; j++)
					mPlayers.scores[j][i] = mPlayers.scores[j][i - 1];
			} else {
				for (j = 0; j < mPlayers.num_players; j++)
					mPlayers.scores[j][i] = 0;
			}
			// The trick cards follow; their screen positions are built below.
			mPlayers.num_trick = byteat(message, k);
			k += 2;
			mPlayers.PlayerAreas();
			mPlayers.hand_over = false;
	        mPlayers.gather_trick = false;
			mPlayers.scroll_x = 0;
			mPlayers.scroll_time = 0;
			mPlayers.scrolling = false;
			mPlayers.scroll_back = false;
			mPlayers.trick_over = false;
			next_player = mPlayers.turn;
			i = mPlayers.first_turn;
			for (j = 0; j < 26; j++)
				num_copy_tricks[j] = 0;
			// Angle from the play area's centre to the leader's area centre, in degrees, measured
			// from straight down and turned through 90 degrees. A leader straight below the centre
			// gives atan2(-d, 0) = -90, so the angle is 0.
			angle = ((float) Math.toDegrees((float) Math.atan2( 
	      			  -((mPlayers.player_area_y[i] + mPlayers.player_area_h[i] / 2.0f) - (mPlayers.playarea_y) - (mPlayers.playarea_h / 2.0f)),
	    			  ((mPlayers.player_area_x[i] + mPlayers.player_area_w[i] / 2.0f) - (mPlayers.playarea_x) - (mPlayers.playarea_w / 2.0f))
	    			  )) + 90.0f) % 360.0f;
			for (j = 0; j < mPlayers.num_trick; j++) {
				mPlayers.trick[j] = byteat(message, k);
				l = j + mPlayers.first_turn;
				if (l >= mPlayers.num_players) l -= mPlayers.num_players;
				// Each card is recorded as played by seat first_turn + j, wrapped, under trick
				// index hand_sizes[hand_num] - 1.
				copy_tricks[mPlayers.hand_sizes[mPlayers.hand_num] - 1][l] = mPlayers.trick[j];
				num_copy_tricks[mPlayers.hand_sizes[mPlayers.hand_num] - 1]++;
				k += 2;
				float pa_centre_x = mPlayers.playarea_x + (mPlayers.playarea_w / 2.0f);
			    float pa_centre_y = mPlayers.playarea_y + (mPlayers.playarea_h / 2.0f);
			    float radius = mCards.card_height/5;
		        // Card j goes on a ring round the centre, stepped back 360 / num_players degrees
		        // per card. Its radius is card_height / 5 across and twice that vertically.
		        float degrees = (angle - (j * 360.0f / mPlayers.num_players));
		        degrees = degrees % 360;
		        float step_xrnd = (float) Math.sin(Math.toRadians(degrees));
		        float step_yrnd = (float) Math.cos(Math.toRadians(degrees));
		        mPlayers.trick_nx[j] = pa_centre_x + radius * step_xrnd;
	            mPlayers.trick_ny[j] = pa_centre_y + (radius * step_yrnd) * 2;
	            // pick a random rotation that keeps the card inside the play area
	            for (;;) {
	            	// One draw in eight may take any rotation; the others stay within 90 degrees
	            	// of upright (0 to 90 or 270 to 360).
	            	if ((mPlayers.random.nextInt() & 7) == 1) {
	            		mPlayers.trick_nr[j] = mPlayers.random.nextFloat() * 360;
	            	} else {
	            		mPlayers.trick_nr[j] = mPlayers.random.nextFloat() * 90;
	            		if ((mPlayers.random.nextInt() & 1) == 0) mPlayers.trick_nr[j] = mPlayers.trick_nr[j] + 270;
	            	}
	            	float rsin = (float) (Math.sin(Math.toRadians(mPlayers.trick_nr[j])));
	            	float rcos = (float) (Math.cos(Math.toRadians(mPlayers.trick_nr[j])));
	            	float x1 = mCards.card_width / 2 * rcos;
	            	float y1 = mCards.card_width / 2 * rsin;
	            	float x2 = mCards.card_height / 2 * -rsin;
	            	float y2 = mCards.card_height / 2 * rcos;
	            	if (mPlayers.InArea (mPlayers.trick_nx[j] + x1 + x2, mPlayers.trick_ny[j] + y1 + y2, mPlayers.playarea_x, mPlayers.playarea_y, mPlayers.playarea_w, mPlayers.playarea_h)) {
	    	            if (mPlayers.InArea (mPlayers.trick_nx[j] - x1 + x2, mPlayers.trick_ny[j] - y1 + y2, mPlayers.playarea_x, mPlayers.playarea_y, mPlayers.playarea_w, mPlayers.playarea_h)) {
	    	            	if (mPlayers.InArea (mPlayers.trick_nx[j] - x1 - x2, mPlayers.trick_ny[j] - y1 - y2, mPlayers.playarea_x, mPlayers.playarea_y, mPlayers.playarea_w, mPlayers.playarea_h)) {
	    	            		if (mPlayers.InArea (mPlayers.trick_nx[j] + x1 - x2, mPlayers.trick_ny[j] + y1 - y2, mPlayers.playarea_x, mPlayers.playarea_y, mPlayers.playarea_w, mPlayers.playarea_h)) {
	    	            			// All four rotated corners must lie inside the play area, and
	    	            			// rotations between 25 and 155 or between 205 and 335 degrees
	    	            			// are drawn again, so the loop keeps cards close to upright or
	    	            			// upside down.
	    	            			if (mPlayers.trick_nr[j] > 25 && mPlayers.trick_nr[j] < 155) continue;
	    	            			if (mPlayers.trick_nr[j] > 205 && mPlayers.trick_nr[j] < 335) continue;
	    	            			mPlayers.trick_x[j] = mPlayers.trick_nx[j]; 
	    	            			mPlayers.trick_y[j] = mPlayers.trick_ny[j];
	    	            			mPlayers.trick_r[j] = mPlayers.trick_nr[j];
	    	            			mPlayers.trick_stepx[j] = 0;
	    	            			mPlayers.trick_stepy[j] = 0;
	    	            			mPlayers.trick_stepr[j] = 0;
	    	            			break;
	    	            		}
	    	            	}
	    	            }
	            	}
	            }
			}
	        mPlayers.trick_angle = angle;
			// Voids and the leave and catch-up flags start clear for every seat after joining.
			for (i = 0; i < mPlayers.num_players; i++) {
				for (j = 0; j < 4; j++) mPlayers.voids[i][j] = false;
				player_left[i] = false;
				sent_catch_up[i] = false;
			}
			// The client moves from waiting to playing, and code 17 tells the UI to resume
			// mid-game.
			waiting_to_join_game = false;
			in_game = true;
			cards_sent = true;
			whistthread.mid_game_start = true;
			whistthread.start = true;
			whistthread.MainHandler.sendEmptyMessage(17);
			return;
		} else {
			// Already playing: a seat whose incoming id is nonzero and differs from the local one
			// has been taken by a new player.
			k = start;
			for (i = 0; i < mPlayers.num_players; i++) {
				j = intat(message, k);
				k += 6;
				l = i - player_num;
				if (l < 0) l += mPlayers.num_players;
				name = stringat(message, k);
				k += name.length() * 2 + 2;
				if (j != mPlayers.game_player_id[l] && j != 0) {
						// An id whose leave arrived before its seat was known is removed from
						// unresolved_leaves, and the method then returns without reading the
						// remaining seats.
						for (int lindex = 0; lindex < num_unresolved_leaves; lindex++) {
							if (j == unresolved_leaves[lindex]) {
								num_unresolved_leaves--;
								for (int index = lindex; index < num_unresolved_leaves; index++)
									unresolved_leaves[index] = unresolved_leaves[index + 1];
								return;
							}
						}
						mPlayers.game_player_id[l] = j;
						mPlayers.player_name[l] = name;
						game_chat_colour[num_game_chat_to_add] = -65536;
						game_chat_to_add[num_game_chat_to_add++] = mPlayers.player_name[l].concat(" has joined the game.");
						for (int mindex = 0; mindex < num_ingame_joins; mindex++) {
							if (ingame_join_id[mindex] == j) {
								num_ingame_joins--;
								for (int index = mindex; index < num_ingame_joins; index++) {
									ingame_join_id[index] = ingame_join_id[index + 1];
									ingame_join_name[index] = ingame_join_name[index + 1];
									ingame_join_next_player[index] = ingame_join_next_player[index + 1];
									ingame_join_send_sync[index] = ingame_join_send_sync[index + 1];
								}
								mindex--;
							}
						}
				  		font = mPlayers.text_font;
				  		float textsize = mPlayers.TextSize();
						text_paint.setTextSize(textsize);
						text_paint.setTypeface(mPlayers.text_font);
				  		for (m = mPlayers.player_name[l].length(); ; m--) {
				  			text_paint.getTextBounds(mPlayers.player_name[l], 0, m, bounds);
				  			if (bounds.right <= ((mCards.screen_width / 4.0f) - textsize))
				  				break;
				  		}
				  		mPlayers.player_name[l] = mPlayers.player_name[l].substring(0, m);
				}
			}
		}
	}
	
	/**
	 * Puts a rating adjustment for leaving mid-hand into messagestring, as "01", a 6-digit score
	 * and a 6-digit adjustment, replacing the "00" the leave and logoff senders set first.
	 */
	public void LeaveAdjust () {
		messagestring = "01";
		int humans_left = 0;
		int num_humans = 0;
		// Seats 1 and up are counted: humans still present, and humans at the start of the hand.
		// The increment below adds this client.
		for (int i = 1; i < num_players; i++) {
			if (mPlayers.game_player_id[i] != 0) humans_left++;
			if (mPlayers.start_hand_ids[i] != 0) num_humans++; 
		}
		num_humans++;
		// The second term is always zero. With 3 humans at the start and both others still
		// present, the value is 0 - 2 × 0.5 = -1; if both had left, it is 2 - 1 = 1.
		float adjust_value = (humans_left == 0 ? num_humans - 1 : 0) + (0f * 0.5f) - ((num_humans - 1) * 0.5f);
		int score = (int) (Players.RATING_WEIGHT * adjust_value);
		if (humans_left == 0) {
			score = (int) (score + (mPlayers.tricks[0] / 6f) * Players.TRICKS_WEIGHT);
		}
		// The score is offset by 1000, and the adjustment is sent as 5000000 + value × 1000000;
		// for -1 that gives 4000000.
		score += 1000;
		messagestring = messagestring.concat(String.format("%06x", score));
		messagestring = messagestring.concat(String.format("%06x", 5000000 + (int)(adjust_value * 1000000)));
	}
	
	/**
	 * Posts this user's leave to /leavegame.php and loads the lobby list from the reply. It
	 * returns true when the client is back in the lobby and false otherwise; run keeps
	 * send_leave_message set until it gets true.
	 */
	public boolean SendLeaveGameMessage () {
		int i;
		String ustring, ustring2, ustring3;
		int userID = whistthread.userID;
		in_game = false;
		// in_game is already cleared here, so game polling stops even when there is no game to
		// leave.
		if (game_num == 0) return false;
		messagestring = "00";
		// The rating adjustment goes with the leave only when leaving mid-hand and the ratings
		// have not already been adjusted for this game.
		if (!mPlayers.hand_over && leave_mid_game && !ratings_adjusted) {
			LeaveAdjust();
		}
  		for (i = 0; i < 16; i++)
  			mHighScores.taken[i] = false;
  		ustring2 = "";
        ustring3 = "";
  		for (i = 0; i < 16; i++) {
	    	do {
	    		mHighScores.key[i] = (int) (mPlayers.random.nextFloat() * 16);
	    	} while (mHighScores.taken[mHighScores.key[i]]);
	    	ustring2 = ustring2.concat(mHighScores.tohex(mHighScores.key[i]));
	    	mHighScores.taken[mHighScores.key[i]] = true;
	    }
    	for (i = 0; i < 8; i++) mHighScores.taken[i] = false;
	    for (i = 0; i < 8; i++) {
	    	do {
	    		mHighScores.upper_key[i] = (int) (mPlayers.random.nextFloat() * 8);
	    	} while (mHighScores.taken[mHighScores.upper_key[i]]);
	    	ustring2 = ustring2.concat(mHighScores.tohex(mHighScores.upper_key[i]));
	    	mHighScores.taken[mHighScores.upper_key[i]] = true;
	    }
	    // After the key: a constant, the user id, the game number, and a random digit from 0 to 9.
	    ustring3 = ustring2.concat(mHighScores.encrypt(8367053));
	    ustring3 = ustring3.concat(mHighScores.encrypt(userID));
	    ustring3 = ustring3.concat(mHighScores.encrypt(game_num));
	    i = (int) (mPlayers.random.nextFloat() * 10);
	    ustring3 = ustring3.concat(mHighScores.encrypt(i));
	    String URL = Server();
        ustring = "p=" + "PASSWORD_PLACEHOLDER" + "&m=" + messagestring;
        ustring = ustring.concat("&u=");
	    ustring = ustring.concat(ustring3);
	    String addressNew = "/leavegame.php";
	    byte[] postData = ustring.getBytes(StandardCharsets.UTF_8);
		int postDataLength = postData.length;
		URL url;
        HttpURLConnection conn = null;
        BufferedInputStream streamFromServer;
        try {
        	url = new URL("http://"+URL+addressNew);
	    } catch (MalformedURLException e) {
		    return false;
	    }
        try {
	    	conn = (HttpURLConnection) url.openConnection();
	    	conn.setDoOutput(true);
	    	conn.setInstanceFollowRedirects(false);
	        conn.setRequestMethod("POST");
	        conn.setConnectTimeout(timeoutConnection);
	        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	        conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
	        conn.setUseCaches(false);
	        try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
	            wr.write(postData);
	        }
	        streamFromServer = new BufferedInputStream(conn.getInputStream());
	        String result = "";
	        try {
	        	StringBuilder builder = new StringBuilder();
	        	BufferedReader mreader = new BufferedReader(new InputStreamReader(streamFromServer, "iso-8859-1"), 8);
	        	String line = mreader.readLine() + "\n";
	        	builder.append(line);
	        	while ((line = mreader.readLine()) != null) {
	        		builder.append(line + "\n");
	        	}
	        	streamFromServer.close();
	        	result = builder.toString();
	        } catch (Exception e) {
	        	conn.disconnect();
	        	logging_on = false;
	        	return false;
	        }
	        // The reply is like the logon reply without the login result: online,welcome,lobbyid
	        // followed by 'n' or games. The welcome text is parsed past but not queued.
	        if (result.length() == 0) return false;
	        String check_val = "";
	        int index = 0;
	        while ((result.charAt(index) != ',') && (index < result.length())) {
	        	check_val = check_val.concat(Character.toString(result.charAt(index)));
	        	index++;
	        }
	        num_online = Integer.parseInt(check_val);
	        result = result.substring(index + 1, result.length());
	        welcome_message = "";
	        index = 0;
	        while ((result.charAt(index) != ',') && (index < result.length())) {
	        	welcome_message = welcome_message.concat(Character.toString(result.charAt(index)));
	        	index++;
	        }
	        result = result.substring(index + 1, result.length());
	        check_val = "";
	        index = 0;
	        while ((result.charAt(index) != 'n') && (result.charAt(index) != '[') && (index < result.length())) {
	        	check_val = check_val.concat(Character.toString(result.charAt(index)));
	        	index++;
	        }
	        lobby_message_id = Integer.parseInt(check_val);
	        result = result.substring(index, result.length());
	        // With no open games the lobby list is emptied and the client counts as logged on and
	        // out of any game.
	        if (result.charAt(0) == 'n') {
	        	whistthread.MainHandler.sendEmptyMessage(3);
	        	num_games = 0;
	    		logging_on = false;
	    		logged_on = true;
	    		in_game = false;
				game_num = 0;
				game_id = 0;
	    		return true;
	        }
	        // On success the game list replaces the old one, the game number and id are cleared,
	        // and the handler gets code 3.
	        try {JSONArray arr = null;
	        	arr = new JSONArray(result);
	        	num_games = 0;
	        	for (int g1 = 0; g1 < arr.length(); g1++) {
	        		JSONObject obj = arr.getJSONObject(g1);
	        		games_num[num_games] = obj.getInt("NUM");
	        		games_realplayers[num_games] = obj.getInt("REALPLAYERS");
	        		games_numplayers[num_games] = obj.getInt("NUMPLAYERS");
	        		games_private[num_games] = obj.getInt("PRIVATE");
	        		games_gametype[num_games] = obj.getInt("GAMETYPE");
	        		games_hand[num_games] = obj.getInt("HAND");
	        		games_numhands[num_games] = obj.getInt("NUMHANDS");
	        		games_gamename[num_games] = obj.getString("GAMENAME");
	        		games_password[num_games] = obj.getString("PASSWORD");
	        		games_gameid[num_games] = obj.getInt("GAMEID");
	        		for (i = 0; i < 6; i++) {
	        			ustring = "NAME";
	        			ustring = ustring.concat(mHighScores.tohex(i + 1));
	        			games_names[num_games][i] = obj.getString(ustring);
	        		}
	        		for (i = 0; i < 6; i++) {
	        			ustring = "ID";
	        			ustring = ustring.concat(mHighScores.tohex(i + 1));
	        			games_ids[num_games][i] = obj.getInt(ustring);
	        		}
	        		num_games++;
	        	}
	        	logging_on = false;
	        	logged_on = true;
	        	in_game = false;
	        	game_num = 0;
	        	game_id = 0;
	        	whistthread.MainHandler.sendEmptyMessage(3);
	        	return true;
	        } catch(Exception e) {
	        	logging_on = false;
	        	whistthread.MainHandler.sendEmptyMessage(0);
	        	return false;
	        }
        } catch (Exception e) {
        	logging_on = false;
        	whistthread.MainHandler.sendEmptyMessage(0);
        	return false;
        }
	}
	
	/**
	 * Posts a logoff with the trimmed name to /logoff.php, adding the same leave adjustment as
	 * SendLeaveGameMessage. The reply body is not read.
	 */
	public void SendLogoffMessage () {
		int i;
		String message_text;
		String ustring = "", ustring2 = "", ustring3;
		int userID = whistthread.userID;
		in_game = false;
		// The "00" is replaced with LeaveAdjust's output only when leaving mid-hand and ratings
		// were not yet adjusted.
		messagestring = "00";
		if (!mPlayers.hand_over && leave_mid_game && !ratings_adjusted)
			LeaveAdjust();
  		for (i = 0; i < 16; i++)
  			mHighScores.taken[i] = false;
  		ustring2 = "";
        ustring3 = "";
  		for (i = 0; i < 16; i++) {
	    	do {
	    		mHighScores.key[i] = (int) (mPlayers.random.nextFloat() * 16);
	    	} while (mHighScores.taken[mHighScores.key[i]]);
	    	ustring2 = ustring2.concat(mHighScores.tohex(mHighScores.key[i]));
	    	mHighScores.taken[mHighScores.key[i]] = true;
	    }
    	for (i = 0; i < 8; i++) mHighScores.taken[i] = false;
	    for (i = 0; i < 8; i++) {
	    	do {
	    		mHighScores.upper_key[i] = (int) (mPlayers.random.nextFloat() * 8);
	    	} while (mHighScores.taken[mHighScores.upper_key[i]]);
	    	ustring2 = ustring2.concat(mHighScores.tohex(mHighScores.upper_key[i]));
	    	mHighScores.taken[mHighScores.upper_key[i]] = true;
	    }
	    ustring3 = ustring2.concat(mHighScores.encrypt(8367053));
	    ustring3 = ustring3.concat(mHighScores.encrypt(userID));
	    ustring3 = ustring3.concat(mHighScores.encrypt(game_num));
	    i = (int) (mPlayers.random.nextFloat() * 10);
	    ustring3 = ustring3.concat(mHighScores.encrypt(i));
	    message_text = whistthread.playername;
	    message_text = HighScores.TrimName(message_text);
	    String HTTP_LOG = "http://";
	    String URL_LOG = Server();
		String URL1 = "/logoff.php";
        ustring = "p=" + "PASSWORD_PLACEHOLDER" + "&m=" + messagestring;
        ustring = ustring.concat("&u=");
	    ustring = ustring.concat(ustring3);
	    ustring = ustring.concat("&n=");
	    ustring = ustring.concat(message_text);
	    byte[] postData = ustring.getBytes(StandardCharsets.UTF_8);
		int postDataLength = postData.length;
		URL url;
        HttpURLConnection conn = null;
        try {
        	url = new URL(HTTP_LOG+URL_LOG+URL1);
	    } catch (MalformedURLException e) {
		    return;
	    }
        try {
	    	conn = (HttpURLConnection) url.openConnection();
	    	conn.setDoOutput(true);
	    	conn.setInstanceFollowRedirects(false);
	        conn.setRequestMethod("POST");
	        conn.setConnectTimeout(timeoutConnection);
	        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	        conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
	        conn.setUseCaches(false);
	        try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
	            wr.write(postData);
	        }
	        // Only opening and closing the reply stream is attempted; failing here reports code 0,
	        // while a failure sending the request is dropped.
	        try {
	        	new BufferedInputStream(conn.getInputStream()).close();
	        } catch (Exception e) {
	        	logging_on = false;
	        	whistthread.MainHandler.sendEmptyMessage(0);
	        }
        } catch (Exception e) {
        	// failures while sending the logoff request are ignored
        }
	}
	
	/**
	 * A zero-message lobby batch; its only effect is that the reply brings any new lobby messages.
	 */
	public void LobbyPoll () {
		messagestring = "00";
		SendMessage();		
	}
	
	/**
	 * Asks the server to drop user id from game remove_from_game_num, as a one-message lobby
	 * batch.
	 */
	public void SendRemoveFromGame () {
		int retry;
		
		messagestring = "010804";
		// Count 1, group 08, length 4: a 3-byte user id and a 1-byte game number.
		messagestring = "010804".concat(String.format("%06x", whistthread.userID));
		messagestring = messagestring.concat(String.format("%02x", remove_from_game_num));
		retry = MAX_RETRIES;
		while (!SendMessage()) {
			try {Thread.sleep(RETRY_TIME);} catch (Exception e) {e.getLocalizedMessage();}
			if (retry-- <= 0) break;
		}
		if (retry < 0) whistthread.MainHandler.sendEmptyMessage(12);
	}
	
	/**
	 * Polls the game channel. When the last reply was too large, it posts the saved batch again;
	 * otherwise it sends a header with a message count of 0.
	 */
	public void GamePoll () {
		if (resend_game_messages) {
			resend_game_messages = false;
			messagestring = oldmessagestring;
		} else {
			// With no game message id yet, there is nothing to poll from.
			if (game_message_id == 0) return;
			messagestring = String.format("%02x", game_num);
			messagestring = messagestring.concat(String.format("%06x", whistthread.userID));
			messagestring = messagestring.concat(String.format("%02x", game_message_id));
			messagestring = messagestring.concat("00");
		}
		SendGameMessage();
	}
	
	/**
	 * Posts messagestring to /lobbymessage.php with a fresh user string. It returns true when the
	 * reply was read and, if it held messages, interpreted. The reply is the new lobby message id
	 * followed by 'n' or a JSON array of {LID, MESSAGE}.
	 */
	public boolean SendMessage () {
		int i;
		String ustring, ustring2, ustring3;
		int userID = whistthread.userID;
  		for (i = 0; i < 16; i++)
  			mHighScores.taken[i] = false;
  		ustring2 = "";
        ustring3 = "";
  		for (i = 0; i < 16; i++) {
	    	do {
	    		mHighScores.key[i] = (int) (mPlayers.random.nextFloat() * 16);
	    	} while (mHighScores.taken[mHighScores.key[i]]);
	    	ustring2 = ustring2.concat(mHighScores.tohex(mHighScores.key[i]));
	    	mHighScores.taken[mHighScores.key[i]] = true;
	    }
    	for (i = 0; i < 8; i++) mHighScores.taken[i] = false;
	    for (i = 0; i < 8; i++) {
	    	do {
	    		mHighScores.upper_key[i] = (int) (mPlayers.random.nextFloat() * 8);
	    	} while (mHighScores.taken[mHighScores.upper_key[i]]);
	    	ustring2 = ustring2.concat(mHighScores.tohex(mHighScores.upper_key[i]));
	    	mHighScores.taken[mHighScores.upper_key[i]] = true;
	    }
	    // The encrypted tail is a constant, the user id and the last lobby message id, so the
	    // reply can start from that id.
	    ustring3 = ustring2.concat(mHighScores.encrypt(8367053));
	    ustring3 = ustring3.concat(mHighScores.encrypt(userID));
	    ustring3 = ustring3.concat(mHighScores.encrypt(lobby_message_id));
	    String URL = Server();
        ustring = "p=" + "PASSWORD_PLACEHOLDER" + "&m=" + messagestring;
        ustring = ustring.concat("&u=");
	    ustring = ustring.concat(ustring3);
	    String addressNew = "/lobbymessage.php";
	    byte[] postData = ustring.getBytes(StandardCharsets.UTF_8);
		int postDataLength = postData.length;
		URL url;
        HttpURLConnection conn = null;
        BufferedInputStream streamFromServer;
        try {
        	url = new URL("http://"+URL+addressNew);
	    } catch (MalformedURLException e) {
		    return false;
	    }
        try {
	    	conn = (HttpURLConnection) url.openConnection();
	    	conn.setDoOutput(true);
	    	conn.setInstanceFollowRedirects(false);
	        conn.setRequestMethod("POST");
	        conn.setConnectTimeout(timeoutConnection);
	        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	        conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
	        conn.setUseCaches(false);
	        try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
	            wr.write(postData);
	        }
	        streamFromServer = new BufferedInputStream(conn.getInputStream());
	        String result = "";
	        try {
	        	StringBuilder builder = new StringBuilder();
	        	BufferedReader mreader = new BufferedReader(new InputStreamReader(streamFromServer, "iso-8859-1"), 8);
	        	String line = mreader.readLine() + "\n";
	        	builder.append(line);
	        	while ((line = mreader.readLine()) != null) {
	        		builder.append(line + "\n");
	        	}
	        	streamFromServer.close();
	        	result = builder.toString();
	        } catch (Exception e) {
	        	conn.disconnect();
	        	logging_on = false;
	        	return false;
	        }
	        if (result.length() == 0) {
	        	return false;
	        }
	        // The scan stops at 'n' or '['; what comes before must be the numeric lobby id.
	        String check_val = "";
	        int index = 0;
	        login_result = 0;
	        while ((result.charAt(index) != 'n') && (result.charAt(index) != '[') && (index < result.length())) {
	        	check_val = check_val.concat(Character.toString(result.charAt(index)));
	        	index++;
	        }
	        // A reply starting with 'C' counts as a failed send, so the retry loops try again.
	        if (check_val.charAt(0) == 'C' || check_val.length() == 0) {
	        	return false;
	        }
	        lobby_message_id = Integer.parseInt(check_val);
	        result = result.substring(index, result.length());
	        // 'n' after the id means no new messages; that still counts as success.
	        if (result.charAt(0) == 'n') {
	        	return true;
	        }
	        // The messages replace the previous reply's messages and are processed at once, before
	        // this method returns.
	        try {JSONArray arr = null;
	        	arr = new JSONArray(result);
	        	num_received = 0;
	        	for (int g = 0; g < arr.length(); g++) {
	        		JSONObject obj = arr.getJSONObject(g);
	        		received_message_lid[num_received] = obj.getInt("LID");
	        		received_message[num_received] = obj.getString("MESSAGE");
	        		num_received++;
	        	}
	        	InterpretReceived();
	        } catch(Exception e) {
	        	logging_on = false;
	        	return false;
	        }
			return true;
        } catch (Exception e) {
        	logging_on = false;
            return false;
        }
	}
	
	/**
	 * Hex-encodes a trimmed string as a one-byte length and then two lowercase hex digits per
	 * character, using only the low 8 bits of each char. For example "Bob" becomes "03426f62".
	 */
	String ToString (String message1) {
		String keyword_string;
		char [] bytearray;
		int k;
		int i;
		int j;
	    message1 = message1.trim(); 
	    bytearray = message1.toCharArray();
	    i = message1.length();
	    // The length prefix is one byte, so longer strings are cut to 255 characters.
	    if (i >= 256) i = 255;
	    k = i;
		if (k < 16) {
			keyword_string = "";
			keyword_string = keyword_string.concat("0");
			keyword_string = keyword_string.concat(Integer.toHexString(k));
		} else
			keyword_string = Integer.toHexString(k);
		// For each nibble, adding 48 gives '0' to '9' and adding 87 gives 'a' to 'f'.
		for (k = 0; k < i; k++) {
			j = (char) ((bytearray[k] & 0xf0) >> 4);
			if (j >= 0xa) {
				j = j + 87;
				keyword_string = keyword_string.concat(Character.toString((char)j));
			} else {
				j = j + 48;
				keyword_string = keyword_string.concat(Character.toString((char)j));
			}
			j = (char) (bytearray[k] & 0xf);
			if (j >= 0xa) {
				j = j + 87;
				keyword_string = keyword_string.concat(Character.toString((char)j));
			} else {
				j = j + 48;
				keyword_string = keyword_string.concat(Character.toString((char)j));
			}
		}
		return keyword_string;
	}
		
	/**
	 * Posts messagestring to /gamemessage.php. It returns true when the reply gave a new game
	 * message id, with messages interpreted if any came; false on a 'C' or 'D' reply, a missing
	 * id, or any I/O or parse failure.
	 */
	public boolean SendGameMessage () {
		int i;
		String URL = Server();
        // Game posts carry only p and m; the sender is named by the user id in the game header
        // inside m.
        String ustring = "p=" + "PASSWORD_PLACEHOLDER" + "&m=" + messagestring;
	    String addressNew = "/gamemessage.php";
	    byte[] postData = ustring.getBytes(StandardCharsets.UTF_8);
		int postDataLength = postData.length;
		URL url;
        HttpURLConnection conn = null;
        BufferedInputStream streamFromServer;
        try {
        	url = new URL("http://"+URL+addressNew);
	    } catch (MalformedURLException e) {
		    return false;
	    }
        try {
	    	conn = (HttpURLConnection) url.openConnection();
	    	conn.setDoOutput(true);
	    	conn.setInstanceFollowRedirects(false);
	        conn.setRequestMethod("POST");
	        conn.setConnectTimeout(timeoutConnection);
	        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	        conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
	        conn.setUseCaches(false);
	        try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
	            wr.write(postData);
	        }
	        streamFromServer = new BufferedInputStream(conn.getInputStream());
	        String result = "";
	        try {
	        	StringBuilder builder = new StringBuilder();
	        	BufferedReader mreader = new BufferedReader(new InputStreamReader(streamFromServer, "iso-8859-1"), 8);
	        	String line = mreader.readLine() + "\n";
	        	builder.append(line);
	        	while ((line = mreader.readLine()) != null) {
	        		builder.append(line + "\n");
	        	}
	        	streamFromServer.close();
	        	result = builder.toString();
	        } catch (Exception e) {
	        	conn.disconnect();
	        	logging_on = false;
	        	return false;
	        }
	        if (result.length() == 0) return false;
			// The scan stops at 'n', '[' or 'D'. A reply starting with 'D' leaves check_val empty
			// and returns false through the check below.
			String check_val = "";
	        int index = 0;
	        while ((result.charAt(index) != 'n') && (result.charAt(index) != '[') && (result.charAt(index) != 'D') && (index < result.length())) {
	        	check_val = check_val.concat(Character.toString(result.charAt(index)));
	        	index++;
	        }
	        if (check_val.length() == 0) return false;
	        if (check_val.charAt(0) == 'D' || check_val.charAt(0) == 'C') return false;
	        // The previous id is kept so that an oversized reply can roll game_message_id back to
	        // it.
	        i = game_message_id;
	        game_message_id = Integer.parseInt(check_val);
	        result = result.substring(index, result.length());
	        if (result.charAt(0) == 'n') {
	        	return true;
	        }
	    	try {JSONArray arr = null;
	    		arr = new JSONArray(result);
	        	num_received = 0;
	        	for (int g = 0; g < arr.length(); g++) {
	        		JSONObject obj = arr.getJSONObject(g);
	        		received_message_mid[num_received] = obj.getInt("MID");
	        		received_message[num_received++] = obj.getString("MESSAGE");
	        	}
	        	// too many messages at once: drop them and poll again from the previous id
	        	if (num_received > 25) {
	        		num_received = 0;
	        		game_message_id = i;
	        		resend_game_messages = true;
	        	}
	        	InterpretReceivedGame();
	        } catch(Exception e) {
	        	logging_on = false;
	        	return false;
	        }
			return true;
        } catch (Exception e) {
        	logging_on = false;
            return false;
        }
	}
	
	/**
	 * Sorts the latest lobby messages by id and decodes each by its group byte into the lobby
	 * queues or into this client's own game fields. If any queue holds entries afterwards, the
	 * handler gets code 5.
	 */
	public void InterpretReceived () {
		int i;
		int j;
		int k;
		int r;
		String ustring;
		int group_key; 
		boolean found_extra_key = false;
		// message ids wrap around, so low ids come after high ones
		for (i = 0; i < num_received; i++) {
			// If any id is above 900, ids below 100 get 1000 added, so 995 and 3 sort as 995 and
			// 1003.
			if (received_message_lid[i] > 900) {
				found_extra_key = true;
			}
		}
		if (found_extra_key) {
			for (i = 0; i < num_received; i++) {
				if (received_message_lid[i] < 100) {
					j = received_message_lid[i] + 1000;
					received_message_lid[i] = j;
				}
			}
		}
		// A simple swap sort by id, ascending, with each message moved together with its id.
		for (i = 0; i < num_received; i++) {
			for (j = i + 1; j < num_received; j++) {
				k = received_message_lid[i];
				r = received_message_lid[j];
				if (k > r) {
					ustring = received_message[i];
					received_message[i] = received_message[j];
					received_message_lid[i] = r;
					received_message[j] = ustring;
					received_message_lid[j] = k;
				}
			}
		}
		// Every message starts with a group byte and a length byte, so payload fields begin at hex
		// offset 4. Group 1 chat is read from offset 2 as one length-prefixed string.
		for (i = 0; i < num_received; i++) {
			group_key = byteat(received_message[i], 0);
			if (group_key == 1) {
				messages_to_add[num_messages_to_add] = stringat(received_message[i], 2);
				message_colour[num_messages_to_add] = -5592406; 
				num_messages_to_add++;
			}
			if (group_key == 2) {
				// stringcopy keeps each string still hex-encoded with its length prefix, so its
				// length is exactly the number of hex digits to skip.
				gamenames_to_add[num_games_to_add] = stringcopy(received_message[i], 4);
				j = gamenames_to_add[num_games_to_add].length();
				k = 4 + j;
				name1s_to_add[num_games_to_add] = stringcopy(received_message[i], k);
				j = name1s_to_add[num_games_to_add].length();
				k += j;
				passwords_to_add[num_games_to_add] = stringcopy(received_message[i], k);
				j = passwords_to_add[num_games_to_add].length();
				k += j; 
				// After the three strings come five single bytes (players, type, privacy, hand
				// count, game number) and two 3-byte ids (creator and game id), at offsets k to k
				// + 16.
				numplayers_to_add[num_games_to_add] = byteat(received_message[i], k);
				gametypes_to_add[num_games_to_add] = byteat(received_message[i], k + 2);
				publicprivates_to_add[num_games_to_add] = byteat(received_message[i], k + 4);
				gamenumhands_to_add[num_games_to_add] = byteat(received_message[i], k + 6);
				gamenums_to_add[num_games_to_add] = byteat(received_message[i], k + 8);
				id1s_to_add[num_games_to_add] = intat(received_message[i], k + 10);
				gameids_to_add[num_games_to_add] = intat(received_message[i], k + 16);
				gamehands_to_add[num_games_to_add] = 0;
				// A game number equal to MAX_GAMES is not queued; the handler gets code 22
				// instead.
				if (gamenums_to_add[num_games_to_add] == MAX_GAMES) {
					whistthread.MainHandler.sendEmptyMessage(22);
					continue;
				}
				// If this user created the game, it becomes the current game with this user as the
				// only human, and game message ids start at 1.
				if (id1s_to_add[num_games_to_add] == whistthread.userID) {
					game_num = gamenums_to_add[num_games_to_add];
					game_id = gameids_to_add[num_games_to_add];
					lastgamepoll = System.currentTimeMillis();
					game_name = stringat(gamenames_to_add[num_games_to_add], 0);
					game_type = gametypes_to_add[num_games_to_add];
					num_players = numplayers_to_add[num_games_to_add];
					real_players = 1;
					game_message_id = 1;
					player_names[0] = stringat(name1s_to_add[num_games_to_add], 0);
					// A name starting with "Game" gets the game number, and a private game gets
					// "(*)"; for example game 7 named "Game" and private becomes "Game 7(*)".
					if (game_name.length() >= 4 && game_name.substring(0, 4).equals("Game")) {
						game_name = game_name.concat(" ");
						game_name = game_name.concat(Integer.toString(game_num));
					}
					if (publicprivates_to_add[num_games_to_add] == 1) {
						game_name = game_name.concat("(*)");
					}
					whistthread.MainHandler.sendEmptyMessage(9);
					
				}
				num_games_to_add++;
			}
			if (group_key == 3) {
				join_names_to_add[num_joins_to_add] = stringcopy(received_message[i], 4);
				j = join_names_to_add[num_joins_to_add].length();
				k = 4 + j;
				join_nums_to_add[num_joins_to_add] = byteat(received_message[i], k);
				// After the name: game number at k, game id at k + 2, result at k + 8, seat at k +
				// 10 and the joiner's id at k + 12. The byte at k + 18 is the game message id to
				// start from.
				join_game_ids_to_add[num_joins_to_add] = intat(received_message[i], k + 2);
				join_results_to_add[num_joins_to_add] = byteat(received_message[i], k + 8);
				join_playernums_to_add[num_joins_to_add] = byteat(received_message[i], k + 10);
				join_ids_to_add[num_joins_to_add] = intat(received_message[i], k + 12);
				k = 4 + j + 18;
				j = 0;
				// Any queued removal for the joiner's id is dropped, since the player is back in a
				// game.
				for (r = 0; r < num_removes_to_add; r++) {
					if (remove_ids[r] == join_ids_to_add[num_joins_to_add]) {
						num_removes_to_add--;
						for (int index = r; index < num_removes_to_add; index++) {
							remove_ids[index] = remove_ids[index + 1];
							remove_from[index] = remove_from[index + 1];
						}
						r--;
					}
				}
				if (join_ids_to_add[num_joins_to_add] == whistthread.userID) {
					join_result = join_results_to_add[num_joins_to_add];
					// Result 1: the join succeeded before play. The human list is copied from the
					// lobby row for that game and this user is added at the end.
					if (join_result == 1) {
						game_num = join_nums_to_add[num_joins_to_add];
						game_id = join_game_ids_to_add[num_joins_to_add];
						game_message_id = byteat(received_message[i], k);
						int joined = 0;
						for (int index = 0; index < num_games; index++) {
							if (games_num[index] == join_nums_to_add[num_joins_to_add]) {
								joined = index;
								game_name = stringat(games_gamename[index], 0);
								game_type = games_gametype[index];
								num_players = games_numplayers[index];
								real_players = games_realplayers[index];
								for (j = 0; j < real_players; j++) {
									player_names[j] = stringat(games_names[index][j], 0);
									player_ids[j] = games_ids[index][j];
								}
								// j equals the row's real_players count here, so the new player
								// takes the next index.
								player_names[j] = stringat(join_names_to_add[num_joins_to_add], 0);
								player_ids[j] = join_ids_to_add[num_joins_to_add];
								real_players = j + 1;
							}
						}
						if (game_name.length() >= 4 && game_name.substring(0, 4).equals("Game")) {
							game_name = game_name.concat(" ");
							game_name = game_name.concat(Integer.toString(game_num));
						}
						if (games_private[joined] == 1) {
							game_name = game_name.concat("(*)");
						}
						lastgamepoll = System.currentTimeMillis();
						whistthread.MainHandler.sendEmptyMessage(9);
					} else if (join_result == 4) {
							game_num = join_nums_to_add[num_joins_to_add];
							game_id = join_game_ids_to_add[num_joins_to_add];
							game_message_id = byteat(received_message[i], k);
							for (int index = 0; index < num_games; index++) {
								if (games_num[index] == join_nums_to_add[num_joins_to_add]) {
									game_name = stringat(games_gamename[index], 0);
									game_type = games_gametype[index];
									num_players = games_numplayers[index];
									player_num = -1;
									lastgamepoll = System.currentTimeMillis();
								}
							}
							whistthread.MainHandler.sendEmptyMessage(16);
					}
				}
				// Other users' failed joins are not queued.
				if (join_results_to_add[num_joins_to_add] == 1 || join_results_to_add[num_joins_to_add] == 4 ||
					join_ids_to_add[num_joins_to_add] == whistthread.userID) 
						num_joins_to_add++;
			}
			// Groups 4 and 6 both carry the online count at offset 4 and notify the handler with
			// code 8.
			if (group_key == 4) {
				num_online = intat(received_message[i], 4);
				whistthread.MainHandler.sendEmptyMessage(8);
			}
			// Groups 5 and 8 both queue a removal: a 3-byte id at offset 4 and one byte at offset
			// 10.
			if (group_key == 5) {
				remove_ids[num_removes_to_add] = intat(received_message[i], 4);
				remove_from[num_removes_to_add] = byteat(received_message[i], 10);
				num_removes_to_add++;
			}
			if (group_key == 6) {
				num_online = intat(received_message[i], 4);
				whistthread.MainHandler.sendEmptyMessage(8);
			}
			if (group_key == 7) {
				update_game_number_to_add[num_updates_to_add] = byteat(received_message[i], 4);
				update_hand_to_add[num_updates_to_add] = byteat(received_message[i], 6);
				update_num_hands_to_add[num_updates_to_add]	= byteat(received_message[i], 8);
				update_game_id_to_add[num_updates_to_add] = intat(received_message[i], 10);
				num_updates_to_add++;
			}
			if (group_key == 8) {
				remove_ids[num_removes_to_add] = intat(received_message[i], 4);
				remove_from[num_removes_to_add] = byteat(received_message[i], 10);
				num_removes_to_add++;
			}
			// Cleanup ids are queued here even if the cleanup queue already holds entries.
			if (group_key == 14) {
				cleanup_games_id[num_cleanup_games++] = intat(received_message[i], 4);
			}
		}
		if (num_messages_to_add > 0 || num_games_to_add > 0 || num_joins_to_add > 0 || num_removes_to_add > 0 || num_updates_to_add > 0 || num_cleanup_games > 0)
			whistthread.MainHandler.sendEmptyMessage(5);
	}

	/**
	 * Finds the local seat that won a completed trick from copy_tricks[hand]. Cards are compared
	 * by raw value within a suit, and the result is moved back from play order to seat order.
	 */
	int CopyTrickWinner (int hand) {
		int i;
		int first_in_suit = 0;
		int winning_card = -1;
		int trump_first_in_suit = 0;
		int trump_winning_card = -1;
		int num_played = 0;
		int winning_played;
		int winning_player_num;
		int lead = 0;
		// copy_trick[0] is the leader's card, then the following seats in turn, so index i is the
		// i-th card played.
		for (i = 0; i < mPlayers.num_players; i++) {
			num_played = copy_first_turn + i;
			if (num_played >= mPlayers.num_players) num_played -= mPlayers.num_players;
			copy_trick[i] = copy_tricks[hand][num_played];
		}
		winning_player_num = 0;
		winning_played = mPlayers.num_players;
		lead = mPlayers.Suit(copy_trick[0]);
		for (i = 0; i < winning_played; i++) {
			// With the PLAYING deck, the highest trump wins if any trump was played; otherwise the
			// highest card of the led suit wins.
			if (mCards.deck_loaded == Cards.PLAYING) {
				if (mPlayers.Suit(copy_trick[i]) == mPlayers.trumps) {
					if (trump_first_in_suit == 0) {
						trump_winning_card = copy_trick[i];
						winning_player_num = i;
						trump_first_in_suit = 1;
					} else if (copy_trick[i] > trump_winning_card) {
						winning_player_num = i;
						trump_winning_card = copy_trick[i];
					}
				}
				if (trump_first_in_suit == 0 && mPlayers.Suit(copy_trick[i]) == lead) {
					if (copy_trick[i] > winning_card) {
						winning_player_num = i;
						winning_card = copy_trick[i];
					}
				}
				continue;
			}
			// With other decks, cards of suit 4 rank above trumps, and trumps above the led suit;
			// each rank counts only while nothing of a higher rank has been played.
			if (mPlayers.Suit(copy_trick[i]) == 4) {
				if (first_in_suit == 0) {
					winning_card = copy_trick[i];
					winning_player_num = i;
					first_in_suit = 1;
				} else if (copy_trick[i] > winning_card) {
					winning_player_num = i;
					winning_card = copy_trick[i];
				}
			}
			if (first_in_suit == 0 && mPlayers.Suit(copy_trick[i]) == mPlayers.trumps) {
				if (trump_first_in_suit == 0) {
					trump_winning_card = copy_trick[i];
					winning_player_num = i;
					trump_first_in_suit = 1;
				} else if (copy_trick[i] > trump_winning_card) {
					winning_player_num = i;
					trump_winning_card = copy_trick[i];
				}
			}
			if (trump_first_in_suit == 0 && first_in_suit == 0) {
				if (mPlayers.Suit(copy_trick[i]) == lead) {
					if (copy_trick[i] > winning_card) {
						winning_player_num = i;
						winning_card = copy_trick[i];
					}	
				}
			}
		}
		// For example, with 4 players, the leader at seat 2 and the winning card third after the
		// lead (i = 3): 2 + 3 = 5, wrapped to seat 1.
		winning_player_num += copy_first_turn;
		if (winning_player_num >= num_players) winning_player_num -= num_players;
		return winning_player_num;
	}
	
	/**
	 * Sorts the latest game messages by id and applies each one: chat, game start, deal, bids,
	 * card plays, lobby-phase joins, in-game join requests, syncs, rating confirmations, leaves
	 * and cleanup. Afterwards it marks pending joins for sync and notifies the handler.
	 */
	public void InterpretReceivedGame () {
		int i;
		int j;
		int k;
		int r;
		int s;
		int t;
		int u;
		int w;
		int player_no;
		String v;
		String name = "";
		String ustring;
		boolean hand_over = false;
		boolean found_extra_key = false;
		// The next player before this batch; compared at the end to see whether the turn moved.
		int next_player_received = next_player;
		int group_key; 
		// message ids wrap around, so low ids come after high ones
		for (i = 0; i < num_received; i++) {
			// Game ids wrap lower than lobby ids: if any id is above 40, ids below 15 get 49
			// added, so 48 and 2 sort as 48 and 51.
			if (received_message_mid[i] > 40)
				found_extra_key = true;
		}
		if (found_extra_key) {
			for (i = 0; i < num_received; i++) {
				if (received_message_mid[i] < 15) {
					j = received_message_mid[i] + 49;
					received_message_mid[i] = j;
				}
			}
		}
		for (i = 0; i < num_received; i++) {
			for (j = i + 1; j < num_received; j++) {
				k = received_message_mid[i];
				r = received_message_mid[j];
				if (k > r) {
					ustring = received_message[i];
					received_message[i] = received_message[j];
					received_message_mid[i] = r;
					received_message[j] = ustring;
					received_message_mid[j] = k;
				}
			}
		}
		for (i = 0; i < num_received; i++) {
			group_key = byteat(received_message[i], 0);
			if (group_key == 1) {
				game_chat_to_add[num_game_chat_to_add] = stringat(received_message[i], 2);
				game_chat_colour[num_game_chat_to_add] = -5592406;
				num_game_chat_to_add++;
			}
			// Group 7 starts a game. Seat count at offset 6 (1 to 6), then name and id pairs from
			// offset 8, in server seat order.
			if (group_key == 7 && !waiting_to_join_game) {
				k = byteat(received_message[i], 6);
				if (k < 1 || k > received_ids.length) continue;
				num_players = k;
				mPlayers.num_players = num_players;
				k = 8;
				player_num = -1;
				for (j = 0; j < mPlayers.num_players; j++) {
					v = stringcopy(received_message[i], k);
					k += v.length();
					mPlayers.game_player_name[j] = stringat(v, 0);
					received_ids[j] = intat(received_message[i], k);
					if (received_ids[j] == whistthread.userID) {
						player_num = j;
					}
					k += 6;
				}
				num_game_chat_to_add = 0;
				mPlayers.game_type = game_type;
				mCards.deck_size = Players.DECK_SIZE;
				mPlayers.HandSizes();
				// Seats are rotated so that this client is local seat 0, and the other names are
				// cut to the width limit. hand_over makes the handler get code 14 after the loop.
				if (player_num != -1) {
					for (j = 0; j < mPlayers.num_players; j++) {
						u = j + player_num;
						if (u >= mPlayers.num_players) u -= mPlayers.num_players;
						mPlayers.player_name[j] = mPlayers.game_player_name[u];
						mPlayers.game_player_id[j] = received_ids[u];
					}
					mPlayers.player_name[0] = whistthread.playername;
					for (j = 1; j < num_players; j++) {
				  		font = mPlayers.text_font;
				  		float textsize = mPlayers.TextSize();
						text_paint.setTextSize(textsize);
						text_paint.setTypeface(mPlayers.text_font);
				  		for (k = mPlayers.player_name[j].length(); ; k--) {
				  			text_paint.getTextBounds(mPlayers.player_name[j], 0, k, bounds);
				  			if (bounds.right <= ((mCards.screen_width / 4.0f) - textsize))
				  				break;
				  		}
				  		mPlayers.player_name[j] = mPlayers.player_name[j].substring(0, k);
					}
					cards_sent = true;
					hand_over = true;
				} else {
					// Not in the seating: this client asks to be removed from the game and the
					// handler gets code 15.
					remove_from_game_id = whistthread.userID; 
					remove_from_game_num = game_num;
					send_remove_from_game = true;
					whistthread.MainHandler.sendEmptyMessage(15);
				}
				for (j = 0; j < mPlayers.num_players; j++) {
					player_left[j] = false;
					sent_catch_up[j] = false;
				}
				for (j = 0; j < 26; j++)
					num_next_cards[j] = 0;
			}
			// Group 8 deal: dealer, hand number, hand count, trumps and trump card at offsets 4 to
			// 12, then cards from offset 14 in server seat order, stored per local seat.
			if (group_key == 8 && !waiting_to_join_game) {
				if (player_num != -1) {
					next_dealer = byteat(received_message[i], 4);
					next_dealer -= player_num; 
					if (next_dealer < 0) next_dealer += mPlayers.num_players;
					next_hand_num = byteat(received_message[i], 6);
					// A hand number outside hand_sizes is ignored, since it would index past the
					// hand size table.
					if (next_hand_num >= mPlayers.hand_sizes.length) continue;
					mPlayers.num_hands = byteat(received_message[i], 8);
					next_trumps = byteat(received_message[i], 10);
					next_trump_card = byteat(received_message[i], 12);
					k = 14;
					for (j = 0; j < mPlayers.num_players; j++) {
						player_no = j - player_num;
						if (player_no < 0) player_no += mPlayers.num_players;
						for (s = 0; s < mPlayers.hand_sizes[next_hand_num]; s++) {
							next_hand[player_no][s] = byteat(received_message[i], k);
							k += 2;
						}
					}
					for (j = 0; j < 26; j++)
						num_copy_tricks[j] = 0;
					// The first bidder is the seat after the dealer, and the trick log starts
					// empty for the new deal.
					next_player = next_dealer + 1;
					if (next_player >= mPlayers.num_players) next_player -= mPlayers.num_players;
					copy_first_turn = next_player;
					deal_received = true;
				}
			}
			// Group 9 bid: server seat at offset 4 and bid at offset 6. A second bid from the same
			// seat in one round is ignored.
			if (group_key == 9) {
				if (player_num != -1 && !waiting_to_join_game) {
					u = byteat(received_message[i], 4);
					w = byteat(received_message[i], 6);
					if (u >= mPlayers.num_players) continue;
					player_no = u - player_num;
					if (player_no < 0) player_no += mPlayers.num_players;
					for (s = 0; s < num_next_bids; s++)
						if (next_bid_turns[s] == player_no) break;
					if (s == num_next_bids) {
						next_bid_turns[num_next_bids] = player_no;
						next_bids[num_next_bids++] = w;
						next_player = player_no + 1;
						if (next_player >= mPlayers.num_players) next_player -= mPlayers.num_players;
						for (s = 0; s < num_ingame_joins; s++) ingame_join_next_player[s] = next_player;
					}
				}
			}
			// Group 10 play: 1-based trick number at offset 4, server seat at 6, card at 8;
			// out-of-range values are skipped.
			if (group_key == 10) {
				if (player_num != -1 && !waiting_to_join_game) {
					u = byteat(received_message[i], 4);
					w = byteat(received_message[i], 6);
					s = byteat(received_message[i], 8);
					if (u < 1 || u > num_next_cards.length || w >= mPlayers.num_players) continue;
					player_no = w - player_num;
					if (player_no < 0) player_no += mPlayers.num_players;
					// A second card from the same seat in the same trick is ignored.
					for (t = 0; t < num_next_cards[u - 1]; t++)
						if (next_card_turns[u - 1][t] == player_no) break;
					if (t == num_next_cards[u - 1]) {
						// This client's own plays are not queued as incoming cards, but they are
						// still logged in copy_tricks below.
						if (player_no != 0) {
							if (u <= mPlayers.num_hand[player_no]) {
								next_cards[u - 1][num_next_cards[u - 1]] = s;
								next_card_turns[u - 1][num_next_cards[u - 1]++] = player_no;
							}
						}
						copy_tricks[u - 1][player_no] = s;
						num_copy_tricks[u - 1]++;				
						// Once every seat has played, the trick winner leads next; otherwise the
						// turn passes to the next seat.
						if (num_copy_tricks[u - 1] == mPlayers.num_players) {
							next_player = CopyTrickWinner(u - 1);
							copy_first_turn = next_player;
						} else {
							next_player = player_no + 1;
							if (next_player >= mPlayers.num_players) next_player -= mPlayers.num_players;
						}
						for (j = 0; j < num_ingame_joins; j++) ingame_join_next_player[j] = next_player;
					}
				}
			}
			// Group 3 rebuilds the human list while waiting in the lobby view before the start.
			// The last name in the list is announced as joined, and the handler gets code 13.
			if (group_key == 3) {
				if (hand_over == false && mWhistView.mMode == WhistThread.STATE_LOBBY && !send_start && in_game) {
					real_players = byteat(received_message[i], 2);
					k = 4;
					for (j = 0; j < real_players; j++) {
						v = stringcopy(received_message[i], k);
						k += v.length();
						s = intat(received_message[i], k);
						k += 6;
						player_names[j] = stringat(v, 0);
						player_ids[j] = s;
					}
					game_chat_colour[num_game_chat_to_add] = -65536;
					game_chat_to_add[num_game_chat_to_add++] = player_names[j - 1].concat(" has joined the game.");
					whistthread.MainHandler.sendEmptyMessage(13);
				}
			}
			// Group 11 queues a mid-game join request: 3-byte id at offset 4 and name at offset
			// 10, with no next player known yet.
			if (group_key == 11 && !waiting_to_join_game) {
				if (num_ingame_joins >= ingame_join_id.length) continue;
				ingame_join_id[num_ingame_joins] = intat(received_message[i], 4);
				ingame_join_name[num_ingame_joins] = stringat(received_message[i], 10);
				ingame_join_next_player[num_ingame_joins] = -1;
				ingame_join_send_sync[num_ingame_joins] = false;
				num_ingame_joins++;
			}
			if (group_key == 12) {
				// a length of ff means a three byte length follows
				k = 10;
				if (byteat(received_message[i], 2) != 255) k = 4;
				InterpretSync(received_message[i], k);
			}
			// Group 13 marks ratings as already adjusted, so a later leave does not add
			// LeaveAdjust's values.
			if (group_key == 13) {
				if (!waiting_to_join_game)
					ratings_adjusted = true;
			}
			// Group 5 leave: human count at offset 2, then that many name and id pairs, then the
			// leaver's id and a computer name index. A count of 1 or less while waiting to join
			// gives code 19.
			if (group_key == 5) {
				k = byteat(received_message[i], 2);
				if (k <= 1 && waiting_to_join_game) {
					whistthread.MainHandler.sendEmptyMessage(19);
					continue;
				}
				if (!waiting_to_join_game) {
					r = 4;
					for (j = 0; j < k; j++) {
						v = stringcopy(received_message[i], r);
						r += v.length();
						s = intat(received_message[i], r);
						r += 6;
					}
					// The leaver's id follows the pairs; the next byte picks a computer name, and
					// values of 10 or more become 0.
					t = intat(received_message[i], r);
					r += 6;
					u = byteat(received_message[i], r);
					if (u >= 10) u = 0;
					for (j = 0; j < mPlayers.num_players; j++) {
						if (mPlayers.game_player_id[j] == t) {
							break;
						}
					}
					if (num_send_sync_messages_to_add > 0) {
						for (int sindex = 0; sindex < num_send_sync_messages_to_add; sindex++) {
							game_chat_colour[num_game_chat_to_add] = -65536;
							game_chat_to_add[num_game_chat_to_add++] = send_sync_messages_to_add[sindex];
						}
						num_send_sync_messages_to_add = 0;
					}
					// A seated leaver is announced and remembered as the seat's last human. An
					// unseated one is kept in unresolved_leaves until a sync names that id.
					if (j < mPlayers.num_players) {
						game_chat_colour[num_game_chat_to_add] = -65536;
						game_chat_to_add[num_game_chat_to_add++] = mPlayers.player_name[j].concat(" has left the game.");
						last_human_player[j] = t;
					} else {
						unresolved_leaves[num_unresolved_leaves++] = t;
					}
					for (int mindex = 0; mindex < num_ingame_joins; mindex++) {
						if (ingame_join_id[mindex] == t) {
							num_ingame_joins--;
							for (int index = mindex; index < num_ingame_joins; index++) {
								ingame_join_id[index] = ingame_join_id[index + 1];
								ingame_join_name[index] = ingame_join_name[index + 1];
								ingame_join_next_player[index] = ingame_join_next_player[index + 1];
								ingame_join_send_sync[index] = ingame_join_send_sync[index + 1];
							}
							mindex--;
						}
					}
					// The human list is read again from the start of the message.
					real_players = byteat(received_message[i], 2);
					r = 4;
					for (j = 0; j < real_players; j++) {
						v = stringcopy(received_message[i], r);
						r += v.length();
						s = intat(received_message[i], r);
						r += 6;
						player_names[j] = stringat(v, 0);
						player_ids[j] = s;
					}
					for (j = 0; j < mPlayers.num_players; j++) {
						if (t == mPlayers.game_player_id[j]) break;
					}
					if (j < mPlayers.num_players) {
						// give the seat a computer name not already in use
						int multiplayer_found = 0;
						while (true) {
							// Starting at names[u], the index moves on while another computer seat
							// already shows that name, wrapping after 9.
							name = mPlayers.names[u];
							for (k = 0; k < mPlayers.num_players; k++) {
								if (mPlayers.player_name[k].equals(name))
									if (mPlayers.game_player_id[k] == 0) {
										u++;
										if (u >= 10) u = 0;
										multiplayer_found = 1;
									}
							}
							if (multiplayer_found == 0) break;
							else multiplayer_found = 0;
						}
						mPlayers.game_player_id[j] = 0;							
						// On the final hand (hand_num equal to num_hands, nonzero) the seat keeps
						// its old name.
						if (mPlayers.hand_num != mPlayers.num_hands || mPlayers.num_hands == 0)
							mPlayers.player_name[j] = name;
						sent_catch_up[j] = false;
						player_left[j] = true;
					}
					whistthread.MainHandler.sendEmptyMessage(13);
				}
			}
			// Group 14: in the lobby view the game id is queued for cleanup with code 5; in any
			// other view 12 container views get a padding of 6000 by 8000 and the handler gets
			// code 21.
			if (group_key == 14) {
				if (mWhistView.mMode == WhistThread.STATE_LOBBY) {
					cleanup_games_id[num_cleanup_games++] = intat(received_message[i], 4);
					whistthread.MainHandler.sendEmptyMessage(5);
				} else {
					for (int c = 0; c < 12; c++)
						mWhistView.container[c].setPadding(6000, 8000, 0, 0);
					whistthread.MainHandler.sendEmptyMessage(21);
				}
			}
		}
		// r counts the seats currently held by humans.
		r = 0;
		for (j = 0; j < mPlayers.num_players; j++)
			if (mPlayers.game_player_id[j] != 0) r++;
		// Pending joiners get a sync once the turn reaches this client's seat 0, either because
		// this batch moved it there or because this client is the only human.
		if (num_ingame_joins > 0 && next_player == 0 && (next_player != next_player_received || r == 1)) {
			for (j = 0; j < num_ingame_joins; j++)
				ingame_join_send_sync[j] = true;
		}
		// Code 11 follows new game chat, and code 14 follows a game start that included this
		// client.
		if (num_game_chat_to_add > 0) whistthread.MainHandler.sendEmptyMessage(11);
		if (hand_over) whistthread.MainHandler.sendEmptyMessage(14);
	}
	
	/**
	 * Reads two hex digits as one byte; byteat("0a1f", 2) is 31.
	 */
	public static int byteat (String s, int index) {
		return Integer.parseInt(s.substring(index, index + 2), 16);
	}
	
	/**
	 * Reads six hex digits as a 3-byte value; intat("00012c", 0) is 300.
	 */
	public static int intat (String s, int index) {
		return Integer.parseInt(s.substring(index, index + 6), 16);
	}
	
	/**
	 * Decodes a length-prefixed hex string; "03414243" read at 0 gives "ABC". An empty input gives
	 * an empty result.
	 */
	public static String stringat (String s, int index) {
		String result = "";
		if (s.length() == 0) return "";
		int length = byteat(s, index);
		int k = index + 2;
		for (int i = 0; i < length; i++) {
			result = result.concat(Character.toString((char) byteat(s, k)));
			k += 2;
		}
		return result;
	}
	
	/**
	 * Returns the hex of a length-prefixed string, prefix included, without decoding it: (length +
	 * 1) × 2 digits. From "03414243ff" at 0 it returns "03414243".
	 */
	public static String stringcopy (String s, int index) {
		return s.substring(index, (byteat(s, index) + 1) * 2 + index);
	}
	
	/**
	 * Posts the trimmed name to /requestid.php. The trimmed reply body is read as the new user id,
	 * stored in whistthread, and saved to SharedPreferences with validID. It returns that id, or 0
	 * on any failure, in which case the stored id is left as it was.
	 */
	public int requestIDThread (String playerName) {
		URL url;
		HttpURLConnection conn;
		String URL = Server();
		String SubURL = "/requestid.php";
		String str = "p=" + "REQUEST_PASSWORD_PLACEHOLDER" + "&n=" + HighScores.TrimName(playerName);
		try {url = new URL("http://"+URL+SubURL);}
		catch (MalformedURLException e) {return 0;}
		byte[] postData = str.getBytes(StandardCharsets.UTF_8);
		int postDataLength = postData.length;
		BufferedInputStream streamFromServer;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setInstanceFollowRedirects(false);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(timeoutConnection);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
			conn.setUseCaches(false);
	        try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
	        	wr.write(postData);
	        }
			streamFromServer = new BufferedInputStream(conn.getInputStream());
		} catch (Exception e) {
			return 0;
		}
		String result = "";
        try {
        	StringBuilder builder = new StringBuilder();
        	BufferedReader mreader = new BufferedReader(new InputStreamReader(streamFromServer, "iso-8859-1"), 8);
        	String line = mreader.readLine() + "\n";
        	builder.append(line);
        	while ((line = mreader.readLine()) != null) {
        		builder.append(line + "\n");
        	}
        	streamFromServer.close();
        	result = builder.toString();
        } catch (Exception e) {
        	conn.disconnect();
        	return 0;
        }
		try {
			// The reply must be only a decimal number after trimming; anything else goes to the
			// catch and returns 0.
			result = result.trim();
			whistthread.userID = Integer.parseInt(result);
			whistthread.validID = true;
			SharedPreferences.Editor editor = whistthread.preferences.edit();
			editor.putInt("userID", whistthread.userID);
	  		editor.putBoolean("validID", whistthread.validID);
			editor.commit();
			return Integer.parseInt(result);
		} catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * Starts the polling thread on first use only. start_logon then makes that thread log on
	 * within about 100 ms.
	 */
	public void Logon () {
		if (!multiplayer_thread) {
			mMultiplayerThread = new MultiplayerThread(null, this, null);
			mMultiplayerThread.start();
			multiplayer_thread = true;
		}
		start_logon = true;
	}
		
	/**
	 * Appends a value as two lowercase hex digits, zero-padded below 16; 13 gives "0d", 200 gives
	 * "c8". Values above 255 produce more digits.
	 */
	void ConcatByte (int input_value) {
		if (input_value < 16)
			messagestring = messagestring.concat("0").concat(Integer.toHexString(input_value));
		else
			messagestring = messagestring.concat(Integer.toHexString(input_value));
	}
	
	/**
	 * Appends a value as six zero-padded hex digits, the width of the 3-byte ids.
	 */
	void ConcatInt (int input_value) {
			messagestring = messagestring.concat(String.format("%06x", input_value));
	}
	
	/**
	 * Appends messagetext, trimmed, to messagestring in the same length-prefixed hex form as
	 * ToString.
	 */
	void ConcatMessage () {
		int i;
		int j;
		int k;
		char[] bytearray;
		messagetext = messagetext.trim();
		bytearray = messagetext.toCharArray();
		i = messagetext.length();
		// The length prefix is cut at 254 characters here, one less than ToString's 255.
		if (i >= 255) i = 254;
		k =i;
		if (k < 16) {
			messagestring = messagestring.concat("0");
			messagestring = messagestring.concat(Integer.toHexString(k));
		} else
			messagestring = messagestring.concat(Integer.toHexString(k));
		for (k = 0; k < i; k++) {
			j = (char)((bytearray[k] & 0xf0) >> 4);
			if (j >= 0xa) {
				j = j + 87;
				messagestring = messagestring.concat(Character.toString((char)j));
			} else {
				j = j + 48;
				messagestring = messagestring.concat(Character.toString((char)j));
			}
			j = (char)(bytearray[k] & 0xf);
			if (j >= 0xa) {
				j = j + 87;
				messagestring = messagestring.concat(Character.toString((char)j));
			} else {
				j = j + 48;
				messagestring = messagestring.concat(Character.toString((char)j));
			}
		}
	}
}
