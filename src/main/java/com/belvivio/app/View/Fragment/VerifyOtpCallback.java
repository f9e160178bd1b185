/*
 * Handles the server reply to a code sent by verifyOtp. A body containing "OTP Verified" marks the
 * fragment verified, reports success to its listener and closes the dialog. Any other result
 * leaves the dialog open with an alert, so the user can correct the code or ask for a new one.
 */
package com.belvivio.app.View.Fragment;

import android.app.ProgressDialog;

import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyOtpCallback implements Callback<String> {
        final OneTimePasswordFragment fragment;
        final ProgressDialog dialog;

        VerifyOtpCallback(OneTimePasswordFragment oneTimePasswordFragment, ProgressDialog progressDialog) {
            this.fragment = oneTimePasswordFragment;
            this.dialog = progressDialog;
        }

        @Override
        public void onFailure(Call<String> call, Throwable error) {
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
                } else if (resultStr.contains("OTP Verified")) {
                    // Must come before dismiss(), so onDismiss skips onCancel for this successful
                    // close.
                    OneTimePasswordFragment.setOtpVerified(this.fragment, true);
                    OneTimePasswordFragment.OneTimePasswordListener listener = this.fragment.listener;
                    if (listener != null) {
                        // A next fragment given through setFragmentArgs takes priority; otherwise
                        // the profile fields stored by setOtpArgs are returned.
                        if (this.fragment.nextFragment != null) {
                            listener.onFragmentComplete(this.fragment.nextFragment);
                        } else {
                            listener.onComplete(this.fragment.countryId, this.fragment.firstName, this.fragment.lastName, this.fragment.email, this.fragment.phoneNumber, this.fragment.user);
                        }
                    }
                    // The dialog closes even when no listener is set.
                    this.fragment.dismiss();
                } else {
                    // The server message is taken after the first colon, so "Error:Invalid" shows
                    // "Invalid". A body without a colon is shown whole.
                    String[] parts = resultStr.split(":");
                    // Without a limit, split drops trailing empty pieces: "A:B:C" shows "B", and
                    // "Error:" shows the whole "Error:".
                    AppUtils.showErrorAlert(this.fragment.getContext(), "Error", parts.length > 1 ? parts[1] : resultStr, OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
                }
            } else {
                this.dialog.dismiss();
                AppUtils.showErrorAlert(this.fragment.getContext(), "Verify OTP Failed", "Please try again later", OneTimePasswordFragment.getTranslations(this.fragment).getCustomTranslation().getOk(), null);
            }
        }
    }
