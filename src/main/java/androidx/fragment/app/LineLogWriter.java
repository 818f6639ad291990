package androidx.fragment.app;

import android.util.Log;

import java.io.Writer;

// Collects written characters and logs each completed line.
public final class LineLogWriter extends Writer {
    /**
     * Holds the current partial line; 128 only presizes it, and longer lines grow it.
     */
    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LineLogWriter() {
        this.tag = "FragmentManager";
    }

    public final void flushLine() {
        StringBuilder sb = this.buffer;
        // An empty buffer is skipped, so blank lines and repeated flushes log nothing.
        if (sb.length() > 0) {
            Log.d(this.tag, sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Only emits the pending partial line; later writes still work.
        flushLine();
    }

    @Override // java.io.Writer, java.io.Flushable
    public final void flush() {
        flushLine();
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            // '\n' ends a line and is never stored; '\r' and all other characters are kept.
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
