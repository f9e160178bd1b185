/*
 * Runs on the UI thread after a successful login, closing the dialog and resuming one action
 * chosen from the LoginCallback's flags.
 */
package com.belvivio.app.View;

import model.LoginResult;

class LoginSuccessTask implements Runnable {
    final LoginCallback callback;
    final LoginResult success;

    LoginSuccessTask(LoginCallback loginCallback, LoginResult result) {
        this.callback = loginCallback;
        this.success = result;
    }

    @Override
    public void run() {
        if (callback.dialog != null)
            callback.dialog.dismiss();

        // Flags are checked in order, so familyMemberAction wins over isSearch; with neither set,
        // the busy flag is applied and the warning action gets the new token.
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
