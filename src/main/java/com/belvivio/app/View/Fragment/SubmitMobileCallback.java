/*
 * Handles the server reply to the mobile number sent by startMobileSubmit. A body containing
 * "Updated" records the number as captured for the user's registration, switches the dialog from
 * the mobile step to the code step, and starts the OTP request. Null bodies, other bodies, failed
 * replies and network errors each close the progress dialog and show an alert, leaving the mobile
 * step open.
 */
package com.belvivio.app.View.Fragment;

import android.app.ProgressDialog;
import android.view.View;

import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.RealmManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitMobileCallback implements Callback<String> {
        final OneTimePasswordFragment fragment;
        final ProgressDialog dialog;

        SubmitMobileCallback(OneTimePasswordFragment oneTimePasswordFragment, ProgressDialog progressDialog) {
            this.fragment = oneTimePasswordFragment;
            this.dialog = progressDialog;
        }

        @Override
        public void onFailure(Call<String> call, Throwable error) {
            // The progress dialog is dismissed first, so the alert appears without the spinner
            // behind it.
            this.dialog.dismiss();
            error.getMessage();
            error.printStackTrace();
            AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                this.dialog.dismiss();
                String resultStr = response.body();
                if (resultStr == null) {
                    AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
                } else if (resultStr.contains("Updated")) {
                    // The capture is recorded in RealmManager under the user's registration before
                    // the view changes, so it does not depend on the OTP request that follows.
                    RealmManager.getInstance().markMobileNoCaptured(this.fragment.user.getRegTo());
                    this.fragment.tv_otp_mobile.setVisibility(View.GONE);
                    this.fragment.fm_mobile.setVisibility(View.GONE);
                    this.fragment.ll_bottom.setVisibility(View.GONE);
                    this.fragment.fm_otp.setVisibility(View.VISIBLE);
                    this.fragment.fm_forgot.setVisibility(View.VISIBLE);
                    this.fragment.ll_bottomOTP.setVisibility(View.VISIBLE);
                    // Enters the full request sequence, with its network, permission and location
                    // checks.
                    this.fragment.refreshIfReturnedFromSettings();
                } else {
                    // Other bodies must look like "code:message", and only the piece after the
                    // first colon is shown: "A:B:C" gives "B". A body without such a piece is
                    // shown whole.
                    String[] parts = resultStr.split(":");
                    // Without a limit, split drops trailing empty pieces, so "E01:" gives a single
                    // piece and the whole "E01:" is shown, while ":msg" shows "msg".
                    AppUtils.showErrorAlert(this.fragment.getContext(), "Error", parts.length > 1 ? parts[1] : resultStr, OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
                }
            } else {
                this.dialog.dismiss();
                AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
            }
        }
    }
