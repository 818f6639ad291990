package ziputil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * One zip entry as the archive writer (AppListController's mode 4) puts it down: either read from
 * the central directory of a {@link ZipFileSource}, whose data is then copied raw from the source
 * file starting at {@link #dataOffset}, or made new by name, whose data is written through
 * {@link #openOutput()} and deflated into memory. Fields hold the values the zip format stores.
 */
public final class ZipEntry2 {
    /** Zero bytes for aligning stored entries to four bytes. */
    public static final byte[] PADDING_BYTES = new byte[4];

    public String name;
    public short versionMadeBy = 20;
    public short versionNeeded = 20;
    public short flags;
    public short method = 8;
    public short modTime;
    public short modDate;
    public int crc;
    public int compressedSize;
    public int uncompressedSize;
    public byte[] extra = new byte[0];
    public String comment = "";
    public short diskNumber;
    public short internalAttributes;
    public int externalAttributes;
    public int localHeaderOffset;
    public short padding;
    /** The archive this entry was read from; null for a new entry. */
    public ZipFileSource fileSource;
    /** Where the entry's stored bytes start in the source file; -1 until locateData has run. */
    public long dataOffset = -1;
    /** The finished bytes of a new entry, as they go into the archive. */
    public byte[] data;
    /** The stream that openOutput handed out, until the writer closes it. */
    public EntryOutput tempSource;

    public ZipEntry2(String name) {
        this.name = name;
    }

    /** Reads the local header of the source entry to find where its data begins. */
    public void locateData() throws IOException {
        RandomAccessFile file = fileSource.file;
        file.seek(localHeaderOffset + 26L);
        int nameLength = ZipFileSource.readShort(file) & 0xffff;
        int extraLength = ZipFileSource.readShort(file) & 0xffff;
        file.skipBytes(nameLength);
        extra = new byte[extraLength];
        file.readFully(extra);
        dataOffset = localHeaderOffset + 30L + nameLength + extraLength;
    }

    /** Sets the DOS date and time fields from milliseconds since the epoch, in local time. */
    public void setTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        if (year < 1980) {
            modDate = 0x21;
            modTime = 0;
        } else {
            modDate = (short) (((year - 1980) << 9) | ((calendar.get(Calendar.MONTH) + 1) << 5) | calendar.get(Calendar.DAY_OF_MONTH));
            modTime = (short) ((calendar.get(Calendar.HOUR_OF_DAY) << 11) | (calendar.get(Calendar.MINUTE) << 5) | (calendar.get(Calendar.SECOND) >> 1));
        }
    }

    /** A stream for the entry's content; what is written is deflated, counted and checksummed. */
    public OutputStream openOutput() {
        fileSource = null;
        method = 8;
        tempSource = new EntryOutput();
        return tempSource;
    }

    /** Collects an entry's deflated bytes; crc and uncompressedSize describe the bytes written. */
    public static final class EntryOutput extends OutputStream {
        public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        private final CRC32 checksum = new CRC32();
        private final Deflater compressor = new Deflater(Deflater.BEST_COMPRESSION, true);
        private final DeflaterOutputStream deflater = new DeflaterOutputStream(buffer, compressor);
        private boolean closed;
        public int uncompressedSize;
        public int crc;

        @Override
        public void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            deflater.write(b, off, len);
            checksum.update(b, off, len);
            uncompressedSize += len;
        }

        @Override
        public void close() throws IOException {
            if (closed) return;
            closed = true;
            try {
                deflater.close();
            } finally {
                compressor.end();
            }
            crc = (int) checksum.getValue();
        }
    }
}
