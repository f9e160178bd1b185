/*
 * Dialog click handler built with a ClaimSubmissionMemberListCallback; on any button press it
 * calls goHome on the fragment stored in that callback, ignoring both arguments.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberListNullOkListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback callback;   MemberListNullOkListener(com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback memberlistcallback) { 
        this.callback = memberlistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
