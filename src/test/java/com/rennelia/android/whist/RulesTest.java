/*
 * Tests the game rules on the Players, AI and save code of a launched single-player game, once its
 * game thread is stopped and joined so that only the test moves the state. Small helpers set a
 * seat's hand (hold), the cards on the table (table) and expected runs of hand sizes (range,
 * times, concat). Each test sets the few Players fields a rule reads, calls the rule directly and
 * checks the fields it writes. Random is reseeded so that computer choices repeat on every run.
 */
package com.rennelia.android.whist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rules the jobs rest on, run on the Players, AI and save code that the launched app built,
 * with its game thread stopped so that nothing else moves the state.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The tarot tests further down use 14-card suits instead, and compute their card numbers
     * directly.
     */
    private static final int S = 0, H = 13, C = 26, D = 39; // first card of each suit, Ace high at +12
    private Whist whist;
    private WhistView.WhistThread thread;
    private Players p;

    @Before
    public void setUp() throws InterruptedException {
        whist = Host.launch();
        thread = Host.thread(whist);
        // View 212 starts a single-player game, and the neutral button of the dialog it shows lets
        // it go on; play is ready at mode 4 with a hand dealt.
        whist.findViewById(212).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.waitFor(() -> Host.view(whist).mMode == 4 && thread.mPlayers.hand_size > 0);
        // Stopping and joining before any test edits p keeps the game thread from moving the
        // state.
        Host.stop(whist);
        thread.join(5000);
        p = thread.mPlayers;
        // Seeded so that computer bids and plays repeat on each run.
        p.random.setSeed(7);
    }

    @After
    public void tearDown() {
        Host.stop(whist);
    }

    private int[] sizes(int type, int players) {
        p.game_type = type;
        p.num_players = players;
        p.HandSizes();
        // Only the first num_hands entries belong to this type, so the rest of the array is cut
        // off.
        return Arrays.copyOf(p.hand_sizes, p.num_hands);
    }

    private static int[] concat(int[]... runs) {
        List<Integer> all = new ArrayList<>();
        for (int[] run : runs) for (int v : run) all.add(v);
        return all.stream().mapToInt(Integer::intValue).toArray();
    }

    private static int[] range(int from, int to) {
        // Counts in either direction with both ends included: range(13, 1) is 13, 12, ..., 1, and
        // range(2, 2) is just 2.
        int[] r = new int[Math.abs(to - from) + 1];
        for (int i = 0; i < r.length; i++) r[i] = from + (to > from ? i : -i);
        return r;
    }

    private static int[] times(int v, int n) {
        int[] r = new int[n];
        Arrays.fill(r, v);
        return r;
    }

    @Test
    public void handSizesOfEachGameType() {
        assertArrayEquals(range(13, 1), sizes(1, 4));
        // Type 2 with 3 players runs from 17 down to 1 and back up to 17, 33 hands, with the
        // one-card hand played once.
        assertArrayEquals(concat(range(17, 1), range(2, 17)), sizes(2, 3));
        assertArrayEquals(times(8, 10), sizes(3, 6));
        // Type 4 with 4 players runs: four one-card hands, 2 to 7, four hands of 8, 7 down to 2,
        // then four one-card hands.
        assertArrayEquals(concat(times(1, 4), range(2, 7), times(8, 4), range(7, 2), times(1, 4)), sizes(4, 4));
        assertArrayEquals(concat(times(8, 3), range(7, 2), times(1, 3), range(2, 7), times(8, 3)), sizes(5, 3));
        assertArrayEquals(concat(range(10, 1), range(2, 10)), sizes(6, 5));
        assertArrayEquals(concat(range(8, 1), range(2, 8)), sizes(6, 6));
        assertArrayEquals(concat(range(1, 10), range(9, 1)), sizes(7, 4));
    }

    private void hold(int seat, int... cards) {
        // Only the first cards.length slots are overwritten, and the count set next makes any
        // older cards past them ignored.
        System.arraycopy(cards, 0, p.hand[seat], 0, cards.length);
        p.num_hand[seat] = cards.length;
    }

    private void table(int... cards) {
        System.arraycopy(cards, 0, p.trick, 0, cards.length);
        p.num_trick = cards.length;
    }

    @Test
    public void aSeatMustFollowSuitAndInRomanianMustTrumpWhenItCannot() {
        // Trumps 1 are hearts, as the Romanian step below shows. A spade is led, so only the spade
        // in hand may follow.
        p.game_type = 1;
        p.trumps = 1;
        hold(0, S + 2, H + 5, C + 9);
        table(S + 10);
        assertTrue(p.ValidCard(0, 0));
        assertFalse(p.ValidCard(0, 1));
        assertFalse(p.ValidCard(0, 2));
        table(D + 3); // cannot follow: anything goes outside Romanian
        assertTrue(p.ValidCard(0, 1) && p.ValidCard(0, 2));
        p.game_type = 4; // Romanian: must trump (hearts) when unable to follow
        assertTrue(p.ValidCard(0, 1));
        assertFalse(p.ValidCard(0, 2));
        p.trumps = 4; // no trumps: free again
        assertTrue(p.ValidCard(0, 2));
        table(); // any card may lead
        p.trumps = 1;
        assertTrue(p.ValidCard(0, 2));
    }

    @Test
    public void theTrickGoesToTheHighestTrumpOrElseTheHighestOfTheSuitLed() {
        // Cards lie in the trick by position from first_turn, so position k belongs to seat
        // (first_turn + k) % num_players.
        p.num_players = 4;
        p.first_turn = 2;
        p.trumps = 4;
        table(C + 3, C + 11, D + 12, H + 12);
        p.TrickFinish(false);
        assertEquals(3, p.trick_winner); // position 1 from seat 2
        p.trumps = 1;
        p.TrickFinish(false);
        assertEquals(1, p.trick_winner); // the ace of hearts at position 3 -> seat 1
        table(C + 3, H + 0, C + 11, H + 2);
        p.TrickFinish(false);
        assertEquals(1, p.trick_winner); // the higher of two trumps
        p.trumps = 3;
        p.TrickFinish(false);
        assertEquals(0, p.trick_winner); // trumps not played: the highest club
    }

    /** Ends a hand with these bids and tricks and returns each seat's score for it. */
    private int[] score(int type, int handSize, int[] bids, int[] tricks) {
        p.game_type = type;
        p.num_players = bids.length;
        p.multiplayer = false;
        // Hand 0 gets size handSize, and every hand is emptied and every score zeroed. NextTrick
        // then scores the hand, leaving each seat's points for it in scores[s][0].
        p.hand_num = 0;
        p.hand_sizes[0] = handSize;
        for (int s = 0; s < bids.length; s++) {
            p.bid[s] = bids[s];
            p.tricks[s] = tricks[s];
            p.num_hand[s] = 0;
            p.scores[s][0] = 0;
        }
        p.NextTrick();
        int[] r = new int[bids.length];
        for (int s = 0; s < bids.length; s++) r[s] = p.scores[s][0];
        return r;
    }

    @Test
    public void eachGameTypeScoresItsHands() {
        // With bids 3, 1, 1 and tricks 3, 2, 0 in a 5-card hand, seat 0 makes its bid and scores
        // 13, while seats 1 and 2 miss and score their 2 and 0 tricks.
        for (int type : new int[] {1, 2, 3, 6, 7})
            assertArrayEquals(new int[] {13, 2, 0}, score(type, 5, new int[] {3, 1, 1}, new int[] {3, 2, 0}));
        for (int type : new int[] {4, 5}) {
            // The streak counters are cleared each time, since they carry from one scoring to the
            // next.
            Arrays.fill(p.consecutive_wins, 0);
            Arrays.fill(p.consecutive_losses, 0);
            // In types 4 and 5, the same hand gives 8 for the exact bid of 3 and -1 to each seat
            // that missed by one.
            assertArrayEquals(new int[] {8, -1, -1}, score(type, 5, new int[] {3, 1, 1}, new int[] {3, 2, 0}));
        }
        // Romanian streaks: the fifth exact hand in a row earns 5 more, the fifth miss loses 5
        p.consecutive_wins[0] = 4;
        p.consecutive_losses[1] = 4;
        p.consecutive_wins[2] = 4;
        // Seat 0 makes 3 exactly and gets 8 plus 5, seat 1 misses by one and gets -1 minus 5, and
        // seat 2 bids and takes 0 for 5 plus 5.
        assertArrayEquals(new int[] {13, -6, 10}, score(4, 5, new int[] {3, 1, 0}, new int[] {3, 2, 0}));
        // one-card hands neither count for a streak nor pay one out
        p.consecutive_wins[0] = 4;
        // With one card, seat 0's exact bid of 1 scores 6 and seat 2's exact 0 scores 5, with no
        // bonus paid to either.
        assertArrayEquals(new int[] {6, -1, 5}, score(4, 1, new int[] {1, 1, 0}, new int[] {1, 0, 0}));
        assertEquals(4, p.consecutive_wins[0]);
    }

    @Test
    public void computerBidsAndPlaysAreAlwaysLegal() {
        for (boolean hard : new boolean[] {false, true}) {
            for (int type = 1; type <= 7; type++) {
                p.hardai = hard;
                p.deck_type = 1;
                p.game_type = type;
                // 3 + type % 4 gives 4, 5, 6, 3, 4, 5, 6 players for types 1 to 7, so each count
                // from 3 to 6 is tried.
                p.num_players = 3 + type % 4;
                p.NewGame("Player", thread.mAI, false);
                // Type 4 takes hand 10 rather than hand 0; for four players,
                // handSizesOfEachGameType shows that schedule opening with one-card hands.
                p.hand_size = p.hand_sizes[type == 4 ? 10 : 0];
                p.Deal(thread.mCards);
                playWholeHand();
            }
        }
    }

    /** Lets the computer take every seat, checking each bid and card, through one whole hand. */
    private void playWholeHand() {
        int bids = 0;
        // Bidding starts left of the dealer, so the dealer bids last.
        p.turn = p.first_turn = (p.dealer + 1) % p.num_players;
        while (p.bidding) {
            int seat = p.turn;
            thread.mAI.Turn(p);
            assertTrue(p.bid[seat] >= 0 && p.bid[seat] <= p.hand_size);
            bids++;
            // The dealer's bid ends the round, and the total of all bids must then differ from the
            // hand size.
            if (seat == p.dealer) {
                int total = 0;
                for (int s = 0; s < p.num_players; s++) total += p.bid[s];
                assertNotEquals("the dealer made the bids add up", p.hand_size, total);
                break;
            }
            p.turn = (seat + 1) % p.num_players;
        }
        // Exactly one bid per seat.
        assertEquals(p.num_players, bids);
        p.bidding = false;
        // Play also starts left of the dealer, and after each trick its winner leads.
        p.turn = (p.dealer + 1) % p.num_players;
        p.first_turn = p.turn;
        for (int trick = 0; trick < p.hand_size; trick++) {
            p.num_trick = 0;
            for (int k = 0; k < p.num_players; k++) {
                int seat = p.turn;
                boolean[] allowed = new boolean[52];
                int[] held = Arrays.copyOf(p.hand[seat], p.num_hand[seat]);
                // Legality is worked out before the AI moves, from the hand as it stood, and
                // indexed by card number.
                for (int c = 0; c < held.length; c++) allowed[held[c]] = p.ValidCard(seat, c);
                // start_turn is set before each AI play and card_played is cleared after it, so
                // the next seat can play.
                p.start_turn = true;
                thread.mAI.Turn(p);
                // Each AI turn must add exactly one card to the trick.
                assertEquals(k + 1, p.num_trick);
                assertTrue("seat " + seat + " played " + p.trick[k], allowed[p.trick[k]]);
                p.card_played = false;
                p.turn = (seat + 1) % p.num_players;
            }
            p.TrickFinish(false);
            p.turn = p.first_turn = p.trick_winner;
        }
    }

    /** A computer seat with the tarot deck bids its kings, plus one for two arcana; low cards add under a trick. */
    @Test
    public void aTarotHandBidsItsKingsAndALoneCardOnItsRank() {
        // Deck 2 has 14 cards to a suit: 13, 27, 41 and 55 are the top card of suits 0 to 3, which
        // the test's comment calls kings, and 56 and 57 lie past the four suits. Ranks 0 to 4 of
        // each suit add 20 low cards, for 26 in all.
        thread.mCards.deck_loaded = p.deck_type = 2;
        p.num_players = 3;
        p.game_type = 1;
        p.trumps = 4;
        p.dealer = 2;
        p.turn = p.first_turn = 0;
        p.bidding = true;
        List<Integer> cards = new ArrayList<>(List.of(13, 27, 41, 55, 56, 57));
        for (int suit = 0; suit < 4; suit++) for (int rank = 0; rank <= 4; rank++) cards.add(suit * 14 + rank);
        hold(0, cards.stream().mapToInt(Integer::intValue).toArray());
        p.hand_size = 26;
        thread.mAI.Turn(p);
        // Four kings plus one for the two arcana gives a bid of 5.
        assertEquals(5, p.bid[0]);
        hold(0, 14); // the lowest card of suit 1, alone, leading
        p.hand_size = 1;
        thread.mAI.Turn(p);
        assertEquals(0, p.bid[0]);
    }

    /** The dealer, void in the suit led and needing every trick, trumps low even when trumps rank below that suit. */
    @Test
    public void aDealerWhoMustWinAndCannotFollowTrumpsLow() {
        for (int deck : new int[] {1, 2}) {
            // suit is the number of cards per suit, so suit + r is rank r of suit 1, and 3 * suit
            // + r is rank r of suit 3.
            int suit = deck == 1 ? 13 : 14;
            thread.mCards.deck_loaded = p.deck_type = deck;
            p.num_players = 3;
            p.game_type = 1;
            p.trumps = 1;
            p.bidding = false;
            p.dealer = p.turn = 2;
            p.first_turn = 0;
            // The dealer holds ranks 9 and 2 of suit 1 (the trump suit here) and one card of suit
            // 2. The table holds two cards of suit 3, which the dealer lacks.
            hold(2, suit + 9, suit + 2, 2 * suit + 5);
            table(3 * suit + 5, 3 * suit + 8);
            // With a bid of 3 and no tricks yet, the dealer must win this trick, and the lower
            // trump, suit + 2, is expected.
            p.bid[2] = 3;
            p.tricks[2] = 0;
            p.start_turn = true;
            thread.mAI.Turn(p);
            assertEquals(suit + 2, p.trick[2]);
        }
    }

    @Test
    public void aSavedGameLoadsBackIncludingAFullPlayedCardList() {
        WhistView view = Host.view(whist);
        p.NewGame("Player", thread.mAI, false);
        p.Deal(thread.mCards);
        view.mMode = 4;
        // Both a full list of 52 played cards and a partial list of 17 are saved and loaded.
        for (int played : new int[] {52, 17}) {
            p.num_cards_played = played;
            // Since 7 and 52 share no factor, (i * 7) % 52 for i from 0 to 51 gives each card
            // exactly once: 0, 7, 14, ..., 49, 4, and so on.
            for (int i = 0; i < played; i++) p.cards_played[i] = (i * 7) % 52;
            // Each seat's five void flags are set where (s + suit) % 3 is 0, a pattern that
            // differs from seat to seat.
            for (int s = 0; s < p.num_players; s++) for (int suit = 0; suit < 5; suit++) p.voids[s][suit] = (s + suit) % 3 == 0;
            p.bid[1] = 2;
            int[] hand = Arrays.copyOf(p.hand[2], p.num_hand[2]);
            boolean[][] voids = new boolean[p.num_players][];
            for (int s = 0; s < p.num_players; s++) voids[s] = p.voids[s].clone();
            int[] cards = Arrays.copyOf(p.cards_played, played);
            // The fields are cleared after saving, so that LoadGame alone has to restore them.
            view.SaveGame();
            p.num_cards_played = 0;
            p.bid[1] = -1;
            p.num_hand[2] = 0;
            for (boolean[] v : p.voids) Arrays.fill(v, false);
            view.LoadGame();
            assertEquals(played, p.num_cards_played);
            assertArrayEquals(cards, Arrays.copyOf(p.cards_played, played));
            assertEquals(2, p.bid[1]);
            assertArrayEquals(hand, Arrays.copyOf(p.hand[2], p.num_hand[2]));
            for (int s = 0; s < p.num_players; s++) assertArrayEquals(voids[s], p.voids[s]);
        }
    }

    @Test
    public void bestScoresAndRatingLoadBackAsSaved() {
        WhistView view = Host.view(whist);
        // 29 distinct values 1, 4, ..., 85, so any slot loaded into the wrong place would show.
        int[] best = new int[29];
        for (int b = 0; b < best.length; b++) best[b] = 3 * b + 1;
        System.arraycopy(best, 0, p.best_scores, 0, best.length);
        p.player_rating = 1333;
        p.current_board = 26;
        view.SaveBestScores();
        // Cleared so that LoadBestScores alone has to restore them.
        Arrays.fill(p.best_scores, 0);
        p.player_rating = 0;
        view.LoadBestScores();
        assertArrayEquals(best, Arrays.copyOf(p.best_scores, best.length));
        assertEquals(1333, p.player_rating);
        assertEquals(26, p.current_board);
    }
}
