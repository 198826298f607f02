/*
 * Keeps online high-score tables for the card game: a background thread fetches them over HTTP
 * POST, and the drawing methods paint them onto a canvas. LoadBoard puts requests for board slots
 * into a three-entry queue, and the HighScoresThread worker takes them off it. requestID and
 * ChangeName only set flags, and the worker acts on them on its next pass. The fetched rows go
 * into per-slot arrays (names, scores, ids, entry counts, the player's rank), which DrawHighscores
 * and DrawTable read while the app draws. Failures set no_connection, and the no-data screen
 * reports that flag.
 */
package com.rennelia.android.whist;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class HighScores {

	public Players mPlayers;
	public Cards deck;
	public Handler mHandler;
	public boolean buttons_there;
	/**
	 * req_id and ch_name are set by the public request methods and cleared by the worker once it
	 * has handled them; high_scores_thread is true from the worker's start until KillThread has
	 * joined it.
	 */
	public boolean load_board,high_scores_thread,req_id,ch_name;
	boolean mRunHighScores;
	HighScoresThread mHighScoresThread;
	public String req_id_name, ch_name_name;
	public int load_board_id,num_boards_waiting;
	/**
	 * Shared by the latest LoadBoard call and every queued board, since only one player id and
	 * name are kept however many boards wait.
	 */
	public String load_board_name;
	/**
	 * A queue of three (board number, slot) pairs, head at index 0, filled by LoadBoard and
	 * shifted down by the worker under the same lock.
	 */
	public int[] load_board_num,load_board_pos;
    public HighScores hContext; 
    WhistView.WhistThread whistthread;
    public int draw_board1,draw_board2;
    public boolean no_connection;
	/**
	 * Each row is a board slot (board_pos), not a board number; board_nums maps a slot to its
	 * board number, and board_entries counts the valid columns.
	 */
	public String[][] board_names;
	public int[][] board_scores,board_ids;
	public int[] board_entries,board_nums,player_positions;	
	public boolean[] board_loaded;
	public int num_boards,num_boards_loaded;
	public int limit;
	SharedPreferences hPreferences;
	public static final int MAX_BOARDS=29; // Number of different kinds of scoretable 
	public static final int MAX_PER_BOARD=50;
	int timeoutConnection=4000;
	int timeoutSocket=5000;
	/**
	 * Horizontal pixel offset of the shown table while the user scrolls; zero means no second
	 * table is drawn.
	 */
	public float scroll_board;
	public int draw1,draw2;
	public Paint score_paint;
	/**
	 * Scratch space for LoadBoardThread: taken marks digits already used while building the random
	 * permutations key (0..15) and upper_key (0..7), which encrypt then reads.
	 */
	public boolean[] taken;
	public int[] key,upper_key;

	/**
	 * Only sets up storage; no thread is started until the first LoadBoard call.
	 */
	public HighScores(Players players,Cards dek,Handler handler,WhistView.WhistThread whist)
	{
	    mPlayers=players;
	    deck=dek;
	    mHandler=handler;
	    whistthread=whist;
	    no_connection=false;
	    board_names=new String[MAX_BOARDS][MAX_PER_BOARD];
	    board_scores=new int[MAX_BOARDS][MAX_PER_BOARD];
	    board_ids=new int[MAX_BOARDS][MAX_PER_BOARD];
	    board_entries=new int[MAX_BOARDS];
	    board_nums=new int[MAX_BOARDS];
	    player_positions=new int[MAX_BOARDS];
	    board_loaded=new boolean[MAX_BOARDS];
	    num_boards=0;
	    scroll_board=0.0f;
	    score_paint=new Paint();
	    taken=new boolean[16];
	    key=new int[16];
	    upper_key=new int[8];
	    load_board_num=new int[3];
	    load_board_pos=new int[3];
	    limit=10;
	    draw1=0;
	    draw2=1;
	    
	}
	/**
	 * With nothing loaded yet it shows a centred status line instead of a table, choosing between
	 * the two texts by no_connection.
	 */
	public void DrawHighscores(Canvas canvas,int playerid)
	{
		canvas.drawColor(0xffDDDDDD);
		
		if(num_boards_loaded>0)
		{
			// while scrolling, the next table is drawn beside the current one
		    DrawTable(canvas,draw1,scroll_board,playerid);
		    if(scroll_board!=0.0f)
		    {
		    	DrawTable(canvas,draw2,scroll_board+deck.screen_width,playerid);
		    }
			// buttons_there stops the message from being sent again on each frame once the buttons
			// have been asked for.
			if(buttons_there==false && num_boards_loaded>draw1)
			{
				// ask the handler to show the left/right scroll buttons that apply
				boolean lft_buttn=false,rght_buttn=false;
				if(draw1>0) lft_buttn=true;
				if(draw1<num_boards-1) rght_buttn=true;
				Message message=new Message();
				Bundle bundle = new Bundle();
				// The message code encodes which arrows apply: 9 both, 7 right only, 8 left only,
				// 10 neither (a single board).
				if(lft_buttn==true && rght_buttn==true)
					message.what=9;
				if(lft_buttn==false && rght_buttn==true)
					message.what=7;
				if(lft_buttn==true && rght_buttn==false)
					message.what=8;
				if(lft_buttn==false && rght_buttn==false)
					message.what=10;
				message.setData(bundle);		
				mHandler.sendMessage(message);
				buttons_there=true;
			}
		}
		else
		{
			float xpos,ypos;
			xpos=deck.screen_width/2.0f+scroll_board;
			ypos=deck.screen_height/2.0f+mPlayers.TextSize()*0.5f;
			score_paint.setColor(-14540254);
			score_paint.setTextSize(mPlayers.TextSize()*1.5f);	    
			score_paint.setTypeface(mPlayers.score_font);  
			score_paint.setTextAlign(Paint.Align.CENTER);
			if(no_connection==true)
			    canvas.drawText("No Connection",xpos,ypos,score_paint);
			else
				canvas.drawText("Loading...",xpos,ypos,score_paint);
		}
		
	}
	/**
	 * Slots outside 0..24 draw nothing. Board 24 is the rating table with its own title and one
	 * header line; every other board gets a "Hall Of Fame" title plus a line for game type and
	 * player count.
	 */
	public void DrawTable(Canvas canvas,int which,float xoffset,int playerid)
	{
		if(which>=0 && which<=24)
		{
			int i;
			float text_x,width,rank_x,score_x,table_top,bottom;
			int highest;
			String boardtype;
			boolean romanian=false;
			draw_board1=board_nums[which];
			score_paint.setColor(-14540254);
			score_paint.setTextSize(mPlayers.TextSize()*1.5f);	    
			score_paint.setTypeface(mPlayers.score_font);  
			score_paint.setTextAlign(Paint.Align.CENTER);
			width=deck.screen_width;
			
			text_x=width/2.0f+xoffset;
			
			float top_border=mPlayers.TextSize()*1.5f + mPlayers.windowtop;

			if(draw_board1==24)
			{
				if(mPlayers.language.equals("fr")){
					canvas.drawText("Meilleurs Joueurs Classes", text_x, top_border , score_paint);}
						else if(mPlayers.language.equals("de")){
					canvas.drawText("Top Wertung Spieler", text_x, top_border , score_paint);}
						else if(mPlayers.language.equals("it")){
					canvas.drawText("Top Rated Players", text_x, top_border , score_paint);}
						else if(mPlayers.language.equals("nl")){
					canvas.drawText("Hoogst Gewaardeerde Spelers", text_x, top_border , score_paint);}
						else if(mPlayers.language.equals("da")){
					canvas.drawText("Topkarakter Spillere", text_x, top_border , score_paint);}
						else {
					canvas.drawText("Top Rated Players", text_x, top_border , score_paint);}
				table_top=mPlayers.TextSize()*3.0f;
			}
			else
			{
				canvas.drawText("Hall Of Fame", text_x, top_border , score_paint);
			top_border+=mPlayers.TextSize();				
			score_paint.setTextSize(mPlayers.TextSize()*1.0f);	    
			if(draw_board1>=12) romanian=true;
			// Board numbers above 24 are shifted down by one so that 24 is skipped; for example
			// board 13 gives 13/4=3, "Romanian, ", and board 26 gives 25/4=6, "Oh Hell (Reversed),
			// ".
			switch((draw_board1>24?draw_board1-1:draw_board1)/4)
			{
			case 0:
				boardtype="Descending, ";
				break;
			case 1:
				boardtype="Down & Up, ";
				break;
			case 2:
				boardtype="Maximum, ";
				break;
			case 3:
				boardtype="Romanian, ";
				break;
			case 4:
				boardtype="Long Romanian, ";
				break;
			case 5:
				boardtype="Oh Hell, ";
				break;
			case 6:
				boardtype="Oh Hell (Reversed), ";
				break;
			default:
				boardtype="";
				break;
			}
			// The player count is the shifted number mod 4 plus 3, so board 13 gives 1+3=4 and the
			// title reads "Romanian, 4 Players".
			i=draw_board1;
			if(i>24) i--;
			i%=4;
			i+=3;
			boardtype=boardtype.concat(Integer.toString(i));
			boardtype=boardtype.concat(" Players");
			canvas.drawText(boardtype, text_x, top_border , score_paint);
			table_top=mPlayers.TextSize()*4.0f;
			}
			// With a text size of 20 and a height of 800, bottom is 740, and a normal board
			// (table_top 80) fits (740-80-10)/20 = 32.5, so 32 rows.
			bottom=deck.screen_height-mPlayers.TextSize()*3.0f;
			// number of rows that fit in the table
			limit=(int)((bottom-table_top-mPlayers.TextSize()*0.5f)/mPlayers.TextSize());
			
			top_border+=mPlayers.TextSize()*1.75f;
			score_paint.setTextSize(mPlayers.TextSize()*1.0f);	    
			width=mPlayers.TextSize()*2.5f;
			rank_x=width/2.0f+xoffset;
			canvas.drawText("Rank", rank_x , top_border , score_paint);				
			// Column layout: a rank column 2.5 text sizes wide, a score column six text sizes wide
			// at the right, and the name column taking what remains between the two drawn divider
			// lines.
			float width1=deck.screen_width-width-mPlayers.TextSize()*6.0f;
			width+=xoffset;
			score_x=deck.screen_width-mPlayers.TextSize()*6.0f/2.0f+xoffset;
			if(draw_board1==24)
				canvas.drawText("Rating", score_x , top_border , score_paint);
			else
				canvas.drawText("Score", score_x , top_border , score_paint);
			score_paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText("Player Name", width+mPlayers.TextSize()/2.0f, top_border , score_paint);
			text_x=width+width1;
			canvas.drawLine(width,table_top-mPlayers.TextSize(),width,bottom-mPlayers.TextSize()/5.0f,score_paint);
			canvas.drawLine(text_x,table_top-mPlayers.TextSize(),text_x,bottom-mPlayers.TextSize()/5.0f,score_paint);
			top_border+=mPlayers.TextSize()*0.25f;
			text_x=width+mPlayers.TextSize()*1.0f;
			// highest records whether the player's own entry has been drawn yet; top_ten is set
			// when the player is first on the board or the board has a single entry, and triggers
			// the burst effect.
			highest=0;
			boolean top_ten=false;
			for(i=0;i<board_entries[which];i++)
			{
				canvas.drawLine(xoffset,top_border,xoffset+deck.screen_width,top_border,score_paint);
				top_border+=mPlayers.TextSize()*1.0f-mPlayers.TextSize()/5.0f;
				score_paint.setTextAlign(Paint.Align.CENTER);
				// The final row is replaced by the player's own rank, score and name in red if
				// their id did not show up in an earlier row, so the player always sees their
				// standing.
				if(board_entries[which]==1)
					top_ten=true;
				// the last row shows the player's own entry unless the player is already listed
				if(i==board_entries[which]-1 && highest==0)
				{
					score_paint.setColor(0xFFFF0000);
					canvas.drawText(Integer.toString(player_positions[which]),rank_x,top_border,score_paint);
					if(board_nums[which]!=24)
						canvas.drawText(Integer.toString(mPlayers.best_scores[board_nums[which]]),score_x,top_border,score_paint);
					else
						canvas.drawText(Integer.toString(mPlayers.player_rating),score_x,top_border,score_paint);
					score_paint.setTextAlign(Paint.Align.LEFT);
					canvas.drawText(mPlayers.player_name[0],text_x,top_border,score_paint);
					score_paint.setColor(-14540254);
					highest=1;
			    }
				else
				{
					// A row whose id matches the player is drawn in red, and the colour is
					// restored after the name so the rows after it are not tinted.
					if(board_ids[which][i]==playerid)
					{
						score_paint.setColor(0xFFFF0000);
						highest=1;
						if(i==0)
							top_ten=true;
					}
						
					canvas.drawText(Integer.toString(i+1),rank_x,top_border,score_paint);
					canvas.drawText(Integer.toString(board_scores[which][i]),score_x,top_border,score_paint);
					score_paint.setTextAlign(Paint.Align.LEFT);
					canvas.drawText(board_names[which][i],text_x,top_border,score_paint);
					if(board_ids[which][i]==playerid)
						score_paint.setColor(-14540254);
				}			
				top_border+=mPlayers.TextSize()/5.0f;
			}
			// Romanian boards (number 12 or above) use burst style 2, and the rest use style 1.
			if(top_ten==true)
			{
				mPlayers.bursts=true;
				if(romanian)
					mPlayers.DrawBursts(canvas, xoffset, 2);
				else
					mPlayers.DrawBursts(canvas, xoffset, 1);						
			}
		}		
	}
	/**
	 * Only stores the request; the worker makes the network call on its next pass, so the worker
	 * must be running (via LoadBoard) for it to happen.
	 */
	public void requestID(String name,SharedPreferences preferences)
	{
		hPreferences=preferences;
		req_id=true;
		req_id_name=name;
	}
	/**
	 * The worker sends the name with whistthread.userID, not with the uid argument.
	 */
	public void ChangeName(int uid,String name,SharedPreferences preferences)
	{
		hPreferences=preferences;
		ch_name_name=name;
		ch_name=true;
	}
	
	/**
	 * Gives one lowercase hex digit for 0..15, e.g. 11+87=98, 'b'; larger values give other
	 * characters.
	 */
	public String tohex(int i)
	{
		String string;
		if(i<10)
			string=Integer.toString(i);
		else
			string=Character.toString((char)(i+87));
		return string;
	}
	/**
	 * Moves each bit of num to a new position: bits 0..15 through key and bits 16..23 through
	 * upper_key, then writes 2 + 4 hex digits. For example num=5 with key[0]=3 and key[2]=0 gives
	 * 8+1=9, low part "0009"; bits above 23 are dropped.
	 */
	public String encrypt(int num)
	{
		int i,b;
		String string="";
		int encryp4,encryp8;
		encryp4=0;
		for(i=0;i<8;i++)
		{
			// Isolates bit i+16 as 0 or 1 before shifting it to its new place, so the sum stays
			// below 256 because upper_key is a permutation of 0..7.
			b=(num&(1<<(i+16)))>>(i+16);
			b<<=upper_key[i];
			encryp4+=b;
		}
		string=string.concat(tohex(encryp4>>4));
		string=string.concat(tohex(encryp4&0x0f));
		encryp8=0;
		for(i=0;i<16;i++)
		{
			b=(num&(1<<i))>>i;
			b<<=key[i];
			encryp8+=b;
		}
		// encryp8 stays below 65536 because key is a permutation of 0..15, so four hex digits
		// cover it exactly.
		string=string.concat(tohex(encryp8>>12));
		string=string.concat(tohex((encryp8&0x0f00)>>8));
		string=string.concat(tohex((encryp8&0x00f0)>>4));
		string=string.concat(tohex(encryp8&0x000f));	
		return string;
	}
	/**
	 * Clears the run flag, waits for the worker to end, and resets the thread state so a later
	 * LoadBoard starts a fresh worker.
	 */
	public void KillThread()
	{
		if(high_scores_thread)
		{
			boolean joining=true;
			// Stop the high score thread
			mRunHighScores=false;
			// The join is retried after an interrupt; the worker checks mRunHighScores at least
			// every 100 ms, but any request in progress runs to its end first.
			while(joining){
				if(mHighScoresThread!=null){
					try {
						mHighScoresThread.join();
						joining=false;					
					} catch (InterruptedException e) {}
				}
			} 
			high_scores_thread=false;
			mHighScoresThread=null;
			no_connection=false;
		}
	}
	/**
	 * Synchronized on this object, the same lock the worker takes when it pops the queue. It
	 * starts the worker on first use, ignores a slot already waiting, and drops requests once
	 * three are queued. It returns false on every path.
	 */
	public synchronized boolean LoadBoard(int player_id,String player_name,int board_no,int board_pos)
	{
		boolean ret;
		ret=false;		
		// The queue counter is reset only when a new worker is created, so requests left from a
		// killed worker are discarded.
		if(high_scores_thread==false)
	    {
	    	mHighScoresThread=new HighScoresThread(null,this,null);	    	
	        num_boards_waiting=0;
	    	mHighScoresThread.start();
	    	high_scores_thread=true;
	    }
	    // Comparison is by slot, so the same board number requested for two different slots is
	    // queued twice.
	    for(int i=0;i<num_boards_waiting;i++)
	    {
	    	if(board_pos==load_board_pos[i])
	    		return(false);
	    }
	    load_board_id=player_id;
	    load_board_name=player_name;
	    if(num_boards_waiting < 3)
	    {
	        load_board_num[num_boards_waiting]=board_no;
	        load_board_pos[num_boards_waiting]=board_pos;
	        num_boards_waiting++;
	    }
	    return(ret);
	}	
	
	/**
	 * Inner class, so it reads and writes the enclosing instance's flags and arrays directly.
	 */
	class HighScoresThread extends Thread
	{
		int current_load_board,rc;
		/**
		 * The surface and handler arguments are not stored; construction resets the loaded count
		 * and the connection flag of the enclosing object.
		 */
		public HighScoresThread(SurfaceHolder surface,HighScores holder,Handler handler)
		{
			hContext=holder;
			mRunHighScores=true;
			current_load_board=0;
			num_boards_loaded=0;
			no_connection=false;
		}
		/**
		 * Each pass handles an ID request, then a name change, then one queued board, and then
		 * sleeps 100 ms, so several queued boards load on successive passes.
		 */
		public void run()
		{
			while(mRunHighScores)
			{
				if(req_id)
				{
					requestIDThread(req_id_name);
					req_id=false;
				}
				if(ch_name)
				{
					ChangeNameThread(whistthread.userID,ch_name_name);
					ch_name=false;
				}
				if(num_boards_waiting > 0)
				{
					// current_load_board stays 0, so the head of the queue is loaded; the network
					// work runs outside the lock so LoadBoard can still queue requests meanwhile.
					LoadBoardThread(load_board_id, load_board_name, load_board_num[current_load_board],load_board_pos[current_load_board]);
                    // Shifts entries 1 and 2 down one place; slot 2 keeps its old value, but the
                    // count hides it.
                    synchronized (HighScores.this) {
                    load_board_num[0] = load_board_num[1];
                    load_board_pos[0] = load_board_pos[1];
                    load_board_num[1] = load_board_num[2];
                    load_board_pos[1] = load_board_pos[2];
                    num_boards_waiting--;
                    }

				}

				try {	

					Thread.sleep(100);
				} catch (Exception e) {e.getLocalizedMessage();
				}
			}
		}
		// asks the server for a new user id and stores it in the preferences
		public int requestIDThread(String name)
		{
			// Posts the escaped name and parses the whole trimmed reply as the new user id. On
			// success the id goes into whistthread and the preferences; on any failure, a
			// non-numeric reply included, it sets no_connection and returns 0.
			String result = null;
			InputStream is = null;
	    	StringBuilder sb=null;
	    	BufferedReader reader=null;
	    	URL url = null;
	    	HttpURLConnection conn=null;
			// The name is escaped by TrimName so that only letters, digits, spaces and '^' escapes
			// go into the form body.
			name="p=insertpass&n="+TrimName(name);
			try {
				url = new URL("http://"+Multiplayer.Server()+"/requestid.php");
			} catch (MalformedURLException e) {
				return(0);
			}
			
			byte[] urlParameters = name.getBytes(StandardCharsets.UTF_8);
			int    postDataLength = urlParameters.length;
	    	try{
	    		conn = (HttpURLConnection) url.openConnection();
	    		conn.setDoOutput( true );
	    		conn.setInstanceFollowRedirects( false );
	    		conn.setRequestMethod("POST");
	    		conn.setConnectTimeout(timeoutConnection);
	    		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	    		conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
	    		conn.setUseCaches(false);
	    		try( DataOutputStream wr = new DataOutputStream( conn.getOutputStream())) {
	    			   wr.write( urlParameters );
	    			}		
	            
	            // read stream
	            BufferedInputStream bufferedapikey = new BufferedInputStream(conn.getInputStream());
		        try{
		        	is = bufferedapikey;
		        	// The reply is decoded as ISO-8859-1 and gathered line by line with newlines,
		        	// then trimmed before use.
		        	reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
		        	sb = new StringBuilder();
		        	sb.append(reader.readLine() + "\n");
		        	String line="0";
		        	while ((line = reader.readLine()) != null)
		        	{
		        		sb.append(line + "\n");
		        	}
		        	is.close();
		        	result = sb.toString();
		        }catch (Exception e){
		        	conn.disconnect();
		        	no_connection=true;
		        	return(0);
		        }
		        
		        result=result.trim();		
	        
		        // hPreferences must have been set by requestID before this runs, since the editor
		        // is taken from it.
		        whistthread.userID=Integer.parseInt(result);
		        whistthread.validID=true;
		        SharedPreferences.Editor Editor=hPreferences.edit();
		        Editor.putInt("userID",whistthread.userID);
		        Editor.putBoolean("validID", true);
		        Editor.commit();
		        return Integer.parseInt(result);
	        }catch (Exception e){
	        	no_connection=true;
	        	return(0);
	        }
		}
		/**
		 * Posts the escaped name and the user id. The reply is read but not examined.
		 */
		public void ChangeNameThread(int uid,String name)
		{
			String result = null;
			InputStream is = null;
			StringBuilder sb=null;
			BufferedReader reader=null;
			URL url = null;
			HttpURLConnection conn=null;
			name="p=insertpass&n="+TrimName(name);
			name+="&i=";
			name+=Integer.toString(uid);
			
			try {
				url = new URL("http://"+Multiplayer.Server()+"/changename.php");
			} catch (MalformedURLException e) {
				return;
			}
			
			byte[] urlParameters = name.getBytes(StandardCharsets.UTF_8);
			int    postDataLength = urlParameters.length;
	    	try{
	    		conn = (HttpURLConnection) url.openConnection();
	    		conn.setDoOutput( true );
	    		conn.setInstanceFollowRedirects( false );
	    		conn.setRequestMethod("POST");
	    		conn.setConnectTimeout(timeoutConnection);
	    		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	    		conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
	    		conn.setUseCaches(false);
	    		try( DataOutputStream wr = new DataOutputStream( conn.getOutputStream())) {
	    			   wr.write( urlParameters );	    		
	    		}
	    	    		
		        // read stream
		        BufferedInputStream bufferedapikey = new BufferedInputStream(conn.getInputStream());
		        try{
		        	is = bufferedapikey;
		        	reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
		        	sb = new StringBuilder();
		        	sb.append(reader.readLine() + "\n");
		        	String line="0";
		        	while ((line = reader.readLine()) != null)
		        	{
		        		sb.append(line + "\n");
		        	}
		        	is.close();
		        	result = sb.toString();
		        }catch (Exception e){
		        	conn.disconnect();
		        	no_connection=true;
		        	return;
		        }
	        
		        // Only after a reply has been read is namechanged stored as false; any failure
		        // returns before that and leaves the stored flag as it was.
		        result=result.trim();
	        }catch (Exception e){
	        	no_connection=true;
	        	return;
	        }
	        SharedPreferences.Editor Editor=hPreferences.edit();
		    Editor.putBoolean("namechanged", false);
		    Editor.commit();
		    return;
		}
		/**
		 * Sends the player's data in scrambled form and stores the returned rank and rows in slot
		 * board_pos. It returns true only when a RESET reply was parsed, and false on failure or
		 * an ordinary load; num_boards_loaded grows only on success.
		 */
		public boolean LoadBoardThread(int player_id,String player_name,int board_no,int board_pos)
		{
			String result = null;
			InputStream is = null;
	    	StringBuilder sb=null;
	    	BufferedReader reader=null;
	    	URL url = null;
	    	HttpURLConnection conn=null;
			String string=player_name;
			String url_string;
			boolean id_reset_read;
	    	id_reset_read=false;
			int i,b;
			float f;
			String encr_string="";			
			int pid=whistthread.userID;
			// random permutation keys, sent in front of the encoded values
			for(i=0;i<16;i++)
				taken[i]=false;
			// Rejection sampling draws a random permutation of 0..15: a repeated digit is drawn
			// again, and each chosen digit is sent in hex, so the server gets the key first.
			for(i=0;i<16;i++)
			{
				do
				{
					f=mPlayers.random.nextFloat();
					key[i]=(int)(f*16.0f);
				}while(taken[key[i]]==true);
				encr_string=encr_string.concat(tohex(key[i]));
				taken[key[i]]=true;
			}
			for(i=0;i<8;i++)
				taken[i]=false;
			// Same for the eight upper bit positions; the 24-character key prefix comes before
			// five six-character encoded values, 54 characters in all.
			for(i=0;i<8;i++)
			{
				do
				{
					f=mPlayers.random.nextFloat();
					upper_key[i]=(int)(f*8.0f);
				}while(taken[upper_key[i]]==true);
				encr_string=encr_string.concat(tohex(upper_key[i]));
				taken[upper_key[i]]=true;
			}
			float bottom,top;
			// Unlike DrawTable, this also subtracts windowbottom, so the row count asked for can
			// be smaller than the number of rows drawn.
			bottom=deck.screen_height-mPlayers.TextSize()*3.0f-mPlayers.windowbottom;
			if(board_no==24) top=mPlayers.TextSize()*3.0f;
			else top=mPlayers.TextSize()*4.0f;			
			// number of rows that fit in the table
			limit=(int)((bottom-top-mPlayers.TextSize()*0.5f)/mPlayers.TextSize());
			// The encoded values, in order: a fixed number, the user id, the board number, the
			// rating for board 24 or the best score for that board otherwise, and the row limit.
			encr_string=encr_string.concat(encrypt(8367053));
			encr_string=encr_string.concat(encrypt(pid));
			encr_string=encr_string.concat(encrypt(board_no));
			if(board_no==24)
			{
				encr_string=encr_string.concat(encrypt(mPlayers.player_rating));
			}
			else
				encr_string=encr_string.concat(encrypt(mPlayers.best_scores[board_no]));
			encr_string=encr_string.concat(encrypt(limit));
			// A name longer than five characters that starts with "reset" in any case has its
			// prefix rewritten as "RESET" with the rest kept from the original, and the reply is
			// then parsed as a reset reply.
			if(player_name.length()>5)
			{
				if(player_name.substring(0, 5).toUpperCase().equals("RESET"))
				{
					player_name="RESET";
					player_name=player_name.concat(string.substring(5, string.length()));
					id_reset_read=true;
				}
			}
			// TrimName runs twice, so the first pass's escapes are escaped again: "a-b" becomes
			// "a^2db" and then "a^5e2db".
			player_name="p=insertpass&n="+TrimName(TrimName(player_name));
			player_name+="&u=";
			player_name+=encr_string;
			try {
				url_string="http://"+Multiplayer.Server()+"/getscores.php";
				url = new URL(url_string);
				
			} catch (MalformedURLException e) {
				return(false);
			}
			byte[] urlParameters = player_name.getBytes(StandardCharsets.UTF_8);
			int    postDataLength = urlParameters.length;
	    	try{
	    		conn = (HttpURLConnection) url.openConnection();
	    		conn.setDoOutput( true );
	    		conn.setInstanceFollowRedirects( false );
	    		conn.setRequestMethod("POST");
	    		conn.setConnectTimeout(timeoutConnection);
	    		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	    		conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
	    		conn.setUseCaches(false);
	    		try( DataOutputStream wr = new DataOutputStream( conn.getOutputStream())) {
	    			wr.write( urlParameters );
	    		}
	            // read stream
	            BufferedInputStream bufferedapikey = new BufferedInputStream(conn.getInputStream());
		        try{
		        	is = bufferedapikey;
		        	reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
		        	sb = new StringBuilder();
		        	sb.append(reader.readLine() + "\n");
		        	String line="0";
		        	while ((line = reader.readLine()) != null)
		        	{
		        		sb.append(line + "\n");
		        	}
		        	is.close();
		        	result = sb.toString();
		        }catch (Exception e){
		        	conn.disconnect();
		        	no_connection=true;
		        	return false;
		        }
		        if(id_reset_read==true)
		        {
		        	// a reset reply starts with the rating and the player name
		        	int e=0;
		        	String rate="";
		        	while(e<result.length() && result.charAt(e)!=',')
		        	{
		        		rate=rate.concat(Character.toString(result.charAt(e)));
		        		e++;
		        	}	        	
		        	// Everything before the first comma must be an integer rating, or parsing
		        	// throws and the outer catch reports no connection.
		        	mPlayers.player_rating=Integer.parseInt(rate);
		        	result=result.substring(e+1, result.length());
		        	e=0;
		        	String newname="";
		        	while(e<result.length() && result.charAt(e)!=',')
		        	{
		        		newname=newname.concat(Character.toString(result.charAt(e)));
		        		e++;
		        	}
				    whistthread.playername=Decode(newname);
				    mPlayers.player_name[0]=Decode(newname);				    
				    result=result.substring(e+1, result.length());
				    // The recovered name is saved to the preferences and flagged as changed, so it
				    // is stored for the player from now on.
				    SharedPreferences.Editor Editor=whistthread.preferences.edit();
				    Editor.putString("playername",whistthread.playername);
				    whistthread.name_changed=true;
				    Editor.putBoolean("namechanged", true);
				    Editor.commit();
		        }
		        // The text before '[' is the player's rank; for example the reply
		        // 12[{"NAME":"Bo","SCORE":310,"ID":7}] gives rank 12 and one row.
		        int e=0;
		        String position="";
		        while(e<result.length() && result.charAt(e)!='['){
		        	position=position.concat(Character.toString(result.charAt(e)));
		        	e++;
		        }
		        player_positions[board_pos]=Integer.parseInt(position);
		        result=result.substring(e, result.length());
		        JSONArray jsonarray=null;
		        try {
		            jsonarray = new JSONArray(result);
		
		            JSONObject jsonobject;
		
		            i=0;
		            // At most MAX_PER_BOARD rows are kept, and each stored name is run back
		            // through Decode.
		            for(b=0;b<jsonarray.length() && i<MAX_PER_BOARD;b++){
		                jsonobject = jsonarray.getJSONObject(b);
		            	board_names[board_pos][i]=jsonobject.getString("NAME");
		            	board_names[board_pos][i]=Decode(board_names[board_pos][i]);
		            	board_scores[board_pos][i]=jsonobject.getInt("SCORE");
		            	board_ids[board_pos][i]=jsonobject.getInt("ID");
		            	i++;
		            }
		            // The count is written only after every row has parsed; a bad row jumps to the
		            // catch and leaves the old count in place.
		            board_entries[board_pos]=i;
		        } catch (Exception e1) {
		        	no_connection=true;
		        	return false;
				}
		        board_loaded[board_pos]=true;
	    	}catch (Exception e){
	    		no_connection=true;
	    		return(false);
	    	}
	    	// Counted per successful load, so loading the same slot twice raises it twice.
	    	num_boards_loaded++;
			return(id_reset_read);
		}
	}
	// keeps letters, digits and spaces; other characters become '^' and two hex digits
	public static String TrimName(String string)
	{
		// The input is trimmed first; an escaped character is written as '^' and then the high and
		// low hex digits of its lowest eight bits.
		String return_string="";
		char c;
		int i;
		string=string.trim();
		
		char[] string_chars=string.toCharArray();
		for(i=0;i<string.length();i++)
		{
			c=string_chars[i];
			if(c>='a' && c<='z')
				return_string=return_string.concat(Character.toString(c));
			else if(c>='A' && c<='Z')
				return_string=return_string.concat(Character.toString(c));
			else if(c>='0' && c<='9')
				return_string=return_string.concat(Character.toString(c));
			else if(c==' ')
				return_string=return_string.concat(Character.toString(c));
			else
			{
				return_string=return_string.concat(Character.toString('^'));
				// For example '-' is 0x2d, so 2 is written as '0'+2 and 13 as 13+87='d', giving
				// "^2d".
				c=(char)((string_chars[i] & 0xf0)>>4);
				if(c>=10)
				{
					c+=87;
					return_string=return_string.concat(Character.toString(c));					
				}
				else
				{
					c+=(char)48;
					return_string=return_string.concat(Character.toString(c));
				}
				c=(char)(string_chars[i] & 0x0f);
				if(c>=10)
				{
					c+=87;
					return_string=return_string.concat(Character.toString(c));					
				}
				else
				{
					c+=48;
					return_string=return_string.concat(Character.toString(c));
				}				
				
			}
		}
		return(return_string);
	}
	// reverses the '^' hex escapes made by TrimName
	public static String Decode(String string)
	{
		int i;
		String return_string;
		char c,c1,c2;
		
		char[] string_chars=string.toCharArray();
		return_string="";
		for(i=0;i<string.length();i++)
		{
			c=string_chars[i];
			// Reads the two hex digits after '^' and builds the character from them, e.g. '2'
			// gives 2, shifted to 32, and 'd' gives 13, so 45, which is '-'.
			if(c=='^')
			{
				c1=string_chars[i+1];
				if(c1>='a')
				{
					c1-=87;
				}
				else
				{
					c1-=48;
				}
				c2=(char)(c1<<4);
				// Skips past both hex digits; with the loop's own increment the next character
				// read is the one after the escape.
				i+=2;
				c1=string_chars[i];
				if(c1>='a')
				{
					c1-=87;
				}
				else
				{
					c1-=48;
				}
				c2+=c1;
				return_string=return_string.concat(Character.toString(c2));
			}
			else
				return_string=return_string.concat(Character.toString(c));
		}
		
		return(return_string);
	}
}
