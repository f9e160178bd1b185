/*
 * Dialog button listener whose click just dismisses the dialog it belongs to.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class CloseClickListener implements DialogInterface.OnClickListener {
    final ClaimSubmissionFragment fragment;

    CloseClickListener(ClaimSubmissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
