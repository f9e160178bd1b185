/*
 * Click handler for the positive button of the delete confirmation; it sends the claim with the
 * Delete action and then cancels the dialog.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ClaimDetailsFragment fragment;

    DeleteConfirmListener(ClaimDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.submitClaim("Delete");
        dialog.cancel();
    }
}
