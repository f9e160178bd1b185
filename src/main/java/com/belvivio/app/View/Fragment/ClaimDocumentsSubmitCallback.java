/*
 * Handles the reply to the document upload. The progress dialog is dismissed in every branch. An
 * ok status, compared case-insensitively, chains into submitClaim with the same action, and
 * anything else shows an error alert. So the modification request is sent only after its files
 * upload.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.ClaimDocumentsReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimDocumentsSubmitCallback implements Callback<ClaimDocumentsReturnObj> {

    final String action;

    final ClaimDetailsFragment fragment;


    ClaimDocumentsSubmitCallback(ClaimDetailsFragment fragment, String type) {
        this.fragment = fragment;
        this.action = type;
    }

    @Override 
    public void onResponse(Call<ClaimDocumentsReturnObj> call, Response<ClaimDocumentsReturnObj> response) {
        if (response.isSuccessful()) {
            ClaimDetailsFragment.getProgressDialog(fragment).dismiss();
            ClaimDocumentsReturnObj res = response.body();
            // A missing status counts as failure, and the server's own message is shown.
            if (res.getStatus() == null || !res.getStatus().equalsIgnoreCase("ok")) {
                AppUtils.showErrorAlert(fragment.getContext(), "Error", res.getMessage(), ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
                return;
            }
            // submitClaim shows the same progress dialog again, and ClaimSubmitCallback dismisses
            // it.
            fragment.submitClaim(action);
        } else {
            ClaimDetailsFragment.getProgressDialog(fragment).dismiss();
            AppUtils.showErrorAlert(fragment.getContext(), "Error", "Something Wrong!! Please Try Again Later", ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
        }
    }

    @Override 
    public void onFailure(Call<ClaimDocumentsReturnObj> call, Throwable error) {
        ClaimDetailsFragment.getProgressDialog(fragment).dismiss();
        String message = error.getMessage();
        error.printStackTrace();
        AppUtils.showErrorAlert(fragment.getContext(), "Error", "Something Wrong!! Please Try Again Later", ClaimDetailsFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
    }
}
