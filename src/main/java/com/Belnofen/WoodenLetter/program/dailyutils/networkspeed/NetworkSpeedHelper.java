package com.Belnofen.WoodenLetter.program.dailyutils.networkspeed;

import android.widget.TextView;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class NetworkSpeedHelper {
    private NetworkSpeedHelper() {
    }

    /** Number text that the caller parses; always "0". */
    public static String fillerText(String ignored) {
        return "0";
    }

    public static Object key() {
        return 0;
    }

    public static void showText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
