/*
 * Handles the reply to the claim list request for one member. It turns a delimited text body into
 * ClaimModificationItem entries in the fragment's shared claimItems list, then either has the
 * fragment rebuild its claim list or shows the empty-state text or an alert. Each path closes the
 * fragment's progress dialog, which submitClaim opened before queuing the call.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import com.belvivio.app.Model.ClaimModificationItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimListCallback implements Callback<String> {

  private final ClaimModificationFragment fragment;
  /**
   * The member's ID and name are stored on every claim built from this response, tying each claim
   * to the member it was requested for.
   */
  private final String memberId;
  private final String memberName;

  ClaimListCallback(ClaimModificationFragment fragment, String memberId, String memberName) {
    this.fragment = fragment;
    this.memberId = memberId;
    this.memberName = memberName;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      String strResponse = response.body();
      if (strResponse == null) {
        fragment.progressDialog.dismiss();
        AppUtils.showErrorAlert(fragment.getContext(), "",
            "Something Wrong!! Please Check Your Form",
            fragment.getLanguage().getCustomTranslation().getOk(), null);
        return;
      }

      if (strResponse.contains("MAI_ERR")) {
        fragment.progressDialog.dismiss();
        // Error response: the message follows the first colon
        String[] arrRes = strResponse.split(":", 2);
        // With a split limit of 2 only the first colon divides the body, so "MAI_ERR:Bad: date"
        // shows "Bad: date". A body with no colon is shown whole.
        String errMsg = arrRes.length > 1 ? arrRes[1] : strResponse;
        AppUtils.showErrorAlert(fragment.getContext(), "Error", errMsg,
            fragment.getLanguage().getCustomTranslation().getOk(), null);
        return;
      }

      // Claims are separated by "$$", their fields by "::"
      String[] arrRes = strResponse.split(Pattern.quote("$$"));
      // Only bodies containing "$$" are parsed, so a single record without a separator falls to
      // the no-claims branch. The length check covers a body that is only "$$", which split turns
      // into an empty array because trailing empty strings are dropped; for the same reason a
      // trailing "$$" adds no empty record.
      if (strResponse.contains("$$") && arrRes.length > 0) {
        if (fragment.claimItems.size() > 0) {
          fragment.claimItems.clear();
        }
        for (int i = 0; i < arrRes.length; i++) {
          String[] innerArr = arrRes[i].split("::");
          // Each record needs at least eleven "::" fields. Field 9 is not passed on, and the last
          // field is the final argument, so an eleven-field record supplies field 10 twice. i is
          // the record's position in the response.
          fragment.claimItems.add(
              new ClaimModificationItem(memberId, memberName, i, innerArr[0], innerArr[1], innerArr[2],
                  innerArr[3], innerArr[4], innerArr[5], innerArr[6], innerArr[7], innerArr[8],
                  innerArr[10], innerArr[innerArr.length - 1]));
        }
        if (fragment.claimItems.size() > 0) {
          fragment.rv_claims_list.setVisibility(View.VISIBLE);
          fragment.txt_no_record.setVisibility(View.GONE);
          // updateClaimList builds a new adapter over claimItems instead of notifying the existing
          // one.
          fragment.updateClaimList();

          fragment.progressDialog.dismiss();
        } else {
          fragment.progressDialog.dismiss();
          fragment.claimItems.clear();
          if (fragment.claimListAdapter != null) {
            fragment.claimListAdapter.notifyDataSetChanged();
          }
          fragment.rv_claims_list.setVisibility(View.GONE);
          fragment.txt_no_record.setVisibility(View.VISIBLE);
        }
      } else {
        // No claims found
        fragment.progressDialog.dismiss();
        // Clearing the list and notifying the current adapter removes claims shown for an earlier
        // member before the empty-state text appears.
        fragment.claimItems.clear();
        if (fragment.claimListAdapter != null) {
          fragment.claimListAdapter.notifyDataSetChanged();
        }
        fragment.rv_claims_list.setVisibility(View.GONE);
        fragment.txt_no_record.setVisibility(View.VISIBLE);
      }
    } else {
      fragment.progressDialog.dismiss();
      String errorMsg = "Something Wrong!! Please Check Your Form";
      AppUtils.showErrorAlert(fragment.getContext(), "", errorMsg,
          fragment.getLanguage().getCustomTranslation().getOk(), null);
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    // A network or conversion failure gets the same generic alert as a non-success reply; the
    // throwable is only printed.
    fragment.progressDialog.dismiss();
    t.getMessage();
    t.printStackTrace();
    String errorMsg = "Something Wrong!! Please Check Your Form";
    AppUtils.showErrorAlert(fragment.getContext(), "", errorMsg,
        fragment.getLanguage().getCustomTranslation().getOk(), null);
  }
}
