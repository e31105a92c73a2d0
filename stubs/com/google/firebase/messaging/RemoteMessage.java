/*
 * Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (firebase-messaging is
 * not served by Maven Central): a push message as the push service hands it to the app. A plain stand-in:
 * no push service delivers anything here; a message is made with its Builder.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String messageId;
    private final String messageType;
    private final String from;
    private final String to;
    private final long sentTime;
    private final String collapseKey;
    private final int ttl;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Builder builder) {
        this.messageId = builder.messageId;
        this.messageType = builder.messageType;
        this.from = builder.from;
        this.to = builder.to;
        this.sentTime = builder.sentTime;
        this.collapseKey = builder.collapseKey;
        this.ttl = builder.ttl;
        this.data = Collections.unmodifiableMap(new HashMap<>(builder.data));
        this.notification = builder.notification;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getCollapseKey() {
        return collapseKey;
    }

    public int getTtl() {
        return ttl;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    /**
     * Unlike Firebase's Builder, this one has no setters for message type, collapse key or time to
     * live, so a built message gives null for the first two and 0 for getTtl; getSentTime and
     * getNotification likewise always give 0 and null.
     */
    public static class Builder {
        private final String to;
        private final Map<String, String> data = new HashMap<>();
        private String messageId;
        private String messageType;
        private String from;
        private long sentTime;
        private String collapseKey;
        private int ttl;
        private Notification notification;

        public Builder(String to) {
            this.to = to;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setFrom(String from) {
            this.from = from;
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(this);
        }
    }
}
