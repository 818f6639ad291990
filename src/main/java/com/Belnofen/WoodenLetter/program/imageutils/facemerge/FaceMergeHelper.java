package com.Belnofen.WoodenLetter.program.imageutils.facemerge;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class FaceMergeHelper {
    private FaceMergeHelper() {
    }

    public static int getCount() {
        return 0;
    }

    public static Object getFaceKey() {
        return 0;
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
