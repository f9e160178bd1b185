/*
 * Click handler for the alert DiagnosisListCallback shows when the request itself fails; any
 * button press calls goHome on that callback's fragment, ignoring the id.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DiagnosisListRequestErrorListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.DiagnosisListCallback callback;   DiagnosisListRequestErrorListener(com.belvivio.app.View.Fragment.DiagnosisListCallback diagnosislistcallback) { 
        this.callback = diagnosislistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
