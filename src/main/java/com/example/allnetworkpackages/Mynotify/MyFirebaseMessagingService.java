/*
 * Handles Firebase Cloud Messaging callbacks for the app. onNewToken logs that the token was
 * refreshed, without printing it, and passes the new token to sendRegistrationToServer.
 * onMessageReceived only logs the sender, any data payload and any notification body, and shows
 * nothing to the user.
 */
package com.example.allnetworkpackages.Mynotify;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token");
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());


        // The data map and the notification part are checked separately because a message may
        // carry either, both or none.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }


        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

}
