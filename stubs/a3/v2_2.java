package a3;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's start-up callback: marks start-up done and tells each listener that
 * waited for it.
 */
public final class v2_2 {
    public final w2_2 manager;

    public v2_2(w2_2 manager) {
        this.manager = manager;
    }

    public final void a() {
        ArrayList<y2.b_2> waiting;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            waiting = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (y2.b_2 listener : waiting) {
            listener.a();
        }
    }
}
