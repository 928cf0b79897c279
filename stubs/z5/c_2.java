package z5;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the shrunk empty map: Java's own.
 */
public final class c_2 {
    public static final Map<Object, Object> g = Collections.emptyMap();
}
