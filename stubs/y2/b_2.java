package y2;

/**
 * Stand-in for the ads SDK's start-up listener: told when start-up is done.
 */
public interface b_2 {
    void a();
}
