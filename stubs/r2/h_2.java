package r2;

import com.android.volley.toolbox.JsonObjectRequest;

import q2.q_2;

/**
 * Stand-in for the shrunk JSON object request: a GET through Volley's JsonObjectRequest.
 */
public class h_2 extends JsonObjectRequest {

    public h_2(String url, q_2.b_2 listener, q_2.a_2 errorListener) {
        super(url, null, listener::a, errorListener::a);
    }
}
