package listeners;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.android.volley.VolleyError;
import com.pritalio.malaysiaforeignerworker.MainActivity;

import q2.q_2;

/**
 * A failed load shows the no-internet card, as the offline retry does.
 */
public class JsonErrorListener implements q_2.a_2 {
    public final MainActivity activity;

    public JsonErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(VolleyError error) {
        this.activity.progressBar.setVisibility(ProgressBar.GONE);
        this.activity.mainLayout.setVisibility(RelativeLayout.GONE);
        this.activity.noInternetCard.setVisibility(CardView.VISIBLE);
        this.activity.loadingAnimation.playAnimation();
    }
}
