package contracts;

import android.content.Intent;

public final class IntentResultContract extends a1.a_2 {
    @Override
    public final Object v(Intent intent, int resultCode) {
        // Keeps the intent and result code exactly as received, without checking the code.
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
