package listeners;

import com.pritalio.malaysiaforeignerworker.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import q2.q_2;

/**
 * Reads the settings object. obj must be a JSONObject; a missing key leaves every setting as it was
 * and shows no update dialog.
 */
public final class JsonResponseListener implements q_2.b_2 {
    public final MainActivity activity;

    public JsonResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        JSONObject settings = (JSONObject) obj;
        try {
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
            this.activity.showUpdateDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
