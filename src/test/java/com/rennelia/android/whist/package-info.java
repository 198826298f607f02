/** The game draws for real on the host's surface. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.rennelia.android.whist;

import org.robolectric.annotation.GraphicsMode;
