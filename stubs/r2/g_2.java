package r2;

import com.android.volley.toolbox.JsonArrayRequest;

import q2.q_2;

/**
 * Stand-in for the shrunk JSON array request: a GET through Volley's JsonArrayRequest.
 */
public class g_2 extends JsonArrayRequest {

    public g_2(String url, q_2.b_2 listener, q_2.a_2 errorListener) {
        super(url, listener::a, errorListener::a);
    }
}
