package a1;

import android.content.Intent;

/**
 * Stand-in for a shrunk base that stands for two outside types at once: the ads SDK's full-screen
 * callback (g: closed, l: failed to show, n: shown) and an activity-result contract (v: reads a
 * result). Each does nothing until a subclass overrides it.
 */
public abstract class a_2 {

    public void g() {
    }

    public void l() {
    }

    public void n() {
    }

    public Object v(Intent intent, int resultCode) {
        return null;
    }
}
