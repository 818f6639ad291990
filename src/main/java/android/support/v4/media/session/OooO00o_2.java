package android.support.v4.media.session;

import android.os.Environment;

/** Storage checks. */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    /** Whether the shared external storage is mounted and writable. */
    public static boolean OooO0O0() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
