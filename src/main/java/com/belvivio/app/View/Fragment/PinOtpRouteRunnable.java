/*
 * Picks the post-login route for runnables scheduled through a LoginMemberListCallback:
 * MainActivity, an OTP dialog or the PDPA check. It reads the login values through that callback
 * and LoginFragment's mobileUser, and stores the outcome in EncryptedPrefs. The opening steps
 * match LoginRouteRunnable: cancel the pending runnable, send "is_singpass" logins to the PDPA
 * check, and set the touch prompt from the last stored user id. After that, the mobile user's
 * default PIN, sync password and OTP flags decide the route.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Intent;

import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.MainActivity;

class PinOtpRouteRunnable implements Runnable {
    final LoginMemberListCallback outer;

    PinOtpRouteRunnable(LoginMemberListCallback memberListCallback) {
        this.outer = memberListCallback;
    }

    public void run() {
        // Cancels the fragment's pending runnable before acting, so a copy still queued cannot
        // start a second route.
        LoginFragment.getHandler(this.outer.loginFragment).removeCallbacks(LoginFragment.getPendingRunnable(this.outer.loginFragment));
        // Logins with "is_singpass" set to "yes" skip every check below, disable touch login and
        // reach the PDPA check as unregistered users.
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
            // A previous user that differs, is non-empty and is not "defaultValue" cancels touch
            // login. The same user (ignoring case) or an empty value re-enables the prompt, and a
            // null value changes nothing.
            if (!lastUserId.isEmpty() && !lastUserId.equalsIgnoreCase("defaultValue") && !lastUserId.equalsIgnoreCase(this.outer.userId)) {
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.touchKey, "cancel");
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "touch_prompt_disabled", "yes");
            } else {
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "touch_prompt_disabled", "no");
            }
        }
        // Stored only after the comparison above has used the previous value.
        EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "logged_in_user_id", this.outer.userId);
        if (this.outer.loginFragment.mobileUser.getDefaultPIN().equalsIgnoreCase("yes")) {
            // For default-PIN users, a sync password or OTP flag of "yes" sends the user directly
            // to MainActivity with change_pwd set to "yes".
            if (this.outer.loginFragment.mobileUser.getSyncPassword().equalsIgnoreCase("yes") || this.outer.loginFragment.mobileUser.getOTPEnabled().equalsIgnoreCase("yes")) {
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.otpAfterLoginKey, "no");
                // Set to "yes" only when a mobile number is captured (ignoring case); any other
                // value becomes "no". MainActivity also receives extraList and the mobile user as
                // JSON.
                String mobCaptured = this.outer.loginFragment.mobileUser.getMobNoCaptured().equalsIgnoreCase("yes") ? "yes" : "no";
                EncryptedPrefs.putString(this.outer.loginFragment.getContext().getApplicationContext(), "is_user_logged_in", "true");
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "change_pwd", "yes");
                Intent intent = new Intent(this.outer.loginFragment.getActivity(), MainActivity.class);
                intent.putExtra("extraextra", new Gson().toJson(this.outer.loginFragment.extraList));
                intent.putExtra("mobCaptured", mobCaptured);
                intent.putExtra("accessverify", new Gson().toJson(this.outer.loginFragment.mobileUser));
                intent.setFlags(268468224);
                this.outer.loginFragment.startActivity(intent);
            } else if (this.outer.loginFragment.mobileUser.getOTPEnabled().equalsIgnoreCase("yes")) {
                int mode = this.outer.loginFragment.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
                Activity activity = this.outer.loginFragment.getActivity();
                LoginMemberListCallback memberListCallback = this.outer;
                activity.runOnUiThread(() -> showOtpDialogForSyncPin(mode, memberListCallback.type, memberListCallback.userId, memberListCallback.name, memberListCallback.nric, memberListCallback.token));
            } else {
                // The PDPA check here always marks the user as unregistered. Unlike
                // LoginRouteRunnable, it does not compare against the PDPA-accept user.
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "change_pwd", "no");
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "registered", "no");
                this.outer.loginFragment.startPdpaCheck(this.outer.type, this.outer.userId, this.outer.name, this.outer.nric, this.outer.token, false);
                EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.otpAfterLoginKey, "no");
                EncryptedPrefs.putString(this.outer.loginFragment.getContext().getApplicationContext(), "pdpaAccept", "true");
            }
        } else if (this.outer.loginFragment.mobileUser.getOTPEnabled().equalsIgnoreCase("yes")) {
            // Users without a default PIN get the OTP dialog whenever OTP is "yes", with mode 1 if
            // no mobile number is captured and 0 otherwise.
            int mode = this.outer.loginFragment.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
            Activity activity = this.outer.loginFragment.getActivity();
            LoginMemberListCallback memberListCallback = this.outer;
            activity.runOnUiThread(() -> showOtpDialogForOtp(mode, memberListCallback.type, memberListCallback.userId, memberListCallback.name, memberListCallback.nric, memberListCallback.token));
        } else {
            // With neither a default PIN nor OTP, the user goes to the PDPA check. The
            // OTP-after-login flag is cleared and pdpaAccept is set to "true" after the check
            // starts.
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "change_pwd", "no");
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), "registered", "no");
            this.outer.loginFragment.startPdpaCheck(this.outer.type, this.outer.userId, this.outer.name, this.outer.nric, this.outer.token, false);
            EncryptedPrefs.putString(this.outer.loginFragment.getActivity(), this.outer.loginFragment.otpAfterLoginKey, "no");
            EncryptedPrefs.putString(this.outer.loginFragment.getContext().getApplicationContext(), "pdpaAccept", "true");
        }
    }

    /**
     * Builds an OneTimePasswordFragment with the login fragment, mode, login values and mobile
     * user, and shows it under the tag "OTPDialog" in the child fragment manager.
     */
    private void showOtpDialogForSyncPin(int mode, int type, String userId, String name, String nric, String token) {
        OneTimePasswordFragment oneTimePasswordFragment = new OneTimePasswordFragment();
        oneTimePasswordFragment.setOtpArgs(this.outer.loginFragment, mode, type, userId, name, nric, token, this.outer.loginFragment.mobileUser);
        oneTimePasswordFragment.show(this.outer.loginFragment.getChildFragmentManager(), "OTPDialog");
    }

    /**
     * Same setup and tag as showOtpDialogForSyncPin, used on the route where the user has no
     * default PIN.
     */
    private void showOtpDialogForOtp(int mode, int type, String userId, String name, String nric, String token) {
        OneTimePasswordFragment oneTimePasswordFragment = new OneTimePasswordFragment();
        oneTimePasswordFragment.setOtpArgs(this.outer.loginFragment, mode, type, userId, name, nric, token, this.outer.loginFragment.mobileUser);
        oneTimePasswordFragment.show(this.outer.loginFragment.getChildFragmentManager(), "OTPDialog");
    }
}
