/*
 * Presents an AudioSegment as an InputStream by forwarding reads, skips, mark, reset, available
 * and close to delegate, and can be recycled: release clears delegate and error and returns the
 * instance to the shared POOL. read and skip store any IOException in error before rethrowing, so
 * the failure stays visible after the exception has been handled elsewhere.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import app.media.AudioSegment;

public final class PooledInputStream extends InputStream {
    static {
        // initialises CharTable before the pool is created
        char[] chars = CharTable.CHARS;
    }

    /**
     * Shared by all instances; release adds to it while holding the deque's lock.
     */
    public static final ArrayDeque POOL = new ArrayDeque(0);
    public AudioSegment delegate;
    public IOException error;

    /**
     * After this call delegate is null, so every forwarding method throws NullPointerException
     * until a new delegate is set.
     */
    public final void release() {
        this.delegate = null;
        this.error = null;
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override
    public final int available() {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        // Unlike read and skip, a failing close is not recorded in error.
        this.delegate.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        // the delegate always supports mark
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() {
        this.delegate.reset();
    }

    @Override
    public final long skip(long count) throws IOException {
        try {
            return this.delegate.skip(count);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.delegate.read(buffer);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.delegate.read(buffer, offset, length);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }
}
