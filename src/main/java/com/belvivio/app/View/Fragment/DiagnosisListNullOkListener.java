/*
 * Click handler for the alert DiagnosisListCallback shows when a successful response has a null
 * body; any button press calls the fragment's goHome.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class DiagnosisListNullOkListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.DiagnosisListCallback callback;   DiagnosisListNullOkListener(com.belvivio.app.View.Fragment.DiagnosisListCallback diagnosislistcallback) { 
        this.callback = diagnosislistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
