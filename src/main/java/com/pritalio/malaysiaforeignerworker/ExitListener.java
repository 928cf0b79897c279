/*
 * Dialog button handler that ends the whole process with status 0 via System.exit.
 */
package com.pritalio.malaysiaforeignerworker;

import android.content.DialogInterface;

public final class ExitListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        System.exit(0);
    }
}
