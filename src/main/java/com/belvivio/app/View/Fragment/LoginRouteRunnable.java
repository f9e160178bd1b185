/*
 * Picks the post-login route after LoginResponseCallback posts this runnable with a one-second
 * delay for "AHB" logins: the PDPA check, an OTP dialog or MainActivity. It reads LoginFragment
 * and the login values through that callback and records the outcome as EncryptedPrefs flags.
 * Logins with "is_singpass" set to "yes" go to the PDPA check. Otherwise the last stored user id
 * decides the touch prompt, and the mobile user's OTP and default PIN flags choose the route.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Intent;

import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.MainActivity;

class LoginRouteRunnable implements Runnable {
    final LoginResponseCallback outer;

    LoginRouteRunnable(LoginResponseCallback loginResponseCallback) {
        this.outer = loginResponseCallback;
    }

    public void run() {
        // Cancels the fragment's pending runnable, so a copy still queued cannot take a second
        // route.
        LoginFragment.getHandler(this.outer.loginFragment).removeCallbacks(LoginFragment.getPendingRunnable(this.outer.loginFragment));
        // This path disables touch login and marks the user as unregistered before the PDPA check,
        // and it skips the user-id and OTP checks below.
        if (EncryptedPrefs.getStringOrDefault(this.outer.loginFragment.getContext(), "is_singpass").equalsIgnoreCase("yes")) {
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.touchKey, "cancel");
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "touch_prompt_disabled", "yes");
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "is_touch_shown", "no");
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "change_pwd", "no");
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "registered", "no");
            this.outer.loginFragment.startPdpaCheck(this.outer.type, this.outer.userId, this.outer.name, this.outer.nric, this.outer.token, false);
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.otpAfterLoginKey, "no");
            EncryptedPrefs.putString(this.outer.loginFragment.getContext().getApplicationContext(), "pdpaAccept", "true");
            return;
        }
        String lastUserId = EncryptedPrefs.getStringOrDefault(this.outer.loginFragment.getActivity(), "logged_in_user_id");
        if (lastUserId != null) {
            // Touch login is cancelled only when a different user was stored before. An empty
            // value, "defaultValue" or the same id (ignoring case) re-enables the prompt, and a
            // null value leaves the flag unchanged.
            if (!lastUserId.isEmpty() && !lastUserId.equalsIgnoreCase("defaultValue") && !lastUserId.equalsIgnoreCase(this.outer.userId)) {
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.touchKey, "cancel");
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "touch_prompt_disabled", "yes");
            } else {
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "touch_prompt_disabled", "no");
            }
        }
        // Written after the comparison, so the next login is compared against this user.
        EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "logged_in_user_id", this.outer.userId);
        // With OTP off, "registered" becomes "yes" only when the fragment's PDPA-accept value
        // equals this user id, and both branches then start the PDPA check.
        if (this.outer.loginFragment.mobileUser.getOTPEnabled().equalsIgnoreCase("no")) {
            if (LoginFragment.getPdpaAccept(this.outer.loginFragment).equalsIgnoreCase(this.outer.userId)) {
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.otpAfterLoginKey, "no");
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "change_pwd", "no");
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "registered", "yes");
                this.outer.loginFragment.startPdpaCheck(this.outer.type, this.outer.userId, this.outer.name, this.outer.nric, this.outer.token, false);
            } else {
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "change_pwd", "no");
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "registered", "no");
                this.outer.loginFragment.startPdpaCheck(this.outer.type, this.outer.userId, this.outer.name, this.outer.nric, this.outer.token, false);
            }
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.otpAfterLoginKey, "no");
            EncryptedPrefs.putString(this.outer.loginFragment.getContext().getApplicationContext(), "pdpaAccept", "true");
        } else if (this.outer.loginFragment.mobileUser.getDefaultPIN().equalsIgnoreCase("no")) {
            // Mode is 1 when no mobile number is captured and 0 otherwise. runOnUiThread makes the
            // dialog's fragment transaction run on the main thread.
            int mode = this.outer.loginFragment.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
            Activity activity = this.outer.loginFragment.getActivity();
            LoginResponseCallback loginResponseCallback = this.outer;
            activity.runOnUiThread(() -> showOtpDialog(mode, loginResponseCallback.type, loginResponseCallback.userId, loginResponseCallback.name, loginResponseCallback.nric, loginResponseCallback.token));
        } else {
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.otpAfterLoginKey, "no");
            // This route goes straight to MainActivity with change_pwd set to "yes". It passes
            // extraList and the mobile user as JSON extras, plus whether a mobile number was
            // captured.
            String mobCaptured = this.outer.loginFragment.mobileUser.getMobNoCaptured().equalsIgnoreCase("yes") ? "yes" : "no";
            EncryptedPrefs.putString(this.outer.loginFragment.getContext().getApplicationContext(), "is_user_logged_in", "true");
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "change_pwd", "yes");
            Intent intent = new Intent(this.outer.loginFragment.getActivity(), MainActivity.class);
            intent.putExtra("extraextra", new Gson().toJson(this.outer.loginFragment.extraList));
            intent.putExtra("mobCaptured", mobCaptured);
            intent.putExtra("accessverify", new Gson().toJson(this.outer.loginFragment.mobileUser));
            intent.setFlags(268468224);
            this.outer.loginFragment.startActivity(intent);
        }
    }

    /**
     * Opens OneTimePasswordFragment in the login fragment's child fragment manager and hands it
     * the mode, the login values and the current mobile user.
     */
    private void showOtpDialog(int mode, int type, String userId, String name, String nric, String token) {
        OneTimePasswordFragment oneTimePasswordFragment = new OneTimePasswordFragment();
        oneTimePasswordFragment.setOtpArgs(this.outer.loginFragment, mode, type, userId, name, nric, token, this.outer.loginFragment.mobileUser);
        oneTimePasswordFragment.show(this.outer.loginFragment.getChildFragmentManager(), "OTPDialog");
    }
}
