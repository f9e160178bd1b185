/*
 * Receives the Stripe token result for DAPayPrescriptionFragment. Either outcome closes the
 * fragment's shared progress dialog; an error shows its message with the localized OK label.
 */
package com.belvivio.app.View.Fragment.DA;

import androidx.annotation.NonNull;

import com.belvivio.app.Utils.AppUtils;

import com.stripe.android.ApiResultCallback;

import com.stripe.android.model.Token;

 class PaymentResultCallback implements ApiResultCallback<Token> {
    final DAPayPrescriptionFragment fragment;
    PaymentResultCallback(DAPayPrescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(@NonNull Exception e) {
        fragment.progressDialog.dismiss();
        AppUtils.showErrorAlert(fragment.getContext(), "Error", e.getLocalizedMessage(), DAPayPrescriptionFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onSuccess(@NonNull Token stripeResult) {
        // A token continues the payment chain through the fragment's server post step.
        fragment.progressDialog.dismiss();
        DAPayPrescriptionFragment.startStripePost(fragment, stripeResult);
    }
}
