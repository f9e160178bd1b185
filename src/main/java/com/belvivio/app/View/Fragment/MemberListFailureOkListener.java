/*
 * Dialog click handler bound to a ClaimSubmissionMemberListCallback; pressing any button calls
 * goHome on that callback's fragment, and neither the dialog nor the id is read.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberListFailureOkListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback callback;   MemberListFailureOkListener(com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback memberlistcallback) { 
        this.callback = memberlistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
