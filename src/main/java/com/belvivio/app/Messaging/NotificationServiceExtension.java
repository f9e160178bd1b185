package com.belvivio.app.Messaging;

import C7.a_2;

import O3.e_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvivio.app.Utils.AppUtils;
import com.onesignal.M0_2;
import com.onesignal.s1_2;

import org.json.JSONObject;

public class NotificationServiceExtension implements s1_2.C_2 {

    @Override
    public void remoteNotificationReceived(Context context, M0_2 notification) {
        JSONObject data = notification.c().d();
        a_2.d("NotificationID data: %s", new e_2().s(data));
        // Nothing is broadcast when the payload JSON is null.
        if (data != null){
            Bundle bundle = AppUtils.jsonToBundle(data, true);
            // Receivers match on the action "FCM_IHP" to get the payload as extras.
            Intent intentObject = new Intent("FCM_IHP");
            intentObject.putExtras(bundle);
            P.a_2.b(context)
                    .d(intentObject);
        }
    }
}
