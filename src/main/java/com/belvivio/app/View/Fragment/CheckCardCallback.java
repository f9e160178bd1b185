/*
 * Handles the member card list response and stores its body on the fragment. A successful response
 * with a body resets the selection to position 0, replaces the card list with the returned members
 * and, if the fragment is attached and the list is non-empty, runs the eligibility check on the
 * first card. A missing body or an unsuccessful HTTP status hides the card views instead. Every
 * path dismisses the progress dialog, and a network failure only logs.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import android.view.View;

import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Utils.EncryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Loads the member card list and checks the first card; hides the card views when nothing comes back.
class CheckCardCallback implements Callback<MultiCardReturnObj> {
    final HomeFragment fragment;
    /**
     * This value is passed unchanged to the eligibility check.
     */
    final String cardKey;

    CheckCardCallback(HomeFragment fragment, String cardKey) {
        this.fragment = fragment;
        this.cardKey = cardKey;
    }

    @Override
    public void onFailure(Call<MultiCardReturnObj> call, Throwable t) {
        // On a network failure the views are left as they were.
        fragment.progressDialog.dismiss();
        DebugLog.log("check if fail data " + t.getMessage());
    }

    @Override
    public void onResponse(Call<MultiCardReturnObj> call, Response<MultiCardReturnObj> response) {
        if (response.isSuccessful()) {
            fragment.progressDialog.dismiss();
            // The body is stored first, so the branches below read it back through
            // getMultiCardReturn.
            HomeFragment.setMultiCardData(fragment, response.body());
            if (HomeFragment.getMultiCardReturn(fragment) != null) {
                if (HomeFragment.getMultiCardReturn(fragment).getStatus().equalsIgnoreCase("OK")) {
                    // The saved current pay and position are reset only when a context is
                    // available. The in-memory position is reset either way.
                    if (fragment.getContext() != null) {
                        EncryptedPrefs.setCurrentPay(fragment.getContext(), "0");
                        EncryptedPrefs.putInt(fragment.getContext(), "position", 0);
                    }
                    HomeFragment.setCardPosition(fragment, 0);
                    // Clearing before addAll replaces the list instead of appending to it, so
                    // position 0 is the first returned member.
                    HomeFragment.getCardsList(fragment).clear();
                    HomeFragment.getCardsList(fragment).addAll(HomeFragment.getMultiCardReturn(fragment).getMembers());
                    // isAdded skips the check for a detached fragment, and an empty list skips it
                    // too.
                    if (fragment.isAdded() && !HomeFragment.getCardsList(fragment).isEmpty()) {
                        HomeFragment.isCardEligible(fragment, cardKey,  HomeFragment.getCardsList(fragment).get(0));
                    }
                } else {
                    // A status other than OK still loads any returned members and checks the first
                    // one. This path also closes the second loading dialog, which the OK path does
                    // not touch.
                    fragment.progressDialog.dismiss();
                    if (fragment.loadingDialog2 != null && fragment.loadingDialog2.isShowing()) {
                        fragment.loadingDialog2.dismiss();
                    }

                    HomeFragment.setCardPosition(fragment, 0);
                    HomeFragment.getCardsList(fragment).clear();
                    // Members are null-checked here, so a non-OK response without members leaves
                    // the list empty and skips the check.
                    if (HomeFragment.getMultiCardReturn(fragment).getMembers() != null) {
                        HomeFragment.getCardsList(fragment).addAll(HomeFragment.getMultiCardReturn(fragment).getMembers());
                    }
                    if (fragment.isAdded() && !HomeFragment.getCardsList(fragment).isEmpty()) {
                        HomeFragment.isCardEligible(fragment, cardKey,  HomeFragment.getCardsList(fragment).get(0));
                    }
                }
            } else {
                // A successful response with no body hides the card list, the card views and the
                // tap hints.
                fragment.progressDialog.dismiss();
                if (fragment.loadingDialog2 != null && fragment.loadingDialog2.isShowing()) {
                    fragment.loadingDialog2.dismiss();
                }
                fragment.frm_card_list.setVisibility(View.GONE);
                fragment.ln_fu_card.setVisibility(View.GONE);
                fragment.web_card.setVisibility(View.GONE);
                fragment.tv_member_list.setVisibility(View.GONE);
                fragment.rlt_tap_zoom.setVisibility(View.GONE);
                fragment.rlt_tap_flip.setVisibility(View.GONE);
                fragment.tv_member_list.setVisibility(View.GONE);
            }

        } else {
            // For an unsuccessful HTTP status the views are hidden as in the missing-body case,
            // but the second loading dialog is not dismissed.
            fragment.progressDialog.dismiss();
            fragment.frm_card_list.setVisibility(View.GONE);
            fragment.ln_fu_card.setVisibility(View.GONE);
            fragment.web_card.setVisibility(View.GONE);
            fragment.tv_member_list.setVisibility(View.GONE);
            fragment.rlt_tap_zoom.setVisibility(View.GONE);
            fragment.rlt_tap_flip.setVisibility(View.GONE);
            fragment.tv_member_list.setVisibility(View.GONE);
        }
    }
}
