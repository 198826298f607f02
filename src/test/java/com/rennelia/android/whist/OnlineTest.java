package com.rennelia.android.whist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The online jobs up to the lobby, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    private Whist whist;
    private StandIn server;

    @After
    public void tearDown() {
        Host.stop(whist);
        if (whist != null && Host.thread(whist).mMultiplayer != null) Host.thread(whist).mMultiplayer.mRunMultiplayer = false;
        if (server != null) server.close();
    }

    /** Answers the name dialog that the default name "Player" brings up. */
    static void enterName(String name) {
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> true);
    }

    /** Multiplayer from the title screen, giving a name, until the lobby shows. */
    static void logOn(Whist whist, String name) {
        whist.findViewById(216).performClick();
        enterName(name);
        Host.waitFor(() -> Host.view(whist).mMode == 6 && whist.lobby_displayed);
    }

    /** The lines of the lobby chat, oldest first. */
    static String lobbyChat(Whist whist) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < Whist.MAX_LOBBY_CHAT_MESSAGES; i++) {
            int line = (whist.current_lobby_chat_view + i) % Whist.MAX_LOBBY_CHAT_MESSAGES;
            CharSequence text = ((TextView) whist.chatview.findViewById(400 + line)).getText();
            if (text.length() > 0) b.append(text).append('\n');
        }
        return b.toString();
    }

    @Test
    public void highScoresAskForANameThenLoadTheTablesAndPageThroughThem() throws Exception {
        server = new StandIn();
        whist = Host.launch();
        WhistView.WhistThread thread = Host.thread(whist);
        thread.mPlayers.best_scores[5] = 42;
        whist.findViewById(215).performClick();
        assertEquals(1, Host.view(whist).mMode);
        enterName("Alice");
        HighScores scores = thread.mHighScores;
        Host.waitFor(() -> scores.board_loaded[0] && scores.board_loaded[1]);
        assertTrue(thread.validID);
        assertEquals(2, scores.num_boards);
        assertEquals(5, scores.board_nums[1]);
        assertEquals("Alice", scores.board_names[1][0]);
        assertEquals(42, scores.board_scores[1][0]);
        whist.findViewById(218).performClick();
        Host.waitFor(() -> scores.draw1 == 1);
        whist.findViewById(217).performClick();
        Host.waitFor(() -> scores.draw1 == 0);
        Host.back(whist);
        Host.waitFor(() -> Host.view(whist).mMode == 3);
    }

    @Test
    public void highScoresWithNoServerSayNoConnection() throws Exception {
        StandIn.nowhere();
        whist = Host.launch();
        whist.findViewById(215).performClick();
        enterName("Alice");
        Host.waitFor(() -> Host.thread(whist).mHighScores.no_connection);
    }

    @Test
    public void multiplayerLogsOnAndShowsTheLobby() throws Exception {
        server = new StandIn();
        whist = Host.launch();
        logOn(whist, "Alice");
        Host.waitFor(() -> ((TextView) whist.lobby_layout.findViewById(205)).getText().toString().equals("Whist Lobby (1 Player Online)"));
        assertTrue(lobbyChat(whist).contains("Welcome to Whist\n"));
        Host.back(whist);
        Host.waitFor(() -> Host.view(whist).mMode == 3);
    }

    @Test
    public void multiplayerWithNoServerCannotConnect() throws Exception {
        StandIn.nowhere();
        whist = Host.launch();
        whist.findViewById(216).performClick();
        enterName("Alice");
        Host.waitFor(() -> whist.login_failed0.isShowing());
    }
}
