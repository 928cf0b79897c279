package c4;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag registry; there are no remote flags to load.
 */
public final class yk {
    public static final hm N8 = new hm(Boolean.FALSE);

    public static void a(Context context) {
    }
}
