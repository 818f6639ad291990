package com.Belnofen.WoodenLetter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Checks, on a phone-sized screen, that a user meets the given controls. */
public final class PhoneScreen {
    private PhoneScreen() {
    }

    /**
     * Each view is scrolled into sight, shown, has room of its own that lies within the window,
     * and shows what it is: a picture, or a text in a colour that is not transparent.
     */
    public static void assertMeets(View... views) {
        for (View view : views) {
            // Lays out what changed since the last frame, without running the main looper, so that
            // a passing state (a job that is running) stays.
            View window = view.getRootView();
            window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
            window.layout(window.getLeft(), window.getTop(), window.getRight(), window.getBottom());
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            // Scrolls at once.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            Rect seen = new Rect();
            assertTrue(name + " is shown", view.isShown());
            assertTrue(name + " has room: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " lies within the window", view.getGlobalVisibleRect(seen)
                    && seen.width() > 0 && seen.height() > 0 && seen.right <= window.getWidth() && seen.bottom <= window.getHeight());
            if (view instanceof ImageView) {
                assertNotNull(name + " shows a picture", ((ImageView) view).getDrawable());
            } else if (view instanceof TextView) {
                TextView text = (TextView) view;
                CharSequence hint = text.getHint();
                // A field in a TextInputLayout shows the layout's hint over it.
                if (hint == null && view.getParent().getParent() instanceof com.google.android.material.textfield.TextInputLayout) {
                    hint = ((com.google.android.material.textfield.TextInputLayout) view.getParent().getParent()).getHint();
                }
                assertTrue(name + " says what it does", text.getText().length() > 0 || (hint != null && hint.length() > 0));
                assertTrue(name + " text can be seen", (text.getCurrentTextColor() >>> 24) > 0);
            }
        }
    }
}
