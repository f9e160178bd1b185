package com.belvivio.app.View.Fragment;

import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the family-list reply. The group value given at construction is passed unchanged to
 * every handleFamilyList call.
 */
class BenefitSummaryCallback implements Callback {
   final HomeFragment this$0;
   final String val$groupFam;

   BenefitSummaryCallback(HomeFragment fragment, String groupFam) {
      this.this$0 = fragment;
      this.val$groupFam = groupFam;
   }

   public void onFailure(Call call, Throwable error) {
      this.this$0.progressDialog.dismiss();
      // Visibility 0 is View.VISIBLE. Every path out of this callback shows the card and main
      // layouts again.
      this.this$0.rl_card.setVisibility(0);
      this.this$0.rl_home_main.setVisibility(0);
      error.getMessage();
      error.printStackTrace();
      AppUtils.showErrorAlert(this.this$0.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.this$0).getCustomTranslation().getOk(), null);
   }

   public void onResponse(Call call, Response response) {
      if (response.isSuccessful()) {
         this.this$0.progressDialog.dismiss();
         String body = (String)response.body();
         if (body != null) {
            // A body containing "MAI_ERR" is a server error. The alert shows the text between the
            // first and second colon, so "MAI_ERR001:Bad id" shows "Bad id".
            if (body.contains("MAI_ERR")) {
               this.this$0.rl_card.setVisibility(0);
               this.this$0.rl_home_main.setVisibility(0);
               String[] parts = body.split(":");
               AppUtils.showErrorAlert(this.this$0.getContext(), "Error", parts[1], HomeFragment.getLanguageData(this.this$0).getCustomTranslation().getOk(), null);
            } else {
               HomeFragment.handleFamilyList(this.this$0, body, this.val$groupFam);
            }
         } else {
            this.this$0.rl_card.setVisibility(0);
            this.this$0.rl_home_main.setVisibility(0);
            // A null body or a failed HTTP status is handled as an empty list, not as an alert.
            HomeFragment.handleFamilyList(this.this$0, "", this.val$groupFam);
         }
      } else {
         this.this$0.progressDialog.dismiss();
         this.this$0.rl_card.setVisibility(0);
         this.this$0.rl_home_main.setVisibility(0);
         HomeFragment.handleFamilyList(this.this$0, "", this.val$groupFam);
      }

   }
}
