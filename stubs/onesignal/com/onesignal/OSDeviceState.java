/*
 * Stand-in for OneSignal's com.onesignal.OSDeviceState: this device's push subscription.
 */
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
