package com.belvivio.app.View.Fragment;

import model.LoginResult;

class LoginSuccessRunnable implements Runnable {
   final LoginCallback this$1;
   final LoginResult val$loginResult;

   LoginSuccessRunnable(LoginCallback callback, LoginResult loginResult) {
      this.this$1 = callback;
      this.val$loginResult = loginResult;
   }

   /**
    * Sets the announcement-loaded flag captured by LoginCallback before opening the family member.
    * The login data, FALSE and the captured NRIC parameter are passed along.
    */
   public void run() {
      HomeFragment.setAnnouncementLoaded(this.this$1.fragment, this.this$1.announcementFlag);
      HomeFragment.openFamilyMember(this.this$1.fragment, this.val$loginResult.getToken(), this.this$1.memberList, Boolean.FALSE, this.this$1.memberId);
   }
}
