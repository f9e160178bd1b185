/*
 * Dialog click handler holding a ClaimSubmissionMemberListCallback; any button press calls goHome
 * on that callback's fragment, and the dialog and id arguments are ignored.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberListEmptyOkListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback callback;   MemberListEmptyOkListener(com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback memberlistcallback) { 
        this.callback = memberlistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
