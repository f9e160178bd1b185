/*
 * Receives the result of an LFManager login and continues whichever action started it. On success
 * it stores the token and posts a LoginSuccessTask to the UI thread, which reads this object's
 * fields to choose the next step; on failure it posts handleLoginFailure to the UI thread. A
 * timeout (code 9) starts the flow again through MainActivity.dispatchMemberView with a retry
 * count of 1, while code 1001 and all other codes end in an alert.
 */
package com.belvivio.app.View;

import model.LoginResult;

import listener.LoginListener;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;

import timber.log.Timber;

/**
 * Fields are package-visible and final because LoginSuccessTask reads them after the login
 * returns.
 */
class LoginCallback implements LoginListener {
    final MainActivity mainActivity;
    final ProgressDialog dialog;
    final boolean familyMemberAction;
    final LFFamilyMemberList memberList;
    final Bundle bundle;
    final boolean isSearch;
    final String searchTerm;
    final boolean busy;

    LoginCallback(MainActivity mainActivity, ProgressDialog dialog, boolean familyMemberAction, LFFamilyMemberList memberList, Bundle bundle, boolean isSearch, String searchTerm, boolean busy) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
        this.familyMemberAction = familyMemberAction;
        this.memberList = memberList;
        this.bundle = bundle;
        this.isSearch = isSearch;
        this.searchTerm = searchTerm;
        this.busy = busy;
    }

    private void handleLoginFailure(ProgressDialog dialog,
                                    int errorCode,
                                    String searchTerm,
                                    boolean isSearch,
                                    boolean familyMemberAction,
                                    boolean busy,
                                    LFFamilyMemberList memberList,
                                    Bundle bundle) {
        if (dialog != null)
            dialog.dismiss();

        // Code 1001 gets the busy message, 9 retries, and any other code is shown in the alert
        // text, e.g. 42 gives "LFManager login FAILED: 42".
        if (errorCode == 1001) {
            AppUtils.showErrorAlert(mainActivity, "", "system is busy, please try again later",
                    MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
        } else {
            // check for time out, if yes, login again
            if (errorCode == 9) {
                //time out
                Timber.d("System time out. Trying again");
                // Passes the same flags, member list, bundle and search term with retry count 1,
                // so the repeated attempt carries the same action state.
                MainActivity.dispatchMemberView(mainActivity, searchTerm, isSearch, familyMemberAction, busy, memberList, bundle, 1);
            } else {
                Timber.d("LFManager login FAILED: %s", errorCode);
                AppUtils.showErrorAlert(mainActivity, "", "LFManager login FAILED: " + errorCode, MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
            }
        }
    }

    @Override
    public void onSuccess(LoginResult success) {
        Timber.d("LFManager 333 success");

        // The token is saved before the UI task is posted, so it is stored whatever the task does
        // afterwards.
        EncryptedPrefs.putString(mainActivity.getApplicationContext(), "accountToken", success.getToken());

        mainActivity.runOnUiThread(new LoginSuccessTask(this, success));
    }

    @Override
    public void onFailure(int resultCode, String name) {
        Timber.d("LF Login Error: %s", name + " code : " + resultCode);

        // runOnUiThread runs the handler at once when already on the UI thread and otherwise posts
        // it, so the dialog and alerts are only touched there.
        mainActivity.runOnUiThread(() -> {
            handleLoginFailure(dialog, resultCode, searchTerm, isSearch, familyMemberAction, busy, memberList, bundle);
        });
    }
}
