/*
 * Bundles the main activity with the intent it will start, for subclasses of d3.b_2 that need
 * both. The constructor sets the two final fields once.
 */
package com.pritalio.malaysiaforeignerworker;

import android.content.Intent;

/**
 * The interstitial load callback of MainActivity, holding the activity and the intent of the page
 * to open once the ad is closed; FullScreenAdCallback reads both.
 */
public abstract class MainActivityHelper extends d3.b_2 {
    public final MainActivity activity;
    public final Intent intent;

    public MainActivityHelper(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
