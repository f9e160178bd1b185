/*
 * Handles the server's plain-string reply to a claim sent from ClaimSubmissionFragment, and every
 * path dismisses the fragment's progress dialog. A reply containing "MAI_ERR" carries its message
 * after the first colon, and any trailing HTML page is cut off before the message is shown. Any
 * other reply is a success: the claim number taken from it replaces "XXX" in the localized success
 * text. Only that success alert gets ClaimSubmissionErrorOkListener; every error alert is shown
 * without a listener.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimSubmissionCallback implements Callback<String> {
    /**
     * The fragment's progress dialog and language data are reached through
     * ClaimSubmissionFragment's static getters.
     */
    final ClaimSubmissionFragment fragment;

    ClaimSubmissionCallback(ClaimSubmissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable error) {
        ClaimSubmissionFragment.getProgressDialog(fragment).dismiss();
        error.getMessage();
        error.printStackTrace();
        String errMsg = error.getLocalizedMessage();
        // On a network failure, the throwable's localized message is appended to the fixed text.
        String message = "Something Wrong!! Please Try Again Later " + errMsg;
        AppUtils.showErrorAlert(fragment.getContext(), "Error", message,
                ClaimSubmissionFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            ClaimSubmissionFragment.getProgressDialog(fragment).dismiss();
            String result = response.body();
            if (result != null) {
                // Failures come back as "MAI_ERR:<message>", possibly followed by an HTML page
                if (result.contains("MAI_ERR")) {
                    String[] splitTemp = result.split(":");
                    // The length check covers a bare "MAI_ERR" with no colon; errorMessageStr is
                    // then "" and the last else branch shows an empty message.
                    String errorMessageStr = splitTemp.length > 1 ? splitTemp[1] : "";
                    if (errorMessageStr != null && !errorMessageStr.isEmpty()) {

                        // The page begins inside the message part: "MAI_ERR:Bad date<!DOCTYPE
                        // html>..." shows "Bad date".
                        if (splitTemp[1].contains("<!DOCTYPE html>")) {
                            int errMsgActiveIndex = splitTemp[1].indexOf("<!DOCTYPE html>");
                            String onlyErrMessageStr = splitTemp[1].substring(0, errMsgActiveIndex);
                            AppUtils.showErrorAlert(fragment.getContext(), "Error", onlyErrMessageStr,
                                    ClaimSubmissionFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
                        } else {
                            int pageIndex = result.indexOf("<!DOCTYPE html>");
                            // The text runs from the first colon, which is kept, up to the page
                            // marker or the end of the reply, so later colon-separated parts stay
                            // in: "MAI_ERR:E12:Bad date" shows ":E12:Bad date".
                            result = result.substring(result.indexOf(":"), pageIndex < 0 ? result.length() : pageIndex);
                            AppUtils.showErrorAlert(fragment.getContext(), "Error", result,
                                    ClaimSubmissionFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
                        }

                    } else {
                        AppUtils.showErrorAlert(fragment.getContext(), "Error", errorMessageStr,
                                ClaimSubmissionFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
                    }
                } else {
                    // The claim number is the second dot-separated part of the reply's first characters
                    String submitMessage = result;
                    // len is at most 31 and at most length minus one, so the substring stays
                    // inside the reply. A 20-character reply keeps its first 19 characters, and a
                    // 50-character reply keeps 31.
                    int len = 31;
                    int len_1 = result.length() - 1;
                    if (len > len_1) {
                        len = result.length() - 1;
                    }
                    submitMessage = submitMessage.substring(0, len);
                    // The split uses an escaped dot because split takes a regex. If the prefix is
                    // "X.123.Y", spltRes[1] is "123".
                    String[] spltRes = submitMessage.split("\\.");
                    AppUtils.showErrorAlert(fragment.getContext(),
                                                   ClaimSubmissionFragment.getLanguage(fragment).getCustomTranslation().getSuccess(),
                                            (ClaimSubmissionFragment.getLanguage(fragment).getClaim_submission()
                                                     .getClaim_successfully_submitted()).replace("XXX", spltRes[1]),
                                                   ClaimSubmissionFragment.getLanguage(fragment).getCustomTranslation().getOk(),
                                             new ClaimSubmissionErrorOkListener(this));
                }
            } else {
                // A successful status with a null body shows the HTTP status message.
                AppUtils.showErrorAlert(fragment.getContext(), "Error", response.message(),
                        ClaimSubmissionFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
            }
        } else {
            ClaimSubmissionFragment.getProgressDialog(fragment).dismiss();
            AppUtils.showErrorAlert(fragment.getContext(), "Error", response.message(),
                    ClaimSubmissionFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
        }
    }
}
