/*
 * Click handler for the negative button of the delete confirmation dialog; it cancels the dialog
 * and leaves the fragment untouched.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final ClaimDetailsFragment fragment;

    CancelListener(ClaimDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
