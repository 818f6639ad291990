/*
 * Lays out a bold title and an optional tinted pill badge, side by side or, when the pair is too
 * wide, with the badge on its own line below. onMeasure measures both children and decides the
 * inline flag and the view's size. onLayout then reads that flag to place them, mirroring
 * positions for right-to-left layouts. The group and its children are marked not important for
 * accessibility.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import color.ColorUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

public final class ToolBadgeView extends ViewGroup {
    /**
     * Null when no badge text was given; every measure and layout path checks for that.
     */
    public final TextView badgeView;
    public final int gapHorizontal;
    public final int gapVertical;
    /**
     * Written by onMeasure and read by onLayout, so it reflects only the last measure pass; true
     * until the first one.
     */
    public boolean inline;
    public final TextView titleView;

    /**
     * i is the accent color: the badge text uses it at alpha 255 and the pill fill uses it at
     * alpha 51, about a fifth of full opacity.
     */
    public ToolBadgeView(Context context, String title, String badgeText, int i) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText(title);
        // Title size is in sp, the unit setTextSize(float) uses.
        textView.setTextSize(16.0f);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        this.titleView = textView;
        TextView textView2;
        if (badgeText != null) {
            textView2 = new TextView(context);
            textView2.setText(badgeText);
            // getDimension already returns pixels, hence the explicit PX unit; the default sp unit
            // would scale the size a second time.
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView2.getResources().getDimension(R.dimen.tool_list_badge_text_size));
            textView2.setTextColor(ColorUtils.withAlpha(i, 255));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(textView2.getResources().getDimension(R.dimen.tool_list_badge_radius));
            gradientDrawable.setColor(ColorUtils.withAlpha(i, 51));
            textView2.setBackground(gradientDrawable);
            int dimensionPixelSize = textView2.getResources().getDimensionPixelSize(R.dimen.tool_list_badge_padding_horizontal);
            int dimensionPixelSize2 = textView2.getResources().getDimensionPixelSize(R.dimen.tool_list_badge_padding_vertical);
            textView2.setPadding(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2);
            // Dropping font padding keeps the pill's height to the text plus the vertical padding.
            textView2.setIncludeFontPadding(false);
            textView2.setGravity(Gravity.CENTER);
        } else {
            textView2 = null;
        }
        this.badgeView = textView2;
        this.inline = true;
        this.gapHorizontal = getResources().getDimensionPixelSize(R.dimen.tool_list_badge_gap);
        this.gapVertical = getResources().getDimensionPixelSize(R.dimen.tool_list_badge_line_gap);
        // The title is always child 0, and the badge, if any, follows it.
        addView(textView);
        if (textView2 != null) {
            addView(textView2);
        }
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * Takes a left-to-right x offset and flips it for RTL: in a 300 px wide view, a 100 px child
     * at x 0 lands at 200.
     */
    public static final void layoutChild(ToolBadgeView toolBadgeView, View view, int i, int i2) {
        if (toolBadgeView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            i = (toolBadgeView.getWidth() - i) - view.getMeasuredWidth();
        }
        view.layout(i, i2, view.getMeasuredWidth() + i, view.getMeasuredHeight() + i2);
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        boolean z2 = this.inline;
        TextView textView = this.titleView;
        // Inline, the title is centered vertically in the view; stacked, it sits at the top.
        layoutChild(this, textView, 0, z2 ? (getHeight() - textView.getMeasuredHeight()) / 2 : 0);
        TextView textView2 = this.badgeView;
        if (textView2 != null) {
            // Inline, the badge starts after the title width plus the horizontal gap and is
            // centered vertically; stacked, it starts at x 0 below the title plus the vertical
            // gap.
            layoutChild(this, textView2, this.inline ? this.gapHorizontal + textView.getMeasuredWidth() : 0, this.inline ? (getHeight() - textView2.getMeasuredHeight()) / 2 : textView.getMeasuredHeight() + this.gapVertical);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        // Children get at most the offered width (AT_MOST, which is Integer.MIN_VALUE), or no
        // limit when the parent's mode is UNSPECIFIED (0).
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.getMode(i) == 0 ? 0 : Integer.MIN_VALUE);
        // Height is left unspecified so each child takes its natural height.
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        TextView textView = this.titleView;
        textView.measure(makeMeasureSpec, makeMeasureSpec2);
        TextView textView2 = this.badgeView;
        if (textView2 != null) {
            textView2.measure(makeMeasureSpec, makeMeasureSpec2);
        }
        int measuredWidth = textView2 != null ? textView2.getMeasuredWidth() : 0;
        int measuredHeight = textView2 != null ? textView2.getMeasuredHeight() : 0;
        // Width needed for the inline arrangement: title 120 + gap 8 + badge 60 = 188 px, so with
        // 180 px offered the badge moves below.
        int measuredWidth2 = (textView2 == null ? 0 : this.gapHorizontal + measuredWidth) + textView.getMeasuredWidth();
        // The badge sits beside the title when it fits, otherwise below it
        this.inline = textView2 == null || View.MeasureSpec.getMode(i) == 0 || measuredWidth2 <= size;
        int measuredWidth3 = this.inline ? measuredWidth2 : Math.max(textView.getMeasuredWidth(), measuredWidth);
        // Stacked height adds both heights and the vertical gap; inline height is the taller of
        // the two.
        int max = this.inline ? Math.max(textView.getMeasuredHeight(), measuredHeight) : this.gapVertical + textView.getMeasuredHeight() + measuredHeight;
        // resolveSize honors EXACTLY specs and caps AT_MOST ones at the offered size.
        setMeasuredDimension(View.resolveSize(measuredWidth3, i), View.resolveSize(max, i2));
    }

    public final void setTitleColor(int i) {
        this.titleView.setTextColor(i);
    }
}
