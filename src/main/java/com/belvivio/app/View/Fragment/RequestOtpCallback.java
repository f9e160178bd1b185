/*
 * Handles the server reply to an OTP request sent by requestOtp: it closes the progress dialog and
 * shows the result in an alert. A successful body containing "OTPSent" also registers the
 * fragment's SMS receiver when retrieval is active, so an incoming code can fill the field. Other
 * bodies are shown as server errors, and network failures or non-2xx replies show generic alerts.
 */
package com.belvivio.app.View.Fragment;

import android.app.ProgressDialog;

import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RequestOtpCallback implements Callback<String> {
        /**
         * Both are fixed at construction; the fragment's translations must already be loaded,
         * since every branch reads its OK label.
         */
        final OneTimePasswordFragment fragment;
        final ProgressDialog dialog;

        RequestOtpCallback(OneTimePasswordFragment oneTimePasswordFragment, ProgressDialog progressDialog) {
            this.fragment = oneTimePasswordFragment;
            this.dialog = progressDialog;
        }

        @Override
        public void onFailure(Call<String> call, Throwable error) {
            // The progress dialog is closed only if it is still showing and the fragment is still
            // attached.
            if (this.dialog != null && this.dialog.isShowing() && this.fragment.isAdded()) {
                this.dialog.dismiss();
            }
            error.getMessage();
            error.printStackTrace();
            AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                if (this.dialog != null && this.dialog.isShowing() && this.fragment.isAdded()) {
                    this.dialog.dismiss();
                }
                String msg = response.body();
                // A successful reply with no body gets the generic alert.
                if (msg == null) {
                    AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
                } else if (msg.contains("OTPSent")) {
                    if (OneTimePasswordFragment.isSmsRetrievalActive(this.fragment)) {
                        OneTimePasswordFragment.onOtpSentRegister(this.fragment);
                    }
                    AppUtils.showErrorAlert(this.fragment.getContext(), "Success", "OTP has been sent successfully to your registered contact.", OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
                } else {
                    // Error bodies must look like "code:message", and the text after the first
                    // colon is shown. A body without a colon is shown whole.
                    String[] parts = msg.split(":", -1);
                    // Limit -1 keeps trailing empty pieces: "A:B:C" shows "B", and "E01:" shows an
                    // empty message, not the whole body.
                    AppUtils.showErrorAlert(this.fragment.getContext(), "OTP Failed", parts.length > 1 ? parts[1] : msg, OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
                }
            } else {
                if (this.dialog != null && this.dialog.isShowing() && this.fragment.isAdded()) {
                    this.dialog.dismiss();
                }
                AppUtils.showErrorAlert(this.fragment.getContext(), "OTP Failed", "Please try again later", OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
            }
        }
    }
