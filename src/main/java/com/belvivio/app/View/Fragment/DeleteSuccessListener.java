/*
 * Click handler for the OK button of the delete-success alert; it reaches the fragment through the
 * submit callback and returns to the claim list.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DeleteSuccessListener implements DialogInterface.OnClickListener {

    final ClaimSubmitCallback submitCallback;

    DeleteSuccessListener(ClaimSubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.submitCallback.fragment.openModificationFragment();
    }
}
