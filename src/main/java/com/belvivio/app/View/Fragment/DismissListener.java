/*
 * Click handler for the OK button of the ten-attachment limit alert; it only dismisses the dialog
 * and changes nothing else.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final ClaimDetailsFragment fragment;

    DismissListener(ClaimDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
