/*
 * Drives a fingerprint prompt dialog: it starts and cancels FingerprintManager authentication and
 * turns each callback into icon and status-text changes. startListening and restartListening each
 * begin a session with a fresh CancellationSignal. stopListening cancels the session and raises
 * the cancelled flag, so the error that cancelling produces is ignored. Errors, help and
 * non-matches show a red message that reverts to the hint after 1600 ms, and an error that was not
 * suppressed then falls back to the fragment's device-credential flow. On success the handler
 * shows a green state, and 1300 ms later it picks the stored account to log in with (or notifies
 * the password screen) and dismisses the dialog.
 */
package com.belvivio.app.Utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belvivio.app.R;
import com.belvivio.app.View.Fragment.ChangePasswordFragment;
import com.belvivio.app.View.Fragment.LoginFragment;

public class FingerprintAuthHandler extends FingerprintManager.AuthenticationCallback {
    Dialog dialog;
    /**
     * Expected to be a LoginFragment or a ChangePasswordFragment. The callbacks cast to
     * ChangePasswordFragment whenever it is not a LoginFragment.
     */
    Fragment fragment;
    FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    /**
     * Set by stopListening and cleared only by restartListening. While it is true,
     * onAuthenticationError shows nothing and skips the fallback.
     */
    boolean cancelled;
    private Context context;

    public FingerprintAuthHandler(Context context, Dialog dialog, Fragment fragment, FingerprintManager fingerprintManager, ImageView icon, TextView status) {
        this.context=context;
        this.dialog=dialog;
        this.fragment=fragment;
        this.fingerprintManager=fingerprintManager;
        this.iconView=icon;
        this.statusView=status;
    }
    private ImageView iconView;
    private TextView statusView;

    /**
     * Restores the hint colour, hint text and fingerprint icon. showMessage posts it, and success
     * removes it so it cannot overwrite the success state.
     */
    Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            statusView.setTextColor(statusView.getResources().getColor(R.color.hintColor, null));
            statusView.setText(statusView.getResources().getString(R.string.fingerprint_hint));
            iconView.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    private void showMessage(CharSequence text) {
        iconView.setImageResource(R.drawable.ic_error_40);
        statusView.setText(text);
        statusView.setTextColor(statusView.getResources().getColor(R.color.colorRedLight, null));
        // A pending reset is removed before a new one is posted, so each message stays for the
        // full 1600 ms. For example, with two failures 1 s apart, the hint returns 1.6 s after the
        // second failure, not 0.6 s after it.
        statusView.removeCallbacks(resetRunnable);
        statusView.postDelayed(resetRunnable, 1600);
    }

    public boolean isFingerprintAvailable() {
        // Both hardware and at least one enrolled finger are required. restartListening returns
        // without doing anything when this is false.
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Uses the manager passed in rather than the field. The signal is created before the
     * permission check, so a later stopListening still sets cancelled even when authenticate was
     * never called.
     */
    public void startListening(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();

        if (ContextCompat.checkSelfPermission(context,Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED)
            return;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 , this, null);
    }

    /**
     * Unlike startListening, this checks availability rather than permission, clears cancelled so
     * new errors are shown again, and resets the icon.
     */
    public void restartListening(FingerprintManager.CryptoObject cryptoObject) {
        if(!isFingerprintAvailable())
            return;
        cancellationSignal = new CancellationSignal();
        cancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 , this, null);

        iconView.setImageResource(R.drawable.ic_fp_40px);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            // The flag is set before cancel() so the error callback triggered by the cancellation
            // finds it already true. Nulling the signal makes repeated calls no-ops.
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (!cancelled) {
            showMessage(errString);
            // Uses the same 1600 ms delay as the reset, so the error text stays visible until the
            // device-credential screen is launched.
            iconView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if(fragment instanceof LoginFragment)
                                ((LoginFragment)(fragment)).launchDeviceCredential();
                            else
                                ((ChangePasswordFragment)(fragment)).confirmDeviceCredential();//for change password screen
                }
            }, 1600);
        }
    }

    /**
     * A finger was read but not matched. Authentication keeps running, so only the message
     * changes.
     */
    @Override
    public void onAuthenticationFailed() {
        showMessage(iconView.getResources().getString(R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showMessage(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(final FingerprintManager.AuthenticationResult result) {
        // Drops any reset still pending from an earlier error so it does not replace the success
        // display.
        statusView.removeCallbacks(resetRunnable);

        iconView.setImageResource(R.drawable.ic_fingerprint_success);
        statusView.setTextColor(statusView.getResources().getColor(R.color.colorGoogle, null));
        statusView.setText(statusView.getResources().getString(R.string.fingerprint_success));
        iconView.postDelayed(new Runnable() {
            @Override
            public void run() {

                // These are the currently active account's id, password, company and type. The
                // comparisons below treat the value "defaultValue" as an unset slot.
                String active_user_1 = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "id");
                String active_user_1_pwd = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "dobandpass");
                String active_user_1_company_id = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "company_id");
                String active_user_1_user_type = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "usertype");
                // Chooses which account is sent to requestPublicKey. If both slots are unset, user
                // 1 matches the active account, or user 2 matches and touch_2 is "yes", the active
                // account is used. Any other non-matching case also falls through to the active
                // account.
                if(fragment instanceof LoginFragment)
                {
                    String user_1 = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "user_1");
                    String user1_pwd = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "user1_pwd");
                    String user1_company_id = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "user1_company_id");
                    String user_1_type = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "user1_type");

                    String user_2 = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "user_2");
                    String touch_user_2 = EncryptedPrefs.getStringOrDefault(context.getApplicationContext(), "touch_2");


                        if(user_1.equalsIgnoreCase("defaultValue") && user_2.equalsIgnoreCase("defaultValue"))
                        {
                            EncryptedPrefs.putString(context.getApplicationContext(),"is_logged_in_instead","no");

                            ((LoginFragment) (fragment)).requestPublicKey(active_user_1,active_user_1_pwd,active_user_1_company_id,1,active_user_1_user_type);
                        }else if(!user_1.equalsIgnoreCase("defaultValue") && user_1.equalsIgnoreCase(active_user_1))
                        {
                            //already user 1 is logged in. So no need to proceed. directly call request public key
                            EncryptedPrefs.putString(context.getApplicationContext(),"is_logged_in_instead","no");
                            ((LoginFragment) (fragment)).requestPublicKey(active_user_1,active_user_1_pwd,active_user_1_company_id,1,active_user_1_user_type);
                        }else if(!user_2.equalsIgnoreCase("defaultValue") && user_2.equalsIgnoreCase(active_user_1))
                        {
                                // Example: with user_1 "A", user_2 "B", active "B" and touch_2 not
                                // "yes", the handler stores A's details as active, sets
                                // is_logged_in_instead to "yes", and requests A.
                                if(touch_user_2.equalsIgnoreCase("yes"))
                                {
                                    //already user 2 is logged in. So no need to proceed. directly call request public key
                                    EncryptedPrefs.putString(context.getApplicationContext(),"is_logged_in_instead","no");
                                    ((LoginFragment) (fragment)).requestPublicKey(active_user_1,active_user_1_pwd,active_user_1_company_id,1,active_user_1_user_type);
                                }else{
                                    //need to change current user from user 2 login to user 1 login

                                    EncryptedPrefs.putString(context.getApplicationContext(),"is_logged_in_instead","yes");

                                    // The active-account prefs are overwritten before the request,
                                    // so they already describe the account being logged in.
                                    EncryptedPrefs.putString(context.getApplicationContext(),"id",user_1);
                                    EncryptedPrefs.putString(context.getApplicationContext(),"dobandpass",user1_pwd);
                                    EncryptedPrefs.putString(context.getApplicationContext(),"company_id",user1_company_id);
                                    EncryptedPrefs.putString(context.getApplicationContext(),"usertype",user_1_type);

                                    ((LoginFragment) (fragment)).requestPublicKey(user_1,user1_pwd,user1_company_id,1,user_1_type);
                                }

                        }else{
                            EncryptedPrefs.putString(context.getApplicationContext(),"is_logged_in_instead","no");

                            ((LoginFragment) (fragment)).requestPublicKey(active_user_1,active_user_1_pwd,active_user_1_company_id,1,active_user_1_user_type);
                        }

                }else{
                    ((ChangePasswordFragment) (fragment)).handleFingerprintOption(1);
                }
                // Runs after either hand-off, so the dialog closes whether the fragment is a
                // LoginFragment or a ChangePasswordFragment.
                dialog.dismiss();
            }
        }, 1300);
    }
}
