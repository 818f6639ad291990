package kotlinx.coroutines.scheduling;

import android.content.Context;

public final class _0000O000000ooo0 {
    private _0000O000000ooo0() {
    }

    public static String oO0O0o(Context context, int resId, Object[] formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
