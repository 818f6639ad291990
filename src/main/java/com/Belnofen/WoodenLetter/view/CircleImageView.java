package com.Belnofen.WoodenLetter.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's round image view, {@link cn.lanrofen.view.CircleImageView}, under the name of the older screens. */
public class CircleImageView extends cn.lanrofen.view.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
