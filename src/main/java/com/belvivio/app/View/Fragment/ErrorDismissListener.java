/*
 * Button listener given to the alert that SubmitAppointmentCallback shows when the appointment
 * reply carries code ERR_501; clicking it runs no code.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnClickListener {
    final SubmitAppointmentCallback owner;

    ErrorDismissListener(SubmitAppointmentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
