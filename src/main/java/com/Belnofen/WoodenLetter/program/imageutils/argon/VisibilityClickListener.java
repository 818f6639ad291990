/*
 * Toggles a clicked CheckedTextView and shows or hides one bound icon to match; withIcon sets that
 * icon and returns the listener for chaining.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

class VisibilityClickListener implements View.OnClickListener {
    private ImageView icon;

    View.OnClickListener withIcon(ImageView icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public void onClick(View v) {
        CheckedTextView view = (CheckedTextView) v;
        view.setChecked(!view.isChecked());
        // Hiding uses GONE, so the icon takes no layout space.
        icon.setVisibility(view.isChecked() ? View.VISIBLE : View.GONE);
    }
}
