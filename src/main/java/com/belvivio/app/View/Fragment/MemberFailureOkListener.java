/*
 * Returns home when OK is tapped on the alert shown after the member request failed to complete.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberFailureOkListener implements DialogInterface.OnClickListener {

  private final MemberListCallback callback;

  MemberFailureOkListener(MemberListCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    callback.fragment.goHome();
  }
}
