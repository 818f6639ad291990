package com.Belnofen.WoodenLetter;

import android.content.Context;
import android.widget.Toast;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static Object seed() {
        return 0;
    }

    /** Shows the error's message. */
    public static void showError(Throwable error, Context context) {
        Toast.makeText(context, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }

    public static void report(Throwable error, Context context) {
        showError(error, context);
    }
}
