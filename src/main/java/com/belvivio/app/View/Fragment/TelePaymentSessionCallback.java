/*
 * Reacts to the reply to a checkout session request for TelePaymentOptionsFragment. Each outcome
 * first dismisses the fragment's progress dialog. A "SUCCESS" result hands the hosted checkout
 * address, the session id and the order id to the fragment's goToEasyPayFor. Every other outcome
 * shows an alert with the translated OK label.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.PaymentSessionReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles checkout session creation. requestId is the order id generated in startPayment.
 */
class TelePaymentSessionCallback implements Callback {
    final TelePaymentOptionsFragment fragment;
    /**
     * Not sent anywhere here; it is only passed on to goToEasyPayFor together with the session id.
     */
    final String requestId;

    TelePaymentSessionCallback(TelePaymentOptionsFragment fragment, String requestId) {
        this.fragment = fragment;
        this.requestId = requestId;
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
        // Dismissed before any branch, so no path leaves the progress dialog showing.
        TelePaymentOptionsFragment.getProgressDialogOf(fragment).dismiss();
        if (response.isSuccessful()) {
            String result = ((PaymentSessionReturnObj) response.body()).getResult();
            // The match is exact and case-sensitive, so "success" or a null result takes the error
            // branch.
            if (result != null && result.equals("SUCCESS")) {
                String sessionId = ((PaymentSessionReturnObj) response.body()).getSession().getId();
                // The hosted checkout page is addressed by the new session id.
                String url = "https://ap-gateway.mastercard.com/checkout/entry/" + sessionId + "?checkoutVersion=1.0.0";
                TelePaymentOptionsFragment.goToEasyPayFor(fragment, url, requestId, sessionId);
            } else {
                // On any non-SUCCESS result, the gateway's error cause becomes the alert title and
                // its explanation becomes the alert message.
                String cause = ((PaymentSessionReturnObj) response.body()).getError().getCause();
                String msg = ((PaymentSessionReturnObj) response.body()).getError().getExplanation();
                AppUtils.showErrorAlert(fragment.getContext(), cause, msg, fragment.languageStrings.getCustomTranslation().getOk(), null);
            }
        } else {
            // A non-2xx status gets the same no-server message as a transport failure in
            // onFailure.
            AppUtils.showErrorAlert(fragment.getContext(), "", fragment.languageStrings.getAlerts().getNoserver(), fragment.languageStrings.getCustomTranslation().getOk(), null);
        }
    }
}
