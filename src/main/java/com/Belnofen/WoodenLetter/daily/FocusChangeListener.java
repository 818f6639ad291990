/*
 * Global focus listener that, on any focus change, makes the DailyNotePageLayout recompute its
 * input mode from the layout's current root window insets. Those insets can be null while the
 * layout is not attached to a window.
 */
package com.Belnofen.WoodenLetter.daily;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

import accessibility.AccessibilityUtils;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final DailyNotePageLayout layout;
    public FocusChangeListener(DailyNotePageLayout layout) {
        this.layout = layout;
    }
    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        int i = DailyNotePageLayout.DEFAULT_FLAG;
        WeakHashMap map = AccessibilityUtils.viewRegistry;
        layout.refreshInputMode(androidx.core.view.ViewCompat.getRootWindowInsets(layout));
    }
}
