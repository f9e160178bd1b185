/*
 * Receives the result of a login started for a family member. On success it saves the token under
 * "accountToken", then either loads the family card at once or posts LoginSuccessRunnable to the
 * UI thread. On failure it shows an alert, except that error code 9 restarts the member detail
 * flow with a retry count of 1.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import model.LoginResult;

import listener.LoginListener;

import android.os.Bundle;

import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;

// LF login listener; a timeout starts one more login attempt.
class LoginCallback implements LoginListener {
    final HomeFragment fragment;
    final boolean loadDirectly;
    final LFFamilyMemberList memberList;
    final Bundle extras;
    final String memberId;
    final boolean announcementFlag;

    LoginCallback(HomeFragment fragment, boolean loadDirectly, LFFamilyMemberList memberList, Bundle extras, String memberId, boolean announcementFlag) {
        this.fragment = fragment;
        this.loadDirectly = loadDirectly;
        this.memberList = memberList;
        this.extras = extras;
        this.memberId = memberId;
        this.announcementFlag = announcementFlag;
    }

    @Override
    public void onSuccess(LoginResult result) {
        DebugLog.log("LFManager success: %s", result.getToken());
        // getActivity() is dereferenced here, so the fragment must still be attached when the
        // login completes.
        EncryptedPrefs.putString(fragment.getActivity().getApplicationContext(), "accountToken", result.getToken());
        if (loadDirectly) {
            // In this branch loadFamilyCard runs on whichever thread delivered onSuccess.
            HomeFragment.loadFamilyCard(fragment, memberList, extras, memberId);
        } else {
            fragment.getActivity().runOnUiThread(new LoginSuccessRunnable(this, result));
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        DebugLog.log("LF Login Error: %s",errorMessage+" code : "+errorCode);
        if(errorCode == 1001){
            AppUtils.showErrorAlert(fragment.getContext(), "",
                    "system is busy, please try again later",
                    HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
        } else if (errorCode == 9) {
            DebugLog.log("System time out. Trying again");
            // The same member, list, flags and extras are passed again, so the next attempt
            // repeats this request.
            HomeFragment.showFamilyMemberDetail(fragment, memberId, memberList, loadDirectly, announcementFlag, extras, 1);
        } else {
            // Any other code appears in the alert text.
            AppUtils.showErrorAlert(fragment.getContext(), "",
                    "LFManager login FAILED: " + errorCode,
                    HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
        }
    }
}
