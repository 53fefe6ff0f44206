/*
 * An immutable message record of a room whose natural ordering is its timestamp, so sorting a list
 * of them puts the oldest message first.
 */
package raltalix.app.pakchat.models;

import androidx.annotation.NonNull;

/**
 * One message of a room; ordered by time, oldest first.
 */
public final class ChatModel implements Comparable<ChatModel> {
    private final String icon;
    private final long timestamp;
    private final String type;
    private final String name;
    private final String text;

    public ChatModel(String icon, long timestamp, String type, String name, String text) {
        this.icon = icon;
        this.timestamp = timestamp;
        this.type = type;
        this.name = name;
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    @Override
    public int compareTo(@NonNull ChatModel other) {
        // Long.compare avoids the overflow that subtracting two long timestamps and casting to int
        // could cause; two messages with equal timestamps compare as equal.
        return Long.compare(timestamp, other.timestamp);
    }
}
