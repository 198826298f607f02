/*
 * Exercises the title screen's settings menu and instructions dialog on a launched Whist. Dialogs
 * are reached through Robolectric shadows and view positions. tearDown stops the app and restores
 * the default Locale, which the last test changes.
 */
package com.rennelia.android.whist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of the title screen that need no game: the cog's settings menu and the instructions. */
@RunWith(RobolectricTestRunner.class)
public class TitleMenuTest {
    private Whist whist;
    /**
     * Captured when each test instance is built, before any test changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Host.stop(whist);
        Locale.setDefault(locale);
    }

    /** Touches the cog and picks entry i (1 Edit Name, 2 Change Background, 3 Rate This Game). */
    private void settings(int i) {
        WhistView view = Host.view(whist);
        // The cog is touched at 90% of the view's width and height, with down and up sent back to
        // back.
        float x = view.getWidth() * 0.9f, y = view.getHeight() * 0.9f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // The entry is chosen by its index among the siblings of view 100 in the menu dialog, so
        // reordering the menu changes what each i opens.
        Host.waitFor(() -> whist.menu_dialog.isShowing());
        ((ViewGroup) whist.menu_dialog.findViewById(100).getParent()).getChildAt(i).performClick();
        Host.waitFor(() -> true);
    }

    private void editName(String name) {
        settings(1);
        Host.answer(name);
    }

    @Test
    public void editNameKeepsTheNameAndIgnoresAnEmptyOne() {
        whist = Host.launch();
        // The name is stored trimmed. A blank name leaves both the player's name and the saved
        // preference as they were.
        editName("  Alice ");
        assertEquals("Alice", Host.thread(whist).mPlayers.player_name[0]);
        assertEquals("Alice", whist.getPreferences(0).getString("playername", ""));
        editName("   ");
        assertEquals("Alice", Host.thread(whist).playername);
        assertEquals("Alice", whist.getPreferences(0).getString("playername", ""));
    }

    @Test
    public void changeBackgroundSwitchesAndKeepsTheChoice() {
        whist = Host.launch();
        // Each value differs from the one before it in this list, so every pass is a real switch.
        for (int background : new int[] {1, 2, 0}) {
            settings(2);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((Spinner) dialog.findViewById(300)).setSelection(background);
            // The switch is done once the thread reports the new background_type and has cleared
            // change_background.
            Host.waitFor(() -> Host.thread(whist).background_type == background && !Host.thread(whist).change_background);
            assertEquals(background, whist.getPreferences(0).getInt("background", -1));
            // 0 and 1 load their bitmap for the game's background; 2 is painted flat by doDraw
            if (background < 2)
                assertEquals(background == 0 ? 0xFF006E1E : 0xFF000000, Host.thread(whist).mCards.background_image.getPixel(1, 1));
            // Dismissed so the next pass reads the dialog it opens itself.
            dialog.dismiss();
        }
    }

    @Test
    public void rateThisGameOpensTheStorePage() {
        whist = Host.launch();
        settings(3);
        Intent intent = shadowOf(whist).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.rennelia.android.whist", intent.getDataString());
    }

    /** Presses Instructions and returns the text of the dialog it shows. */
    private String instructions() {
        whist.findViewById(214).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The text is the custom title, then each section's TextView in the ScrollView's first
        // child, each on a new line. The checks for the start of the text rely on this order.
        StringBuilder text = new StringBuilder(((TextView) shadowOf(dialog).getCustomTitleView()).getText());
        ViewGroup sections = (ViewGroup) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
        for (int i = 0; i < sections.getChildCount(); i++) text.append('\n').append(((TextView) sections.getChildAt(i)).getText());
        dialog.dismiss();
        return text.toString();
    }

    @Test
    public void instructionsOpenInEachLanguage() {
        whist = Host.launch();
        Set<String> titles = new HashSet<>();
        for (String language : new String[] {"en", "es", "fr", "de", "ro", "it", "nl", "da", "pl"}) {
            // Setting myLanguage directly picks the language without changing the Locale. Nine
            // distinct texts of over 3000 characters show that each language has its own text.
            whist.myLanguage = language;
            String text = instructions();
            assertTrue(language, text.length() > 3000);
            titles.add(text);
        }
        assertEquals(9, titles.size());
    }

    @Test
    public void instructionsInKoreanAndRussianFollowTheDevicesLocale() {
        // Set before launch, since these instructions are expected to follow the default Locale
        // rather than myLanguage.
        Locale.setDefault(new Locale("ko"));
        whist = Host.launch();
        String ko = instructions();
        assertTrue(ko.startsWith("게임 설명\n설명:"));
        assertTrue(ko.contains("\n루마니아 휘스트:\n"));
        // Stopped and relaunched so the Russian Locale is in place from the start.
        Host.stop(whist);
        Locale.setDefault(new Locale("ru"));
        whist = Host.launch();
        String ru = instructions();
        assertTrue(ru.startsWith("Инструкции\nОписание:"));
        assertNotEquals(ko, ru);
        assertFalse(ru.contains("\u00d0"));
    }
}
