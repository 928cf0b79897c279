/*
 * Hands a caller-built Intent through unchanged as the launch intent and wraps whatever result
 * code and data come back in an ActivityResult, checking neither.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public final class IntentResultContract extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public final Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public final ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
