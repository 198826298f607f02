/*
 * Picks a bid or a card to play for the computer player whose turn it is, by Monte Carlo
 * simulation. HardAITurn first builds the unseen deck from the cards not yet played and not in the
 * own hand, orders players by known voids, and lets NewDealPrep group that deck by suit. It then
 * repeatedly deals the unseen cards to the other players with NewDeal, which honours voids, and
 * plays each hand out at random with PlayOut, scoring tricks with TrickWinner. The averaged trick
 * counts decide the bid, or which valid card to play. All helpers share the simulated hands, trick
 * and win counters held in the fields, so each simulation must reset them before PlayOut runs.
 */
package com.rennelia.android.whist;

import java.util.Random;

public class HardAI
{
	/**
	 * Game state passed to HardAITurn; every helper reads it, so HardAITurn must set it before any
	 * helper runs.
	 */
	public Players players;
	
	public int			deal_deck_size;
	/**
	 * Pre-generated floats in [0,1), scaled by a count to pick random positions during deals and
	 * play-outs.
	 */
	public float       randoms[];
	/**
	 * Read position in randoms; it is wrapped to 0 once it reaches 45000, and the array holds
	 * 100000 values, leaving slack for draws made between checks.
	 */
	public int         random_index;
	
	/**
	 * Simulated hands, indexed by player (up to 6) and then position (up to 26 cards); cards are
	 * removed by shifting later entries down.
	 */
	public int         possible_hand[][];	
	/**
	 * Copy of the latest simulated deal, so seven of every eight simulations replay the same deal
	 * with different random play.
	 */
	public int         save_possible_hand[][];
	public int         num_possible_hand[];

	/**
	 * Cards no player has shown and that are not in the own hand, kept in ascending order.
	 */
	public int         reduced_deck[];
	public int         reduced_deck_size;
		
	public int         deal_deck[];			// used when dealing a new deck to other players

	/**
	 * Who plays next in the simulation, who led the current simulated trick, its cards so far and
	 * how many there are.
	 */
	public int         possible_turn;
	public int         possible_first_turn;
	public int         possible_trick[];
	public int         possible_num_trick;

	/**
	 * Tricks each player wins in the simulation; during play it starts from the real trick counts.
	 */
	public int         possible_won[];
	public int         adjustments[];

	/**
	 * Cards of the current simulated player that may follow the trick, and their positions in
	 * possible_hand.
	 */
	public int         valids[];
	public int         valid_pos[];

	/**
	 * Valid cards of the real player, each tried as the next card during play.
	 */
	public int         possibles[];
	public float       won_possibles[];
	public int         num_possibles;

	/**
	 * Player numbers sorted by known voids, most first; num_voids is sorted alongside it.
	 */
	public int         deal_order[];
	public int         num_voids[];
	
	/**
	 * Suit of each card number, which is the card number divided by 13.
	 */
	public int         card_suits[];
	/**
	 * Unseen cards split by suit, with the count of each suit in num_reduced_suits; NewDeal copies
	 * them into deal_suits and num_deal_suits and consumes the copy.
	 */
	public int         reduced_suits[][];
	public int         deal_suits[][];
	public int         num_reduced_suits[];
	public int         num_deal_suits[];
	/**
	 * Unseen cards each player can still receive during one NewDeal; NewDealPrep computes the
	 * starting values in remaining_deck_reset.
	 */
	public int         remaining_deck_size[];
	public int         remaining_deck_reset[];
	/**
	 * Suits barred for the player currently being dealt to in NewDeal.
	 */
	public boolean     deal_voids[];
	
	public final static int NUM_SUITS           = 4;
	public final static int MAX_FLOAT_BUFFER    = 50000;
	public final static int LOOP_BUFFER         = 5000;

	/**
	 * Simulation counts indexed by 17 minus a card count, so 1 card gives 16000 and 17 cards give
	 * 1000.
	 */
	public final static int iterations[] = { 1000, 1200, 1400, 1700, 2000, 2300, 2600, 3000, 3500,
                                           4000, 4500, 5000, 6000, 7000, 9000,12000,16000 };
	
	public HardAI()
	{
		Random r = new Random(System.currentTimeMillis());
		randoms          = new float[100000];
		for (int i = 0; i < 100000; i++)
			randoms[i] = r.nextFloat();
		// Starting read position is random, below the 45000 wrap point.
		random_index = (int)(r.nextFloat() * 45000);
		possible_hand    = new int[6][26];
		save_possible_hand = new int[6][26];
		num_possible_hand   = new int[6];

		reduced_deck       = new int[Players.DECK_SIZE];
		deal_deck          = new int[Players.DECK_SIZE];
	
		possible_won       = new int[6];
		possible_trick     = new int[6 + 1];
		
		adjustments        = new int[6];
		
		valids             = new int[26];
		valid_pos          = new int[26];
		
		possibles          = new int[26];
		won_possibles      = new float[26];
		
		deal_order         = new int[6];
		num_voids          = new int[6];
		
		card_suits         = new int[Players.DECK_SIZE];
		for (int i = 0; i < Players.DECK_SIZE; i++)
			card_suits[i] = i / 13;
		reduced_suits        = new int[NUM_SUITS][13];
		deal_suits           = new int[NUM_SUITS][13];
		num_reduced_suits    = new int[NUM_SUITS];
		num_deal_suits       = new int[NUM_SUITS];
		remaining_deck_size  = new int[6];
		remaining_deck_reset = new int[6];
		deal_voids           = new boolean[NUM_SUITS];
	}
	
	/**
	 * Sets the real player's bid during bidding; otherwise plays a card, or stores it as
	 * multiplayer_card in multiplayer games.
	 */
	public void HardAITurn(Players p)
	{
		int i, j;
		players = p;

		if (players.game_type == Players.ROMANIAN ||
			players.game_type == Players.LONG_ROMANIAN)
		{
			reduced_deck_size = 0;
			
			// Romanian games keep the top 2 ranks per player in each suit; with 4 players x is 5,
			// ranks 5 to 12 remain, 8 per suit and 32 cards in all.
			int x = 13 - players.num_players * 2;
			for (i = 0; i < 4; i++)
				for (j = x; j < 13; j++)
					reduced_deck[reduced_deck_size++] = i * 13 + j;
		}
		else
		{
			for (i = 0; i < Players.DECK_SIZE; i++)
		 			reduced_deck[i] = i;
			reduced_deck_size = Players.DECK_SIZE;
		}
		
		// Appends the own hand after the played cards in players.cards_played without changing
		// num_cards_played, so the next loop strips both from the unseen deck.
		int n = players.num_cards_played;
		for (i = 0; i < players.num_hand[players.turn]; i++)
			players.cards_played[n++] = players.hand[players.turn][i];

		// Each found card is removed by shifting the rest down, which keeps reduced_deck ordered;
		// the size drops by one per card.
		for (i = 0; i < n; i++)
		{
			int x = 0;
			while (x < reduced_deck_size)
			{
				if (reduced_deck[x] == players.cards_played[i])
					break;
				x++;
			}
			reduced_deck_size--;
			while (x < reduced_deck_size)
			{
				reduced_deck[x] = reduced_deck[x + 1];
				x++;
			}
		}
				
		for (i = 0; i < players.num_players; i++)
		{
			deal_order[i] = i;
			
			num_voids[i] = 0;
			for (j = 0; j < 4; j++)
				if (players.voids[i][j])
					num_voids[i]++;
		}
		// Exchange sort putting the most constrained players first, so NewDeal deals to them while
		// the most cards are left.
		for (i = 0; i < players.num_players; i++)
		{
			for (j = i + 1; j < players.num_players; j++)
			{
				if (num_voids[j] > num_voids[i])
				{
					int tmp_player   = deal_order[i];
					int tmp_num_void = num_voids[i];
					deal_order[i]  = deal_order[j];
					num_voids[i]   = num_voids[j];
					deal_order[j]  = tmp_player;
					num_voids[j]   = tmp_num_void;
				}
			}
		}

		NewDealPrep();
				
		// ********************** bidding **************************
		
		if (players.bidding)
		{
			float won_average = 0;
						
			i = 0;
			// With 8 cards in hand this runs iterations[9] times 4, which is 16000 simulations;
			// with 1 card it is 16000 times 0.5, which is 8000.
			while (i < (iterations[17 - players.hand_sizes[players.hand_num]] * (players.hand_sizes[players.hand_num] * .5f)))
			{
				// i starts at 0, so the first pass always makes a fresh deal before any saved deal
				// is replayed.
				if ((i & 7) == 0)
				{
					NewDeal();
				}
				else
				{
					for (j = 0; j < players.num_players; j++)
					{
						num_possible_hand[j] = players.num_hand[j];
						for (int k = 0; k < num_possible_hand[j]; k++)
							possible_hand[j][k] = save_possible_hand[j][k];
					}
				}

				possible_turn = players.first_turn;
				possible_first_turn = players.first_turn;
			
				for (j = 0; j < players.num_players; j++)
					possible_won[j] = 0;
				possible_num_trick = 0;

				PlayOut();
			
				// Running mean of the player's simulated tricks: after two passes it is won0/2 +
				// won1/2.
				won_average = won_average * (i * (1.f / (i + 1.f))) + possible_won[players.turn] * (1.f / (i + 1.f));
			
				i++;
			}
			
			// Rounds the mean to the nearest whole trick, e.g. 2.5 becomes 3.
			int suggestion = (int)(won_average + 0.5f);

			adjustments[players.turn] = 0;
			i = players.first_turn;
			int num_bids = 0;
			int sum_bids = 0;
			// Sums the bids already made, from the leader up to this player; i equals players.turn
			// when the loop ends.
			while (i != players.turn)
			{
				sum_bids += players.bid[i];
				num_bids++;
				i++;
				if (i == players.num_players)
					i = 0;
			}
			// hi_bid is true when nobody has bid yet or earlier bids average more than an even
			// share of the hand size.
			float multiplier = players.hand_size / (float)players.num_players;
			boolean hi_bid;
			if (num_bids == 0)
				hi_bid = true;
			else if (sum_bids / (float)num_bids > multiplier)
				hi_bid = true;
			else
				hi_bid = false;
			
			int prev_dealer = players.dealer - 1;
			if (prev_dealer < 0)
				prev_dealer = players.num_players - 1;
				
			// The dealer, or with 5 or more players the player before the dealer, pulls the total
			// of bids toward the hand size.
			if ((players.turn == players.dealer) || ((players.num_players >= 5) && (i == prev_dealer)))
			{
				int difference = sum_bids + suggestion - players.hand_size;
				if (difference >= 3)
				{
					// Overbid of 5: 5 - 2 = 3, (3 + 0.5) * 0.5 truncates to 1, so the bid drops by
					// 1 and is floored at 0.
					adjustments[players.turn] = difference - 2;
					adjustments[players.turn] = (int)((adjustments[players.turn] + 0.5f) * 0.5f);
					adjustments[players.turn] = -adjustments[players.turn];
					suggestion += adjustments[players.turn];
					if (suggestion < 0)
					{
						adjustments[players.turn] += -suggestion;
						suggestion = 0;
					}
				}
				if (difference <= -3)
				{
					// Underbid of 5: -(-5 + 2) = 3, which halves to 1, so the bid rises by 1.
					adjustments[players.turn] = -(difference + 2);
					adjustments[players.turn] = (int)((adjustments[players.turn] + 0.5f) * 0.5f);
					suggestion += adjustments[players.turn];
				}
			}
			if (players.turn == players.dealer)
			{
				// x is the bid that would make all bids sum to the hand size; the dealer's bid is
				// moved away from it.
				int x = players.hand_size - sum_bids;
				if (x == suggestion)
				{
					if (suggestion == 0)
						suggestion = 1;
					else
					{
						// Moves down by one when earlier bids ran high, otherwise up by one.
						suggestion -= hi_bid ? 1 : -1;
						if (suggestion == 0)
							if (InHand(players.trumps, 10) || InHand(players.trumps, 11) || InHand(players.trumps, 12))
								if (players.hand_size > 1)
									suggestion = x + 1;
					}
					// A raised bid past the hand size is replaced by x - 1.
					if (suggestion > players.hand_size)
						suggestion = x - 1;
				}
				else
				{
					// After clamping to the hand size the bid may land on x, so it steps down to x
					// - 1.
					if (suggestion > players.hand_size)
						suggestion = players.hand_size;
					if (suggestion == x)
						suggestion = x - 1;
				}
			}
			else
			{
				if (suggestion > players.hand_size)
					suggestion = players.hand_size;
			}
			players.bid[players.turn] = suggestion;

			return;
		}
		
		// ************************* play *****************************
		
		num_possibles = 0;
		for (i = 0; i < players.num_hand[players.turn]; i++)
			if (players.ValidCard(players.turn, i))
			{
				won_possibles[num_possibles]   = 0;
				possibles[num_possibles++]     = players.hand[players.turn][i];
			}

		int suggestion;
		// With one valid card in a one-card round no simulation is needed.
		if (num_possibles == 1 && players.hand_sizes[players.hand_num] == 1)
		{
			suggestion = possibles[0];
		}
		else
		{
			int sum_bids = 0;
			boolean max_bid_reached = false;
			for (i = 0; i < players.num_players; i++)
			{
				sum_bids += players.bid[i];
				if (players.tricks[i] > players.bid[i])
					max_bid_reached = true;
			}
			// Positive when the bids total more than the hand size.
			int difference = sum_bids - players.hand_size;

			float difference_coeff = 0;
			// Overbid of 2 with 7 cards in hand gives 2 / 13 * 5, about 0.77, added to the bid as
			// the target; zero with 2 or fewer cards.
			if (players.num_hand[players.turn] > 2)
			 	difference_coeff = difference / (float)(13);

			difference_coeff *= players.num_hand[players.turn] - 2;
			
			// Once any player has taken more tricks than bid, the target is the bid alone.
			if (max_bid_reached)
				difference_coeff = 0;
			
			float floating_times[] = new float[26];
			for (i = 0; i < num_possibles; i++)
				floating_times[i] = 0;
			
			// min_grand_times starts above any score, so the first card is always taken;
			// best_times starts at 0, so best_float_pos stays 0 if every score is 0.
			float min_grand_times  = 1000;
			int   min_float_pos    = 0;
			float best_times = 0;
			int   best_float_pos = 0;
			
			for (i = 0; i < num_possibles; i++)
			{
				int k = 0;
				
				// With 5 valid cards each gets iterations[12] / 10, which is 600 simulations.
				while (k < (iterations[17 - num_possibles] / 10))
				{
					int x;
	
					if ((k & 7) == 0)
					{		
						NewDeal();
					}
					else
					{
						for (n = 0; n < players.num_players; n++)
						{
							num_possible_hand[n] = players.num_hand[n];
							for (x = 0; x < num_possible_hand[n]; x++)
								possible_hand[n][x] = save_possible_hand[n][x];
						}
					}
					
					// Takes the candidate card out of the simulated own hand before playing it.
					x = 0;
					while (x < num_possible_hand[players.turn])
					{
						if (possibles[i] == possible_hand[players.turn][x])
							break;
						x++;
					}
					num_possible_hand[players.turn]--;
					while (x < num_possible_hand[players.turn])
					{
						possible_hand[players.turn][x] =
							possible_hand[players.turn][x + 1];
						x++;
					}
					
					// Copies the real trick in progress and the real trick counts so the play-out
					// continues from the current position.
					for (n = 0; n < players.num_trick; n++)
						possible_trick[n] = players.trick[n];
					possible_num_trick = players.num_trick;
					possible_first_turn = players.first_turn;

					for (n = 0; n < players.num_players; n++)
						possible_won[n] = players.tricks[n];
										
					possible_trick[possible_num_trick++] = possibles[i];
					possible_turn = players.turn + 1;
					if (possible_turn >= players.num_players)
						possible_turn = 0;
					
					PlayOut();

					floating_times[i] = floating_times[i] * (k * (1.f / (k + 1.f))) +
						possible_won[players.turn] * (1.f / (k + 1.f));
										
					k++;
				}
				
				// With the bid not yet met, the score becomes the distance from the target; with
				// it met, the score stays the expected total, so the minimum picks the card
				// winning the fewest tricks.
				if (players.bid[players.turn] != players.tricks[players.turn])
					floating_times[i] -= (players.bid[players.turn] + difference_coeff);
				if (floating_times[i] < 0)
					floating_times[i] = -floating_times[i];
				if (floating_times[i] < min_grand_times)
				{
					min_float_pos   = i;
					min_grand_times = floating_times[i];
				}
				if (floating_times[i] > best_times)
				{
					best_float_pos = i;
					best_times     = floating_times[i];
				}
			}

			// Already over the bid, it plays the highest-scoring card; otherwise it plays the card
			// closest to the target.
			if (players.tricks[players.turn] > players.bid[players.turn])
				suggestion = possibles[best_float_pos];
			else
				suggestion = possibles[min_float_pos];
		}
	
		// select the chosen card
	
		for (i = 0; i < players.num_hand[players.turn]; i++)
			if (players.hand[players.turn][i] == suggestion)
			{
				// Player 0 is excluded; for others the card's position is set to that player's
				// area before the card is played.
				if (players.turn != 0)
				{
					players.hand_x[players.turn][i] = players.player_area_x[players.turn];
					players.hand_y[players.turn][i] = players.player_area_y[players.turn];
				}
				if (!players.multiplayer)
					players.PlayCard(players.turn, i);
				else
					players.multiplayer_card = suggestion;
				return;
			}
	}

	// deals the unseen cards randomly to the other players, keeping the own hand
	public void DealDeck()
	{
		int i, j;

		for (i = 0; i < reduced_deck_size; i++)
			deal_deck[i] = reduced_deck[i];
		deal_deck_size = reduced_deck_size;

		for (i = 0; i < players.num_players; i++)
		{
			int player = deal_order[i];
			num_possible_hand[player] = players.num_hand[player];

			if (player == players.turn)
			{
				for (j = 0; j < num_possible_hand[player]; j++)
					save_possible_hand[player][j] = possible_hand[player][j] = players.hand[player][j];
			}
			else
			{
				for (j = 0; j < num_possible_hand[player]; j++)
				{
					int xpos = (int)(randoms[random_index++] * deal_deck_size);
					save_possible_hand[player][j] = possible_hand[player][j] = deal_deck[xpos];
					deal_deck_size--;
					while (xpos < deal_deck_size)
					{
						deal_deck[xpos] = deal_deck[xpos + 1];
						xpos++;
					}
				}
			}

			// The wrap is checked once per player, not per card.
			if (random_index >= 45000)
				random_index = 0;
		}
	}
		
	/**
	 * Plays random legal cards until the hands are empty, crediting each trick to its winner in
	 * possible_won; it needs possible_turn, possible_first_turn and the trick set first.
	 */
	void PlayOut()
	{
		int xcard = 0, xpos = 0, n;
		
		while (true)
		{
			// A full trick goes to its winner, who leads the next one.
			if (possible_num_trick == players.num_players)
			{
				possible_first_turn = TrickWinner();
				possible_turn = possible_first_turn;
				possible_num_trick = 0;
				possible_won[possible_first_turn]++;
				
				if (random_index >= 45000)
					random_index = 0;
				// Every player holds the same number of cards, so an empty leader hand means the
				// hand is over.
				if (num_possible_hand[possible_first_turn] <= 0)
					break;
			}
			
			// The leader plays any card at random.
			if (possible_turn == possible_first_turn)
			{
				xpos = (int)(randoms[random_index++] * num_possible_hand[possible_turn]);
				xcard = possible_hand[possible_turn][xpos];
			}
			else
			{
				boolean havesuit = false;
				int num_valids = 0;
				int suit = card_suits[possible_trick[0]];
				
				// Collects cards of the led suit; scanning backward leaves valid_pos pointing at
				// their places in the hand.
				for (n = num_possible_hand[possible_turn] - 1; n >= 0; n--)
				{
					if (card_suits[possible_hand[possible_turn][n]] != suit)
						continue;
					valids[num_valids]     = possible_hand[possible_turn][n];
					valid_pos[num_valids]  = n;
					havesuit               = true;
					num_valids++;
				}
			
				if (!havesuit)
				{
					// In Romanian games a player without the led suit must trump if able; with
					// neither, any card goes.
					if ((players.game_type == Players.ROMANIAN) ||
						(players.game_type == Players.LONG_ROMANIAN))
					{
						for (n = 0; n < num_possible_hand[possible_turn]; n++)
						{
							if (card_suits[possible_hand[possible_turn][n]] == players.trumps)
							{
								valids[num_valids]    = possible_hand[possible_turn][n];
								valid_pos[num_valids] = n;
								havesuit              = true;
								num_valids++;
							}
						}
						if (!havesuit)
						{
							xpos = (int)(randoms[random_index++] * num_possible_hand[possible_turn]);
							xcard = possible_hand[possible_turn][xpos];
						}
					}
					else
					{
						xpos = (int)(randoms[random_index++] * num_possible_hand[possible_turn]);
						xcard = possible_hand[possible_turn][xpos];
					}
				}
				if (havesuit)
				{
					n = (int)(randoms[random_index++] * num_valids);
					xcard = valids[n];
					xpos = valid_pos[n];
				}
			}
		
			possible_trick[possible_num_trick++] = xcard;
			num_possible_hand[possible_turn]--;
			
			// Shifts the hand down over the played card.
			for (n = xpos; n < num_possible_hand[possible_turn]; n++)
				possible_hand[possible_turn][n] = possible_hand[possible_turn][n + 1];

			possible_turn++;
			if (possible_turn >= players.num_players)
				possible_turn = 0;
		}
	 }
	
	/**
	 * Returns the player who wins the simulated trick: the highest trump if any was played, else
	 * the highest card of the led suit. A trumps value of 4 or more matches no card's suit.
	 */
	public int TrickWinner()
	{
		int i;
		
		boolean havetrump = false;
		int n = -1;
		int xturn = 0;
		int first_suit  = card_suits[possible_trick[0]];
		
		for (i = 0; i < possible_num_trick; i++)
		{
			int trick_suit  = card_suits[possible_trick[i]];
			if (trick_suit == players.trumps)
			{
				if (!havetrump)
				{
					n         = possible_trick[i];
					havetrump = true;
					xturn     = i;
				}
				else if (possible_trick[i] > n)
				{
					n         = possible_trick[i];
					xturn     = i;
				}
			}
			// n starts at -1, so the lead card holds the trick until a higher card of its suit or
			// a trump beats it.
			if (!havetrump && (trick_suit == first_suit))
			{
				if (possible_trick[i] > n)
				{
					n         = possible_trick[i];
					xturn     = i;
				}
			}
		}
	
		// Converts the winning trick position to a player: with 4 players, leader 3 and position
		// 2, 5 - 4 gives player 1.
		xturn += possible_first_turn;
		if (xturn >= players.num_players)
			xturn -= players.num_players;
		return (xturn);
	}

	/**
	 * Checks a simulated card against the follow rules: with an empty trick any card is valid; a
	 * card of the led suit always is; holding the led suit makes others invalid.
	 */
	public boolean PossibleValid(int curr_player, int pos)
	{
		int i, n;
		
		if (possible_num_trick > 0)
		{
			boolean followsuit = false;
			int fsuit = players.Suit(possible_trick[0]);
			if (players.Suit(possible_hand[curr_player][pos]) == fsuit)
				return (true);
			for (i = 0; i < num_possible_hand[curr_player]; i++)
				if (players.Suit(possible_hand[curr_player][i]) == fsuit)
					followsuit = true;
			if (followsuit)
				return (false);
			// In Romanian games with a non-trump lead, a player holding trumps must play one; a
			// trumps value of 4 or more means there is no trump suit.
			if (((players.game_type == Players.ROMANIAN) ||
				(players.game_type == Players.LONG_ROMANIAN)) &&
				(fsuit != players.trumps))
			{
				n = players.trumps;
				if (n < 4)
				{
					boolean havetrump = false;
					for (i = 0; i < num_possible_hand[curr_player]; i++)
						if (players.Suit(possible_hand[curr_player][i]) == n)
							havetrump = true;
					if (havetrump)
						if (players.Suit(possible_hand[curr_player][pos]) != n)
							return (false);
				}
			}
		}
		return (true);
	}
	
	/**
	 * Returns whether the real player holds the card of this suit and value; it is always false
	 * unless the deck type is Cards.PLAYING.
	 */
	public boolean InHand(int suit, int val)
	{
		int maincard = suit * 13 + val;
		if (players.deck_type == Cards.PLAYING)
		{
			boolean inhand = false;
			for (int i = 0; i < players.num_hand[players.turn]; i++)
				if (players.hand[players.turn][i] == maincard)
					inhand = true;
			return (inhand);
		}
		return (false);
	}

	/**
	 * Splits the unseen deck by suit and, for each player in deal order, counts unseen cards in
	 * suits not void for them, minus a later player's hand size for each suit both are void in.
	 */
	public void NewDealPrep()
	{
		int i, j, k;

		for (i = 0; i < 4; i++)
			num_reduced_suits[i] = 0;
		for (i = 0; i < reduced_deck_size; i++)
		{
			int suit = card_suits[reduced_deck[i]];
			reduced_suits[suit][num_reduced_suits[suit]++] = reduced_deck[i];
		}
		
		for (i = 0; i < players.num_players; i++)
		{
			int player = deal_order[i];
			remaining_deck_reset[player] = 0;
			
			for (j = 0; j < 4; j++)
				if (!players.voids[player][j])
					remaining_deck_reset[player] += num_reduced_suits[j];

			for (j = i + 1; j < players.num_players; j++)
			{
				int fellow_player = deal_order[j];
				for (k = 0; k < 4; k++)
					if (players.voids[fellow_player][k] && players.voids[player][k])
						remaining_deck_reset[player] -= players.num_hand[fellow_player];
			}
		}
	}

	/**
	 * Deals the unseen cards to the other players at random, never giving a player a card of a
	 * suit they are known to be void in, and keeping enough cards for players dealt later.
	 */
	public void NewDeal()
	{
		int i, j, k;
		
		for (i = 0; i < 4; i++)
		{
			num_deal_suits[i] = num_reduced_suits[i];
			for (j = 0; j < num_reduced_suits[i]; j++)
				deal_suits[i][j] = reduced_suits[i][j];
		}
		for (i = 0; i < players.num_players; i++)
			remaining_deck_size[i] = remaining_deck_reset[i];
		
		for (i = 0; i < players.num_players; i++)
			num_possible_hand[i] = players.num_hand[i];

		for (i = 0; i < players.num_players; i++)
		{
			int player = deal_order[i];
			
			if (player == players.turn)
			{
				for (j = 0; j < num_possible_hand[player]; j++)
					save_possible_hand[player][j] = possible_hand[player][j] = players.hand[player][j];
			}
			else
			{
				for (j = 0; j < 4; j++)
					deal_voids[j] = players.voids[player][j];
				
				// A later player whose remaining cards barely cover their hand gets every suit
				// they can hold reserved, so the current player is barred from those suits.
				for (j = i + 1; j < players.num_players; j++)
					if (remaining_deck_size[deal_order[j]] <= num_possible_hand[deal_order[j]] && deal_order[j] != players.turn)
						for (int n = 0; n < 4; n++)
							deal_voids[n] |= !players.voids[deal_order[j]][n];

				deal_deck_size = 0;
				for (j = 0; j < 4; j++)
					if (!deal_voids[j])
						deal_deck_size += num_deal_suits[j];

				j = 0;
				while (j < num_possible_hand[player])
				{
					int retries = 10;

					while (true)
					{
						// Maps a random index over the allowed suits to a suit k and a position:
						// with 3 spades and 5 hearts allowed, index 4 skips the spades and becomes
						// hearts position 1.
						int xpos = (int)(randoms[random_index++] * deal_deck_size);
						
						for (k = 0; k < 4; k++)
						{
							if (deal_voids[k])
								continue;
							int n = num_deal_suits[k];
							if (xpos < n)
								break;
							xpos -= n;
						}
							
						// k reaches 4 when no allowed suit holds the index, e.g. when nothing is
						// left to deal; every bar is then lifted and the pick retried up to 10
						// times.
						if (k == 4)
						{
							deal_deck_size = 0;
							for (k = 0; k < 4; k++)
							{
								deal_voids[k] = false;
								deal_deck_size += num_deal_suits[k];
							}
						}
						
						if ((k == 4) && (retries-- > 0))
							continue;
						
						// With retries used up, the first card of the first suit is taken.
						if (k == 4)
							xpos = k = 0;
						
						if (xpos < 0)
							xpos = 0;
						possible_hand[player][j] = deal_suits[k][xpos];
						save_possible_hand[player][j] = possible_hand[player][j];

						deal_deck_size--;
						num_deal_suits[k]--;
						while (xpos < num_deal_suits[k])
						{
							deal_suits[k][xpos] = deal_suits[k][xpos + 1];
							xpos++;
						}
						
						// During play each dealt card reduces the room of later players who can
						// hold its suit; any that fall to their hand size get their suits barred
						// for the current player.
						if (!players.bidding)
						{
							for (int n = i + 1; n < players.num_players; n++)
							{
								int fellow_player = deal_order[n];
								if (!players.voids[fellow_player][k])
								{
									if (fellow_player != players.turn)
									{
										remaining_deck_size[fellow_player]--;
										if (remaining_deck_size[fellow_player] <= num_possible_hand[fellow_player])
											for (int m = 0; m < 4; m++)
												if (!deal_voids[m] && !players.voids[fellow_player][m])
												{
													deal_voids[m] = true;
													deal_deck_size -= num_deal_suits[m];
												}
									}
								}
							}
						}
					
						break;
					}
					
					j++;
				}
			}
		}
	}
}
