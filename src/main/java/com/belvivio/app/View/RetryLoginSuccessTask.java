package com.belvivio.app.View;

import O4.b_2;

/**
 * Same follow-up as LoginSuccessTask, but for a retried attempt. It closes the dialog, then runs
 * the family-member, search or warning action, in that priority.
 */
class RetryLoginSuccessTask implements Runnable {
    final RetryLoginCallback callback;
    final b_2 success;

    RetryLoginSuccessTask(RetryLoginCallback loginCallback, b_2 result) {
        this.callback = loginCallback;
        this.success = result;
    }

    @Override
    public void run() {
        if (callback.dialog != null)
            callback.dialog.dismiss();

        if (callback.familyMemberAction) {
            MainActivity.invokeFamilyMemberAction(callback.mainActivity, callback.memberList, callback.bundle);
        } else if (callback.isSearch) {
            MainActivity.invokeSearchAction(callback.mainActivity, callback.searchTerm);
        } else {
            MainActivity.setBusy(callback.mainActivity, callback.busy);
            MainActivity.invokeWarningAction(callback.mainActivity, success.a(), "", null);
        }
    }
}
