/*
 * Dialog button listener whose click dismisses the dialog and does nothing else.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ClaimSubmissionFragment fragment;

    DismissClickListener(ClaimSubmissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
