/*
 * Stand-in for Play services' com.google.android.gms.auth.api.phone.SmsRetrieverClient
 * (play-services-auth-api-phone is served, but needs the Google Play services app, which this host
 * lacks). This host receives no SMS: starting the retriever succeeds, and a message arrives only
 * when someone sends the SMS_RETRIEVED broadcast (as the OTP receiver expects it).
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
