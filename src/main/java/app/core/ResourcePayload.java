/*
 * Immutable holder pairing a NoteChangeListener, kept in the type field, with a byte array and a
 * compressed flag.
 */
package app.core;

public final class ResourcePayload {
    public final NoteChangeListener type;
    public final byte[] data;
    public final boolean compressed;

    public ResourcePayload(NoteChangeListener result, byte[] data, boolean compressed) {
        this.type = result;
        this.data = data;
        this.compressed = compressed;
    }
}
