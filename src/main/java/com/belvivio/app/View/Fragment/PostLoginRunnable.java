/*
 * Routes the user after a successful login, using the member-list callback it wraps for the owner
 * fragment, the user and the page details. It first cancels the owner's pending handler runnable,
 * then records login preferences in EncryptedPrefs. Singpass logins and users without OTP go to
 * the PDPA check. OTP users get a one-time-password dialog, and the rest open MainActivity
 * directly with the user's data attached.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.content.Intent;

import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.MainActivity;

class PostLoginRunnable implements Runnable {
    final MemberListCallback2 callback;

    PostLoginRunnable(MemberListCallback2 callback){
        this.callback = callback;
    }

    /**
     * Builds the OTP dialog with the owner fragment, zone, page details and the owner's mobile
     * user. It then shows the dialog in the owner's child fragment manager under the tag
     * "OTPDialog".
     */
    private void showOtpDialog(int mZone, int stage, final String userId, final String userName, final String pageTitle, final String tag) {
        OneTimePasswordFragment mOTPDialog = new OneTimePasswordFragment();
        mOTPDialog.setOtpArgs(this.callback.owner,mZone, stage,userId, userName, pageTitle, tag,this.callback.owner.mobileUser);
        mOTPDialog.show(this.callback.owner.getChildFragmentManager(), "OTPDialog");
    }

    @Override
    public void run() {
        // Perform routing after a delay

        LoginFragment.getHandler(this.callback.owner).removeCallbacks(LoginFragment.getPendingRunnable(this.callback.owner));


        String isSingpass = EncryptedPrefs.getStringOrDefault(this.callback.owner.getContext(), "is_singpass");
        String show_touch_login_prompt;

        if (isSingpass.equalsIgnoreCase("yes")) {

            // Singpass logins cancel the touch key and disable the touch prompt, and mark the
            // login as neither a password change nor registered, before the PDPA check starts.
            EncryptedPrefs.putString(this.callback.owner.getActivity(), this.callback.owner.touchKey, "cancel");
            EncryptedPrefs.putString(this.callback.owner.getActivity(), "touch_prompt_disabled", "yes");
            EncryptedPrefs.putString(this.callback.owner.getActivity(), "is_touch_shown", "no");
            EncryptedPrefs.putString(this.callback.owner.getActivity(), "change_pwd", "no");
            EncryptedPrefs.putString(this.callback.owner.getActivity(), "registered", "no");
            this.callback.owner.startPdpaCheck(this.callback.stage,this.callback.userId, this.callback.userName, this.callback.pageTitle, this.callback.tag, false);
            EncryptedPrefs.putString(this.callback.owner.getActivity(), this.callback.owner.otpAfterLoginKey, "no");
            EncryptedPrefs.putString(this.callback.owner.getContext().getApplicationContext(), "pdpaAccept", "true");

        } else {

            String userId = EncryptedPrefs.getStringOrDefault(this.callback.owner.getActivity(), "logged_in_user_id");

            if (userId != null) {

                // Touch login is cancelled only when a different user from the stored one logs in.
                // An empty value or "defaultValue" counts as no previous user and leaves the
                // prompt enabled. A stored "A" with a current "a" matches case-insensitively, so
                // the prompt also stays enabled.
                if (!userId.isEmpty() && !userId.equalsIgnoreCase("defaultValue") && !userId.equalsIgnoreCase(this.callback.userId)) {

                    EncryptedPrefs.putString(this.callback.owner.getActivity(), this.callback.owner.touchKey, "cancel");
                    EncryptedPrefs.putString(this.callback.owner.getActivity(), "touch_prompt_disabled", "yes");

                }else{

                    EncryptedPrefs.putString(this.callback.owner.getActivity(), "touch_prompt_disabled", "no");

                }
            }

            // The id is stored after the comparison above, so the next login is compared against
            // this user.
            EncryptedPrefs.putString(this.callback.owner.getActivity(),"logged_in_user_id", this.callback.userId);


            // Users with OTP switched off follow the PDPA path; any other value of the OTP flag
            // goes to the PIN check below.
            if (this.callback.owner.mobileUser.getOTPEnabled().equalsIgnoreCase("no")) {
                //carry on existing flow

                if(LoginFragment.getPdpaAccept(this.callback.owner).equalsIgnoreCase(this.callback.userId)){

                    // "registered" is "yes" only when the owner's stored PDPA-accept value equals
                    // this user's id; both cases then start the same PDPA check.
                    EncryptedPrefs.putString(this.callback.owner.getActivity(), "change_pwd", "no");
                    EncryptedPrefs.putString(this.callback.owner.getActivity(), "registered", "yes");
                    this.callback.owner.startPdpaCheck(this.callback.stage,this.callback.userId, this.callback.userName, this.callback.pageTitle, this.callback.tag, false);

                }else{

                    EncryptedPrefs.putString(this.callback.owner.getActivity(), "change_pwd", "no");
                    EncryptedPrefs.putString(this.callback.owner.getActivity(), "registered", "no");
                    this.callback.owner.startPdpaCheck(this.callback.stage,this.callback.userId, this.callback.userName, this.callback.pageTitle, this.callback.tag, false);

                }

                EncryptedPrefs.putString(this.callback.owner.getActivity(), this.callback.owner.otpAfterLoginKey, "no");
                EncryptedPrefs.putString(this.callback.owner.getContext().getApplicationContext(), "pdpaAccept", "true");

            } else {

                // A default PIN of "no" shows the OTP dialog; otherwise login goes straight to
                // MainActivity.
                if (this.callback.owner.mobileUser.getDefaultPIN().equalsIgnoreCase("no")) {
                    //OTP ENABLED

                    int mZone = this.callback.owner.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
                    // Zone is 1 when no mobile number was captured and 0 otherwise. The dialog is
                    // shown through runOnUiThread so that it is added on the main thread.
                    this.callback.owner.getActivity().runOnUiThread(() -> this.showOtpDialog(mZone, this.callback.stage, this.callback.userId, this.callback.userName, this.callback.pageTitle, this.callback.tag));


                } else {
                    //No OTP
                    EncryptedPrefs.putString(this.callback.owner.getActivity(), this.callback.owner.otpAfterLoginKey, "no");
                    // The touch-login prompt flag sent to MainActivity is "yes" only when the
                    // mobile number was captured.
                    show_touch_login_prompt = this.callback.owner.mobileUser.getMobNoCaptured().equalsIgnoreCase("yes") ? "yes" : "no";


                    EncryptedPrefs.putString(this.callback.owner.getContext().getApplicationContext(), "is_user_logged_in", "true");
                    EncryptedPrefs.putString(this.callback.owner.getActivity(), "change_pwd", "yes");

                    Intent mainIntent = new Intent(this.callback.owner.getActivity(), MainActivity.class);
                    // The extra list and the mobile user travel as Gson JSON strings, so
                    // MainActivity must parse them back from these extra keys.
                    mainIntent.putExtra("extraextra", new Gson().toJson(this.callback.owner.extraList));
                    mainIntent.putExtra("mobCaptured", show_touch_login_prompt);
                    mainIntent.putExtra("accessverify", new Gson().toJson(this.callback.owner.mobileUser));
                    // NEW_TASK with CLEAR_TASK drops the existing activity stack, so pressing Back
                    // from MainActivity does not return to the login flow.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.callback.owner.startActivity(mainIntent);



                }
            }
        }
    }
}
