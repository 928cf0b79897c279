package r2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Stand-in for the shrunk request queue: hands on to Volley's RequestQueue. When the system
 * property {@value #BASE_PROPERTY} holds a base address (such as http://127.0.0.1:8080/),
 * requests for {@value #CONTENT_HOST} go there instead.
 */
public final class m_2 {
    public static final String BASE_PROPERTY = "content.base";
    public static final String CONTENT_HOST = "https://apps.example/";

    private final RequestQueue queue;

    private m_2(RequestQueue queue) {
        this.queue = queue;
    }

    /** A new started queue, as Volley.newRequestQueue gives. */
    public static m_2 a(Context context) {
        return new m_2(Volley.newRequestQueue(context, new HurlStack(m_2::rewrite)));
    }

    private static String rewrite(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base != null && url.startsWith(CONTENT_HOST)) {
            return base + url.substring(CONTENT_HOST.length());
        }
        return url;
    }

    /** Sends the request. */
    public final <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
