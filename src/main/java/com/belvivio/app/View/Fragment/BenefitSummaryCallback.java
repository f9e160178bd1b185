/*
 * Handles the family-list reply for HomeFragment and dismisses the progress dialog on every
 * outcome. A body containing "MAI_ERR" is shown as an error alert. Any other body goes to
 * HomeFragment.handleFamilyList together with the groupFam string captured at construction. A null
 * body or an unsuccessful HTTP status also calls handleFamilyList, but with an empty string, so
 * that method has to cope with "" as input.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BenefitSummaryCallback implements Callback {
   final HomeFragment fragment;
   /**
    * Captured when the request is made and passed unchanged to every handleFamilyList call.
    */
   final String groupFam;

   BenefitSummaryCallback(HomeFragment fragment, String groupFam) {
      this.fragment = fragment;
      this.groupFam = groupFam;
   }

   public void onFailure(Call call, Throwable error) {
      this.fragment.progressDialog.dismiss();
      // Every path out of this callback shows the card and main layouts again.
      this.fragment.rl_card.setVisibility(View.VISIBLE);
      this.fragment.rl_home_main.setVisibility(View.VISIBLE);
      error.getMessage();
      error.printStackTrace();
      AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
   }

   public void onResponse(Call call, Response response) {
      if (response.isSuccessful()) {
         this.fragment.progressDialog.dismiss();
         String body = (String)response.body();
         if (body != null) {
            if (body.contains("MAI_ERR")) {
               this.fragment.rl_card.setVisibility(View.VISIBLE);
               this.fragment.rl_home_main.setVisibility(View.VISIBLE);
               // Only the text between the first and second colon is shown: "MAI_ERR001:No record"
               // shows "No record".
               String[] parts = body.split(":");
               AppUtils.showErrorAlert(this.fragment.getContext(), "Error", parts[1], HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
            } else {
               HomeFragment.handleFamilyList(this.fragment, body, this.groupFam);
            }
         } else {
            this.fragment.rl_card.setVisibility(View.VISIBLE);
            this.fragment.rl_home_main.setVisibility(View.VISIBLE);
            // A successful status with no body is passed on as "" rather than null, so
            // handleFamilyList gets the same input as for a failed HTTP status.
            HomeFragment.handleFamilyList(this.fragment, "", this.groupFam);
         }
      } else {
         this.fragment.progressDialog.dismiss();
         this.fragment.rl_card.setVisibility(View.VISIBLE);
         this.fragment.rl_home_main.setVisibility(View.VISIBLE);
         HomeFragment.handleFamilyList(this.fragment, "", this.groupFam);
      }

   }
}
