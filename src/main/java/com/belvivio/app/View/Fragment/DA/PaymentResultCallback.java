package com.belvivio.app.View.Fragment.DA;

import androidx.annotation.NonNull;

import com.belvivio.app.Utils.AppUtils;

import app.styles.B_2;

import l5.m;

 /**
  * Passed to stripe.d in confirmStripePayment. Both methods close the dialog shown by
  * startStripePayment. Only b continues the payment chain.
  */
 class PaymentResultCallback implements B_2 {
    final DAPayPrescriptionFragment fragment;
    PaymentResultCallback(DAPayPrescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull Exception e) {
        fragment.progressDialog.dismiss();
        AppUtils.showErrorAlert(fragment.getContext(), "Error", e.getLocalizedMessage(), DAPayPrescriptionFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
    }

    @Override
    public void b(@NonNull m stripeResult) {
        fragment.progressDialog.dismiss();
        DAPayPrescriptionFragment.startStripePost(fragment, stripeResult);
    }
}
