package a1;

/**
 * Stand-in for the ads SDK's full-screen callback (g: closed, l: failed to show, n: shown). Each
 * does nothing until a subclass overrides it.
 */
public abstract class a_2 {

    public void g() {
    }

    public void l() {
    }

    public void n() {
    }
}
