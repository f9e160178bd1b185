/*
 * Handles the reply to the member list request. It parses a delimited body into MemberShortItem
 * entries in the fragment's memberItems and rebuilds the member list; when a member is already
 * selected, it then requests that member's claims. Each error path shows an alert whose OK
 * listener sends the user home through the fragment's goHome.
 */
package com.belvivio.app.View.Fragment;

import android.os.Handler;

import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MemberListCallback implements Callback<String> {

  /**
   * Package-visible so that the OK listener classes can call goHome on the fragment.
   */
  final ClaimModificationFragment fragment;

  MemberListCallback(ClaimModificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    // new Handler() binds to the calling thread's Looper. Posting defers the handling to a later
    // turn of that loop instead of running it inside the Retrofit callback.
    new Handler().post(() -> {
      onMemberListResponse(response);
    });
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    new Handler().post(() -> {
      onMemberListError(t);

    });
  }

  private void onMemberListError(Throwable t) {
    fragment.progressDialog.dismiss();
    t.getMessage();
    t.printStackTrace();
    AppUtils.showErrorAlert(
        fragment.getContext(), "Error", "Something Wrong!! Please Try Again Later",
        fragment.getLanguage().getCustomTranslation().getOk(), new MemberFailureOkListener(this));
  }

  private void onMemberListResponse(Response<String> response) {
    if (response.isSuccessful()) {
      // Dismissed before parsing. If a member is selected, submitClaim below shows the dialog
      // again for the claim request.
      fragment.progressDialog.dismiss();
      String strResponse = response.body();
      if (strResponse == null) {
        AppUtils.showErrorAlert(fragment.getContext(), "Error",
            "Cannot Get Member List!! Please Try Again Later",
            fragment.getLanguage().getCustomTranslation().getOk(), new MemberNullOkListener(this));
        return;
      }

      if (strResponse.contains("MAI_ERR")) {
        // Error response: the message follows the first colon
        String[] arrRes = strResponse.split(":");
        // Without a split limit, only the text between the first and second colon is shown, so
        // "MAI_ERR:Bad: date" shows "Bad". A body with no colon gets the generic message.
        String errMsg = arrRes.length > 1 ? arrRes[1] : "Something Wrong!! Please Try Again Later";
        AppUtils.showErrorAlert(fragment.getContext(), "Error", errMsg,
            fragment.getLanguage().getCustomTranslation().getOk(), new MemberErrorOkListener(this));
        return;
      }

      // Members are separated by "$$", their fields by "::"
      String[] arrRes = strResponse.split(Pattern.quote("$$"));
      // A single record without any "$$" counts as no members, and a body that is only "$$" splits
      // to an empty array.
      if (strResponse.contains("$$") && arrRes.length > 0) {
        if (fragment.getMemberItems().size() > 0) {
          fragment.getMemberItems().clear();
        }
        for (String anArrRes : arrRes) {
          // Each record needs at least four "::" fields; any fields after the fourth are ignored.
          String[] innerArr = anArrRes.split("::");
          fragment.getMemberItems().add(
              new MemberShortItem(innerArr[0], innerArr[1], innerArr[2], innerArr[3]));
        }
        // Builds a new adapter over the refilled list, passing the kept selectedMemberIndex so the
        // earlier choice stays marked.
        fragment.updateMemberList();
        if (fragment.getSelectedMember() != null) {
          fragment.submitClaim(fragment.getSelectedMember().getMemberID(), fragment.getSelectedMember().getName());
        }
      } else {
        // No members found
        AppUtils.showErrorAlert(fragment.getContext(), "Error",
            "Cannot Get Member List!! Please Try Again Later",
            fragment.getLanguage().getCustomTranslation().getOk(), new MemberEmptyOkListener(this));
      }
    } else {
      fragment.progressDialog.dismiss();
      String errorMsg = "Something Wrong!! Please Try Again Later";
      AppUtils.showErrorAlert(
          fragment.getContext(), "Error", errorMsg, fragment.getLanguage().getCustomTranslation().getOk(),
          new MemberResponseErrorOkListener(this));
    }
  }
}
