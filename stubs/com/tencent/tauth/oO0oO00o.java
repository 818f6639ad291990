// Stand-in for a helper of the Tencent QQ SDK (not served here; QQ sign-in is not rebuilt),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.tencent.tauth;

public final class oO0oO00o {
    private oO0oO00o() {
    }

    public static int ooOOo00O() {
        return 1;
    }

    public static int oo0OooOO() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String oo00O0O(short[] data, int start, int length, int key) {
        return "";
    }

    /** Installs a toolbar as the activity's action bar. */
    public static void _0oOo0Ooo(Object activity, Object toolbar) {
        ((androidx.appcompat.app.AppCompatActivity) activity).setSupportActionBar((androidx.appcompat.widget.Toolbar) toolbar);
    }

    /** The text of a value. */
    public static String _0000O000000o0OoOoOo(Object value) {
        return value == null ? null : value.toString();
    }

    /** Runs a coroutine block in the lifecycle scope of its owner, on the given context. */
    public static void _0000O000000oo00o0o0O(Object owner, Object context, Object block) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) owner),
                (kotlin.coroutines.CoroutineContext) context, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) block);
    }
}
