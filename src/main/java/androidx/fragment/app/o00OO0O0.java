package androidx.fragment.app;

import android.util.AndroidRuntimeException;

/**
 * Unchecked exception, so callers need not declare or catch it.
 */
public final class o00OO0O0 extends AndroidRuntimeException {
    public o00OO0O0(String str) {
        super(str);
    }
}
