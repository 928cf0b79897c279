/*
 * Closes whichever dialog it is attached to on any button press, without looking at which button
 * was pressed.
 */
package com.pritalio.malaysiaforeignerworker;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
