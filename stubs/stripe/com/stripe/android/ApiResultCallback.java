/*
 * Stand-in for Stripe Android's com.stripe.android.ApiResultCallback: the outcome of a Stripe
 * request.
 */
package com.stripe.android;

public interface ApiResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
