/*
 * Click handler for the alert DiagnosisListCallback shows on a non-success HTTP status; pressing
 * any button calls goHome on that callback's fragment.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DiagnosisListFailureOkListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.DiagnosisListCallback callback;   DiagnosisListFailureOkListener(com.belvivio.app.View.Fragment.DiagnosisListCallback diagnosislistcallback) { 
        this.callback = diagnosislistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
