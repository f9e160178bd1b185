/*
 * Handles the reply to the order-details lookup that starts after the checkout page reports
 * success, and routes the payment to its next step. A successful reply whose result is SUCCESS
 * stores the payment id and card brand on the fragment. It then picks the next call by page type:
 * art and art_fhd go straight to the appointment-payment submission, on_demand first submits an
 * appointment, and every other type submits a consultation. Any other outcome closes the progress
 * dialog and shows an error alert.
 */
package com.belvivio.app.View.Fragment;

import android.os.Handler;
import android.os.Looper;

import com.belvivio.app.Model.PaymentDetailsReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDetailsCallback implements Callback {
    final TeleEasyPay2Fragment fragment;

    OrderDetailsCallback(TeleEasyPay2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Posting to the main looper runs the handler on the UI thread, where the dialog and alert
        // calls are made.
        new Handler(Looper.getMainLooper()).post(() -> {
            handleOrderDetails(response);
        });
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        TeleEasyPay2Fragment.getProgressDialog(fragment).dismiss();
        AppUtils.showErrorAlert(fragment.getContext(), "", fragment.languageStrings.getAlerts().getNoserver(), fragment.languageStrings.getCustomTranslation().getOk(), null);
        t.getMessage();
        t.printStackTrace();
    }

    private void handleOrderDetails(Response<PaymentDetailsReturnObj> response) {
        if (TeleEasyPay2Fragment.getProgressDialog(fragment) != null) {
            TeleEasyPay2Fragment.getProgressDialog(fragment).dismiss();
        }

        if (response.isSuccessful()) {
            String result = response.body().getResult();

            if (result != null && result.equals("SUCCESS")) {
                // Both values must be stored before navigating, because the appointment,
                // consultation and payment requests read them from the fragment.
                TeleEasyPay2Fragment.setPaymentId(fragment, response.body().getId());
                TeleEasyPay2Fragment.setCardBrand(fragment, response.body().getSourceOfFunds().getProvided().getCard().getBrand());

                if (TeleEasyPay2Fragment.getPageType(fragment).equals("art") || TeleEasyPay2Fragment.getPageType(fragment).equals("art_fhd")) {
                    // An empty visit id is passed because these page types skip the consultation
                    // step that would create one.
                    TeleEasyPay2Fragment.navigateSubmitPayment(fragment, "");
                } else if (TeleEasyPay2Fragment.getPageType(fragment).equals("on_demand")) {
                    TeleEasyPay2Fragment.navigateSubmitAppointment(fragment);
                } else {
                    TeleEasyPay2Fragment.navigateSubmitConsultation(fragment, null);
                }
            } else {
                // For any result other than SUCCESS, the body's error cause and explanation are
                // passed to the alert.
                String cause = response.body().getError().getCause();
                String explanation = response.body().getError().getExplanation();

                AppUtils.showErrorAlert(fragment.getContext(), cause, explanation, fragment.languageStrings.getCustomTranslation().getOk(), null);
            }

        } else {
            AppUtils.showErrorAlert(fragment.getContext(), "", fragment.languageStrings.getAlerts().getNoserver(), fragment.languageStrings.getCustomTranslation().getOk(), null);
        }
    }
}
