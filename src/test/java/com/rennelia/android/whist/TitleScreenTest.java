/*
 * Launches the app and checks that it opens in mode 3 with the five title buttons, button[12] to
 * button[16], labelled in order, and each container shown with left padding under 6000.
 */
package com.rennelia.android.whist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleScreenTest {
    private Whist whist;

    @After
    public void tearDown() {
        Host.stop(whist);
    }

    @Test
    public void startsOnTheTitleScreenWithItsFiveButtons() {
        whist = Host.launch();
        assertEquals(3, Host.view(whist).mMode);
        String[] labels = {"New Game", "Resume Game", "Instructions", "High Scores", "Multiplayer"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], whist.button[12 + i].getText().toString());
            assertTrue(whist.container[12 + i].getPaddingLeft() < 6000);
        }
    }
}
