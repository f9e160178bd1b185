/*
 * Stand-in for OneSignal's com.onesignal.OSNotificationReceivedEvent: a push handed to the app's
 * extension.
 */
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
