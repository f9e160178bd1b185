/*
 * Once run, marks the fragment's announcement state from the callback's flag, then opens the
 * family member view with the login token, the callback's member list and id, and FALSE.
 */
package com.belvivio.app.View.Fragment;

import model.LoginResult;

class LoginSuccessRunnable implements Runnable {
   final LoginCallback callback;
   final LoginResult loginResult;

   LoginSuccessRunnable(LoginCallback callback, LoginResult loginResult) {
      this.callback = callback;
      this.loginResult = loginResult;
   }

   public void run() {
      HomeFragment.setAnnouncementLoaded(this.callback.fragment, this.callback.announcementFlag);
      HomeFragment.openFamilyMember(this.callback.fragment, this.loginResult.getToken(), this.callback.memberList, Boolean.FALSE, this.callback.memberId);
   }
}
