/*
 * Negative-button handler for the update dialog; it only closes the dialog.
 */
package com.pritalio.malaysiaforeignerworker;

import android.content.DialogInterface;

public final class UpdateDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
