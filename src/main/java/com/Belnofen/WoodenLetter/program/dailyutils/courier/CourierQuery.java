package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.app.Activity;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class CourierQuery {
    private CourierQuery() {
    }

    public static int check() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static int level() {
        return 0;
    }

    public static Object queryValue() {
        return 0;
    }

    /** Number text that the caller parses; always "0". */
    public static String readNumber(String ignored) {
        return "0";
    }

    /** Number text that the caller parses; always "0". */
    public static String text(String ignored) {
        return "0";
    }

    public static void runOnUi(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }

    public static void runOnUiThread(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }

    public static void post(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }

    public static void postTask(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }

    public static void query(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }

    public static void runWith(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }

    public static void launch(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }
}
