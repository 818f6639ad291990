package androidx.fragment.app;

import android.util.Log;

import java.io.Writer;

// Collects written characters and logs each completed line.
public final class LineLogWriter extends Writer {
    /**
     * Holds the current partial line; 128 only presizes it, and longer lines grow it.
     */
    public final StringBuilder Oooo0oO = new StringBuilder(128);
    public final String Oooo0o;

    public LineLogWriter() {
        this.Oooo0o = "FragmentManager";
    }

    public final void OooO0Oo() {
        StringBuilder sb = this.Oooo0oO;
        // An empty buffer is skipped, so blank lines and repeated flushes log nothing.
        if (sb.length() > 0) {
            Log.d(this.Oooo0o, sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Only emits the pending partial line; later writes still work.
        OooO0Oo();
    }

    @Override // java.io.Writer, java.io.Flushable
    public final void flush() {
        OooO0Oo();
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            // '\n' ends a line and is never stored; '\r' and all other characters are kept.
            if (c == '\n') {
                OooO0Oo();
            } else {
                this.Oooo0oO.append(c);
            }
        }
    }
}
