// Stand-in for Firebase Cloud Messaging (not served here): RemoteMessage, built from a started intent's
// extras: "from" is the sender, "body" the notification body (no "body": no notification), every other
// String extra a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    @SuppressWarnings("deprecation")
    RemoteMessage(Bundle extras) {
        String sender = null;
        String body = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if ("from".equals(key)) {
                    sender = (String) value;
                } else if ("body".equals(key)) {
                    body = (String) value;
                } else {
                    data.put(key, (String) value);
                }
            }
        }
        this.from = sender;
        this.notification = body == null ? null : new Notification(body);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
