package cn.lanrofen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A palette slider from 0 to its maximum, at the maximum at first. While a finger is on it, the
 * parents may not take the touch to scroll.
 */
class NoScrollSlider extends SeekBar {
    NoScrollSlider(Context context, AttributeSet attrs, int max) {
        super(context, attrs);
        setMax(max);
        setProgress(max);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL);
        return super.onTouchEvent(event);
    }
}
