/*
 * Dialog click handler that stores a ClaimSubmissionMemberListCallback and, for any button
 * pressed, calls goHome on that callback's fragment without reading the id.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberListRequestErrorListener implements DialogInterface.OnClickListener {   final com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback callback;   MemberListRequestErrorListener(com.belvivio.app.View.Fragment.ClaimSubmissionMemberListCallback memberlistcallback) { 
        this.callback = memberlistcallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        callback.fragment.goHome();
    }
}
