package a3;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task that runs start-up on a background executor.
 */
public class s2_2 implements Runnable {
    public final w2_2 manager;
    public final Context context;

    public s2_2(w2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        manager.e(context);
    }
}
