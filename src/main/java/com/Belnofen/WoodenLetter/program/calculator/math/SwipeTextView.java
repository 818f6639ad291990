/*
 * Text view whose touch events go first to a gesture detector driven by a TouchGestureListener
 * bound to this view; only events the detector does not consume fall through to normal text view
 * handling.
 */
package com.Belnofen.WoodenLetter.program.calculator.math;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.TouchGestureListener;

import app.calculator.SwipeListener;

public class SwipeTextView extends androidx.appcompat.widget.AppCompatTextView {
	/**
	 * Holds 0, assigned in the static block below rather than inline.
	 */
	public static final int SWIPE_NONE;
	public final GestureDetector gestureDetector;

	static {
		SWIPE_NONE = 0;
	}

	public SwipeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Built once per instance, so the detector keeps its state across the events of one touch
		// sequence.
		this.gestureDetector = new GestureDetector(context, new TouchGestureListener(3, this));
	}

	@Override
    public final boolean onTouchEvent(MotionEvent event) {
		// Gestures take precedence over the default text view handling
		return this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	public void setListener(SwipeListener listener) {
	}

}
