/*
 * Returns home when OK is tapped on the alert shown for a successful member reply with no body.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class MemberNullOkListener implements DialogInterface.OnClickListener {

  private final MemberListCallback callback;

  MemberNullOkListener(MemberListCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    callback.fragment.goHome();
  }
}
