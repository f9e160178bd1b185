/*
 * Turns a "$$"-separated member reply into MemberDAItem objects and opens DAMemberListDialog with
 * them over the HomeFragment it holds. onFailure and onResponse follow one pattern. On a failure,
 * a non-2xx status, a null body or a "MAI_ERR" reply, they dismiss the fragment's progress dialog
 * and show an alert with the translated OK label. Only a body without "MAI_ERR" is parsed, and the
 * dialog opens even when no entry is usable, with an empty list.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Dialogs.DAMemberListDialog;
import com.belvivio.app.Model.DA.MemberDAItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses the member list and shows it in DAMemberListDialog, with this fragment as the target.
 */
class MembersDACallback implements Callback {
   final HomeFragment fragment;

   MembersDACallback(HomeFragment fragment) {
      this.fragment = fragment;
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
            // For example, "MAI_ERR:Invalid member" shows "Invalid member". Only the piece between
            // the first and second colons is shown, and a reply with no colon falls back to the
            // generic message.
            if (body.contains("MAI_ERR")) {
               String[] parts = body.split(":");
               AppUtils.showErrorAlert(this.fragment.getContext(), "Error", parts.length > 1 ? parts[1] : "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
            } else {
               List members = new ArrayList();
               // Pattern.quote makes "$$" a literal separator, since a bare "$" is a regex anchor.
               // split drops trailing empty strings, so empty entries only come from a leading or
               // doubled separator: "a$$$$b" gives "a", "", "b".
               String[] entries = body.split(Pattern.quote("$$"));
               int count = entries.length;
               int index = 0;

               while(true) {
                  // The dialog opens once, only after every entry has been parsed.
                  if (index >= count) {
                     // The member cards held by the fragment are passed alongside the parsed
                     // members.
                     DAMemberListDialog dialog = DAMemberListDialog.newInstance(HomeFragment.getMemberCards(this.fragment), members);
                     // Request code 3 identifies this dialog when it reports back to the fragment
                     // set as its target.
                     dialog.setTargetFragment(this.fragment, 3);
                     dialog.show(this.fragment.getFragmentManager().beginTransaction(), "DAMemberListDialog");
                     break;
                  }

                  if (entries[index].isEmpty()) {
                     ++index;
                     continue;
                  }

                  // Each entry needs at least six columns. Limit -1 keeps empty ones, so an empty
                  // column 5 stays "".
                  String[] fields = entries[index].split("::", -1);
                  // Short entries are skipped one by one rather than failing the whole list.
                  if (fields.length < 6) {
                     ++index;
                     continue;
                  }
                  String idType = fields[5];
                  String resolvedIdType = idType;
                  // An empty ID type defaults to "NRIC".
                  if (idType.equals("")) {
                     resolvedIdType = "NRIC";
                  }

                  // Columns 0 to 4 go to the item in order, and any columns past 5 are ignored.
                  MemberDAItem item = new MemberDAItem(fields[0], fields[1], fields[2], fields[3], fields[4], resolvedIdType);
                  members.add(item);
                  ++index;
               }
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
