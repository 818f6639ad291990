package com.otaliastudios.zoom;

import android.view.ViewTreeObserver;

/**
 * Zoom engine of a view: listens to the view's layout while the view is attached.
 */
public class OooOo_2 {
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public OooOo_2(ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }
}
