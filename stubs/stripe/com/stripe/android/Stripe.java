/*
 * Stand-in for Stripe Android's com.stripe.android.Stripe (com.stripe:stripe-android, not served
 * on Maven Central; its API servers are not reachable). A billing stand-in: every card is declined
 * (unpaid) unless a test itself calls setPaymentsAccepted(true); then a valid card gets a token.
 * Results are posted to the main looper.
 */
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {

    private static boolean paymentsAccepted;

    private final String publishableKey;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** For tests only: whether cards are charged (true) or declined (false, the default). */
    public static void setPaymentsAccepted(boolean accepted) {
        paymentsAccepted = accepted;
    }

    public void createToken(Card card, ApiResultCallback<Token> callback) {
        Exception error = null;
        if (publishableKey == null || publishableKey.trim().isEmpty() || publishableKey.startsWith("sk_")) {
            error = new IllegalArgumentException("Invalid Publishable Key: it must be given, and not be a secret key");
        } else if (card == null || !card.validateCard()) {
            error = new IllegalArgumentException("Your card's details are invalid.");
        } else if (!paymentsAccepted) {
            error = new IllegalStateException("Your card was declined.");
        }
        if (error != null) {
            Exception e = error;
            handler.post(() -> callback.onError(e));
        } else {
            Token token = new Token("tok_" + UUID.randomUUID().toString().replace("-", ""), card);
            handler.post(() -> callback.onSuccess(token));
        }
    }
}
