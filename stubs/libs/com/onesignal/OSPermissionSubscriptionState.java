/*
 * Stand-in for OneSignal 3.x (see OneSignal.java): the subscription state of this device.
 */
package com.onesignal;

public class OSPermissionSubscriptionState {

    private final OSSubscriptionState mSubscriptionStatus = new OSSubscriptionState();

    public OSSubscriptionState getSubscriptionStatus() {
        return mSubscriptionStatus;
    }
}
