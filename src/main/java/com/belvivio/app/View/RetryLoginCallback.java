/*
 * Login listener for retries after a timeout; it works like LoginCallback but carries a retry
 * count. On success it saves the token and posts a RetryLoginSuccessTask to the UI thread, and on
 * failure it posts handleLoginFailure. A timeout (code 9) dispatches the same action again with
 * the count raised by one while the count is at most 2, and code 1001 or any other code shows an
 * alert.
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

class RetryLoginCallback implements LoginListener {
    final MainActivity mainActivity;
    final ProgressDialog dialog;
    final boolean familyMemberAction;
    final LFFamilyMemberList memberList;
    final Bundle bundle;
    final boolean isSearch;
    final String searchTerm;
    final boolean busy;
    /**
     * Attempt number for this callback; it is only compared and incremented, never reset here.
     */
    final int retryCount;

    RetryLoginCallback(MainActivity mainActivity, ProgressDialog dialog, boolean familyMemberAction, LFFamilyMemberList memberList, Bundle bundle, boolean isSearch, String searchTerm, boolean busy, int retryCount) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
        this.familyMemberAction = familyMemberAction;
        this.memberList = memberList;
        this.bundle = bundle;
        this.isSearch = isSearch;
        this.searchTerm = searchTerm;
        this.busy = busy;
        this.retryCount = retryCount;
    }


    private void handleLoginFailure(ProgressDialog dialog,
                                    int errorCode,
                                    int retryCount,
                                    String searchTerm,
                                    boolean isSearch,
                                    boolean familyMemberAction,
                                    boolean busy,
                                    LFFamilyMemberList memberList,
                                    Bundle bundle) {

        if (dialog != null)
            dialog.dismiss();

        if (errorCode == 1001) {
            AppUtils.showErrorAlert(mainActivity, "", "system is busy, please try again later",
                    MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
        } else {
            // check for time out, if yes, login again
            if (errorCode == 9) {
                //time out
                Timber.d("System time out. Trying again");
                // Counts 1 and 2 lead to another dispatch with 2 and 3; at 3 or more the flow
                // stops with the dialog closed and no alert shown.
                if (retryCount <= 2)
                    MainActivity.dispatchMemberView(mainActivity, searchTerm, isSearch, familyMemberAction, busy, memberList, bundle, retryCount + 1);
            } else {
                Timber.d("LFManager login FAILED: %s", errorCode);
                AppUtils.showErrorAlert(mainActivity, "", "LFManager login FAILED: " + errorCode, MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
            }
        }
    }

    @Override
    public void onSuccess(LoginResult success) {
        Timber.d("LFManager 333 success");

        // The token is stored before the UI task is posted, as in LoginCallback.
        EncryptedPrefs.putString(mainActivity.getApplicationContext(), "accountToken", success.getToken());

        mainActivity.runOnUiThread(new RetryLoginSuccessTask(this, success));
    }

    @Override
    public void onFailure(int resultCode, String name) {
        Timber.d("LF Login Error: %s", name + " code : " + resultCode);

        // retryCount comes from this callback's field, so the handler decides on this attempt's
        // count.
        mainActivity.runOnUiThread(() -> handleLoginFailure(dialog, resultCode, retryCount, searchTerm, isSearch, familyMemberAction, busy, memberList, bundle));

    }
}
