package androidx.activity.result;

import android.content.Intent;

/**
 * Stand-in for the shrunk activity result: the result code and the intent that came with it.
 */
public final class a_2 {
    public final Intent intent;
    public final int resultCode;

    public a_2(Intent intent, int resultCode) {
        this.intent = intent;
        this.resultCode = resultCode;
    }
}
