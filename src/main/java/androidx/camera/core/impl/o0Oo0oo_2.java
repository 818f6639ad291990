package androidx.camera.core.impl;

/**
 * Checked exception that keeps both the message and the underlying cause.
 */
public final class o0Oo0oo_2 extends Exception {
    public o0Oo0oo_2(String message, Throwable cause) {
        super(message, cause);
    }
}
