/*
 * Handles the OK button of the account-expired dialog shown by ECardCallback. It refreshes the
 * activity, sets "is_user_logged_in" to "false", removes the notification-dialog flag and the
 * language preference, and resets "type" to "defaultValue". It then opens LoginActivity and
 * finishes the current activity.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.LoginActivity;

class ECardLogoutClickListener implements android.content.DialogInterface.OnClickListener {
   final ECardCallback callback;

   ECardLogoutClickListener(ECardCallback callback) {
      this.callback = callback;
   }

   public void onClick(DialogInterface dialog, int which) {
      ActivityRefreshHelper.refresh(this.callback.fragment.getActivity());
      // Each preference call uses the application context of the activity hosting the fragment.
      EncryptedPrefs.putString(this.callback.fragment.getActivity().getApplicationContext(), "is_user_logged_in", "false");
      EncryptedPrefs.removePref(this.callback.fragment.getActivity().getApplicationContext(), "is_notification_dialog_shown");
      EncryptedPrefs.removePref(this.callback.fragment.getActivity().getApplicationContext(), "LanguagePrefKey");
      EncryptedPrefs.putString(this.callback.fragment.getActivity().getApplicationContext(), "type", "defaultValue");
      Intent intent = new Intent(this.callback.fragment.getActivity().getApplicationContext(), LoginActivity.class);
      intent.addFlags(335544320);
      // The activity is started from the fragment and only then finished, so the call needs the
      // fragment to be attached when OK is pressed.
      this.callback.fragment.startActivity(intent);
      this.callback.fragment.getActivity().finish();
   }
}
