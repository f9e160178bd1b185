/*
 * Builds the e-card list for HomeFragment from a "::"-separated reply, and does nothing at all
 * once the fragment is no longer added. The main card takes fields 0, 1, 4, 5, 6 and 7. Field 9
 * counts the dependents, whose cards come from the last three-field groups of the reply. The new
 * list goes to loadMembersForList only when it holds more cards than the fragment already has;
 * otherwise showCardMessage is called with the fragment's member id and country code.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.ECardListItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ECardCallback implements Callback {
   final HomeFragment fragment;

   ECardCallback(HomeFragment fragment) {
      this.fragment = fragment;
   }

   public void onFailure(Call call, Throwable error) {
      // Because of this guard, a detached fragment's progress dialog is left as it is.
      if (this.fragment.isAdded()) {
         this.fragment.progressDialog.dismiss();
         error.getMessage();
         error.printStackTrace();
         AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
      }

   }

   public void onResponse(Call call, Response response) {
      if (this.fragment.isAdded()) {
         if (response.isSuccessful()) {
            this.fragment.progressDialog.dismiss();
            String body = (String)response.body();
            if (body != null) {
               if (body.contains("MAI_ERR")) {
                  String[] parts = body.split(":");
                  // "MAI_ERR004" is checked first and leads to a logout dialog. Other MAI_ERR
                  // replies show the text after the first colon, except "Not entitled for panel
                  // visit." (case and surrounding spaces ignored), which shows nothing.
                  if (body.contains("MAI_ERR004")) {
                     AppUtils.showErrorAlert(this.fragment.getContext(), "Account Expired", "Please note that your CarePlus account has expired. For enquiries, please contact the CarePlus hotline.", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), new ECardLogoutClickListener(this));
                  } else if (!parts[1].trim().equalsIgnoreCase("Not entitled for panel visit.")) {
                     AppUtils.showErrorAlert(this.fragment.getContext(), "Error", parts[1], HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
                  }
               } else {
                  ArrayList cards = new ArrayList();
                  // A limit of -1 keeps trailing empty fields, so empty dependent fields at the
                  // end still count when the dependent groups are offset from the array's end.
                  String[] fields = body.split("::", -1);
                  String cardImgUrl = fields[0];
                  String cardType = fields[1];
                  String nric = fields[4];
                  String name = fields[5];
                  String companyName = fields[6];
                  String remarks = fields[7];
                  String dependentCount = fields[9];
                  String dependentRemarks = fields[10];
                  ECardListItem mainCard = new ECardListItem(cardImgUrl, cardType, nric, name, companyName, remarks);
                  cards.add(mainCard);
                  // Dependents are stored as groups of three trailing fields
                  if (!dependentCount.equals("") && Integer.parseInt(dependentCount) >= 1) {
                     // With 20 fields and a count of 2, i takes the values 14 and 17, reading
                     // fields 14–15 and 17–18; the third field of each group is not read.
                     for(int i = fields.length - Integer.parseInt(dependentCount) * 3; i < fields.length; i += 3) {
                        // Each dependent card reuses the main card's image and company, has an
                        // empty card type, and gets dependentRemarks as its remarks.
                        cards.add(new ECardListItem(cardImgUrl, "", fields[i], fields[i + 1], companyName, dependentRemarks));
                     }
                  }

                  // The list is compared with the cards the fragment already holds.
                  if (cards.size() > HomeFragment.getMemberCards(this.fragment).size()) {
                     this.fragment.loadMembersForList(cards);
                  } else {
                     HomeFragment.showCardMessage(this.fragment, HomeFragment.getMemberId(this.fragment), HomeFragment.getCountryCode2(this.fragment));
                  }
               }
            } else {
               this.fragment.progressDialog.dismiss();
               AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
            }
         } else {
            this.fragment.progressDialog.dismiss();
            AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
         }
      }

   }
}
