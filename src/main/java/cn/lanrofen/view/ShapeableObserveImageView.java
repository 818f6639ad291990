/*
 * A shapeable image view that calls an optional observer after each image drawable change, and can
 * be set to, or read back as, a solid colour.
 */
package cn.lanrofen.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.OnActionListener;

public class ShapeableObserveImageView extends ShapeableImageView {
    public static final int defaultValue;
    public  OnActionListener observer;

    public ShapeableObserveImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @ColorInt public int getDrawableColor() {
        // Returns -1 for any drawable that is not a plain colour, including null; -1 is also the
        // int value of opaque white.
        if (getDrawable() instanceof ColorDrawable)
            return ((ColorDrawable)getDrawable()).getColor();
        else
            return -1;
    }
    public void setColor(@ColorInt int color) { this.setImageDrawable(new ColorDrawable(color)); }
    @Override
    public void setImageDrawable (@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The observer runs after the new drawable is in place, so it can read it, for example
        // through getDrawableColor.
        if (observer != null) observer.onAction();
    }
    public void setObserve(OnActionListener observer) { this.observer = observer; }
    static {
        defaultValue = 0;
    }
}
