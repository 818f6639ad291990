package com.Belnofen.WoodenLetter.program.dailyutils.wordquery;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class WordQueryHelper {
    private WordQueryHelper() {
    }

    public static int check() {
        return 0;
    }

    public static Object getKeyObject() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }

    public static int state() {
        return -1;
    }

    public static Object wordValue() {
        return 0;
    }

    /** Number text that the caller parses; always "0". */
    public static String text(String ignored) {
        return "0";
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void setTextRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** A button listener that only lets the dialog close. */
    public static DialogInterface.OnClickListener emptyClickListener() {
        return (dialog, which) -> {
        };
    }
}
