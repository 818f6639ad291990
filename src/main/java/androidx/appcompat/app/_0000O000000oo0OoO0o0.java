package androidx.appcompat.app;

import android.content.Context;

import app.adapter.DialogBridgeUtils;

/** Helper of obfuscated code: opens page {@code program} of the fragment host. */
public final class _0000O000000oo0OoO0o0 {
    private _0000O000000oo0OoO0o0() {
    }

    public static void _0o0OoO0O0(Object launcher, Context context, int program) {
        DialogBridgeUtils.callGeneralDialog(launcher, context, program, null);
    }
}
