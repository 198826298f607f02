/*
 * Builds and caches the bitmaps a card table is drawn from: a background image scaled to the
 * screen, suit icons, chat button images, a cog image, flags and one pre-rendered image per card.
 * A caller sets screen_width, screen_height and screen_area, then calls Initialise to decode the
 * shared art and create the shared canvas and paints. It then calls LoadDeck with PLAYING or TAROT
 * to paint every card of that deck into card_bitmaps. LoadDeck points the single canvas field at
 * each card bitmap in turn and hands it to DrawLetterSuit, DrawSuit or DrawTarotCard, which all
 * share paint, suit_matrix and the size fields card_width, card_height, corner, xscale and yscale.
 */
package com.rennelia.android.whist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * All drawing state lives in instance fields that each method overwrites, so results depend on
 * calling Initialise before LoadDeck and on which deck was loaded last.
 */
public class Cards
	{
	/**
	 * Stores the language code and prepares the decode options used by every decodeResource call;
	 * inScaled=false makes BitmapFactory return images at their stored pixel size without density
	 * scaling, so the sizing arithmetic below works in raw resource pixels.
	 */
	public Cards(String language_in)
		{
		options = new BitmapFactory.Options();
		options.inScaled = false;
		language = language_in;
		}

	/**
	 * Decoded at most once and stretched to the full screen size; it stays null if Initialise
	 * receives a background_style other than 0 or 1.
	 */
	Bitmap background_image;
	/**
	 * background_paint fills card faces in light grey and line_paint strokes the black outline;
	 * Initialise and LoadDeck both set these paints up again before drawing.
	 */
	Paint background_paint = new Paint();
	Paint line_paint = new Paint();
	/**
	 * Scratch rectangle for the corner arcs; every field is overwritten before each drawArc, so no
	 * value carries over between calls.
	 */
	RectF corner_rect = new RectF();

	/**
	 * Compared with equals when face cards are drawn, so it must be non-null before LoadDeck draws
	 * a playing deck.
	 */
	String language;
	/**
	 * Deck type codes for LoadDeck and deck_loaded; deck_loaded starts at 0, which matches
	 * neither, so the first LoadDeck of either type always draws.
	 */
	public static final int PLAYING=1, TAROT=2;
	public static final int CARD_SCALE=20;

  /**
   * Pip offsets as fractions of card size: on a 140x200 card one TOKEN_X step is 24.5 px sideways
   * and one TOKEN_Y step is 20 px vertically.
   */
  public static final float TOKEN_X = 0.175f;  
  public static final float TOKEN_Y = 0.1f;  

	/**
	 * Holds 47 codes, the same count as NUM_FLAGS and flag_bitmaps, so any index valid in one
	 * array is valid in the others.
	 */
	String [] flag_countries = {"GB","US","FR","AU","IS","**","NO","CZ","IT","IR","KR","IL","DK","SE","RU","DE","CA","RO","BE","KW","JP","IN","ID","HU","HK","GR","ES","EG","CN","CH","BR","BG","AT","AR","AE","ZA","UA","TR","SG","SA","RS","PT","PL","PK","NZ","NL","LU"};

	/**
	 * Derived from card size: for a 140x200 card left_margin is 14, right_margin 126, top_margin
	 * 28 (a fifth of the width, not of the height) and bottom_margin 172.
	 */
	int top_margin, bottom_margin, left_margin, right_margin;	
		
	float pyscale, pxscale, xscale, yscale;
	String name, card_name;
	public static final int NUM_FLAGS=47;
  /**
   * deck_loaded records which deck type currently fills card_bitmaps; deck_size is MAX_CARDS for
   * tarot and Players.DECK_SIZE for playing cards.
   */
  public int deck_loaded, deck_size, card_width, card_height;
  /**
   * Radius of the rounded card corners in pixels; 13 until Initialise rescales it from
   * screen_area.
   */
  int corner=13;
  /**
   * Shared by DrawLetterSuit and DrawSuit; LoadDeck sets its colour per suit row and its typeface
   * and alignment per deck type.
   */
  public Paint paint;
  /**
   * Indexed by card number: playing cards use 0..51 as suit row*13+rank, tarot uses 0..77; bitmaps
   * are created lazily and kept across deck switches.
   */
  public Bitmap[] card_bitmaps = new Bitmap[MAX_CARDS];
  /**
   * suit_bitmaps is filled from the spade, heart, club and diamond resources in that order,
   * matching the y_position suit row used by LoadDeck.
   */
  public Bitmap[] suit_bitmaps = new Bitmap[4], green_suit_bitmaps = new Bitmap[4], tarot_suit_bitmaps = new Bitmap[4];
  Bitmap[] flag_bitmaps = new Bitmap[NUM_FLAGS];
  public Bitmap cog_bitmap;
  public BitmapFactory.Options options;
  /**
   * screen_area is the side of a square with the usable screen area; card dimensions scale from it
   * relative to 640.
   */
  public float suit_scale, screen_height, screen_width, screen_area;
  float text_size, Y;
	/**
	 * One Canvas created in Initialise; LoadDeck retargets it with setBitmap for each card, so all
	 * drawing for one card must finish before the next setBitmap.
	 */
	public Canvas canvas;
  Typeface card_font, tarot_font; 
  /**
   * Shared transform; every user calls setScale first, which replaces the whole matrix and
   * discards the previous translation.
   */
  public Matrix suit_matrix = new Matrix();
  /**
   * 78 equals four rows of 14 plus one row of 22, the tarot layout LoadDeck walks; card_bitmaps is
   * sized by it.
   */
  public static final int MAX_CARDS = 78;
	Matrix inv_suit_matrix;
	public Bitmap picture_card;

	Bitmap suit;

	Bitmap picture, chat_button_bitmap, chat_button_lit_bitmap;
	
	int suit_length;
	
	/**
	 * Draws the rank text and a small suit icon in the top-left corner, then rotates the canvas
	 * 180 degrees about the card centre and repeats, so the same pair appears upside down in the
	 * bottom-right corner. The icon top sits number_x_margin below the text baseline and is
	 * centred on number_x using suit_scale. On a 140x200 card the text goes at (14, 32) with the
	 * icon top at y 34; the rotation maps (14, 32) to (126, 168).
	 */
	public void DrawLetterSuit(Canvas c, Bitmap b, int x_position, float number_y, float number_x, float number_x_margin, String letter)
		{
		c.drawText(letter, number_x, number_y, paint);
		float suit_y=number_x_margin+number_y;
		
		// setScale resets the matrix before the translate; otherwise the translation would pile
		// onto the previous placement.
		suit_matrix.setScale(suit_scale, suit_scale);				
		suit_matrix.postTranslate(number_x-b.getWidth()*suit_scale/2, suit_y);
		c.drawBitmap(b, suit_matrix, paint);	   	 
		// save and restore bracket the rotation so drawing after this method is not upside down.
		c.save();  
		c.rotate(180, card_width/2, card_height/2);				
		c.drawText(letter, number_x, number_y, paint);
		// The matrix is rebuilt with the same values because the canvas rotation, not the matrix,
		// moves this second copy into the opposite corner.
		suit_matrix.setScale(suit_scale, suit_scale);				
		suit_matrix.postTranslate(number_x-b.getWidth()*suit_scale/2, suit_y);
		c.drawBitmap(b, suit_matrix, paint);
		c.restore();
		}	

	/**
	 * Clears the target bitmap to transparent and paints a blank rounded card: a light grey face
	 * and a black outline made of straight edges and quarter arcs, using the same geometry as the
	 * playing cards. It also resets picture and card_name to null. The canvas must already point
	 * at the card's bitmap; LoadDeck calls setBitmap before each call.
	 */
	public void DrawTarotCard(Canvas c, Bitmap b, int card_number, int y_position, int x_position, Resources r, int card_width, int card_height)
		{
		// Clearing matters because card bitmaps are reused across deck loads; without it, pixels
		// outside the rounded outline would keep the earlier card.
		c.drawColor(0, PorterDuff.Mode.CLEAR);


		// The face is a cross of three rectangles: top and bottom strips inset by corner and a
		// full-width middle band; the circles below fill the rounded corners. With corner 13 on a
		// 140x200 card the middle band spans y 13 to 187.
		c.drawRect(corner, 0, card_width-corner, corner, background_paint);
		c.drawRect(corner, card_height-corner, card_width-corner, card_height, background_paint);
		c.drawRect(0, corner, card_width, card_height-corner, background_paint);

		c.drawCircle(corner, corner, corner, background_paint);
		c.drawCircle(corner, card_height-corner, corner, background_paint);
		c.drawCircle(card_width-corner, corner, corner, background_paint);
		c.drawCircle(card_width-corner, card_height-corner, corner, background_paint);

		c.drawCircle(corner, corner, corner, background_paint);
		c.drawCircle(corner, card_height-corner, corner, background_paint);
		c.drawCircle(card_width-corner, corner, corner, background_paint);
		c.drawCircle(card_width-corner, card_height-corner, corner, background_paint);

		// Bottom and right edges are drawn at card_height-1 and card_width-1 so the stroke stays
		// inside the bitmap.
		c.drawLine(corner, 0, card_width-corner, 0, line_paint);
		c.drawLine(0,  corner, 0, card_height-corner, line_paint);
		c.drawLine(corner, card_height-1, card_width-corner, card_height-1, line_paint);			
		c.drawLine(card_width-1,  corner, card_width-1, card_height-corner, line_paint);

		// Each arc uses a 2*corner square in one corner; Android measures angles clockwise from
		// the positive x axis, so start 180 covers the top-left quarter, 270 the top-right, 90 the
		// bottom-left and 0 the bottom-right.
		corner_rect.left=0;
		corner_rect.right=corner*2;
		corner_rect.top=0;
		corner_rect.bottom=corner*2;
		c.drawArc(corner_rect, 180, 90, false, line_paint);

		corner_rect.left=card_width-corner*2;
		corner_rect.right=card_width;
		corner_rect.top=0;
		corner_rect.bottom=corner*2;
		c.drawArc(corner_rect, 270, 90, false, line_paint);

		corner_rect.left=0;
		corner_rect.right=corner*2;
		corner_rect.top=card_height-corner*2;
		corner_rect.bottom=card_height;
		c.drawArc(corner_rect, 90, 90, false, line_paint);

		corner_rect.left=card_width-corner*2;
		corner_rect.right=card_width;
		corner_rect.top=card_height-corner*2;
		corner_rect.bottom=card_height;
		c.drawArc(corner_rect, 0, 90, false, line_paint);

		int letter_width = card_width/50;
		int letter_height = card_height/50;
		picture = null;			

		card_name=null;

		}

	/**
	 * Loads shared art and sets up the paints, the canvas and the card size. It reads
	 * screen_width, screen_height and screen_area as they are at entry, so callers set them first.
	 * background_image and both suit sets load only while still null, so a later call with another
	 * background_style keeps the first images; chat, cog and flag bitmaps are decoded again on
	 * every call. LoadDeck relies on the canvas, paint and suit_bitmaps created here.
	 */
	public void Initialise(Context context, Resources resources, int background_style, int header_height, int footer_height)
		{

		if (background_image == null)
			{
			if (background_style == 0)
				{
				// The decoded image is replaced by a filtered copy stretched to exactly
				// screen_width by screen_height.
				background_image = BitmapFactory.decodeResource(resources, R.drawable.green_background, options);
				background_image = Bitmap.createScaledBitmap(background_image, (int)screen_width, (int)screen_height, true);
				}
			else
				if (background_style == 1)
					{
					background_image = BitmapFactory.decodeResource(resources, R.drawable.black_background, options);
					background_image = Bitmap.createScaledBitmap(background_image, (int)screen_width, (int)screen_height, true);
					}
			}
		

		// Loaded from the app assets on each call; LoadDeck applies it to paint when drawing
		// playing cards.
		card_font = Typeface.createFromAsset(context.getAssets(), "CARDX.TTF");

		if (suit_bitmaps[0] == null)
			{
			suit_bitmaps[0] = BitmapFactory.decodeResource(resources, R.drawable.spade_60x80, options);
			suit_bitmaps[1] = BitmapFactory.decodeResource(resources, R.drawable.heart_60x80, options);
			suit_bitmaps[2] = BitmapFactory.decodeResource(resources, R.drawable.club_60x80, options);
			suit_bitmaps[3] = BitmapFactory.decodeResource(resources, R.drawable.diamond_60x80, options);
			}

		if (green_suit_bitmaps[0] == null)
			{
			green_suit_bitmaps[0] = BitmapFactory.decodeResource(resources, R.drawable.spade_grey, options);
			green_suit_bitmaps[1] = BitmapFactory.decodeResource(resources, R.drawable.heart_grey, options);
			green_suit_bitmaps[2] = BitmapFactory.decodeResource(resources, R.drawable.club_grey, options);
			green_suit_bitmaps[3] = BitmapFactory.decodeResource(resources, R.drawable.diamond_grey, options);
			}

		chat_button_bitmap = BitmapFactory.decodeResource(resources, R.drawable.chat_button, options);
		chat_button_lit_bitmap = BitmapFactory.decodeResource(resources, R.drawable.chat_button_lit, options);

		// Each button is a quarter of the screen width by a twelfth of its height, for example
		// 120x66 on a 480x800 screen.
		chat_button_bitmap = Bitmap.createScaledBitmap(chat_button_bitmap, (int)screen_width/4, (int)screen_height/12, true);	 
		chat_button_lit_bitmap = Bitmap.createScaledBitmap(chat_button_lit_bitmap, (int)screen_width/4, (int)screen_height/12, true);	 

		cog_bitmap = BitmapFactory.decodeResource(resources, R.drawable.cog, options);
		// Square, an eighth of the screen width on each side: 60x60 on a 480-wide screen.
		cog_bitmap = Bitmap.createScaledBitmap(cog_bitmap, (int)screen_width/8, (int)screen_width/8, true);

		// Slots 0 to 46 come from the resources flag0 to flag46, one per entry of flag_countries.
		flag_bitmaps[0] = BitmapFactory.decodeResource(resources, R.drawable.flag0, options);  
		flag_bitmaps[1] = BitmapFactory.decodeResource(resources, R.drawable.flag1, options);  
		flag_bitmaps[2] = BitmapFactory.decodeResource(resources, R.drawable.flag2, options);  
		flag_bitmaps[3] = BitmapFactory.decodeResource(resources, R.drawable.flag3, options);  
		flag_bitmaps[4] = BitmapFactory.decodeResource(resources, R.drawable.flag4, options);  
		flag_bitmaps[5] = BitmapFactory.decodeResource(resources, R.drawable.flag5, options);  
		flag_bitmaps[6] = BitmapFactory.decodeResource(resources, R.drawable.flag6, options);  
		flag_bitmaps[7] = BitmapFactory.decodeResource(resources, R.drawable.flag7, options);  
		flag_bitmaps[8] = BitmapFactory.decodeResource(resources, R.drawable.flag8, options);  
		flag_bitmaps[9] = BitmapFactory.decodeResource(resources, R.drawable.flag9, options);  
		flag_bitmaps[10] = BitmapFactory.decodeResource(resources, R.drawable.flag10, options);  
		flag_bitmaps[11] = BitmapFactory.decodeResource(resources, R.drawable.flag11, options);  
		flag_bitmaps[12] = BitmapFactory.decodeResource(resources, R.drawable.flag12, options);  
		flag_bitmaps[13] = BitmapFactory.decodeResource(resources, R.drawable.flag13, options);  
		flag_bitmaps[14] = BitmapFactory.decodeResource(resources, R.drawable.flag14, options);  
		flag_bitmaps[15] = BitmapFactory.decodeResource(resources, R.drawable.flag15, options);  
		flag_bitmaps[16] = BitmapFactory.decodeResource(resources, R.drawable.flag16, options);  
		flag_bitmaps[17] = BitmapFactory.decodeResource(resources, R.drawable.flag17, options);  
		flag_bitmaps[18] = BitmapFactory.decodeResource(resources, R.drawable.flag18, options);  
		flag_bitmaps[19] = BitmapFactory.decodeResource(resources, R.drawable.flag19, options);  
		flag_bitmaps[20] = BitmapFactory.decodeResource(resources, R.drawable.flag20, options);  
		flag_bitmaps[21] = BitmapFactory.decodeResource(resources, R.drawable.flag21, options);  
		flag_bitmaps[22] = BitmapFactory.decodeResource(resources, R.drawable.flag22, options);  
		flag_bitmaps[23] = BitmapFactory.decodeResource(resources, R.drawable.flag23, options);  
		flag_bitmaps[24] = BitmapFactory.decodeResource(resources, R.drawable.flag24, options);  
		flag_bitmaps[25] = BitmapFactory.decodeResource(resources, R.drawable.flag25, options);  
		flag_bitmaps[26] = BitmapFactory.decodeResource(resources, R.drawable.flag26, options);  
		flag_bitmaps[27] = BitmapFactory.decodeResource(resources, R.drawable.flag27, options);  
		flag_bitmaps[28] = BitmapFactory.decodeResource(resources, R.drawable.flag28, options);  
		flag_bitmaps[29] = BitmapFactory.decodeResource(resources, R.drawable.flag29, options);  
		flag_bitmaps[30] = BitmapFactory.decodeResource(resources, R.drawable.flag30, options);  
		flag_bitmaps[31] = BitmapFactory.decodeResource(resources, R.drawable.flag31, options);  
		flag_bitmaps[32] = BitmapFactory.decodeResource(resources, R.drawable.flag32, options);  
		flag_bitmaps[33] = BitmapFactory.decodeResource(resources, R.drawable.flag33, options);  
		flag_bitmaps[34] = BitmapFactory.decodeResource(resources, R.drawable.flag34, options);  
		flag_bitmaps[35] = BitmapFactory.decodeResource(resources, R.drawable.flag35, options);  
		flag_bitmaps[36] = BitmapFactory.decodeResource(resources, R.drawable.flag36, options);  
		flag_bitmaps[37] = BitmapFactory.decodeResource(resources, R.drawable.flag37, options);  
		flag_bitmaps[38] = BitmapFactory.decodeResource(resources, R.drawable.flag38, options);  
		flag_bitmaps[39] = BitmapFactory.decodeResource(resources, R.drawable.flag39, options);  
		flag_bitmaps[40] = BitmapFactory.decodeResource(resources, R.drawable.flag40, options);  
		flag_bitmaps[41] = BitmapFactory.decodeResource(resources, R.drawable.flag41, options);  
		flag_bitmaps[42] = BitmapFactory.decodeResource(resources, R.drawable.flag42, options);  
		flag_bitmaps[43] = BitmapFactory.decodeResource(resources, R.drawable.flag43, options);  
		flag_bitmaps[44] = BitmapFactory.decodeResource(resources, R.drawable.flag44, options);  
		flag_bitmaps[45] = BitmapFactory.decodeResource(resources, R.drawable.flag45, options);  
		flag_bitmaps[46] = BitmapFactory.decodeResource(resources, R.drawable.flag46, options);  

		// At screen_area 640 a card is 140x200 with corner 13; the size scales linearly, so
		// screen_area 320 gives 70x100 with corner 6.
		card_width = (int)(140*(screen_area/640));
		card_height = (int)(200*(screen_area/640));
		corner = (int)(13.333333f*(screen_area/640));
		// For a 140x200 card xscale is 0.82*(140/136), about 0.844, and yscale is 0.80*(200/195),
		// about 0.821.
		xscale = 0.82f * (card_width/136f);
		yscale = 0.80f * (card_height/195f);

		this.canvas = new Canvas();
		this.paint = new Paint();

		// card_width/8 is integer division before it becomes a float: width 140 gives 17, so a
		// 60-pixel-wide suit bitmap gets suit_scale 17/60, about 0.283.
		float scale = (card_width/8);
		suit_scale = scale/suit_bitmaps[0].getWidth();

		// Integer division: a 200-pixel card height gives text size 15.
		text_size=card_height/13;
		paint.setColor(Color.BLACK);
		paint.setTextSize(text_size);
		paint.setTextAlign(Align.LEFT);
		paint.setAntiAlias(true);

		background_paint.setColor(0xffeeeeee);
		background_paint.setTextSize(1000f);
		background_paint.setStyle(Paint.Style.FILL);
		background_paint.setTextAlign(Align.CENTER);

		line_paint.setColor(Color.BLACK);
		line_paint.setStyle(Paint.Style.STROKE);
		
		left_margin=card_width/10;
		right_margin=card_width-left_margin;
		
		top_margin=card_width/5;
		bottom_margin=card_height-top_margin;
		
		// screen_area is recomputed here from the space between header and footer, after corner,
		// the scales, the margins and suit_scale were taken from the earlier value; only
		// card_width and card_height follow the new value until LoadDeck recomputes the rest. For
		// 480x800 with a 50-pixel header and footer, sqrt(480*700) is about 579.7, so cards become
		// 126x181.
		screen_area=(float) Math.sqrt(screen_width*(screen_height-footer_height-header_height));
		card_width = (int)(140*(screen_area/640));
		card_height = (int)(200*(screen_area/640));

		}

	/**
	 * Renders every card of the requested deck into card_bitmaps unless that type is already
	 * loaded. It first recomputes card size, corner and scales from screen_area, then resets the
	 * paints for the deck, then loops over suit rows and ranks, retargeting the shared canvas at
	 * each card bitmap. A repeated call with the same deck_type redraws nothing, while switching
	 * type redraws the new deck into the shared array.
	 */
	public void LoadDeck(Context context, Resources resources, int deck_type)
		{
		card_width = (int)(140*(screen_area/640));
		card_height = (int)(200*(screen_area/640));
		corner = (int)(13.333333f*(screen_area/640));

		xscale = 0.82f * (card_width/136f);
		yscale = 0.80f * (card_height/195f);

		// Draws the tarot deck only when no deck or the playing deck is loaded.
		if (deck_type == TAROT && deck_loaded != TAROT)
			{
			int card, x_position;
			deck_size=MAX_CARDS;

			float scale = (card_width/8);
			suit_scale = scale/suit_bitmaps[0].getWidth();
			// Tarot text is a fifteenth of the card height, 13 px for a 200-pixel card.
			text_size=card_height/15;
			paint.setColor(Color.BLACK);
			paint.setTextSize(text_size);
			paint.setTextAlign(Align.LEFT);
			paint.setAntiAlias(true);
			paint.setTypeface(tarot_font);

			background_paint.setColor(0xffeeeeee);
			background_paint.setTextSize(1000f);
			background_paint.setStyle(Paint.Style.FILL);
			background_paint.setTextAlign(Align.CENTER);

			line_paint.setColor(Color.BLACK);
			line_paint.setStyle(Paint.Style.STROKE);

			left_margin=card_width/10;
			right_margin=card_width-left_margin;

			top_margin=card_width/5;
			bottom_margin=card_height-top_margin;

			// Rows 0 to 3 hold 14 cards and row 4 holds 22; index y_position*14+x_position runs
			// 0..55 over the first four rows and 56..77 over the last, so row 4 position 21 gives
			// 77, the last slot.
			for (int y_position=0; y_position<5; y_position++)
				{
				if (y_position<4) suit_length=14;
				else
					suit_length=22;

				for (x_position=0; x_position<suit_length; x_position++)
					{
					card=y_position*14+x_position;

					// A slot that already holds a bitmap is drawn over in place, keeping the size
					// it was created with.
					if (card_bitmaps[card] == null)
						card_bitmaps[card]=Bitmap.createBitmap(card_width, card_height, Bitmap.Config.ARGB_8888);

					canvas.setBitmap(card_bitmaps[card]);

					DrawTarotCard(canvas, card_bitmaps[card], card, y_position, x_position, resources, card_width, card_height);
					}
				}

			// Set only after all 78 cards are drawn, so a later TAROT request skips the loop.
			deck_loaded=TAROT;
			}

		if (deck_type == PLAYING && deck_loaded != PLAYING)
			{
			int card, y_position, x_position;
			// deck_size comes from Players; the loops below paint indices 0 to 51.
			deck_size=Players.DECK_SIZE;

			float scale = (card_width/8);
			suit_scale = scale/suit_bitmaps[0].getWidth();

			paint.setColor(Color.BLACK);
			// Playing cards use centred text a fifth of the card width tall (28 px on a 140-pixel
			// card) in card_font, so the number_x given to DrawLetterSuit is the centre of the
			// rank glyph.
			paint.setTextSize(card_width/5);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Align.CENTER);
			paint.setAntiAlias(true);
			paint.setTypeface(card_font);	
			
			background_paint.setColor(0xffeeeeee);
			background_paint.setTextSize(1000f);
			background_paint.setStyle(Paint.Style.FILL);
			background_paint.setTextAlign(Align.CENTER);

			line_paint.setColor(Color.BLACK);
			line_paint.setStyle(Paint.Style.STROKE);

			left_margin=card_width/10;
			right_margin=card_width-left_margin;
			
			top_margin=card_width/5;
			bottom_margin=card_height-top_margin;
			
			// Four suit rows of 13 ranks: rank index 0 to 8 stands for 2 to 10, 9 to 11 for jack,
			// queen and king, and 12 for the ace; card = row*13+rank, so the queen in row 1 is
			// card 23.
			for (y_position=0; y_position<4; y_position++)
				{
				for (x_position=0; x_position<13; x_position++)
					{
					card=y_position*13+x_position;

					if (card_bitmaps[card] == null) card_bitmaps[card]=Bitmap.createBitmap(card_width, card_height, Bitmap.Config.ARGB_8888);
					canvas.setBitmap(card_bitmaps[card]);

					// Clear the bitmap to transparent
					canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
					
					// Draw the rounded rectangle.
					canvas.drawRect(corner, 0, card_width-corner, corner, background_paint);
					canvas.drawRect(corner, card_height-corner, card_width-corner, card_height, background_paint);
					canvas.drawRect(0, corner, card_width, card_height-corner, background_paint);
					
					canvas.drawCircle(corner, corner, corner, background_paint);
					canvas.drawCircle(corner, card_height-corner, corner, background_paint);
					canvas.drawCircle(card_width-corner, corner, corner, background_paint);
					canvas.drawCircle(card_width-corner, card_height-corner, corner, background_paint);

					canvas.drawCircle(corner, corner, corner, background_paint);
					canvas.drawCircle(corner, card_height-corner, corner, background_paint);
					canvas.drawCircle(card_width-corner, corner, corner, background_paint);
					canvas.drawCircle(card_width-corner, card_height-corner, corner, background_paint);
			
					canvas.drawLine(corner, 0, card_width-corner, 0, line_paint);
					canvas.drawLine(0,  corner, 0, card_height-corner, line_paint);
					canvas.drawLine(corner, card_height-1, card_width-corner, card_height-1, line_paint);			
					canvas.drawLine(card_width-1,  corner, card_width-1, card_height-corner, line_paint);
			
					corner_rect.left=0;
					corner_rect.right=corner*2;
					corner_rect.top=0;
					corner_rect.bottom=corner*2;
					canvas.drawArc(corner_rect, 180, 90, false, line_paint);
		
					corner_rect.left=card_width-corner*2;
					corner_rect.right=card_width;
					corner_rect.top=0;
					corner_rect.bottom=corner*2;
					canvas.drawArc(corner_rect, 270, 90, false, line_paint);
		
					corner_rect.left=0;
					corner_rect.right=corner*2;
					corner_rect.top=card_height-corner*2;
					corner_rect.bottom=card_height;
					canvas.drawArc(corner_rect, 90, 90, false, line_paint);
			
					corner_rect.left=card_width-corner*2;
					corner_rect.right=card_width;
					corner_rect.top=card_height-corner*2;
					corner_rect.bottom=card_height;
					canvas.drawArc(corner_rect, 0, 90, false, line_paint);
										
					// Hearts and diamonds are drawn in red
					if (y_position == 1 || y_position == 3) paint.setColor(0xffea3236);
					else paint.setColor(Color.BLACK);

					// The suit row also picks the bitmap used for the corner icon and the pips.
					suit = suit_bitmaps[y_position];

					// On a 140x200 card these are 2 and 4 px, so the corner text baseline is at y
					// 28+4=32 and its icon starts 2 px below that.
					int letter_width = card_width/50;
					int letter_height = card_height/50;

					// Each numbered rank draws some pips upright and mirrors the rest through a
					// 180-degree canvas rotation, so the total equals the rank; the 8 draws five
					// upright and three rotated.
					switch (x_position)
						{
						case 6: //8
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "8");
							// On a 140x200 card the side columns are at x 45.5 and 94.5; the
							// upright pips sit at (70, 70), at y 40 in both columns and at y 100
							// in both columns, and the rotated group lands at (70, 130) and y 160.
							DrawSuit(canvas, suit, card_width/2, card_height/2-1.5f*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2, xscale/2, yscale/2);					

							canvas.save();
							canvas.rotate(180, card_width/2, card_height/2);						
							DrawSuit(canvas, suit, card_width/2, card_height/2-1.5f*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							canvas.restore();
							break;
						case 5: //7
							// The 7 uses the 8 layout without the mirrored centre pip.
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "7");
							DrawSuit(canvas, suit, card_width/2, card_height/2-1.5f*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2, xscale/2, yscale/2);					

							canvas.save();
				      canvas.rotate(180, card_width/2, card_height/2);						
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							canvas.restore();

							break;
						case 4: //6
							// The 6 draws both columns at y 40 and y 100 upright, plus the
							// mirrored top pair at y 160.
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "6");
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2, xscale/2, yscale/2);					

							canvas.save();
							canvas.rotate(180, card_width/2, card_height/2);						
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							canvas.restore();
							break;
						case 3: //5
							// The 5 is a centre pip plus the four corner pips.
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "5");
							DrawSuit(canvas, suit, card_width/2, card_height/2, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					

							canvas.save();
							canvas.rotate(180, card_width/2, card_height/2);						
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							canvas.restore();
							break;
						case 2: //4
							// The 4 is the four corner pips only: two upright and their two
							// mirrors.
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "4");

							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					

							canvas.save();
							canvas.rotate(180, card_width/2, card_height/2);						
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							canvas.restore();
							break;
						case 1: //3
							// The 3 is the centre pip plus one middle-column pip above it and its
							// mirror below.
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "3");
							DrawSuit(canvas, suit, card_width/2, card_height/2, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					

							canvas.save();
							canvas.rotate(180, card_width/2, card_height/2);
							DrawSuit(canvas, suit, card_width/2, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							canvas.restore();
							break;
						case 0: //2
							// The 2 is a single middle-column pip at y 40 and its mirror at y 160.
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "2");
							DrawSuit(canvas, suit, card_width/2, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							canvas.save();
							canvas.rotate(180, card_width/2, card_height/2);						
							DrawSuit(canvas, suit, card_width/2, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							canvas.restore();
							break;
						case 7: //9
							// The 9 is a centre pip plus side columns at y 40 and y 80, whose
							// rotated copies land at y 160 and y 120.
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "9");
							DrawSuit(canvas, suit, card_width/2, card_height/2, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-card_height*TOKEN_Y, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-card_height*TOKEN_Y, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					

							canvas.save();
							canvas.rotate(180, card_width/2, card_height/2);						
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-card_height*TOKEN_Y, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-card_height*TOKEN_Y, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					

							canvas.restore();
							break;

						case 8: //10
							// The 10 prints "=" in card_font rather than two characters; its pips
							// use the middle column at y 60 and the side columns at y 40 and y 80,
							// all mirrored, giving ten.
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "=");

							DrawSuit(canvas, suit, card_width/2, card_height/2-2f*card_height*TOKEN_Y, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-card_height*TOKEN_Y, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-card_height*TOKEN_Y, xscale/2, yscale/2);					

							canvas.save();
							canvas.rotate(180, card_width/2, card_height/2);						
							DrawSuit(canvas, suit, card_width/2, card_height/2-2f*card_height*TOKEN_Y, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2-card_width*TOKEN_X, card_height/2-card_height*TOKEN_Y, xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-3*(card_height*TOKEN_Y), xscale/2, yscale/2);					
							DrawSuit(canvas, suit, card_width/2+card_width*TOKEN_X, card_height/2-card_height*TOKEN_Y, xscale/2, yscale/2);					

							canvas.restore();
							break;
						case 9: //jack
							// The jack's corner letter follows the language code; any code not
							// listed falls through to "J".
							if (language.equals("fr"))
								DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "V");
							else
								if (language.equals("de"))
									DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "B");
								else
									if (language.equals("ro"))
										DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "V");
									else
										if (language.equals("nl"))
											DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "B");
										else
											if (language.equals("da"))
												DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "B");
											else
												DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "J");

							// Face pictures are decoded per suit when needed; y_position is always
							// 0 to 3 here because the outer loop stops at 4.
							picture=null; 
							switch (y_position)
								{
								case 0:
									picture = BitmapFactory.decodeResource(resources, R.drawable.jspades_112x202, options);
									break;
								case 1:
									picture = BitmapFactory.decodeResource(resources, R.drawable.jhearts_112x202, options);
									break;
								case 2:
									picture = BitmapFactory.decodeResource(resources, R.drawable.jclubs_112x202, options);
									break;
								case 3:
									picture = BitmapFactory.decodeResource(resources, R.drawable.jdiamonds_112x202, options);
									break;
									}

							picture.getWidth();
							picture.getHeight();
							// The picture is scaled by xscale and yscale and centred on the card;
							// a 112-pixel-wide picture at xscale 0.844 spans about 94.5 px, so its
							// left edge is near 70-47.3, about 22.7.
							suit_matrix.setScale(xscale, yscale);
							suit_matrix.postTranslate(card_width/2-(picture.getWidth()*xscale/2), card_height/2-(picture.getHeight()*yscale/2));
							canvas.drawBitmap(picture, suit_matrix, paint);
							// recycle releases the decoded pixels right after drawing; picture is
							// not drawn again until the next decode replaces it.
							picture.recycle();
							
							break;
						case 10: //queen
							// The queen's letter follows the same language selection, with "Q" for
							// unlisted codes.
							if (language.equals("fr"))
								DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "D");
							else
								if (language.equals("de"))
									DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "D");
								else
									if (language.equals("ro"))
										DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "D");
									else
										if (language.equals("nl"))
											DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "V");
										else
											if (language.equals("da"))
												DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "D");
											else
												DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "Q");

							picture=null; 
							switch (y_position)
								{
								case 0:
									picture = BitmapFactory.decodeResource(resources, R.drawable.qspades_112x202, options);
									break;
								case 1:
									picture = BitmapFactory.decodeResource(resources, R.drawable.qhearts_112x202, options);
									break;
								case 2:
									picture = BitmapFactory.decodeResource(resources, R.drawable.qclubs_112x202, options);
									break;
								case 3:
									picture = BitmapFactory.decodeResource(resources, R.drawable.qdiamonds_112x202, options);
									break;
									}

							// The queen picture is centred the same way as the jack.
							suit_matrix.setScale(xscale, yscale);
							suit_matrix.postTranslate(card_width/2-(picture.getWidth()*xscale/2), card_height/2-(picture.getHeight()*yscale/2));

							canvas.drawBitmap(picture, suit_matrix, paint);

							picture.recycle();							
							break;
						case 11: //king
							// The king's letter: "da" and any unlisted code both give "K".
							if (language.equals("fr"))
								DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "R");
							else
								if (language.equals("de"))
									DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "R");
								else
									if (language.equals("ro"))
										DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "R");
									else
										if (language.equals("nl"))
											DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "H");
										else
											if (language.equals("da"))
												DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "K");
											else
												DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "K");
							picture=null; 
							switch (y_position)
								{
								case 0:
									picture = BitmapFactory.decodeResource(resources, R.drawable.kspades_112x202, options);
									break;
								case 1:
									picture = BitmapFactory.decodeResource(resources, R.drawable.khearts_112x202, options);
									break;
								case 2:
									picture = BitmapFactory.decodeResource(resources, R.drawable.kclubs_112x202, options);
									break;
								case 3:
									picture = BitmapFactory.decodeResource(resources, R.drawable.kdiamonds_112x202, options);
									break;
									}

							suit_matrix.setScale(xscale, yscale);
							suit_matrix.postTranslate(card_width/2-(picture.getWidth()*xscale/2), card_height/2-(picture.getHeight()*yscale/2));
							canvas.drawBitmap(picture, suit_matrix, paint);
		
							picture.recycle();							
							break;
						case 12: //Ace
							DrawLetterSuit(canvas, suit, x_position, top_margin+letter_height, left_margin, letter_width, "A");
							// The ace in row 0 draws its suit at full xscale and yscale; the other
							// aces use half size, like ordinary pips.
							if (y_position==0) DrawSuit(canvas, suit, card_width/2, card_height/2, xscale, yscale);					
							else DrawSuit(canvas, suit, card_width/2, card_height/2, xscale/2, yscale/2);					
							break;
						}
					}
				}

			// Set only after all 52 cards are drawn, so a later PLAYING request skips the loop.
			deck_loaded=PLAYING;
			}
		}

	/**
	 * Draws b centred at (x, y), scaled by the given factors, through the shared suit_matrix and
	 * paint. A 60-pixel-wide bitmap at xscale_ 0.422 is about 25.3 px wide, so its left edge lands
	 * at x-12.7. Callers pass card coordinates, and any 180-degree flip comes from the canvas
	 * state they have set.
	 */
	public void DrawSuit(Canvas c, Bitmap b, float x, float y, float xscale_, float yscale_)
		{
		suit_matrix.setScale(xscale_, yscale_);				
		suit_matrix.postTranslate(x-b.getWidth()*xscale_/2, y-b.getHeight()*yscale_/2);
		c.drawBitmap(b, suit_matrix, paint);	   	 
		}
	}
