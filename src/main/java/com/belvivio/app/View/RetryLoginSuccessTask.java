/*
 * Runs on the UI thread after a retried login succeeds, taking the same steps as LoginSuccessTask
 * but reading a RetryLoginCallback.
 */
package com.belvivio.app.View;

import model.LoginResult;

class RetryLoginSuccessTask implements Runnable {
    final RetryLoginCallback callback;
    final LoginResult success;

    RetryLoginSuccessTask(RetryLoginCallback loginCallback, LoginResult result) {
        this.callback = loginCallback;
        this.success = result;
    }

    @Override
    public void run() {
        if (callback.dialog != null)
            callback.dialog.dismiss();

        // familyMemberAction is checked before isSearch; with neither set, the busy flag is
        // applied and the new token goes to the warning action.
        if (callback.familyMemberAction) {
            MainActivity.invokeFamilyMemberAction(callback.mainActivity, callback.memberList, callback.bundle);
        } else if (callback.isSearch) {
            MainActivity.invokeSearchAction(callback.mainActivity, callback.searchTerm);
        } else {
            MainActivity.setBusy(callback.mainActivity, callback.busy);
            MainActivity.invokeWarningAction(callback.mainActivity, success.getToken(), "", null);
        }
    }
}
