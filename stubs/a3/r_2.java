package a3;

import c4.hm;

/**
 * Stand-in for the ads SDK's settings holder: c reads a flag's value.
 */
public final class r_2 {
    public static final r_2 d = new r_2();

    public final a_2 c = new a_2();

    public static final class a_2 {
        public final Object a(hm flag) {
            return flag.d();
        }
    }
}
