/*
 * Handles the reply to the member update sent by PersonalDocumentFragment.updateMemberInfo,
 * dismissing progressDialog first in every case. A body with status "ok" shows the server's
 * message, and confirming that alert refetches the home page, so the saved values reappear in
 * display mode. Any other status, a null body or an exception while reading the body shows an
 * error alert instead.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

import com.belvivio.app.Model.UpdateMemberInfo;
import com.belvivio.app.Utils.AppUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateMemberInfoCallback implements Callback {
    final PersonalDocumentFragment fragment;

    UpdateMemberInfoCallback(PersonalDocumentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * requestHomePage starts a new progress dialog, and its HomePageCallback returns the section
     * to read-only mode.
     */
    private void onDismissConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.fragment.requestHomePage();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.fragment.progressDialog.dismiss();
        t.getMessage();
        t.printStackTrace();
        AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String message;
        if (response.isSuccessful()) {
            this.fragment.progressDialog.dismiss();
            try {
                UpdateMemberInfo registerObj = (UpdateMemberInfo) response.body();
                if (registerObj != null) {
                    // Status is compared ignoring case, so "OK" also counts as success.
                    if (registerObj.getStatus().equalsIgnoreCase("ok")) {
                        AppUtils.showErrorAlert(this.fragment.getContext(), "", registerObj.getMessage(), this.fragment.getLanguageObj().getCustomTranslation().getOk(), (dialogInterface, i) -> {
                            onDismissConfirmed(dialogInterface, i);
                        });
                    } else {
                        AppUtils.showErrorAlert(this.fragment.getContext(), "Error", registerObj.getMessage(), this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
            }
        } else {
            this.fragment.progressDialog.dismiss();
            String errorText = "Something Wrong!! Please Check Your Form";
            try {
                // The error body is read once as JSON and its "Message" value is used when
                // non-empty. {"Message":"Invalid email"} shows Invalid email, while a body without
                // that key throws JSONException and keeps the default text.
                if (response.errorBody() != null && !(message = new JSONObject(response.errorBody().string()).getString("Message")).isEmpty()) {
                    errorText = message;
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            AppUtils.showErrorAlert(this.fragment.getContext(), "Error", errorText, this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
        }
    }
}
