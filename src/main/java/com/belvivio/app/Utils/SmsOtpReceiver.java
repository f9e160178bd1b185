/*
 * Handles the SMS Retriever broadcast and passes the first run of digits found in the received
 * message to a registered listener. It acts only on the SMS_RETRIEVED action with a success status
 * (code 0) and a non-null message. Without a listener the code is dropped.
 */
package com.belvivio.app.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmsOtpReceiver extends BroadcastReceiver {
    private OnOtpReceivedListener listener;

    public final void setOnOtpListener(OnOtpReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These checks throw if the system passes a null context or intent.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(),
                "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                // The extras carry a Status; any non-zero code, such as a timeout, leads to
                // nothing being reported.
                Status status = (Status) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                if (status != null && status.getStatusCode() == 0) {
                    String message = (String) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (message != null) {
                        // The first run of digits in the message is the code
                        Matcher matcher =
                                Pattern.compile("\\d+").matcher(message);
                        if (matcher.find()) {
                            // For the message "Your code is 482913, ref 77", group() returns
                            // "482913", the first digit run only.
                            String otp = matcher.group();
                            // With no listener set, the extracted code is discarded.
                            if (listener != null) {
                                kotlin.jvm.internal.Intrinsics.checkNotNull(listener);
                                listener.onOtpReceived(otp);
                            }
                        }
                    }
                }
            }
        }
    }

    public interface OnOtpReceivedListener {
        void onOtpReceived(String otp);
    }
}
