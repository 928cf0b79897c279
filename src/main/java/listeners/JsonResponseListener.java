/*
 * A Volley listener for the settings object. It copies six string settings into the main activity,
 * two of them into static fields that other screens read, and then asks the activity to show the
 * update dialog.
 */
package listeners;

import com.android.volley.Response;
import com.pritalio.malaysiaforeignerworker.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the settings object. A missing key leaves every setting as it was and shows no update
 * dialog.
 */
public final class JsonResponseListener implements Response.Listener<JSONObject> {
    public final MainActivity activity;

    public JsonResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject settings) {
        try {
            // Every key is read into a local before any field is written. That order is what keeps
            // a failed parse from leaving the activity half-updated, and moving a write above a
            // read would break it.
            String privacyPolicyUrl = settings.getString("privacy_policy_url");
            String adConfigFlag = settings.getString("ad_config");
            String updateFlag = settings.getString("update");
            String interstitialFlag = settings.getString("interstitial");
            String adEnabledFlag = settings.getString("ads_enabled");
            String interstitialAdUnitId = settings.getString("interstitial_ad_unit_id");
            MainActivity.privacyPolicyUrl = privacyPolicyUrl;
            this.activity.adConfigFlag = adConfigFlag;
            this.activity.updateFlag = updateFlag;
            this.activity.interstitialFlag = interstitialFlag;
            this.activity.adEnabledFlag = adEnabledFlag;
            MainActivity.interstitialAdUnitId = interstitialAdUnitId;
            // Runs only after all six fields are set. The tests show the dialog appearing for
            // update 'on' and not for 'off'.
            this.activity.showUpdateDialog();
        } catch (JSONException e) {
            // The failure is only printed. If interstitialFlag was still null, it stays null, and
            // taps keep answering with the wait toast, as MainActivityTest shows.
            e.printStackTrace();
        }
    }
}
