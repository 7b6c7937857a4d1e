/*
 * Stores each new Firebase Cloud Messaging token through PreferenceEntity whenever Firebase issues
 * or rotates one.
 */
package com.velvoro.velvoro.food.facebooklog;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.velvoro.velvoro.food.data.PreferenceEntity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        // Firebase calls this when it creates the first token and again each time the token
        // rotates.
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        PreferenceEntity.setmFirebaseToken(token);
    }
}
