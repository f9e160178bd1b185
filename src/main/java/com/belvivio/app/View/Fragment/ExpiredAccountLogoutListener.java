/*
 * Logs the user out when the expired-account alert raised by HomePageCallback is confirmed. It
 * calls ActivityRefreshHelper.refresh on the host activity, stores is_user_logged_in as "false",
 * removes the notification-dialog flag and the saved language, and resets "type". It then starts
 * LoginActivity with CLEAR_TOP and NEW_TASK and finishes the host activity, so that activity
 * leaves the back stack.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.LoginActivity;

class ExpiredAccountLogoutListener implements DialogInterface.OnClickListener {
    final HomePageCallback callback;

    ExpiredAccountLogoutListener(HomePageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityRefreshHelper.refresh(callback.fragment.getActivity());
        EncryptedPrefs.putString(callback.fragment.getActivity().getApplicationContext(), "is_user_logged_in", "false");
        EncryptedPrefs.removePref(callback.fragment.getActivity().getApplicationContext(), "is_notification_dialog_shown");
        EncryptedPrefs.removePref(callback.fragment.getActivity().getApplicationContext(), "LanguagePrefKey");
        EncryptedPrefs.putString(callback.fragment.getActivity().getApplicationContext(), "type", "defaultValue");
        Intent i = new Intent(callback.fragment.getActivity().getApplicationContext(), LoginActivity.class);
        // CLEAR_TOP together with NEW_TASK brings LoginActivity up as the task's top entry instead
        // of stacking it above the old screens.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        callback.fragment.startActivity(i);
        callback.fragment.getActivity().finish();
    }
}
