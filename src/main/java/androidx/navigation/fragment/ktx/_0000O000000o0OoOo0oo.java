package androidx.navigation.fragment.ktx;

/**
 * State-machine steps with no effect do nothing.
 */
public final class _0000O000000o0OoOo0oo {
    private _0000O000000o0OoOo0oo() {
    }

    public static void _000O00000Oo0OOO0OoO() {
    }
}
