package com.belvivio.app.View;

import O4.b_2;

/**
 * Runs on the UI thread after login succeeds. It closes the dialog, then runs exactly one
 * follow-up, with familyMemberAction checked before isSearch.
 */
class LoginSuccessTask implements Runnable {
    final LoginCallback callback;
    final b_2 success;

    LoginSuccessTask(LoginCallback loginCallback, b_2 result) {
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
