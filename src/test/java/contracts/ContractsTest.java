package contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    static final String GRANTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    @Test
    public void intentResultKeepsIntentAndCodeWhateverTheCode() {
        Intent data = new Intent("x");
        for (int code : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED, 42}) {
            androidx.activity.result.a_2 result = (androidx.activity.result.a_2) new IntentResultContract().v(data, code);
            assertSame(data, result.intent);
            assertEquals(code, result.resultCode);
        }
    }

    @Test
    public void permissionResultsMapEachNameToGrantedOrNot() {
        Intent data = new Intent()
                .putExtra(PERMISSIONS, new String[]{"camera", null, "mic", "sms"})
                .putExtra(GRANTS, new int[]{0, -1, 0});
        Map<?, ?> result = (Map<?, ?>) new PermissionResultContract().v(data, Activity.RESULT_OK);
        assertEquals(Arrays.asList("camera", "mic", "sms"), Arrays.asList(result.keySet().toArray()));
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(result.values().toArray()));
    }

    @Test
    public void permissionResultsAreEmptyWhenNotOkOrDataIsMissing() {
        Intent data = new Intent().putExtra(PERMISSIONS, new String[]{"camera"}).putExtra(GRANTS, new int[]{0});
        PermissionResultContract contract = new PermissionResultContract();
        assertTrue(((Map<?, ?>) contract.v(data, Activity.RESULT_CANCELED)).isEmpty());
        assertTrue(((Map<?, ?>) contract.v(null, Activity.RESULT_OK)).isEmpty());
        assertTrue(((Map<?, ?>) contract.v(new Intent().putExtra(PERMISSIONS, new String[]{"camera"}), Activity.RESULT_OK)).isEmpty());
    }
}
