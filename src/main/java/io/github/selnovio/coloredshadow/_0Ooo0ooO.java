package io.github.selnovio.coloredshadow;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0Ooo0ooO {
    private _0Ooo0ooO() {
    }

    /** Launches the request; the last argument is not used. */
    @SuppressWarnings("unchecked")
    public static void oO0OOo0o(Object launcher, Object input, int unused) {
        ((ActivityResultLauncher<Object>) launcher).launch(input);
    }
}
