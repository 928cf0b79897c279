package z5;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import y5.a_2;

/**
 * Stand-in for the shrunk map builder: a Java map of pairs, in their order.
 */
public final class f_2 {

    public static Map<Object, Object> e(List<a_2> pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (a_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
