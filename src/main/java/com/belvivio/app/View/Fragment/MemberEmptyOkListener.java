/*
 * Sends the user home when OK is tapped on the alert for a member reply without "$$"-separated
 * records.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberEmptyOkListener implements DialogInterface.OnClickListener {

  private final MemberListCallback callback;

  MemberEmptyOkListener(MemberListCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    callback.fragment.goHome();
  }
}
