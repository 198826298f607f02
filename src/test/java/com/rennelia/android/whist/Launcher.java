package com.rennelia.android.whist;

import android.graphics.Bitmap;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game server's stand-in on a loopback port, points the app at it, starts the app in its
 * host, prints what the title screen shows and saves it as target/whist.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        // Started first, so the app can be pointed at it before it starts.
        StandIn server = new StandIn();
        Whist whist = Host.launch();
        System.out.println("mode " + Host.view(whist).mMode);
        for (int i = 0; i < Whist.MAX_BUTTONS; i++) {
            // Lists only containers with left padding under 6000. Each is printed as 200 + index,
            // the id the tests click.
            if (whist.container[i].getPaddingLeft() < 6000) System.out.println("button " + (200 + i) + ": " + whist.button[i].getText());
        }
        // Gives the game thread time to draw onto the screen bitmap before it is copied.
        Thread.sleep(500);
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/whist.png")) {
            Host.screenshot(whist).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Host.stop(whist);
        server.close();
    }
}
