package android.support.v4.media.session;

import android.os.Environment;
import android.view.View;

/** Storage checks and a view visibility binding adapter. */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    /** Whether the shared external storage is mounted and writable. */
    public static boolean OooO0O0() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Opaque check that ThemeManager tests: a fixed false that keeps its working branch. */
    public static boolean OooOo0() {
        return false;
    }

    /** Binding adapter of a "visible" flag: VISIBLE when true, GONE when false. */
    public static void OooOooo(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
