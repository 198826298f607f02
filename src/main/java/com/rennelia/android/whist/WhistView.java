/*
 * Runs a card game on a SurfaceView. The view passes touches and surface events as flags to an
 * inner game thread, whose frame loop handles bidding, play, multiplayer catch-up, score-board
 * paging, timers and drawing. Button layout and menus change only through numbered messages sent
 * to a Handler made in the constructor, so UI work stays on the thread that built the view. Game
 * progress and best scores go to two files, and each file opens with a fresh random permutation
 * key that Encrypt and Decrypt apply to guarded values. LoadGame must read fields in exactly the
 * order SaveGame writes them.
 */
package com.rennelia.android.whist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The view owns one WhistThread, created in the constructor. Many fields here are public and are
 * written directly by that thread and by other classes. mMode, mPlayers, mCards and the touch
 * flags are therefore shared between the UI thread and the game thread.
 */
public class WhistView extends SurfaceView implements SurfaceHolder.Callback {

    /** Pointer to the text view to display "Paused.." etc. */
    private TextView mStatusText;

    /**
     * Context used to find the files directory for both save files. The WhistThread constructor
     * sets it.
     */
    public Context vContext;
    public Context main_context;
    /**
     * Set after a bid while later seats in a single-player hand still have to bid. Each frame, run
     * then lets the AI bid for the next seat, until the dealer has bid or seat 0 comes round.
     */
    public boolean carry_on_bidding;
    /**
     * hardai is the AI choice in force. The lobby path of doStart forces it on.
     */
    public boolean hardai;
    /**
     * Holds the AI choice read by LoadGame. doStart copies it into mPlayers.hardai for
     * single-player games.
     */
    public boolean savedhardai;

    public RelativeLayout layout;
    /**
     * Indexed by fixed slot in the Handler: 0 to 10 are bid buttons, 11 is next hand, 12 to 16 are
     * the title buttons, and 17 and 18 are previous and next board. Each button sits in the
     * container with the same index.
     */
    public Button[] button;
    /**
     * Fraction of the screen width subtracted from a button's intended centre x to get its
     * container's left padding. For example, a centred button on a 1080-pixel width gets 540 - 162
     * = 378.
     */
    float NEXT_WIDTH=0.15f;
    /**
     * The Handler moves a button by setting the left and top padding of its container, not by
     * changing layout parameters.
     */
    public LinearLayout[] container;
    /**
     * Both of these are set by run on the game thread and are null until then. The Handler and the
     * save methods dereference them.
     */
    public Cards mCards;
    public Players mPlayers;
    public AlertDialog.Builder bid_alert;


    /**
     * Passes the new size to the thread once view_started is set. If the sprites exist and the
     * thread has finished initialising, reinitialise makes the next frame return to the title
     * screen and lay out its buttons again.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if(view_started) {
            if(thread!=null)
                thread.setSurfaceSize(width, height);
            if (thread.mSprites != null)
                if (thread.initialised)
                    thread.reinitialise = true;
        }
    }

    public String myLanguage;

    /**
     * Turns touch events into flags that the game thread reads on its next frame; nothing about
     * the game is changed here directly.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The coordinates are stored before the volatile touchdown flag is set, so the
                // game thread that sees touchdown true also sees these values. A second press
                // before the next frame overwrites the first.
                thread.touch_x=event.getX();
                thread.touch_y=event.getY();
                thread.touchdown=true;
                // Returning true for ACTION_DOWN keeps this view receiving the rest of the
                // gesture, so the ACTION_UP below arrives.
                return true;


            case MotionEvent.ACTION_UP:
                if(thread.mPlayers!=null)
                {
                    if(thread.mPlayers.chat_button_lit)
                    {
                        // Message 18 goes to the activity's MainHandler, not to the button Handler
                        // built in this view's constructor.
                        thread.MainHandler.sendEmptyMessage(18);
                        // The view's mPlayers is the same object as the thread's mPlayers, because
                        // run stores it on both.
                        mPlayers.chat_button_lit=false;
                    }

                    // restore_on_up marks that something shown on press must be undone on release.
                    // The frame loop sees touchup and does the undoing.
                    if(thread.mPlayers.restore_on_up)
                    {
                        thread.touchup=true;
                    }
                }
                break;
        }
        // The UP path and every other action return false.
        return false;
    }

    /**
     * Starts the game thread the first time a surface exists. The isAlive check keeps a running
     * thread from being started twice. The holder is stored after start, so the first frames may
     * lock the canvas through the holder the constructor received.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        if (!thread.isAlive()) {
            thread.setRunning(true);
            thread.start();
            thread.surfaceholder = surfaceholder;
        }
    }

    /**
     * Saves a running single-player game before the surface goes, and charges a rating penalty
     * while subtract_rating is still set.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mMode == WhistThread.STATE_RUNNING) {
            SaveGame();
            if (thread.mPlayers != null) {
                // leaving a rated game part-way through costs rating
                if (thread.mPlayers.subtract_rating && (thread.mPlayers.game_type < Players.ROMANIAN || thread.mPlayers.game_type == Players.OH_HELL))
                    thread.mPlayers.player_rating -= (int) ((thread.mPlayers.num_players - 1) * 0.5f * 25.0f);
                // The rating is floored at 1000 here, as in run after the best scores are loaded.
                if (thread.mPlayers.player_rating < 1000)
                    thread.mPlayers.player_rating = 1000;
            }
        }
        // With no holder, run locks the canvas without a dirty rectangle, on the holder given to
        // the constructor.
        thread.surfaceholder = null;
    }

    /**
     * Writes save1.dat as follows: two random filler ints around a fresh 30-entry key, then the
     * version, current_board, the rating and 25 best-score slots. Guarded values are stored as
     * Encrypt(v + 99) followed by Encrypt(v). It also commits player_rating to SharedPreferences,
     * which LoadBestScores prefers over the file.
     */
    public void SaveBestScores()
    {
        // Returns without writing if the key arrays (allocated in the thread constructor) or
        // mPlayers (created in run) do not exist yet.
        if(taken==null||key==null||mPlayers==null)
            return;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("player_rating", mPlayers.player_rating);
        editor.commit();

        int loop;
        RandomAccessFile access=null;
        try {
            access = new RandomAccessFile(new File(vContext.getFilesDir(), "save1.dat"), "rw");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // On an existing file, seeking to 0 makes this save overwrite from the start. This
            // layout always has the same length, so each save covers the same bytes.
            if(access.length()!=0) {
                try {
                    access.seek(0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // The first and last header ints are random values from 0 to 29 that the loader reads
            // and discards.
            access.writeInt((int)(mPlayers.random.nextFloat()*30));
            // key becomes a random permutation of 0 to 29: each draw repeats until it hits a
            // position not yet taken. Every bit position is therefore used exactly once, which
            // Decrypt needs in order to invert Encrypt. Later entries take more draws as the free
            // positions run out.
            for(loop=0;loop<30;loop++)
                taken[loop]=false;
            for(loop=0;loop<30;loop++)
            {
                do
                {
                    key[loop] = (int)(mPlayers.random.nextFloat()*30);
                }while(taken[key[loop]]);
                taken[key[loop]]=true;

                access.writeInt(key[loop]);
            }
            access.writeInt((int)(mPlayers.random.nextFloat()*30));

            access.writeInt(Encrypt(100)); // version num
            // current_board is written in plain form, not through Encrypt.
            access.writeInt(mPlayers.current_board);
            // The rating is written as a check word, Encrypt(rating + 99), followed by
            // Encrypt(rating).
            access.writeInt(Encrypt(mPlayers.player_rating+99));
            access.writeInt(Encrypt(mPlayers.player_rating));

            // Slots 25 to 28 have no place in the 25-slot record, so each is packed into the high
            // 16 bits of slots 20 to 23. For example, best_scores[20] = 1200 and best_scores[25] =
            // 900 give 900 * 65536 + 1200 = 58,983,600. Encrypt keeps only bits 0 to 29, so a
            // packed high half must stay below 16384.
            for (loop=20;loop<24;loop++)
                mPlayers.best_scores[loop]|=(mPlayers.best_scores[loop+5]<<16);

            // Each slot is written as check word then value. LoadBestScores zeroes any slot whose
            // value is not the check word minus 99.
            for (loop=0;loop<25;loop++) {
                access.writeInt(Encrypt(mPlayers.best_scores[loop] + 99));
                access.writeInt(Encrypt(mPlayers.best_scores[loop]));
            }

            // Masks slots 20 to 23 back to their low 16 bits, so the in-memory scores are the same
            // after the save as before it.
            for (loop=20;loop<24;loop++)
                mPlayers.best_scores[loop]&=0xffff;

        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            access.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads save1.dat in the order SaveBestScores writes it. The stored key goes into key first,
     * so that Decrypt can undo that file's permutation. The body is read only when the decrypted
     * version is 100. A rating in SharedPreferences replaces the file's rating when present.
     */
    public void LoadBestScores()
    {
        RandomAccessFile access=null;
        try {
            access = new RandomAccessFile(new File(vContext.getFilesDir(), "save1.dat"), "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            access.seek(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Skips the random int before the key and the one after it.
            access.readInt();
            for(int loop=0;loop<30;loop++)
                key[loop] = access.readInt();
            access.readInt();

            int version;
            // The version word is decrypted with the key just read. Any other version leaves
            // current_board, the rating and the scores as they were.
            version = Decrypt(access.readInt());
            if(version==100)
            {
                int loop;
                mPlayers.current_board=access.readInt();
                // The rating's check word is read here only to keep the stream aligned; it is not
                // compared with the rating.
                int check= Decrypt(access.readInt());
                mPlayers.player_rating = Decrypt(access.readInt());
                for (loop=0;loop<25;loop++)
                {
                    check= Decrypt(access.readInt());
                    mPlayers.best_scores[loop]=Decrypt(access.readInt());
                    // A slot whose value disagrees with its check word minus 99 is reset to 0. For
                    // example, check 1299 with value 1200 keeps 1200, while value 1201 gives 0.
                    if(mPlayers.best_scores[loop]!=check-99)
                        mPlayers.best_scores[loop]=0;
                }
                // Unpacks slots 25 to 28 from the high halves of slots 20 to 23, undoing the
                // packing in SaveBestScores. The example 58,983,600 gives 900 for slot 25 and 1200
                // for slot 20.
                for (loop=20;loop<24;loop++) {
                    mPlayers.best_scores[loop + 5] = mPlayers.best_scores[loop] >> 16;
                    mPlayers.best_scores[loop]&=0xffff;
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            access.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // -1000 marks an absent preference. Any stored rating overrides the value from the file.
        int rating= preferences.getInt("player_rating", -1000);
        if(rating!=-1000)
        {
            this.mPlayers.player_rating = rating;
        }
    }


    /**
     * Writes the whole in-progress single-player game to save2.dat and sets the preference flags
     * that say a resumable game and best scores exist. It returns at once unless mMode is
     * STATE_RUNNING.
     */
    public synchronized void SaveGame()
    {
        if(this.mMode!=WhistThread.STATE_RUNNING)
            return;

        SharedPreferences.Editor editor = preferences.edit();
        // Tells the thread that a saved game now exists.
        thread.resume_game_exists=true;

        // A game whose hand_num has reached num_hands is stored as over. Message 5 then disables
        // the resume button, button 13.
        if(mPlayers.hand_num==mPlayers.num_hands)
            game_over=true;
        else
            game_over=false;
        editor.putBoolean("gameover", game_over);
        editor.putBoolean("resumegame", true);
        editor.putBoolean("bestscores", true);
        editor.commit();

        // While a press-and-hold display is active, the trick positions are temporary. Copying the
        // strick_ values back first means the file holds the resting layout, the same one the
        // touch-up step in run would restore.
        if(mPlayers.restore_on_up)
        {
            for(int turn=0;turn<mPlayers.num_trick;turn++)
            {
                mPlayers.trick_x[turn]=mPlayers.strick_x[turn];
                mPlayers.trick_y[turn]=mPlayers.strick_y[turn];
                mPlayers.trick_nx[turn]=mPlayers.strick_nx[turn];
                mPlayers.trick_ny[turn]=mPlayers.strick_ny[turn];
                mPlayers.trick_r[turn]=mPlayers.strick_r[turn];
                mPlayers.trick_nr[turn]=mPlayers.strick_nr[turn];
                mPlayers.trick_stepx[turn]=mPlayers.strick_stepx[turn];
                mPlayers.trick_stepy[turn]=mPlayers.strick_stepy[turn];
                mPlayers.trick_stepr[turn]=mPlayers.strick_stepr[turn];
            }
        }

        int loop,hand;
        RandomAccessFile access=null;
        try {
            access = new RandomAccessFile(new File(vContext.getFilesDir(), "save2.dat"), "rw");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            if(access.length()!=0) {
                try {
                    access.seek(0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Same header and fresh key as save1.dat. The two files can hold different keys, and
            // LoadGame reads the key from save2.dat itself.
            access.writeInt((int)(mPlayers.random.nextFloat()*30));
            for(loop=0;loop<30;loop++)
                taken[loop]=false;
            for(loop=0;loop<30;loop++)
            {
                do
                {
                    key[loop] = (int)(mPlayers.random.nextFloat()*30);
                }while(taken[key[loop]]);
                taken[key[loop]]=true;

                access.writeInt(key[loop]);
            }
            access.writeInt((int)(mPlayers.random.nextFloat()*30));

            // The scalar fields follow in a fixed order that LoadGame must read back identically.
            // Booleans are stored as the ints 1 or 0.
            access.writeInt(mPlayers.num_players);
            access.writeInt(mPlayers.game_type);
            access.writeInt(mPlayers.deck_type);
            access.writeInt(mPlayers.dealer);
            access.writeInt(mPlayers.hand_num);
            access.writeInt(mPlayers.hand_size);
            // trumps keeps the low 16 bits and trump_card the high bits. For example, trumps 2 and
            // trump_card 37 store 37 * 65536 + 2 = 2,424,834.
            access.writeInt(mPlayers.trumps | (mPlayers.trump_card << 16));
            access.writeInt(mPlayers.hand_over ? 1 : 0);
            access.writeInt(mPlayers.turn);
            access.writeInt(mPlayers.trick_winner);
            access.writeInt(mPlayers.num_trick);
            access.writeInt(mPlayers.num_scores);
            access.writeInt(mPlayers.first_turn);
            access.writeInt(mPlayers.start_turn ? 1 : 0);
            access.writeInt(mPlayers.bidding ? 1 : 0);
            access.writeInt(mPlayers.card_played ? 1 : 0);
            access.writeInt(mPlayers.gather_trick ? 1 : 0);
            access.writeInt(mPlayers.trick_over ? 1 : 0);
            access.writeInt(mPlayers.scrolling ? 1 : 0);
            access.writeInt(mPlayers.scroll_back ? 1 : 0);
            access.writeInt(mPlayers.arcana_played ? 1 : 0);
            access.writeInt(mPlayers.wait_for_arcana ? 1 : 0);
            access.writeInt(mPlayers.subtract_rating ? 1 : 0);
            access.writeFloat(mPlayers.trick_angle);
            access.writeFloat(mPlayers.scroll_x);
            access.writeFloat(mPlayers.scroll_time);
            access.writeFloat(mPlayers.delay_time);

            // Rating check word then rating, as in save1.dat.
            access.writeInt(Encrypt(mPlayers.player_rating+99));
            access.writeInt(Encrypt(mPlayers.player_rating));

            // Names start at seat 1. Seat 0's name comes from playername, which run sets.
            for (loop=1;loop<mPlayers.num_players;loop++) {
                access.writeUTF(mPlayers.player_name[loop]);
            }
            for (loop=0;loop<mPlayers.num_players;loop++)
            {
                access.writeInt(mPlayers.num_hand[loop]);
                // bid and tricks share their ints with the consecutive win and loss counters: the
                // low 16 bits hold the bid or trick count, the high bits the counter. A bid of -1
                // becomes 0xffff, which LoadGame turns back into -1. For example, bid -1 with 3
                // consecutive wins stores 3 * 65536 + 65535 = 262,143.
                access.writeInt((mPlayers.bid[loop] & 0xffff) + (mPlayers.consecutive_wins[loop] << 16));
                access.writeInt((mPlayers.tricks[loop] & 0xffff) + (mPlayers.consecutive_losses[loop] << 16));

            }
            // Hand cards are written slot by slot across all players, hand_size slots each,
            // including slots past a player's current num_hand.
            for (loop=0;loop<mPlayers.hand_size;loop++)
            {
                for(hand=0;hand<mPlayers.num_players;hand++)
                {
                    access.writeInt(mPlayers.hand[hand][loop]);
                    access.writeFloat(mPlayers.hand_x[hand][loop]);
                    access.writeFloat(mPlayers.hand_y[hand][loop]);
                    access.writeFloat(mPlayers.hand_nx[hand][loop]);
                    access.writeFloat(mPlayers.hand_ny[hand][loop]);
                    access.writeFloat(mPlayers.hand_stepx[hand][loop]);
                    access.writeFloat(mPlayers.hand_stepy[hand][loop]);
                    access.writeFloat(mPlayers.hand_w[hand][loop]);
                    access.writeFloat(mPlayers.hand_h[hand][loop]);
                }
            }
            // Only the num_trick cards currently on the table are written.
            for(loop=0;loop<mPlayers.num_trick;loop++)
            {
                access.writeInt(mPlayers.trick[loop]);
                access.writeFloat(mPlayers.trick_x[loop]);
                access.writeFloat(mPlayers.trick_y[loop]);
                access.writeFloat(mPlayers.trick_nx[loop]);
                access.writeFloat(mPlayers.trick_ny[loop]);
                access.writeFloat(mPlayers.trick_stepx[loop]);
                access.writeFloat(mPlayers.trick_stepy[loop]);
                access.writeFloat(mPlayers.trick_r[loop]);
                access.writeFloat(mPlayers.trick_nr[loop]);
                access.writeFloat(mPlayers.trick_stepr[loop]);
            }
            // Writes scores for hands 0 to hand_num inclusive, for each player. Encrypt keeps only
            // 30 bits, so a negative score is shifted up by 5000 first. Each value is written
            // before its +99 check word, the reverse of the rating's order.
            for (loop=0;loop<mPlayers.hand_num+1;loop++) {
                for (hand = 0; hand < mPlayers.num_players; hand++) {
                    int score;
                    // For example, a score of -30 is stored as 4970 followed by 5069.
                    if(mPlayers.scores[hand][loop]<0)
                        score=mPlayers.scores[hand][loop]+5000;
                    else
                        score=mPlayers.scores[hand][loop];
                    access.writeInt(Encrypt(score));
                    score+=99;
                    access.writeInt(Encrypt(score));
                }
            }
            // Each player's last trick is written as a count followed by num_players card slots.
            for (loop=0;loop<mPlayers.num_players;loop++)
            {
                access.writeInt(mPlayers.num_last_trick[loop]);
                for(int card=0;card<mPlayers.num_players;card++)
                {
                    access.writeInt(mPlayers.last_trick[loop][card]);
                }
            }


            // LoadGame sets these trailing fields to defaults before reading them, so a file that
            // ends before this point still yields a usable game.
            access.writeInt((carry_on_bidding ? 1 : 0));
            access.writeInt((mPlayers.hardai ? 1 : 0));
            access.writeInt(mPlayers.num_cards_played);

            // The card list is written only when its count is in 0..DECK_SIZE, the same range
            // LoadGame accepts.
            if(mPlayers.num_cards_played>=0&&mPlayers.num_cards_played<=Players.DECK_SIZE)
            {
                for(loop=0;loop<mPlayers.num_cards_played;loop++)
                {
                    access.writeInt(mPlayers.cards_played[loop]);
                }
            }
            // Five void flags per player, one for each suit index 0 to 4.
            for(loop=0;loop<mPlayers.num_players;loop++)
            {
                for(int suit=0;suit<5;suit++)
                {
                    access.writeInt((mPlayers.voids[loop][suit] ? 1 : 0));
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            access.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores a game written by SaveGame, reading every field in the same order and unpacking the
     * fields SaveGame packed. num_players, hand_size, num_trick and hand_num are read first
     * because the later loops are sized by them. Any IOException, including end of file, stops
     * reading silently and keeps whatever was set so far.
     */
    public void LoadGame()
    {
        RandomAccessFile access=null;
        try {
            access = new RandomAccessFile(new File(vContext.getFilesDir(), "save2.dat"), "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            access.seek(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            int loop,hand;
            access.readInt();
            for(loop=0;loop<30;loop++)
                key[loop]=access.readInt();
            access.readInt();

            int tempi;
            mPlayers.num_players=access.readInt();
            mPlayers.game_type=access.readInt();
            mPlayers.deck_type=access.readInt();
            mPlayers.dealer=access.readInt();
            mPlayers.hand_num=access.readInt();
            mPlayers.hand_size=access.readInt();
            // Splits the packed word: the high bits go to trump_card and the low 16 bits to
            // trumps.
            mPlayers.trumps=access.readInt();
            mPlayers.trump_card=mPlayers.trumps>>16;
            mPlayers.trumps&=0xffff;
            mPlayers.hand_over=(access.readInt()==1)?true:false;
            mPlayers.turn=access.readInt();
            mPlayers.trick_winner=access.readInt();
            mPlayers.num_trick=access.readInt();
            mPlayers.num_scores=access.readInt();
            mPlayers.first_turn=access.readInt();
            mPlayers.start_turn=(access.readInt()==1)?true:false;
            mPlayers.bidding=(access.readInt()==1)?true:false;
            mPlayers.card_played=(access.readInt()==1)?true:false;
            mPlayers.gather_trick=(access.readInt()==1)?true:false;
            mPlayers.trick_over=access.readInt()==1?true:false;
            mPlayers.scrolling=access.readInt()==1?true:false;
            mPlayers.scroll_back=access.readInt()==1?true:false;
            mPlayers.arcana_played=access.readInt()==1?true:false;
            mPlayers.wait_for_arcana=access.readInt()==1?true:false;

            mPlayers.subtract_rating=access.readInt()==1?true:false;
            mPlayers.trick_angle=access.readFloat();
            mPlayers.scroll_x=access.readFloat();
            mPlayers.scroll_time=access.readFloat();
            mPlayers.delay_time=access.readFloat();

            // The rating's check word lands in tempi and is not compared with the rating.
            tempi=Decrypt(access.readInt());
            mPlayers.player_rating = Decrypt(access.readInt());

            for (loop=1;loop<mPlayers.num_players;loop++) {
                 mPlayers.player_name[loop]=access.readUTF();
            }

            for (loop=0;loop<mPlayers.num_players;loop++)
            {
                mPlayers.num_hand[loop]=access.readInt();
                // Unpacks the bid/consecutive-wins word and the tricks/consecutive-losses word. A
                // low half of 0xffff means -1, so 262,143 gives bid -1 and 3 wins.
                mPlayers.bid[loop]=access.readInt();
                mPlayers.tricks[loop]=access.readInt();
                mPlayers.consecutive_wins[loop]=mPlayers.bid[loop]>>16;
                mPlayers.consecutive_losses[loop]=mPlayers.tricks[loop]>>16;
                mPlayers.bid[loop]&=0xffff;
                mPlayers.tricks[loop]&=0xffff;
                if(mPlayers.bid[loop]==0xffff)
                    mPlayers.bid[loop]=-1;
                if(mPlayers.tricks[loop]==0xffff)
                    mPlayers.tricks[loop]=-1;

            }
            for (loop=0;loop<mPlayers.hand_size;loop++)
            {
                for(hand=0;hand<mPlayers.num_players;hand++)
                {
                    mPlayers.hand[hand][loop]=access.readInt();
                    mPlayers.hand_x[hand][loop]=access.readFloat();
                    mPlayers.hand_y[hand][loop]=access.readFloat();
                    mPlayers.hand_nx[hand][loop]=access.readFloat();
                    mPlayers.hand_ny[hand][loop]=access.readFloat();
                    mPlayers.hand_stepx[hand][loop]=access.readFloat();
                    mPlayers.hand_stepy[hand][loop]=access.readFloat();
                    mPlayers.hand_w[hand][loop]=access.readFloat();
                    mPlayers.hand_h[hand][loop]=access.readFloat();
                }
            }
            for(loop=0;loop<mPlayers.num_trick;loop++)
            {
                mPlayers.trick[loop]=access.readInt();
                mPlayers.trick_x[loop]=access.readFloat();
                mPlayers.trick_y[loop]=access.readFloat();
                mPlayers.trick_nx[loop]=access.readFloat();
                mPlayers.trick_ny[loop]=access.readFloat();
                mPlayers.trick_stepx[loop]=access.readFloat();
                mPlayers.trick_stepy[loop]=access.readFloat();
                mPlayers.trick_r[loop]=access.readFloat();
                mPlayers.trick_nr[loop]=access.readFloat();
                mPlayers.trick_stepr[loop]=access.readFloat();
            }
            // Each score pair is the value followed by value + 99. A decoded value above 2000 is
            // taken as a shifted negative, and both words lose 5000, so stored scores must lie
            // above -3000 and at most 2000. For example, 4970 and 5069 give -30 and 69, and 69 -
            // 99 = -30 matches. A mismatch sets the score to 0.
            for (loop=0;loop<mPlayers.hand_num+1;loop++) {
                for (hand = 0; hand < mPlayers.num_players; hand++) {
                    tempi=(Decrypt(access.readInt()));
                    int score = Decrypt(access.readInt());
                    if(tempi>2000) {
                        tempi-=5000;
                        score-=5000;
                    }
                    score-=99;
                    if(score!=tempi)
                        mPlayers.scores[hand][loop]=0;
                    else
                        mPlayers.scores[hand][loop]=tempi;
                }
            }

            for (loop=0;loop<mPlayers.num_players;loop++)
            {
                mPlayers.num_last_trick[loop]=access.readInt();
                for(int card=0;card<mPlayers.num_players;card++)
                {
                    mPlayers.last_trick[loop][card]=access.readInt();
                }
            }

            // Defaults are set before the trailing reads. If the file ends here, the caught
            // end-of-file leaves no bidding carry-over, normal AI, no played cards and no voids.
            carry_on_bidding=false;
            mPlayers.hardai=false;
            mPlayers.num_cards_played=0;
            for(loop=0;loop<mPlayers.num_players;loop++)
            {
                for(int suit=0;suit<5;suit++)
                {
                    mPlayers.voids[loop][suit]=false;
                }
            }
            carry_on_bidding = (access.readInt() == 1) ? true : false;
            // The flag goes into hardai and savedhardai; doStart applies savedhardai to mPlayers
            // after the load.
            hardai = mPlayers.hardai = (access.readInt() == 1) ? true : false;
            savedhardai=hardai;

            mPlayers.num_cards_played=access.readInt();

            // A count outside 0..52 is treated as corrupt and reset to 0 without reading the list.
            if(mPlayers.num_cards_played>=0&&mPlayers.num_cards_played<=Players.DECK_SIZE)
            {
                for(loop=0;loop<mPlayers.num_cards_played;loop++)
                {
                    mPlayers.cards_played[loop]=access.readInt();
                }
            } else
            {
                mPlayers.num_cards_played=0;
            }

            for(loop=0;loop<mPlayers.num_players;loop++)
            {
                for(int suit=0;suit<5;suit++)
                {
                    mPlayers.voids[loop][suit]=(access.readInt()==1)?true:false;
                }
            }
        } catch (IOException e) {
        }
        try {
            access.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private WhistThread thread;
    /**
     * Not assigned in this class. SaveBestScores, LoadBestScores and SaveGame all use it, so it
     * must be set before any of them runs.
     */
    SharedPreferences preferences;

    /**
     * The menu that message 11 refills. That message does nothing while it is null.
     */
    public Menu mMenu;

    /**
     * Current screen state, one of the WhistThread STATE_ constants. Both threads read it; the
     * thread, setState and updatePhysics write it.
     */
    public int mMode;

    /**
     * Time of the last physics step in milliseconds. A future value makes updatePhysics skip steps
     * until that time passes.
     */
    public long mLastTime;

    private Context mContext;
    public boolean game_over;
    /**
     * When set, DrawTitle paints the whole screen black and draws nothing else.
     */
    public boolean blackscreen;

    /**
     * surfaceChanged ignores size changes until this is set.
     */
    public boolean view_started;
    /**
     * Deck for the next new game. It is compared with Cards.TAROT to choose the menu items, the
     * title colours and the play background.
     */
    public int pref_deck_type;

    public float[] elapsed_log;
    public int elapsed_log_position;

    public boolean english;

    /**
     * First bid shown on the current page of bid buttons: 0 for message 0's page, then 10 and
     * further steps of 7 for message 2's pages.
     */
    public int bp_start;

    /**
     * Bit permutation shared by Encrypt and Decrypt; only entries 0 to 29 are used. Each save
     * refills it at random, and each load replaces it with the stored key.
     */
    public int[] key;

    /**
     * Scratch marks used while building the permutation in key.
     */
    public boolean[] taken;

    /**
     * Registers the view as its own surface callback and creates the game thread. The thread gets
     * a Handler that applies UI changes by message number. The Handler is bound to the thread that
     * runs this constructor, so the game thread can post layout and text changes there.
     */
    public WhistView(Context context, AttributeSet attrs) {
        super(context, attrs);

        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        thread = new WhistThread(holder, context, new Handler() {
            @Override
            public void handleMessage(Message m) {
                // Message 11 rebuilds the options menu in the current language, with item ids 1,
                // 2, 6 and 3. Artwork, id 5, is added only for the tarot deck. doStart sends this
                // message after a resume because the loaded deck may differ.
                if(m.what==11)
                {
                    if(mMenu!=null)
                    {
                        mMenu.clear();
                        // myLanguage must be set before any message arrives. It is compared with
                        // two-letter language codes, and any other value falls through to English.
                        if(myLanguage.equals("es"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "Instrucciones");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Editar su nombre");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Califica este juego");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "Opciones");
                        } else if(myLanguage.equals("fr"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "Instructions");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Modifier le nom");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Noter ce jeu");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "Options");
                        } else if(myLanguage.equals("de"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "Anleitung");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Name Bearbeiten");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Bewerte dieses Spiel");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "Optionen");
                        }else if(myLanguage.equals("ro"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "Instructiuni");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Editati numele");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Rata de acest joc");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "Opțiuni");
                        }
                        else if(myLanguage.equals("it"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "Istruzioni");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Modifica nome");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Vota questo gioco");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "Opzioni");
                        }
                        else if(myLanguage.equals("nl"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "Instructies");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Naam bewerken");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Beoordeel dit spel");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "Opties");
                        }
                        else if(myLanguage.equals("da"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "Instruktioner");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Rediger navn");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Bedøm dette spil");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "Optioner");
                        }
                        else if(myLanguage.equals("ko"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "명령");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "이름 수정");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "평가 게임");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "옵션");
                        }
                        else if(myLanguage.equals("ru"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "инструкции");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Изменить имя");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Оценить эту игру");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "опции");
                        }
                        else if(myLanguage.equals("pl"))
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "Instrukcje");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Edytuj nazwę");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Oceń tę grę");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "Opcje");
                        }
                        else
                        {
                            mMenu.add(Menu.NONE, 1, Menu.NONE, "Instructions");
                            mMenu.add(Menu.NONE, 2, Menu.NONE, "Edit Name");
                            mMenu.add(Menu.NONE, 6, Menu.NONE, "Rate This Game");
                            mMenu.add(Menu.NONE, 3, Menu.NONE, "Options");
                        }
                        if(pref_deck_type==Cards.TAROT)
                            mMenu.add(Menu.NONE, 5, Menu.NONE, "Artwork");
                    }

                }

                // Message 5 lays out the title screen: it hides the bid, next-hand and board
                // buttons, then places buttons 12 to 16 in a column.
                if(m.what==5)
                {
                    // Hiding works by padding a container 6000 by 8000 pixels, which pushes its
                    // button far outside the screen; the button's visibility is not changed.
                    container[11].setPadding(6000, 8000, 0, 0 );
                    container[18].setPadding(6000, 8000, 0, 0 );
                    container[17].setPadding(6000, 8000, 0, 0 );

                    for(int button_num=0;button_num<10;button_num++)
                    {
                        container[button_num].setPadding(6000, 8000, 0, 0 );
                    }

                    // Each button is half the width wide and padded a quarter of the width from
                    // the left, so the column is centred. Rows step by one ninth of the playable
                    // height, starting half a row above its middle. For example, height 1794 with
                    // windowbottom 100 gives rows at 753, 941, 1129, 1317 and 1505.
                    int button_x=(int)mPlayers.deck.screen_width/4;
                    int button_y=((int)mPlayers.deck.screen_height-mPlayers.windowbottom)/2;
                    int button_height=((int)mPlayers.deck.screen_height-mPlayers.windowbottom)/9;
                    button_y-=button_height/2;
                    container[12].setPadding(button_x,button_y,0,0);

                    if (myLanguage.equals("es"))
                        button[12].setText("Nuevo Juego");
                    else if (myLanguage.equals("fr"))
                        button[12].setText("New Game");
                    else if (myLanguage.equals("de"))
                        button[12].setText("Neues Spiel");
                    else if (myLanguage.equals("ro"))
                        button[12].setText("Joc Nou");
                    else if (myLanguage.equals("it"))
                        button[12].setText("New Game");
                    else if (myLanguage.equals("nl"))
                        button[12].setText("Nieuw spel");
                    else if (myLanguage.equals("da"))
                        button[12].setText("Nyt spil");
                    else if (myLanguage.equals("ko"))
                        button[12].setText("새 게임");
                    else if (myLanguage.equals("ru"))
                        button[12].setText("Новые игры");
                    else if (myLanguage.equals("pl"))
                        button[12].setText("Nowa Gra");
                    else
                        button[12].setText("New Game");
                    button[12].setMinimumWidth((int)mPlayers.deck.screen_width/2);

                    button_y+=button_height;
                    container[13].setPadding(button_x,button_y,0,0);

                    if (myLanguage.equals("es"))
                        button[13].setText("Continuar Partida");
                    else if (myLanguage.equals("fr"))
                        button[13].setText("Reprendre La Partie");
                    else if (myLanguage.equals("de"))
                        button[13].setText("Spiel Fortsetzen");
                    else if (myLanguage.equals("ro"))
                        button[13].setText("Reluare Joc");
                    else if (myLanguage.equals("it"))
                        button[13].setText("Riprendi Partita");
                    else if (myLanguage.equals("nl"))
                        button[13].setText("Resume Game");
                    else if (myLanguage.equals("da"))
                        button[13].setText("Genoptag Spil");
                    else if (myLanguage.equals("ko"))
                        button[13].setText("게임을 다시 시작");
                    else if (myLanguage.equals("ru"))
                        button[13].setText("Возобновить игру");
                    else if (myLanguage.equals("pl"))
                        button[13].setText("Wznowić Grę");
                    else
                        button[13].setText("Resume Game");
                    button[13].setMinimumWidth((int)mPlayers.deck.screen_width/2);

                    // Resume is disabled when the last save marked the game as over.
                    if(game_over)
                        button[13].setEnabled(false);
                    else
                        button[13].setEnabled(true);

                    button_y+=button_height;
                    container[14].setPadding(button_x,button_y,0,0);

                    if (myLanguage.equals("es"))
                        button[14].setText("Instrucciones");
                    else if (myLanguage.equals("de"))
                        button[14].setText("Anleitung");
                    else if (myLanguage.equals("ro"))
                        button[14].setText("Instructiuni");
                    else if (myLanguage.equals("it"))
                        button[14].setText("Istruzioni");
                    else if (myLanguage.equals("nl"))
                        button[14].setText("Instructies");
                    else if (myLanguage.equals("da"))
                        button[14].setText("Instruktioner");
                    else if (myLanguage.equals("ko"))
                        button[14].setText("명령");
                    else if (myLanguage.equals("ru"))
                        button[14].setText("инструкции");
                    else if (myLanguage.equals("pl"))
                        button[14].setText("Instrukcje");
                    else
                        button[14].setText("Instructions");
                    button[14].setMinimumWidth((int)mPlayers.deck.screen_width/2);

                    button_y+=button_height;
                    container[15].setPadding(button_x,button_y,0,0);

                    if (myLanguage.equals("es"))
                        button[15].setText("Puntuaciones");
                    else if (myLanguage.equals("fr"))
                        button[15].setText("Meilleurs scores");
                    else if (myLanguage.equals("de"))
                        button[15].setText("High Scores");
                    else if (myLanguage.equals("ro"))
                        button[15].setText("Scoruri Mari");
                    else if (myLanguage.equals("it"))
                        button[15].setText("Punteggi Più Alti");
                    else if (myLanguage.equals("nl"))
                        button[15].setText("High Scores");
                    else if (myLanguage.equals("da"))
                        button[15].setText("High Scores");
                    else if (myLanguage.equals("ko"))
                        button[15].setText("높은 점수");
                    else if (myLanguage.equals("ru"))
                        button[15].setText("Высокие баллы");
                    else if (myLanguage.equals("pl"))
                        button[15].setText("Wysokie Wyniki");
                    else
                        button[15].setText("High Scores");
                    button[15].setMinimumWidth((int)mPlayers.deck.screen_width/2);


                    button_y+=button_height;
                    container[16].setPadding(button_x,button_y,0,0);

                    if (myLanguage.equals("es"))
                        button[16].setText("Multijugador");
                    else if (myLanguage.equals("de"))
                        button[16].setText("Multiplayer");
                    else if (myLanguage.equals("ro"))
                        button[16].setText("Multiplayer");
                    else if (myLanguage.equals("it"))
                        button[16].setText("Multiplayer");
                    else if (myLanguage.equals("nl"))
                        button[16].setText("Multiplayer");
                    else if (myLanguage.equals("da"))
                        button[16].setText("Multiplayer");
                    else if (myLanguage.equals("fr"))
                        button[16].setText("Multijoueur");
                    else if (myLanguage.equals("ko"))
                        button[16].setText("멀티 플레이어");
                    else if (myLanguage.equals("ru"))
                        button[16].setText("Мультиплеер");
                    else if (myLanguage.equals("pl"))
                        button[16].setText("Multiplayer");
                    else
                        button[16].setText("Multiplayer");
                    button[16].setMinimumWidth((int)mPlayers.deck.screen_width/2);

                }

                // Message 6 hides the title buttons. run sends it just before doStart.
                if(m.what==6)
                {
                    for(int button_num=12;button_num<17;button_num++)
                    {
                        container[button_num].setPadding(6000, 8000, 0, 0 );
                    }
                }
                // Message 7 hides the title buttons, centres button 18 2.5 text heights above
                // windowbottom, and hides button 17.
                if(m.what==7)
                {
                    for(int button_num=12;button_num<17;button_num++)
                    {
                        container[button_num].setPadding(6000, 8000, 0, 0 );
                    }

                    if (myLanguage.equals("es"))
                        button[18].setText("Siguiente");
                    else if (myLanguage.equals("fr"))
                        button[18].setText("Prochain");
                    else if (myLanguage.equals("de"))
                        button[18].setText("Nächste");
                    else if (myLanguage.equals("ro"))
                        button[18].setText("Urmator");
                    else if (myLanguage.equals("it"))
                        button[18].setText("Prossimo");
                    else if (myLanguage.equals("nl"))
                        button[18].setText("Volgende");
                    else if (myLanguage.equals("da"))
                        button[18].setText("Næste");
                    else if (myLanguage.equals("ko"))
                        button[18].setText("다음");
                    else if (myLanguage.equals("ru"))
                        button[18].setText("следующий");
                    else if (myLanguage.equals("pl"))
                        button[18].setText("Następny");
                    else
                        button[18].setText("Next Table");

                    button[18].setVisibility(View.VISIBLE);
                    container[18].setPadding((int)(mPlayers.deck.screen_width/2.0f-mPlayers.deck.screen_width*NEXT_WIDTH),
                            (int)(mPlayers.deck.screen_height-mPlayers.windowbottom-mPlayers.TextSize()*2.5f), 0, 0 );
                    container[17].setPadding(6000, 8000, 0, 0 );
                    container[17].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                }
                // Message 8 acts only on the high-score screen: button 17 alone is centred and
                // button 18 is hidden.
                if(m.what==8&&mMode==WhistThread.STATE_HIGHSCORES)
                {
                    if (myLanguage.equals("es"))
                        button[17].setText("Anterior");
                    else if (myLanguage.equals("fr"))
                        button[17].setText("Précédent");
                    else if (myLanguage.equals("de"))
                        button[17].setText("Vorherige");
                    else if (myLanguage.equals("ro"))
                        button[17].setText("Precedent");
                    else if (myLanguage.equals("it"))
                        button[17].setText("Precedente");
                    else if (myLanguage.equals("nl"))
                        button[17].setText("Vorig");
                    else if (myLanguage.equals("da"))
                        button[17].setText("Forrige");
                    else if (myLanguage.equals("ko"))
                        button[17].setText("이전");
                    else if (myLanguage.equals("ru"))
                        button[17].setText("предыдущий");
                    else if (myLanguage.equals("pl"))
                        button[17].setText("Poprzedni");
                    else
                        button[17].setText("Prev Table");
                    container[17].setPadding((int)(mPlayers.deck.screen_width/2.0f-mPlayers.deck.screen_width*NEXT_WIDTH),
                            (int)(mPlayers.deck.screen_height-mPlayers.windowbottom-mPlayers.TextSize()*2.5f), 0, 0 );
                    container[18].setPadding(6000, 8000, 0, 0 );
                }
                // Message 9 shows both board buttons: Next is centred at two thirds of the width
                // and Prev at one third, each shifted left by NEXT_WIDTH of the width.
                if(m.what==9&&mMode==WhistThread.STATE_HIGHSCORES)
                {
                    if (myLanguage.equals("es"))
                        button[18].setText("Siguiente");
                    else if (myLanguage.equals("fr"))
                        button[18].setText("Prochain");
                    else if (myLanguage.equals("de"))
                        button[18].setText("Nächste");
                    else if (myLanguage.equals("ro"))
                        button[18].setText("Urmator");
                    else if (myLanguage.equals("it"))
                        button[18].setText("Prossimo");
                    else if (myLanguage.equals("nl"))
                        button[18].setText("Volgende");
                    else if (myLanguage.equals("ko"))
                        button[18].setText("다음");
                    else if (myLanguage.equals("ru"))
                        button[18].setText("следующий");
                    else if (myLanguage.equals("pl"))
                        button[18].setText("Następny");
                    else
                        button[18].setText("Next Table");

                    container[18].setPadding((int)(mPlayers.deck.screen_width*2.0f/3.0f-mPlayers.deck.screen_width*NEXT_WIDTH),
                            (int)(mPlayers.deck.screen_height-mPlayers.windowbottom-mPlayers.TextSize()*2.5f), 0, 0 );

                    if (myLanguage.equals("es"))
                        button[17].setText("Anterior");
                    else if (myLanguage.equals("fr"))
                        button[17].setText("Précédent");
                    else if (myLanguage.equals("de"))
                        button[17].setText("Vorherige");
                    else if (myLanguage.equals("ro"))
                        button[17].setText("Precedent");
                    else if (myLanguage.equals("it"))
                        button[17].setText("Precedente");
                    else if (myLanguage.equals("nl"))
                        button[17].setText("Vorig");
                    else if (myLanguage.equals("da"))
                        button[17].setText("Forrige");
                    else if (myLanguage.equals("ko"))
                        button[17].setText("이전");
                    else if (myLanguage.equals("ru"))
                        button[17].setText("предыдущий");
                    else if (myLanguage.equals("pl"))
                        button[17].setText("Poprzedni");
                    else
                        button[17].setText("Prev Table");

                    container[17].setPadding((int)(mPlayers.deck.screen_width/3.0f-mPlayers.deck.screen_width*NEXT_WIDTH),
                            (int)(mPlayers.deck.screen_height-mPlayers.windowbottom-mPlayers.TextSize()*2.5f), 0, 0 );
                }
                // Message 10 hides both board buttons. run sends it when a board scroll starts.
                if(m.what==10)
                {
                    container[18].setPadding(6000, 8000, 0, 0 );
                    container[17].setPadding(6000, 8000, 0, 0 );
                }
                // Message 3 shows the next-hand button, one third of the width wide and centred,
                // during single-player or multiplayer play.
                if(m.what==3&&(mMode==WhistThread.STATE_RUNNING||mMode==WhistThread.STATE_MULTIPLAYER))
                {
                    if (myLanguage.equals("es"))
                        button[11].setText("Mano Siguiente");
                    else if (myLanguage.equals("fr"))
                        button[11].setText("Prochain");
                    else if (myLanguage.equals("de"))
                        button[11].setText("Nächste");
                    else if (myLanguage.equals("ro"))
                        button[11].setText("Urmator");
                    else if (myLanguage.equals("it"))
                        button[11].setText("Prossimo");
                    else if (myLanguage.equals("nl"))
                        button[11].setText("Volgend");
                    else if (myLanguage.equals("da"))
                        button[11].setText("Næste");
                    else if (myLanguage.equals("ko"))
                        button[11].setText("다음");
                    else if (myLanguage.equals("ru"))
                        button[11].setText("следующий");
                    else if (myLanguage.equals("pl"))
                        button[11].setText("Następny");
                    else
                        button[11].setText("Next Hand");
                    // Setting the width, minimum and maximum to the same value fixes the button's
                    // width whatever its text.
                    button[11].setWidth((int)(mCards.screen_width/3.0f));
                    button[11].setMinimumWidth((int)(mCards.screen_width/3.0f));
                    button[11].setMaxWidth((int)(mCards.screen_width/3.0f));

                    container[11].setPadding((int)(mPlayers.deck.screen_width/2.0f-mPlayers.deck.screen_width/3.0f/2.0f),
                            (int)(mPlayers.deck.screen_height-mPlayers.windowbottom-mPlayers.TextSize()*2.5f), 0, 0 );
                }
                // Message 4 hides the next-hand button. run sends it once the next hand is dealt.
                if(m.what==4)
                {
                    container[11].setPadding(6000, 8000, 0, 0 );
                }
                // Message 2 shows a later page of bids starting at bp_start, two per row, followed
                // by button 10 to page on.
                if(m.what==2&&(mMode==WhistThread.STATE_RUNNING||mMode==WhistThread.STATE_MULTIPLAYER))
                {
                    int tempx=(int)mPlayers.playarea_x;
                    int tempy=(int)mPlayers.playarea_y;
                    int increx=(int)mPlayers.playarea_w/2;
                    int increy=(int)mPlayers.playarea_h/4;

                    // Up to seven bids fit on a page, fewer when the hand runs out first. For
                    // example, hand_size 13 with bp_start 10: 13 < 17, so 13 - 10 + 1 = 4 buttons,
                    // for bids 10 to 13.
                    int loop=(mPlayers.hand_size>=bp_start+7)?7: mPlayers.hand_size-bp_start+1;

                    for (int i=0;i<loop;i++)
                    {
                        container[i].setPadding(tempx,tempy,0,0);
                        button[i].setVisibility(View.VISIBLE);
                        container[i].setVisibility(View.VISIBLE);
                        String msg = "Bid ";
                        msg=msg.concat(Integer.toString(i+bp_start));
                        button[i].setText(msg);
                        button[i].setEnabled(true);
                        button[i].setWidth((int)(mCards.screen_width/7.0f));
                        button[i].setMinimumWidth((int)(mCards.screen_width/7.0f));
                        button[i].setMaxWidth((int)(mCards.screen_width/7.0f));
                        // When seat 0 deals, the bid that would make all bids total the hand size
                        // is disabled. For example, others bidding 2 and 1 in a 13-card hand
                        // disable bid 10. run checks the same rule again when a bid is pressed.
                        if (mPlayers.dealer == 0) {
                            int total = 0;
                            for (int player_loop = 1; player_loop < mPlayers.num_players; player_loop++)
                                total += mPlayers.bid[player_loop];
                            if (total + bp_start +i== mPlayers.hand_size) {
                                button[i].setEnabled(false);
                            }
                        }

                        // Even indices step right by half the play area. Odd indices return to the
                        // left edge and move down a quarter of its height.
                        if (i % 2 == 1) {
                            tempx = (int) mPlayers.playarea_x;
                            tempy += increy;
                        } else {
                            tempx += increx;
                        }
                    }

                    // Slots after the page, up to slot 10, are hidden. Slot 10 is then placed
                    // again after the last bid, as the paging button.
                    for (int i=loop;i<11;i++)
                    {
                        container[i].setPadding(6000, 8000,0,0);
                    }
                    String msg;
                    if(myLanguage.equals("es"))
                        msg="Oferta Otros";
                    else if(myLanguage.equals("fr"))
                        msg="Autre Offre";
                    else
                        msg="Bid Other";
                    container[10].setPadding(tempx,tempy,0,0);
                    button[10].setVisibility(View.VISIBLE);
                    container[10].setVisibility(View.VISIBLE);
                    button[10].setText(msg);
                    button[10].setWidth((int)(mCards.screen_width/3.5));
                    button[10].setMinimumWidth((int)(mCards.screen_width/3.5));
                    button[10].setMaxWidth((int)(mCards.screen_width/3.5));
                }
                // Message 1 hides slots 0 to 11, which are the bid buttons and the next-hand
                // button.
                if(m.what==1)
                {
                    for (int i=0;i<12;i++)
                    {
                        container[i].setPadding(6000, 8000,0,0);
                    }
                }
                // Message 0 shows the first page of bids, starting at 0, three per row.
                if(m.what==0&&(mMode==WhistThread.STATE_RUNNING||mMode==WhistThread.STATE_MULTIPLAYER))
                {
                    int tempx=(int)mPlayers.playarea_x;
                    int tempy=(int)mPlayers.playarea_y;
                    int increx=(int)mPlayers.playarea_w/3;
                    int increy=(int)mPlayers.playarea_h/4;

                    // Bids 0 to hand_size need hand_size + 1 buttons, capped at 10 buttons for
                    // bids 0 to 9. For example, hand_size 7 gives 8 buttons in rows 0-2, 3-5 and
                    // 6-7.
                    int loop=(mPlayers.hand_size>=10)?10: mPlayers.hand_size+1;

                    int i;
                    for (i=0;i<loop;i++)
                    {
                        container[i].setPadding(tempx,tempy,0,0);
                        String msg = "Bid ";
                        msg=msg.concat(Integer.toString(i));
                        button[i].setText(msg);
                        button[i].setEnabled(true);
                        button[i].setVisibility(View.VISIBLE);
                        container[i].setVisibility(View.VISIBLE);
                        if (mPlayers.dealer == 0) {
                            int total = 0;
                            for (int player_loop = 1; player_loop < mPlayers.num_players; player_loop++)
                                total += mPlayers.bid[player_loop];
                            // Same dealer rule as message 2. For example, others bid 2 and 3 in a
                            // 7-card hand, so Bid 2 is disabled.
                            if (total + i == mPlayers.hand_size) {
                                button[i].setEnabled(false);
                            }
                        }

                        if (i % 3 == 2) {
                            tempx = (int) mPlayers.playarea_x;
                            tempy += increy;
                        } else {
                            tempx += increx;
                        }
                    }

                    // At ten or more cards, an eleventh button goes in slot 10. It reads Bid 10
                    // when the hand holds exactly ten cards; otherwise it reads Bid Other, which
                    // run answers by paging to bp_start 10.
                    if(mPlayers.hand_size>=10) {
                        container[i].setPadding(tempx, tempy, 0, 0);
                        String msg;
                        if (mPlayers.hand_size == 10)
                            msg = "Bid 10";
                        else if (myLanguage.equals("es"))
                            msg = "Oferta Otros";
                        else if (myLanguage.equals("fr"))
                            msg = "Autre Offre";
                        else
                            msg = "Bid Other";
                        button[i].setVisibility(View.VISIBLE);
                        container[i].setVisibility(View.VISIBLE);
                        button[i].setWidth((int) (mCards.screen_width / 3.5));
                        button[i].setMinimumWidth((int) (mCards.screen_width / 3.5));
                        button[i].setMaxWidth((int) (mCards.screen_width / 3.5));
                        button[i].setText(msg);
                    }
                }
            }
        });
        setFocusable(true);
    }

    /**
     * Fetches the animation thread corresponding to this WhistView.
     *
     * @return the animation thread
     */
    public WhistThread getThread() {
        return thread;
    }

    /**
     * Installs a pointer to the text view used for messages.
     */
    public void setTextView(TextView textView) {
        mStatusText = textView;
    }

    int max_score() {
        return 1840;
    }

    /**
     * Moves bit i of the value to bit key[i], for i from 0 to 29. With key a permutation this can
     * be reversed, but bits 30 and 31 are dropped, so only values from 0 to 2^30 - 1 survive a
     * round trip. For example, key[0] = 5 and key[1] = 0 turn 3 (bits 0 and 1) into 33 (bits 5 and
     * 0).
     */
    public int Encrypt(int game_loaded)
    {
        int loop;
        int encrypted_game_loaded=0;

        for(loop=0;loop<30;loop++)
        {
            encrypted_game_loaded+=((game_loaded&(1<<loop))>>loop)<<key[loop];
        }

        return encrypted_game_loaded;
    }

    /**
     * Inverse of Encrypt under the same key: bit key[i] of the input becomes bit i. With the
     * example key, 33 gives back 3. The key must be the one the value was written with, which is
     * why the loads read the file's key before any Decrypt.
     */
    public int Decrypt(int game_loaded)
    {
        int loop;
        int decrypted_game_loaded=0;

        for(loop=0;loop<30;loop++)
        {
            decrypted_game_loaded+=((game_loaded&(1<<key[loop]))>>key[loop])<<loop;
        }

        return decrypted_game_loaded;
    }

    /**
     * Thread that runs the game loop: game logic, physics and drawing.
     */
    public class WhistThread extends Thread {
        /** The state for Hard mode */
        public static final int DIFFICULTY_HARD = 1;
        /** The state for Easy mode */
        public static final int DIFFICULTY_EASY = 0;
        /** The state for Medium mode */
        public static final int DIFFICULTY_MEDIUM    = 2;

        /** Handler of the activity, used for dialogs and notifications */
        public Handler MainHandler;
        public String TAG;

        /**
         * State-tracking constants
         */
        public static final int STATE_HIGHSCORES = 1;

        public static final int STATE_FINAL = 5;

        /* Current height of the surface/canvas */
        private int mCanvasHeight = 1;

        /* Current width of the surface/canvas */
        private int mCanvasWidth = 1;

        /**
         * Set once run has built the game objects. The frame loop runs only while this and mRun
         * are true, and surfaceChanged checks it before asking for reinitialisation.
         */
        private boolean initialised;
        public boolean do_mute;
        public Matrix card_matrix;
        public boolean best_scores_exists;

        private Bitmap mBackgroundImage;

        /**
         * surfaceCreated sets this and surfaceDestroyed clears it. While it is set, run locks only
         * that surface's frame.
         */
        public SurfaceHolder surfaceholder;

        /** Handle to the surface manager object we interact with */
        private SurfaceHolder mSurfaceHolder;

        /**
         * The thread's reference to the shared Players object; run also stores it on the view.
         */
        public Players mPlayers;

        public Window window;
        public int windowtop;
        public int windowbottom;

        public Matrix title_matrix;
        public Bitmap title_bitmap;
        public Rect title_rect;
        public Rect title_source;
        public Paint title_paint;
        public int[] title_sprites;
        public float[] title_sprites_x;
        public float[] title_sprites_step_x;
        public float[] title_sprites_y;
        public float[] title_sprites_step_y;
        /**
         * updatePhysics runs only while the window has focus and is visible, except in
         * multiplayer. doDraw draws nothing while the window is invisible.
         */
        public boolean windowfocus = true;
        public boolean windowvisibility = true;
        private Sprites mSprites;

        /**
         * Asks the next frame to call doStart; run clears it afterwards.
         */
        public boolean start;

        public int userID;
        public boolean validID = false;
        public int versionCode;
        public int status_height;
        public int deck_type;
        public int load_board_number;
        public boolean name_changed;
        public boolean wait_for_name_edit;
        public boolean chat_button_displayed = false;
        public boolean new_game_pressed;
        public boolean resume_game_exists;
        /**
         * Must be set before run starts. run reads its size, stores mCards and mPlayers on it, and
         * locks on it each frame.
         */
        public WhistView view;
        public Button button;
        SharedPreferences preferences;

        public Resources res;
        private boolean resize_bitmap;
        public int pref_game_type;
        public int pref_num_players;
        public int change_background_to;
        public boolean change_title;
        public boolean mid_game_start;
        public boolean start_multiplayer_pressed;
        public boolean change_background;
        public boolean load_board;
        /**
         * Request to deal the next hand. A touch low on the screen or the multiplayer score
         * timeout sets it, and it is handled once no scroll-back is running.
         */
        public boolean button_11_pressed;
        public boolean back_pressed;
        /**
         * Makes doStart load the saved game instead of dealing a fresh one.
         */
        public boolean resume_game;
        public boolean start_highscores;
        public String playername;
        public HardAI mHardAI;
        public AI mAI;
        /**
         * True while the bid buttons are up and a press is awaited. Handling insert_bid_buttons
         * sets it.
         */
        public boolean waiting_for_bid;
        /**
         * Index of the pressed bid button, or -1 for none. The bid it stands for is this index
         * plus bp_start.
         */
        public int bid_button_pressed;
        public int privacy;
        public float scroll_score_time;
        public boolean join_notification;
        public MediaPlayer mMediaPlayer;

        public boolean button_prev;
        public boolean button_next;
        public HighScores mHighScores;
        public boolean scroll_scores;
        public boolean scroll_scores_back;
        public RelativeLayout layout;
        public boolean ai_at_start;
        public int pref_privacy;


        public boolean muted;
        public boolean paused;
        public int pre_pause_state;
        public MenuItem mute_item;
        /**
         * surfaceChanged sets this. The next frame then returns to the title state and releases
         * the media player.
         */
        public boolean reinitialise;
        public Context context;
        public Multiplayer mMultiplayer;
        public int display_card;
        public String pref_password;
        public int myCountry;
        public String countryCode;
        public Dialog login_failed;
        public float touch_x;
        public float touch_y;
        public volatile boolean touchdown;
        public boolean touchup;
        public Cards mCards;
        public boolean ai_timeout;
        public int ai_timeout_turn;
        public float ai_timeout_time;
        private static final String KEY_MUTED = "muted";
        public boolean ai_timedout;
        public boolean do_pause;
        public boolean do_unpause;

        public int background_type;
        public static final double TARGET_WIDTH = 1.6;
        /**
         * One full turn in radians. turn_sine gains this much per second in multiplayer and is
         * wrapped back below it.
         */
        public static final double WAIT_TURN_SINE_ADD = 2.0*Math.PI;

        /**
         * Number of suit sprites bouncing on the title screen. TITLE_SPRITE_SPEED is their speed
         * in pixels per second at a 480-pixel width, scaled by width / 480.
         */
        public static final int MAX_TITLE_SPRITES = 30;
        public static final float TITLE_SPRITE_SPEED = 40.0f;

        /**
         * Stores the holder, the Handler and the context (also on the outer view), and allocates
         * the key arrays, title rectangles and sprite arrays. The cards, players and AI are built
         * later in run, on this thread. key and taken have 32 entries, of which the save code,
         * Encrypt and Decrypt use the first 30.
         */
        public WhistThread(SurfaceHolder surfaceholder, Context context, Handler handler) {
            // get handles to some important objects
            mSurfaceHolder = surfaceholder;
            mHandler = handler;
            mContext = context;
            vContext = context;

            res = context.getResources();

            key = new int[32];
            taken = new boolean[32];

            title_rect = new Rect();
            title_source = new Rect();
            title_paint = new Paint();
            title_matrix = new Matrix();
            title_sprites = new int[MAX_TITLE_SPRITES];
            title_sprites_x = new float[MAX_TITLE_SPRITES];
            title_sprites_step_x = new float[MAX_TITLE_SPRITES];
            title_sprites_y = new float[MAX_TITLE_SPRITES];
            title_sprites_step_y = new float[MAX_TITLE_SPRITES];

            elapsed_log=new float[ELAPSED_LOG_SIZE];
        }

        /**
         * Starts a multiplayer game from the lobby, or a single player game from the title screen.
         */
        public void doStart() {
            // Starts play from one of two states. From the lobby it begins a multiplayer game with
            // deck type 1 and hard AI. From the ready title state it begins a single-player game,
            // new or resumed. In every case it marks the thread initialised and sets mLastTime 100
            // ms ahead, so physics waits before its first step.
            if (mMode == STATE_LOBBY) {
                setState(STATE_MULTIPLAYER);
                pre_pause_state=STATE_MULTIPLAYER;

                mPlayers.deck_type=1;
                mCards.LoadDeck(mContext, res, mPlayers.deck_type);
                mPlayers.multiplayer=true;
                hardai=true;
                mPlayers.hardai=hardai;
                back_pressed=false;
                carry_on_bidding=false;
                scroll_scores=false;
                scroll_scores_back=false;
                mPlayers.scrolling = false;
                mPlayers.scroll_back = false;
                mPlayers.scroll_x = 0;
                mMultiplayer.deal_received=false;
                // With mid_game_start, the hand already in place is only sorted and laid out, not
                // dealt again.
                mPlayers.NewGame(playername,mAI,mid_game_start);
                waiting_for_bid = false;
                if (!mid_game_start)
                    mPlayers.Deal(mCards);
                else {
                    mPlayers.SortHand();
                    mPlayers.PositionHand(false);
                }

            }
            if (mMode == STATE_READY) {
                setState(STATE_RUNNING);
                pre_pause_state=STATE_RUNNING;
                carry_on_bidding=false;
                if (resume_game) {
                    // After the load, the preference fields are refreshed from the saved game, so
                    // that later new games and drawing use the resumed deck, player count and game
                    // type.
                    LoadGame();
                    pref_deck_type = this.mPlayers.deck_type;
                    pref_num_players = this.mPlayers.num_players;
                    pref_game_type = this.mPlayers.game_type;
                    Message msg = new Message();
                    Bundle bundle = new Bundle();

                    msg.what = 11;
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                if (!resume_game) {
                    this.mPlayers.num_players = pref_num_players;
                    this.mPlayers.game_type = pref_game_type;
                    this.mPlayers.deck_type = pref_deck_type;
                    // Zeroes the per-frame steps of six trick slots, so a new game starts with no
                    // trick motion carried over.
                    for (int i=0;i<6;i++)
                    {
                        this.mPlayers.trick_stepx[i]=0;
                        this.mPlayers.trick_stepy[i]=0;
                        this.mPlayers.trick_stepr[i]=0;

                    }
                    scroll_scores=false;
                    scroll_scores_back=false;
                    this.mPlayers.scroll_x=0;
                    this.mPlayers.scrolling = false;
                    this.mPlayers.scroll_back = false;
                }
                mCards.LoadDeck(mContext, res, mPlayers.deck_type);
                this.mPlayers.multiplayer=false;
                this.mPlayers.hardai=savedhardai;
                mPlayers.NewGame(playername, mAI,resume_game);
                if (!resume_game) {
                    waiting_for_bid = false;
                    // With mAI.ai_test set, the AI takes a turn straight away instead of a deal.
                    if (mAI.ai_test) {
                        mAI.ai_test_over = false;
                        mAI.Turn(mPlayers);
                        // After a hard-AI turn, mLastTime is reset to now, so the time the AI
                        // spent is not counted as elapsed animation time.
                        if(hardai) mLastTime = System.currentTimeMillis();
                    } else {
                        mPlayers.Deal(mCards);
                    }
                }
                // Calls KillThread on the high scores, marks all 29 boards unloaded and resets the
                // shown pair to boards 0 and 1, so the next visit loads fresh data.
                this.mHighScores.KillThread();
                for (int i=0;i<29;i++)
                    this.mHighScores.board_loaded[i]=false;
                this.mHighScores.draw1=0;
                this.mHighScores.draw2=1;
                start=true;
            }
            initialised = true;
            mLastTime = System.currentTimeMillis() + 100;
        }

        public static final int PHYS_SLEW_SEC = 120;
        public static final int PHYS_FIRE_ACCEL_SEC = 80;
        public static final int PHYS_FUEL_MAX = 100;
        public static final int PHYS_FUEL_INIT = 60;
        public static final int PHYS_FUEL_SEC = 10;

        /*
         * Loads the chosen background and scales it to the screen
         */
        public void ChangeBackground(Resources res,int background_type)
        {
            // Replaces the background bitmap for type 0 or 1, recycling the old one first. The new
            // image is decoded, scaled to the screen, and the title matrix is rescaled to fill the
            // width and half the height. Other types leave the bitmap as it is, and doDraw fills
            // those with a plain colour instead.
            if(background_type==0) {
                if (this.mCards.background_image != null)
                    this.mCards.background_image.recycle();
                this.mCards.background_image = BitmapFactory.decodeResource(res, R.drawable.green_background, this.mCards.options);
                this.mCards.background_image = Bitmap.createScaledBitmap(this.mCards.background_image, (int) this.mCards.screen_width, (int) this.mCards.screen_height, true);
                title_matrix.setScale(this.mCards.screen_width / title_bitmap.getWidth(), this.mCards.screen_height*0.5f / title_bitmap.getHeight());
            }
            else if(background_type==1) {
                if (this.mCards.background_image != null)
                    this.mCards.background_image.recycle();
                this.mCards.background_image = BitmapFactory.decodeResource(res, R.drawable.black_background, this.mCards.options);
                this.mCards.background_image = Bitmap.createScaledBitmap(this.mCards.background_image, (int) this.mCards.screen_width, (int) this.mCards.screen_height, true);
                title_matrix.setScale(this.mCards.screen_width / title_bitmap.getWidth(), this.mCards.screen_height*0.5f / title_bitmap.getHeight());
            }
        }

        public Paint card_paint;

        /**
         * Toggles sound: sets the volume to 0 or 1, swaps the menu title, then calls unpause,
         * which also restarts the music if a game is running. The new muted value and countryCode
         * are saved when preferences is set. The frame loop calls this when do_mute is set, using
         * the stored mute_item.
         */
        public void mute(MenuItem mute_item) {

            if (muted) {
                if(mMediaPlayer!=null)
                    mMediaPlayer.setVolume(1, 1);
                mute_item.setTitle("Mute");
                muted=false;
                unpause();
            } else {
                if(mMediaPlayer!=null)
                    mMediaPlayer.setVolume(0, 0);
                mute_item.setTitle("Unmute");
                muted=true;
                unpause();
            }
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean(KEY_MUTED, muted);
                edit.putString("country", countryCode);
                edit.commit();
            }
        }

        /**
         * Pauses the music.
         */
        public void pause() {
            // Only the first call takes effect until unpause clears paused.
            if(!paused)
            {
                paused = true;
                if (mMediaPlayer != null)
                    mMediaPlayer.pause();
            }
        }
        public static final int STATE_MULTIPLAYER = 7;

        public static final int PHYS_SPEED_MAX = 120;
        /*
         * Restores game state from the indicated Bundle. Typically called when
         * the Activity is being restored after having been previously
         * destroyed.
         *
         * @param savedState Bundle containing the game state
         */
        public synchronized void restoreState(Bundle savedState) {
            // Reads the flag written by saveState. A missing key reads as 0, meaning unmuted.
            if (savedState.getInt(KEY_MUTED) == 0)
                muted=false;
            else
                muted=true;

        }
        public static final int ELAPSED_LOG_SIZE = 40;
        public static final int STATE_RUNNING = 4;
        public static final int PHYS_SPEED_INIT = 30;
        public static final int STATE_PAUSE = 2;
        public static final int STATE_LOBBY = 6;

        public static final int PHYS_SPEED_HYPERSPACE = 180;

        public static final int TARGET_ANGLE = 18;
        public static final int TARGET_SPEED = 28;
        public static final int TARGET_PAD_HEIGHT = 8;
        public static final int TARGET_BOTTOM_PADDING = 17;
        public static final int STATE_READY = 3;

        public static final int UI_BAR = 100;
        public static final int UI_BAR_HEIGHT = 10;

        @Override
        public void run() {
            // Builds the game objects on this thread, shows the title screen, then runs one frame
            // per pass while mRun and initialised hold. Each frame, under the view's lock, it
            // locks the canvas and handles requests flagged by other threads. It then advances
            // single-player bidding and multiplayer catch-up, updates physics and draws, and posts
            // the canvas in the finally block.
            mCards = new Cards(myLanguage);
            view.mCards = mCards;
            // Sizes are kept in portrait order, with width the smaller side, by swapping if the
            // view is wider than it is tall.
            mCards.screen_width = view.getWidth();
            mCards.screen_height = view.getHeight();
            if (mCards.screen_width > mCards.screen_height) {
                float tempf = mCards.screen_width;
                mCards.screen_width = mCards.screen_height;
                mCards.screen_height = tempf;
            }
            if (mCards.screen_width == 1080 && mCards.screen_height == 1920)
                mCards.screen_height = 1794;
            // The order matters: Sprites needs Cards, Players needs both, and HighScores and
            // Multiplayer need Players and Cards.
            mCards.Initialise(mContext, res, background_type, windowtop, windowbottom);
            mSprites = new Sprites(res, mContext);
            mSprites.Initialise(mContext, mCards);
            mPlayers = new Players();
            mPlayers.Initialise(view, mContext, res, mCards, mSprites, windowtop, windowbottom);
            mPlayers.player_name[0] = playername;
            view.mPlayers = mPlayers;
            mAI = new AI();
            mHardAI = new HardAI();
            mPlayers.mHardAI = mHardAI;

            if (myLanguage.equals("it"))
                mPlayers.start = "Chat";
            else if (myLanguage.equals("ro"))
                mPlayers.start = "Chat";
            else if (myLanguage.equals("de"))
                mPlayers.start = "Plaudern";
            else if (myLanguage.equals("fr"))
                mPlayers.start = "Bavarder";
            else if (myLanguage.equals("es"))
                mPlayers.start = "Charlar";
            else if (myLanguage.equals("nl"))
                mPlayers.start = "Praten";
            else if (myLanguage.equals("da"))
                mPlayers.start = "Chat";
            else if (myLanguage.equals("ru"))
                mPlayers.start = "Chat";
            else if (myLanguage.equals("pl"))
                mPlayers.start = "Chat";
            else if (myLanguage.equals("ko"))
                mPlayers.start = "Chat";
            else
                mPlayers.start = "Chat";

            card_matrix = new Matrix();
            card_matrix.setTranslate(200, 400);
            mPlayers.current_board = -1;
            // best_scores_exists must be set before run starts. LoadBestScores needs mPlayers and
            // the key array, and both exist by now.
            if (best_scores_exists)
                LoadBestScores();
            if (mPlayers.player_rating < 1000)
                mPlayers.player_rating = 1000;
            mHighScores = new HighScores(mPlayers, mCards, mHandler, this);
            mPlayers.mHighScores = mHighScores;
            mMultiplayer = new Multiplayer(mPlayers, mCards, mAI, mHighScores, mHandler, this, view);
            mPlayers.mMultiplayer = mMultiplayer;
            mPlayers.language = myLanguage;
            if (title_bitmap == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                title_bitmap = BitmapFactory.decodeResource(res, R.drawable.title_green, options);
                title_matrix.setScale(mCards.screen_width / title_bitmap.getWidth(), mCards.screen_height * 0.5f / title_bitmap.getHeight());
            }
            change_title = false;
            // Each title sprite gets a random suit from 0 to 3, a spot in the top half and one of
            // four diagonal directions. With y growing downward, these are 0 left-down, 1
            // right-up, 2 left-up and 3 right-down.
            for (int loop = 0; loop < MAX_TITLE_SPRITES; loop++) {
                title_sprites[loop] = (int) (mPlayers.random.nextFloat() * 4);
                title_sprites_x[loop] = (int) (mPlayers.random.nextFloat() * mCards.screen_width);
                title_sprites_y[loop] = (int) (mPlayers.random.nextFloat() * mCards.screen_height / 2.0f);
                title_sprites_step_x[loop] = TITLE_SPRITE_SPEED;
                title_sprites_step_y[loop] = TITLE_SPRITE_SPEED;
                int direction = (int) (mPlayers.random.nextFloat() * 4);
                if (direction == 0) {
                    title_sprites_step_x[loop] = -title_sprites_step_x[loop];
                } else if (direction == 1) {
                    title_sprites_step_y[loop] = -title_sprites_step_y[loop];
                } else if (direction == 2) {
                    title_sprites_step_x[loop] = -title_sprites_step_x[loop];
                    title_sprites_step_y[loop] = -title_sprites_step_y[loop];
                }
            }
            // Message 5 lays out the title buttons once the objects exist.
            mMode = STATE_READY;
            Message msg = new Message();
            Bundle bundle = new Bundle();
            msg.what = 5;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
            initialised = true;
            carry_on_bidding = false;

            while (mRun && initialised) {
                Canvas canvas = null;
                try {
                    // The frame runs under the view's lock, so SaveGame never reads a half-made move.
                    synchronized (view) {
                    // Without a holder from surfaceCreated, the whole surface is locked.
                    // lockCanvas may return null, so every draw below checks the canvas first.
                    if (surfaceholder == null)
                        canvas = mSurfaceHolder.lockCanvas(null);
                    else
                        canvas = mSurfaceHolder.lockCanvas(surfaceholder.getSurfaceFrame());

                    // Message 6 hides the title buttons before the game starts.
                    if (start) {
                        Message msg1 = new Message();
                        Bundle bundle1 = new Bundle();
                        msg1.what = 6;
                        msg1.setData(bundle1);
                        mHandler.sendMessage(msg1);
                        doStart();
                        start = false;
                    }
                    // A pending turn for a computer seat (any seat but 0, or every seat in AI-test
                    // mode) is taken once by the AI, outside bidding and outside multiplayer.
                    if (mPlayers.start_turn && (mPlayers.turn != 0 || mAI.ai_test) && !mPlayers.multiplayer && !mPlayers.bidding) {
                        mAI.Turn(mPlayers);
                        if (hardai) mLastTime = System.currentTimeMillis();
                        mPlayers.start_turn = false;
                    }
                    // Single-player bidding moves one seat per frame, and only while the score
                    // board is unscrolled. For example, with 4 players, dealer 2 and turn 3: seat
                    // 3 bids and turn wraps to 0. After the human bids, seat 1 bids, then dealer
                    // seat 2 bids; turn becomes 3 and bidding ends with all tricks at 0.
                    if (mMode == STATE_RUNNING && carry_on_bidding && !mPlayers.multiplayer && mPlayers.scroll_x == 0) {
                        if (mPlayers.turn != 0) {
                            mAI.Turn(mPlayers);
                            if (hardai) mLastTime = System.currentTimeMillis();
                            if (mPlayers.turn == mPlayers.dealer) {
                                mPlayers.turn++;
                                if (mPlayers.turn == mPlayers.num_players)
                                    mPlayers.turn = 0;
                                for (int player = 0; player < mPlayers.num_players; player++)
                                    mPlayers.tricks[player] = 0;
                                mPlayers.bidding = false;
                                carry_on_bidding = false;
                            } else {
                                carry_on_bidding = true;
                                mPlayers.turn++;
                                if (mPlayers.turn == mPlayers.num_players)
                                    mPlayers.turn = 0;
                            }
                        } else {
                            // At seat 0 the loop stops, and BidButtons sets up the human's bid.
                            // The press itself is handled further down.
                            carry_on_bidding = false;
                            mPlayers.BidButtons(layout);
                        }
                    }
                    if (change_background) {
                        ChangeBackground(res, change_background_to);
                        background_type = change_background_to;
                        change_background = false;
                    }
                    // Touches are handled once per frame, here on the game thread.
                    if (touchdown) {
                        // cog in the bottom right corner of the title screen
                        if (mMode == STATE_READY && touch_x > mCards.screen_width * 0.75f && touch_y > mCards.screen_height * 0.8f)
                            MainHandler.sendEmptyMessage(33);
                        if ((mMode == STATE_RUNNING || mMode == STATE_MULTIPLAYER) && mPlayers.next_hand_button && touch_y > mCards.screen_height * 0.75f)
                            button_11_pressed = true;
                        if (mMode == STATE_RUNNING || mMode == STATE_MULTIPLAYER)
                            mPlayers.TouchCard(touch_x, touch_y);
                        touchdown = false;
                    }
                    // On release, the first of these that applies is undone: the shown trump card,
                    // then the shown last trick. Otherwise the trick cards go back to the
                    // positions saved in the strick_ arrays.
                    if (touchup && mPlayers.restore_on_up) {
                        if (mPlayers.show_trump_card) {
                            mPlayers.show_trump_card = false;
                        } else if (mPlayers.display_last_trick != -1) {
                            mPlayers.display_last_trick = -1;
                        } else {
                            for (int turn = 0; turn < mPlayers.snum_trick; turn++) {
                                mPlayers.trick_x[turn] = mPlayers.strick_x[turn];
                                mPlayers.trick_y[turn] = mPlayers.strick_y[turn];
                                mPlayers.trick_nx[turn] = mPlayers.strick_nx[turn];
                                mPlayers.trick_ny[turn] = mPlayers.strick_ny[turn];
                                mPlayers.trick_r[turn] = mPlayers.strick_r[turn];
                                mPlayers.trick_nr[turn] = mPlayers.strick_nr[turn];
                                mPlayers.trick_stepx[turn] = mPlayers.strick_stepx[turn];
                                mPlayers.trick_stepy[turn] = mPlayers.strick_stepy[turn];
                                mPlayers.trick_stepr[turn] = mPlayers.strick_stepr[turn];
                            }
                        }
                        mPlayers.show_trump_card = false;
                        touchup = false;
                        mPlayers.restore_on_up = false;
                    }
                    if (do_mute) {
                        mute(mute_item);
                        do_mute = false;
                    }
                    if (do_pause) {
                        pause();
                        do_pause = false;
                    }
                    if (do_unpause) {
                        unpause();
                        do_unpause = false;
                    }
                    // Builds the list of boards to page through: board 24 first, then
                    // current_board if set, then boards 0 to 23 and 25 to 28 with a nonzero best
                    // score, skipping the current one. For example, current_board 3 with scores on
                    // boards 5 and 26 gives 24, 3, 5, 26. When loading the first board returns
                    // true, the best scores are saved again.
                    if (start_highscores && !wait_for_name_edit) {
                        if (!validID)
                            mHighScores.requestID(playername, preferences);
                        mHighScores.num_boards = 0;
                        mHighScores.board_nums[mHighScores.num_boards++] = 24;
                        if (mPlayers.current_board != -1)
                            mHighScores.board_nums[mHighScores.num_boards++] = mPlayers.current_board;
                        for (int board = 0; board < 24; board++) {
                            if (mPlayers.best_scores[board] != 0 && board != mPlayers.current_board)
                                mHighScores.board_nums[mHighScores.num_boards++] = board;
                        }
                        for (int board = 25; board < 29; board++) {
                            if (mPlayers.best_scores[board] != 0 && board != mPlayers.current_board)
                                mHighScores.board_nums[mHighScores.num_boards++] = board;
                        }
                        start_highscores = false;
                        load_board = true;
                        mHighScores.buttons_there = false;
                        if (mHighScores.LoadBoard(userID, playername, mHighScores.board_nums[mHighScores.draw1], mHighScores.draw1))
                            SaveBestScores();
                    }
                    // Next starts the 0.5 s forward scroll. updatePhysics moves to the next pair
                    // of boards when the scroll ends.
                    if (button_next) {
                        scroll_scores = true;
                        scroll_score_time = 0.5f;
                        Message msg1 = new Message();
                        Bundle bundle1 = new Bundle();
                        msg1.what = 10;
                        msg1.setData(bundle1);
                        mHandler.sendMessage(msg1);
                        button_next = false;
                    }
                    // Prev steps the shown pair back at once and starts with the board a full
                    // width off to the left, so the scroll-back brings it in to 0 over 0.5 s.
                    if (button_prev) {
                        scroll_scores_back = true;
                        scroll_score_time = 0.5f;
                        mHighScores.draw1--;
                        mHighScores.draw2--;
                        mHighScores.scroll_board = -mCards.screen_width;
                        Message msg1 = new Message();
                        Bundle bundle1 = new Bundle();
                        msg1.what = 10;
                        msg1.setData(bundle1);
                        mHandler.sendMessage(msg1);
                        button_prev = false;
                    }
                    // Loads the second shown board, draw2, if it exists and is not already loaded.
                    if (load_board) {
                        if (mHighScores.draw2 < mHighScores.num_boards && !mHighScores.board_loaded[mHighScores.draw2])
                            mHighScores.LoadBoard(userID, playername, mHighScores.board_nums[mHighScores.draw2], mHighScores.draw2);
                        load_board = false;
                    }
                    // After a name change, this user's entries on every loaded board get the new
                    // name, so the screen matches without a reload.
                    if (mMode == STATE_HIGHSCORES && name_changed) {
                        mHighScores.ChangeName(userID, playername, preferences);
                        name_changed = false;
                        for (int board = 0; board < mHighScores.num_boards; board++) {
                            if (mHighScores.board_loaded[board]) {
                                for (int entry = 0; entry < mHighScores.board_entries[board]; entry++) {
                                    if (mHighScores.board_ids[board][entry] == userID)
                                        mHighScores.board_names[board][entry] = playername;
                                }
                            }
                        }
                    }
                    // The card played for a timed-out turn in updatePhysics waits for the previous
                    // messages. Once cards_sent is set, it goes out through MultiplayerPlay
                    // between the Players save and restore calls, and clearing send_when_sent
                    // stops a second send.
                    if (mMode == STATE_MULTIPLAYER && mPlayers.send_when_sent && mMultiplayer.cards_sent) {
                        mPlayers.SSaveState();
                        mPlayers.RRestoreState();
                        mPlayers.MultiplayerPlay(mPlayers.send_when_sent_card);
                        mPlayers.send_when_sent = false;
                        mPlayers.SRestoreState();
                    }
                    // Applies queued remote bids. Each applies only to the seat whose turn it is
                    // and whose bid is still -1, after which the turn moves on. A bid for a later
                    // seat waits until its seat comes round.
                    if (mMode == STATE_MULTIPLAYER && mPlayers.bidding) {
                        if (mMultiplayer.num_next_bids > 0) {
                            for (int bid = 0; bid < mMultiplayer.num_next_bids; bid++) {
                                if (mMultiplayer.next_bid_turns[bid] == mPlayers.turn && mPlayers.bid[mPlayers.turn] == -1) {
                                    mPlayers.bid[mPlayers.turn] = mMultiplayer.next_bids[bid];
                                    mMultiplayer.player_left[mPlayers.turn] = false;
                                    mPlayers.turn++;
                                    if (mPlayers.turn == mPlayers.num_players)
                                        mPlayers.turn = 0;
                                    // When the turn wraps to seat 0, each joiner flagged for sync
                                    // gets a sync message. A true return from SendSyncMessage
                                    // repeats the same joiner.
                                    if (mPlayers.turn == 0) {
                                        if (mPlayers.turn == mPlayers.first_turn) {
                                            for (int player = 0; player < mPlayers.num_players; player++)
                                                mPlayers.tricks[player] = 0;
                                        }
                                        for (int join = 0; join < mMultiplayer.num_ingame_joins; join++) {
                                            if (mMultiplayer.ingame_join_send_sync[join]) {
                                                mMultiplayer.ingame_join_send_sync[join] = false;
                                                mMultiplayer.num_sync_messages = 0;
                                                if (mMultiplayer.SendSyncMessage(mMultiplayer.ingame_join_id[join], mMultiplayer.ingame_join_name[join]))
                                                    join--;
                                                mMultiplayer.send_sync = true;
                                            }
                                        }
                                    }
                                }
                                // Once bidding is back at the first bidder, the queue is emptied.
                                if (mPlayers.turn == mPlayers.first_turn)
                                    mMultiplayer.num_next_bids = 0;
                            }
                            // Bidding is over: tricks reset and, if seat 0 leads with cards in
                            // hand, its 15.99 s play timer starts.
                            if (mPlayers.turn == mPlayers.first_turn) {
                                for (int player = 0; player < mPlayers.num_players; player++)
                                    mPlayers.tricks[player] = 0;
                                mPlayers.bidding = false;
                                if (mPlayers.turn == 0 && mPlayers.num_hand[mPlayers.turn] > 0) {
                                    mPlayers.play_timedout = false;
                                    mPlayers.play_timeout = true;
                                    mPlayers.play_timeout_time = 15.99f;
                                }
                            }
                        }
                        // If the current seat is a computer seat (id 0) whose player left or timed
                        // out, one device must bid for it: the one at the nearest human seat at or
                        // before the turn.
                        if (mPlayers.game_player_id[mPlayers.turn] == 0 && mPlayers.bidding
                                && (mMultiplayer.player_left[mPlayers.turn] || ai_timedout) && !mPlayers.hand_over) {
                            // find the nearest human player before this turn
                            int last_human = 1;
                            // Walks backwards from the turn, with wrap-around, to the first seat
                            // whose id is not 0. For example, with 4 seats, turn 2, seat 1 a
                            // computer and seat 0 human, the walk visits 2, 1, 0, so last_human is
                            // 0 and this device acts. If no seat qualifies, the last candidate,
                            // turn + 1 wrapped, remains.
                            for (int back = 0; back < mPlayers.num_players; back++) {
                                last_human = mPlayers.turn - back;
                                if (last_human < 0)
                                    last_human += mPlayers.num_players;
                                if (mPlayers.game_player_id[last_human] != 0)
                                    break;
                            }
                            // Only this device, seat 0, does the catch-up, and only once per seat
                            // as recorded in sent_catch_up. It first waits for outstanding
                            // messages unless back is pressed, drawing and sleeping 100 ms per
                            // pass and relocking the whole surface.
                            if (last_human == 0 && !mMultiplayer.sent_catch_up[mPlayers.turn]) {
                                while (!mMultiplayer.cards_sent && !back_pressed) {
                                    try {
                                        updatePhysics();
                                        if (canvas != null) {
                                            doDraw(canvas);
                                            mSurfaceHolder.unlockCanvasAndPost(canvas);
                                        }
                                        Thread.sleep(100);
                                        canvas = mSurfaceHolder.lockCanvas(null);
                                    } catch (Exception e) {
                                        e.getLocalizedMessage();
                                    }
                                }
                                mMultiplayer.num_send_game_messages = 0;
                                mMultiplayer.sent_catch_up[mPlayers.turn] = true;
                                BidCatchUp(false);
                            }
                        }
                    }
                    // The labelled block lets a queued remote card end the check without falling
                    // through to the AI fallback below.
                    play_check:
                    if (mMode == STATE_MULTIPLAYER && !mPlayers.bidding && mPlayers.start_turn && mPlayers.turn != 0) {
                        // A seat with no cards left means the hand is over: scores are due after
                        // 0.5 s, and leaving no longer costs rating.
                        if (mPlayers.num_hand[mPlayers.turn] == 0) {
                            mPlayers.hand_over = true;
                            mPlayers.subtract_rating = false;
                            mPlayers.num_scores = mPlayers.hand_num;
                            mPlayers.delay_time = 0.5f;
                        } else if (mMultiplayer.num_next_cards[mPlayers.num_hand[mPlayers.turn] - 1] > 0) {
                            for (int next = 0; next < mMultiplayer.num_next_cards[mPlayers.num_hand[mPlayers.turn] - 1]; next++) {
                                if (mMultiplayer.next_card_turns[mPlayers.num_hand[mPlayers.turn] - 1][next] == mPlayers.turn) {
                                    int next_card = mMultiplayer.next_cards[mPlayers.num_hand[mPlayers.turn] - 1][next];
                                    int card;
                                    for (card = 0; card < mPlayers.num_hand[mPlayers.turn]; card++) {
                                        if (mPlayers.hand[mPlayers.turn][card] == next_card)
                                            break;
                                    }
                                    mPlayers.hand_x[mPlayers.turn][card] = mPlayers.player_area_x[mPlayers.turn];
                                    mPlayers.hand_y[mPlayers.turn][card] = mPlayers.player_area_y[mPlayers.turn];
                                    mPlayers.start_turn = false;
                                    mMultiplayer.player_left[mPlayers.turn] = false;
                                    mPlayers.PlayCard(mPlayers.turn, card);
                                    break play_check;
                                }
                            }
                        }
                        // Same computer-seat rule as in bidding, applied to play. This device
                        // picks the AI's card, waits for pending sends, then sends it with
                        // MultiplayerPlay.
                        if (mPlayers.game_player_id[mPlayers.turn] == 0
                                && (mMultiplayer.player_left[mPlayers.turn] || ai_timedout) && !mPlayers.hand_over) {
                            int last_human = 1;
                            for (int back = 0; back < mPlayers.num_players; back++) {
                                last_human = mPlayers.turn - back;
                                if (last_human < 0)
                                    last_human += mPlayers.num_players;
                                if (mPlayers.game_player_id[last_human] != 0)
                                    break;
                            }
                            if (last_human == 0 && !mMultiplayer.sent_catch_up[mPlayers.turn]) {
                                mMultiplayer.sent_catch_up[mPlayers.turn] = true;
                                mAI.Turn(mPlayers);
                                if (hardai) mLastTime = System.currentTimeMillis();
                                int card;
                                // Finds the index of the AI's chosen card in that seat's hand. If
                                // the card is absent, the index ends at num_hand.
                                for (card = 0; card < mPlayers.num_hand[mPlayers.turn]; card++) {
                                    if (mPlayers.hand[mPlayers.turn][card] == mPlayers.multiplayer_card)
                                        break;
                                }
                                while (!mMultiplayer.cards_sent && !back_pressed) {
                                    try {
                                        updatePhysics();
                                        if (canvas != null) {
                                            doDraw(canvas);
                                            mSurfaceHolder.unlockCanvasAndPost(canvas);
                                        }
                                        Thread.sleep(100);
                                        canvas = mSurfaceHolder.lockCanvas(null);
                                    } catch (Exception e) {
                                        e.getLocalizedMessage();
                                    }
                                }
                                mPlayers.MultiplayerPlay(card);
                            }
                        }
                    }
                    // Deals the next hand only while no scroll-back is running, then scrolls the
                    // board back over 0.5 s and hides the button.
                    if (button_11_pressed && !mPlayers.scroll_back) {
                        mPlayers.NextHand();
                        mPlayers.Deal(mCards);
                        mPlayers.scroll_back = true;
                        mPlayers.scroll_time = 0.5f;
                        Message msg1 = new Message();
                        Bundle bundle1 = new Bundle();
                        msg1.what = 4;
                        msg1.setData(bundle1);
                        mHandler.sendMessage(msg1);
                        mPlayers.next_hand_button = false;
                        button_11_pressed = false;
                    }
                    // A bid press is handled once it is set and, in multiplayer, once earlier
                    // messages have been sent.
                    if (waiting_for_bid && bid_button_pressed != -1 && (!mPlayers.multiplayer || mMultiplayer.cards_sent)) {
                        mPlayers.play_timeout = false;
                        mPlayers.strikes = 0;
                        // In AI-test mode, a press moves straight to the next hand size and lets
                        // the AI play.
                        if (mAI.ai_test) {
                            mPlayers.NextHand();
                            mAI.ai_test_over = false;
                            mPlayers.hand_num++;
                            mPlayers.hand_size = mPlayers.hand_sizes[mPlayers.hand_num];
                            mAI.Turn(mPlayers);
                            if (hardai) mLastTime = System.currentTimeMillis();
                            bid_button_pressed = -1;
                        } else if (bid_button_pressed == 10 && mPlayers.hand_size != 10) {
                            // "Bid Other" pages through the higher bids
                            bid_button_pressed = -1;
                            // Paging order: the first page, then bp_start 10, then steps of 7
                            // while bp_start + 7 fits the hand, then back to the first page. For
                            // example, 13 cards go 0, 10, then back to 0 since 17 > 13; 20 cards
                            // go 0, 10, 17, then back to 0.
                            if (bp_start > 0 && bp_start + 7 <= mPlayers.hand_size) {
                                bp_start += 7;
                                Message msg1 = new Message();
                                Bundle bundle1 = new Bundle();
                                msg1.what = 2;
                                msg1.setData(bundle1);
                                mHandler.sendMessage(msg1);
                            } else if (bp_start == 0) {
                                bp_start = 10;
                                Message msg1 = new Message();
                                Bundle bundle1 = new Bundle();
                                msg1.what = 2;
                                msg1.setData(bundle1);
                                mHandler.sendMessage(msg1);
                            } else {
                                bp_start = 0;
                                bid_button_pressed = -1;
                                Message msg1 = new Message();
                                Bundle bundle1 = new Bundle();
                                msg1.what = 0;
                                msg1.setData(bundle1);
                                mHandler.sendMessage(msg1);
                            }
                        } else {
                            // The dealer's bid may not make the bids total the hand size. An
                            // offending press shows a 2-second error and is dropped.
                            if (mPlayers.dealer == 0) {
                                int total = 0;
                                for (int player = 1; player < mPlayers.num_players; player++)
                                    total += mPlayers.bid[player];
                                if (total + (bid_button_pressed + bp_start) == mPlayers.hand_size) {
                                    if (mPlayers.language.equals("es"))
                                        mPlayers.error_text = "Usted no puede hacer una oferta ";
                                    else if (mPlayers.language.equals("fr"))
                                        mPlayers.error_text = "Vous ne pouvez pas encherir ";
                                    else if (mPlayers.language.equals("de"))
                                        mPlayers.error_text = "Sie Konnen Nicht Bieten ";
                                    else if (mPlayers.language.equals("ro"))
                                        mPlayers.error_text = "Nu Pot Licita ";
                                    else if (mPlayers.language.equals("it"))
                                        mPlayers.error_text = "Non si possono inviare offerte ";
                                    else if (mPlayers.language.equals("nl"))
                                        mPlayers.error_text = "U Kunt Niet Bieden ";
                                    else if (mPlayers.language.equals("da"))
                                        mPlayers.error_text = "Du Kan Ikke Byde ";
                                    else
                                        mPlayers.error_text = "You Cannot Bid ";
                                    mPlayers.error_text = mPlayers.error_text.concat(Integer.toString(bid_button_pressed + bp_start));
                                    mPlayers.error_time = 2.0f;
                                    bid_button_pressed = -1;
                                }
                            }
                            // A valid press made while an earlier error is still showing stays
                            // pending, and it is accepted once error_time reaches 0.
                            if (mPlayers.error_time == 0) {
                                // Records seat 0's bid, then message 1 hides the buttons. In
                                // single-player mode the turn then moves on exactly as in the AI
                                // bidding step above.
                                mPlayers.bid[0] = bid_button_pressed + bp_start;
                                Message msg1 = new Message();
                                Bundle bundle1 = new Bundle();
                                msg1.what = 1;
                                msg1.setData(bundle1);
                                mHandler.sendMessage(msg1);
                                if (mMode == STATE_RUNNING) {
                                    if (mPlayers.turn == mPlayers.dealer) {
                                        mPlayers.turn++;
                                        if (mPlayers.turn == mPlayers.num_players)
                                            mPlayers.turn = 0;
                                        for (int player = 0; player < mPlayers.num_players; player++)
                                            mPlayers.tricks[player] = 0;
                                        mPlayers.bidding = false;
                                        carry_on_bidding = false;
                                    } else {
                                        carry_on_bidding = true;
                                        mPlayers.turn++;
                                        if (mPlayers.turn == mPlayers.num_players)
                                            mPlayers.turn = 0;
                                    }
                                } else if (mMode == STATE_MULTIPLAYER) {
                                    // In multiplayer, after outstanding sends finish, this bid and
                                    // those of the computer seats after it are sent, converted
                                    // from local to shared seat numbers.
                                    int saved_turn = mPlayers.turn;
                                    mPlayers.num_clear_turns = 0;
                                    while (!mMultiplayer.cards_sent && !back_pressed) {
                                        try {
                                            updatePhysics();
                                            if (canvas != null) {
                                                doDraw(canvas);
                                                mSurfaceHolder.unlockCanvasAndPost(canvas);
                                            }
                                            Thread.sleep(100);
                                            canvas = mSurfaceHolder.lockCanvas(null);
                                        } catch (Exception e) {
                                            e.getLocalizedMessage();
                                        }
                                    }
                                    mMultiplayer.num_send_game_messages = 0;
                                    // A local seat maps to (turn + player_num) mod num_players.
                                    // For example, player_num 2 and turn 3 with 4 players give 5 -
                                    // 4 = 1.
                                    int seat = mPlayers.turn + mMultiplayer.player_num;
                                    if (seat >= mPlayers.num_players)
                                        seat -= mPlayers.num_players;
                                    mMultiplayer.SendBidMessage(seat, mPlayers.bid[mPlayers.turn]);
                                    mPlayers.clear_turns[mPlayers.num_clear_turns++] = mPlayers.turn;
                                    mMultiplayer.num_send_game_messages++;
                                    mPlayers.turn++;
                                    if (mPlayers.turn == mPlayers.num_players)
                                        mPlayers.turn = 0;
                                    // bid for the computer players that follow
                                    while (mPlayers.game_player_id[mPlayers.turn] == 0 && mPlayers.turn != mPlayers.first_turn) {
                                        mAI.Turn(mPlayers);
                                        if (hardai) mLastTime = System.currentTimeMillis();
                                        int ai_seat = mPlayers.turn + mMultiplayer.player_num;
                                        if (ai_seat >= mPlayers.num_players)
                                            ai_seat -= mPlayers.num_players;
                                        mMultiplayer.SendBidMessage(ai_seat, mPlayers.bid[mPlayers.turn]);
                                        mPlayers.clear_turns[mPlayers.num_clear_turns++] = mPlayers.turn;
                                        mMultiplayer.num_send_game_messages++;
                                        mPlayers.turn++;
                                        if (mPlayers.turn == mPlayers.num_players)
                                            mPlayers.turn = 0;
                                    }
                                    // If that closes the bidding, the computer seats leading from
                                    // first_turn play in a temporary play phase so their plays are
                                    // sent. Afterwards num_trick, bidding, tricks and turn are put
                                    // back.
                                    if (mPlayers.turn == mPlayers.first_turn) {
                                        mPlayers.bidding = false;
                                        for (int player = 0; player < mPlayers.num_players; player++)
                                            mPlayers.tricks[player] = 0;
                                        mPlayers.num_trick = 0;
                                        while (mPlayers.game_player_id[mPlayers.turn] == 0) {
                                            mAI.Turn(mPlayers);
                                            if (hardai) mLastTime = System.currentTimeMillis();
                                            int ai_seat = mPlayers.turn + mMultiplayer.player_num;
                                            if (ai_seat >= mPlayers.num_players)
                                                ai_seat -= mPlayers.num_players;
                                            mMultiplayer.SendPlayMessage(mPlayers.num_hand[mPlayers.turn], ai_seat, mPlayers.multiplayer_card);
                                            mMultiplayer.num_send_game_messages++;
                                            mPlayers.trick[mPlayers.num_trick++] = mPlayers.multiplayer_card;
                                            mPlayers.turn++;
                                            if (mPlayers.turn == mPlayers.num_players)
                                                mPlayers.turn = 0;
                                        }
                                        mPlayers.num_trick = 0;
                                        mPlayers.bidding = true;
                                        for (int player = 0; player < mPlayers.num_players; player++)
                                            mPlayers.tricks[player] = -1;
                                        mPlayers.turn = mPlayers.first_turn;
                                    }
                                    // The turn goes back and every bid just sent is set to -1
                                    // again. Those seats are then filled by the queued-bid step,
                                    // which only fills bids still at -1.
                                    mPlayers.turn = saved_turn;
                                    mMultiplayer.cards_sent = false;
                                    mPlayers.ResetCardsSentTimeout();
                                    mMultiplayer.send_bid = true;
                                    for (int clear = 0; clear < mPlayers.num_clear_turns; clear++)
                                        mPlayers.bid[mPlayers.clear_turns[clear]] = -1;
                                }
                                waiting_for_bid = false;
                            }
                        }
                    }
                    // Players asks for bid buttons through insert_bid_buttons. They always start
                    // at the first page.
                    if (mPlayers.insert_bid_buttons) {
                        bp_start = 0;
                        bid_button_pressed = -1;
                        Message msg1 = new Message();
                        Bundle bundle1 = new Bundle();
                        msg1.what = 0;
                        msg1.setData(bundle1);
                        mHandler.sendMessage(msg1);
                        mPlayers.insert_bid_buttons = false;
                        waiting_for_bid = true;
                    }
                    if (mPlayers.trick_over && mPlayers.delay_time == 0) {
                        mPlayers.TrickGather();
                        mPlayers.trick_over = false;
                    }
                    if (mPlayers.trick_over && mPlayers.delay_time == 0) {
                        mPlayers.TrickGather();
                        mPlayers.trick_over = false;
                    }
                    // An arcana card waits for delay_time to run out before the next turn begins.
                    if (mPlayers.delay_time == 0 && mPlayers.wait_for_arcana) {
                        mPlayers.NextTurn();
                        mPlayers.wait_for_arcana = false;
                    }
                    // Returns to the title state and frees the background image and the media
                    // player. Message 5 lays out the title buttons again.
                    if (reinitialise) {
                        if (mSprites != null) {
                            if (mBackgroundImage != null)
                                mBackgroundImage.recycle();
                            mMode = STATE_READY;
                            Message msg1 = new Message();
                            Bundle bundle1 = new Bundle();
                            msg1.what = 5;
                            msg1.setData(bundle1);
                            mHandler.sendMessage(msg1);
                            if (mMediaPlayer != null) {
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                        }
                        reinitialise = false;
                    }
                    // Physics pauses while the window is hidden or unfocused, except in
                    // multiplayer.
                    if (windowfocus && windowvisibility || mPlayers.multiplayer)
                        updatePhysics();
                    if (canvas != null)
                        doDraw(canvas);
                    }
                } finally {
                    // The canvas is posted only while the surface is still valid.
                    if (canvas != null && mSurfaceHolder.getSurface().isValid())
                        mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * Dump state to the provided Bundle.
         */
        public Bundle saveState(Bundle map) {
            // Stores muted as 1 or 0 under KEY_MUTED. A null bundle is returned unchanged.
            if (map != null) {
                if (muted) {
                    map.putInt(KEY_MUTED, 1);
                    return map;
                }
                map.putInt(KEY_MUTED, 0);
            }
            return map;
        }

        /*
         * Makes the computer players bid (and lead) in a multiplayer game, sending their moves on.
         */
        void BidCatchUp(boolean bid_for_self) {
            // Bids for computer seats, and for seat 0 too when bid_for_self is set after a bid
            // timeout. Bids are sent from the current turn until a human seat or first_turn. If
            // bidding closes, the computer leads are sent as in the bid handler. Afterwards every
            // bid is restored from save_bid and the turn is restored, so local bids are as before
            // the call, and cards_sent is cleared to wait for the new sends.
            int saved_turn = mPlayers.turn;
            for (int player = 0; player < mPlayers.num_players; player++)
                mPlayers.save_bid[player] = mPlayers.bid[player];
            // By operator precedence this loops for a computer seat, or for seat 0 when bidding
            // for self.
            while (mPlayers.game_player_id[mPlayers.turn] == 0 || mPlayers.turn == 0 && bid_for_self) {
                mAI.Turn(mPlayers);
                if (hardai) mLastTime = System.currentTimeMillis();
                int seat = mPlayers.turn + mMultiplayer.player_num;
                if (seat >= mPlayers.num_players)
                    seat -= mPlayers.num_players;
                mMultiplayer.SendBidMessage(seat, mPlayers.bid[mPlayers.turn]);
                mMultiplayer.num_send_game_messages++;
                mPlayers.turn++;
                if (mPlayers.turn == mPlayers.num_players)
                    mPlayers.turn = 0;
                // The loop stops at first_turn, so each seat bids at most once per call.
                if (mPlayers.turn == mPlayers.first_turn)
                    break;
            }
            if (mPlayers.turn == mPlayers.first_turn) {
                mPlayers.bidding = false;
                for (int player = 0; player < mPlayers.num_players; player++)
                    mPlayers.tricks[player] = 0;
                mPlayers.num_trick = 0;
                while (mPlayers.game_player_id[mPlayers.turn] == 0) {
                    mAI.Turn(mPlayers);
                    if (hardai) mLastTime = System.currentTimeMillis();
                    int seat = mPlayers.turn + mMultiplayer.player_num;
                    if (seat >= mPlayers.num_players)
                        seat -= mPlayers.num_players;
                    mMultiplayer.SendPlayMessage(mPlayers.num_hand[mPlayers.turn], seat, mPlayers.multiplayer_card);
                    mMultiplayer.num_send_game_messages++;
                    mPlayers.trick[mPlayers.num_trick++] = mPlayers.multiplayer_card;
                    mPlayers.turn++;
                    if (mPlayers.turn == mPlayers.num_players)
                        mPlayers.turn = 0;
                    if (mPlayers.turn == mPlayers.first_turn)
                        break;
                }
                mPlayers.num_trick = 0;
                mPlayers.bidding = true;
                for (int player = 0; player < mPlayers.num_players; player++)
                    mPlayers.tricks[player] = -1;
                mPlayers.turn = mPlayers.first_turn;
            }
            for (int player = 0; player < mPlayers.num_players; player++)
                mPlayers.bid[player] = mPlayers.save_bid[player];
            mPlayers.turn = saved_turn;
            mMultiplayer.cards_sent = false;
            mPlayers.ResetCardsSentTimeout();
            mMultiplayer.send_bid = true;
        }

        public void setRunning(boolean b) {
            mRun = b;
        }
        public Handler mHandler;

        /**
         * Only changes mMode; the two-argument form ignores its message.
         */
        public void setState(int mode) {
            mMode = mode;
        }

        public void setState(int mode, CharSequence message) {
            mMode = mode;
        }

        /**
         * Records the canvas size and, once the cards exist, recomputes the portrait screen size.
         * Only when that size has changed is the background decoded and scaled again and the title
         * matrix rescaled. Background types other than 0 and 1 keep their bitmap.
         */
        public void setSurfaceSize(int width, int height) {
            mCanvasWidth = width;
            mCanvasHeight = height;
            resize_bitmap=true;
            if(mCards!=null)
            {
                float old_screen_width = mCards.screen_width;
                float old_screen_height = mCards.screen_height;

                mCards.screen_width = view.getWidth();
                mCards.screen_height = view.getHeight();
                if (mCards.screen_width > mCards.screen_height) {
                    float tempf = mCards.screen_width;
                    mCards.screen_width = mCards.screen_height;
                    mCards.screen_height = tempf;
                }

                // When Whist's device check returns true, three exact heights are replaced by
                // smaller fixed heights.
                if(Whist.isKindleFire())
                {
                    if(mCards.screen_height==1004)
                    {
                        mCards.screen_height=924;
                    }
                    if(mCards.screen_height==1024)
                    {
                        mCards.screen_height=940;
                    }
                    if(mCards.screen_height==1280)
                    {
                        mCards.screen_height=1178;
                    }
                }

                if(old_screen_width!=mCards.screen_width||old_screen_height!=mCards.screen_height) {
                    if(background_type==0)
                    {

                        mCards.background_image = BitmapFactory.decodeResource(WhistView.this.getResources(), R.drawable.green_background, mCards.options);
                        mCards.background_image = Bitmap.createScaledBitmap(mCards.background_image, (int) mCards.screen_width, (int) mCards.screen_height, true);
                        if(title_matrix!=null&&title_bitmap!=null)
                            title_matrix.setScale(mCards.screen_width / title_bitmap.getWidth(), mCards.screen_height*0.5f / title_bitmap.getHeight());
                    } else if(background_type==1)
                    {
                        mCards.background_image = BitmapFactory.decodeResource(WhistView.this.getResources(), R.drawable.black_background, mCards.options);
                        mCards.background_image = Bitmap.createScaledBitmap(mCards.background_image, (int) mCards.screen_width, (int) mCards.screen_height, true);
                        if(title_matrix!=null&&title_bitmap!=null)
                            title_matrix.setScale(mCards.screen_width / title_bitmap.getWidth(), mCards.screen_height*0.5f / title_bitmap.getHeight());
                    }
                }
            }

        }

        /**
         * Resumes from a pause.
         */
        public void unpause() {
            // Setting mLastTime 100 ms ahead makes updatePhysics skip the paused span instead of
            // treating it as one long step. Music resumes only in STATE_RUNNING.
            mLastTime = System.currentTimeMillis() + 100;
            paused = false;
            if (mMode == STATE_RUNNING) {
                if (mMediaPlayer != null)
                    mMediaPlayer.start();
            }
        }

        /**
         * Consumes no keys; this handler and doKeyUp both return false.
         */
        boolean doKeyDown(int keyCode, KeyEvent msg) {
            synchronized (mSurfaceHolder) {
                return false;
            }
        }

        boolean doKeyUp(int keyCode, KeyEvent msg) {
            synchronized (mSurfaceHolder) {
                return false;
            }
        }

        /**
         * Draws nothing while the window is invisible, and reloads the title bitmap first if
         * change_title is pending. The title and lobby screens have their own drawing. During
         * play, the tarot deck gets a plain fill; other decks get the background bitmap shifted by
         * scroll_x, so it slides with the score scroll, or a plain fill for other background
         * types. The hand is then drawn over it.
         */
        private void doDraw(Canvas canvas) {
            if (windowvisibility) {
                if (change_title) {
                    if (title_bitmap != null)
                        title_bitmap.recycle();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    title_bitmap = BitmapFactory.decodeResource(res, R.drawable.title_green, options);
                    change_title = false;
                }
                if (mMode != STATE_RUNNING && mMode != STATE_MULTIPLAYER) {
                    if (mMode == STATE_READY)
                        DrawTitle(canvas);
                    else if (mMode == STATE_LOBBY)
                        canvas.drawColor(-16759808);
                } else if (pref_deck_type == Cards.TAROT) {
                    if (mMode != STATE_RUNNING && mMode != STATE_MULTIPLAYER)
                        canvas.drawColor(-8775554);
                    else
                        canvas.drawColor(-16777216);
                } else {
                    if (background_type != 0 && background_type != 1)
                        canvas.drawColor(-16742400);
                    else
                        canvas.drawBitmap(mCards.background_image, mPlayers.scroll_x, 0, null);
                }
                if (mMode == STATE_RUNNING || mMode == STATE_MULTIPLAYER)
                    mPlayers.DrawHand(canvas, layout, mHandler);
                if (mMode == STATE_HIGHSCORES)
                    mHighScores.DrawHighscores(canvas, userID);
            }
        }

        /**
         * Paints the lower half in the deck's colour and the upper half light grey, then draws the
         * bouncing suit sprites, the title image and the cog.
         */
        public void DrawTitle(Canvas can)
        {
            if(blackscreen)
            {
                title_rect.top=0;
                title_rect.bottom=(int)mCards.screen_height;
                title_rect.left=0;
                title_rect.right=(int)mCards.screen_width;
                title_paint.setColor(0xff000000);
                can.drawRect(title_rect, title_paint);
                return;
            }
            title_rect.top=(int)(mCards.screen_height/2.0f);
            title_rect.bottom=(int)mCards.screen_height;
            title_rect.left=0;
            title_rect.right=(int)mCards.screen_width;
            if(pref_deck_type==Cards.TAROT)
                title_paint.setColor(-8775554);
            else
                title_paint.setColor(0xFF008800);
            can.drawRect(title_rect, title_paint);
            title_rect.top=0;
            title_rect.bottom=(int)(mCards.screen_height/2.0f);
            title_rect.left=0;
            title_rect.right=(int)mCards.screen_width;
            title_paint.setColor(0xffeeeeee);
            can.drawRect(title_rect, title_paint);
            // Sprite scale follows the width at 0.001 per pixel, for example 1.08 at 1080 pixels
            // wide.
            float scale = mCards.screen_width * 0.001f;
            Bitmap bitmap;
            for (int loop=0;loop<MAX_TITLE_SPRITES;loop++) {
                if(pref_deck_type==Cards.TAROT)
                    bitmap=mCards.tarot_suit_bitmaps[title_sprites[loop]];
                else
                    bitmap=mCards.suit_bitmaps[title_sprites[loop]];
                title_rect.top= (int) (title_sprites_y[loop] - bitmap.getHeight() * scale / 2.0f);
                title_rect.bottom=(int)(title_sprites_y[loop]+bitmap.getHeight() * scale/2.0f);
                title_rect.left=(int)(title_sprites_x[loop]-bitmap.getWidth() * scale /2.0f);
                title_rect.right=(int)(title_sprites_x[loop]+bitmap.getWidth() * scale/2.0f);
                title_source.left=0;
                title_source.right=bitmap.getWidth();
                title_source.top=0;
                title_source.bottom=bitmap.getHeight();
                // A sprite is drawn only if its whole rectangle lies above the middle, so sprites
                // never spill into the lower half.
                if(title_rect.bottom<mCards.screen_height/2.0f)
                    can.drawBitmap(bitmap, title_source, title_rect, null);

            }

            can.drawBitmap(title_bitmap,title_matrix,null);


            // The cog's top-left corner sits inside the touch area that run tests for it.
            can.drawBitmap(mCards.cog_bitmap, mCards.screen_width*13.0f/16.0f, mCards.screen_height*14.0f/16.0f, null);

        }


        /*
         * Handles the physics
         */
        private void updatePhysics() {
            // Advances every timer and animation by the seconds since mLastTime, then sets
            // mLastTime to now. It also drives the multiplayer timeouts: a play timeout adds a
            // strike and three strikes drop to the lobby. A timed-out bid lets BidCatchUp bid for
            // seat 0, and a timed-out play lets the AI choose seat 0's card.
            long now = System.currentTimeMillis();

            // Do nothing if mLastTime is in the future.
            // This allows the game-start to delay the start of the physics
            // by 100ms or whatever.
            if (mLastTime > now) return;

            // For example, 33 ms since the last step gives elapsed 0.033.
            double elapsed = (now - mLastTime) / 1000.0;

            if (mMode == STATE_RUNNING  || mMode == STATE_MULTIPLAYER) {

                mPlayers.UpdateHand((float)elapsed);
                if(mMode==STATE_MULTIPLAYER) {
                    // One wave cycle per second, kept below one full turn by the loop.
                    mPlayers.turn_sine+=elapsed*WAIT_TURN_SINE_ADD;
                    while(mPlayers.turn_sine>WAIT_TURN_SINE_ADD)
                        mPlayers.turn_sine-=WAIT_TURN_SINE_ADD;
                }
            }
            // Timers count down and stop at exactly 0, because other code tests them with == 0.
            if(mPlayers.delay_time>0) {
                mPlayers.delay_time -= elapsed;
                if (mPlayers.delay_time < 0) {
                    mPlayers.delay_time = 0;
                }
            }
            if(mPlayers.show_trump_anim) {
                mPlayers.trump_anim_time -= elapsed;
                if (mPlayers.trump_anim_time < 0) {
                    mPlayers.trump_anim_time= 0;
                    mPlayers.show_trump_anim= false;
                }
            }
            // While the board is not scrolled, a missing confirmation times out. When
            // cards_sent_timeout_time runs below 0, cards_sent is forced true and the timer
            // restarts at 30 s.
            if(mPlayers.multiplayer&&mPlayers.scroll_x==0) {
                mPlayers.cards_sent_timeout_time -= elapsed;
                if (mPlayers.cards_sent_timeout_time < 0) {
                    mMultiplayer.cards_sent = true;
                    mPlayers.cards_sent_timeout_time = 30;
                }
            }
            // When the score display times out, the next hand is requested if its button is up.
            if(mPlayers.multiplayer&&mPlayers.score_timeout) {
                mPlayers.score_timeout_time -= elapsed;
                if (mPlayers.score_timeout_time < 0) {
                    mPlayers.score_timeout= false;
                    if(mPlayers.next_hand_button)
                        button_11_pressed=true;
                }
            }
            // Each expired play timer is a strike. The third strike sets booted, drops to
            // STATE_LOBBY and sends message 21 to MainHandler.
            if(mPlayers.multiplayer&&mPlayers.play_timeout) {
                mPlayers.play_timeout_time -= elapsed;
                if (mPlayers.play_timeout_time < 0) {
                    mPlayers.play_timedout = true;
                    mPlayers.play_timeout= false;
                    mPlayers.strikes++;
                    if(mPlayers.strikes>=3) {
                        mPlayers.booted=true;
                        mMode=STATE_LOBBY;
                        MainHandler.sendEmptyMessage(21);
                    }
                }
            }
            // A bid timeout first hides the bid buttons with message 1 and stops waiting for a
            // press. Once earlier sends are done, the next block bids for seat 0 through
            // BidCatchUp(true).
            if(mPlayers.multiplayer&&mPlayers.play_timedout&&!mMultiplayer.cards_sent&&!mPlayers.booted&&mPlayers.bidding&&waiting_for_bid)
            {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                msg.what = 1;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                waiting_for_bid=false;
            }
            if(mPlayers.multiplayer&&mPlayers.play_timedout&&mMultiplayer.cards_sent&&!mPlayers.booted&&mPlayers.bidding){
                mPlayers.play_timedout=false;
                if(waiting_for_bid) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    msg.what = 1;
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                waiting_for_bid=false;
                mMultiplayer.num_send_game_messages=0;
                BidCatchUp(true);
            }
            // A play timeout outside bidding lets the AI pick a card, records the state with
            // RSaveState and plays the card locally for seat 0. The send is left to the
            // send_when_sent step in run, and the send_when_sent test keeps a pending card from
            // being replaced.
            if(mPlayers.multiplayer&&mPlayers.play_timedout&&!mPlayers.bidding&&!mPlayers.booted&&!mPlayers.send_when_sent){
                mPlayers.play_timedout=false;
                mAI.Turn(mPlayers);
                if(hardai) mLastTime = System.currentTimeMillis();
                int card;
                for(card=0;card<mPlayers.num_hand[mPlayers.turn];card++)
                {
                    if(mPlayers.hand[mPlayers.turn][card]==mPlayers.multiplayer_card)
                        break;
                }
                mPlayers.RSaveState();
                mPlayers.send_when_sent=true;
                mPlayers.send_when_sent_card=card;
                mPlayers.PlayCard(0,card);
            }
            // Title sprites move at TITLE_SPRITE_SPEED scaled by width / 480; at 960 pixels wide
            // that is 40 * 2 = 80 pixels per second on each axis. Crossing an edge reverses the
            // step and moves back twice the step, so the sprite ends one step back from where it
            // began the frame.
            if (mMode == STATE_READY) {
                float scale_width=mCards.screen_width/480;
                for (int loop = 0; loop < MAX_TITLE_SPRITES; loop++) {

                    title_sprites_x[loop]+=title_sprites_step_x[loop]*elapsed*scale_width;
                    if (title_sprites_x[loop] >= mCards.screen_width||title_sprites_x[loop] < 0) {
                        title_sprites_step_x[loop] = -title_sprites_step_x[loop];
                        title_sprites_x[loop] += 2 * title_sprites_step_x[loop] * elapsed*scale_width;
                    }
                    title_sprites_y[loop]+=title_sprites_step_y[loop]*elapsed*scale_width;
                    if (title_sprites_y[loop] >= mCards.screen_height/2.0f||title_sprites_y[loop] < 0) {
                        title_sprites_step_y[loop] = -title_sprites_step_y[loop];
                        title_sprites_y[loop] += 2 * title_sprites_step_y[loop] * elapsed*scale_width;
                    }

                }
            }
            // Forward board scroll: scroll_board goes from 0 to minus the width as
            // scroll_score_time falls from 0.5 to 0, so 0.25 s left gives half the width. At the
            // end the shown pair advances, and load_board fetches the new second board.
            if(scroll_scores)
            {
                mHighScores.scroll_board=-(mCards.screen_width*(0.5f-scroll_score_time)*2.0f);
                scroll_score_time-=elapsed;
                if(scroll_score_time<0)
                {
                    scroll_scores=false;
                    mHighScores.scroll_board=0;
                    mHighScores.draw1++;
                    mHighScores.draw2++;
                    scroll_score_time=0;
                    mHighScores.buttons_there=false;
                    load_board=true;
                }
            }
            // Backward scroll: scroll_board goes from minus the width back to 0. The pair was
            // already stepped back when Prev was handled.
            if(scroll_scores_back)
            {
                mHighScores.scroll_board=-(mCards.screen_width*scroll_score_time*2.0f);
                scroll_score_time-=elapsed;
                if(scroll_score_time<0)
                {
                    scroll_scores_back=false;
                    mHighScores.scroll_board=0;
                    scroll_score_time=0;
                    mHighScores.buttons_there=false;
                }
            }

            if(mPlayers.error_time>0) {
                mPlayers.error_time -= elapsed;
                if (mPlayers.error_time < 0) {
                    mPlayers.error_time = 0;
                }
            }
            if(mPlayers.chat_time>0) {
                mPlayers.chat_time -= elapsed;
                if (mPlayers.chat_time < 0) {
                    mPlayers.chat_time = 0;
                }
            }

            // Bursts: each frame a new one starts with chance 6 * elapsed, with at most 3 at once.
            // Each lives 0.15 s and adds 16 colliders per frame, flying out at a random angle with
            // a speed factor from 0.8 to 1.0.
            if(mPlayers.bursts&&(mMode==STATE_RUNNING||mMode==STATE_HIGHSCORES||mMode==STATE_MULTIPLAYER))
            {
                int anim_loop;
                if(mPlayers.random.nextFloat()<6*elapsed && mPlayers.num_bursts<3)
                {

                    mPlayers.burst_life[mPlayers.num_bursts]=0.15f;
                    mPlayers.burst_centre_x[mPlayers.num_bursts]=mPlayers.random.nextFloat()*mCards.screen_width;
                    mPlayers.burst_centre_y[mPlayers.num_bursts]=mPlayers.random.nextFloat()*mCards.screen_height;
                    mPlayers.num_bursts++;
                }
                for(anim_loop=0;anim_loop<mPlayers.num_bursts;anim_loop++)
                {
                    mPlayers.burst_life[anim_loop]-=elapsed;
                    if(mPlayers.burst_life[anim_loop]<0)
                    {
                        mPlayers.burst_life[anim_loop]=0;
                        // A finished burst is removed by shifting the later ones down. anim_loop
                        // is stepped back so the burst moved into this slot is not skipped.
                        for(int nums=anim_loop+1;nums<mPlayers.num_bursts;nums++)
                        {
                            mPlayers.burst_life[nums-1]=mPlayers.burst_life[nums];
                            mPlayers.burst_centre_x[nums-1]=mPlayers.burst_centre_x[nums];
                            mPlayers.burst_centre_y[nums-1]=mPlayers.burst_centre_y[nums];
                        }
                        mPlayers.num_bursts--;
                        anim_loop--;
                    }
                    else
                    {
                        for(int num_cols=0;num_cols<16;num_cols++)
                        {
                            float angle=mPlayers.random.nextFloat()*360;
                            mSprites.AddCollider((int)(mPlayers.random.nextFloat() * 4), mPlayers.burst_centre_x[anim_loop], mPlayers.burst_centre_y[anim_loop], mCards.screen_width * 0.001f, ((float) (Math.cos(Math.toRadians(angle)))) * (mPlayers.random.nextFloat() * 0.2f + 0.8f), ((float) (Math.sin(Math.toRadians(angle)))) * (mPlayers.random.nextFloat() * 0.2f + 0.8f), 3.5f, 0);
                        }
                    }
                }
                // Walks the collider list from first_collider through next links until -1. next is
                // read before DeleteCollider, so removing a collider does not lose the rest of the
                // list.
                if(mSprites.first_collider!=-1) {
                    Collider c = mSprites.colliders[mSprites.first_collider];
                    float xa, ya;
                    for (int a = mSprites.first_collider, b; ; a = b) {
                        c = mSprites.colliders[a];
                        b = c.next;
                        c.life -= elapsed;
                        if (c.life < 0) {
                            mSprites.DeleteCollider(a);
                        } else {
                            // In the last half second, alpha fades linearly; for example, life
                            // 0.25 gives 127.
                            if (c.life < 0.5f) {
                                c.alpha = (int) (c.life * 255 * 2);
                            }
                            // Velocity grows by 13 * elapsed of itself each frame, so colliders
                            // speed up along their direction. Position moves by 20 times the
                            // velocity per second.
                            float accel = 10;
                            xa = accel * c.xv;
                            ya = accel * c.yv;
                            c.xv += xa * elapsed * 1.3;
                            c.yv += ya * elapsed * 1.3;
                            c.x += c.xv * elapsed * 20;
                            c.y += c.yv * elapsed * 20;
                        }
                        if (b == -1) {
                            break;
                        }
                    }
                }
            }

            // mLastTime is set to now even when nothing ran, so the next call measures only the
            // time since this one.
            mLastTime = now;
        }

        public boolean mRun = false;

    }
}
