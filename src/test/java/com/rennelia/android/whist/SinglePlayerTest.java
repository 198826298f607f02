/*
 * Plays single-player games end to end under Robolectric, driving the app only through its
 * buttons, dialogs and touch events. It reads the game thread's shared Players object to decide
 * each next step. Each test launches Whist into the whist field, starts a game with newGame, then
 * alternates actions with Host.waitFor polls on that shared state. Some tests need a random deal
 * to meet a condition, such as seat 0 dealing. Those tests go back with Host.back and start again
 * until the deal does.
 */
package com.rennelia.android.whist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTest {
    /**
     * Set by each test so tearDown stops whichever instance is running, including the second
     * launch in the last test.
     */
    private Whist whist;

    @After
    public void tearDown() {
        Host.stop(whist);
    }

    private WhistView.WhistThread thread() {
        return Host.thread(whist);
    }

    private Players players() {
        // Read afresh on every call, so helpers always see the object the thread holds at that
        // moment.
        return Host.thread(whist).mPlayers;
    }

    /** New Game, with the dialog's spinners set as a user sets them, then Start. */
    private void newGame(int numPlayers, int gameType, boolean hard) {
        whist.findViewById(212).performClick();
        // Each spinner position is the value minus its lowest choice, so newGame(5, 6, true)
        // selects players position 2 and type position 5.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(300)).setSelection(numPlayers - 3);
        Spinner type = (Spinner) dialog.findViewById(302);
        type.setSelection(gameType - 1);
        // The difficulty spinner comes next. It is reached by layout position, as child 1 of child
        // 3 of the type spinner's grandparent, not by id, so a change to the dialog's layout
        // breaks this path. Position 1 is hard and 0 is easy.
        Host.waitFor(() -> true);
        ((Spinner) ((android.view.ViewGroup) ((android.view.ViewGroup) type.getParent().getParent()).getChildAt(3)).getChildAt(1)).setSelection(hard ? 1 : 0);
        Host.waitFor(() -> true);
        // The neutral button starts the game. The wait then needs mode 4, the value these tests
        // see during play (3 is the title screen), and a dealt hand, so callers can read the deal
        // at once.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.waitFor(() -> Host.view(whist).mMode == 4 && players() != null && players().hand_size > 0);
    }

    private void touch(float x, float y) {
        touch(whist, x, y);
    }

    /** A finger down and up on the game's view, as the system delivers it. */
    static void touch(Whist whist, float x, float y) {
        // The up event reuses t as its downTime, 50 ms later, so down and up form one gesture.
        long t = SystemClock.uptimeMillis();
        Host.view(whist).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up is held back until the game thread has cleared touchdown for the down.
        Host.waitFor(() -> !Host.thread(whist).touchdown);
        Host.view(whist).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void touchCard(int c) {
        Players p = players();
        // Adds 2 pixels in each direction, landing just inside the position stored for card c of
        // seat 0.
        touch(p.hand_x[0][c] + 2, p.hand_y[0][c] + 2);
    }

    /** Touches seat 0's first allowed card and waits until it has left the hand. */
    static void playAllowedCard(Whist whist) {
        Players p = Host.thread(whist).mPlayers;
        int held = p.num_hand[0];
        // Scans from the left for the first card that ValidCard accepts. The loop has no upper
        // bound, so seat 0 must hold a playable card.
        int c = 0;
        while (!p.ValidCard(0, c)) c++;
        p.romanian_error = false; // ValidCard sets it while probing the cards before c
        touch(whist, p.hand_x[0][c] + 2, p.hand_y[0][c] + 2);
        // Waits until the count drops below the one read before the touch, for example from 13 to
        // 12.
        Host.waitFor(() -> p.num_hand[0] < held);
    }

    private boolean seatZeroToPlay() {
        Players p = players();
        // Seat 0 may play only when all of these hold: bidding is over, it is seat 0's turn, and
        // no card is pending. No trick may be gathering or finished. Seat 0 must still hold cards,
        // and scroll_x must be back at 0 (at the game's end it reaches -screen_width).
        return !p.bidding && p.turn == 0 && !p.card_played && !p.gather_trick && !p.trick_over && p.num_hand[0] > 0 && p.scroll_x == 0;
    }

    private void waitForBidButtons() {
        // The tests press bid buttons only once the thread is waiting for seat 0's bid and
        // container 0's left padding is under 6000. Under 6000 is the threshold these tests use
        // for a shown container.
        Host.waitFor(() -> thread().waiting_for_bid && whist.container[0].getPaddingLeft() < 6000);
    }

    /** The bid that the dealer may not make, or -1 when seat 0 is not the dealer. */
    private int forbiddenBid() {
        Players p = players();
        if (p.dealer != 0) return -1;
        // Seats that have not bid hold -1, as the refusal test asserts for seat 0. The sum is
        // therefore only meaningful once seats 1 and up have bid. For example, hand size 3 with
        // bids 1 and 0 gives a forbidden bid of 2.
        int total = 0;
        for (int s = 1; s < p.num_players; s++) total += p.bid[s];
        return p.hand_size - total;
    }

    /** Bids at seat 0 with the first allowed bid button, once the buttons show. */
    private void bid() {
        waitForBidButtons();
        // On the first page, button k bids k. Button 1 replaces button 0 only when 0 is forbidden.
        // For example, hand size 2 with other bids 1 and 1 gives k = 1.
        int k = forbiddenBid() == 0 ? 1 : 0;
        whist.findViewById(200 + k).performClick();
        Host.waitFor(() -> players().bid[0] == k);
    }

    /** Plays seat 0's first allowed card by touch until the hand is over. */
    private void playHand() {
        // The hand is over once hand_num moves on. Each pass waits for seat 0's turn or for that
        // change.
        int hand = players().hand_num;
        while (players().hand_num == hand) {
            Host.waitFor(() -> seatZeroToPlay() || players().hand_num != hand);
            if (players().hand_num != hand) break;
            playAllowedCard(whist);
        }
    }

    @Test
    public void bidsPlaysAndScoresAHandThenDealsTheNext() {
        whist = Host.launch();
        newGame(3, 4, false);
        Players p = players();
        int dealer = p.dealer;
        bid();
        playHand();
        // Scores are read only after container 11 shows. The last test sees it stay hidden after
        // the game's final hand.
        Host.waitFor(() -> whist.container[11].getPaddingLeft() < 6000);
        for (int s = 0; s < 3; s++) {
            // An exact bid scores bid + 5, and a miss loses the difference. Bid 2 taking 2 gives
            // 7; bid 0 taking 2 gives -2.
            int expected = p.tricks[s] == p.bid[s] ? p.bid[s] + 5 : -Math.abs(p.tricks[s] - p.bid[s]);
            assertEquals(expected, p.scores[s][0]);
        }
        // Button 211 deals on. With these settings the next hand has one card per seat, and the
        // deal passes one seat on, so dealer 2 becomes 0.
        whist.findViewById(211).performClick();
        Host.waitFor(() -> players().hand_num == 1 && players().num_hand[0] == 1);
        assertEquals((dealer + 1) % 3, p.dealer);
        assertTrue(p.bidding);
    }

    @Test
    public void newGameDealsTheChosenGame() {
        whist = Host.launch();
        newGame(5, 6, true);
        Players p = players();
        assertEquals(5, p.num_players);
        assertEquals(6, p.game_type);
        assertTrue(Host.view(whist).hardai);
        // Seat 0 holds the first entry of hand_sizes, which with 5 players and type 6 is 10.
        assertEquals(p.hand_sizes[0], p.num_hand[0]);
        assertEquals(10, p.hand_size);
        assertTrue(p.bidding);
        android.content.SharedPreferences prefs = whist.getPreferences(0);
        assertEquals(5, prefs.getInt("numplayers", 0));
        assertEquals(6, prefs.getInt("gametype", 0));
        assertTrue(prefs.getBoolean("hardai", false));
    }

    @Test
    public void theDealerCannotBidTheTotalToTheHandSize() {
        whist = Host.launch();
        // The dealer is random, so the test starts over from the title until seat 0 deals and the
        // dealer's rule applies to its bid.
        do {
            newGame(3, 1, false);
            if (players().dealer != 0) Host.back(whist);
        } while (players().dealer != 0);
        waitForBidButtons();
        int forbidden = forbiddenBid();
        // View.performClick runs the click listener even on a disabled view. The lines below
        // therefore check the game's own refusal: an error text, bid[0] still -1, and bidding
        // still on.
        assertFalse(whist.button[forbidden].isEnabled());
        whist.findViewById(200 + forbidden).performClick();
        Host.waitFor(() -> players().error_time > 0);
        assertEquals("You Cannot Bid " + forbidden, players().error_text);
        assertEquals(-1, players().bid[0]);
        assertTrue(players().bidding);
    }

    @Test
    public void bidOtherPagesThroughTheHigherBids() {
        whist = Host.launch();
        newGame(3, 1, false);
        waitForBidButtons();
        assertEquals("Bid Other", whist.button[10].getText().toString());
        // Button 210 pages the buttons on to bids from 10, after which button k bids 10 + k. Bid
        // 12 is used unless it is forbidden, and then 13.
        whist.findViewById(210).performClick();
        Host.waitFor(() -> Host.view(whist).bp_start == 10 && whist.button[0].getText().toString().equals("Bid 10"));
        int k = forbiddenBid() == 12 ? 3 : 2;
        whist.findViewById(200 + k).performClick();
        Host.waitFor(() -> players().bid[0] == 10 + k);
    }

    @Test
    public void aCardThatDoesNotFollowSuitIsRefused() {
        whist = Host.launch();
        Players p;
        int c;
        do {
            newGame(3, 1, false);
            bid();
            Host.waitFor(() -> seatZeroToPlay() || players().turn != 0 && players().num_trick == 0);
            p = players();
            c = -1;
            // A card can be refused only when seat 0 follows a trick already started. If seat 0
            // leads, another seat leads, or every card is valid, the test starts over.
            if (p.num_trick > 0)
                for (int i = 0; i < p.num_hand[0] && c < 0; i++) if (!p.ValidCard(0, i)) c = i;
            if (c < 0) Host.back(whist);
        } while (c < 0);
        Host.waitFor(this::seatZeroToPlay);
        int held = p.num_hand[0];
        // Touching the refused card sets an error and leaves the hand count unchanged. An allowed
        // card must still play afterwards.
        touchCard(c);
        Host.waitFor(() -> players().error_time > 0);
        assertTrue(players().error_text.length() > 0);
        assertEquals(held, players().num_hand[0]);
        playAllowedCard(whist);
        assertEquals(held - 1, players().num_hand[0]);
    }

    @Test
    public void touchPreviewsShowTheTrumpCardTheTrickAndTheLastTrick() {
        whist = Host.launch();
        newGame(6, 6, false);
        Players p = players();
        float w = p.deck.screen_width, h = p.deck.screen_height;
        long t = SystemClock.uptimeMillis();
        WhistView view = Host.view(whist);
        // A press at 90% of the width and a twentieth of the height shows the trump card only
        // while the finger stays down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, h / 20, 0));
        Host.waitFor(() -> players().show_trump_card);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w * 0.9f, h / 20, 0));
        Host.waitFor(() -> !players().show_trump_card);
        bid();
        // play until a trick lies on the table with two or more cards and a computer seat has a last trick
        // (with six players that is almost sure to come in the first hand, whoever wins the tricks)
        Host.waitFor(() -> seatZeroToPlay());
        // Reads p's fields afresh each pass. Six seats make a trick of two or more cards and a
        // computer seat's last trick likely early on.
        while (!(p.num_trick > 1 && lastTrickSeat(p) > 0)) {
            playAllowedCard(whist);
            Host.waitFor(() -> seatZeroToPlay());
        }
        // Taps the play area's centre. Right after, snum_trick equals num_trick, and restore_on_up
        // clears once the tap is handled.
        touch(p.playarea_x + p.playarea_w / 2, p.playarea_y + p.playarea_h / 2);
        assertEquals(p.num_trick, p.snum_trick);
        Host.waitFor(() -> !players().restore_on_up);
        int seat = lastTrickSeat(p);
        // Holding on a seat's player area sets display_last_trick to that seat until the finger
        // lifts, when it returns to -1.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.player_area_x[seat] + 2, p.player_area_y[seat] + 2, 0));
        Host.waitFor(() -> players().display_last_trick == seat);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.player_area_x[seat] + 2, p.player_area_y[seat] + 2, 0));
        Host.waitFor(() -> players().display_last_trick == -1);
    }

    private static int lastTrickSeat(Players p) {
        // Only seats from 1 up are checked. 0 means no computer seat holds a last trick.
        for (int s = 1; s < p.num_players; s++) if (p.num_last_trick[s] > 0) return s;
        return 0;
    }

    @Test
    public void backSavesTheGameAndResumeBringsItBack() {
        whist = Host.launch();
        newGame(4, 1, false);
        bid();
        Host.waitFor(this::seatZeroToPlay);
        playAllowedCard(whist);
        // One card played leaves 12, so 4 players with type 1 deal 13 cards each.
        assertEquals(12, players().num_hand[0]);
        Host.waitFor(this::seatZeroToPlay);
        Players p = players();
        // Taken while seat 0 waits to play, so the resumed game must match it exactly.
        String before = state(p);
        Host.back(whist);
        // Back leads to the title screen, where the Resume container shows and is enabled.
        Host.waitFor(() -> Host.view(whist).mMode == 3 && whist.container[13].getPaddingLeft() < 6000);
        assertTrue(whist.button[13].isEnabled());
        // Empties every hand in the in-memory Players, so the wait below passes only when Resume
        // puts 12 cards back.
        for (int s = 0; s < 4; s++) p.num_hand[s] = 0;
        whist.findViewById(213).performClick();
        Host.waitFor(() -> Host.view(whist).mMode == 4 && players().num_hand[0] == 12);
        assertEquals(before, state(players()));
    }

    private static String state(Players p) {
        // Puts dealer, turn, hand and type, one line per seat, then the trick's cards into one
        // string. A single assertEquals can then compare them all.
        StringBuilder b = new StringBuilder("dealer " + p.dealer + " turn " + p.turn + " hand " + p.hand_num + " type " + p.game_type + "\n");
        for (int s = 0; s < p.num_players; s++) {
            b.append(p.player_name[s]).append(" bid ").append(p.bid[s]).append(" tricks ").append(p.tricks[s]).append(" score ").append(p.scores[s][0]).append(" cards");
            for (int c = 0; c < p.num_hand[s]; c++) b.append(' ').append(p.hand[s][c]);
            b.append('\n');
        }
        for (int c = 0; c < p.num_trick; c++) b.append(' ').append(p.trick[c]);
        return b.toString();
    }

    @Test
    public void theLastHandEndsTheGameAndTheBestScoreAndRatingAreKept() {
        whist = Host.launch();
        // Redeals until seat 0 is not the dealer, so forbiddenBid() gives -1 and bid() presses bid
        // 0 with no dealer rule.
        do {
            newGame(3, 7, false);
            if (players().dealer == 0) Host.back(whist);
        } while (players().dealer == 0);
        Players p = players();
        p.num_hands = 1; // the game ends after this one-card hand
        bid();
        playHand();
        // At the game's end scroll_x reaches minus the screen width and hand_over then clears.
        // Unlike after a normal hand, container 11 stays hidden.
        Host.waitFor(() -> players().scroll_x == -players().deck.screen_width);
        Host.waitFor(() -> !players().hand_over);
        assertTrue(whist.container[11].getPaddingLeft() >= 6000);
        int best = p.scores[0][0];
        assertTrue(best > 0);
        assertEquals(best, p.best_scores[25]);
        // Set directly, so the relaunch shows whether a rating written while leaving survives.
        p.player_rating = 1234;
        Host.back(whist);
        Host.waitFor(() -> Host.view(whist).mMode == 3 && whist.container[13].getPaddingLeft() < 6000);
        // A finished game cannot be resumed.
        assertFalse(whist.button[13].isEnabled());
        Host.stop(whist);
        // A fresh launch must read the best score and rating back from storage.
        whist = Host.launch();
        assertEquals(best, players().best_scores[25]);
        assertEquals(1234, players().player_rating);
    }
}
