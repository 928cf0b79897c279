package d3;

import t2.k_2;

/**
 * Stand-in for the ads SDK's interstitial load callback: j on failure, m with the loaded ad.
 */
public abstract class b_2 {

    public abstract void j(k_2 loadAdError);

    public abstract void m(Object loadedAd);
}
