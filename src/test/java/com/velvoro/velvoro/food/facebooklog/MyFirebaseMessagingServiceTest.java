/*
 * Sends a new Firebase token to the messaging service, then starts the app and checks that its
 * login registers that token for pushes under the signed-in customer's key.
 */
package com.velvoro.velvoro.food.facebooklog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.velvoro.velvoro.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyFirebaseMessagingServiceTest extends AppTest {

    /** A token Firebase issues to the service is the one the next start's login registers for pushes. */
    @Test
    public void newTokenReachesTheLoginsNotificationRegistration() {
        signIn();
        // Clearing first ensures the registration found later was made after the new token
        // arrived.
        server().store().pushRegistrations.clear();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-7"));
        startMain();
        waitFor("the push registration", () -> server().store().pushRegistrations.containsKey("customer:1001:firebase"));
        assertEquals("fcm-token-7",
                server().store().pushRegistrations.get("customer:1001:firebase").get("push_token").getAsString());
    }
}
