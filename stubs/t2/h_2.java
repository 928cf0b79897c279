package t2;

/**
 * Stand-in for the ads SDK's banner view; the app declares a field of it and never places one.
 */
public final class h_2 {
}
