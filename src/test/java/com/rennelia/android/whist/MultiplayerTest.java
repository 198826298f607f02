/*
 * Drives two launched clients and a StandIn server through the multiplayer flow: both log on, one
 * creates a game through the create dialog, the other joins from its lobby, and the creator starts
 * play. Every step goes through the apps' own views, dialogs and touches. Host.waitFor then polls
 * the main looper until each client's Multiplayer or Players state shows the effect, because
 * replies arrive on the network threads. The helpers build on one another (bothInTheLobby, then
 * aliceCreatesAndBobJoins, then startTheGame), and each test starts from the furthest stage it
 * needs.
 */
package com.rennelia.android.whist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Two clients of the app, each under its host, playing each other through the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {
    private Whist alice, bob;
    private StandIn server;

    @After
    public void tearDown() {
        // Host.stop returns at once on null, so a test that launched only Alice still tears down
        // both fields.
        for (Whist w : new Whist[] {alice, bob}) Host.stop(w);
        // server stays null in the test that launches Alice alone, hence the check.
        if (server != null) server.close();
    }

    private static Multiplayer net(Whist w) {
        return Host.thread(w).mMultiplayer;
    }

    private void bothInTheLobby() throws Exception {
        // The StandIn is made before launching, as Launcher does, so the clients find it when they
        // log on.
        server = new StandIn();
        alice = Host.launch();
        bob = Host.launch();
        OnlineTest.logOn(alice, "Alice");
        OnlineTest.logOn(bob, "Bob");
    }

    /** Create in the lobby, with the create dialog filled in as a user fills it. */
    private static void create(Whist w, String name, boolean privateGame, int players, int type) {
        // Id 6000 is the lobby's create control, and the dialog it opens is waited for before its
        // fields are set.
        w.lobby_layout.findViewById(6000).performClick();
        Host.waitFor(() -> w.creategamedialog.isShowing());
        ((EditText) w.creategamedialog.findViewById(101)).setText(name);
        ((Spinner) w.creategamedialog.findViewById(301)).setSelection(privateGame ? 1 : 0);
        ((Spinner) w.creategamedialog.findViewById(300)).setSelection(players - 3);
        ((Spinner) w.creategamedialog.findViewById(302)).setSelection(type - 1);
        // Drains the main looper so that whatever the Spinner selections posted runs before OK (id
        // 200) reads the form. Spinner positions count from 3 players and from type 1, so 3
        // players and type 4 select positions 0 and 3.
        Host.waitFor(() -> true);
        w.creategamedialog.findViewById(200).performClick();
        // Lets the create request go out; callers then wait for the room with waitInRoom.
        Host.waitFor(() -> true);
    }

    private static void waitInRoom(Whist w, int humans) {
        // The room counts as open only when the room screen is displayed, a game number has been
        // assigned and the count of humans matches, e.g. 2 once Bob's join has reached that
        // client.
        Host.waitFor(() -> w.in_game_displayed && net(w).game_num != 0 && net(w).real_players == humans);
    }

    /** Alice creates a three-seat game, Bob joins it; both are then in the game room. */
    private void aliceCreatesAndBobJoins() throws Exception {
        bothInTheLobby();
        create(alice, "Table", false, 3, 4);
        waitInRoom(alice, 1);
        // Bob's lobby must list Alice's game before its join control (1200) can be clicked.
        Host.waitFor(() -> net(bob).num_games == 1);
        bob.lobby_layout.findViewById(1200).performClick();
        waitInRoom(bob, 2);
        // Alice is checked for two humans as well, because Bob's arrival reaches her separately.
        waitInRoom(alice, 2);
    }

    @Test
    public void aCreatedGameOpensItsRoomAndShowsInTheOtherLobby() throws Exception {
        bothInTheLobby();
        create(alice, "Table", false, 4, 1);
        waitInRoom(alice, 1);
        assertEquals("Table", net(alice).game_name);
        Host.waitFor(() -> net(bob).num_games == 1);
        // games_gamename holds the name in the form the server sent, so stringat is used to read
        // it back.
        assertEquals("Table", Multiplayer.stringat(net(bob).games_gamename[0], 0));
        assertEquals(4, net(bob).games_numplayers[0]);
        // With only one human in the room, the start button is still disabled.
        assertFalse(alice.startAIbutton.isEnabled());
    }

    @Test
    public void joiningPutsBothNamesInBothRoomsAndLetsTheCreatorStart() throws Exception {
        aliceCreatesAndBobJoins();
        for (Whist w : new Whist[] {alice, bob}) {
            assertEquals("Alice", net(w).player_names[0]);
            assertEquals("Bob", net(w).player_names[1]);
        }
        // Start is enabled for the creator only after the second human is seated, and that update
        // arrives asynchronously; for Bob it stays disabled.
        Host.waitFor(() -> alice.startAIbutton.isEnabled());
        assertFalse(bob.startAIbutton.isEnabled());
    }

    private static Players game(Whist w) {
        return Host.thread(w).mPlayers;
    }

    /** One step of what a human does at a client: bid with the bid buttons or touch a card, when it is his turn. */
    private static void act(Whist w) {
        Players p = game(w);
        WhistView.WhistThread t = Host.thread(w);
        // A bid is made only when all of these hold: it is seat 0's turn (each client is its own
        // seat 0), the thread waits for a bid, the bid buttons' container is on screen (padding
        // below 6000, the same test Host.launch uses), and no bid is recorded yet. The first
        // enabled button k is then clicked through its view id 200 + k.
        if (p.bidding && p.turn == 0 && t.waiting_for_bid && w.container[0].getPaddingLeft() < 6000 && p.bid[0] == -1) {
            int k = 0;
            while (!w.button[k].isEnabled()) k++;
            w.findViewById(200 + k).performClick();
            // Blocks until the bid lands, so the next poll does not click a second time.
            Host.waitFor(() -> p.bid[0] != -1);
        } else if (!p.bidding && p.turn == 0 && !p.card_played && !p.gather_trick && !p.trick_over && p.num_hand[0] > 0 && p.scroll_x == 0
                && net(w).cards_sent) {
            // A card is touched only when nothing of the last trick is still on show, the hand is
            // not scrolled and the client has sent its cards.
            SinglePlayerTest.playAllowedCard(w);
        }
    }

    private void startTheGame() throws Exception {
        aliceCreatesAndBobJoins();
        Host.waitFor(() -> alice.startAIbutton.isEnabled());
        // Seeding Alice's random before the start makes the dealer draw the same on every run,
        // which the next test relies on.
        game(alice).random.setSeed(1);
        alice.startAIbutton.performClick();
        // Mode 7 on both clients is taken as play having begun.
        Host.waitFor(() -> Host.view(alice).mMode == 7 && Host.view(bob).mMode == 7);
    }

    @Test
    public void theCreatorStartsAndBothPlayAHandToTheNextOne() throws Exception {
        startTheGame();
        Players a = game(alice), b = game(bob);
        assertEquals(3, a.num_players);
        assertNotEquals(2, a.dealer); // drawn at random: seed 1 gives another seat
        // Seat 0 is Alice herself, so the search for Bob starts at seat 1.
        int j = 1;
        while (!a.player_name[j].equals("Bob")) j++;
        int bobSeat = j; // each client is seat 0 of its own table: Bob's seat k is Alice's seat k + bobSeat
        // Worked example: if Bob is Alice's seat 2, then his seat 0 is her seat 2, his seat 1 is
        // her seat 0, and his seat 2 is her seat 1.
        for (int k = 0; k < 3; k++) assertEquals(a.player_name[(k + bobSeat) % 3], b.player_name[k]);
        // Each poll lets both humans act once, and the loop ends when both tables have moved on to
        // hand 1.
        Host.waitFor(() -> {
            act(alice);
            act(bob);
            return a.hand_num == 1 && b.hand_num == 1;
        });
        // each saw the other's bid and card arrive: both tables agree, seat for seat
        for (int k = 0; k < 3; k++) {
            assertEquals(a.bid[(k + bobSeat) % 3], b.bid[k]);
            assertEquals(a.tricks[(k + bobSeat) % 3], b.tricks[k]);
            assertEquals(a.scores[(k + bobSeat) % 3][0], b.scores[k][0]);
        }
        // Alice's next-hand button (container 11, view 211) shows once the hand is scored, while
        // Bob gets next_hand_button and moves on by touching the screen.
        Host.waitFor(() -> alice.container[11].getPaddingLeft() < 6000);
        alice.findViewById(211).performClick();
        Host.waitFor(() -> b.next_hand_button);
        SinglePlayerTest.touch(bob, b.deck.screen_width / 2, b.deck.screen_height * 0.9f); // the bottom quarter
        // Both clients are through when each holds the second hand's card count and bidding has
        // reopened.
        Host.waitFor(() -> a.num_hand[0] == a.hand_sizes[1] && b.num_hand[0] == b.hand_sizes[1] && a.bidding && b.bidding);
    }

    @Test
    public void aPrivateGameAsksForItsPasswordAndRefusesAWrongOne() throws Exception {
        bothInTheLobby();
        create(alice, "Secret", true, 3, 1);
        // answer returns the field's prior text, so this also checks what the password dialog held
        // by default.
        assertEquals("passwd", Host.answer("opensesame"));
        waitInRoom(alice, 1);
        // The "(*)" suffix marks the room as private.
        assertEquals("Secret(*)", net(alice).game_name);
        Host.waitFor(() -> net(bob).num_games == 1);
        View join = bob.lobby_layout.findViewById(1200);
        join.performClick();
        // A wrong password makes the join fail with join_failed4. After its neutral button, the
        // join control is live again and no game number was kept.
        Host.answer("guess");
        Host.waitFor(() -> bob.join_failed4.isShowing());
        bob.join_failed4.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(join.isEnabled());
        assertEquals(0, net(bob).game_num);
        join.performClick();
        Host.answer("opensesame");
        waitInRoom(bob, 2);
        assertEquals("Secret(*)", net(bob).game_name);
    }

    @Test
    public void cancellingAPrivateGamesPasswordGivesBackJoinAndCreate() throws Exception {
        bothInTheLobby();
        create(alice, "Secret", true, 3, 1);
        Host.answer("opensesame");
        Host.waitFor(() -> net(bob).num_games == 1);
        View join = bob.lobby_layout.findViewById(1200);
        join.performClick();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Cancel on the password dialog must leave both Join and Create (6000) enabled, with no
        // game joined.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.waitFor(() -> true);
        assertTrue(join.isEnabled());
        assertTrue(bob.lobby_layout.findViewById(6000).isEnabled());
        assertEquals(0, net(bob).game_num);
        join.performClick(); // Back cancels it as well
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The same check, made with Back on the dialog instead of Cancel.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        Host.waitFor(() -> true);
        assertTrue(join.isEnabled());
        assertTrue(bob.lobby_layout.findViewById(6000).isEnabled());
    }

    @Test
    public void backClosesTheWaitToJoinARunningGameEvenWhenAskedToWaitTwice() throws Exception {
        alice = Host.launch();
        // After the second call, the first dialog must still answer Back, so that one is kept and
        // receives the key down and up.
        alice.WaitingToJoinGame();
        AlertDialog shown = alice.wait_join_dialog;
        alice.WaitingToJoinGame();
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.waitFor(() -> true);
        assertFalse(shown.isShowing());
        // Closing the wait also queues a leave message for the server.
        assertTrue(net(alice).send_leave_message);
    }

    @Test
    public void aChatLineDuringTheGameReachesTheOtherPlayer() throws Exception {
        startTheGame();
        Players a = game(alice);
        // Waits until the hand is unscrolled and the play area has a width, because the touch
        // position is taken from it.
        Host.waitFor(() -> a.scroll_x == 0 && a.playarea_x > 0);
        long t = SystemClock.uptimeMillis();
        // The touch lands in the middle of the play area, 7.5/12 of the screen height down.
        // Holding it there lights the chat button, and releasing it opens the chat dialog that
        // send then fills.
        float x = a.playarea_x / 2, y = a.deck.screen_height * 7.5f / 12f;
        Host.view(alice).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Host.waitFor(() -> a.chat_button_lit);
        Host.view(alice).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        OnlineTest.send(alice, "good luck");
        Host.waitFor(() -> "Alice: good luck".equals(game(bob).chat_text));
    }

    @Test
    public void leavingTheGameHandsTheSeatToTheComputerAndReturnsToTheLobby() throws Exception {
        startTheGame();
        Players a = game(alice);
        // Seat 0 is Alice, so the search for Bob's seat starts at 1.
        int bobSeat = 1;
        while (!a.player_name[bobSeat].equals("Bob")) bobSeat++;
        int seat = bobSeat;
        Host.back(bob);
        // Bob's Back leaves the game: he is back in mode 6, with the lobby showing and the loading
        // screen gone.
        Host.waitFor(() -> Host.view(bob).mMode == 6 && bob.lobby_displayed && !bob.loading_displayed);
        Host.waitFor(() -> "Bob has left the game.".equals(a.chat_text));
        // On Alice's table Bob's seat now has id 0, the id the protocol tests show for seats no
        // client holds, while Alice stays in play in mode 7.
        assertEquals(0, a.game_player_id[seat]);
        assertNotEquals("Bob", a.player_name[seat]);
        assertEquals(7, Host.view(alice).mMode);
    }
}
