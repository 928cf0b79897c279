package t2;

/**
 * Stand-in for the ads SDK's load error: a code, a message and a domain.
 */
public final class k_2 {
    public final int a;
    public final String b;
    public final String c;

    public k_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
