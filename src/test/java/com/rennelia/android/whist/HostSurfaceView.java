package com.rennelia.android.whist;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's surface, as the system gives it to a SurfaceView on a device: once the view is laid
 * out its holder calls surfaceCreated and surfaceChanged with the view's size, and lockCanvas
 * returns a canvas on a bitmap of that size (the screen).
 */
@Implements(SurfaceView.class)
public class HostSurfaceView extends ShadowSurfaceView {
    /**
     * Volatile, so a thread other than the one that laid out the view sees the bitmap once it is
     * set.
     */
    public volatile Bitmap screen;
    private Holder holder;

    @Implementation
    protected SurfaceHolder getHolder() {
        // One holder per view, so the layout listener is added only once.
        if (holder == null) {
            holder = new Holder();
            realView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                // Only the first layout with a non-empty size makes the screen. Later resizes keep
                // that size and fire no callbacks again.
                if (screen != null || r <= l || b <= t) return;
                screen = Bitmap.createBitmap(r - l, b - t, Bitmap.Config.ARGB_8888);
                // Same order as on a device: surfaceCreated to every callback first, then
                // surfaceChanged with the size.
                for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
                holder.emitSurfaceChanged(PixelFormat.RGBA_8888, r - l, b - t);
            });
        }
        return holder;
    }

    class Holder extends FakeSurfaceHolder {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                // The surface counts as valid from the first layout on.
                return screen != null;
            }
        };

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // Null before layout. Each call returns a canvas on the same screen bitmap.
            return screen == null ? null : new Canvas(screen);
        }

        @Override
        public Rect getSurfaceFrame() {
            return screen == null ? new Rect() : new Rect(0, 0, screen.getWidth(), screen.getHeight());
        }

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
