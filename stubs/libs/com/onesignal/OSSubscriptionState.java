/*
 * Stand-in for OneSignal 3.x (see OneSignal.java): without a push service the device has no
 * player id.
 */
package com.onesignal;

public class OSSubscriptionState {

    public String getUserId() {
        return null;
    }
}
