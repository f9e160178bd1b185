/*
 * Handles the reply to a consult submission and dismisses the payment screen's progress dialog
 * first, whatever the outcome. When the body's status is "ok", it reads the visit id, or "" when
 * absent, and posts the payment submission to the main thread. That submission passes the
 * appointment id and payment reference given at construction. Any other status shows the body's
 * action messages; a failed call or an unsuccessful HTTP reply shows the no-server alert.
 */
package com.belvivio.app.View.Fragment;

import android.os.Handler;
import android.os.Looper;

import com.belvivio.app.Model.SubmitConsultReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeleSubmitConsultCallback implements Callback {
    final TelePaymentOptionsFragment fragment;
    final String appointmentId;
    final String paymentReference;

    TeleSubmitConsultCallback(TelePaymentOptionsFragment fragment, String appointmentId, String paymentReference) {
        this.fragment = fragment;
        this.appointmentId = appointmentId;
        this.paymentReference = paymentReference;
    }

    private void notifyPaymentSubmitted(String visitId, String appointmentId, String paymentReference) {
        TelePaymentOptionsFragment.submitAppointmentPaymentFor(
                fragment, visitId, appointmentId, paymentReference);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        TelePaymentOptionsFragment.getProgressDialogOf(fragment).dismiss();
        AppUtils.showErrorAlert(fragment.getContext(), "", fragment.languageStrings.getAlerts().getNoserver(), fragment.languageStrings.getCustomTranslation().getOk(), null);
        t.getMessage();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        TelePaymentOptionsFragment.getProgressDialogOf(fragment).dismiss();
        if (response.isSuccessful()) {
            String status = ((SubmitConsultReturnObj) response.body()).getStatus();
            // The match is exact and case-sensitive, so "OK" or a missing status takes the error
            // branch.
            if (status != null && status.equals("ok")) {
                String visitId = "";
                if (((SubmitConsultReturnObj) response.body()).getVisitId() != null)
                    visitId = ((SubmitConsultReturnObj) response.body()).getVisitId();
                // The lambda needs an effectively final copy, because visitId may be reassigned
                // above.
                final String finalVisitId = visitId;
                // Continue with the payment submission on the main thread
                new Handler(Looper.getMainLooper()).post(() -> {
                    notifyPaymentSubmitted(finalVisitId, appointmentId, paymentReference);
                });
            } else {
                // The alert text comes from the server's action messages.
                AppUtils.showErrorAlert(fragment.getContext(), "Error", ((SubmitConsultReturnObj) response.body()).getActionMessages(), fragment.languageStrings.getCustomTranslation().getOk(), null);
            }
        } else {
            AppUtils.showErrorAlert(fragment.getContext(), "", fragment.languageStrings.getAlerts().getNoserver(), fragment.languageStrings.getCustomTranslation().getOk(), null);
        }
    }
}
