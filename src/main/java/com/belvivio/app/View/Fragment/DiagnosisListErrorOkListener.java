/*
 * Click handler for the alert DiagnosisListCallback shows when the reply contains MAI_ERR;
 * pressing any button calls goHome on that callback's fragment.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DiagnosisListErrorOkListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.DiagnosisListCallback callback;   DiagnosisListErrorOkListener(com.belvivio.app.View.Fragment.DiagnosisListCallback diagnosislistcallback) { 
        this.callback = diagnosislistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
