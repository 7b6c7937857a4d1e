/*
 * Stand-in for the OneSignal 3.x push SDK (served only as support-library code that can't run
 * here): only the members the app calls. There is no push service on this machine, so the
 * device is never subscribed (no player id), and an opened notification reaches the app's
 * handler only when the host hands one in through notificationOpened.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static NotificationOpenedHandler sOpenedHandler;

    private static final OSPermissionSubscriptionState sState = new OSPermissionSubscriptionState();

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return sState;
    }

    /** The host's side: a notification with this payload was opened by the user. */
    public static void notificationOpened(JSONObject additionalData) {
        if (sOpenedHandler != null) {
            sOpenedHandler.notificationOpened(new OSNotificationOpenResult(additionalData));
        }
    }

    public static class Builder {
        private NotificationOpenedHandler mHandler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            mHandler = handler;
            return this;
        }

        public void init() {
            sOpenedHandler = mHandler;
        }
    }
}
