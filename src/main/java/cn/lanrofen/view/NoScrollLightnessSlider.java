package cn.lanrofen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * The palette's lightness slider (0 to 100, full lightness at first). While a finger is on it,
 * the parents may not take the touch to scroll.
 */
public class NoScrollLightnessSlider extends SeekBar {
    public NoScrollLightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setProgress(100);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL);
        return super.onTouchEvent(event);
    }
}
