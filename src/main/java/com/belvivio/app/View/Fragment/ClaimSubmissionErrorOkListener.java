/*
 * Dialog click handler that calls goHome on the fragment of the ClaimSubmissionCallback it was
 * built with.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class ClaimSubmissionErrorOkListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.ClaimSubmissionCallback callback;   ClaimSubmissionErrorOkListener(com.belvivio.app.View.Fragment.ClaimSubmissionCallback claimsubmitcallback) { 
        this.callback = claimsubmitcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        // Runs whichever button was pressed; the id is not read.
        callback.fragment.goHome();
    }
}
