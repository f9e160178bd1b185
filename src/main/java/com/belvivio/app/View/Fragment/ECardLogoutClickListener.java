package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.LoginActivity;

/**
 * OK handler of the expired-account alert. It logs the user out and returns to the login screen.
 */
class ECardLogoutClickListener implements android.content.DialogInterface.OnClickListener {
   final ECardCallback this$1;

   ECardLogoutClickListener(ECardCallback callback) {
      this.this$1 = callback;
   }

   public void onClick(DialogInterface dialog, int which) {
      ActivityRefreshHelper.refresh(this.this$1.this$0.getActivity());
      // The login flag is stored as the string "false". The notification and language prefs are
      // removed, and "type" is reset to "defaultValue".
      EncryptedPrefs.putString(this.this$1.this$0.getActivity().getApplicationContext(), "is_user_logged_in", "false");
      EncryptedPrefs.removePref(this.this$1.this$0.getActivity().getApplicationContext(), "is_notification_dialog_shown");
      EncryptedPrefs.removePref(this.this$1.this$0.getActivity().getApplicationContext(), "LanguagePrefKey");
      EncryptedPrefs.putString(this.this$1.this$0.getActivity().getApplicationContext(), "type", "defaultValue");
      Intent intent = new Intent(this.this$1.this$0.getActivity().getApplicationContext(), LoginActivity.class);
      intent.addFlags(335544320);
      this.this$1.this$0.startActivity(intent);
      // The current activity is finished only after the login screen has been started.
      this.this$1.this$0.getActivity().finish();
   }
}
