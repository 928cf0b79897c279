package c4;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger: writes to the Android log.
 */
public final class f40 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
