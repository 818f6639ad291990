/*
 * Holds a fixed 24-byte binary header made of two ints and two longs, and reads or writes it
 * through Data streams in big-endian order. read and write must keep the same field order: major,
 * minor, createdAt, checksum. Two headers are equal only when all four fields match.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {

    public final int major;
    public final int minor;
    public final long createdAt;
    public final long checksum;

    public FileHeader(
            final int major, final int minor, final long createdAt, final long checksum) {
        this.major = major;
        this.minor = minor;
        this.createdAt = createdAt;
        this.checksum = checksum;
    }

    /**
     * A file shorter than 24 bytes makes DataInputStream throw EOFException; any bytes after the
     * header are left unread.
     */
    public static FileHeader read(final File file) throws IOException {
        try (DataInputStream stream =
                new DataInputStream(new FileInputStream(file))) {
            return new FileHeader(
                    stream.readInt(),
                    stream.readInt(),
                    stream.readLong(),
                    stream.readLong());
        }
    }

    public void write(final File file) throws IOException {
        // The boolean result of delete is ignored, and FileOutputStream truncates anyway, so the
        // file ends up holding exactly the 24 header bytes.
        file.delete();
        try (DataOutputStream stream =
                new DataOutputStream(new FileOutputStream(file))) {
            stream.writeInt(major);
            stream.writeInt(minor);
            stream.writeLong(createdAt);
            stream.writeLong(checksum);
        }
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof FileHeader)) {
            return false;
        }
        final FileHeader other = (FileHeader) object;
        return minor == other.minor
                && createdAt == other.createdAt
                && major == other.major
                && checksum == other.checksum;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers always produce the
        // same hash.
        return Objects.hash(minor, createdAt, major, checksum);
    }
}
