/*
 * A Volley error listener that switches the main activity to its offline state whenever a request
 * fails, whatever the VolleyError holds.
 */
package listeners;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pritalio.malaysiaforeignerworker.MainActivity;

/**
 * A failed load shows the no-internet card, as the offline retry does.
 */
public class JsonErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public JsonErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.progressBar.setVisibility(ProgressBar.GONE);
        this.activity.mainLayout.setVisibility(RelativeLayout.GONE);
        this.activity.noInternetCard.setVisibility(CardView.VISIBLE);
        this.activity.loadingAnimation.playAnimation();
    }
}
