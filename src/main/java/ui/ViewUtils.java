/*
 * Sets a view's visibility directly; the hidden states use GONE, so the view also gives up its
 * layout space.
 */
package ui;

import android.view.View;

/** Visibility helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Same effect as hide.
     */
    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }
}
