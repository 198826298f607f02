/*
 * Keeps the state of a trick-taking card game table for up to six seats, seat 0 being the local
 * player, and lays out and draws it on a Canvas. After Initialise supplies deck, sprites, view and
 * fonts, NewGame sets the seat layout and hand-size schedule, Deal fills hands and opens bidding,
 * and TouchCard, ValidCard and PlayCard move cards into the trick. UpdateHand advances animations
 * by a time step and, as cards land, calls NextTurn, which calls TrickFinish when the turn wraps
 * to the leader; TrickGather flies the cards to the winner, whose arrival triggers NextTrick and
 * the scoring of an emptied hand. MultiplayerPlay plays ahead on a SaveState snapshot and undoes
 * it with RestoreState.
 */
package com.rennelia.android.whist;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Seat indices run from 0 to num_players-1 in every per-seat array; seat 0 is drawn as the bottom
 * strip, its hand is the one laid out and sorted, and its plays come from touches.
 */
public class Players
{
	/**
	 * Sizes every per-seat array; PlayerAreas lays out at most six seats, and the trick arrays
	 * hold one card per seat.
	 */
	public static final int	MAX_PLAYERS		= 6;

	/**
	 * Capacity of each seat's card row; TrickFinish clears multiplayer next-card slots from index
	 * 25 downward, one below this size.
	 */
	public static final int	MAX_HAND		= 26;

	public static final int	MAX_HANDS       = 52;

	/**
	 * Sizes the score columns and the hand-size schedule; DrawHand only draws a last-trick card
	 * whose number is below it.
	 */
	public static final int	DECK_SIZE		= 52;

	/**
	 * Pool of opponent names; NewGame draws from it without repeats, marking each pick in taken.
	 */
	public String[] names = { "Horace", "Harold", "Noris", "Melanie", "Phyllis", "Doris", "Urquhart", "Hilary", "Hubert", "Lily" };

	/**
	 * Must equal the length of names, since NewGame indexes names and taken with values from 0 up
	 * to NUM_NAMES-1.
	 */
	public static final int NUM_NAMES = 10;

	/**
	 * Game type codes, whose order the code relies on: game_type >= ROMANIAN turns up a trump card
	 * in DealCards and shows it in DrawTrumpArea and TouchCard, NextTrick rates only types below
	 * ROMANIAN plus OH_HELL, and the high-score board index multiplies game_type - 1.
	 */
	public static final int	DESCENDING		= 1;

	public static final int	DOWNUP			= 2;

	public static final int	MAXIMUM			= 3;

	public static final int	ROMANIAN		= 4;

	public static final int	LONG_ROMANIAN	= 5;

	public static final int	OH_HELL			= 6;

	public static final int	OH_HELL_REVERSED	= 7;

	/**
	 * Score sheet colour for text and for the rule after the cards column; SCORE_LIGHT draws the
	 * other rules.
	 */
	public static final int	SCORE_DARK		= 0xff222222;

	public static final int	SCORE_LIGHT		= 0xff555555;

	/**
	 * Number of high-score boards; the largest index NextTrick computes is 28, for
	 * OH_HELL_REVERSED with six players (21 + 1 + 6).
	 */
	public static final int	MAX_BEST_SCORES	= 29;

	/**
	 * Seat panel backgrounds, chosen by deck type in NewGame; their alpha byte is zero, so each
	 * panel drawing method follows setColor with setAlpha(127).
	 */
	public static final int	GREEN_BACKGROUND= 0x0033ff33;

	public static final int	PURPLE_BACKGROUND= 0x007a187e;

	/**
	 * Text colour for the names of seats held by the AI (game_player_id 0) in multiplayer panels.
	 */
	public static final int	AI_PLAYER= -0x510000;

	/**
	 * Rating points per opponent outscored in a hand; TRICKS_WEIGHT is added scaled by the share
	 * of tricks taken.
	 */
	public static final float RATING_WEIGHT     = 25.0f;

	public static final float TRICKS_WEIGHT     = 10.0f;

	/**
	 * Value loaded into score_timeout_time when the multiplayer score sheet has finished scrolling
	 * in.
	 */
	public static final float SCORE_TIMEOUT_RESET = 10.0f;

	/**
	 * Reset values for the multiplayer play and bid countdowns; DrawPlayerLine shows the whole
	 * part, so 15.99 first shows 15 with an almost full pie (0.99 of 360 degrees).
	 */
	public static final float PLAY_TIMEOUT_RESET = 15.99f;

	public static final float BID_TIMEOUT_RESET = 30.99f;

	public static final float AI_TIMEOUT		= 45.00f;

	public int strikes;

	public static final int MAX_BUTTONS = 12;

	public static final int STRIKE_LIMIT = 3;

	/**
	 * Amplitude of the turn pulse: panel alpha swings between 77 and 177 around 127.
	 */
	public static final float WAIT_SINE_MAGNITUDE = 50.0f;

	/**
	 * Value that both ResetCardsSentTimeout and CheckCardsSentTimeout load into
	 * cards_sent_timeout_time.
	 */
	public static final float CARDS_SENT_TIMEOUT = 30.0f;

	public static final boolean TEST=false;

	/**
	 * Card numbers held by each seat; only the first num_hand[p] slots are meaningful, and
	 * PlayCard closes gaps by shifting later cards down.
	 */
	public int[][] hand			= new int[MAX_PLAYERS][MAX_HAND];

	/**
	 * Current top-left position of each card in seat 0's hand as laid out by PositionHand; hand_nx
	 * and hand_ny hold the target and hand_stepx and hand_stepy the velocity UpdateHand applies.
	 */
	public float[][] hand_x 		= new float[MAX_PLAYERS][MAX_HAND];

	public float[][] hand_y 		= new float[MAX_PLAYERS][MAX_HAND];

	/**
	 * Touch size of each hand card; where cards overlap the width is only the visible strip, not
	 * the full card.
	 */
	public float[][] hand_w 		= new float[MAX_PLAYERS][MAX_HAND];

	public float[][] hand_h 		= new float[MAX_PLAYERS][MAX_HAND];

	public float[][] hand_nx 		= new float[MAX_PLAYERS][MAX_HAND];

	public float[][] hand_ny 		= new float[MAX_PLAYERS][MAX_HAND];

	public float[][] hand_stepx		= new float[MAX_PLAYERS][MAX_HAND];

	public float[][] hand_stepy		= new float[MAX_PLAYERS][MAX_HAND];

	/**
	 * Marks card numbers already given out by DealCards so its random draws never repeat a card.
	 */
	public boolean[] dealt			= new boolean[Cards.MAX_CARDS];

	public String player_name[]	= new String[MAX_PLAYERS];

	/**
	 * Cards left per seat; set to hand_size on the deal and reduced by one per play.
	 */
	public int num_hand[] = new int[MAX_PLAYERS];

	public int num_players;

	/**
	 * Seat that dealt; the first bidder and first leader is the next seat, wrapping to 0.
	 */
	public int dealer;

	/**
	 * Seat to act; stepped by NextTurn and set to the winner by TrickFinish(true).
	 */
	public int turn;

	/**
	 * Seat that led the current trick; trick[i] belongs to seat first_turn + i, wrapped by
	 * num_players.
	 */
	public int first_turn;

	/**
	 * Seeded from the clock, so deals, names, dealer and trick rotations differ between runs.
	 */
	public Random random = new Random(System.currentTimeMillis());

	/**
	 * Bid per seat; -1 means not yet bid, and the panels leave the value blank for it.
	 */
	public int bid[]				= new int[MAX_PLAYERS];

	/**
	 * Tricks per seat, set to -1 at each deal and shown blank while -1; TrickGather adds one to
	 * the winner.
	 */
	public int tricks[]			= new int[MAX_PLAYERS];

	/**
	 * Running total per seat after each hand; NextTrick adds a hand's points into column hand_num
	 * and copies the result into column hand_num + 1.
	 */
	public int scores[][]			= new int[MAX_PLAYERS][DECK_SIZE];

	/**
	 * Cards per hand for each hand of the game, filled by HandSizes; num_hands says how many
	 * entries are used.
	 */
	public int hand_sizes[]		= new int[DECK_SIZE];

	/**
	 * Best seat-0 total per high-score board, indexed as NextTrick computes its board number.
	 */
	public int best_scores[]       = new int[MAX_BEST_SCORES];

	public int updated_scores[]    = new int[MAX_BEST_SCORES];

	public int game_type;

	public int deck_type;

	/**
	 * Index of the current hand in hand_sizes, advanced by NextTrick once a hand is scored.
	 */
	public int hand_num;
	/**
	 * Largest hand size, from HandSizes; fixed at 10, or 8 for six players, in both Oh Hell types.
	 */
	public int max_hand;

	public int hand_size;

	public int num_hands;

	public int num_scores;

	public boolean bidding;

	/**
	 * Trump suit 0 to 3, or 4 for no trumps, drawn as "NT"; NextHand cycles it through 0 to 4.
	 */
	public int trumps;

	/**
	 * Card turned up to set trumps when game_type >= ROMANIAN; drawn by the trump peek and the
	 * flip animation.
	 */
	public int trump_card;

	public Cards deck;

	public boolean card_played;

	public boolean start_turn;

	/**
	 * Cards of the current trick in play order; the first num_trick entries are valid.
	 */
	public int trick[]				= new int[MAX_PLAYERS];	// max of 6 players

	/**
	 * Animated centre position, target and velocity of each trick card; trick_r, trick_nr and
	 * trick_stepr do the same for rotation in degrees.
	 */
	public float trick_x[]			= new float[MAX_PLAYERS];

	public float trick_y[]			= new float[MAX_PLAYERS];

	public float trick_nx[]		= new float[MAX_PLAYERS];

	public float trick_ny[]		= new float[MAX_PLAYERS];

	public float trick_stepx[]		= new float[MAX_PLAYERS];

	public float trick_stepy[]		= new float[MAX_PLAYERS];

	public float trick_r[]			= new float[MAX_PLAYERS];

	public float trick_nr[]		= new float[MAX_PLAYERS];

	public float trick_stepr[]		= new float[MAX_PLAYERS];

	/**
	 * Copy of the trick animation state taken by TouchCard before it spreads the trick out, so the
	 * layout can be put back when the touch ends.
	 */
	public float strick_x[]		= new float[MAX_PLAYERS];

	public float strick_y[]		= new float[MAX_PLAYERS];

	public float strick_nx[]		= new float[MAX_PLAYERS];

	public float strick_ny[]		= new float[MAX_PLAYERS];

	public float strick_stepx[]	= new float[MAX_PLAYERS];

	public float strick_stepy[]	= new float[MAX_PLAYERS];

	public float strick_r[]		= new float[MAX_PLAYERS];

	public float strick_nr[]		= new float[MAX_PLAYERS];

	public float strick_stepr[]		= new float[MAX_PLAYERS];

	public int num_trick;

	/**
	 * Trick size when the spread-out copy was taken.
	 */
	public int snum_trick;

	/**
	 * Angle in degrees from the play-area centre toward the leader's seat, 0 meaning seat 0 below;
	 * PlayCard turns each later card 360/num_players from it.
	 */
	public float trick_angle;

	/**
	 * Seat that won the trick most recently resolved by TrickFinish.
	 */
	public int trick_winner;

	/**
	 * last_trick[s] holds the cards of the latest trick seat s won and num_last_trick[s] their
	 * count; DrawHand fans them out on request.
	 */
	public int last_trick[][]		= new int[MAX_PLAYERS][MAX_PLAYERS];

	public int num_last_trick[]	= new int[MAX_PLAYERS];

	/**
	 * Central play area where trick cards land; PlayCard keeps every corner of each rotated card
	 * inside it.
	 */
	public float playarea_x;

	public float playarea_y;

	public float playarea_w;

	public float playarea_h;

	/**
	 * Top and bottom insets of the drawable window, added to vertical positions.
	 */
	int windowtop;

	int windowbottom;

	/**
	 * Scratch matrix reused for every trick, last-trick and trump card drawn.
	 */
	public Matrix matrix			= new Matrix();

	/**
	 * Panel rectangle of each seat, set by PlayerAreas.
	 */
	public float player_area_x[]	= new float[MAX_PLAYERS];

	public float player_area_y[]	= new float[MAX_PLAYERS];

	public float player_area_w[]	= new float[MAX_PLAYERS];

	public float player_area_h[]	= new float[MAX_PLAYERS];

	/**
	 * Set by ValidCard when seat 0 failed to trump under Romanian rules; ErrorMessage then names
	 * the trump suit and clears it.
	 */
	public boolean romanian_error;

	/**
	 * Set by NextTrick once a hand is scored; UpdateHand starts the scroll to the score sheet when
	 * delay_time reaches zero.
	 */
	public boolean hand_over;

	/**
	 * Horizontal offset of the whole table: 0 shows the table and -screen_width shows the score
	 * sheet drawn one screen to the right; scroll_time is the time left in the current scroll.
	 */
	public float scroll_x;
	public float scroll_y;
	public float scroll_time;

	public boolean scrolling;

	/**
	 * Count of seats held by humans at the deal; CalculateRatings only rates when it is above 1.
	 */
	public int num_start_hand_ids;

	/**
	 * Set by BidButtons so buttons are requested once per bidding round; Deal clears it.
	 */
	public boolean bid_buttons;

	/**
	 * Set once the handler has been asked for the next-hand control, so DrawHand posts that
	 * message once per hand.
	 */
	public boolean next_hand_button;

	public boolean insert_bid_buttons;

	public AI mAI;

	/**
	 * Set when TrickFinish records a completed trick.
	 */
	public boolean trick_over;

	/**
	 * Set when a touch opened a temporary view (trump card, spread trick or a last trick) that is
	 * undone when the finger lifts.
	 */
	public boolean restore_on_up;

	/**
	 * True while a finished trick flies to its winner; when the cards land UpdateHand calls
	 * NextTrick and clears it.
	 */
	public boolean gather_trick;

	/**
	 * Seat whose last won trick is shown, or -1 for none.
	 */
	public int display_last_trick;

	public WhistView view;

	public Multiplayer mMultiplayer;

	public Sprites mSprites;

	public boolean multiplayer;

	/**
	 * Network id per seat; 0 marks a seat played by the AI.
	 */
	public int[] game_player_id          = new int[MAX_PLAYERS];
	public String[] game_player_name          = new String[MAX_PLAYERS];

	/**
	 * Card the AI chose, read after each mAI.Turn call in MultiplayerPlay.
	 */
	public int multiplayer_card;

	/**
	 * Cards seen this hand, including a turned-up trump card; room for 104 entries.
	 */
	public int[] cards_played			= new int[DECK_SIZE * 2];
	public int num_cards_played;

	/**
	 * voids[p][s] is set when seat p failed to follow suit s; five suits so the tarot major arcana
	 * fit.
	 */
	public boolean[][] voids			= new boolean[MAX_PLAYERS][5];

	/**
	 * Pause before play continues; set to 0.5 after a trick or a hand and 0.3 after a major
	 * arcana, and start_turn is only set when it is zero.
	 */
	public float delay_time;

	/**
	 * Set when a suit-4 card is played; UpdateHand uses it to pause before the next turn.
	 */
	public boolean arcana_played;

	public boolean wait_for_arcana;

	/**
	 * shown_trump_anim limits the trump flip to once per hand; show_trump_anim runs it and
	 * trump_anim_time counts it down from 2.
	 */
	public boolean shown_trump_anim;

	public boolean show_trump_anim;

	public float trump_anim_time;

	/**
	 * Set while a touch holds the trump area; DrawHand then shows the trump card face up and draws
	 * nothing after it.
	 */
	public boolean show_trump_card;

	public HighScores mHighScores;

	/**
	 * Rating changes per rated human, built by CalculateRatings; adjust_ids gives the id for each
	 * entry and num_adjusts the count.
	 */
	public int adjusts[]   = new int[MAX_PLAYERS];

	public int adjust_ids[] = new int[MAX_PLAYERS];

	public int average_adjusts[] = new int[MAX_PLAYERS];

	public int num_adjusts;

	public boolean scroll_scores;

	/**
	 * Set to scroll back from the score sheet to the table; BidButtons waits while it runs.
	 */
	public boolean scroll_back;

	/**
	 * Started when the multiplayer score sheet is fully in view.
	 */
	public boolean score_timeout;

	public float score_timeout_time;

	/**
	 * Set when seat 0 played before earlier messages were confirmed sent; the card index is kept
	 * for sending later against the RSaveState snapshot.
	 */
	public boolean send_when_sent;
	public int send_when_sent_card;

	/**
	 * Button widgets and their containers, up to MAX_BUTTONS.
	 */
	public RelativeLayout button_containers[] = new RelativeLayout[MAX_BUTTONS];

	public Button buttons[] = new Button[MAX_BUTTONS];

	public TextView text_view;

	/**
	 * Message drawn over seat 0's strip; error_time counts down from 2 and drives its fade.
	 */
	public String error_text;

	public float error_time;

	/**
	 * Chat line shown near the top; chat_time counts down from 3 and drives its fade, and
	 * chat_text_colour colours its text.
	 */
	String chat_text;

	int chat_text_colour;

	public float chat_time;

	/**
	 * Lit when the chat area beside the play area is touched in multiplayer.
	 */
	public boolean chat_button_lit;

	/**
	 * play_timeout shows the countdown and pulses seat 0's strip; play_timedout blocks plays once
	 * time ran out; play_timeout_time is the time left.
	 */
	public boolean play_timeout;

	public boolean play_timedout;

	public float play_timeout_time;

	public float cards_sent_timeout_time;

	/**
	 * True from the start of a hand until it is scored.
	 */
	public boolean subtract_rating;

	/**
	 * Label drawn beside the chat button in multiplayer; it must be set before DrawHand runs then.
	 */
	String start;

	/**
	 * Fonts loaded by Initialise: text_font for panels, score_font for the score sheet and error
	 * message.
	 */
	Typeface text_font;

	Typeface score_font;

	public Bitmap text_bitmap;

	public Bitmap dealer_bitmap;

	/**
	 * Points each seat made in the hand just scored; ratings compare seats by these.
	 */
	public int hand_scores[]   = new int[MAX_PLAYERS];

	/**
	 * Hard AI mode; MultiplayerPlay refreshes view.mLastTime after each AI move when it is on, and
	 * NextTrick weighs rating gains by it.
	 */
	public boolean hardai;

	public HardAI mHardAI;

	/**
	 * Language code picking message text; compared with equals, so it must not be null when
	 * ErrorMessage runs or the game-over sheet is drawn.
	 */
	public String language;

	/**
	 * Snapshot of the logical game state for SaveState and RestoreState; the ssave_ and rsave_
	 * groups are separate snapshots, so taking one never overwrites another. Animation arrays,
	 * voids, dealt and cards_played are in none of them.
	 */
	int old_num_trick;

	int save_first_turn;

	int save_hand_size;

	int save_hand_num;

	int save_trumps;

	int save_dealer;

	int save_turn;

	int save_trump_card;

	public int save_num_hand[]   = new int[MAX_PLAYERS];

	public int save_trick[]   = new int[MAX_PLAYERS];

	public int save_tricks[]   = new int[MAX_PLAYERS];

	public int save_bid[]   = new int[MAX_PLAYERS];

	public int save_hand[][]        = new int[MAX_PLAYERS][MAX_HAND];

	int ssave_first_turn;

	int ssave_hand_size;

	int ssave_hand_num;

	int ssave_trumps;

	int ssave_dealer;

	int ssave_turn;

	int ssave_trump_card;

	int sold_num_trick;

	public int ssave_num_hand[]   = new int[MAX_PLAYERS];

	public int ssave_trick[]   = new int[MAX_PLAYERS];

	public int ssave_tricks[]   = new int[MAX_PLAYERS];

	public int ssave_bid[]   = new int[MAX_PLAYERS];

	public int ssave_hand[][]        = new int[MAX_PLAYERS][MAX_HAND];

	int rold_num_trick;

	int rsave_first_turn;

	int rsave_hand_size;

	int rsave_hand_num;

	int rsave_trumps;

	int rsave_dealer;

	int rsave_turn;

	int rsave_trump_card;

	public int rsave_num_hand[]   = new int[MAX_PLAYERS];

	public int rsave_trick[]   = new int[MAX_PLAYERS];

	public int rsave_tricks[]   = new int[MAX_PLAYERS];

	public int rsave_bid[]   = new int[MAX_PLAYERS];

	public int rsave_hand[][]        = new int[MAX_PLAYERS][MAX_HAND];

	/**
	 * Streaks of exact and missed bids in Romanian scoring; the rating_ copies let
	 * CalculateRatings apply streak bonuses without changing the real counters.
	 */
	public int[] consecutive_wins = new int[MAX_PLAYERS];
	public int[] consecutive_losses = new int[MAX_PLAYERS];
	public int[] rating_consecutive_wins = new int[MAX_PLAYERS];
	public int[] rating_consecutive_losses = new int[MAX_PLAYERS];

	/**
	 * Local player's rating, kept in preferences; NextTrick keeps it at 1000 or more.
	 */
	public int player_rating;

	public boolean[] ducking = new boolean[MAX_PLAYERS];

	public boolean[] all_out = new boolean[MAX_PLAYERS];

	int[] clear_turns = new int[MAX_PLAYERS];

	int num_clear_turns;

	/**
	 * Phase for the pulsing panel alpha; NextTurn sets it to 0.
	 */
	public float turn_sine;


	/**
	 * Set while the game-over sheet shows a seat-0 win, so bursts are drawn.
	 */
	public boolean bursts;

	/**
	 * Scratch source and destination rectangles for DrawBursts.
	 */
	public Rect src             = new Rect();

	public Rect dst             = new Rect();

	public Paint burst_paint    = new Paint();

	public float[] burst_life = new float[3];

	public float[] burst_centre_x = new float[3];

	public float[] burst_centre_y = new float[3];

	public int num_bursts;

	public Paint trump_paint    = new Paint();

	/**
	 * game_player_id of each seat at the deal; CalculateRatings treats a seat whose id changed
	 * since then as beaten.
	 */
	public int[] start_hand_ids    = new int[MAX_PLAYERS];

	/**
	 * High-score board of the last scored hand.
	 */
	public int current_board;

	public boolean booted;

	/**
	 * Scratch rectangle reused by most drawing methods; each either sets all four sides or adds
	 * offsets to measured text bounds before use.
	 */
	public Rect bounds					= new Rect();

	public RectF boundsf					= new RectF();

	public Paint area_paint            = new Paint();

	public Paint text_paint            = new Paint();

	public Paint error_paint            = new Paint();

	public Paint chat_paint			= new Paint();

	public Paint chat_text_paint			= new Paint();

	public Paint score_paint			= new Paint();

	/**
	 * Does nothing; Initialise must run before any method that uses deck, view or the fonts.
	 */
	public Players()
	{

	}

	/**
	 * Stores the shared objects and window insets and loads the two fonts, which must exist in the
	 * app's assets.
	 */
	public void Initialise( WhistView view, Context context, Resources resources, Cards deck, Sprites sprites, int windowtop, int windowbottom )
	{
		this.deck		= deck;
		this.mSprites	= sprites;
		this.view       = view;

		this.windowtop = windowtop;
		this.windowbottom = windowbottom;

		score_font = Typeface.createFromAsset( context.getAssets(), "HAND2.TTF" );
		text_font = Typeface.createFromAsset( context.getAssets(), "DigitalSerial-Xbold.ttf" );
	}

	/**
	 * Lays out seat panels: seat 0 takes the full width below the play area, and the others go
	 * clockwise from the left edge over the top to the right edge. With six players seats 1 and 2
	 * are lower and upper left, 3 top centre, 4 and 5 upper and lower right; with four, seat 1 is
	 * left, 2 top and 3 right.
	 */
	void PlayerAreas()
	{
		// With an 800 by 480 screen the play area is x 200, width 400, y 80 plus windowtop, height
		// 240.
		playarea_x		= deck.screen_width / 4f;
		playarea_y		= deck.screen_height / 6f + windowtop;
		playarea_w		= deck.screen_width / 2f;
		playarea_h		= deck.screen_height / 2f;

		int p = 1;

		if( num_players == 3 || num_players == 4 )
		{
			player_area_x[p]= 0;
			player_area_y[p]= playarea_y + playarea_h / 4f;
			player_area_w[p]= deck.screen_width / 4;
			player_area_h[p]= deck.screen_height / 6;

			p++;
		}

		if( num_players == 5 || num_players == 6 )
		{
			player_area_x[p]= 0;
			player_area_y[p]= playarea_y + playarea_h / 2f;
			player_area_w[p]= deck.screen_width / 4;
			player_area_h[p]= deck.screen_height / 6;

			p++;

			player_area_x[p]= 0;
			player_area_y[p]= playarea_y;
			player_area_w[p]= deck.screen_width / 4;
			player_area_h[p]= deck.screen_height / 6;

			p++;
		}

		player_area_x[p]= deck.screen_width / 2 - deck.screen_width / 8;
		player_area_y[p]= windowtop;
		player_area_w[p]= deck.screen_width / 4;
		player_area_h[p]= deck.screen_height / 6;

		p++;

		if( num_players == 4 || num_players == 5 )
		{
			player_area_x[p]= playarea_x + playarea_w;
			player_area_y[p]= playarea_y + playarea_h / 4f;
			player_area_w[p]= deck.screen_width / 4;
			player_area_h[p]= deck.screen_height / 6;

			p++;
		}

		if( num_players == 6 )
		{
			player_area_x[p]= playarea_x + playarea_w;
			player_area_y[p]= playarea_y;
			player_area_w[p]= deck.screen_width / 4;
			player_area_h[p]= deck.screen_height / 6;

			p++;

			player_area_x[p]= playarea_x + playarea_w;
			player_area_y[p]= playarea_y + playarea_h / 2;
			player_area_w[p]= deck.screen_width / 4;
			player_area_h[p]= deck.screen_height / 6;

			p++;
		}

		// Seat 0 runs from the bottom of the play area to the bottom of the screen.
		player_area_x[0]	= 0;
		player_area_y[0]	= playarea_y + playarea_h;
		player_area_w[0]	= deck.screen_width;
		player_area_h[0]	= ( deck.screen_height ) - player_area_y[0];
	}

	/**
	 * Starts a game, or with next_hand keeps names, scores and dealer and only refreshes layout,
	 * schedule and per-hand flags. hand_size is read from hand_sizes at the end, so HandSizes must
	 * run before it.
	 */
	public void NewGame( String player_name, AI ai, boolean next_hand )
	{
		mAI = ai;

		PlayerAreas();

		play_timedout = false;

		this.player_name[0] = player_name;

		// Names are redrawn only for a fresh single-player game: taken is cleared and each
		// opponent gets a name not yet taken.
		if( !multiplayer && !next_hand )
		{
			for( int h = 0; h < Players.NUM_NAMES; h++ )
			{
				taken[h] = false;
			}
			for( int p = 1; p < num_players; p++ )
			{
				int n;
				// Draws until a free name comes up; with at most five opponents and ten names a
				// free one always exists.
				for(;;)
				{
					n = ( int )( random.nextFloat() * NUM_NAMES );
					if( !taken[n] )
					{
						break;
					}
				}
				this.player_name[p] = names[n];
				taken[n] = true;
			}
		}

		restore_on_up = false;

		HandSizes();

		if( !next_hand )
		{
			hand_num = 0;
			for( int p=0; p < MAX_PLAYERS; p++ )
			{
				scores[p][0] = 0;
			}

			if( !multiplayer )
			{
				// Random dealer in single player; multiplayer takes dealer and trumps chosen by
				// the network side.
				dealer	= ( int )( random.nextFloat() * num_players );
				trumps	= 0;
			}
			else
			{
				dealer	= mMultiplayer.next_dealer;
				trumps	= mMultiplayer.next_trumps;
			}

			hand_over = false;

			subtract_rating = true;

			// The seat after the dealer bids and leads first; dealer 3 of 4 wraps turn to 0.
			turn	= dealer + 1;
			if( turn == num_players )
			{
				turn = 0;
			}
			first_turn	= turn;

			start_turn = true;

			scrolling = false;

			gather_trick = false;

			// Streaks start from zero each game.
			for( int p = 0; p < MAX_PLAYERS; p ++ )
			{
				consecutive_wins[p] = 0;
				consecutive_losses[p] = 0;
			}

			scroll_x = 0;

			delay_time = 0;

			scroll_time = 0;

			romanian_error = false;

			for( int p = 0; p < num_players; p++ )
			{
				num_last_trick[p] = 0;
			}
		}

		// Tarot gets the purple panels, other decks green.
		if( deck_type == Cards.TAROT )
		{
			player_background = PURPLE_BACKGROUND;
		}
		else
		{
			player_background = GREEN_BACKGROUND;
		}

		arcana_played			= false;

		bid_buttons		= false;

		shown_trump_anim	= false;

		display_last_trick = -1;

		show_trump_card = false;

		bursts = false;

		hand_size = hand_sizes[hand_num];
	}

	/**
	 * Prepares the next hand after NextTrick advanced hand_num: trumps cycle 0,1,2,3,4,0, the
	 * dealer moves one seat on, and the seat after the dealer leads.
	 */
	public void NextHand()
	{
		delay_time = 0;

		shown_trump_anim	= false;

		trumps++;

		if( trumps > 4 )
		{
			trumps = 0;
		}

		hand_size = hand_sizes[hand_num];

		dealer++;

		if( dealer == num_players )
		{
			dealer = 0;
		}

		hand_over = false;

		subtract_rating = true;

		turn	= dealer + 1;

		if( turn == num_players )
		{
			turn = 0;
		}

		first_turn	= turn;

		for( int p = 0; p < num_players; p++ )
		{
			num_last_trick[p] = 0;
		}

		start_turn = true;
	}

	/**
	 * Fills hand_sizes with the cards dealt in each hand and sets num_hands. With four players and
	 * 52 cards: DESCENDING 13 down to 1 (13 hands), DOWNUP 13 to 1 then 2 to 13 (25), MAXIMUM ten
	 * hands of 13, OH_HELL 10 to 1 then 2 to 10 (19), OH_HELL_REVERSED 1 to 10 then 9 to 1 (19).
	 */
	void HandSizes()
	{
		int p;

		// A zero seat count is replaced by 4 so the division below never divides by zero.
		if( num_players == 0 )
		{
			num_players = 4;
		}

		int n = deck.deck_size / num_players;

		max_hand = n;

		int c = 0;

		// Long Romanian: num_players hands of 8, then 7 down to 2, num_players hands of 1, 2 up to
		// 7, num_players of 8; 24 hands for four players.
		if( game_type == LONG_ROMANIAN )
		{
			for( p = 0; p < num_players; p++ )
			{
				hand_sizes[c++] = 8;
			}
			for( p = 7; p > 1; p-- )
			{
				hand_sizes[c++] = p;
			}
			for( p = 0; p < num_players; p++ )
			{
				hand_sizes[c++] = 1;
			}
			for( p = 2; p < 8; p++ )
			{
				hand_sizes[c++] = p;
			}
			for( p = 0; p < num_players; p++ )
			{
				hand_sizes[c++] = 8;
			}
		}
		else
		if( game_type == ROMANIAN )
		{
			// Romanian is the mirror: num_players ones, 2 to 7, num_players eights, 7 to 2,
			// num_players ones.
			for( p = 0; p < num_players; p++ )
			{
				hand_sizes[c++] = 1;
			}
			for( p = 2; p < 8; p++ )
			{
				hand_sizes[c++] = p;
			}
			for( p = 0; p < num_players; p++ )
			{
				hand_sizes[c++] = 8;
			}
			for( p = 7; p >= 2; p-- )
			{
				hand_sizes[c++] = p;
			}
			for( p = 0; p < num_players; p++ )
			{
				hand_sizes[c++] = 1;
			}
		}
		else
		if( game_type == OH_HELL || game_type == OH_HELL_REVERSED )
		{
			// Oh Hell caps hands at 8 for six players and 10 otherwise, whatever the deck size.
			if( num_players == 6 )
			{
				max_hand= 8;
			}
			else
			{
				max_hand	= 10;
			}

			if( game_type == OH_HELL )
			{
				for( p = max_hand; p >= 1; p-- )
				{
					hand_sizes[c++] = p;
				}
				for( p = 2; p <= max_hand; p++ )
				{
					hand_sizes[c++] = p;
				}
			}
			else
			{
				for( p = 1; p <= max_hand; p++ )
				{
					hand_sizes[c++] = p;
				}
				for( p = max_hand - 1; p >= 1; p-- )
				{
					hand_sizes[c++] = p;
				}
			}
		}
		else
		if( game_type == MAXIMUM )
		{
			// Ten hands of the largest even share, e.g. 17 cards each with three players.
			for( p = 0; p < 10; p++ )
			{
				hand_sizes[c++] = max_hand;
			}
		}
		else
		{
			// Descends from the even share to 1; DOWNUP then climbs back from 2.
			for( p = n; p >= 1; p-- )
			{
				hand_sizes[c++] = p;
			}

			if( game_type == DOWNUP )
			{
				for( p = 2; p <= n; p++ )
				{
					hand_sizes[c++] = p;
				}
			}
		}

		num_hands = c;
	}

	/**
	 * Deals hand_size cards to each seat in rounds, drawing random card numbers and rejecting any
	 * already dealt or, in Romanian types, of rank (card % 13) below min. Since 13 - 2n leaves 2n
	 * ranks, the Romanian deck is 8n cards for n seats: four players keep ranks 5 to 12, 32 cards,
	 * exactly 8 each.
	 */
	public void DealCards( Cards deck )
	{
		int		s;

		int min;

		if( game_type == ROMANIAN || game_type == LONG_ROMANIAN )
		{
			min = 13 - ( num_players * 2 );
		}
		else
		{
			min = 0;
		}

		for( int c = 0; c < deck.deck_size; c++ )
		{
			dealt[c] = false;
		}

		for( s = 0; s < hand_size; s++ )
		{
			for( int p = 0; p < num_players; p++ )
			{
				// Rejection loop; it ends only when an undealt card of allowed rank is drawn.
				do
				{
					hand[p][s] = ( int )( random.nextFloat() * deck.deck_size );
				}
				while( dealt[hand[p][s]] || hand[p][s] % 13 < min );

				dealt[hand[p][s]] = true;
			}
		}

		// In Romanian 8-card hands every allowed card has been dealt, so no trump card can be
		// turned and the hand is played with no trumps (4).
		if( game_type >= ROMANIAN )
		{
			if( hand_size == 8 && ( game_type == ROMANIAN || game_type == LONG_ROMANIAN ) )
			{
				trumps = 4;
			}
			else
			{
				do
				{
					trump_card = ( int )( random.nextFloat() * deck.deck_size );
				}
				while( dealt[trump_card] || trump_card % 13 < min );

				// The turned card joins cards_played so it counts as seen; Deal resets
				// num_cards_played before this runs.
				cards_played[num_cards_played++] = trump_card;

				trumps = Suit( trump_card );
			}
		}

		for( int p = 0; p < num_players; p++ )
		{
			num_hand[p] = hand_size;
		}
	}

	/**
	 * Starts a hand: clears voids and the seen-card history, takes hands from DealCards or from
	 * the next_* fields mMultiplayer received, lays out seat 0's hand, aims the trick at the
	 * leader, sets bids and tricks to -1 and opens bidding.
	 */
	public void Deal( Cards deck )
	{
		int		p;
		int		c;

		num_cards_played = 0;

		for( p=0; p < MAX_PLAYERS; p++ )
		{
			for( c=0; c < 5; c++ )
			{
				voids[p][c] = false;
			}
		}

		if( !multiplayer )
		{
			DealCards( deck );
			SortHand();
		}

		if( multiplayer )
		{
			trump_card	= mMultiplayer.next_trump_card;
			trumps			= mMultiplayer.next_trumps;

			for( p=0; p < num_players; p++ )
			{
				for( c=0; c < hand_size; c++ )
				{
					hand[p][c] = mMultiplayer.next_hand[p][c];
				}
			}

			hand_num	= mMultiplayer.next_hand_num;
			for( p = 0; p < num_players; p++ )
			{
				// Every seat's count comes from the schedule entry of the received hand number.
				num_hand[p] = hand_sizes[mMultiplayer.next_hand_num];
			}
			SortHand();

			mMultiplayer.deal_received = false;
		}

		// Places the new hand without animation.
		PositionHand( false );

		num_trick = 0;

		// Angle from the play-area centre to the leader's panel centre, with dy negated because
		// screen y grows downward, then turned by 90 degrees. Seat 0 below gives atan2(-dy, 0) =
		// -90, plus 90 = 0; a seat at the top gives 180. Java's % keeps the sign, so results run
		// from -90 to 270 and PlayCard's sin and cos take them as they are.
		trick_angle = ( float )Math.toDegrees( ( float )Math.atan2( -( ( player_area_y[turn] + player_area_h[turn] / 2f ) - playarea_y - playarea_h / 2f ),
				( player_area_x[turn] + player_area_w[turn] / 2f ) - playarea_x - playarea_w / 2f ) );

		trick_angle += 90;

		trick_angle %= 360;

		if( multiplayer )
		{
			// Records who sits where at the deal and counts human seats for CalculateRatings.
			num_start_hand_ids = 0;

			for( p = 0; p < num_players; p++ )
			{
				start_hand_ids[p] = game_player_id[p];

				if( game_player_id[p] != 0 )
				{
					num_start_hand_ids++;
				}
			}

			mMultiplayer.ratings_adjusted = false;
		}

		for( p = 0; p < num_players; p ++ )
		{
			bid[p]	= -1;
			tricks[p]	= -1;
		}

		bidding = true;

		if( !multiplayer )
		{
			view.carry_on_bidding = true;
		}
		else
		{
			// With no bids received yet bidding starts at first_turn; otherwise the received bids
			// are replayed in order and the turn moves to the seat after the last bidder.
			if( mMultiplayer.num_next_bids == 0 )
			{
				turn = first_turn;
			}
			else
			{
				for( int b = 0; b < mMultiplayer.num_next_bids; b++ )
				{
					turn = mMultiplayer.next_bid_turns[b];
					bid[turn]      = mMultiplayer.next_bids[b];
				}

				if( ++turn >= num_players )
				{
					turn -= num_players;
				}
				// On reaching seat 0, each joiner still flagged gets a sync message; a true return
				// from SendSyncMessage makes the loop look at the same index again.
				if( turn == 0 )
				{
					for( int p1 = 0; p1 < mMultiplayer.num_ingame_joins; p1++ )
					{
						if( mMultiplayer.ingame_join_send_sync[p1] )
						{
							mMultiplayer.ingame_join_send_sync[p1] = false;

							mMultiplayer.num_sync_messages = 0;

							if( mMultiplayer.SendSyncMessage( mMultiplayer.ingame_join_id[p1], mMultiplayer.ingame_join_name[p1] ) )
							{
								p1--;
							}

							mMultiplayer.send_sync = true;
						}
					}
				}

				// Once the replayed bids have come back round to the leader of a running hand, the
				// received list is emptied.
				if( turn == first_turn && !hand_over )
				{
					mMultiplayer.num_next_bids = 0;
				}
			}
		}

		bid_buttons = false;
	}

	/**
	 * Exchange sort of seat 0's hand by card number, ascending; as the suit is the card number
	 * divided by the suit size this groups suits and orders ranks, e.g. 27, 3, 14 becomes 3, 14,
	 * 27. Position, size and velocity entries move with each card so animations stay attached.
	 */
	public void SortHand()
	{
		int		c;

		int		card;
		float		x;
		float		y;
		float		w;
		float		h;
		float		nx;
		float		ny;
		float		stepx;
		float		stepy;

		c = 0;

		while( c < num_hand[0] )
		{
			int n = c + 1;

			while( n < num_hand[0] )
			{
				if( hand[0][c] > hand[0][n] )
				{
					card    = hand[0][c];
					x   	= hand_x[0][c];
					y   	= hand_y[0][c];
					w       = hand_w[0][c];
					h       = hand_h[0][c];
					nx   	= hand_nx[0][c];
					ny   	= hand_ny[0][c];
					stepx   = hand_stepx[0][c];
					stepy   = hand_stepy[0][c];

					hand[0][c] = hand[0][n];
					hand_x[0][c] = hand_x[0][n];
					hand_y[0][c] = hand_y[0][n];
					hand_w[0][c] = hand_w[0][n];
					hand_h[0][c] = hand_h[0][n];
					hand_nx[0][c] = hand_nx[0][n];
					hand_ny[0][c] = hand_ny[0][n];
					hand_stepx[0][c] = hand_stepx[0][n];
					hand_stepy[0][c] = hand_stepy[0][n];

					hand[0][n] = card;
					hand_x[0][n] = x;
					hand_y[0][n] = y;
					hand_w[0][n] = w;
					hand_h[0][n] = h;
					hand_nx[0][n] = nx;
					hand_ny[0][n] = ny;
					hand_stepx[0][n] = stepx;
					hand_stepy[0][n] = stepy;
				}
				n++;
			}
			c++;
		}
	}

	/**
	 * Lays out seat 0's hand across the screen width below its name strip, in one row, or in two
	 * rows in portrait with 8 or more cards. If a row fits, gaps are even: step is
	 * width/(count+1), e.g. width 480 and four cards 80 wide give step 96 and left edges 16, 112,
	 * 208, 304. Otherwise cards overlap with step width/count and each touch rectangle is only its
	 * visible strip.
	 */
	public void PositionHand(boolean animate)
	{
		float x = 0;

		// Cards start 1.8 text sizes below the top of seat 0's panel, leaving room for the strip
		// DrawPlayerLine draws there.
		float y = ( player_area_y[0] + ( TextSize() * 1.8f) );

		float step = deck.screen_width;

		if (deck.screen_width < deck.screen_height)
		{
			int num = num_hand[0];
			if (num >= 8)
			{
				// two rows of cards in portrait
				int n = num / 2;

				// The top row takes count/2 cards and the bottom the rest, so 9 cards split 4 and
				// 5; the top row's touch height reaches down to where the bottom row starts.
				float bottom = (player_area_y[0] + ( TextSize() * 1.8f) + deck.screen_height) / 2;

				float height = bottom - y;

				if( ( deck.card_width * n ) < deck.screen_width )
				{
					step = deck.screen_width / ( n + 1 );
					x = step - ( deck.card_width / 2 );

					for( int c = 0; c < n; c++ )
					{
						hand_w[0][c] = deck.card_width;
						hand_h[0][c] = height;
					}
				}
				else
				{
					step = deck.screen_width / n;

					for( int c = 0; c < n; c++ )
					{
						hand_w[0][c] = step;
						hand_h[0][c] = height;
					}
				}

				for( int c = 0; c < n; c++ )
				{
					hand_nx[0][c] = x;
					hand_ny[0][c] = y;

					x += step;
				}

				y = (player_area_y[0] + (TextSize() * 1.8f) + deck.screen_height) / 2;

				num = num_hand[0] - (n);
				x = 0;

				if ((deck.card_width * num) < deck.screen_width)
				{
					step = deck.screen_width / (num + 1);
					x = step - (deck.card_width / 2);

					for (int c = 0; c < num; c++)
					{
						hand_w[0][n + c] = deck.card_width;
						hand_h[0][n + c] = deck.card_height;
					}
				}
				else
				{
					step = deck.screen_width / num;

					for (int c = 0; c < num; c++)
					{
						hand_w[0][n + c]= step;
						hand_h[0][n + c] = deck.card_height;
					}
				}

				for (int c = 0; c < num; c++)
				{
					hand_nx[0][n + c]= x;
					hand_ny[0][n + c] = y;

					x += step;
				}
			}
			else
			{
				if ((deck.card_width * num_hand[0]) < deck.screen_width)
				{
					step = deck.screen_width / (num_hand[0] + 1);
					x = step - (deck.card_width / 2);

					for (int c = 0; c < num; c++)
					{
						hand_w[0][c] = deck.card_width;
						hand_h[0][c] = deck.card_height;
					}
				}
				else
				{
					step = deck.screen_width / num_hand[0];

					for (int c = 0; c < num; c++)
					{
						hand_w[0][c] = step;
						hand_h[0][c] = deck.card_height;
					}
				}

				for (int c = 0; c < num_hand[0]; c++)
				{
					hand_nx[0][c] = x;
					hand_ny[0][c] = y;

					x += step;
				}
			}
		}
		else
		{
			int num = num_hand[0];

			if ((deck.card_width * num) < deck.screen_width)
			{
				step = deck.screen_width / (num_hand[0] + 1);
				x = step - (deck.card_width / 2);

				for (int c = 0; c < num; c++)
				{
					hand_w[0][c] = deck.card_width;
					hand_h[0][c] = deck.card_height;
				}
			}
			else
			{
				step = deck.screen_width / num_hand[0];

				for (int c = 0; c < num; c++)
				{
					hand_w[0][c] = step;
					hand_h[0][c] = deck.card_height;
				}
			}

			for (int c = 0; c < num_hand[0]; c++)
			{
				hand_nx[0][c] = x;
				hand_ny[0][c] = y;

				x += step;
			}
		}

		// Without animation cards jump to their targets; with it each velocity is three times the
		// distance, so UpdateHand brings a card there once its time steps add up to a third.
		if( !animate )
		{
			for( int c = 0; c < num_hand[0]; c++ )
			{
				hand_x[0][c] = hand_nx[0][c];
				hand_y[0][c] = hand_ny[0][c];
				hand_stepx[0][c] = 0;
				hand_stepy[0][c] = 0;
			}
		}
		else
		{
			for( int c = 0; c < num_hand[0]; c++ )
			{
				hand_stepx[0][c] = ( hand_nx[0][c] - hand_x[0][c] ) * 3;
				hand_stepy[0][c] = ( hand_ny[0][c] - hand_y[0][c] ) * 3;
			}
		}
	}

	/**
	 * Decides who won the current trick; with record it also stores the trick for the winner,
	 * gives the winner the lead and starts a 0.5 pause. Within a suit card numbers rise with rank,
	 * so comparing numbers compares ranks.
	 */
	public void TrickFinish(boolean record)
	{
		int 	winner;
		int 	i;
		int		f;
		boolean not_found_major = true;
		boolean not_found_trump = true;

		winner = 0;

		f = -1;
		// f holds the best card so far; winner starts at 0 so the first card sets the led suit.
		for (i = 0; i < num_trick; i++) {

			// Playing deck: the highest trump wins, and until a trump appears the highest card of
			// the led suit does. Trick 5, 9, 30, 7 with trumps 2: 9 beats 5, 30 is the first
			// trump, 7 is then ignored, so index 2 wins.
			if (deck.deck_loaded == Cards.PLAYING) {
				if (Suit(trick[i]) == trumps) {

					if (not_found_trump) {
						winner = i;
						f = trick[i];
						not_found_trump = false;

					} else {

						if (trick[i] > f) {
							winner = i;
							f = trick[i];
						}
					}
				}

				if( not_found_trump && Suit( trick[i] ) == Suit( trick[winner] ) )
				{
					if(trick[i] > f )
					{
						winner = i;

						f = trick[i];
					}
				}
			}
			else
			{
				// Tarot: a major arcana (suit 4) beats trumps, which beat the led suit; each tier
				// keeps its highest card.
				if( Suit( trick[i] ) == 4 )
				{
					if( not_found_major )
					{
						winner = i;
						f = trick[i];
						not_found_major = false;
					}
					else
					{
						if(trick[i] > f )
						{
							winner = i;

							f = trick[i];
						}
					}
				}

				if( not_found_major && Suit( trick[i] ) == trumps )
				{
					if( not_found_trump )
					{
						winner = i;
						f = trick[i];
						not_found_trump = false;
					}
					else
					{
						if(trick[i] > f )
						{
							winner = i;

							f = trick[i];
						}
					}
				}

				if( not_found_trump && not_found_major && Suit( trick[i] ) == Suit( trick[winner] ) )
				{
					if(trick[i] > f )
					{
						winner = i;

						f = trick[i];
					}
				}
			}
		}

		// Converts the trick index to a seat; index 2 with first_turn 3 and four players gives
		// seat 1.
		winner += first_turn;
		if( winner >= num_players )
		{
			winner -= num_players;
		}

		if( record )
		{
			if( multiplayer )
			{
				// Clears pending multiplayer card slots from index 25 down to the current hand
				// count.
				for( i=25; i >= num_hand[turn]; i-- )
				{
					mMultiplayer.num_next_cards[i] = 0;
				}
			}

			num_last_trick[winner] = num_trick;
			for( i = 0; i < num_trick; i++ )
			{
				last_trick[winner][i] = trick[i];
			}
			trick_over	= true;
			turn	= winner;

			delay_time = ( float )0.5;
		}

		trick_winner = winner;
	}

	/**
	 * Passes the turn to the next seat; when it wraps back to the leader every seat has played and
	 * the trick is resolved.
	 */
	public void NextTurn()
	{
		card_played = false;

		turn++;
		if( turn == num_players )
		{
			turn = 0;
		}

		if( turn == first_turn )
		{
			TrickFinish( true );
		}
		else
		{
			if( multiplayer )
			{
				// When seat 0 comes up in multiplayer, flagged joiners are synced and, if seat 0
				// still has cards, its countdown restarts at PLAY_TIMEOUT_RESET.
				if( turn == 0 )
				{
					for( int p = 0; p < mMultiplayer.num_ingame_joins; p++ )
					{
						if( mMultiplayer.ingame_join_send_sync[p] )
						{
							mMultiplayer.ingame_join_send_sync[p] = false;

							mMultiplayer.num_sync_messages = 0;

							if( mMultiplayer.SendSyncMessage( mMultiplayer.ingame_join_id[p], mMultiplayer.ingame_join_name[p] ) )
							{
								p--;
							}

							mMultiplayer.send_sync = true;
						}
					}

					if( num_hand[turn] > 0 )
					{
						play_timedout = false;
						play_timeout = true;
						play_timeout_time = PLAY_TIMEOUT_RESET;
					}
				}
			}

			// A pending pause defers the start of the next turn.
			if( delay_time == 0 )
			{
				start_turn = true;
			}
		}
		turn_sine = 0;
	}

	/**
	 * Works out multiplayer rating changes for the hand just finished. Points per seat follow
	 * NextTrick's rules but use the rating_ streak copies. Each human seat still present from the
	 * deal is then compared with the others and one entry is added to adjusts, adjust_ids and
	 * average_adjusts.
	 */
	void CalculateRatings()
	{
		int		p, q, p1, p2;
		int		n = 0;

		for( p = 0; p < num_players; p++ )
		{
			hand_scores[p] = 0;
		}

		for( p = 0; p < num_players; p++ )
		{
			if( game_type == ROMANIAN || game_type == Players.LONG_ROMANIAN )
			{
				rating_consecutive_wins[p] = consecutive_wins[p];

				rating_consecutive_losses[p] = consecutive_losses[p];

				// Romanian: missing the bid by k costs k and an exact bid scores tricks + 5;
				// one-card hands do not feed the streaks, and a streak of five adds or takes off
				// 5.
				if( tricks[p] < bid[p] )
				{
					hand_scores[p] = -( bid[p] - tricks[p] );
					rating_consecutive_wins[p] = 0;
					if( hand_sizes[hand_num] != 1 )
					{
						rating_consecutive_losses[p]++;
					}
				}

				if( tricks[p] > bid[p] )
				{
					hand_scores[p] = -( tricks[p] - bid[p] );
					rating_consecutive_wins[p] = 0;
					if( hand_sizes[hand_num] != 1 )
					{
						rating_consecutive_losses[p]++;
					}
				}

				if( tricks[p] == bid[p] )
				{
					hand_scores[p] = tricks[p];

					hand_scores[p] = tricks[p] + ( 5 );
					if( hand_sizes[hand_num] != 1 )
					{
						rating_consecutive_wins[p]++;
					}
					rating_consecutive_losses[p] = 0;
				}

				if( rating_consecutive_wins[p] == 5 )
				{
					hand_scores[p] += 5;
				}

				if( rating_consecutive_losses[p] == 5 )
				{
					hand_scores[p] -= 5;
				}
			}
			else
			{
				// Other types: one point per trick plus 10 for an exact bid.
				hand_scores[p] = tricks[p];

				if( tricks[p] == bid[p] )
				{
					hand_scores[p] = tricks[p] + 10;
				}
			}
		}

		p = num_start_hand_ids;

		num_adjusts = 0;

		// Ratings need at least two humans dealt in.
		if( p > 1 )
		{
			for( p1 = 0; p1 < num_players; p1++ )
			{
				if( game_player_id[p1] != 0 )
				{
					for( q = 0; q < num_players; q++ )
					{
						if( start_hand_ids[q] == game_player_id[p1] )
						{
							break;
						}
					}

					if( q < num_players )
					{
						n = 0;

						int r = 0;

						for( p2 = 0; p2 < num_players; p2++ )
						{
							if( p2 != p1 )
							{
								// An opponent whose seat kept its holder, or was AI at the deal,
								// is compared: lower points add to n and equal points to r, while
								// AI seats count for neither; a seat whose holder changed counts
								// as beaten.
								if( start_hand_ids[p2] == game_player_id[p2] || start_hand_ids[p2] == 0 )
								{
									if( hand_scores[p2] < hand_scores[p1] && start_hand_ids[p2] != 0 )
									{
										n++;
									}

									if( hand_scores[p2] == hand_scores[p1] && start_hand_ids[p2] != 0 )
									{
										r++;
									}
								}
								else
								{
									n++;
								}
							}
						}

						// With p = 4 humans, n = 2, r = 1 and 3 tricks: 25 × (2 + 0.5 − 1.5) = 25,
						// plus 3/6 × 10 = 5, plus 1000 gives 1030; average_adjusts is 1.0 ×
						// 1000000 + 5000000 = 6000000.
						adjusts[num_adjusts] = ( int )( RATING_WEIGHT * ( ( float )n + 0.5f * ( float )r - 0.5f * ( float )( p - 1 ) ) );

						adjusts[num_adjusts] += ( float )tricks[p1] / ( float )6 * TRICKS_WEIGHT;

						adjusts[num_adjusts] += 1000;

						adjust_ids[num_adjusts] = game_player_id[p1];

						average_adjusts[num_adjusts] = ( int )( ( ( float )n + ( 0.5f * ( float )r ) - ( 0.5f * ( float )( p - 1 ) ) ) * 1000000 ) + 5000000;

						num_adjusts++;
					}
				}
			}
		}
	}

	/**
	 * Starts the next trick with the winner leading. If seat 0 still has cards it re-aims the
	 * trick and returns; otherwise the hand is over and it scores every seat, updates the
	 * single-player rating and best score, and advances hand_num.
	 */
	public void NextTrick()
	{
		first_turn = trick_winner;

		turn = trick_winner;

		num_trick = 0;

		if( multiplayer )
		{
			// When the winner is seat 0 in multiplayer, flagged joiners are synced, send_sync is
			// set only if one was sent, and seat 0's countdown restarts.
			if( trick_winner == 0 )
			{
				mMultiplayer.num_sync_messages = 0;

				boolean next_turn = false;

				for( int p = 0; p < mMultiplayer.num_ingame_joins; p++ )
				{
					if( mMultiplayer.ingame_join_send_sync[p] )
					{
						mMultiplayer.ingame_join_send_sync[p] = false;

						if( mMultiplayer.SendSyncMessage( mMultiplayer.ingame_join_id[p], mMultiplayer.ingame_join_name[p] ) )
						{
							p--;
						}

						next_turn = true;
					}
				}

				mMultiplayer.send_sync = next_turn;

				if( num_hand[turn] > 0 )
				{
					play_timedout = false;
					play_timeout = true;
					play_timeout_time = PLAY_TIMEOUT_RESET;
				}
			}
		}

		for( int p = 0; p < num_players; p++ )
		{
			hand_scores[p] = 0;
		}

		// Seat 0's card count decides whether the hand goes on.
		if( num_hand[0] != 0 )
		{
			start_turn = true;

			trick_angle = ( float )Math.toDegrees( ( float )Math.atan2( -( ( player_area_y[turn] + player_area_h[turn] / 2f ) - playarea_y - playarea_h / 2f ),
					( player_area_x[turn] + player_area_w[turn] / 2f ) - playarea_x - playarea_w / 2f ) );
			trick_angle += 90;
			trick_angle %= 360;

			return;
		}

		for( int p = 0; p < num_players; p++ )
		{
			if( game_type == ROMANIAN || game_type == Players.LONG_ROMANIAN )
			{
				// Romanian scoring: bid 2 and took 4 costs 2; bid 3 and took 3 scores 8. A streak
				// reaching 5 adds or removes 5 and restarts from 0, so the bonus comes every fifth
				// hand.
				if( tricks[p] < bid[p] )
				{
					hand_scores[p] = -( bid[p] - tricks[p] );

					scores[p][hand_num] -= bid[p] - tricks[p];

					consecutive_wins[p] = 0;

					if( hand_sizes[hand_num] != 1 )
					{
						consecutive_losses[p]++;
					}
				}

				if( tricks[p] > bid[p] )
				{
					hand_scores[p] = -( tricks[p] - bid[p] );

					scores[p][hand_num] -= tricks[p] - bid[p];

					consecutive_wins[p] = 0;

					if( hand_sizes[hand_num] != 1 )
					{
						consecutive_losses[p]++;
					}
				}

				if( tricks[p] == bid[p] )
				{
					hand_scores[p] = tricks[p];

					scores[p][hand_num] += bid[p] + 5;

					hand_scores[p] += 5;

					if( hand_sizes[hand_num] != 1 )
					{
						consecutive_wins[p]++;
					}

					consecutive_losses[p] = 0;
				}

				if( consecutive_wins[p] == 5 )
				{
					consecutive_wins[p] = 0;

					hand_scores[p] += 5;

					scores[p][hand_num] += 5;
				}

				if( consecutive_losses[p] == 5 )
				{
					consecutive_losses[p] = 0;

					hand_scores[p] -= 5;

					scores[p][hand_num] -= 5;
				}
			}
			else
			{
				hand_scores[p]       = tricks[p];
				scores[p][hand_num] += tricks[p];

				if( tricks[p] == bid[p] )
				{
					hand_scores[p]      += 10;
					scores[p][hand_num] += 10;
				}
			}

			// Carries the total into the next column, where the next hand's points are added.
			scores[p][hand_num + 1] = scores[p][hand_num];
		}

		// calculate ratings

		if( !multiplayer )
		{
			// The single-player rating changes only for types below ROMANIAN and for OH_HELL.
			if( game_type < ROMANIAN || game_type == OH_HELL )
			{
				int n = 0;
				int r = 0;

				// n counts opponents seat 0 outscored this hand and r those it tied.
				for( int q = 1; q < num_players; q++ )
				{
					if( hand_scores[q] < hand_scores[0] )
					{
						n++;
					}

					if( hand_scores[q] == hand_scores[0] )
					{
						r++;
					}
				}

				float         rating_increase;

				// With four players, beating two and tying one gives 25 × (2 + 0.5 − 1.5) = 25;
				// beating nobody with no ties gives −37.5. Gains shrink as the rating grows: at
				// 45000 a gain of 25 becomes 15.
				rating_increase = RATING_WEIGHT * ( ( float )n + ( ( float )r * 0.5f ) - ( ( num_players - 1 ) * 0.5f ) );

				if( player_rating > 70000 )
				{
					if( rating_increase > 0.0f )
					{
						rating_increase *= 0.45f;
					}
				}
				else
				if( player_rating > 50000 )
				{
					if( rating_increase > 0.0f )
					{
						rating_increase *= 0.50f;
					}
				}
				else
				if( player_rating > 40000 )
				{
					if( rating_increase > 0.0f )
					{
						rating_increase *= 0.60f;
					}
				}
				else
				if( player_rating > 30000 )
				{
					if( rating_increase > 0.0f )
					{
						rating_increase *= 0.70f;
					}
				}
				else
				if( player_rating > 10000 )
				{
					if( rating_increase > 0.0f )
					{
						rating_increase *= 0.80f;
					}
				}

				// gains count double against the hard AI
				player_rating += ( hardai && rating_increase > 0.0f ) ? rating_increase * 2.0f : rating_increase;

				// Each compound addition truncates to int; taking 3 of 6 tricks adds 5. The rating
				// is then kept at 1000 or more and written back to preferences with commit.
				player_rating += ( float )tricks[0] / ( float )hand_size * TRICKS_WEIGHT;

				if( player_rating < 1000 )
				{
					player_rating = 1000;
				}

				SharedPreferences settings = view.preferences;
				SharedPreferences.Editor settings_editor = settings.edit();
				settings_editor.putInt( "player_rating", player_rating );
				settings_editor.commit();
			}
		}

		int board;

		// High-score board: OH_HELL_REVERSED uses 22 + num_players; other types combine seats,
		// game type and deck type, e.g. four players, DOWNUP and deck_type 1 give 1 + 4 + 0 = 5.
		if( game_type == OH_HELL_REVERSED )
		{
			board	= 21 + 1 + num_players;
		}
		else
		{
			board	= (num_players - 3) + (game_type - 1) * (Players.MAX_PLAYERS - 2);

			board += (deck_type - 1) * 12;
		}

		// A new best marks any of the first 25 high-score boards with this number as needing a
		// reload.
		if( scores[0][hand_num] > best_scores[board] )
		{
			best_scores[board] = scores[0][hand_num];

			for( int i = 0; i < 25; i++ )
			{
				if( mHighScores.board_nums[i] == board )
				{
					mHighScores.board_loaded[i] = false;
				}
			}
		}

		current_board = board;

		// The hand counter advances after scoring, so scores[0][hand_num] above is the total just
		// reached.
		hand_num++;

		hand_over = true;

		subtract_rating = false;

		num_scores = hand_num;

		delay_time = ( float )0.5;
	}

	/**
	 * Advances every animation by time step s: the score-sheet scroll, trick cards and seat 0's
	 * hand cards. Landing trick cards move play on: after a gather NextTrick runs, after a major
	 * arcana there is a pause, otherwise NextTurn.
	 */
	public void UpdateHand( float s )
	{
		if( scrolling )
		{
			// scroll_time runs from 0.5 to 0, moving scroll_x from 0 to -screen_width; with width
			// 800 and 0.25 left it is -400.
			scroll_x = -( 2f * ( deck.screen_width * ( 0.5f-scroll_time ) ) );

			scroll_time -= s;

			if( scroll_time < 0 )
			{
				scrolling = false;

				scroll_x = -( deck.screen_width );

				scroll_time = 0;

				// Multiplayer starts the score timeout once the sheet is fully in.
				if( multiplayer )
				{
					score_timeout = true;
					score_timeout_time = SCORE_TIMEOUT_RESET;
				}
			}
		}

		if( scroll_back )
		{
			// Scrolling back maps scroll_time from 0.5 to 0 onto scroll_x from -screen_width to 0.
			scroll_x = -( 2f * ( deck.screen_width * scroll_time ) );

			scroll_time -= s;

			if( scroll_time < 0 )
			{
				scroll_back = false;

				scroll_x = 0;

				scroll_time = 0;
			}
		}

		// Once the post-hand pause has run out, the score sheet starts scrolling in.
		if( hand_over )
		{
			if( delay_time == 0 )
			{
				if( !multiplayer )
				{
					hand_over = false;

					next_hand_button = false;

					scrolling = true;

					scroll_back = false;

					scroll_time = 0.5f;
				}
				else
				{
					hand_over = false;

					next_hand_button = false;

					scrolling = true;

					scroll_back = false;

					scroll_time = 0.5f;
				}
			}
		}

		for( int c = 0; c < num_trick; c++ )
		{
			trick_x[c] += trick_stepx[c] * s;
			trick_y[c] += trick_stepy[c] * s;

			trick_r[c] += trick_stepr[c] * s;

			// Arrival is judged on x alone: a card stops once it reaches or passes its target x,
			// then snaps to its target position and angle. Each card triggers this once, since its
			// steps become zero.
			if( ( trick_stepx[c] < 0 && trick_x[c] <= trick_nx[c] ) || ( trick_stepx[c] > 0 && trick_x[c] >= trick_nx[c] ) )
			{
				trick_stepx[c] = 0;
				trick_stepy[c] = 0;
				trick_stepr[c] = 0;

				trick_x[c] = trick_nx[c];
				trick_y[c] = trick_ny[c];
				trick_r[c] = trick_nr[c];

				if( gather_trick )
				{
					NextTrick();

					gather_trick = false;
				}
				else
				{
					// A major arcana played while the turn is not the last seat index pauses 0.3
					// before the next turn and sets wait_for_arcana.
					if( arcana_played && turn != num_players - 1 )
					{
						delay_time = ( float )0.3;

						arcana_played = false;

						wait_for_arcana = true;
					}
					else
					{
						NextTurn();
					}
				}
			}
		}

		for( int c=0; c < num_hand[0]; c++ )
		{
			hand_x[0][c] += hand_stepx[0][c] * s;
			hand_y[0][c] += hand_stepy[0][c] * s;

			// Same arrival test for hand cards.
			if( ( hand_stepx[0][c] < 0 && hand_x[0][c] <= hand_nx[0][c] ) || ( hand_stepx[0][c] > 0 && hand_x[0][c] >= hand_nx[0][c] ) )
			{
				hand_stepx[0][c] = 0;
				hand_stepy[0][c] = 0;
				hand_x[0][c] = hand_nx[0][c];
				hand_y[0][c] = hand_ny[0][c];
			}
		}
	}

	/**
	 * Panel colour with zero alpha, chosen by NewGame; drawing code sets the alpha after it.
	 */
	public int player_background;

	/**
	 * Draws opponent panel p: a translucent box, the name, Bid and Won rows with values to the
	 * right of the labels, and a dealer disc, all shifted by the scroll offsets.
	 */
	public void DrawPlayerArea( Canvas canvas, int p )
	{
		float px = player_area_x[p];
		float py = player_area_y[p];

		error_paint.setColor( player_background );

		error_paint.setAlpha( 127 );

		error_paint.setStyle( Paint.Style.FILL );

		if( multiplayer )
		{
			if( turn == p )
			{
				// While a human's turn is pending on an unscrolled table, the panel alpha pulses
				// with turn_sine.
				if( scroll_x == 0 && game_player_id[turn] != 0 && !trick_over )
				{
					int change = ( int )( Math.sin( turn_sine ) * WAIT_SINE_MAGNITUDE );

					error_paint.setAlpha( 127+change );
				}
			}
		}

		bounds.bottom  = ( int )( player_area_y[p] + player_area_h[p] + scroll_y );
		bounds.top      = ( int )( player_area_y[p] + scroll_y );
		bounds.right      = ( int )( player_area_x[p] + player_area_w[p] + scroll_x );
		bounds.left      = ( int )( player_area_x[p] + scroll_x );

		canvas.drawRect( bounds, error_paint );

		text_paint.setTypeface( text_font );

		text_paint.setTextSize( TextSize() );

		if( multiplayer )
		{
			if( game_player_id[p] == 0 )
			{
				// ai

				text_paint.setColor( AI_PLAYER );
			}
			else
			{
				text_paint.setColor( 0xff000000 );
			}
		}
		else
		{
			text_paint.setColor( 0xff000000 );
		}

		text_paint.setTextAlign( Paint.Align.LEFT );

		text_paint.setAntiAlias( true );

		if( player_name[p] != null )
		{
			canvas.drawText( player_name[p], ( px + TextSize() / 2f ) + scroll_x, ( py + TextSize() ) + scroll_y, text_paint );
		}

		text_paint.setColor( 0xff000000 );

		canvas.drawText( "Bid: ", ( px + TextSize() / 2f ) + scroll_x, ( py + TextSize() * 1.5f + TextSize() ) + scroll_y, text_paint );

		text_paint.setTextAlign( Paint.Align.CENTER );

		// Values of -1 are left blank.
		if( ( bid[p] != -1 ) )
		{
			canvas.drawText( Integer.toString( bid[p] ), ( px + TextSize() / 2f + 3 * TextSize() ) + scroll_x, ( py + TextSize() * 1.5f + TextSize() ) + scroll_y, text_paint );
		}

		text_paint.setTextAlign( Paint.Align.LEFT );

		canvas.drawText( "Won: ", ( px + TextSize() / 2f ) + scroll_x, ( py + TextSize() * 1.5f + TextSize() + TextSize() ) + scroll_y, text_paint );

		text_paint.setTextAlign( Paint.Align.CENTER );

		if( ( tricks[p] != -1 ) )
		{
			canvas.drawText( Integer.toString( tricks[p] ), ( px + TextSize() / 2f + 3 * TextSize() ) + scroll_x, ( py + TextSize() * 1.5f + TextSize() + TextSize() ) + scroll_y, text_paint );
		}

		text_paint.setTextAlign( Paint.Align.LEFT );

		// The dealer disc sits in the panel's bottom-right corner with radius 0.675 text sizes and
		// a "D" in the card font.
		if( dealer == p )
		{
			float r = ( TextSize() * 1.5f );
			float cx = ( player_area_x[p] + player_area_w[p] );
			float cy = ( player_area_y[p] + player_area_h[p] ) - ( r / 2f );
			cx -= r / 2f;
			cx += scroll_x;
			cy += scroll_y;

			area_paint.setColor( 0xffccaa33 );
			area_paint.setStyle( Paint.Style.FILL );
			canvas.drawCircle( cx, cy, TextSize() * 1.5f * 0.45f, area_paint );

			text_paint.setTypeface(deck.card_font);
			text_paint.setTextSize( TextSize() * 0.8f);
			text_paint.setTextAlign( Paint.Align.CENTER );

			canvas.drawText( "D", ( cx + TextSize() * 0.05f ), ( cy + TextSize() * 0.35f ), text_paint );

			text_paint.setTypeface(text_font);
		}
	}

	/**
	 * Draws seat 0's strip: name, bid and tricks, a multiplayer countdown box with a pie and a
	 * number, and the dealer disc.
	 */
	public void DrawPlayerLine( Canvas canvas )
	{
		error_paint.setColor( player_background );

		error_paint.setAlpha( 127 );

		error_paint.setStyle( Paint.Style.FILL );

		if( multiplayer )
		{
			if( play_timeout )
			{
				int change = ( int )( Math.sin( turn_sine ) * WAIT_SINE_MAGNITUDE );

				error_paint.setAlpha( 127+change );
			}
		}

		text_paint.setTextSize( TextSize() );

		// draw the player line background

		bounds.bottom  = ( int )( player_area_y[0] + ( TextSize() * 2 ) + scroll_y );
		bounds.top      = ( int )( player_area_y[0] + scroll_y );
		bounds.right      = ( int )( player_area_x[0] + player_area_w[0] + scroll_x );
		bounds.left      = ( int )( player_area_x[0] + scroll_x );

		canvas.drawRect( bounds, error_paint );

		text_paint.setColor( 0xff000000 );
		text_paint.setAntiAlias( true );

		text_paint.setAlpha( 255 );

		text_paint.setTextAlign( Paint.Align.LEFT );

		text_paint.setTypeface( text_font );

		canvas.drawText( player_name[0], ( TextSize() / 2f ) + scroll_x, ( playarea_y ) + playarea_h + ( TextSize() * 1.3f ) + scroll_y, text_paint );

		if( bid[0] != -1 )
		{
			canvas.drawText( "Bid: "+Integer.toString( bid[0] ), ( deck.screen_width / 2f + scroll_x + ( TextSize() / 2f ) ), ( playarea_y ) + playarea_h + ( TextSize() * 1.3f ) + scroll_y, text_paint );
		}
		else
		{
			canvas.drawText( "Bid: ", ( deck.screen_width / 2f + scroll_x + ( TextSize() / 2f ) ), ( playarea_y ) + playarea_h + ( TextSize() * 1.3f ) + scroll_y, text_paint );
		}

		if( tricks[0] != -1 )
		{
			canvas.drawText( "Won: "+Integer.toString( tricks[0] ), ( ( deck.screen_width / 2f + TextSize() * 4 ) + scroll_x ), ( playarea_y ) + playarea_h + ( TextSize() * 1.3f ) + scroll_y, text_paint );
		}
		else
		{
			canvas.drawText( "Won: ", ( ( deck.screen_width / 2f + TextSize() * 4 ) + scroll_x ), ( playarea_y ) + playarea_h + ( TextSize() * 1.3f ) + scroll_y, text_paint );
		}

		if( multiplayer )
		{
			if( play_timeout )
			{

				// The countdown box spans from the right of the play area to the screen edge,
				// between 7/12 and 8/12 of the screen height.
				bounds.left = ( int )( playarea_x + playarea_w + scroll_x );
				bounds.top = ( int )( ( deck.screen_height * 7 ) / 12f );
				bounds.right = ( int )( ( deck.screen_width ) + scroll_x );
				bounds.bottom = ( int )( ( deck.screen_height * 8 ) / 12f );

				canvas.drawRect( bounds, error_paint );

				String ts = Integer.toString( ( int )( play_timeout_time ) );
				int cx = ( int )( ( ( bounds.right + bounds.left ) / 2 ) + TextSize() * 1.5f );
				int cy = ( int )( ( deck.screen_height * 15 ) / 24f );
				int r = ( int )( ( ( deck.screen_height ) / 24f ) * 0.75f );

				boundsf.left = cx - r;
				boundsf.top = cy - r;
				boundsf.right = cx + r;
				boundsf.bottom = cy + r;

				// a is the fraction of the current second in degrees. The pie is drawn a quarter
				// at a time, anticlockwise from 12 o'clock; at 12.6 a is 216, giving the quarters
				// starting at 180 and 90 plus 36 degrees starting at 54.
				float a = ( int )play_timeout_time;

				a = play_timeout_time - a;

				a *= 360;

				error_paint.setColor( 0xff88ff88 );

				// countdown pie for the fraction of the current second
				if( a < 90 )
				{
					canvas.drawArc( boundsf, 270 - a, a, true, error_paint );
				}
				else
				{
					canvas.drawArc( boundsf, 180, 90, true, error_paint );

					if( a < 180 )
					{
						canvas.drawArc( boundsf, 270 - a, a - 90, true, error_paint );
					}
					else
					{
						canvas.drawArc( boundsf, 90, 90, true, error_paint );

						if( a < 270 )
						{
							canvas.drawArc( boundsf, 270 - a, a - 180, true, error_paint );
						}
						else
						{
							canvas.drawArc( boundsf, 0, 90, true, error_paint );

							if( a < 360 )
							{
								canvas.drawArc( boundsf, 630 - a, a - 270, true, error_paint );
							}
							else
							{
								canvas.drawArc( boundsf, 270, 90, true, error_paint );
							}
						}
					}
				}

				// Under 3 seconds the number turns red for the upper half of each second.
				if( play_timeout_time < 3 && ( play_timeout_time - ( int )play_timeout_time > 0.5 ) )
				{
					text_paint.setColor( 0xffff0000 );
				}
				else
				{
					text_paint.setColor( 0xff000000 );
				}

				canvas.drawText( "TURN", ( bounds.left + TextSize() * 0.5f ), ( bounds.bottom - ( ( ( deck.screen_height ) / 12f ) - TextSize() * 0.8f ) / 2 ), text_paint );

				text_paint.setTextAlign( Paint.Align.CENTER );

				canvas.drawText( ts, cx, ( bounds.bottom - ( ( ( deck.screen_height ) / 12f ) - TextSize() * 0.8f ) / 2 ), text_paint );

				text_paint.setColor( 0xff000000 );

				text_paint.setTextAlign( Paint.Align.LEFT );
			}
		}

		if( dealer == 0 )
		{
			float r = ( TextSize() * 1.5f );
			float cx = ( player_area_x[0] + player_area_w[0] );
			float cy = player_area_y[0] + ( r / 2f ) + 0.25f * TextSize();

			cx -= r / 2f;
			cx += scroll_x;
			cy += scroll_y;

			area_paint.setColor( 0xffccaa33 );

			area_paint.setStyle( Paint.Style.FILL );

			canvas.drawCircle( cx, cy, TextSize() * 1.5f * 0.45f, area_paint );

			text_paint.setTypeface(deck.card_font);

			text_paint.setTextSize( TextSize() * 0.8f);

			text_paint.setTextAlign( Paint.Align.CENTER );

			canvas.drawText( "D", ( cx + TextSize() * 0.05f ), ( cy + TextSize() * 0.35f ), text_paint );

			text_paint.setTypeface(text_font);
		}
	}

	/**
	 * Text size scales linearly with screen_area: 640 gives 25.
	 */
	public float TextSize()
	{
		float l = deck.screen_area / 640f * 25f;

		return l;
	}

	/**
	 * Names already given to opponents; cleared and filled by NewGame.
	 */
	public boolean[] taken = new boolean[NUM_NAMES];

	/**
	 * Draws the trumps box in the top right with the trump suit symbol, or "NT" for 4. The symbol
	 * scale is screen_area/640 × 140/8 divided by the suit bitmap width, times 1.4 for playing
	 * cards or 1.5 for tarot; at 640 with 35-pixel bitmaps that is 0.5 × 1.4 = 0.7.
	 */
	public void DrawTrumpArea( Canvas canvas )
	{
		float px = deck.screen_width * 0.625f;
		float pw = ( deck.screen_width ) - px;

		float ph = ( deck.screen_height ) / 6f;

		float l = TextSize();

		bounds.left = ( int )( ( pw / 4 + px ) + scroll_x );
		bounds.right = ( int )( ( ( pw * 3 ) / 4 + px ) + scroll_x );
		bounds.top = ( int )( ( ( ph - 0f ) / 4 + 0f ) + scroll_y );
		bounds.bottom = ( int )( ( bounds.top + l * 2.75 ) + scroll_y );

		error_paint.setColor( player_background );

		error_paint.setAlpha( 127 );

		error_paint.setStyle( Paint.Style.FILL );

		canvas.drawRect( bounds, error_paint );

		text_paint.setTextSize( l );

		text_paint.setTextAlign( Paint.Align.CENTER );

		text_paint.setAlpha( 255 );

		canvas.drawText( "Trumps", ( ( px + deck.screen_width ) / 2f + scroll_x ), ( bounds.top + l ) + scroll_y, text_paint );

		if( trumps < 4 )
		{
			trump_paint.setAntiAlias(true);

			if( game_type >= ROMANIAN )
			{
				trump_paint.setColor( 0xff000000 );

				trump_paint.setTextSize( deck.card_height / 13 );

				trump_paint.setTextAlign( Paint.Align.LEFT );

				float f = deck.screen_area / 640f * 140f / 8f / deck.suit_bitmaps[0].getWidth();

				if( deck_type == Cards.PLAYING )
				{
					f *= 1.4f;
					deck.suit_matrix.setScale( f, f );
					deck.suit_matrix.postTranslate( ( ( px + deck.screen_width ) / 2f ) - ( f * deck.suit_bitmaps[trumps].getWidth() / 2f ) + scroll_x, bounds.top + l * 1.35f + scroll_y );

					canvas.drawBitmap( deck.green_suit_bitmaps[trumps], deck.suit_matrix, text_paint );
				}
				else
				{
					f *= 1.5f;
					deck.suit_matrix.setScale( f, f );
					deck.suit_matrix.postTranslate( ( ( px + deck.screen_width ) / 2f ) - ( f * deck.tarot_suit_bitmaps[trumps].getWidth() / 2f ) + scroll_x, bounds.top + l * 1.35f + scroll_y );

					canvas.drawBitmap( deck.tarot_suit_bitmaps[trumps], deck.suit_matrix, text_paint );
				}
			}
			else
			{
				float f = deck.screen_area / 640f * 140f / 8f / deck.suit_bitmaps[0].getWidth();

				if( deck_type == Cards.PLAYING )
				{
					f *= 1.4f;
					deck.suit_matrix.setScale( f, f );
					deck.suit_matrix.postTranslate( ( ( px + deck.screen_width ) / 2f ) - ( f * deck.suit_bitmaps[trumps].getWidth() / 2f ) + scroll_x, bounds.top + l * 1.35f + scroll_y );

					canvas.drawBitmap( deck.green_suit_bitmaps[trumps], deck.suit_matrix, text_paint );
				}
				else
				{
					f *= 1.5f;
					deck.suit_matrix.setScale( f, f );
					deck.suit_matrix.postTranslate( ( ( px + deck.screen_width ) / 2f ) - ( f * deck.tarot_suit_bitmaps[trumps].getWidth() / 2f ) + scroll_x, bounds.top + l * 1.35f + scroll_y );

					canvas.drawBitmap( deck.tarot_suit_bitmaps[trumps], deck.suit_matrix, text_paint );
				}
			}
		}
		else
		{
			canvas.drawText( "NT", ( ( px + deck.screen_width ) / 2f + scroll_x ), ( bounds.top + l * 2.10f ) + scroll_y, text_paint );
		}
	}

	/**
	 * Draws the top-left box with the hand size and a bid summary. After bidding it compares bids
	 * with cards: 7 bid on 9 cards reads "2-", 11 reads "2+", equal reads "0+". During bidding it
	 * shows the sum of bids made, and nothing before the first.
	 */
	public void DrawInfoArea( Canvas canvas )
	{
		float pw = deck.screen_width / 4f;
		float ph = ( deck.screen_height / 6f );

		float l = TextSize();

		bounds.left = ( int )( ( 1f * ( pw - 0f ) / 7f + 0f ) + scroll_x );
		bounds.right = ( int )( ( 6f * ( pw - 0f ) / 6f + 0f ) + scroll_x );
		bounds.top = ( int )( ( ( ph - 0f ) / 4f + 0f ) + scroll_y );
		bounds.bottom = ( int )( ( bounds.top + l * 2.75 ) + scroll_y );

		error_paint.setColor( player_background );

		error_paint.setAlpha( 127 );

		error_paint.setStyle( Paint.Style.FILL );

		canvas.drawRect( bounds, error_paint );

		text_paint.setTextSize( l );

		text_paint.setTextAlign( Paint.Align.LEFT );

		text_paint.setAlpha( 255 );

		canvas.drawText( " Cards:", bounds.left + scroll_x, ( float )bounds.top + l + scroll_y, text_paint );

		canvas.drawText( " Bids:", bounds.left + scroll_x, ( float )bounds.top + l * 2.1f + scroll_y, text_paint );

		text_paint.setTextAlign( Paint.Align.CENTER );

		canvas.drawText( Integer.toString( hand_size ), bounds.left + ( ( bounds.right - bounds.left ) * 5 ) / 6 + scroll_x, ( float )bounds.top + l + scroll_y, text_paint );

		// In AI test mode the box shows the AI's bid difference instead.
		if( mAI.ai_test && mAI.ai_test_over )
		{
			canvas.drawText( Float.toString( mAI.bid_difference ), bounds.left + ( ( bounds.right - bounds.left ) * 4 ) / 5 + scroll_x, ( float )bounds.top + l * 3.1f + scroll_y, text_paint );
		}
		else
		{
			if( !bidding )
			{
				int t = 0;
				for( int p = 0; p < num_players; p++ )
				{
					t += bid[p];
				}

				if( t - hand_size < 0 )
				{
					canvas
							.drawText( Integer.toString( -( t - hand_size ) ) + "-", bounds.left + ( ( bounds.right - bounds.left ) * 4 ) / 5 + scroll_x, ( float )bounds.top + l * 2.1f + scroll_y, text_paint );
				}
				else
				{
					canvas.drawText( Integer.toString( t - hand_size ) + "+", bounds.left + ( ( bounds.right - bounds.left ) * 4 ) / 5 + scroll_x, ( float )bounds.top + l * 2.1f + scroll_y, text_paint );
				}
			}
			else
			{
				int t = 0;
				boolean valid = false;
				for( int p = 0; p < num_players; p++ )
				{
					if( bid[p] != -1 )
					{
						t += bid[p];
						valid = true;
					}
				}
				if( valid )
				{
					canvas.drawText( Integer.toString( t ), bounds.left + ( ( bounds.right - bounds.left ) * 5 ) / 6 + scroll_x, ( float )bounds.top + l * 2.1f + scroll_y, text_paint );
				}
			}
		}
	}

	/**
	 * Requests bid buttons unless the sheet is scrolling back; insert_bid_buttons is left for
	 * other code to act on, and multiplayer starts the 30.99 bid countdown.
	 */
	public void BidButtons( RelativeLayout layout )
	{
		if( !scroll_back )
		{
			insert_bid_buttons = true;

			bid_buttons = true;

			if( multiplayer )
			{
				play_timeout = true;
				play_timedout = false;
				play_timeout_time = BID_TIMEOUT_RESET;
			}
		}
	}

	/**
	 * Draws one frame of the table: panels, seat 0's hand, the trick over it, a shown last trick,
	 * error and chat messages, the score sheet when scrolled, then the trump card. It also starts
	 * the trump flip, and the bid buttons when bidding reaches seat 0. Later draws cover earlier
	 * ones, so the order matters.
	 */
	public void DrawHand( Canvas canvas, RelativeLayout layout, Handler handler )
	{
		DrawPlayerLine( canvas );

		for( int p = 1; p < num_players; p++ )
		{
			DrawPlayerArea( canvas, p );
		}

		DrawTrumpArea( canvas );

		DrawInfoArea( canvas );

		if( multiplayer )
		{
			if( chat_button_lit )
			{
				canvas.drawBitmap( deck.chat_button_lit_bitmap, scroll_x, ( deck.screen_height * 7f ) / 12f, text_paint );
			}
			else
			{
				canvas.drawBitmap( deck.chat_button_bitmap, scroll_x, ( deck.screen_height * 7f ) / 12f, text_paint );
			}

			text_paint.getTextBounds( start, 0, start.length(), bounds );

			canvas.drawText( start, scroll_x + deck.screen_width / 8f, ( deck.screen_height * 7f ) / 12f + deck.screen_height / 24f - bounds.top / 2, text_paint );
		}

		for( int c = 0; c < num_hand[0]; c++ )
		{
			canvas.drawBitmap( deck.card_bitmaps[hand[0][c]], hand_x[0][c] + scroll_x, hand_y[0][c] + scroll_y, text_paint );
		}

		if( bidding )
		{
			// The flip runs once per hand, only on an unscrolled table and only when a trump card
			// was turned, which Romanian 8-card hands lack.
			if( game_type >= ROMANIAN && ( hand_size != 8 || game_type >= OH_HELL ) && !shown_trump_anim && scroll_x == 0 )
			{
				show_trump_anim = true;

				shown_trump_anim = true;

				trump_anim_time = 2f;
			}

			if( !bid_buttons )
			{
				if( multiplayer )
				{
					if( turn == 0 )
					{
						BidButtons( layout );
					}
				}
				else
				{
					if( turn == 0 )
					{
						BidButtons( layout );
					}
				}
			}
		}

		for( int c = 0; c < num_trick; c++ )
		{
			// Trick positions are card centres, so the card is centred on the origin, rotated,
			// then moved there.
			matrix.setTranslate( -deck.card_width / 2, -deck.card_height / 2 );
			matrix.postRotate( trick_r[c] );
			matrix.postTranslate( trick_x[c] + scroll_x, trick_y[c] + scroll_y );

			// An out-of-range card number ends DrawHand for this frame.
			if( trick[c] < 0 || trick[c] >= deck.deck_size )
			{
				return;
			}

			canvas.drawBitmap( deck.card_bitmaps[trick[c]], matrix, text_paint );
		}

		if( display_last_trick != -1 )
		{
			// Last-trick fan: cards overlap by four fifths, so four cards 100 wide need 160. It is
			// placed by seat: centred over seat 0, at the left or right edge for side seats,
			// otherwise centred near the top.
			float w = ( num_last_trick[display_last_trick] - 1 ) * deck.card_width / 5 + deck.card_width;
			float step = deck.card_width / 5;
			float x;
			float y;

			if( display_last_trick == 0 )
			{
				x = deck.screen_width / 2f - w / 2f;
				y = player_area_y[0];
			}
			else
			if( player_area_x[display_last_trick] < deck.screen_width / 3f )
			{
				y = player_area_y[display_last_trick];
				x = 0;
			}
			else
			if( player_area_x[display_last_trick] > deck.screen_width * 2f / 3f )
			{
				x = deck.screen_width - w;
				y = player_area_y[display_last_trick];
			}
			else
			{
				x = deck.screen_width / 2f - w / 2f;
				y = deck.card_height / 2;
			}

			for( int c = 0; c < num_last_trick[display_last_trick]; c++ )
			{
				matrix.setTranslate( 0, -deck.card_height / 2 );
				matrix.postTranslate( scroll_x + x, scroll_y + y );

				int card = last_trick[display_last_trick][c];

				// Only playing-deck cards are drawn here.
				if( card >= 0 && card < DECK_SIZE && deck.deck_loaded == Cards.PLAYING )
				{
					canvas.drawBitmap( deck.card_bitmaps[card], matrix, text_paint );
				}

				x += step;
			}
		}

		if( error_time > 0 )
		{
			int alpha;

			// fade in and out over the first and last quarter second
			if( error_time > 1.75 )
			{
				// At 1.9 seconds left the alpha is 0.1 × 1020 = 102.
				alpha = ( int )( ( 2f - error_time ) * 255f * 4f );
			}
			else
			if( error_time < 0.25 )
			{
				alpha = ( int )( error_time * 255f * 4f );
			}
			else
			{
				alpha = 255;
			}

			// Red with zero alpha, then given the fade alpha.
			error_paint.setColor( 0x00ee1111 );

			error_paint.setAlpha( alpha );

			error_paint.setStyle( Paint.Style.FILL );

			float l = TextSize();

			text_paint.setTypeface( score_font );

			text_paint.setTextSize( l * 1.5f );

			// The box is the text bounds centred on seat 0's panel a quarter of its height down,
			// padded by 1% of the screen each way.
			text_paint.getTextBounds( error_text, 0, error_text.length(), bounds );

			bounds.bottom += player_area_y[0] + player_area_h[0] / 4f;
			bounds.top += player_area_y[0] + player_area_h[0] / 4f;
			bounds.left += player_area_x[0] + player_area_w[0] / 2f - bounds.right / 2;
			bounds.right += player_area_x[0] + player_area_w[0] / 2f - bounds.right / 2;

			bounds.bottom += deck.screen_height / 100f;
			bounds.top -= deck.screen_height / 100f;
			bounds.right += deck.screen_width / 100f;
			bounds.left -= deck.screen_width / 100f;

			bounds.left += scroll_x;
			bounds.right += scroll_x;
			bounds.top += scroll_y;
			bounds.bottom += scroll_y;

			canvas.drawRect( bounds, error_paint );

			text_paint.setTextAlign( Paint.Align.CENTER );

			text_paint.setAlpha( alpha );

			canvas.drawText( error_text, deck.screen_width / 2f + scroll_x, player_area_y[0] + player_area_h[0] / 4f, text_paint );

			text_paint.setTypeface( text_font );
		}

		// Chat fades over 3: in during the first quarter, out during the last.
		if( chat_time > 0 )
		{
			int alpha;

			if( chat_time > 2.75 )
			{
				alpha = ( int )( ( 3f - chat_time ) * 255f * 4f );
			}
			else
			if( chat_time < 0.25 )
			{
				alpha = ( int )( chat_time * 255f * 4f );
			}
			else
			{
				alpha = 255;
			}

			chat_paint.setColor( 0 );

			chat_paint.setAlpha( alpha );

			chat_paint.setStyle( Paint.Style.FILL );

			chat_text_paint.setTextSize( TextSize() );

			chat_text_paint.setAntiAlias( true );

			chat_text_paint.getTextBounds( chat_text, 0, chat_text.length(), bounds );

			bounds.bottom += deck.screen_height / 12f;
			bounds.top += deck.screen_height / 12f;
			bounds.left += player_area_x[0] + player_area_w[0] / 2f - bounds.right / 2;
			bounds.right += player_area_x[0] + player_area_w[0] / 2f - bounds.right / 2;

			bounds.bottom += deck.screen_height / 50f;
			bounds.top -= deck.screen_height / 50f;
			bounds.right += deck.screen_width / 25f;
			bounds.left -= deck.screen_width / 25f;

			bounds.left += scroll_x;
			bounds.right += scroll_x;
			bounds.top += scroll_y;
			bounds.bottom += scroll_y;

			canvas.drawRect( bounds, chat_paint );

			chat_text_paint.setTextAlign( Paint.Align.CENTER );

			chat_text_paint.setColor( chat_text_colour );

			chat_text_paint.setAlpha( alpha );

			canvas.drawText( chat_text, deck.screen_width / 2f + scroll_x, deck.screen_height / 12f, chat_text_paint );
		}

		// The score sheet lives one screen width right of the table and slides in with scroll_x.
		if( scroll_x != 0 )
		{
			bounds.left = ( int )( scroll_x + deck.screen_width + 0f );
			bounds.right = ( int )( scroll_x + deck.screen_width * 2f );
			bounds.top = 0;
			bounds.bottom = ( int )deck.screen_height;

			chat_paint.setColor( 0x00dddddd );

			chat_paint.setAlpha( 255 );

			chat_paint.setStyle( Paint.Style.FILL );

			canvas.drawRect( bounds, chat_paint );

			// Once fully scrolled in, with no next-hand control yet, no scroll back and hands
			// remaining, message 3 is posted to the handler once.
			if( scroll_x == -deck.screen_width && !next_hand_button && !scroll_back && hand_num != num_hands )
			{
				Message message = new Message();
				Bundle bundle = new Bundle();

				message.what = 3;
				message.setData( bundle );
				handler.sendMessage( message );

				next_hand_button = true;
			}

			DrawScoreSheet( canvas );
		}

		// The trump peek draws the turned card in the top right and returns, skipping the flip
		// animation.
		if( show_trump_card )
		{
			matrix.setTranslate( deck.screen_width * 0.625f + ( deck.screen_width * 0.375f - deck.card_width ) / 2f, 0 );
			matrix.postTranslate( scroll_x, scroll_y );

			canvas.drawBitmap( deck.card_bitmaps[trump_card], matrix, text_paint );

			return;
		}

		if( show_trump_anim )
		{
			// flip the trump card open, hold it, then flip it closed
			float s = ( float )Math.sin( trump_anim_time < 0.5f ? trump_anim_time * Math.PI
					: trump_anim_time > 1.5f ? ( 2f - trump_anim_time ) * Math.PI : Math.PI / 2 );

			// The scale runs from 0 at time 2 up to 1 by 1.5, holds 1 until 0.5, then falls back
			// to 0; at 1.75 it is sin(π/4) ≈ 0.71. The card stays centred in the right 3/8 of the
			// width as it narrows.
			matrix.setScale( s, 1f );
			matrix.postTranslate( deck.screen_width * 0.625f + ( deck.screen_width * 0.375f - deck.card_width * s ) / 2f, 0 );
			matrix.postTranslate( scroll_x, scroll_y );

			canvas.drawBitmap( deck.card_bitmaps[trump_card], matrix, text_paint );
		}
	}

	/**
	 * Moves card c of seat p into the trick: records it, marks a void, picks a landing spot and
	 * tilt, sets the fly-in velocities, removes the card from the hand and re-lays seat 0's hand.
	 * card_played then holds off further touches until NextTurn clears it.
	 */
	public void PlayCard( int p, int c )
	{
		if( Suit( hand[p][c] ) == 4 )
		{
			arcana_played = true;
		}

		trick[num_trick] = hand[p][c];
		// The card starts from the centre of its hand position.
		trick_x[num_trick] = hand_x[p][c] + deck.card_width / 2;
		trick_y[num_trick] = hand_y[p][c] + deck.card_height / 2;
		trick_r[num_trick] = 0;

		// In multiplayer the history is not added to here.
		if( !multiplayer )
		{
			cards_played[num_cards_played++] = hand[p][c];
		}

		// A non-leader off suit shows that seat holds none of the led suit.
		if( p != first_turn && Suit( trick[0] ) != Suit( trick[num_trick] ) )
		{
			voids[p][Suit( trick[0] )] = true;
		}

		float cx = playarea_x + playarea_w / 2f;
		float cy = playarea_y + playarea_h / 2f;

		// Distance of the card from the centre, cut down to fit: a 100 by 140 card in a 400 by 240
		// area starts at 28 and becomes 240/4 − 35 − 5 = 20.
		float d = deck.card_height / 5;

		if( deck.card_width / 2 + d > playarea_w / 2f )
		{
			d = playarea_w / 2f - deck.card_width / 2 - 5f;
		}

		if( deck.card_height / 4 + d > playarea_h / 4f )
		{
			d = playarea_h / 4f - deck.card_height / 4 - 5f;
		}

		// Each later card turns 360/num_players from the leader's direction, and the vertical
		// offset is doubled. With four players led by seat 0 the first card lands below centre and
		// seat 1's to the left.
		double angle = ( trick_angle - num_trick * 360f / num_players ) % 360f;

		float sin = ( float )Math.sin( Math.toRadians( angle ) );
		float cos = ( float )Math.cos( Math.toRadians( angle ) );

		trick_nx[num_trick] = cx + sin * d;
		trick_ny[num_trick] = cy + d * cos * 2f;

		// pick a random rotation that keeps the whole card inside the play area
		for( ;; )
		{
			// One time in eight any angle is tried; otherwise one from 0 to 90 or 270 to 360.
			if( ( random.nextInt() & 7 ) == 1 )
			{
				trick_nr[num_trick] = random.nextFloat() * 360f;
			}
			else
			{
				trick_nr[num_trick] = random.nextFloat() * 90f;

				if( ( random.nextInt() & 1 ) == 0 )
				{
					trick_nr[num_trick] += 270f;
				}
			}

			float rs = ( float )Math.sin( Math.toRadians( trick_nr[num_trick] ) );
			float rc = ( float )Math.cos( Math.toRadians( trick_nr[num_trick] ) );

			// Half-width and half-height vectors rotated by the angle; their sums and differences
			// give the four corners.
			float wx = deck.card_width / 2 * rc;
			float wy = deck.card_width / 2 * rs;
			float hx = deck.card_height / 2 * -rs;
			float hy = deck.card_height / 2 * rc;

			if( !InArea( trick_nx[num_trick] + wx + hx, trick_ny[num_trick] + wy + hy, playarea_x, playarea_y, playarea_w, playarea_h ) )
			{
				continue;
			}

			if( !InArea( trick_nx[num_trick] - wx + hx, trick_ny[num_trick] - wy + hy, playarea_x, playarea_y, playarea_w, playarea_h ) )
			{
				continue;
			}

			if( !InArea( trick_nx[num_trick] - wx - hx, trick_ny[num_trick] - wy - hy, playarea_x, playarea_y, playarea_w, playarea_h ) )
			{
				continue;
			}

			if( !InArea( trick_nx[num_trick] + wx - hx, trick_ny[num_trick] + wy - hy, playarea_x, playarea_y, playarea_w, playarea_h ) )
			{
				continue;
			}

			float r = trick_nr[num_trick];

			// Angles more than 25 degrees from upright or upside down are rejected; the loop ends
			// only when an angle passes every test.
			if( ( r > 25 && r < 155 ) || ( r > 205 && r < 335 ) )
			{
				continue;
			}

			break;
		}

		// Arrival in UpdateHand is judged on x only, so a zero x velocity would never stop;
		// nudging the target avoids that.
		if( trick_nx[num_trick] == trick_x[num_trick] )
		{
			trick_nx[num_trick] += 0.1;
		}

		trick_stepx[num_trick] = ( trick_nx[num_trick] - trick_x[num_trick] ) * 3f;
		trick_stepy[num_trick] = ( trick_ny[num_trick] - trick_y[num_trick] ) * 3f;

		// Targets over 180 start from 360 so the card turns the short way, e.g. to 340 by -20.
		if( trick_nr[num_trick] > 180 )
		{
			trick_r[num_trick] = 360;
		}

		trick_stepr[num_trick] = ( trick_nr[num_trick] - trick_r[num_trick] ) * 3f;

		num_trick++;

		num_hand[p]--;

		// Later cards shift down one slot; only card numbers and positions move.
		for( int i = c; i < num_hand[p]; i++ )
		{
			hand[p][i] = hand[p][i + 1];
			hand_x[p][i] = hand_x[p][i + 1];
			hand_y[p][i] = hand_y[p][i + 1];
		}

		start_turn = false;

		// Seat 0's remaining cards close up with animation.
		if( p == 0 )
		{
			PositionHand( true );
		}

		card_played = true;
	}

	/**
	 * Maps a card number to its suit. With deck_loaded == Cards.PLAYING there are 13 cards per suit, so card
	 * 27 is suit 2. Otherwise there are 14 per suit and every card from 56 upward is suit 4, the
	 * major arcana. Suit 4 is also the trumps value that draws as "NT".
	 */
	public int Suit( int card )
	{
		if( deck.deck_loaded == Cards.PLAYING )
		{
			return card / 13;
		}

		if( card >= 56 )
		{
			return 4;
		}

		return card / 14;
	}

	/**
	 * Returns whether seat p may play card c. Any card may lead, a card of the led suit is
	 * allowed, and holding the led suit forbids other suits. In Romanian types a seat unable to
	 * follow must trump when it can, unless the led suit is trumps or there are no trumps.
	 */
	public boolean ValidCard( int p, int c )
	{
		if( num_trick > 0 )
		{
			int lead = Suit( trick[0] );

			if( Suit( hand[p][c] ) == lead )
			{
				return true;
			}

			boolean has_lead = false;

			for( int i = 0; i < num_hand[p]; i++ )
			{
				if( Suit( hand[p][i] ) == lead )
				{
					has_lead = true;
				}
			}

			if( has_lead )
			{
				return false;
			}

			// romanian rules: must trump when unable to follow suit
			if( game_type == ROMANIAN || game_type == LONG_ROMANIAN )
			{
				if( lead != trumps && trumps < 4 )
				{
					boolean has_trump = false;

					for( int i = 0; i < num_hand[p]; i++ )
					{
						if( Suit( hand[p][i] ) == trumps )
						{
							has_trump = true;
						}
					}

					// Hearts led, no hearts held, clubs trumps and a club in hand: a diamond is
					// refused, flagging romanian_error for seat 0.
					if( has_trump && Suit( hand[p][c] ) != trumps )
					{
						if( p == 0 )
						{
							romanian_error = true;
						}

						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Handles a touch at x, y in this order: the trump-area peek, the chat button, spreading the
	 * trick, showing a seat's last trick, then playing a hand card. The steps after the chat check
	 * wait while a card is in flight, a trick is gathering or over, or bidding is on.
	 */
	public void TouchCard( float x, float y )
	{
		// The peek area is the right 3/8 of the width in the top sixth of the height, and only
		// when a trump card is turned up.
		if( !show_trump_card && game_type >= ROMANIAN && x >= deck.screen_width * 0.625f && y < deck.screen_height / 6f )
		{
			show_trump_card = true;

			restore_on_up = true;

			return;
		}

		if( turn == 0 || multiplayer )
		{
			if( multiplayer && scroll_x == 0 && x >= 0 && x < playarea_x && y >= deck.screen_height * 7f / 12f && y < deck.screen_height * 8f / 12f )
			{
				chat_button_lit = true;
			}

			if( !card_played && !gather_trick && !trick_over && !bidding )
			{
				// spread the current trick out so it can be seen
				if( x >= playarea_x && x < playarea_x + playarea_w && y >= playarea_y && y <= playarea_y + playarea_h && num_trick > 1 )
				{
					// Trick cards are laid side by side across the play area: width 400, cards 100
					// and three cards give step 150 and centres 50, 200 and 350 from its left.
					// Moving cards are first snapped to their targets, then all are copied into
					// the strick arrays for the restore.
					float step = ( playarea_w - deck.card_width ) / ( num_trick - 1 );

					float tx = deck.card_width / 2;

					snum_trick = num_trick;

					for( int c = 0; c < num_trick; c++ )
					{
						if( trick_stepx[c] != 0 )
						{
							trick_x[c] = trick_nx[c];
							trick_y[c] = trick_ny[c];
						}

						strick_x[c] = trick_x[c];
						strick_y[c] = trick_y[c];
						strick_nx[c] = trick_nx[c];
						strick_ny[c] = trick_ny[c];
						strick_r[c] = trick_r[c];
						strick_nr[c] = trick_nr[c];
						strick_stepx[c] = trick_stepx[c];
						strick_stepy[c] = trick_stepy[c];
						strick_stepr[c] = trick_stepr[c];

						trick_x[c] = tx + playarea_x + scroll_x;
						trick_nx[c] = playarea_x + tx + scroll_x;
						trick_stepx[c] = 0;
						trick_y[c] = playarea_y + playarea_h / 2f - deck.card_height / 2 + scroll_y;
						trick_ny[c] = trick_y[c];
						trick_r[c] = 0;
						trick_nr[c] = 0;
						trick_stepr[c] = 0;

						tx += step;
					}

					restore_on_up = true;
				}

				// Touching the top 1.8 text sizes of seat 0's panel shows seat 0's last trick;
				// touching an opponent's panel shows theirs.
				if( y >= player_area_y[0] && y < player_area_y[0] + TextSize() * 1.8f && num_last_trick[0] > 0 )
				{
					display_last_trick = 0;

					restore_on_up = true;
				}

				for( int p = 1; p < num_players; p++ )
				{
					if( x >= player_area_x[p] && x < player_area_x[p] + player_area_w[p] && y >= player_area_y[p] && y <= player_area_y[p] + player_area_h[p] && num_last_trick[p] > 0 )
					{
						display_last_trick = p;

						restore_on_up = true;
					}
				}

				// Single player already required turn 0 above; multiplayer checks it here.
				if( !multiplayer || turn == 0 )
				{
					for( int c = 0; c < num_hand[0]; c++ )
					{
						if( x >= hand_x[0][c] && x < hand_x[0][c] + hand_w[0][c] && y >= hand_y[0][c] && y < hand_y[0][c] + hand_h[0][c] )
						{
							if( ValidCard( 0, c ) && !play_timedout )
							{
								if( !multiplayer )
								{
									PlayCard( 0, c );
								}
								else
								{
									play_timeout = false;

									strikes = 0;

									// MultiplayerPlay must see the hand before PlayCard removes
									// the card. If earlier sends are still pending, RSaveState
									// instead keeps the hand as it was so the stored index c still
									// points at this card later.
									if( mMultiplayer.cards_sent )
									{
										MultiplayerPlay( c );

										PlayCard( 0, c );
									}
									else
									{
										RSaveState();

										send_when_sent = true;

										send_when_sent_card = c;

										PlayCard( 0, c );
									}
								}
							}
							else
							if( !play_timedout )
							{
								// Here num_trick is above 0, since any lead is valid, so trick[0]
								// holds the led card.
								ErrorMessage( Suit( trick[0] ), x, y );
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Copies the logical game state (trick size, seats, hand size and number, trumps, trick, bids,
	 * tricks, hands) into the save_ fields for all MAX_PLAYERS rows; RestoreState copies it back,
	 * setting turn last.
	 */
	void SaveState()
	{
		old_num_trick = num_trick;
		save_first_turn = first_turn;
		save_hand_size = hand_size;
		save_hand_num = hand_num;
		save_trumps = trumps;
		save_trump_card = trump_card;
		save_dealer = dealer;
		save_turn = turn;

		for( int p = 0; p < MAX_PLAYERS; p++ )
		{
			save_num_hand[p] = num_hand[p];
			save_trick[p] = trick[p];
			save_tricks[p] = tricks[p];
			save_bid[p] = bid[p];

			for( int c = 0; c < MAX_HAND; c++ )
			{
				save_hand[p][c] = hand[p][c];
			}
		}
	}

	void RestoreState()
	{
		num_trick = old_num_trick;
		first_turn = save_first_turn;
		hand_size = save_hand_size;
		hand_num = save_hand_num;
		trumps = save_trumps;
		dealer = save_dealer;
		trump_card = save_trump_card;

		for( int p = 0; p < MAX_PLAYERS; p++ )
		{
			num_hand[p] = save_num_hand[p];
			trick[p] = save_trick[p];
			tricks[p] = save_tricks[p];
			bid[p] = save_bid[p];

			for( int c = 0; c < MAX_HAND; c++ )
			{
				hand[p][c] = save_hand[p][c];
			}
		}

		turn = save_turn;
	}

	/**
	 * Same snapshot into the rsave_ fields, taken when a play is queued until sending resumes.
	 */
	void RSaveState()
	{
		rold_num_trick = num_trick;
		rsave_first_turn = first_turn;
		rsave_hand_size = hand_size;
		rsave_hand_num = hand_num;
		rsave_trumps = trumps;
		rsave_dealer = dealer;
		rsave_turn = turn;
		rsave_trump_card = trump_card;

		for( int p = 0; p < MAX_PLAYERS; p++ )
		{
			rsave_num_hand[p] = num_hand[p];
			rsave_trick[p] = trick[p];
			rsave_tricks[p] = tricks[p];
			rsave_bid[p] = bid[p];

			for( int c = 0; c < MAX_HAND; c++ )
			{
				rsave_hand[p][c] = hand[p][c];
			}
		}
	}

	void RRestoreState()
	{
		num_trick = rold_num_trick;
		first_turn = rsave_first_turn;
		hand_size = rsave_hand_size;
		hand_num = rsave_hand_num;
		trumps = rsave_trumps;
		dealer = rsave_dealer;
		trump_card = rsave_trump_card;

		for( int p = 0; p < MAX_PLAYERS; p++ )
		{
			num_hand[p] = rsave_num_hand[p];
			trick[p] = rsave_trick[p];
			tricks[p] = rsave_tricks[p];
			bid[p] = rsave_bid[p];

			for( int c = 0; c < MAX_HAND; c++ )
			{
				hand[p][c] = rsave_hand[p][c];
			}
		}

		turn = rsave_turn;
	}

	/**
	 * Third independent snapshot, in the ssave_ fields.
	 */
	void SSaveState()
	{
		sold_num_trick = num_trick;
		ssave_first_turn = first_turn;
		ssave_hand_size = hand_size;
		ssave_hand_num = hand_num;
		ssave_trumps = trumps;
		ssave_dealer = dealer;
		ssave_turn = turn;
		ssave_trump_card = trump_card;

		for( int p = 0; p < MAX_PLAYERS; p++ )
		{
			ssave_num_hand[p] = num_hand[p];
			ssave_trick[p] = trick[p];
			ssave_tricks[p] = tricks[p];
			ssave_bid[p] = bid[p];

			for( int c = 0; c < MAX_HAND; c++ )
			{
				ssave_hand[p][c] = hand[p][c];
			}
		}
	}

	void SRestoreState()
	{
		num_trick = sold_num_trick;
		first_turn = ssave_first_turn;
		hand_size = ssave_hand_size;
		hand_num = ssave_hand_num;
		trumps = ssave_trumps;
		dealer = ssave_dealer;
		trump_card = ssave_trump_card;

		for( int p = 0; p < MAX_PLAYERS; p++ )
		{
			num_hand[p] = ssave_num_hand[p];
			trick[p] = ssave_trick[p];
			tricks[p] = ssave_tricks[p];
			bid[p] = ssave_bid[p];

			for( int c = 0; c < MAX_HAND; c++ )
			{
				hand[p][c] = ssave_hand[p][c];
			}
		}

		turn = ssave_turn;
	}

	/**
	 * Plays ahead from seat 0's card c and sends every resulting message: seat 0's play, then AI
	 * plays until a human is due or the trick is full. A full trick is resolved; if cards remain
	 * AI seats lead on, and if the hand is over ratings are sent and the next hand is dealt, sent
	 * and bid by AI seats. RestoreState then undoes it locally.
	 */
	void MultiplayerPlay( int c )
	{
		// play ahead on a copy of the state, sending the moves of the ai players, then restore
		SaveState();

		mMultiplayer.num_send_game_messages = 0;

		// Network position is the seat shifted by player_num, e.g. seat 3 with player_num 2 and
		// four players is position 1.
		int position = turn + mMultiplayer.player_num;

		if( position >= num_players )
		{
			position -= num_players;
		}

		mMultiplayer.SendPlayMessage( num_hand[turn], position, hand[turn][c] );

		mMultiplayer.num_send_game_messages++;

		trick[num_trick++] = hand[turn][c];

		num_hand[turn]--;

		for( ; c < num_hand[turn]; c++ )
		{
			hand[turn][c] = hand[turn][c + 1];
		}

		turn++;

		if( turn >= num_players )
		{
			turn -= num_players;
		}

		// AI seats keep playing until the trick is full or a human seat comes up.
		while( num_trick != num_players && game_player_id[turn] == 0 )
		{
			mAI.Turn( this );

			if( hardai )
			{
				view.mLastTime = System.currentTimeMillis();
			}

			position = turn + mMultiplayer.player_num;

			if( position >= num_players )
			{
				position -= num_players;
			}

			mMultiplayer.SendPlayMessage( num_hand[turn], position, multiplayer_card );

			mMultiplayer.num_send_game_messages++;

			int i = 0;

			// Finds the chosen card in the AI seat's hand and closes the gap.
			while( i < num_hand[turn] && hand[turn][i] != multiplayer_card )
			{
				i++;
			}

			num_hand[turn]--;

			for( ; i < num_hand[turn]; i++ )
			{
				hand[turn][i] = hand[turn][i + 1];
			}

			trick[num_trick++] = multiplayer_card;

			turn++;

			if( turn == num_players )
			{
				turn = 0;
			}
		}

		if( num_trick == num_players )
		{
			// Resolves the winner without recording it or starting animation.
			TrickFinish( false );

			if( num_hand[0] != 0 )
			{
				num_trick = 0;

				tricks[trick_winner]++;

				turn = trick_winner;

				first_turn = trick_winner;

				// The winner leads; AI seats play until a human seat is due or the trick fills.
				while( game_player_id[turn] == 0 )
				{
					mAI.Turn( this );

					if( hardai )
					{
						view.mLastTime = System.currentTimeMillis();
					}

					position = turn + mMultiplayer.player_num;

					if( position >= num_players )
					{
						position -= num_players;
					}

					mMultiplayer.SendPlayMessage( num_hand[turn], position, multiplayer_card );

					mMultiplayer.num_send_game_messages++;

					int i = 0;

					while( i < num_hand[turn] && hand[turn][i] != multiplayer_card )
					{
						i++;
					}

					num_hand[turn]--;

					for( ; i < num_hand[turn]; i++ )
					{
						hand[turn][i] = hand[turn][i + 1];
					}

					trick[num_trick++] = multiplayer_card;

					turn++;

					if( turn == num_players )
					{
						turn = 0;
					}

					if( num_trick == num_players )
					{
						break;
					}
				}
			}
			else
			{
				tricks[trick_winner]++;

				// Hand finished: ratings are computed and sent, and the next hand is prepared if
				// any remain.
				CalculateRatings();

				mMultiplayer.SendRatings();

				hand_num++;

				if( hand_num != num_hands )
				{
					dealer++;

					if( dealer >= num_players )
					{
						dealer -= num_players;
					}

					trumps++;

					if( trumps > 4 )
					{
						trumps = 0;
					}

					// The next hand's first bidder is the seat after the new dealer.
					first_turn = dealer + 1;

					if( first_turn >= num_players )
					{
						first_turn -= num_players;
					}

					turn = first_turn;

					hand_size = hand_sizes[hand_num];

					DealCards( deck );

					mMultiplayer.SendDealMessage( 0 );

					mMultiplayer.num_send_game_messages++;

					for( int p = 0; p < MAX_PLAYERS; p++ )
					{
						bid[p] = -1;
						tricks[p] = -1;
					}

					bidding = true;

					// AI seats bid in turn until a human seat comes up, each bid being sent.
					while( game_player_id[turn] == 0 )
					{
						mAI.Turn( this );

						if( hardai )
						{
							view.mLastTime = System.currentTimeMillis();
						}

						position = turn + mMultiplayer.player_num;

						if( position >= num_players )
						{
							position -= num_players;
						}

						mMultiplayer.SendBidMessage( position, bid[turn] );

						mMultiplayer.num_send_game_messages++;

						turn++;

						if( turn == num_players )
						{
							turn = 0;
						}
					}

					bidding = false;
				}
			}
		}

		// Puts back the state SaveState copied; the simulated deal also changed dealt and may have
		// added to cards_played, which are not in the snapshot.
		RestoreState();

		// Further plays wait until the sends are confirmed; the timer restarts and a bid send is
		// requested.
		mMultiplayer.cards_sent = false;

		ResetCardsSentTimeout();

		mMultiplayer.send_bid = true;
	}

	void ResetCardsSentTimeout()
	{
		cards_sent_timeout_time = CARDS_SENT_TIMEOUT;
	}

	void CheckCardsSentTimeout()
	{
		cards_sent_timeout_time = CARDS_SENT_TIMEOUT;
	}

	/**
	 * Counts the trick for the winner and sends its cards toward the winner's panel centre,
	 * clamped to screen edges, while their rotations settle upright or upside down. When they land
	 * UpdateHand calls NextTrick.
	 */
	public void TrickGather()
	{
		tricks[trick_winner]++;

		for( int c = 0; c < num_trick; c++ )
		{
			trick_nx[c] = player_area_x[trick_winner] + player_area_w[trick_winner] / 2f;
			trick_ny[c] = player_area_y[trick_winner] + player_area_h[trick_winner] / 2f;

			// Side seats' cards stop half a card in from the edge; seat 0's go to the bottom edge
			// and top seats' to the top.
			if( trick_nx[c] < deck.screen_width / 4f )
			{
				trick_nx[c] = deck.card_width / 2;
			}

			if( trick_nx[c] > deck.screen_width * 3f / 4f )
			{
				trick_nx[c] = deck.screen_width - deck.card_width / 2;
			}

			if( trick_winner == 0 )
			{
				trick_ny[c] = deck.screen_height - deck.card_height / 2;
			}

			if( trick_ny[c] < deck.screen_height / 6f )
			{
				trick_ny[c] = deck.card_height / 2;
			}

			// Rotation is wrapped by 360 as a whole number. A card below 90 straightens to 0;
			// otherwise one whose target is 270 or more turns to 360, and the rest to 180.
			trick_r[c] = ( int )trick_r[c] % 360;

			if( trick_r[c] < 90 )
			{
				trick_nr[c] = 0;
			}
			else
			if( trick_nr[c] >= 270 )
			{
				trick_nr[c] = 360;
			}
			else
			{
				trick_nr[c] = 180;
			}

			// Three times the distance, as in PlayCard.
			trick_stepx[c] = ( trick_nx[c] - trick_x[c] ) * 3f;
			trick_stepy[c] = ( trick_ny[c] - trick_y[c] ) * 3f;
			trick_stepr[c] = ( trick_nr[c] - trick_r[c] ) * 3f;
		}

		gather_trick = true;
	}

	/**
	 * Sets error_text to the localized instruction for the suit to play, or for trumps after a
	 * Romanian trump error, which it then clears. Tarot text is English and covers suit 4. A
	 * message already showing keeps its timer; an idle one starts at 2.
	 */
	public void ErrorMessage( int suit, float x, float y )
	{
		if( ( game_type == Players.ROMANIAN || game_type == Players.LONG_ROMANIAN ) && romanian_error )
		{
			suit = trumps;
		}

		if( deck.deck_loaded == Cards.PLAYING )
		{
			if(language.equals( "es" ) )
			{
				switch( suit )
				{
					case 0:
						error_text = "Jugar espadas";
						break;
					case 1:
						error_text = "Juega un corazon";
						break;
					case 2:
						error_text = "Juega a un club";
						break;
					case 3:
						error_text = "Juega un diamante";
						break;
				}
			}
			else
			if(language.equals( "fr" ) )
			{
				switch( suit )
				{
					case 0:
						error_text = "Jouer Pique";
						break;
					case 1:
						error_text = "Jouer Un Coeur";
						break;
					case 2:
						error_text = "Jouer Un Club";
						break;
					case 3:
						error_text = "Jouer d'un Diamant";
						break;
				}
			}
			else
			if(language.equals( "de" ) )
			{
				switch( suit )
				{
					case 0:
						error_text = "Spielen Sie Einen Pik";
						break;
					case 1:
						error_text = "Spielen Sie Ein Herz";
						break;
					case 2:
						error_text = "Spielen Sie Einen Kreuz";
						break;
					case 3:
						error_text = "Spielen Sie Ein Karo";
						break;
				}
			}
			else
			if(language.equals( "ro" ) )
			{
				switch( suit )
				{
					case 0:
						error_text = "Joaca O Pica";
						break;
					case 1:
						error_text = "Joaca O Inima";
						break;
					case 2:
						error_text = "Joaca Un Club";
						break;
					case 3:
						error_text = "Joaca Un Diamant";
						break;
				}
			}
			else
			if(language.equals( "it" ) )
			{
				switch( suit )
				{
					case 0:
						error_text = "Gioca Una Vanga";
						break;
					case 1:
						error_text = "Gioca Un Cuore";
						break;
					case 2:
						error_text = "A Gioca Club";
						break;
					case 3:
						error_text = "Gioca A Diamond";
						break;
				}
			}
			else
			if(language.equals( "nl" ) )
			{
				switch( suit )
				{
					case 0:
						error_text = "Speel Een Spade";
						break;
					case 1:
						error_text = "Speel Een Hart";
						break;
					case 2:
						error_text = "Speel Een Club";
						break;
					case 3:
						error_text = "Speel A Diamond";
						break;
				}
			}
			else
			if(language.equals( "da" ) )
			{
				switch( suit )
				{
					case 0:
						error_text = "Spil En Spade";
						break;
					case 1:
						error_text = "Spil A Heart";
						break;
					case 2:
						error_text = "Spil A Club";
						break;
					case 3:
						error_text = "Spil A Diamond";
						break;
				}
			}
			else
			if(language.equals( "pl" ) )
			{
				switch( suit )
				{
					case 0:
						error_text = "Zagraj szpadel";
						break;
					case 1:
						error_text = "Zagraj w serce";
						break;
					case 2:
						error_text = "Zagraj klub";
						break;
					case 3:
						error_text = "Zagraj w diament";
						break;
				}
			}
			else
			{
				switch( suit )
				{
					case 0:
						error_text = "Play A Spade";
						break;
					case 1:
						error_text = "Play A Heart";
						break;
					case 2:
						error_text = "Play A Club";
						break;
					case 3:
						error_text = "Play A Diamond";
						break;
				}
			}
		}
		else
		{
			switch( suit )
			{
				case 0:
					error_text = "Play A Pentacle";
					break;
				case 1:
					error_text = "Play A Cup";
					break;
				case 2:
					error_text = "Play A Sword";
					break;
				case 3:
					error_text = "Play A Wand";
					break;
				case 4:
					error_text = "Play A Major Arcana";
					break;
			}
		}

		if( ( game_type == Players.ROMANIAN || game_type == Players.LONG_ROMANIAN ) && romanian_error )
		{
			romanian_error = false;
		}

		if( error_time == 0 )
		{
			error_time = ( float )2;
		}
	}

	/**
	 * Draws the score sheet one screen width to the right: names written vertically as headers, a
	 * row per hand with its size and each seat's running total, column rules, and a game-over line
	 * with bursts when seat 0 wins. Column width is screen_width/(num_players + 1), so 800 with
	 * four players gives 160.
	 */
	public void DrawScoreSheet( Canvas canvas )
	{
		int p;

		float px= ( deck.screen_width / ( num_players + 1 ) );

		float c = px;

		float py= ( deck.screen_height ) - ( TextSize() ) * 3f;

		score_paint.setColor( SCORE_DARK );

		score_paint.setTextSize( TextSize() );

		score_paint.setTypeface( score_font );

		score_paint.setTextAlign( Paint.Align.LEFT );

		// The measured width of this sample string sets the header height mb; seat 0's name is cut
		// one character at a time until it fits.
		score_paint.getTextBounds( "Farquhar22", 0, "Farquhar22".length(), bounds );

		int mb = bounds.right;

		int n = player_name[0].length();

		// shorten the player's name until it fits the column header
		do
		{
			score_paint.getTextBounds( player_name[0], 0, n, bounds );

			if( bounds.right > mb )
			{
				n--;
			}
			else
			{
				break;
			}
		}
		while( true );

		canvas.save();

		// After rotating 90 degrees, drawing at (X, Y) lands on screen at (−Y, X). Y here is
		// −(scroll_x + px), so each header sits at screen x scroll_x + px, and X = mb − text width
		// + windowtop + scroll_y makes every name end at the same height.
		canvas.rotate( 90f );

		// The Cards header centres on the first column, nudged by a quarter text size; each seat
		// adds one column width.
		px = deck.screen_width + c / 2f - ( TextSize() / 4 );

		score_paint.getTextBounds( "Cards", 0, "Cards".length(), bounds );

		canvas.drawText( "Cards", mb - bounds.right + windowtop + scroll_y, ( ( deck.screen_width ) - ( deck.screen_width + scroll_x + px ) ), score_paint );

		for( p = 0; p < num_players; p++ )
		{
			px += c;

			if( p == 0 )
			{
				score_paint.getTextBounds( player_name[p], 0, n, bounds );
			}
			else
			{
				score_paint.getTextBounds( player_name[p], 0, player_name[p].length(), bounds );
			}

			if( p == 0 )
			{
				canvas.drawText( player_name[p], 0, n, mb - bounds.right + windowtop + scroll_y, deck.screen_width - ( deck.screen_width + scroll_x + px ), score_paint );
			}
			else
			{
				canvas.drawText( player_name[p], mb - bounds.right + windowtop + scroll_y, deck.screen_width - ( deck.screen_width + scroll_x + px ), score_paint );
			}
		}

		canvas.restore();

		// Rows that fit below the headers: height 480 with text size 25 and mb 100 gives (405 −
		// 100 − 12.5)/25, so 11.
		int y = ( int )( ( py - mb - TextSize() * 0.5f ) / TextSize() );

		float sm = 1.5f;

		area_paint.setColor( SCORE_DARK );

		score_paint.setAntiAlias( true );

		score_paint.setTextAlign( Paint.Align.CENTER );

		float py1 = mb + ( TextSize() * sm );

		num_scores = hand_num;

		int st = 0;

		// When more hands are played than rows fit, the view starts at num_scores − rows so the
		// latest show; 15 hands and 11 rows start at hand 4.
		if( num_scores < y )
		{
			st = 0;
		}
		else
		{
			st = num_scores - y;
		}

		int l = 0;

		if( st >= 0 )
		{
			for( l = 0; l < y; l++ )
			{
				canvas.drawLine( scroll_x + ( deck.screen_width ), scroll_y + ( py1 ) - ( TextSize() ) + windowtop, scroll_x + ( deck.screen_width ) * 2, scroll_y + py1 - ( TextSize() ) + windowtop,
						area_paint );

				score_paint.setColor( SCORE_DARK );

				float sx = deck.screen_width + c / 2f;

				// The cards column also fills rows for hands not yet played, up to num_hands.
				canvas.drawText( Integer.toString( hand_sizes[l + st] ), scroll_x + sx, scroll_y + py1 - TextSize() / 5f + windowtop, score_paint );

				if( l < num_scores )
				{
					for( p = 0; p < num_players; p++ )
					{
						// A total is red when it rose: in non-Romanian types by 10 or more over
						// the previous row (12 to 23), in Romanian types by any amount, which
						// takes an exact bid.
						if( game_type != ROMANIAN && game_type != Players.LONG_ROMANIAN )
						{
							if( l + st == 0 )
							{
								if( scores[p][l + st] >= 10 )
								{
									score_paint.setColor( 0xffff0000 );
								}
								else
								{
									score_paint.setColor( SCORE_DARK );
								}
							}
							else
							{
								if( scores[p][l + st] >= scores[p][l + st - 1] + 10 )
								{
									score_paint.setColor( 0xffff0000 );
								}
								else
								{
									score_paint.setColor( SCORE_DARK );
								}
							}
						}
						else
						{
							if( l + st == 0 )
							{
								if( scores[p][l + st] > 0 )
								{
									score_paint.setColor( 0xffff0000 );
								}
								else
								{
									score_paint.setColor( SCORE_DARK );
								}
							}
							else
							{
								if( scores[p][l + st] > scores[p][l + st - 1] )
								{
									score_paint.setColor( 0xffff0000 );
								}
								else
								{
									score_paint.setColor( SCORE_DARK );
								}
							}
						}

						sx += c;

						canvas.drawText( Integer.toString( scores[p][l + st] ), scroll_x + sx, scroll_y + py1 - TextSize() / 5f + windowtop, score_paint );
					}
				}
				area_paint.setColor( SCORE_LIGHT );

				py1 += TextSize();

				// Rows stop after the last hand of the schedule.
				if( !(l < num_hands - 1) )
				{
					break;
				}
			}

			py1 -= TextSize();

			px = deck.screen_width + c;

			area_paint.setAlpha( 255 );

			area_paint.setColor( SCORE_DARK );

			area_paint.setStyle( Paint.Style.STROKE );

			// A dark rule after the cards column and lighter ones between seat columns, down to
			// the last row.
			canvas.drawLine( scroll_x + px, scroll_y + windowtop, scroll_x + px, ( scroll_y + py1 + windowtop ), area_paint );

			px += c;

			area_paint.setColor( SCORE_LIGHT );

			for( p = 0; p < num_players - 1; p++ )
			{
				canvas.drawLine( scroll_x + px, scroll_y + windowtop, scroll_x + px, ( scroll_y + py1 + windowtop ), area_paint );

				px += c;
			}

			if( hand_num == num_hands )
			{
				score_paint.setTextSize( TextSize() * 1.5f );

				score_paint.setTextAlign( Paint.Align.CENTER );

				score_paint.setColor( SCORE_DARK );

				// Seat 0 wins unless an opponent finished strictly higher; ties count as a win.
				boolean win = true;

				for( p=1; p < num_players; p++ )
				{
					if( scores[p][hand_num] > scores[0][hand_num] )
					{
						win = false;
					}
				}

				if(language.equals( "es" ) )
				{
					canvas.drawText( "Game Over", deck.screen_width + deck.screen_width / 2f + scroll_x, ( int )( ( deck.screen_height ) - ( TextSize() * 1.5f ) ) - windowbottom + scroll_y, score_paint );
				}
				else
				{
					canvas.drawText( "Game Over", deck.screen_width + deck.screen_width / 2f + scroll_x, ( int )( ( deck.screen_height ) - ( TextSize() * 1.5f ) ) - windowbottom + scroll_y, score_paint );
				}

				if( win )
				{
					bursts = true;

					// Bursts are shifted one screen right with the sheet.
					DrawBursts( canvas, deck.screen_width + scroll_x, deck_type );
				}
				else
				{
					bursts = false;
				}
			}
		}
	}

	/**
	 * True when (x, y) lies in the rectangle, left and top edges included, right and bottom
	 * excluded.
	 */
	public boolean InArea(float x, float y, float ax, float ay, float aw, float ah)
	{
		if (x >= ax && x < ax + aw)
		{
			if (y >= ay && y < ay + ah)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Draws each burst sprite by walking mSprites' collider list from first_collider through next
	 * until -1, scaling the collider's suit bitmap about its centre and shifting it right by px.
	 */
	public void DrawBursts(Canvas canvas, float px, int deck_type)
	{
		Bitmap bitmap;

		int b = mSprites.first_collider;

		Collider collider;

		if (b == -1)
		{
			return;
		}

		do
		{
			collider = mSprites.colliders[b];

			bitmap = deck.suit_bitmaps[collider.bitmap];

			burst_paint.setAntiAlias(true);

			burst_paint.setAlpha(collider.alpha);

			src.left = 0;
			src.right = bitmap.getWidth();
			src.top = 0;
			src.bottom = bitmap.getHeight();

			dst.top = ( int )(collider.y - (bitmap.getHeight() * 0.5f * collider.scale));
			dst.bottom = ( int )(collider.y + (bitmap.getHeight() * 0.5f * collider.scale));
			dst.left = ( int )(collider.x - (bitmap.getWidth() * 0.5f * collider.scale));
			dst.right = ( int )(collider.x + (bitmap.getWidth() * 0.5f * collider.scale));

			dst.left = ( int )(dst.left + px);
			dst.right += px;

			canvas.drawBitmap(bitmap, src, dst, null);

			b = collider.next;

		}
		while (b != -1);
	}

}
