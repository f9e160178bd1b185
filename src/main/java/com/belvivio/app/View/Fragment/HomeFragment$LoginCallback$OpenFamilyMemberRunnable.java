package com.belvivio.app.View.Fragment;

import O4.b_2;

class HomeFragment$LoginCallback$OpenFamilyMemberRunnable implements Runnable {
   final HomeFragment$LoginCallback this$1;
   final b_2 val$loginResult;

   HomeFragment$LoginCallback$OpenFamilyMemberRunnable(HomeFragment$LoginCallback callback, b_2 loginResult) {
      this.this$1 = callback;
      this.val$loginResult = loginResult;
   }

   /**
    * Sets the announcement-loaded flag captured by LoginCallback before opening the family member.
    * The login data, FALSE and the captured NRIC parameter are passed along.
    */
   public void run() {
      HomeFragment.setAnnouncementLoaded(this.this$1.this$0, this.this$1.val$loaded);
      HomeFragment.openFamilyMember(this.this$1.this$0, this.val$loginResult.a(), this.this$1.val$loginData, Boolean.FALSE, this.this$1.val$fNric_param);
   }
}
