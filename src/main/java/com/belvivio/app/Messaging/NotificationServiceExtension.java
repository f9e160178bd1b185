/*
 * Receives OneSignal remote notifications, logs their additional data through Timber and, when
 * there is such data, converts it to a Bundle with AppUtils.jsonToBundle. It then sends that
 * Bundle in an intent with action "FCM_IHP" through LocalBroadcastManager, so only receivers
 * registered within this app process for that action get it.
 */
package com.belvivio.app.Messaging;

import timber.log.Timber;

import com.google.gson.Gson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvivio.app.Utils.AppUtils;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notification) {
        JSONObject data = notification.getNotification().getAdditionalData();
        Timber.i("NotificationID data: %s", new Gson().toJson(data));
        // A notification without additional data sends no broadcast.
        if (data != null){
            Bundle bundle = AppUtils.jsonToBundle(data, true);
            Intent intentObject = new Intent("FCM_IHP");
            intentObject.putExtras(bundle);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(intentObject);
        }
    }
}
