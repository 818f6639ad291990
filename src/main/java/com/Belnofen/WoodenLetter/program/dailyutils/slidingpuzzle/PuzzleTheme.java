/*
 * Derives the puzzle's colors from the app accent color, the page, text, secondary and border
 * colors, and whether night mode is on. Tile fill, highlight and shadow blend the page color
 * toward the opaque accent background, by larger fractions in dark mode. On-tile text colors come
 * from contrastColor, which searches for a 4.5 contrast ratio. createTileDrawable builds a
 * rounded, stroked tile shape from the given colors.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import color.ColorUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.WoodUtils;

public final class PuzzleTheme {
    public final boolean dark;
    public final int background;
    public final int pageColor;
    public final int textColor;
    public final int secondaryTextColor;
    public final int borderColor;
    public final int tileFill;
    public final int tileHighlight;
    public final int tileShadow;
    public final int onTileText;
    public final int onTileSecondary;

    public PuzzleTheme(Context context) {
        // Night mode is read once from the current configuration's uiMode, so an existing theme
        // keeps its colors after a mode switch.
        dark = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Alpha is forced to 255, so the accent base is opaque.
        background = ColorUtils.withAlpha(WoodUtils.getAccentColor(context), 255);
        pageColor = context.getColor(R.color.dd_page);
        textColor = context.getColor(R.color.dd_text);
        secondaryTextColor = context.getColor(R.color.dd_secondary);
        borderColor = ColorUtils.blend(context.getColor(R.color.dd_border), 0.08F, background);
        tileFill = ColorUtils.blend(pageColor, dark ? 0.12F : 0.065F, background);
        tileHighlight = ColorUtils.blend(pageColor, dark ? 0.28F : 0.16F, background);
        tileShadow = ColorUtils.blend(pageColor, dark ? 0.28F : 0.19F, background);
        onTileText = contrastColor(background, pageColor);
        onTileSecondary = contrastColor(background, tileFill);
    }

    public static GradientDrawable createTileDrawable(int fill, float radius, Integer top,
                                                      float strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(radius);
        // The stroke width is truncated to int and kept at least 1, so 0.4 becomes 1 and 2.7
        // becomes 2. top is unboxed as the stroke color, so it must not be null.
        drawable.setStroke(Math.max(1, (int) strokeWidth), top);
        return drawable;
    }

    // steps from background toward the text color until the contrast reaches 4.5
    public final int contrastColor(int background, int foreground) {
        // Tries 21 fractions, 0, 0.05 and so on up to 1.0, and returns the first candidate that
        // reaches 4.5 contrast with foreground. If none does, textColor is returned.
        for (int step = 0; step <= 20; step++) {
            int candidate = ColorUtils.blend(
                    background, step / 20.0F, textColor);
            if (ColorUtils.contrastRatio(candidate, foreground) >= 4.5) return candidate;
        }
        return textColor;
    }
}
