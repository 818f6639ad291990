/*
 * Click listener that flips a layer option's check box and shows or hides the matching view to
 * agree with it; withTarget returns the same listener, so it can be created and given its target
 * in one expression.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

class OptionToggleListener implements View.OnClickListener {

    private ImageView toggleTarget;
    final LayerOptionAdapter adapter;

    OptionToggleListener(LayerOptionAdapter adapter) {
        this.adapter = adapter;
    }

    View.OnClickListener withTarget(ImageView target) {
        this.toggleTarget = target;
        return this;
    }

    @Override
    public void onClick(View v) {
        CheckedTextView checkedTextView = (CheckedTextView) v;
        checkedTextView.setChecked(!checkedTextView.isChecked());
        // Checked means VISIBLE and unchecked means GONE, so a hidden layer takes no layout space.
        toggleTarget.setVisibility(checkedTextView.isChecked() ? View.VISIBLE : View.GONE);
    }
}
