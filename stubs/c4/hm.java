package c4;

/**
 * Stand-in for one of the ads SDK's settings flags: holds its value. Every flag here is off, so
 * start-up runs on the calling thread.
 */
public final class hm {
    public static final hm a = new hm(Boolean.FALSE);
    public static final hm b = new hm(Boolean.FALSE);

    private final Object value;

    public hm(Object value) {
        this.value = value;
    }

    public final Object d() {
        return value;
    }
}
