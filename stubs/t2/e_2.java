package t2;

/**
 * Stand-in for the ads SDK's ad request, built from its builder; this stand-in sends nothing.
 */
public final class e_2 {

    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
