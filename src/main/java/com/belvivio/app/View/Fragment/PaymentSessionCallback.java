/*
 * Handles the reply to the asynchronous payment-session request started by
 * TeleMPaymentOptionsFragment. A SUCCESS result builds the hosted checkout address from the
 * returned session id. It then hands that address, the order's reference number and the session id
 * to the fragment's openPaymentFragment. Any other outcome shows a localized error alert.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.PaymentSessionReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentSessionCallback implements Callback<PaymentSessionReturnObj> {
  final TeleMPaymentOptionsFragment fragment;
  final String referenceNo;

  PaymentSessionCallback(TeleMPaymentOptionsFragment fragment, String referenceNo) {
    this.fragment = fragment;
    this.referenceNo = referenceNo;
  }

  @Override
  public void onResponse(Call<PaymentSessionReturnObj> call, Response<PaymentSessionReturnObj> response) {
    this.fragment.getProgressDialog().dismiss();
    // The progress dialog is dismissed before this check, so it closes even when the fragment has
    // left. The reply is then dropped if there is no activity, because the alerts and the fragment
    // transaction need one.
    if (fragment.getActivity() == null) {
      return;
    }

    if (response.isSuccessful()) {
      String result = response.body().getResult();

      // Only the exact string SUCCESS counts as success. A null or any other result is treated as
      // an error, whose cause and explanation are read from the body's error part.
      if ((result != null) && result.equals("SUCCESS")) {
        String sessionId = response.body().getSession().getId();

        String urlPayment = "https://ap-gateway.mastercard.com/checkout/entry/" + sessionId + "?checkoutVersion=1.0.0";
        fragment.openPaymentFragment(urlPayment, this.referenceNo, sessionId);
      } else {
        String cause = response.body().getError().getCause();
        String explanation = response.body().getError().getExplanation();
        AppUtils.showErrorAlert(this.fragment.getContext(), cause, explanation, this.fragment.languageObj.getCustomTranslation().getOk(), null);
      }

    } else {
      AppUtils.showErrorAlert(this.fragment.getContext(), "", this.fragment.languageObj.getAlerts().getNoserver(), this.fragment.languageObj.getCustomTranslation().getOk(), null);
    }
  }

  @Override
  public void onFailure(Call<PaymentSessionReturnObj> call, Throwable t) {
    this.fragment.getProgressDialog().dismiss();
    AppUtils.showErrorAlert(this.fragment.getContext(), "", this.fragment.languageObj.getAlerts().getNoserver(), this.fragment.languageObj.getCustomTranslation().getOk(), null);
    t.getMessage();
    t.printStackTrace();
  }
}
