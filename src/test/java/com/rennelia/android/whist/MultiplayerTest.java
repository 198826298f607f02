package com.rennelia.android.whist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two clients of the app, each under its host, playing each other through the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {
    private Whist alice, bob;
    private StandIn server;

    @After
    public void tearDown() {
        for (Whist w : new Whist[] {alice, bob}) {
            if (w == null) continue;
            Host.stop(w);
            if (Host.thread(w).mMultiplayer != null) Host.thread(w).mMultiplayer.mRunMultiplayer = false;
        }
        if (server != null) server.close();
    }

    private static Multiplayer net(Whist w) {
        return Host.thread(w).mMultiplayer;
    }

    private void bothInTheLobby() throws Exception {
        server = new StandIn();
        alice = Host.launch();
        bob = Host.launch();
        OnlineTest.logOn(alice, "Alice");
        OnlineTest.logOn(bob, "Bob");
    }

    /** Create in the lobby, with the create dialog filled in as a user fills it. */
    private static void create(Whist w, String name, boolean privateGame, int players, int type) {
        w.lobby_layout.findViewById(6000).performClick();
        Host.waitFor(() -> w.creategamedialog.isShowing());
        ((EditText) w.creategamedialog.findViewById(101)).setText(name);
        ((Spinner) w.creategamedialog.findViewById(301)).setSelection(privateGame ? 1 : 0);
        ((Spinner) w.creategamedialog.findViewById(300)).setSelection(players - 3);
        ((Spinner) w.creategamedialog.findViewById(302)).setSelection(type - 1);
        Host.waitFor(() -> true);
        w.creategamedialog.findViewById(200).performClick();
        Host.waitFor(() -> true);
    }

    private static void waitInRoom(Whist w, int humans) {
        Host.waitFor(() -> w.in_game_displayed && net(w).game_num != 0 && net(w).real_players == humans);
    }

    /** Alice creates a three-seat game, Bob joins it; both are then in the game room. */
    private void aliceCreatesAndBobJoins() throws Exception {
        bothInTheLobby();
        create(alice, "Table", false, 3, 4);
        waitInRoom(alice, 1);
        Host.waitFor(() -> net(bob).num_games == 1);
        bob.lobby_layout.findViewById(1200).performClick();
        waitInRoom(bob, 2);
        waitInRoom(alice, 2);
    }

    @Test
    public void aCreatedGameOpensItsRoomAndShowsInTheOtherLobby() throws Exception {
        bothInTheLobby();
        create(alice, "Table", false, 4, 1);
        waitInRoom(alice, 1);
        assertEquals("Table", net(alice).game_name);
        Host.waitFor(() -> net(bob).num_games == 1);
        assertEquals("Table", Multiplayer.stringat(net(bob).games_gamename[0], 0));
        assertEquals(4, net(bob).games_numplayers[0]);
        assertFalse(alice.startAIbutton.isEnabled());
    }

    @Test
    public void joiningPutsBothNamesInBothRoomsAndLetsTheCreatorStart() throws Exception {
        aliceCreatesAndBobJoins();
        for (Whist w : new Whist[] {alice, bob}) {
            assertEquals("Alice", net(w).player_names[0]);
            assertEquals("Bob", net(w).player_names[1]);
        }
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
        if (p.bidding && p.turn == 0 && t.waiting_for_bid && w.container[0].getPaddingLeft() < 6000 && p.bid[0] == -1) {
            int k = 0;
            while (!w.button[k].isEnabled()) k++;
            w.findViewById(200 + k).performClick();
            Host.waitFor(() -> p.bid[0] != -1);
        } else if (!p.bidding && p.turn == 0 && !p.card_played && !p.gather_trick && !p.trick_over && p.num_hand[0] > 0 && p.scroll_x == 0
                && net(w).cards_sent) {
            int held = p.num_hand[0];
            int c = 0;
            while (!p.ValidCard(0, c)) c++;
            SinglePlayerTest.touch(w, p.hand_x[0][c] + 2, p.hand_y[0][c] + 2);
            Host.waitFor(() -> p.num_hand[0] < held);
        }
    }

    @Test
    public void theCreatorStartsAndBothPlayAHandToTheNextOne() throws Exception {
        aliceCreatesAndBobJoins();
        Host.waitFor(() -> alice.startAIbutton.isEnabled());
        alice.startAIbutton.performClick();
        Host.waitFor(() -> Host.view(alice).mMode == 7 && Host.view(bob).mMode == 7);
        Players a = game(alice), b = game(bob);
        assertEquals(3, a.num_players);
        int j = 1;
        while (!a.player_name[j].equals("Bob")) j++;
        int bobSeat = j; // each client is seat 0 of its own table: Bob's seat k is Alice's seat k + bobSeat
        for (int k = 0; k < 3; k++) assertEquals(a.player_name[(k + bobSeat) % 3], b.player_name[k]);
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
        Host.waitFor(() -> alice.container[11].getPaddingLeft() < 6000);
        alice.findViewById(211).performClick();
        bob.findViewById(211).performClick();
        Host.waitFor(() -> a.num_hand[0] == a.hand_sizes[1] && b.num_hand[0] == b.hand_sizes[1] && a.bidding && b.bidding);
    }
}
