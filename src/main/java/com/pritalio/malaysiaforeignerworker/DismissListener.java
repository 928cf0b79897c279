/*
 * Dialog button handler that only closes its dialog, leaving the activity running.
 */
package com.pritalio.malaysiaforeignerworker;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
