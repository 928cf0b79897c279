package contracts;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import z5.c_2;
import z5.f_2;

public final class PermissionResultContract extends a1.a_2 {
    @Override
    public final Object v(Intent intent, int resultCode) {
        // -1 is Activity.RESULT_OK. Any other code, or missing data, returns c_2.g.
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                List<Boolean> grantState = new ArrayList<>(grantResults.length);
                for (int result : grantResults) {
                    // 0 is PackageManager.PERMISSION_GRANTED; every other code counts as denied.
                    grantState.add(Boolean.valueOf(result == 0));
                }
                List<String> perms = new ArrayList<>();
                for (String perm : permissions) {
                    // Null names are dropped, which moves later names one place against their
                    // grant results.
                    if (perm != null) {
                        perms.add(perm);
                    }
                }
                // Pair each non-null permission with its grant state
                Iterator iter1 = perms.iterator();
                Iterator iter2 = grantState.iterator();
                // Pairs are formed only up to the shorter list. For example, 3 names and 2 results
                // give 2 pairs, and the third name is dropped.
                List<y5.a_2> result = new ArrayList<>(Math.min(perms.size(), grantState.size()));
                while (iter1.hasNext() && iter2.hasNext()) {
                    Object permission = iter1.next();
                    Object granted = iter2.next();
                    result.add(new y5.a_2(permission, granted));
                }
                return f_2.e(result);
            }
        }
        return c_2.g;
    }
}
