package d3;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import t2.e_2;
import t2.k_2;

/**
 * Stand-in for the ads SDK's interstitial ad. No ad server is called: a load delivers an ad on the
 * main looper at once, or a network error when there is no connection, and showing it reports it
 * shown and then closed to its callback.
 */
public final class a_2 {
    public a1.a_2 callback;

    public static void b(Context context, String adUnitId, e_2 adRequest, b_2 loadCallback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            new Handler(Looper.getMainLooper()).post(() -> loadCallback.j(new k_2(2, "Network error", "ads")));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.m(new a_2()));
    }

    public final void c(a1.a_2 callback) {
        this.callback = callback;
    }

    public final void e(Activity activity) {
        callback.n();
        callback.g();
    }
}
