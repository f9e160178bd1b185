/*
 * Asks HomeFragment to show the card message, using the fragment, member id and pro code held by
 * the wrapped callback.
 */
package com.belvivio.app.View.Fragment;

class LfShowCardRunnable implements Runnable {
   final LfMemberListCallback callback;

   LfShowCardRunnable(LfMemberListCallback callback) {
      this.callback = callback;
   }

   public void run() {
      HomeFragment.showCardMessage(this.callback.fragment, this.callback.memberId, this.callback.proCode);
   }
}
