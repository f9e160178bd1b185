/*
 * Dialog button listener that closes the dialog first and then calls
 * ClaimSubmissionFragment.validateAndSubmitFor on the held fragment, so that step runs after the
 * dialog is gone.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DismissAndReloadListener implements DialogInterface.OnClickListener {
    final ClaimSubmissionFragment fragment;

    DismissAndReloadListener(ClaimSubmissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ClaimSubmissionFragment.validateAndSubmitFor(fragment);
    }
}
