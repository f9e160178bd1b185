/*
 * Returns the user home when OK is tapped on an alert showing the server's MAI_ERR message.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberErrorOkListener implements DialogInterface.OnClickListener {

  private final MemberListCallback callback;

  MemberErrorOkListener(MemberListCallback callback) {
    this.callback = callback;
  }


  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    callback.fragment.goHome();
  }
}
