/*
 * Stand-in for OneSignal 3.x (see OneSignal.java): an opened notification and its payload.
 */
package com.onesignal;

import org.json.JSONObject;

/**
 * Carries only the given JSON additional data, reached as notification.payload.additionalData;
 * each constructor hands it one level down.
 */
public class OSNotificationOpenResult {

    public final OSNotification notification;

    OSNotificationOpenResult(JSONObject additionalData) {
        notification = new OSNotification(additionalData);
    }

    public static class OSNotification {
        public final OSNotificationPayload payload;

        OSNotification(JSONObject additionalData) {
            payload = new OSNotificationPayload(additionalData);
        }
    }

    public static class OSNotificationPayload {
        public final JSONObject additionalData;

        OSNotificationPayload(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }
}
