/*
 * Picks a bid or a card for the computer seat whose turn it is, reading and writing the shared
 * Players state. Turn either hands the turn to the hard AI or rates the seat's hand: high cards,
 * trump honours and trump length, plus a table-weighted sum of the remaining low ranks (Roughage
 * or TRoughage), with separate paths for the 13-rank playing deck and the tarot deck. During
 * bidding the rating becomes the stored bid, and the dealer's bid is moved off the total that
 * equals the hand size. During play the rating is compared with the seat's bid and tricks to
 * choose ducking, discarding or winning, and the chosen card is played. The helpers share the
 * fields turn, trumps, valids and max, so valids must be filled and WinnerSoFar run before the
 * suit pickers read them. In the short-deck game types MapHand must come before the rating and
 * RestoreHand after it.
 */
package com.rennelia.android.whist;

public class AI
  {
  /**
   * Shared game state, set at the start of every Turn call and read by every helper.
   */
  public Players players;
  /**
   * Cards this seat may legally play, filled in the play branch; only the first num_valids entries
   * are current, and Highest, Lowest and the other pickers scan just those.
   */
  public int valids[]=new int[26];
  /**
   * Cards the chuck strategy refuses to throw away; only the first num_dont_chuck entries are
   * live.
   */
  int dont_chuck[]=new int[26];
  int num_dont_chuck;
  /**
   * Suit of the card that led the current trick, read by WinnerSoFar.
   */
  private int suit;
  /**
   * card holds the chosen card (RestoreHand rewrites it to the unmapped value); turn is the seat
   * being decided.
   */
  public int card,trumps,turn;
  /**
   * Roughage scale factors for trump games, indexed [num_players-3][size-1], where size is a hand
   * size from 1 to 19; the four rows cover three to six players. Each entry is multiplied by
   * FIX_RATIO before use, and a player count or size outside those ranges would index out of
   * bounds.
   */
  public float roughage_weights[][]=new float[][]{{0.15f,0.9f,0f,0.95f,0.38f,0.30f,0.25f,0.294f,0.23f,0.182f,0.147f,0.22826087f,0.19565219f,0.16666667f,0.14130434f,0.1789855f,0.15724637f,0.15f,0.15f},{0.15f,0.7f,0.95f,0.68f,0.58f,0.39f,0.28f,0.265f,0.232f,0.179f,0.143f,0.1125f,0.0929f,0.168f,0.144f,0.179f,0.164f,0.15f,0.15f},{0.15f,0.7f,0.95f,0.69f,0.6f,0.42f,0.30f,0.31f,0.20f,0.157f,0.143f,0.115f,0.0982f,0.168f,0.144f,0.179f,0.164f,0.15f,0.15f},{0.15f,0,0,0.82f,0.6f,0.38f,0.279f,0.16f,0.203f,0.166f,0.143f,0.115f,0.0982f,0.168f,0.144f,0.179f,0.164f,0.15f,0.15f}};
  /**
   * Same layout as roughage_weights, used for no-trump deals (trumps value 4) outside the
   * short-deck game types.
   */
  public float no_trump_weights[][]=new float[][]{{0.15f,0.15f,0.65f,0.75f,0.15f,0.15f,0.15f,0.25f,0.17f,0.15f,0.15f,0.15f,0.27f,0.213f,0.15f,0.15f,0.185f,0.15f,0.15f},{0.15f,0.15f,1.15f,0.55f,0.15f,0.15f,0.15f,0.23f,0.16f,0.15f,0.15f,0.15f,0.215f,0.213f,0.15f,0.15f,0.15f,0.15f,0.15f},{0.15f,0.15f,1.15f,0.65f,0.15f,0.47f,0.15f,0.22f,0.16f,0.167f,0.15f,0.15f,0.238f,0.213f,0.15f,0.15f,0.15f,0.15f,0.15f},{0.15f,0.15f,1.35f,0.65f,0.15f,0.43f,0.15f,0.224f,0.16f,0.15f,0.15f,0.15f,0.238f,0.213f,0.15f,0.15f,0.15f,0.15f,0.15f}};
  /**
   * Same layout, used for the ROMANIAN and LONG_ROMANIAN game types whether or not there are
   * trumps.
   */
  public float romanian_weights[][]=new float[][]{{0.15f,0.8f,0f,0.95f,0.48f,0.33f,0.28f,0.245f,0.23f,0.182f,0.147f,0.239f,0.198f,0.168f,0.144f,0.179f,0.164f,0.15f,0.15f},{0.15f,0.7f,0.95f,0f,0.52f,0.36f,0.22f,0.31f,0.24f,0.179f,0.143f,0.115f,0.0982f,0.168f,0.144f,0.179f,0.164f,0.15f,0.15f},{0.15f,0.7f,0.55f,0.655f,0.6f,0.43f,0.308f,0.344f,0.203f,0.166f,0.143f,0.115f,0.0982f,0.168f,0.144f,0.179f,0.164f,0.15f,0.15f},{0.15f,1.2f,1.2f,0.95f,0.66f,0.42f,0.31f,0.252f,0.203f,0.166f,0.143f,0.115f,0.0982f,0.168f,0.144f,0.179f,0.164f,0.15f,0.15f}};
  /**
   * adjustments holds, per seat, the dealer-side correction last added to the bid; sample_num and
   * turn_num count test deals and seats; roughage is the rank sum left by Roughage or TRoughage,
   * and num_roughage counts the cards Roughage summed.
   */
  public int adjustments[]=new int[6],sample_num,num_roughage,roughage,turn_num;
  /**
   * Test mode: the running mean of each seat's bid over the deals, and how far the summed means
   * sit from the hand size.
   */
  public float bid_average[]=new float[6],bid_difference;
  /**
   * FIX_RATIO multiplies every weight-table entry, and HAND_WEIGHT turns rank sum times cards held
   * into tricks; TROUGHAGE_WEIGHT and TROUGHAGE_WEIGHT3 serve the tarot deck.
   */
  public static final float FIX_RATIO=1.38f,HAND_WEIGHT=0.01f,ROUGHAGE_WEIGHT=0.05f,TROUGHAGE_WEIGHT=0.035f,ROUGHAGE_WEIGHT3=0.15f,TROUGHAGE_WEIGHT3=0.075f,ROUGHAGE_WEIGHT5=0.30f;
  public int num_valids;
  /**
   * With ai_test set, Turn bids over many fresh deals; once the test has run, ai_test_over makes
   * later calls return at once.
   */
  public  boolean ai_test=false,ai_test_over=false;
  public static final int TEST_TRUMPS=0,TEST_HAND_SIZE=1;
  /**
   * Set by WinnerSoFar: whether a trump, or in the tarot deck an arcanum, is already in the
   * current trick.
   */
  private boolean trumped,supertrumped;
  /**
   * Card currently winning the trick, or -1, as found by WinnerSoFar; LowestAboveMax and the
   * under-max pickers compare against it, and the discard rule reuses it as scratch.
   */
  private int max;
  /**
   * Copy of the hand taken by MapHand, so RestoreHand can put back the real card values.
   */
  public int save_hand[]=new int[26];

  /**
   * Decides one action for the seat in players.turn. While players.bidding it stores a bid in
   * players.bid[turn]; otherwise it plays one card and returns. In test mode it instead bids for
   * every seat in rotation over 50000 one-card deals, then records the averages and marks the test
   * over.
   */
  public void Turn(final Players players)
    {
    // The hard AI handles the whole turn and none of this class's state is touched.
    if(players.hardai){players.mHardAI.HardAITurn(players);return;}
    if(ai_test_over)return;
    this.players=players;
    trumps=players.trumps;
    // counter is the number of deals and num_players the number of seats per deal; both are 1
    // outside test mode, so the loops run once for the current seat.
    int counter=1,num_players=1;
    sample_num=0;
    // Test mode writes a one-card hand and trump suit 0 into the shared Players object, so every
    // sample goes through the single-card bidding rules.
    if(ai_test){num_players=players.num_players;counter=50000;bid_difference=0;
      for(int n=0;n<6;n++)bid_average[n]=0;
      players.hand_size=TEST_HAND_SIZE;
      players.trumps=TEST_TRUMPS;trumps=TEST_TRUMPS;}
    for(sample_num=0;sample_num<counter;sample_num++)
      {
      // Read again for each deal because test mode advances turn through the seats.
      turn=this.players.turn;
      // Test mode deals a fresh hand for each sample.
      if(ai_test)
        players.Deal(players.deck);
      for(turn_num=0;turn_num<num_players;turn_num++)
        {
        // game types 4 and 5 play with a short deck; its ranks are stretched to the full scale while rating the hand
        if(this.players.game_type==Players.ROMANIAN||this.players.game_type==Players.LONG_ROMANIAN)
          MapHand();
        if(this.players.bidding)
          {
          // Cleared here so a seat that gets no dealer-side correction records zero.
          adjustments[turn]=0;
          int total_bids=0,bid_counter=0;
          int first_turn=this.players.first_turn;
          // Sums the bids already made, walking seats from first_turn round the table (wrapping at
          // num_players) up to but not including this seat. The loop leaves first_turn equal to
          // turn, which the tarot one-card rule relies on.
          while(first_turn!=turn)
            {
            total_bids+=this.players.bid[first_turn];
            bid_counter++;
            first_turn++;
            if(first_turn==this.players.num_players)first_turn=0;
            }
          int direction=1;
          // direction compares the mean earlier bid with an even share of the tricks. Example: 4
          // players and hand size 8 give a share of 2; earlier bids 3 and 2 average 2.5, so
          // direction is 1, while bids 1 and 2 average 1.5, so it is -1. With no earlier bids it
          // is 1. Only the dealer rule below reads it.
          if(bid_counter==0||(total_bids/(float)bid_counter)>((float)this.players.hand_size/(float)this.players.num_players))direction=1;
          else direction=-1;
          int bid=0;
          if(this.players.deck_type==Cards.PLAYING)
            {
            // A single card: a fixed rank threshold decides between bidding 0 and 1.
            if(this.players.num_hand[turn]==1)
              {
              // A trumps value of 4 is handled as no trump suit; only the first bidder can then
              // take the trick by suit, so only it bids 1, and only with rank 7 or above.
              if(trumps==4)
                {
                if(turn==this.players.first_turn&&this.players.hand[turn][0]%13>=7)bid=1;
                else bid=0;
                }
              else
              if(turn==this.players.first_turn)
                {
                // A first bidder holding a trump bids 1 unless the rank is low for the table size:
                // below 8 with six players, below 7 with five.
                if(this.players.Suit(this.players.hand[turn][0])==trumps)
                  {
                  if((this.players.num_players==6&&this.players.hand[turn][0]%13<8)||(this.players.num_players==5&&this.players.hand[turn][0]%13<7))bid=0;
                  else bid=1;
                  }
                else
                if(this.players.num_players==6&&this.players.hand[turn][0]%13>=11)bid=1;
                else
                if(this.players.num_players==5&&this.players.hand[turn][0]%13>=9)bid=1;
                else
                if(this.players.hand[turn][0]%13>=12)bid=1;
                else bid=0;
                }
              else
              if(this.players.Suit(this.players.hand[turn][0])==trumps)
                {
                // A later bidder can only win with a trump; the rank bar is 8 for five or six
                // players and 6 for four, and at three players any trump bids 1.
                if((this.players.num_players==6&&this.players.hand[turn][0]%13<8)
                    ||(this.players.num_players==5&&this.players.hand[turn][0]%13<8)
                    ||(this.players.num_players==4&&this.players.hand[turn][0]%13<6))
                    bid=0;
                else bid=1;
                }
              else bid=0;
              }
            else
              {
              // card_scale weights non-trump rank-12 cards and hand_weight rank-11 cards, both
              // growing with hand length up to 10 cards. Example with trumps and 5 cards:
              // card_scale is 0.30+5*0.08=0.70 and hand_weight 5*0.07=0.35, so two rank-12 cards
              // and one rank-11 card give a total of 1.75.
              float card_scale;
              if(this.players.num_hand[turn]<=10)
                {
                if(trumps!=4) card_scale=0.30f+this.players.num_hand[turn]*0.08f;
                else card_scale=0.9f+this.players.num_hand[turn]*0.06f;}
              else card_scale=1;
              float hand_weight;
              if(this.players.num_hand[turn]<=10)
                {
                if(trumps!=4) hand_weight=this.players.num_hand[turn]*0.07f;
                else hand_weight=0.8f+this.players.num_hand[turn]*0.05f;}
              else hand_weight=0.7f;
              // NumInHand counts only cards outside the trump suit; trump honours are scored
              // separately below.
              float total=NumInHand(12)*card_scale+NumInHand(11)*hand_weight;
              if(trumps==4)
                {
                // Without trumps, rank-10 cards also count at tables of fewer than five.
                if(this.players.num_players<5)
                  {
                  float hand_weight2;
                  if(this.players.num_hand[turn]<10)hand_weight2=0.8f+this.players.num_hand[turn]*0.05f;
                  else hand_weight2=0.8f;
                  total+=NumInHand(10)*hand_weight2;
                  }
                // Rank-9 cards count too with three players, or with four players and a three-card
                // deal.
                if(this.players.num_players==3||(this.players.num_players==4&&this.players.hand_size==3))
                  {
                  float hand_weight3;
                  if(this.players.num_hand[turn]<10)hand_weight3=0.6f+this.players.num_hand[turn]*0.05f;
                  else hand_weight3=0.6f;
                  total+=NumInHand(9)*hand_weight3;
                  }
                // Per-table multipliers for no-trump deals; the 2.5 factor applies only to the
                // first bidder, and the compound assignment casts the double product back to
                // float.
                if(this.players.hand_size<=4&&this.players.num_players==3)
                  total*=1.34f;
                if(this.players.hand_size==3&&this.players.num_players==4)
                  total*=turn==this.players.first_turn?2.5d:1.0d;
                if(this.players.hand_size==3&&this.players.num_players==6)
                  total*=turn==this.players.first_turn?2.5d:1.0d;
                // The short-deck game types get their own multiplier on top.
                if(this.players.game_type==Players.ROMANIAN||this.players.game_type==Players.LONG_ROMANIAN)
                  {
                  if(this.players.num_players==3)total*=0.90f;
                  if(this.players.num_players==4)total*=0.80f;
                  if(this.players.num_players==5)total*=1.40f;
                  if(this.players.num_players==6)total*=0.80f;
                  }
                }
              else
                {
                // Trump games: multipliers keyed by player count and hand size; pairs not listed
                // keep a factor of 1.
                if(this.players.num_players==3)
                  {
                  if(this.players.hand_size==2)total*=2.10f;
                  if(this.players.hand_size==3)total*=1.90f;
                  if(this.players.hand_size==8)total*=1.30f;
                  }
                if(this.players.num_players==4)
                  {
                  if(this.players.hand_size==2)total*=2.10f;
                  if(this.players.hand_size==3)total*=1.80f;
                  if(this.players.hand_size==8)total*=1.50f;
                  if(this.players.hand_size==7)total*=1.80f;
                  if(this.players.hand_size==6)total*=2.20f;
                  if(this.players.hand_size==5)total*=2.50f;
                  if(this.players.hand_size==4)total*=1.70f;
                  }
                if(this.players.num_players==6)
                  {
                  if(this.players.hand_size==2)total*=0.50f;
                  if(this.players.hand_size==3)total*=0.75f;
                  if(this.players.hand_size==8)total*=1.32f;
                  if(this.players.hand_size==7)total*=1.15f;
                  if(this.players.hand_size==6)total*=1.28f;
                  if(this.players.hand_size==4)total*=1.30f;
                  }
                }
              // The cast truncates, so a total of 1.75 adds 1 to the bid.
              bid=(int)(bid+total);
              // extra_aces counts the trumps scored one trick each below, so the length bonus can
              // avoid counting them a second time.
              int extra_aces=0;

              // Trump ranks 11 and 12 each add a trick.
              if(InHand(trumps,11)){bid++;extra_aces++;}
              if(InHand(trumps,12)){bid++;extra_aces++;}

              // In deals of three cards or fewer, lower trump ranks also count one trick each:
              // down to rank 8 with six players, down to rank 5 otherwise.
              if(this.players.hand_size<=3&&trumps!=4)
                {
                if(InHand(trumps,10)){extra_aces++;bid++;}
                if(InHand(trumps,9)){extra_aces++;bid++;}
                if(InHand(trumps,8)){extra_aces++;bid++;}
                if(this.players.num_players!=6)
                  {
                  if(InHand(trumps,7)){extra_aces++;bid++;}
                  if(InHand(trumps,6)){extra_aces++;bid++;}
                  if(InHand(trumps,5)){extra_aces++;bid++;}
                  }
                }
              // Trump-length bonus: trump_bid is a quarter of the cards held, and trumps beyond it
              // add tricks. The two blocks below are exclusive, split on whether the table has six
              // players.
              if(trumps!=4)
                {
                if(InHand(trumps,10)){extra_aces++;bid++;}
                int trump_bid=this.players.num_hand[turn]/4;

                int num_trumps=NumSuit(trumps);
                if(num_trumps>=trump_bid&&this.players.num_players!=6)
                  {
                  // Long hands at tables under five (at four players only when more than 11 cards
                  // are dealt) get one trick per extra trump plus one. Example: 9 cards, 3 players
                  // and 4 trumps give trump_bid 2, so the bid rises by 3.
                  if(this.players.num_hand[turn]>=5&&this.players.num_players<5&&(this.players.num_players!=4||this.players.hand_size>11))bid+=(num_trumps-trump_bid)+1;
                  else
                  if(this.players.hand_size>7&&this.players.num_players<=4)bid+=(num_trumps-trump_bid);
                  else
                    {
                    // Otherwise the extra length is reduced by the trump honours already scored; a
                    // four-card deal first adds one back, and short deals lose one more when a low
                    // trump is held (rank 0 to 2 at four players, 0 to 4 otherwise). Each
                    // reduction is floored at 0.
                    int trump_bid2=(num_trumps-trump_bid)-extra_aces;
                    if(this.players.hand_size==4)trump_bid2++;
                    if(this.players.hand_size<=3&&this.players.num_players==4
                        &&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2))
                        )
                      {
                      trump_bid2--;
                      if(trump_bid2<0)trump_bid2=0;
                      }
                    if(this.players.hand_size==4&&(this.players.num_players==4||this.players.num_players==5)
                        &&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)))
                      {
                      trump_bid2--;
                      if(trump_bid2<0)trump_bid2=0;
                      }
                    if(this.players.hand_size==3&&this.players.num_players==5&&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)))
                      {
                      trump_bid2--;
                      if(trump_bid2<0)trump_bid2=0;
                      }
                    if(this.players.hand_size==2&&this.players.num_players==5&&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)))
                      {
                      trump_bid2--;
                      if(trump_bid2<0)trump_bid2=0;
                      }
                    if(trump_bid2>0)bid+=trump_bid2;
                    }
                  }
               // Six-player tables: with 8 or 4 cards the raw extra length counts, otherwise trump
               // honours are subtracted; a low trump costs one, and in 2- or 3-card deals the
               // bonus is capped at 1.
               if(num_trumps>=trump_bid&&this.players.num_players==6)
                  {
                  int trump_bid2;
                  if(this.players.num_hand[turn]==8||this.players.num_hand[turn]==4)trump_bid2=(num_trumps-trump_bid);
                  else trump_bid2=(num_trumps-trump_bid)-extra_aces;
                  if(this.players.hand_size>5&&(InHand(trumps,0)||InHand(trumps,1)))
                    {
                    trump_bid2--;if(trump_bid2<0)trump_bid2=0;
                    }
                  if(this.players.hand_size==4&&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)))
                    {
                    trump_bid2--;if(trump_bid2<0)trump_bid2=0;
                    }
                  if(this.players.hand_size==5&&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)))
                    {
                    trump_bid2--;if(trump_bid2<0)trump_bid2=0;
                    }
                  if(this.players.hand_size==3)
                    {
                    if((InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)||InHand(trumps,5)||InHand(trumps,6)))
                      {
                      trump_bid2--;if(trump_bid2<0)trump_bid2=0;
                      }
                    if(trump_bid2>1)trump_bid2=1;
                    }
                  if(this.players.hand_size==2)
                    {
                    if((InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)||InHand(trumps,5)||InHand(trumps,6)))
                      {
                      trump_bid2--;if(trump_bid2<0)trump_bid2=0;
                      }
                    if(trump_bid2>1)trump_bid2=1;
                    }
                  if(trump_bid2>0)bid+=trump_bid2;
                  }
                }
              // Roughage leaves in roughage the summed ranks of the cards not scored as honours.
              Roughage();

              // scale comes from the weight table for this player count and hand size, times
              // FIX_RATIO; hand_size must be 1 to 19 and num_players 3 to 6.
              float scale;
              if(this.players.game_type!=Players.ROMANIAN&&this.players.game_type!=Players.LONG_ROMANIAN)
                {
                if(trumps!=4)
                  scale=roughage_weights[(this.players.num_players-2)-1][this.players.hand_size-1]*FIX_RATIO;
                else
                  scale=no_trump_weights[(this.players.num_players-2)-1][this.players.hand_size-1]*FIX_RATIO;
                }
              else
                scale=romanian_weights[(this.players.num_players-2)-1][this.players.hand_size-1]*FIX_RATIO;
              // Example: bid 2, roughage 30, four players and hand size 5 in a trump game give
              // scale 0.58*1.38=0.8004, and 30*0.8004*5*0.01=1.20 lifts the bid to 3 after
              // truncation.
              bid=(int)(bid+roughage*scale*this.players.num_hand[turn]*HAND_WEIGHT);
              }
            }
          else
            {
            if(this.players.num_hand[turn]==1)
              {
              if(turn==this.players.first_turn)
                {
                // first_turn equals turn here after the summing loop, so this reads the bidder's
                // own card. An arcanum bids 1 unless more than four players sit and its number is
                // below 11.
                if(this.players.Suit(this.players.hand[first_turn][0])==4)
                  {
                  if((this.players.num_players>4)&&(this.players.hand[first_turn][0]-56<11))bid=0;
                  else bid=1;
                  }
                else bid=this.players.num_players<=4&&this.players.hand[first_turn][0]%14>=10?1:0;
                }
              else
              if(this.players.Suit(this.players.hand[first_turn][0])==trumps)
                bid=((this.players.num_players>4&&this.players.hand[first_turn][0]%14<9)?0:1);
              else bid=0;
              }
            else
              {
              // Tarot rating: one trick per rank-13 suit card, then a small rank-sum bonus for
              // long hands at tables under five. bid is an int, so each += with a float truncates
              // the sum back to a whole number.
              bid=TNumInHand(13);
              TRoughage();

              if(this.players.num_players<5&&this.players.num_hand[turn]>=9)
                {
                if(this.players.num_players==3&&this.players.num_hand[turn]>19)
                  bid+=roughage*TROUGHAGE_WEIGHT3*this.players.num_hand[turn]*HAND_WEIGHT;
                else bid+=roughage*TROUGHAGE_WEIGHT*this.players.num_hand[turn]*HAND_WEIGHT;
                }
              // TArcana converts the arcana held into whole tricks.
              bid+=TArcana();
              if(trumps!=4)
                {
                // Trumps beyond a sixth of the hand size add tricks at tables under five.
                int trump_bid=this.players.hand_size/6;
                int num_trumps=NumSuit(trumps);
                if(num_trumps>=trump_bid&&this.players.num_players<5)bid+=(num_trumps-trump_bid);
                }
              }
            }
          // last_turn is the seat before the dealer, wrapping from seat 0 to the last seat.
          int last_turn=((this.players.dealer-1)<0)?this.players.num_players-1:this.players.dealer-1;

          // The dealer, and with five or more players the seat before it too, pulls its bid toward
          // the hand size; bid2 is how far the bids would overshoot it. Example: bid2=5 gives
          // (int)((3+0.5)*0.5)=1, so the bid drops by 1; bid2=-6 gives (int)((4+0.5)*0.5)=2, so it
          // rises by 2. An overshoot from -2 to 2 leaves the bid unchanged.
          if((turn==this.players.dealer)||((this.players.num_players>=5)&&(turn==last_turn)))
            {
            int bid2=total_bids+bid-this.players.hand_size;
            if(bid2>=3)
              {
              adjustments[turn]=bid2-2;
              adjustments[turn]=(int)((adjustments[turn]+0.5f)*0.5f);
              adjustments[turn]=-adjustments[turn];
              bid+=adjustments[turn];
              // If the cut would go below zero, the bid stops at 0 and adjustments records only
              // the part actually applied.
              if(bid<0)
                {
                adjustments[turn]-=bid;
                bid=0;
                }
              }
            if(bid2<=(-3))
              {
              adjustments[turn]=-(bid2+2);
              adjustments[turn]=(int)((adjustments[turn]+0.5f)*0.5f);
              bid+=adjustments[turn];
              }
            }
          // The dealer's stored bid never equals the number that makes all bids sum to the hand
          // size: zero becomes 1; otherwise the bid moves one step against direction, and a holder
          // of trump rank 10, 11 or 12 whose bid fell to 0 jumps to one above the remainder. A bid
          // past the hand size becomes one below the remainder.
          if(turn==this.players.dealer)
            {
            if(this.players.hand_size-total_bids==bid)
              {
              if(bid==0)
                bid=1;
              else
                {
                bid-=direction;
                if(bid==0&&(InHand(trumps,10)||InHand(trumps,11)||InHand(trumps,12))&&this.players.hand_size>1)bid=(this.players.hand_size-total_bids)+1;
                }
              if(bid>this.players.hand_size)bid=(this.players.hand_size-total_bids)-1;
              }
            else
              {
              // Otherwise the bid is capped at the hand size, then stepped down one if the cap
              // landed on that total.
              if(bid>this.players.hand_size)bid=this.players.hand_size;
              if(bid==this.players.hand_size-total_bids)
                bid=(this.players.hand_size-total_bids)-1;
              }
            }
          else
            if(bid>this.players.hand_size)
              bid=this.players.hand_size;
          this.players.bid[turn]=bid;
          // Put back the unmapped hand before anything else reads it.
          if(this.players.game_type==Players.ROMANIAN||this.players.game_type==Players.LONG_ROMANIAN)
            RestoreHand();
          }
        if(!this.players.bidding)
          {
          // Collects the legal cards, then picks one at random as the default that the strategy
          // below may replace.
          num_valids=0;
          for(int i=0;i<players.num_hand[turn];i++)
            if(players.ValidCard(turn,i))
              valids[num_valids++]=players.hand[turn][i];
          card=valids[(int)(players.random.nextFloat()*num_valids)];
          // estimate of the tricks the rest of the hand can still take
          int bid=0;
          // Same rating as in bidding, but keyed by the cards still held rather than hand_size,
          // and by whether this seat leads the trick (num_trick==0) rather than whether it bid
          // first.
          if(this.players.deck_type==Cards.PLAYING)
            {
            float card_scale;
            if(this.players.num_hand[turn]<=10)
              {
              if(trumps!=4) card_scale=0.30f+this.players.num_hand[turn]*0.08f;
              else
                card_scale=0.9f+this.players.num_hand[turn]*0.06f;
              }
            else
              card_scale=1;
            float hand_weight;
            if(this.players.num_hand[turn]<=10)
              {
              if(trumps!=4) hand_weight=this.players.num_hand[turn]*0.07f;
              else hand_weight=0.8f+this.players.num_hand[turn]*0.05f;
              }
            else hand_weight=0.7f;
            float total=NumInHand(12)*card_scale+NumInHand(11)*hand_weight;
            if(trumps==4)
              {
              if(this.players.num_players<5)
                {
                float hand_weight2;
                if(this.players.num_hand[turn]<10)hand_weight2=0.8f+this.players.num_hand[turn]*0.05f;
                else hand_weight2=0.8f;
                total+=NumInHand(10)*hand_weight2;
                }
              if(this.players.num_players==3||(this.players.num_players==4&&this.players.num_hand[turn]==3))
                {
                float hand_weight3;
                if(this.players.num_hand[turn]<10)hand_weight3=0.6f+this.players.num_hand[turn]*0.05f;
                else hand_weight3=0.6f;
                total+=NumInHand(9)*hand_weight3;
                }
              if(this.players.num_hand[turn]<=4&&this.players.num_players==3)
                total*=1.34f;
              if(this.players.num_hand[turn]==3&&this.players.num_players==4)
                total*=this.players.num_trick==0?2.5d:1.0d;
              if(this.players.num_hand[turn]==3&&this.players.num_players==6)
                total*=this.players.num_trick==0?2.5d:1.0d;
              }
            else
              {
              if(this.players.num_players==3)
                {
                if(this.players.num_hand[turn]==2)total*=2.10f;
                if(this.players.num_hand[turn]==3)total*=1.90f;
                if(this.players.num_hand[turn]==8)total*=1.30f;
                }
              if(this.players.num_players==4)
                {
                if(this.players.num_hand[turn]==2)total*=2.10f;
                if(this.players.num_hand[turn]==3)total*=1.80f;
                if(this.players.num_hand[turn]==8)total*=1.50f;
                if(this.players.num_hand[turn]==7)total*=1.80f;
                if(this.players.num_hand[turn]==6)total*=2.20f;
                if(this.players.num_hand[turn]==5)total*=2.50f;
                if(this.players.num_hand[turn]==4)total*=1.70f;
                }
              if(this.players.num_players==6)
                {
                if(this.players.num_hand[turn]==2)total*=0.50f;
                if(this.players.num_hand[turn]==3)total*=0.75f;
                if(this.players.num_hand[turn]==8)total*=1.32f;
                if(this.players.num_hand[turn]==7)total*=1.15f;
                if(this.players.num_hand[turn]==6)total*=1.28f;
                }
              if(this.players.game_type==Players.ROMANIAN||this.players.game_type==Players.LONG_ROMANIAN)
                {
                if(this.players.num_players==3)total*=0.90f;
                if(this.players.num_players==4)total*=0.80f;
                if(this.players.num_players==5)total*=1.40f;
                if(this.players.num_players==6)total*=0.80f;
                }
              }
            bid=(int)(bid+total);
            int extra_aces=0;

            if(InHand(trumps,11)){bid++;extra_aces++;}
            if(InHand(trumps,12)){bid++;extra_aces++;}

            if(this.players.num_hand[turn]<=3&&trumps!=4)
              {
              if(InHand(trumps,10)){extra_aces++;bid++;}
              if(InHand(trumps,9)){extra_aces++;bid++;}
              if(InHand(trumps,8)){extra_aces++;bid++;}
              if(this.players.num_players!=6)
                {
                if(InHand(trumps,7)){extra_aces++;bid++;}
                if(InHand(trumps,6)){extra_aces++;bid++;}
                if(InHand(trumps,5)){extra_aces++;bid++;}
                }
              }
            if(trumps!=4)
              {
              if(InHand(trumps,10)){extra_aces++;bid++;}
              int trump_bid=this.players.num_hand[turn]/4;

              int num_trumps=NumSuit(trumps);
              if(num_trumps>=trump_bid&&this.players.num_players!=6)
                {
                if(this.players.num_hand[turn]>=5&&this.players.num_players<5&&(this.players.num_players!=4||this.players.num_hand[turn]>11))bid+=(num_trumps-trump_bid)+1;
                else
                if(this.players.num_hand[turn]>7&&this.players.num_players<=4)bid+=(num_trumps-trump_bid);
                else
                  {
                  int trump_bid2=(num_trumps-trump_bid)-extra_aces;
                  if(this.players.num_hand[turn]==4)trump_bid2++;
                  if(this.players.num_hand[turn]<=3&&this.players.num_players==4
                      &&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2))
                      )
                    {
                    trump_bid2--;
                    if(trump_bid2<0)trump_bid2=0;
                    }
                  if(this.players.num_hand[turn]==4&&(this.players.num_players==4||this.players.num_players==5)
                      &&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)))
                    {
                    trump_bid2--;
                    if(trump_bid2<0)trump_bid2=0;
                    }
                  if(this.players.num_hand[turn]==3&&this.players.num_players==5&&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)))
                    {
                    trump_bid2--;
                    if(trump_bid2<0)trump_bid2=0;
                    }
                  if(this.players.num_hand[turn]==2&&this.players.num_players==5&&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)))
                    {
                    trump_bid2--;
                    if(trump_bid2<0)trump_bid2=0;
                    }
                  if(trump_bid2>0)bid+=trump_bid2;
                  }
                }
             if(num_trumps>=trump_bid&&this.players.num_players==6)
                {
                int trump_bid2;
                if(this.players.num_hand[turn]==8)trump_bid2=(num_trumps-trump_bid);
                else trump_bid2=(num_trumps-trump_bid)-extra_aces;
                if(this.players.num_hand[turn]>5&&(InHand(trumps,0)||InHand(trumps,1)))
                  {
                  trump_bid2--;if(trump_bid2<0)trump_bid2=0;
                  }
                if(this.players.num_hand[turn]==5&&(InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)))
                  {
                  trump_bid2--;if(trump_bid2<0)trump_bid2=0;
                  }
                if(this.players.num_hand[turn]==3)
                  {
                  if((InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)||InHand(trumps,5)||InHand(trumps,6)))
                    {
                    trump_bid2--;if(trump_bid2<0)trump_bid2=0;
                    }
                  if(trump_bid2>1)trump_bid2=1;
                  }
                if(this.players.num_hand[turn]==2)
                  {
                  if((InHand(trumps,0)||InHand(trumps,1)||InHand(trumps,2)||InHand(trumps,3)||InHand(trumps,4)||InHand(trumps,5)||InHand(trumps,6)))
                    {
                    trump_bid2--;if(trump_bid2<0)trump_bid2=0;
                    }
                  if(trump_bid2>1)trump_bid2=1;
                  }
                if(trump_bid2>0)bid+=trump_bid2;
                }
              }
            Roughage();

            float scale;
            if(this.players.game_type!=Players.ROMANIAN&&this.players.game_type!=Players.LONG_ROMANIAN)
              {
              // The trump-game scale is indexed by cards held and the no-trump scale by hand_size;
              // the zero checks avoid index -1.
              if(trumps!=4)
                if(this.players.num_hand[turn]!=0)
                  scale=roughage_weights[(this.players.num_players-2)-1][this.players.num_hand[turn]-1]*FIX_RATIO;
                else scale=0;
              else
                if(this.players.hand_size!=0)
                  scale=no_trump_weights[(this.players.num_players-2)-1][this.players.hand_size-1]*FIX_RATIO;
                else scale=0;
              }
            else
              {
              if(trumps!=4)
                if(this.players.num_hand[turn]!=0)
                  scale=romanian_weights[(this.players.num_players-2)-1][this.players.num_hand[turn]-1]*FIX_RATIO;
                else
                  scale=0;
              else
                if(this.players.hand_size!=0)
                  scale=romanian_weights[(this.players.num_players-2)-1][this.players.hand_size-1]*FIX_RATIO;
                else
                  scale=0;
              }
            bid=(int)(bid+roughage*scale*this.players.num_hand[turn]*HAND_WEIGHT);
            // bid_factor below zero means the table as a whole bid for fewer tricks than the hand
            // holds.
            int total_bids=0;
            for(int i=0;i<this.players.num_players;i++)total_bids+=this.players.bid[i];
            int bid_factor=total_bids-this.players.hand_size;
            boolean ducking=false,all_out=true,chuck=false;
            // Tricks taken plus the estimate are set against the seat's own bid: above it means
            // duck, exactly on it means chuck (discard freely), short of it means all out. With
            // more than six cards the band widens: at an underbid table one trick short still
            // counts, and at an overbid table one over still chucks. Example: 8 cards, underbid
            // table, bid 3, 1 trick won, estimate 2: 3 reaches 3-1 but does not exceed 3, so
            // chuck.
            if(this.players.num_hand[turn]>6)
              {
              if(bid_factor<0)
                {
                if(this.players.tricks[turn]+bid>=this.players.bid[turn]-1)
                  {
                  if(this.players.tricks[turn]+bid>this.players.bid[turn])
                    {
                    ducking=true;
                    all_out=false;
                    }
                  else
                    {
                    chuck=true;all_out=false;
                    }
                  }
                }
              else
                {
                if(this.players.tricks[turn]+bid>=this.players.bid[turn])
                  {
                  if(this.players.tricks[turn]+bid>this.players.bid[turn]+1)
                    {
                    ducking=true;
                    all_out=false;
                    }
                  else
                    {
                    chuck=true;
                    all_out=false;
                    }
                  }
                }
              }
            else
              {
              if(this.players.tricks[turn]+bid>=this.players.bid[turn])
                {
                if(this.players.tricks[turn]+bid>this.players.bid[turn])
                  {
                  ducking=true;
                  all_out=false;
                  }
                else
                  {
                  chuck=true;
                  all_out=false;
                  }
                }
              }
            // Bid already met: duck every remaining trick. Already over the bid, or unable to
            // reach it even by winning every remaining card: go all out.
            if(this.players.bid[turn]==this.players.tricks[turn])
              {
              ducking=true;
              all_out=false;
              chuck=false;
              }
            else
            if(this.players.bid[turn]<this.players.tricks[turn]||this.players.tricks[turn]+this.players.num_hand[turn]<=this.players.bid[turn])
              {
              ducking=false;

              all_out=true;
              chuck=false;
              }
            // Exactly one of ducking, chuck and all_out is true here, since all_out starts true
            // and every branch that sets one flag clears the others; the choice is mirrored into
            // Players per seat.
            if(ducking)
              this.players.ducking[turn]=true;
            else this.players.ducking[turn]=false;
            if(all_out)
              this.players.all_out[turn]=true;
            else
              this.players.all_out[turn]=false;
            // The trick is empty, so this seat leads.
            if(this.players.num_trick==0)
              {
              if(ducking)
                {
                // Ducking lead: the lowest card of the longest suit, unless that card's rank is
                // above 6, in which case the suit whose lowest rank is smallest. An empty suit's
                // Lowest is 1000, whose rank 1000%13 is 12. Ties go to the lower suit index
                // because the comparisons are strict.
                int max_suit=0,max_count=-1,max_rank=1000;
                for(int i=0;i<4;i++)
                  if(NumSuit(i)>max_count)
                    {max_count=NumSuit(i);max_suit=i;}
                if(Lowest(max_suit)%13>6)
                  for(int i=0;i<4;i++)
                    if(Lowest(i)%13<max_rank)
                      {max_rank=Lowest(i)%13;max_suit=i;}
                card=Lowest(max_suit);
                }
              if(all_out)
                {
                // All-out lead: the top card of the shortest suit, which may be an empty one; then
                // Highest gives -1, and -1%13 is -1, below 9, so the code falls back to the suit
                // with the highest top rank, as it does for any top rank below 9.
                int min_count=1000;
                int min_suit=0;
                for(int i=0;i<4;i++)
                  if(NumSuit(i)<min_count)
                    {
                    min_count=NumSuit(i);
                    min_suit=i;
                    }
                if(Highest(min_suit)%13<9)
                  {
                  min_suit=0;
                  int max_rank=-1;
                  for(int i=0;i<4;i++)
                    if(Highest(i)%13>max_rank)
                      {
                      max_rank=Highest(i)%13;
                      min_suit=i;
                      }
                  }
                card=Highest(min_suit);
                }
              }
            else
              {
              // Following: WinnerSoFar reads suit and sets trumped and max for the pickers below,
              // and a fresh random legal card is the default.
              suit=this.players.Suit(this.players.trick[0]);
              WinnerSoFar();
              card=valids[(int)(this.players.random.nextFloat()*num_valids)];
              // Ducking follow: holding the led suit, play its highest card if a trump already
              // wins, else its highest card under the winner, else its highest; without it, the
              // highest trump under a winning trump, else the top card of the shortest non-trump
              // suit.
              if(ducking)
                {
                if((trumped&&suit!=trumps)&&NumSuit(suit)>0)card=Highest(suit);
                else
                if(NumSuit(suit)>0)
                  {
                  card=HighestUnderMax(suit);
                  if(card==(-1))card=Highest(suit);
                  }
                else
                if(trumped&&NumSuit(trumps)>0)
                  {
                  card=HighestUnderMax(trumps);
                  if(card==(-1))card=ShortHighNotTrumps();
                  }
                else card=ShortHighNotTrumps();
                }
              if(chuck)
                {
                // Chuck: list the rank-11 and rank-12 cards of suits that are neither led nor
                // trumps, and trumps below a winning trump, as too good to throw, then redraw
                // randomly until the card is outside that list. Each legal card is listed at most
                // once, so when the list is shorter than valids a card outside it exists and the
                // loop ends.
                num_dont_chuck=0;
                for(int i=0;i<num_valids;i++)
                  {
                  if(valids[i]%13==12||valids[i]%13==11)
                    if(players.Suit(valids[i])!=suit&&players.Suit(valids[i])!=trumps)
                      dont_chuck[num_dont_chuck++]=valids[i];
                  if(players.Suit(valids[i])==trumps&&suit!=trumps&&trumped)
                    if(valids[i]<max)dont_chuck[num_dont_chuck++]=valids[i];
                  }
                if(num_dont_chuck<num_valids)
                  {
                  boolean good_card=false;
                  while(!good_card)
                    {
                    card=valids[(int)(players.random.nextFloat()*num_valids)];
                    good_card=true;
                    for(int i=0;i<num_dont_chuck;i++)
                      if(card==dont_chuck[i])
                        good_card=false;
                    }
                  }
                // If the drawn card is a trump that would take the trick and one more trick makes
                // the bid, play the highest trump to secure it.
                if(suit!=trumps&&players.Suit(card)==trumps&&(!trumped||card>max)&&players.tricks[turn]==players.bid[turn]-1)
                  card=Highest(trumps);
                }
              // All out: try to win. The dealer plays the cheapest winning card (LowestAboveMax)
              // and other seats their highest. A led-suit card already beaten by a trump, or
              // unable to beat max, is dumped as the lowest of the suit; with no way to win, the
              // lowest card of the longest suit goes.
              if(all_out)
                {
                if(turn==this.players.dealer)
                  if(NumSuit(suit)>0)
                    if(trumped&&suit!=trumps)card=Lowest(suit);
                    else
                    if(Highest(suit)<max)card=Lowest(suit);
                    else card=LowestAboveMax(suit);
                  else
                  if(NumSuit(trumps)>0&&(!trumped||Highest(trumps)>max))card=trumped?LowestAboveMax(trumps):Lowest(trumps);
                  else card=LowestLongest();
                else
                if(NumSuit(suit)>0)
                  if(trumped&&suit!=trumps)card=Lowest(suit);
                  else
                  if(Highest(suit)<max)card=Lowest(suit);
                  else card=Highest(suit);
                else
                if(NumSuit(trumps)>0&&(!trumped||Highest(trumps)>max))card=Highest(trumps);
                else card=LowestLongest();
                }
              // Highest, Lowest and LowestAboveMax return -1 or 1000 when nothing fits; a random
              // legal card stands in then.
              if(card==-1||card==1000)card=valids[(int)(players.random.nextFloat()*num_valids)];
              // Discarding from a side suit of more than two cards plays a middle card instead.
              // Each LowestAboveMax call finds the next card above the previous one, so n cards in
              // the suit take (n+1)/2 steps; with 5 cards, 3 calls give the third lowest. This
              // overwrites max, which WinnerSoFar resets on its next call.
              if(players.Suit(card)!=suit&&players.Suit(card)!=trumps)
                {
                int suit2=players.Suit(card);
                if(NumSuit(suit2)>2)
                  {
                  max=-1;
                  for(int i=0;i<(NumSuit(suit2)+1)/2;i++)max=LowestAboveMax(suit2);
                  card=max;
                  }
                }
              }
            }
          else
            {
            // Tarot play: the same rating as the tarot bid, keyed by the cards still held.
            bid=TNumInHand(13);
            TRoughage();
            if(this.players.num_players<5&&this.players.num_hand[turn]>=9)
              {
              if(this.players.num_players==3&&this.players.num_hand[turn]>19)
                bid+=roughage*TROUGHAGE_WEIGHT3*this.players.num_hand[turn]*HAND_WEIGHT;
              else bid+=roughage*TROUGHAGE_WEIGHT*this.players.num_hand[turn]*HAND_WEIGHT;
              }
            bid+=TArcana();
            if(trumps!=4)
              {
              int trump_bid=this.players.num_hand[turn]/6;
              int num_trumps=NumSuit(trumps);
              if(num_trumps>=trump_bid&&this.players.num_players<5)bid+=(num_trumps-trump_bid);
              }
            // Only two strategies here: over the bid ducks, under it goes all out. Landing exactly
            // on the bid clears both, so the random default card stays unless the checks below
            // find the bid already met or exceeded.
            boolean ducking=false,all_out=true;
            if(this.players.tricks[turn]+bid>=this.players.bid[turn])
              {
              if(this.players.tricks[turn]+bid>this.players.bid[turn])
                ducking=true;
              all_out=false;
              }
            // Bid met forces ducking; bid exceeded forces all out but leaves ducking as it was,
            // and when both are set the all-out block runs second and its card wins.
            if(this.players.bid[turn]==this.players.tricks[turn])
              ducking=true;
            else
            if(this.players.bid[turn]<this.players.tricks[turn])
              all_out=true;
            if(this.players.num_trick==0)
              {
              if(ducking)
                {
                // Half the time, lead the lowest arcanum if one is held; the coin is the low bit
                // of a random int.
                if(NumSuit(4)>0&&(players.random.nextInt()&1)==1)card=Lowest(4);
                else
                  {
                  // Otherwise the ducking lead mirrors the playing deck, with ranks taken as
                  // card%14.
                  int max_suit=0,max_count=-1,max_rank=1000;
                  for(int i=0;i<4;i++)
                    if(NumSuit(i)>max_count)
                      {
                      max_count=NumSuit(i);max_suit=i;
                      }
                  if(Lowest(max_suit)%14>6)
                    for(int i=0;i<4;i++)
                      if(Lowest(i)%14<max_rank)
                        {max_rank=Lowest(i)%14;
                        max_suit=i;
                        }
                  card=Lowest(max_suit);
                  }
                }
              if(all_out)
                {
                // Half the time the all-out lead is the highest arcanum; otherwise the top card of
                // the shortest suit, switching to the suit with the highest top rank when that
                // rank is below 9.
                if(NumSuit(4)>0&&(players.random.nextInt()&1)==1)card=Highest(4);
                else
                  {
                  int min_count=1000;
                  int min_suit=0;
                  for(int i=0;i<4;i++)
                    if(NumSuit(i)<min_count)
                      {
                      min_count=NumSuit(i);
                      min_suit=i;
                      }
                  if(min_suit<4&&Highest(min_suit)%14<9)
                    {
                    min_suit=0;
                    int max_rank=-1;
                    for(int i=0;i<4;i++)
                      if(Highest(i)%14>max_rank)
                        {max_rank=Highest(i)%14;min_suit=i;}
                    }
                  card=Highest(min_suit);
                  }
                }
              }
            else
              {
              // Same setup as the playing branch; WinnerSoFar also sets supertrumped when an
              // arcanum is in the trick.
              suit=players.Suit(players.trick[0]);
              WinnerSoFar();
              card=valids[(int)(players.random.nextFloat()*num_valids)];
              if(ducking)
                {
                // Once a trump or arcanum has beaten the led suit, ducking sheds the highest
                // led-suit card; without the led suit, it plays the highest arcanum or trump still
                // under the winner.
                if(((trumped&&suit!=trumps)||supertrumped)&&NumSuit(suit)>0)card=Highest(suit);
                else
                if(NumSuit(suit)>0)
                  {
                  card=THighestUnderMax(suit);
                  if(card==(-1))card=Highest(suit);
                  }
                else
                if(supertrumped&&NumSuit(4)>0)card=THighestUnderMax(4);
                else
                if(trumped&&NumSuit(trumps)>0)
                  {
                  card=THighestUnderMax(trumps);
                  if(card==(-1))card=TShortHighNotTrumps();
                  }
                else card=TShortHighNotTrumps();
                }
              // All out with arcana: an arcanum that can beat max comes first, then a trump if no
              // arcanum is in the trick, else the lowest card of the longest suit. The dealer
              // takes the cheapest winning arcanum or trump, other seats their highest.
              if(all_out)
                {
                if(turn==this.players.dealer)
                  if(NumSuit(suit)>0)
                    if(((trumped&&suit!=trumps)||supertrumped)&&NumSuit(suit)>0)card=Lowest(suit);
                    else
                    if(Highest(suit)<max)card=Lowest(suit);
                    else card=Highest(suit);
                  else
                  if(NumSuit(4)>0&&(!supertrumped||Highest(4)>max))card=LowestAboveMax(4);
                  else
                  if(NumSuit(trumps)>0&&!supertrumped)
                    {
                    if(!trumped||Highest(trumps)>max)
                      card=trumped?LowestAboveMax(trumps):Lowest(trumps);
                    else
                      card=TLowestLongest();
                    }
                  else card=TLowestLongest();
                else
                if(NumSuit(suit)>0)
                  if(((trumped&&suit!=trumps)||supertrumped)&&NumSuit(suit)>0)card=Lowest(suit);
                  else
                  if(Highest(suit)<max)card=Lowest(suit);
                  else card=Highest(suit);
                else
                if(NumSuit(4)>0&&(!supertrumped||Highest(4)>max))card=Highest(4);
                else
                if(NumSuit(trumps)>0&&!supertrumped)
                  {
                  if(!trumped||Highest(trumps)>max)
                    card=Highest(trumps);
                  else
                    card=TLowestLongest();
                  }
                else card=TLowestLongest();
                }
              if(card==-1||card==1000)
                card=valids[(int)(players.random.nextFloat()*num_valids)];
              }
            }
          // Catches a -1 or 1000 left by any picker, leads included.
          if(card==-1||card==1000)
            card=valids[(int)(players.random.nextFloat()*num_valids)];
          // Maps the chosen card back to its real value along with the hand.
          if(this.players.game_type==Players.ROMANIAN||this.players.game_type==Players.LONG_ROMANIAN)
            RestoreHand();
          // Finds the chosen card in the hand; seats other than 0 set its drawing position to
          // their player area first. Outside multiplayer the card is played at once; in
          // multiplayer it is only recorded in multiplayer_card.
          for(int i=0;i<players.num_hand[turn];i++)
            if(players.hand[turn][i]==card)
              {
              if(turn!=0)
                {
                players.hand_x[turn][i]=players.player_area_x[turn];
                players.hand_y[turn][i]=players.player_area_y[turn];
                }
              if(!players.multiplayer)
                players.PlayCard(turn,i);
              else
                {
                players.multiplayer_card=card;
                }
              // Only one card is played per call, so the turn ends here.
              return;
              }
          }
        // Test mode moves on to the next seat, wrapping to 0.
        if(ai_test)
          {
          turn++;
          if(turn==players.num_players)turn=0;
          }
        }
      if(ai_test)
        {
        // Running mean: avg*k/(k+1)+new/(k+1). Example: a mean of 1.0 after k=2 deals and a new
        // bid of 4 give 2/3+4/3=2.0.
        for(int n=0;n<num_players;n++)
          bid_average[n]=(bid_average[n]*sample_num)/(sample_num+1)+(players.bid[n]*1f)/(sample_num+1);
        }
      }
    if(ai_test)
      {
      // bid_difference is the summed mean bids minus the hand size, so a positive value means the
      // seats together bid for more tricks than the hand holds.
      bid_difference=0;
      for(int n=0;n<num_players;n++)
        bid_difference+=bid_average[n];
      bid_difference-=players.hand_size;
      ai_test_over=true;
      }
    }

  public AI(){super();}

  /**
   * Saves the hand, then stretches a short-deck rank r to (int)((r-s)*ratio) with
   * s=13-2*num_players, keeping the suit block 13*(card/13). Example with 4 players: s=5 and ratio
   * 12.1/7≈1.73, so rank 5 maps to 0, rank 6 to 1 and rank 12 to (int)12.1=12. Because ratio
   * exceeds 1 for three to six players, distinct ranks stay distinct, which RestoreHand relies on.
   */
  public void MapHand()
    {
    int counter1=0;
    for(int j=0;j<players.num_hand[turn];j++)save_hand[j]=players.hand[turn][j];
    int s=13-players.num_players*2;
    float ratio=12.1f/(float)(players.num_players*2-1);
    for(;counter1<players.num_hand[turn];counter1++)
      players.hand[turn][counter1]=(int)((players.hand[turn][counter1]%13-s)*ratio)+13*(players.hand[turn][counter1]/13);
    }

  /**
   * Finds where the chosen card sits in the mapped hand, restores every slot from save_hand, then
   * sets card to the real value at that position. It must run while the hand still has the order
   * and size MapHand saw.
   */
  public void RestoreHand()
    {
    int counter1=0,card=0;
    for(;counter1<players.num_hand[turn];counter1++)
      {
      if(players.hand[turn][counter1]==this.card)card=counter1;
      players.hand[turn][counter1]=save_hand[counter1];
      }
    this.card=players.hand[turn][card];
    }

  /**
   * Counts cards of the given rank (card%13) outside the trump suit; for the tarot deck it always
   * returns 0.
   */
  public int NumInHand(int card_enum)
    {
    int num_of_card=0;
    if(players.deck_type==Cards.PLAYING)
      {
      for(int i=0;i<players.num_hand[turn];i++)
        if(players.hand[turn][i]%13==card_enum&&players.Suit(players.hand[turn][i])!=trumps)
          num_of_card++;
      return num_of_card;
      }
    return 0;
    }

  /**
   * Counts the whole hand, not just valids, so it can report cards of a suit that are not
   * currently legal.
   */
  public int NumSuit(int suit_in)
    {
    int trump_cards=0;
    for(int i=0;i<players.num_hand[turn];i++)
      if(players.Suit(players.hand[turn][i])==suit_in)
        trump_cards++;
    return trump_cards;
    }

  /**
   * Looks for the exact card suit_in*13+card_in; for the tarot deck it always answers false.
   */
  public boolean InHand(int suit_in,int card_in)
    {
    int card=suit_in*13+card_in;
    if(players.deck_type==Cards.PLAYING)
      {
      boolean in_hand=false;
      for(int i=0;i<players.num_hand[turn];i++)
        if(players.hand[turn][i]==card)in_hand=true;
      return in_hand;
      }
    return false;
    }

  /**
   * Highest legal card of a suit, or -1 if none; raw card values are compared, which orders cards
   * within one suit.
   */
  public int Highest(int suit_in)
    {
    int max=-1;
    for(int i=0;i<num_valids;i++)
      if(valids[i]>max&&players.Suit(valids[i])==suit_in)
        max=valids[i];
    return max;
    }

  /**
   * Lowest legal card of a suit, or 1000 if none.
   */
  public int Lowest(int suit_in)
    {
    int min=1000;
    for(int i=0;i<num_valids;i++)
      if(valids[i]<min&&players.Suit(valids[i])==suit_in)
        min=valids[i];
    return min;
    }

  /**
   * Highest legal card of the suit that stays below max, the current trick winner; -1 if none.
   */
  public int HighestUnderMax(int suit_in)
    {
    int highest=-1;
    for(int i=0;i<num_valids;i++)
      if(players.Suit(valids[i])==suit_in)
        if(valids[i]<max&&valids[i]>highest)
          highest=valids[i];
    return highest;
    }

  /**
   * Sums card%13 over the cards not scored as honours: ranks 12 and 11 are always left out, rank
   * 10 is left out in no-trump deals and, in trump deals, only in the trump suit. Example with
   * trumps 0: a rank-10 card of suit 1 adds 10, while the trump rank 10 adds nothing.
   */
  public void Roughage()
    {
    roughage=0;
    num_roughage=0;
    int counter1=0;
    for(;counter1<players.num_hand[turn];counter1++)
      if(players.hand[turn][counter1]%13!=12&&players.hand[turn][counter1]%13!=11&&((trumps==4&&players.hand[turn][counter1]%13!=10)||(trumps<4&&(players.hand[turn][counter1]%13!=10||!(players.Suit(players.hand[turn][counter1])==trumps)))))
        {
        roughage+=players.hand[turn][counter1]%13;
        num_roughage++;
        }
    }

  /**
   * Same search as HighestUnderMax, used by the tarot branch.
   */
  public int THighestUnderMax(int suit_in)
    {
    int highest=-1;
    for(int i=0;i<num_valids;i++)
      if(players.Suit(valids[i])==suit_in)
        if(valids[i]<max&&valids[i]>highest)
          highest=valids[i];
    return highest;
    }

  /**
   * Tarot rank sum: adds card%14 for suit cards other than rank 13 and skips arcana; unlike
   * Roughage it leaves num_roughage at 0.
   */
  public void TRoughage()
    {
    roughage=0;
    num_roughage=0;
    int counter1=0;
    for(;counter1<players.num_hand[turn];counter1++)
      if(players.hand[turn][counter1]%14!=13&&players.Suit(players.hand[turn][counter1])!=4)
        {
        roughage+=players.hand[turn][counter1]%14;
        }
    }

  /**
   * Top legal card of the shortest non-empty non-trump suit; with no such suit, the lowest trump.
   * The local max holds a suit number and hides the field.
   */
  public int ShortHighNotTrumps()
    {
    int min=1000,max=-1;
    for(int i=0;i<4;i++)
      if(NumSuit(i)<min&&NumSuit(i)>0&&i!=trumps)
        { min=NumSuit(i);
        max=i; }
    if(max!=(-1))return Highest(max);
    else return Lowest(trumps);
    }

  /**
   * Lowest legal card of the longest non-empty suit, the lower suit index winning ties; with every
   * suit empty it looks at suit 0 and may return 1000.
   */
  public int LowestLongest()
    {
    int longest=-1,suit=0;
    for(int i=0;i<4;i++)
      if(NumSuit(i)>longest&&NumSuit(i)>0)
        { longest=NumSuit(i);
        suit=i; }
    return Lowest(suit);
    }

  /**
   * Cheapest legal card of the suit that beats max, or 1000 when none does.
   */
  public int LowestAboveMax(int suit_in)
    {
    int min=1000;
    for(int i=0;i<num_valids;i++)
      if(players.Suit(valids[i])==suit_in)
        if(valids[i]>max&&valids[i]<min)
          min=valids[i];
    return min;
    }

  /**
   * Like ShortHighNotTrumps, but it falls back to suit 0 instead of the lowest trump.
   */
  public int TShortHighNotTrumps()
    {
    int min=1000,max=0;
    for(int i=0;i<4;i++)
      if(NumSuit(i)<min&&NumSuit(i)>0&&i!=trumps)
        { min=NumSuit(i);
        max=i; }
    return Highest(max);
    }

  /**
   * Same search as LowestLongest, for the tarot branch.
   */
  public int TLowestLongest()
    {
    int longest=-1,suit=0;
    for(int i=0;i<4;i++)
      if(NumSuit(i)>longest&&NumSuit(i)>0)
        { longest=NumSuit(i);
        suit=i; }
    return Lowest(suit);
    }

  /**
   * Counts tarot suit cards of the given card%14 rank, ignoring arcana.
   */
  public int TNumInHand(int card_enum)
    {
    int num_of_card=0;
    for(int i=0;i<players.num_hand[turn];i++)
      if(players.hand[turn][i]%14==card_enum&&players.Suit(players.hand[turn][i])!=4)
        num_of_card++;
    return num_of_card;
    }

  /**
   * Each arcanum is worth 9 plus half its number (integer halving), and every 18 points make one
   * trick, truncated. Example: card 76 scores 9+10=19, and 19/18 gives 1 trick; card 56 alone
   * scores 9 and gives 0.
   */
  public int TArcana()
    {
    float tricks=0;
    // suit 4 holds the tarot trumps, numbered from card 56 upwards
    for(int i=0;i<players.num_hand[turn];i++)
      if(players.Suit(players.hand[turn][i])==4)
        {
        tricks+=9+(players.hand[turn][i]-56)/2;
        }
    tricks/=18;
    return(int)tricks;
    }

  /**
   * Replays the cards already in the trick to find the current winner. In the playing deck the
   * first trump takes over and higher trumps beat it; until a trump appears, the highest led-suit
   * card wins. In the tarot deck arcana rank above trumps, which rank above the led suit. The
   * winning card is left in max and its trick position in players.trick_winner, and suit must be
   * set first.
   */
  public void WinnerSoFar()
    {
    trumped=false;supertrumped=false;max=-1;
    for(int i=0;i<players.num_trick;i++)
      if(players.deck_type==Cards.PLAYING)
        {
        if(players.Suit(players.trick[i])==trumps)
          if(!trumped)
            {
            trumped=true;
            players.trick_winner=i;
            max=players.trick[i];
            }
          else
          if(players.trick[i]>max)
            {
            players.trick_winner=i;
            max=players.trick[i];
            }
        if(!trumped)
          if(players.Suit(players.trick[i])==suit)
            if(players.trick[i]>max)
              {
              players.trick_winner=i;
              max=players.trick[i];
              }
        }
      else
        {
        if(players.Suit(players.trick[i])==4)
          if(!supertrumped)
            {
            supertrumped=true;
            players.trick_winner=i;
            max=players.trick[i];
            }
          else
          if(players.trick[i]>max)
            {
            players.trick_winner=i;
            max=players.trick[i];
            }
        if(!supertrumped)
          if(players.Suit(players.trick[i])==trumps)
            if(!trumped)
              {
              trumped=true;
              players.trick_winner=i;
              max=players.trick[i];
              }
            else
            if(players.trick[i]>max)
              {
              players.trick_winner=i;
              max=players.trick[i];
              }
        if(!trumped&&!supertrumped)
          if(players.Suit(players.trick[i])==suit)
            if(players.trick[i]>max)
              {
              players.trick_winner=i;
              max=players.trick[i];
              }
        }
    }
  }
