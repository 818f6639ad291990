/*
 * Immutable identifier made of a sequence number, a UUID that may be null and a timestamp,
 * rendered as text joined with '/'.
 */
package session.token;

import app.dispatch.InsBinding;

import java.util.UUID;

public final class TrackingId {
    public final long sequence;
    public final UUID uuid;
    public final long timestamp;

    public TrackingId(long sequence, UUID uuid, long timestamp) {
        this.sequence = sequence;
        this.uuid = uuid;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // With sequence 7 and a null uuid, the prefix is just "7/" before the separator and
        // timestamp are added.
        String base = Long.toString(this.sequence) + '/';
        return InsBinding.concat(uuid != null ? base + uuid : base, "/").append(timestamp).toString();
    }
}
