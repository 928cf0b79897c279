package q2;

import com.android.volley.VolleyError;

/**
 * Stand-in for the shrunk response listener types; the requests in r2 hand Volley's results on to
 * them.
 */
public final class q_2 {

    /** Receives a parsed response. */
    public interface b_2 {
        void a(Object response);
    }

    /** Receives a failed request's error. */
    public interface a_2 {
        void a(VolleyError error);
    }
}
