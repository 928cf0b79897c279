/*
 * Handles the three hooks of an a1.a_2 callback for a MainActivityHelper, reaching through owner
 * to its activity and stored intent. g and l both clear the activity's interstitialAd and start
 * owner.intent. Only g may load another ad, and n only logs.
 */
package com.pritalio.malaysiaforeignerworker;

import android.util.Log;

public final class FullScreenAdCallback extends a1.a_2 {
    public final MainActivityHelper owner;

    public FullScreenAdCallback(MainActivityHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void g() {
        this.owner.activity.interstitialAd = null;
        // The pending intent starts once the ad is dismissed, or in l() when it fails to show.
        this.owner.activity.startActivity(this.owner.intent);
        // The reload runs only when adConfigFlag contains "of" anywhere, and only after the intent
        // has been started.
        if (this.owner.activity.adConfigFlag.contains("of")) {
            this.owner.activity.loadInterstitialAd();
        }
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void l() {
        this.owner.activity.interstitialAd = null;
        this.owner.activity.startActivity(this.owner.intent);
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void n() {
        Log.d("TAG", "The ad was shown.");
    }
}
