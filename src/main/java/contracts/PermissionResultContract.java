/*
 * Builds the permission-request intent from an array of permission names and turns the returned
 * extras into a map from each permission to whether it was granted. createIntent stores the array
 * under the request extra. parseResult reads that extra back together with the grant codes and
 * pairs them in order.
 */
package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PermissionResultContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    @Override
    public final Intent createIntent(Context context, String[] input) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    @Override
    public final Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // Any other code than RESULT_OK, or missing data, returns an empty map.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // Both arrays must be present; if either is missing, the code falls through to the
            // empty map.
            if (grantResults != null && permissions != null) {
                List<Boolean> grantState = new ArrayList<>(grantResults.length);
                for (int result : grantResults) {
                    // Every code other than PERMISSION_GRANTED counts as denied.
                    grantState.add(result == PackageManager.PERMISSION_GRANTED);
                }
                List<String> perms = new ArrayList<>();
                // Null names are dropped before pairing, so later names shift onto earlier codes:
                // permissions {A, null, B} with codes {granted, denied, granted} give A true and B
                // false.
                for (String perm : permissions) {
                    if (perm != null) {
                        perms.add(perm);
                    }
                }
                // Pair each non-null permission with its grant state
                Iterator<String> names = perms.iterator();
                Iterator<Boolean> grants = grantState.iterator();
                List<Pair<String, Boolean>> result = new ArrayList<>(Math.min(perms.size(), grantState.size()));
                // Pairing stops at the shorter list, so surplus names or codes are ignored.
                while (names.hasNext() && grants.hasNext()) {
                    String permission = names.next();
                    Boolean granted = grants.next();
                    result.add(new Pair<>(permission, granted));
                }
                // Kotlin's toMap keeps the last pair when a name repeats.
                return MapsKt.toMap(result);
            }
        }
        return MapsKt.emptyMap();
    }
}
