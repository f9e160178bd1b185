/*
 * Handles the family member reply, a single string, and stores each member through RealmManager.
 * Every outcome dismisses the progress dialog first. A reply containing MAI_ERR shows the text
 * after its first colon. Otherwise the body is cut into records at "$$" and each record into
 * fields at "::" (0 id, 1 NRIC, 2 name, then one or two more values). With card items, a member is
 * saved once for each card it matches. Without cards, it is saved under the fragment's company
 * name.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import com.belvivio.app.Model.ECardListItem;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MemberListItem;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.RealmManager;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MembersCallback implements Callback {
   final HomeFragment fragment;
   /**
    * Cards to match members against; when empty, members are stored without a card.
    */
   final ArrayList cardItems;

   MembersCallback(HomeFragment fragment, ArrayList cardItems) {
      this.fragment = fragment;
      this.cardItems = cardItems;
   }

   public void onFailure(Call call, Throwable error) {
      this.fragment.progressDialog.dismiss();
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
               // For "MAI_ERR:Member not found", parts[1] is "Member not found". Text after a
               // second colon is cut off, and a reply with no colon shows the generic message.
               String[] parts = body.split(":");
               AppUtils.showErrorAlert(this.fragment.getContext(), "Error", parts.length > 1 ? parts[1] : "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
            } else {
               Gson converter = new Gson();
               RealmManager realmManager = RealmManager.getInstance();
               // Pattern.quote is needed because $ is a regex anchor. Empty pieces, as from a
               // leading or trailing "$$", are skipped below.
               String[] members = body.split(Pattern.quote("$$"));
               for (String member : members) {
                  if (member.isEmpty()) {
                     continue;
                  }
                  // The -1 limit keeps trailing empty fields, so "7::S1234567A::TAN::X::" gives
                  // five fields with fields[4] empty, and the extra value becomes "". A record
                  // needs at least three fields and an NRIC of four or more characters.
                  String[] fields = member.split("::", -1);
                  String nric = fields[1];
                  String nricLast4 = nric.substring(nric.length() - 4);
                  String name = fields[2];
                  if (this.cardItems.size() > 0) {
                     // Match the member to its card by the last four NRIC characters and the name
                     for (ECardListItem item : (ArrayList<ECardListItem>)this.cardItems) {
                        // Both sides compare case-insensitively, so "567a" matches "567A"; card
                        // NRICs also need four or more characters.
                        String cardNricLast4 = item.getNric().substring(item.getNric().length() - 4);
                        String cardName = item.getName();
                        // A member matching several cards is saved once per card; one matching
                        // none is not saved at all.
                        if (cardNricLast4.equalsIgnoreCase(nricLast4) && cardName.equalsIgnoreCase(name)) {
                           String extra;
                           String extraValue;
                           if (fields.length > 4 && (extra = fields[4]) != null && !extra.isEmpty()) {
                              extraValue = fields[4];
                           } else {
                              extraValue = "";
                           }
                           // The Gson round trip turns the MemberListItem into a MemberList by
                           // matching JSON field names.
                           realmManager.saveMemberList(converter.fromJson(converter.toJson(new MemberListItem(item.getCardImgUrl(), item.getCardType(), item.getNric(), fields[1], item.getName(), item.getCompanyName(), item.getCardRemarks(), fields[3], extraValue, fields[0])), MemberList.class));
                        }
                     }
                  } else {
                     String rawNric = fields[1];
                     String memberNric = rawNric != null ? rawNric : "";
                     String rawName = fields[2];
                     String memberName = rawName != null && !rawName.isEmpty() ? fields[2] : "";
                     String extra;
                     String extraValue;
                     if (fields.length > 4 && (extra = fields[4]) != null && !extra.isEmpty()) {
                        extraValue = fields[4];
                     } else {
                        extraValue = "";
                     }
                     String rawId = fields[0];
                     String memberId = rawId != null && !rawId.isEmpty() ? fields[0] : "";
                     // The card slots stay empty and the card type is "nocard". The record's name
                     // fills the slot that takes fields[3] in the card branch.
                     realmManager.saveMemberList(converter.fromJson(converter.toJson(new MemberListItem("", "nocard", "", memberNric, "", HomeFragment.getCompanyName(this.fragment), "", memberName, extraValue, memberId)), MemberList.class));
                  }
               }
               // Set only once every record is stored; error replies and failures leave it unset.
               HomeFragment.setMembersLoaded(this.fragment, true);
            }
         } else {
            AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
         }
      } else {
         this.fragment.progressDialog.dismiss();
         AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
      }
   }
}
