/*
 * Checks the client's encoding and decoding code directly, after stopping the game and network
 * threads of a launched app so that only the test changes state. HighScores escapes names with
 * carets and turns numbers into six hex digits through two bit permutations. Multiplayer reads
 * queued server messages into lobby, join and seating state. Messages are fed in as strings in the
 * form they arrive, and the assertions check the fields they fill.
 */
package com.rennelia.android.whist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client's own encoding of what it sends and its reading of what comes back. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    private Whist whist;
    private WhistView.WhistThread thread;

    @Before
    public void setUp() throws InterruptedException {
        whist = Host.launch();
        thread = Host.thread(whist);
        // Both threads are told to stop and the game thread is joined, so nothing races with the
        // fields the tests set.
        Host.stop(whist);
        thread.join(5000);
    }

    @After
    public void tearDown() {
        Host.stop(whist);
    }

    @Test
    public void namesAreEscapedForTheServerAndReadBack() {
        // Spaces at both ends are dropped, and ', ! and é each become a caret followed by their
        // hex code; Decode restores the trimmed name.
        assertEquals("Bob O^27Neil^21^e9", HighScores.TrimName("  Bob O'Neil!\u00e9 "));
        assertEquals("Bob O'Neil!\u00e9", HighScores.Decode("Bob O^27Neil^21^e9"));
        // The caret itself is escaped as ^5e, so encoding an already encoded name escapes its
        // caret again.
        assertEquals("Bob^5e21", HighScores.TrimName(HighScores.TrimName("Bob!")));
    }

    @Test
    public void numbersAreSentThroughTheKeyPermutation() {
        HighScores hs = thread.mHighScores;
        // key spreads bits 0 to 15 over the last four hex digits and upper_key spreads bits 16 to
        // 23 over the first two. Since 4711 is below 65536, its first two digits are 00.
        hs.key = new int[] {11, 0, 10, 4, 15, 1, 14, 7, 5, 6, 12, 2, 9, 3, 13, 8};
        hs.upper_key = new int[] {3, 6, 2, 1, 7, 4, 5, 0};
        assertEquals("004e43", hs.encrypt(4711));
        assertEquals("fe4dfc", hs.encrypt(8367053));
        // For each 24-bit value, the loop below undoes both permutations: bit i of the input sits
        // at bit key[i] of the low part, and bit 16 + i sits at bit upper_key[i] of the high part.
        for (int n : new int[] {0, 1, 0x123456, 0xffffff}) {
            String e = hs.encrypt(n);
            int e4 = Integer.parseInt(e.substring(0, 2), 16), e8 = Integer.parseInt(e.substring(2), 16), back = 0;
            for (int i = 0; i < 8; i++) if ((e4 >> hs.upper_key[i] & 1) != 0) back |= 1 << (16 + i);
            for (int i = 0; i < 16; i++) if ((e8 >> hs.key[i] & 1) != 0) back |= 1 << i;
            assertEquals(n, back);
        }
    }

    private void receive(Multiplayer m, String... messages) {
        // Fills the receive queue directly, in the slots InterpretReceived reads.
        for (int i = 0; i < messages.length; i++) {
            m.received_message[i] = messages[i];
            m.received_message_lid[i] = 998 + i; // the ids wrap past 999
        }
        m.num_received = messages.length;
        m.InterpretReceived();
    }

    @Test
    public void lobbyMessagesAreReadInOrderIntoChatGamesAndJoins() {
        Multiplayer m = thread.mMultiplayer;
        thread.userID = 123;
        // The to-add counters are cleared so that the results land at index 0.
        m.num_messages_to_add = 0;
        m.num_games_to_add = 0;
        receive(m, "010b426f623a2068656c6c6f21", "0220074d792047616d6505416c696365067061737377640401000d0700126701e240");
        assertEquals("Bob: hello!", m.messages_to_add[0]);
        assertEquals(1, m.num_games_to_add);
        // The game name stays in the encoded form the server sent; only game_name below is read
        // back to text.
        assertEquals("074d792047616d65", m.gamenames_to_add[0]);
        // joining game 7, listed second and private: the room's name is marked private
        m.num_games = 2;
        m.games_num[0] = 3;
        m.games_private[0] = 0;
        m.games_num[1] = 7;
        m.games_private[1] = 1;
        m.games_gamename[1] = "074d792047616d65";
        m.games_realplayers[1] = 1;
        m.games_names[1][0] = "05416c696365";
        m.games_ids[1][0] = 4711;
        m.num_joins_to_add = 0;
        receive(m, "030e03426f620701e240010200007b01");
        assertEquals(1, m.join_result);
        assertEquals(7, m.game_num);
        assertEquals("My Game(*)", m.game_name);
        assertEquals("Bob", m.player_names[1]);
        assertEquals(2, m.real_players);
    }

    @Test
    public void aGameStartSeatsEachClientAtSeatZeroAndLeavesOutAClientItDoesNotList() {
        Multiplayer m = thread.mMultiplayer;
        thread.userID = 123;
        thread.playername = "Bob";
        m.waiting_to_join_game = false;
        m.game_type = 1;
        // player_num 2 below means the start message listed Bob third. Rotating by 2 puts him at
        // seat 0, with the other seats following in their order.
        m.received_message[0] = "07250d0405416c69636500126706486f7261636500000003426f6200007b054e6f726973000000";
        m.received_message_mid[0] = 2;
        m.num_received = 1;
        m.InterpretReceivedGame();
        Players p = thread.mPlayers;
        assertEquals(2, m.player_num);
        assertEquals(4, p.num_players);
        String[] seats = {"Bob", "Noris", "Alice", "Horace"};
        int[] ids = {123, 0, 4711, 0};
        for (int s = 0; s < 4; s++) {
            assertEquals(seats[s], p.player_name[s]);
            // The seats with id 0 are held by no client.
            assertEquals(ids[s], p.game_player_id[s]);
        }
        // Read again as user 99, whom the message does not list: the client gets no seat and
        // queues a request to remove id 99 from the game.
        thread.userID = 99;
        m.send_remove_from_game = false;
        m.InterpretReceivedGame();
        assertEquals(-1, m.player_num);
        assertEquals(99, m.remove_from_game_id);
        assertTrue(m.send_remove_from_game);
    }
}
