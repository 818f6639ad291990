/*
 * A text span that, when tapped, runs its stored action and ignores the clicked view; the action
 * must be non-null or onClick throws.
 */
package com.Belnofen.WoodenLetter.util.helper;

import android.text.style.ClickableSpan;
import android.view.View;

import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable;

public final class RunnableClickableSpan extends ClickableSpan {
    public final UiTaskRunnable action;

    public RunnableClickableSpan(UiTaskRunnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.run();
    }
}
