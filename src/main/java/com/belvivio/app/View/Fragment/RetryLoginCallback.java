/*
 * Handles a repeated login for a family member and carries a retry count. On success it saves the
 * token under "accountToken", then either loads the family card directly or, on the UI thread,
 * stores the announcement flag and opens the family member with the token. Code 1001 and any
 * unlisted code show an alert. Code 9 restarts the member detail flow with the count raised by
 * one.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import model.LoginResult;

import listener.LoginListener;

import android.os.Bundle;

import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;

// LF login listener that retries a timed-out login while the retry count is at most 2.
class RetryLoginCallback implements LoginListener {
    final HomeFragment fragment;
    final boolean loadDirectly;
    final LFFamilyMemberList memberList;
    final Bundle extras;
    final String memberId;
    final boolean announcementFlag;
    /**
     * This is the attempt number passed in by the caller, compared against 2 on a timeout.
     */
    final int retryCount;

    RetryLoginCallback(HomeFragment fragment, boolean loadDirectly, LFFamilyMemberList memberList, Bundle extras, String memberId, boolean announcementFlag, int retryCount) {
        this.fragment = fragment;
        this.loadDirectly = loadDirectly;
        this.memberList = memberList;
        this.extras = extras;
        this.memberId = memberId;
        this.announcementFlag = announcementFlag;
        this.retryCount = retryCount;
    }

    @Override
    public void onSuccess(LoginResult result) {
        DebugLog.log("LFManager success: %s", result.getToken());
        EncryptedPrefs.putString(fragment.getActivity().getApplicationContext(), "accountToken", result.getToken());
        if (loadDirectly) {
            HomeFragment.loadFamilyCard(fragment, memberList, extras, memberId);
        } else {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The result is captured from onSuccess, and the announcement flag is stored
                    // before openFamilyMember is called.
                    HomeFragment.setAnnouncementLoaded(fragment, announcementFlag);
                    HomeFragment.openFamilyMember(fragment, result.getToken(), memberList, Boolean.FALSE, memberId);
                }
            });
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
            // A timeout at count 1 retries with count 2, and at count 2 it retries with count 3.
            // At count 3 or higher it is only logged, with no alert, which ends the chain.
            if (retryCount <=2 ) {
                HomeFragment.showFamilyMemberDetail(fragment, memberId, memberList, loadDirectly, announcementFlag, extras, retryCount + 1);
            }
        } else {
            AppUtils.showErrorAlert(fragment.getContext(), "",
                    "LFManager login FAILED: " + errorCode,
                    HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
        }
    }
}
