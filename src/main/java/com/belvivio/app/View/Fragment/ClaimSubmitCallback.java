/*
 * Handles the reply to a modify or delete request, whose body is plain text. The progress dialog
 * is dismissed first in every branch. The action chosen in submitClaim decides which success
 * message appears, and both success dialogs return to the claim list through
 * openModificationFragment.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimSubmitCallback implements Callback<String> {

    final ClaimDetailsFragment fragment;

    final String action;

    ClaimSubmitCallback(ClaimDetailsFragment fragment, String action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override 
    public void onResponse(Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            ClaimDetailsFragment.getProgressDialog(fragment).dismiss();
            String retn = response.body();
            if (retn != null) {
                // Any body containing MAI_ERR is treated as an error, and the text between the
                // first and second colon is shown. For example, MAI_ERR:Invalid amount shows
                // "Invalid amount".
                if (retn.contains("MAI_ERR")) {
                    String[] msg = retn.split(":");
                    AppUtils.showErrorAlert(fragment.getContext(), "Error", msg[1], ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
                } else if (action.equalsIgnoreCase("Delete")) {
                    AppUtils.showErrorAlert(fragment.getContext(), ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getSuccess(), ClaimDetailsFragment.getLanguage(fragment).getClaim_modification().getClaim_deleted_success(), ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getOk(), new DeleteSuccessListener(this));
                } else {
                    AppUtils.showErrorAlert(fragment.getContext(), ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getSuccess(), ClaimDetailsFragment.getLanguage(fragment).getClaim_modification().getClaim_modification_success(), ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getOk(), new ModifySuccessListener(this));
                }
            } else {
                // A null body on a successful response counts as a failed submission.
                AppUtils.showErrorAlert(fragment.getContext(), "Error", "Cannot Submit Claim!! Please Try Again Later", ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
            }
        } else {
            ClaimDetailsFragment.getProgressDialog(fragment).dismiss();
            AppUtils.showErrorAlert(fragment.getContext(), "Error", "Something Wrong!! Please Try Again Later", ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
        }
    }

    @Override 
    public void onFailure(Call<String> call, Throwable error) {
        ClaimDetailsFragment.getProgressDialog(fragment).dismiss();
        String message = error.getMessage();
        error.printStackTrace();
        AppUtils.showErrorAlert(fragment.getContext(), "Error", "Something Wrong!! Please Try Again Later", ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
    }
}
