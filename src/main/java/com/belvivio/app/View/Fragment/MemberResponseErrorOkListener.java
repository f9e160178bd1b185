/*
 * Returns home when OK is tapped on the alert shown when the member request came back with a
 * non-success status.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberResponseErrorOkListener implements DialogInterface.OnClickListener {

  private final MemberListCallback callback;

  MemberResponseErrorOkListener(MemberListCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    callback.fragment.goHome();
  }
}
