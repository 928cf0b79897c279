package a3;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task that runs start-up on its second background executor.
 */
public final class t2_2 extends s2_2 {

    public t2_2(w2_2 manager, Context context) {
        super(manager, context);
    }
}
