/*
 * OK handler for the expired-account alert, which logs the user out. It refreshes the activity,
 * marks the user as logged out, and clears the notification-dialog flag and the language
 * preference. It then resets "type", starts LoginActivity and finishes the current activity.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.LoginActivity;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final LoginCheckCallback callback;


    LogoutDialogListener(LoginCheckCallback callback) {
        this.callback = callback;
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityRefreshHelper.refresh(callback.fragment.getActivity());
        EncryptedPrefs.putString(callback.fragment.getActivity().getApplicationContext(), "is_user_logged_in", "false");
        EncryptedPrefs.removePref(callback.fragment.getActivity().getApplicationContext(), "is_notification_dialog_shown");
        EncryptedPrefs.removePref(callback.fragment.getActivity().getApplicationContext(), "LanguagePrefKey");
        EncryptedPrefs.putString(callback.fragment.getActivity().getApplicationContext(), "type", "defaultValue");
        Intent mainIntent = new Intent(callback.fragment.getActivity().getApplicationContext(), LoginActivity.class);
        // CLEAR_TOP only removes activities above an existing LoginActivity in the task, so the
        // current activity is finished explicitly below.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callback.fragment.startActivity(mainIntent);
        callback.fragment.getActivity().finish();
    }

}
