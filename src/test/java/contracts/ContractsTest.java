/*
 * Tests two ActivityResult contracts. One passes the result intent and code through untouched; the
 * other turns a permission reply into a map from name to granted.
 */
package contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    /**
     * The extra keys the tests put the permission names and grant results under.
     */
    static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    static final String GRANTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    @Test
    public void intentResultKeepsIntentAndCodeWhateverTheCode() {
        Intent data = new Intent("x");
        // 42 is neither OK nor CANCELED, and the code is still kept whatever its value.
        for (int code : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED, 42}) {
            ActivityResult result = new IntentResultContract().parseResult(code, data);
            assertSame(data, result.getData());
            assertEquals(code, result.getResultCode());
        }
    }

    @Test
    public void permissionResultsMapEachNameToGrantedOrNot() {
        // The null name is dropped before pairing, so the three grants pair with camera, mic and
        // sms in order. 0 means granted and -1 denied, giving true, false, true.
        Intent data = new Intent()
                .putExtra(PERMISSIONS, new String[]{"camera", null, "mic", "sms"})
                .putExtra(GRANTS, new int[]{0, -1, 0});
        Map<String, Boolean> result = new PermissionResultContract().parseResult(Activity.RESULT_OK, data);
        // Keys come back in the order the names were given.
        assertEquals(Arrays.asList("camera", "mic", "sms"), Arrays.asList(result.keySet().toArray()));
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(result.values().toArray()));
    }

    @Test
    public void permissionResultsAreEmptyWhenNotOkOrDataIsMissing() {
        Intent data = new Intent().putExtra(PERMISSIONS, new String[]{"camera"}).putExtra(GRANTS, new int[]{0});
        PermissionResultContract contract = new PermissionResultContract();
        // Each case gives an empty map, not null or an exception: a cancelled result, a null
        // intent, or an intent without the grants extra.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, data).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, new Intent().putExtra(PERMISSIONS, new String[]{"camera"})).isEmpty());
    }
}
