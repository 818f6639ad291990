/*
 * Reads the learning screen's colours once, at construction, and builds rounded GradientDrawables
 * whose sizes are given in density-independent pixels. createDrawable fills a drawable with a
 * colour, sets its corner radius through dp and can add a one-dp border in borderColor.
 */
package app.learning;

import android.graphics.drawable.GradientDrawable;

import com.Belnofen.WoodenLetter.R;

import app.math.PremiumConfigHelper;

public final class LearnTheme {
    public final app.learning.LearningActivity owner;
    /**
     * The colour fields are fixed at construction; later resource changes are not picked up by an
     * existing theme.
     */
    public final int backgroundColor;
    public final int textColor;
    public final int mutedColor;
    public final int fieldColor;
    public final int borderColor;
    public final int accentColor;
    public final int greenTextColor;
    public final int tintColor;

    public LearnTheme(app.learning.LearningActivity activity) {
        owner = activity;
        backgroundColor = activity.getColor(R.color.learning_background);
        textColor = activity.getColor(R.color.learning_text);
        mutedColor = activity.getColor(R.color.learning_muted);
        fieldColor = activity.getColor(R.color.learning_field);
        borderColor = activity.getColor(R.color.learning_border);
        accentColor = activity.getColor(R.color.learning_accent);
        greenTextColor = activity.getColor(R.color.learning_green_text);
        tintColor = activity.getColor(R.color.learning_tint);
    }

    public static GradientDrawable createDefaultDrawable(LearnTheme theme, int color, int radius, int flags) {
        // When bit value 2 is set in flags, the radius argument is ignored and 8 is used; stroke
        // is always false here. For example flags 2 with radius 20 gives an 8-dp corner.
        return theme.createDrawable(color, (flags & 2) != 0 ? 8 : radius, false);
    }

    public final int dp(int value) {
        // Multiplies by the display density before roundFloat is applied; for example 8 at density
        // 2.75 gives 22.0.
        return PremiumConfigHelper.roundFloat(value * owner.getResources().getDisplayMetrics().density);
    }

    public final GradientDrawable createDrawable(int color, int radius, boolean stroke) {
        GradientDrawable drawable = androidx.recyclerview.widget.o0000O0_2.OooO0Oo(color);
        drawable.setCornerRadius(dp(radius));
        if (stroke) {
            // The border is 1 dp wide and uses borderColor as read at construction.
            drawable.setStroke(dp(1), borderColor);
        }
        return drawable;
    }
}
