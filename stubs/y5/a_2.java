package y5;

/**
 * Stand-in for the shrunk pair: a first and a second value.
 */
public final class a_2 {
    public final Object a;
    public final Object b;

    public a_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
