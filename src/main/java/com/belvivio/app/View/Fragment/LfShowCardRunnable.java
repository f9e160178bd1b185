package com.belvivio.app.View.Fragment;

/**
 * Queued by LFMemberListCallback. It shows the card message with the member id and provider code
 * that callback captured.
 */
class LfShowCardRunnable implements Runnable {
   final LfMemberListCallback this$1;

   LfShowCardRunnable(LfMemberListCallback callback) {
      this.this$1 = callback;
   }

   public void run() {
      HomeFragment.showCardMessage(this.this$1.this$0, this.this$1.val$memberId, this.this$1.val$proCode);
   }
}
