/*
 * Handles the reply to the consultation submission. A successful reply with status ok passes the
 * returned visit id on to the appointment-payment submission. Any other status shows the body's
 * action messages under an Error title. An unsuccessful reply or a network failure closes the
 * progress dialog and shows the no-server alert.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.belvivio.app.Model.SubmitConsultReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitConsultCallback implements Callback {
    final TeleEasyPay2Fragment fragment;

    SubmitConsultCallback(TeleEasyPay2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {

            // The dialog is dismissed before the status check so that it closes on both branches;
            // the payment step shows it again when it starts.
            TeleEasyPay2Fragment.getProgressDialog(fragment).dismiss();
            String status = ((SubmitConsultReturnObj)response.body()).getStatus();

            if (status.equals("ok")) {
                String visitId = ((SubmitConsultReturnObj)response.body()).getVisitId();
                DebugLog.log("visitId: %s", ((SubmitConsultReturnObj)response.body()).getVisitId());

                TeleEasyPay2Fragment.navigateSubmitPayment(fragment, visitId);
            } else {
                AppUtils.showErrorAlert(fragment.getContext(), "Error", ((SubmitConsultReturnObj)response.body()).getActionMessages(), fragment.languageStrings.getCustomTranslation().getOk(), null);
            }

        } else {
            TeleEasyPay2Fragment.getProgressDialog(fragment).dismiss();
            AppUtils.showErrorAlert(fragment.getContext(), "", fragment.languageStrings.getAlerts().getNoserver(), fragment.languageStrings.getCustomTranslation().getOk(), null);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        TeleEasyPay2Fragment.getProgressDialog(fragment).dismiss();
        AppUtils.showErrorAlert(fragment.getContext(), "", fragment.languageStrings.getAlerts().getNoserver(), fragment.languageStrings.getCustomTranslation().getOk(), null);
        t.getMessage();
        t.printStackTrace();
    }
}
