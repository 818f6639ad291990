/*
 * Returns the bytes written so far to a ByteArrayOutputStream as a new array.
 */
package androidx.arch.core.util;

import java.io.ByteArrayOutputStream;

public final class _0000O000000o0OooO000 {
    private _0000O000000o0OooO000() {
    }

    public static byte[] _000O00000Ooo0OoOoO(ByteArrayOutputStream stream) {
        return stream.toByteArray();
    }
}
