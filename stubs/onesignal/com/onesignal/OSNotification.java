/*
 * Stand-in for OneSignal's com.onesignal.OSNotification: a received push.
 */
package com.onesignal;

import org.json.JSONObject;

/**
 * Holds only the additional data; the library's notification also carries the title, body and
 * other fields of the push.
 */
public class OSNotification {
    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
