package cn.lanrofen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card that shows the preview of a daily note; a refresh redraws the preview.
 */
public class DailyNotePreviewCard extends FrameLayout {
    /** Read once to make sure the class is loaded before the first card is bound. */
    public static int initMarker;

    /** Set while a refresh is scheduled, so that only one is pending at a time. */
    public boolean refreshPending;

    public DailyNotePreviewCard(Context context) {
        super(context);
    }

    public DailyNotePreviewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }
}
