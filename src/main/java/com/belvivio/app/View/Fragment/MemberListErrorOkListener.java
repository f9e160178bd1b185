/*
 * Dialog click handler that keeps a ClaimSubmissionMemberListCallback only to reach its fragment
 * and call goHome, whichever button of the dialog was pressed.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberListErrorOkListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback callback;   MemberListErrorOkListener(com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback memberlistcallback) { 
        this.callback = memberlistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
