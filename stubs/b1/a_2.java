package b1;

import android.app.Activity;

/**
 * Plain stand-in for an outside set-up call that MainActivity makes before its layout; the
 * original is not available, and nothing in the app depends on what it did.
 */
public final class a_2 {

    public static void d(Activity activity) {
    }
}
