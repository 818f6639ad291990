/*
 * A card that inflates a button layout, holding text and an icon, as its only child. During
 * construction it configures the card, text, icon and background from styled attributes. Later
 * background and text changes go to the inflated children, not to the card itself.
 */
package cn.lanrofen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ThemeStyleables;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.google.android.material.card.MaterialCardView;

/**
 * 完美按钮
 */
public class PerfectButton extends MaterialCardView {
    public final TextView textView;
    public final ViewGroup container;
    /**
     * Holds only colours set through setBackgroundColor. The background read from attributes in
     * the constructor is not stored here, so this stays 0 until that call.
     */
    public int backgroundColor;

    /**
     * 完美按钮
     *
     */
    public PerfectButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated without a parent, so the root's own layout parameters are not applied when it
        // is added.
        @SuppressLint("InflateParams") ViewGroup container = (ViewGroup) LayoutInflater
                .from(context)
                .inflate(R.layout.mybutton, null);
        this.container = container;
        textView = this.container.findViewById(R.id.myButtonTvw);
        @SuppressLint("InflateParams")
        AppCompatImageView icon = container.findViewById(R.id.icon);
        TypedArray attributes = context.obtainStyledAttributes(attrs, ThemeStyleables.PERFECT_BUTTON);
        setCardElevation(attributes.getDimension(1, 0));
        // The corner radius defaults to 4 dp converted to pixels.
        setRadius(attributes.getDimension(2, WoodUtils.dpToPx(context,4.0F)));
        textView.setTextColor(attributes.getColor(5, Color.WHITE));
        int color = attributes.getColor(0, Color.TRANSPARENT);
        // Transparent, the default, leaves the layout's own background as inflated.
        if (color != Color.TRANSPARENT)
            container.setBackgroundColor(color);
        this.textView.setText(attributes.getString(4));
        int iconRes = attributes.getResourceId(3, -1);
        // -1 marks a missing icon resource, which hides the icon view.
        if (iconRes == -1)
            icon.setVisibility(GONE);
        else
            icon.setImageResource(iconRes);
        int colorFilter = attributes.getColor(6, -1);
        // -1 is the default here; as an int it is also opaque white, so that colour applies no
        // filter.
        if (colorFilter != -1)
            icon.setColorFilter(colorFilter);
        attributes.recycle();
        addView(this.container);
    }
    public int getBackgroundColor() { return this.backgroundColor; }
    @Override
    public void setBackgroundColor(int color) {
        // Colours the inflated container, which fills the card's content area.
        container.setBackgroundColor(color);
        backgroundColor = color;
    }
    public void setText(int resId) {

        this.textView.setText(resId);
    }
    public void setTextColor(int color) {

        this.textView.setTextColor(color);
    }
}
