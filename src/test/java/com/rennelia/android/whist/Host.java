package com.rennelia.android.whist;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.EditText;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

/** Launches Whist in its host as the system would, and reads its state. */
final class Host {
    private Host() {}

    /**
     * Enables the platform back callback; it is set before the activity is built so that back()
     * finds a registered callback to invoke.
     */
    static Whist launch() {
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        Whist whist = Robolectric.buildActivity(Whist.class).setup().get();
        // Returns only at the title screen: mode 3, the game state built, and container 12 with
        // left padding under 6000, the same test Launcher uses to list a shown button.
        waitFor(() -> view(whist).mMode == 3 && thread(whist).mPlayers != null && whist.container[12].getPaddingLeft() < 6000);
        return whist;
    }

    /** Ends the game thread and the network thread, so that they do not outlive the test. */
    static void stop(Whist whist) {
        // Tests may fail before launching, so tearDown can pass every field here, null or not.
        if (whist == null) return;
        thread(whist).setRunning(false);
        // mMultiplayer stays null until the app goes online, so it is checked before use.
        if (thread(whist).mMultiplayer != null) thread(whist).mMultiplayer.mRunMultiplayer = false;
    }

    static WhistView view(Whist whist) {
        return (WhistView) get(whist, "mWhistView");
    }

    static WhistView.WhistThread thread(Whist whist) {
        return (WhistView.WhistThread) get(whist, "mWhistThread");
    }

    /**
     * Reads only fields declared on the object's own runtime class, not inherited ones. A wrong
     * name fails the test with an AssertionError.
     */
    static Object get(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The Back key, as the platform delivers it from API 33 on: the registered callback. */
    static void back(Whist whist) {
        whist.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        // The condition is already true, so this only drains the main looper once, letting posted
        // work from the callback run.
        waitFor(() -> true);
    }

    /** Types the text into the text-entry dialog showing (name, password) and presses OK; returns what it held before. */
    static String answer(String text) {
        // The dialog comes up from posted work, so this waits for it to show before taking the
        // latest one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Expects the dialog's custom view to be the EditText itself. Any other view fails the
        // cast.
        EditText input = (EditText) shadowOf(dialog).getView();
        String before = input.getText().toString();
        input.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return before;
    }

    /** Runs the main looper until the condition holds, failing after 30 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only while the condition is false, so a condition that is
            // already true never times out.
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeps between idles so the game and network threads can move between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Idles once more even when the condition held at once, so waitFor(() -> true) drains the
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game's screen with the activity's content view drawn over it. */
    static Bitmap screenshot(Whist whist) {
        HostSurfaceView surface = Shadow.extract(view(whist));
        Bitmap shot = surface.screen.copy(Bitmap.Config.ARGB_8888, true);
        whist.findViewById(android.R.id.content).draw(new Canvas(shot));
        return shot;
    }
}
