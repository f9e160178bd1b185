/*
 * Button listener given to the alert that SubmitAppointmentCallback shows for failure codes other
 * than ERR_501; clicking it runs no code.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final SubmitAppointmentCallback owner;

    DialogDismissListener(SubmitAppointmentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
