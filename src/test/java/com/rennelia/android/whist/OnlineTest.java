/*
 * Exercises the online features up to the lobby against a StandIn server: the high-score tables,
 * logging on, the lobby chat and the ratings list. Each test drives a launched app through its
 * buttons and the name dialog. It then polls with Host.waitFor until the network reply shows in
 * the app's state or views. The no-server tests call StandIn.nowhere instead of starting a server,
 * and the static helpers chat, send and logOn are also used by MultiplayerTest.
 */
package com.rennelia.android.whist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** The online jobs up to the lobby, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    private Whist whist, other;
    private StandIn server;

    @After
    public void tearDown() {
        // Host.stop returns on null and server stays null in the no-server tests, so this teardown
        // fits every test.
        for (Whist w : new Whist[] {whist, other}) Host.stop(w);
        if (server != null) server.close();
    }

    /** Opens the lobby chat with its Chat button and sends the line. */
    static void chat(Whist whist, String line) {
        ((ViewGroup) ((ViewGroup) whist.lobby_layout.findViewById(101)).getChildAt(1)).getChildAt(0).performClick();
        // The Chat button above is found by position inside view 101 (its second child, then that
        // child's first), so a change to that layout's order breaks it.
        send(whist, line);
    }

    /** Types the line into the chat dialog, once it shows, and presses Send. */
    static void send(Whist whist, String line) {
        // The dialog shows only after the main looper runs, hence the wait.
        Host.waitFor(() -> whist.lobbychatdialog.isShowing());
        EditText text = (EditText) whist.lobbychatdialog.findViewById(201);
        text.setText(line);
        // Send is also found by position, starting from the text field's parent: its third child,
        // then the first child twice.
        ViewGroup dialog = (ViewGroup) text.getParent();
        ((ViewGroup) ((ViewGroup) dialog.getChildAt(2)).getChildAt(0)).getChildAt(0).performClick();
        // The dialog closing is taken as the sign that Send was handled.
        Host.waitFor(() -> !whist.lobbychatdialog.isShowing());
    }

    /** Multiplayer from the title screen, giving a name, until the lobby shows. */
    static void logOn(Whist whist, String name) {
        // View 216 is the title screen's Multiplayer button, and it asks for a name through the
        // text-entry dialog.
        whist.findViewById(216).performClick();
        Host.answer(name);
        // Mode 6 with the lobby displayed marks a finished log-on.
        Host.waitFor(() -> Host.view(whist).mMode == 6 && whist.lobby_displayed);
    }

    /** The lines of the lobby chat, oldest first. */
    static String lobbyChat(Whist whist) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < Whist.MAX_LOBBY_CHAT_MESSAGES; i++) {
            // The chat lines are a ring of TextViews with ids from 400 up, and reading starts at
            // current_lobby_chat_view. With 10 slots and current 3, for instance, slots 3 to 9 and
            // then 0 to 2 are read.
            int line = (whist.current_lobby_chat_view + i) % Whist.MAX_LOBBY_CHAT_MESSAGES;
            CharSequence text = ((TextView) whist.chatview.findViewById(400 + line)).getText();
            // Empty slots are skipped, so only lines that have arrived appear.
            if (text.length() > 0) b.append(text).append('\n');
        }
        return b.toString();
    }

    @Test
    public void highScoresAskForANameThenLoadTheTablesAndPageThroughThem() throws Exception {
        server = new StandIn();
        whist = Host.launch();
        WhistView.WhistThread thread = Host.thread(whist);
        // A best score of 42 in slot 5 gives the server a score on board 5 to list, which shows
        // below as board_nums[1].
        thread.mPlayers.best_scores[5] = 42;
        whist.findViewById(215).performClick();
        // Mode 1 is entered at once, before the name is given.
        assertEquals(1, Host.view(whist).mMode);
        Host.answer("Alice");
        HighScores scores = thread.mHighScores;
        Host.waitFor(() -> scores.board_loaded[0] && scores.board_loaded[1]);
        assertTrue(thread.validID);
        assertEquals(2, scores.num_boards);
        assertEquals(5, scores.board_nums[1]);
        assertEquals("Alice", scores.board_names[1][0]);
        assertEquals(42, scores.board_scores[1][0]);
        // Views 218 and 217 page the tables forward and back, as the change in draw1 shows.
        whist.findViewById(218).performClick();
        Host.waitFor(() -> scores.draw1 == 1);
        whist.findViewById(217).performClick();
        Host.waitFor(() -> scores.draw1 == 0);
        // Back from the tables returns to the title screen, mode 3.
        Host.back(whist);
        Host.waitFor(() -> Host.view(whist).mMode == 3);
    }

    @Test
    public void anEmptyNameAtHighScoresKeepsTheNameAndStillLoadsTheTables() throws Exception {
        server = new StandIn();
        whist = Host.launch();
        whist.findViewById(215).performClick();
        // An empty answer leaves the default name "Player" in place.
        Host.answer("");
        Host.waitFor(() -> Host.thread(whist).mHighScores.board_loaded[0]);
        assertEquals("Player", Host.thread(whist).playername);
    }

    @Test
    public void backOnTheNameDialogAtHighScoresStillLoadsTheTables() throws Exception {
        server = new StandIn();
        whist = Host.launch();
        whist.findViewById(215).performClick();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Back dismisses the name dialog without OK being pressed, and the tables must still load.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        Host.waitFor(() -> Host.thread(whist).mHighScores.board_loaded[0]);
    }

    @Test
    public void highScoresWithNoServerSayNoConnection() throws Exception {
        // nowhere is called before launching so that this app finds no server.
        StandIn.nowhere();
        whist = Host.launch();
        whist.findViewById(215).performClick();
        Host.answer("Alice");
        // no_connection is waited for because the failure is reported from the network side.
        Host.waitFor(() -> Host.thread(whist).mHighScores.no_connection);
    }

    @Test
    public void multiplayerLogsOnAndShowsTheLobby() throws Exception {
        server = new StandIn();
        whist = Host.launch();
        logOn(whist, "Alice");
        Host.waitFor(() -> ((TextView) whist.lobby_layout.findViewById(205)).getText().toString().equals("Whist Lobby (1 Player Online)"));
        Host.waitFor(() -> lobbyChat(whist).contains("Welcome to Whist\n"));
        // The lobby holds a wake lock, and Back to the title screen must release it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        Host.back(whist);
        Host.waitFor(() -> Host.view(whist).mMode == 3);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void multiplayerWithNoServerCannotConnect() throws Exception {
        StandIn.nowhere();
        whist = Host.launch();
        whist.findViewById(216).performClick();
        Host.answer("Alice");
        Host.waitFor(() -> whist.login_failed0.isShowing());
    }

    @Test
    public void lobbyChatReachesEveryClientAndAnEmptyLineIsNotSent() throws Exception {
        server = new StandIn();
        whist = Host.launch();
        other = Host.launch();
        logOn(whist, "Alice");
        logOn(other, "Bob");
        // Both clients must be online before chatting, so that Alice can receive Bob's line.
        Host.waitFor(() -> Host.thread(whist).mMultiplayer.num_online == 2);
        // A line of spaces is sent first, and the assertions below check it produced no "Bob: "
        // line on either client.
        chat(other, "   ");
        chat(other, "hello all");
        // Each client is waited for in turn, because the line reaches them separately.
        for (Whist w : new Whist[] {whist, other})
            Host.waitFor(() -> lobbyChat(w).contains("Bob: hello all\n"));
        assertFalse(lobbyChat(whist).contains("Bob: \n"));
        assertFalse(lobbyChat(other).contains("Bob: \n"));
    }

    @Test
    public void ratingsFillFromTheServerReSortAndCloseToTheLobby() throws Exception {
        server = new StandIn();
        whist = Host.launch();
        other = Host.launch();
        // Bob logs on first so that two ratings exist when Alice opens the list.
        logOn(other, "Bob");
        logOn(whist, "Alice");
        Multiplayer m = Host.thread(whist).mMultiplayer;
        // Ratings and Players open the same list, and only Players sets filter_online.
        for (Button button : new Button[] {whist.ratingsbutton, whist.playersbutton}) {
            button.performClick();
            // The list counts as loaded once sorting is enabled again, both ratings have arrived
            // and the first row's name cell is filled.
            Host.waitFor(() -> whist.sort0button.isEnabled() && m.num_ratings == 2 && rating(0, 3).length() > 0);
            assertEquals(button == whist.playersbutton, m.filter_online);
            // Each sort disables sort0 at once until its reload ends, and sort0 comes last so the
            // list finishes sorted by rank.
            for (Button sort : new Button[] {whist.sort1button, whist.sort2button, whist.sort0button}) {
                sort.performClick();
                assertFalse(whist.sort0button.isEnabled());
                Host.waitFor(() -> whist.sort0button.isEnabled());
            }
            assertEquals(0, m.sort_by);
            assertEquals("1", rating(0, 1));
            assertTrue(rating(0, 3).equals("Alice") || rating(1, 3).equals("Alice"));
            // Row 1's rating of 1000 holds whichever of the two players sits in that row.
            assertEquals("1000", rating(1, 5));
            whist.ratings_dialog.dismiss();
            // Dismissing the dialog returns to the lobby, still logged on.
            Host.waitFor(() -> m.logged_on && !whist.loading_displayed);
        }
    }

    /** The text of a ratings cell: column 1 rank, 3 name, 4 hands, 5 rating, 6 average. */
    private String rating(int row, int column) {
        // Each cell's id is the column times 1000000 plus the row, e.g. row 1 of the rating column
        // is 5000001.
        return ((TextView) whist.listview.findViewById(column * 1000000 + row)).getText().toString();
    }
}
