/*
 * Wraps a PooledInputStream so that after mark(n) at most n more bytes can be read or skipped;
 * reset lifts the limit. clampToLimit cuts each request to what is left, and consumeLimit
 * subtracts what the wrapped stream actually delivered.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means no limit is set
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(PooledInputStream pooledInputStream) {
        super(pooledInputStream);
    }

    /**
     * Returns -1 once the limit reaches 0; e.g. after mark(10) a 64-byte read request is cut to
     * 10.
     */
    public final long clampToLimit(long count) {
        if (this.limit == 0) {
            return -1;
        }
        if (this.limit != Integer.MIN_VALUE && count > ((long) this.limit)) {
            count = (long) this.limit;
        }
        return count;
    }

    public final void consumeLimit(long count) {
        // A -1 count means end of data and leaves the limit unchanged.
        if (this.limit != Integer.MIN_VALUE && count != -1) {
            this.limit = (int) (((long) this.limit) - count);
        }
    }

    @Override
    public final int available() throws IOException {
        return this.limit == Integer.MIN_VALUE ? super.available() : Math.min(this.limit, super.available());
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // The mark's read limit doubles as the byte budget.
        this.limit = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consumeLimit(1);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long count) throws IOException {
        count = clampToLimit(count);
        // An exhausted limit reports 0 bytes skipped rather than -1.
        if (count == -1) {
            return 0;
        }
        count = super.skip(count);
        consumeLimit(count);
        return count;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        length = (int) clampToLimit(length);
        if (length == -1) {
            return -1;
        }
        length = super.read(buffer, offset, length);
        consumeLimit(length);
        return length;
    }
}
