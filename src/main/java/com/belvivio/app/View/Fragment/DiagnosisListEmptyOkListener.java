/*
 * Click handler for the alert DiagnosisListCallback shows when a successful reply has no usable
 * "$$" records; pressing any button calls the fragment's goHome.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DiagnosisListEmptyOkListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.DiagnosisListCallback callback;   DiagnosisListEmptyOkListener(com.belvivio.app.View.Fragment.DiagnosisListCallback diagnosislistcallback) { 
        this.callback = diagnosislistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
