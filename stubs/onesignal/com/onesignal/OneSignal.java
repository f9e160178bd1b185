/*
 * Stand-in for OneSignal's com.onesignal.OneSignal (com.onesignal:OneSignal 4.x, not served on
 * Maven Central). No push service is reachable here: after initWithContext and setAppId the device
 * has a local subscription id (kept in SharedPreferences, like the player id the service would
 * issue); before that getDeviceState() is null. notificationReceived hands a push payload to the
 * extension class that the manifest names under com.onesignal.NotificationServiceExtension.
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import java.util.UUID;

public class OneSignal {

    /** The app's hook for pushes that arrive, named in the manifest. */
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
    }

    private static final String PREFS = "onesignal_standin";
    private static Context appContext;
    private static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static OSDeviceState getDeviceState() {
        if (appContext == null || appId == null) {
            return null;
        }
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString(appId, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString(appId, userId).apply();
        }
        return new OSDeviceState(userId);
    }

    /** Delivers one push with this additional data to the manifest's extension, if any. */
    public static void notificationReceived(Context context, JSONObject additionalData) throws Exception {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        String extension = info.metaData == null ? null
                : info.metaData.getString("com.onesignal.NotificationServiceExtension");
        if (extension == null) {
            return;
        }
        OSRemoteNotificationReceivedHandler handler = (OSRemoteNotificationReceivedHandler)
                Class.forName(extension).getDeclaredConstructor().newInstance();
        handler.remoteNotificationReceived(context, new OSNotificationReceivedEvent(new OSNotification(additionalData)));
    }
}
