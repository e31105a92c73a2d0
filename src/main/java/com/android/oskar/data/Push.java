/*
 * Captures a Firebase RemoteMessage as a flat record of strings and numbers and adds the local
 * time at which it was captured. create replaces each absent string with the literal "null", or
 * with a generated value for messageId, and flattens the data map through dataFromRemote. equals
 * and hashCode depend on this, because they dereference every string field.
 */
package com.android.oskar.data;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class Push {
    public String messageId;
    public String messageType;
    public String from;
    public String to;
    public long sendTime;
    public String collapseKey;
    public int ttl;
    public String data;
    public String notificationTitle;
    public String notificationBody;
    /**
     * Wall-clock milliseconds taken when create ran. It takes part in equals, so the same message
     * captured twice at different moments compares unequal.
     */
    public long time;

    Push() {
    }

    /**
     * All string fields must be non-null, as create ensures, because each one is compared by
     * calling equals on this object's value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        else if (object == null || getClass() != object.getClass()) return false;

        Push push = (Push) object;

        if (sendTime != push.sendTime) return false;
        if (ttl != push.ttl) return false;
        if (time != push.time) return false;
        if (!messageId.equals(push.messageId)) return false;
        if (!messageType.equals(push.messageType)) return false;
        if (!from.equals(push.from)) return false;
        if (!to.equals(push.to)) return false;
        if (!collapseKey.equals(push.collapseKey)) return false;
        if (!data.equals(push.data)) return false;
        if (!notificationTitle.equals(push.notificationTitle)) return false;
        return notificationBody.equals(push.notificationBody);
    }

    @Override
    public int hashCode() {
        int result = messageId.hashCode();
        result = 31 * result + messageType.hashCode();
        result = 31 * result + from.hashCode();
        result = 31 * result + to.hashCode();
        // Folds the 64-bit value into an int by XOR of its high and low halves, the same mix that
        // Long.hashCode uses.
        result = 31 * result + (int) (sendTime ^ (sendTime >>> 32));
        result = 31 * result + collapseKey.hashCode();
        result = 31 * result + ttl;
        result = 31 * result + data.hashCode();
        result = 31 * result + notificationTitle.hashCode();
        result = 31 * result + notificationBody.hashCode();
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }

    public static Push create(RemoteMessage remote) {
        Push p = new Push();
        // When the message has no id, "autogen-" plus System.nanoTime is used instead, so
        // messageId is never null after create.
        p.messageId = remote.getMessageId() == null ? "autogen-" + System.nanoTime() : remote.getMessageId();
        p.messageType = remote.getMessageType() == null ? "null" : remote.getMessageType();
        p.from = remote.getFrom() == null ? "null" : remote.getFrom();
        p.to = remote.getTo() == null ? "null" : remote.getTo();
        p.sendTime = remote.getSentTime();
        p.collapseKey = remote.getCollapseKey() == null ? "null" : remote.getCollapseKey();
        p.ttl = remote.getTtl();
        p.data = dataFromRemote(remote);
        if (remote.getNotification() == null) {
            p.notificationTitle = "null";
            p.notificationBody = "null";
        } else {
            p.notificationTitle = remote.getNotification().getTitle() == null ? "null" : remote.getNotification().getTitle();
            p.notificationBody = remote.getNotification().getBody() == null ? "null" : remote.getNotification().getBody();
        }
        p.time = System.currentTimeMillis();
        return p;
    }

    /**
     * For example, the data {a=1, b=2} yields "\ta: 1\n\tb: 2\n", in the map's iteration order; a
     * null or empty map yields "null".
     */
    private static String dataFromRemote(RemoteMessage remote) {
        if (remote.getData() == null || remote.getData().isEmpty()) return "null";
        else {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : remote.getData().entrySet()) {
                builder.append("\t").append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
            }
            return builder.toString();
        }
    }
}
