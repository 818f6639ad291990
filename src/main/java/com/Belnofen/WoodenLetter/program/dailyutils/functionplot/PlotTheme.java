/*
 * Builds the plot's colors once, from the night-mode flag and the activity's theme color. Fixed
 * RGB triples choose the background, surface, axis, text and muted-text colors for each mode. The
 * divider is blended from background and text. readableAccent is the theme color adjusted in 0.05
 * steps until it reaches a 4.5 contrast ratio with the background. createRoundedDrawable uses
 * dividerColor for its optional outline.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import colors.ColorHelper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.Belnofen.WoodenLetter.util.helper.ThemeManager;

public final class PlotTheme {
    /**
     * A snapshot of night mode at construction; the colors do not follow a later mode switch
     * unless a new PlotTheme is built.
     */
    public final boolean isDark;
    public final int background;
    public final int surface;
    public final int axisColor;
    public final int textColor;
    public final int mutedTextColor;
    public final int dividerColor;
    public final int accentColor;
    public final int readableAccent;

    /**
     * Each call returns a new drawable; setStroke's width of 1 is in pixels.
     */
    public final GradientDrawable createRoundedDrawable(final float radius, final int color, final boolean withStroke) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        if (withStroke) {
            gradientDrawable.setStroke(1, this.dividerColor);
        }
        return gradientDrawable;
    }

    public PlotTheme(final FvHomeActivity fvHomeActivity) {
        final boolean nightModeEnabled = ThemeManager.isNightModeEnabled();
        this.isDark = nightModeEnabled;
        // -1 is opaque white as an ARGB int.
        this.background = (nightModeEnabled ? Color.rgb(18, 21, 25) : -1);
        this.surface = (nightModeEnabled ? Color.rgb(25, 29, 34) : Color.rgb(250, 251, 252));
        int axisGreen;
        if (nightModeEnabled) {
            axisGreen = 38;
        }
        else {
            axisGreen = 246;
        }
        int axisBlue;
        if (nightModeEnabled) {
            axisBlue = 44;
        }
        else {
            axisBlue = 248;
        }
        int axisRed;
        if (nightModeEnabled) {
            axisRed = 33;
        }
        else {
            axisRed = 245;
        }
        this.axisColor = Color.rgb(axisRed, axisGreen, axisBlue);
        int textBlue;
        if (nightModeEnabled) {
            textBlue = 244;
        }
        else {
            textBlue = 36;
        }
        int textGreen;
        if (nightModeEnabled) {
            textGreen = 240;
        }
        else {
            textGreen = 28;
        }
        int textRed;
        if (nightModeEnabled) {
            textRed = 237;
        }
        else {
            textRed = 22;
        }
        this.textColor = Color.rgb(textRed, textGreen, textBlue);
        int mutedBlue;
        if (nightModeEnabled) {
            mutedBlue = 185;
        }
        else {
            mutedBlue = 133;
        }
        int mutedRed;
        if (nightModeEnabled) {
            mutedRed = 163;
        }
        else {
            mutedRed = 111;
        }
        int mutedGreen;
        if (nightModeEnabled) {
            mutedGreen = 173;
        }
        else {
            mutedGreen = 120;
        }
        this.mutedTextColor = Color.rgb(mutedRed, mutedGreen, mutedBlue);
        // Derived rather than fixed, so the divider follows whichever background and text pair the
        // mode selected.
        this.dividerColor = ColorHelper.blend(this.background, 0.11f, this.textColor);
        final int themeColor = WoodUtils.getThemeColor(fvHomeActivity);
        this.accentColor = themeColor;
        // Shift the accent towards white or black until it reaches a 4.5 contrast ratio with the background.
        float ratio = 0.0f;
        int accentColor = themeColor;
        // If the theme color already reaches 4.5, the loop never runs and readableAccent equals
        // accentColor. Otherwise ratio rises by 0.05 each pass and stops after about 20 steps.
        // Repeated float additions can push ratio slightly past 1, hence the clamp. -16777216 is
        // opaque black.
        while (ColorHelper.contrast(accentColor, this.background) < 4.5 && ratio < 1.0f) {
            ratio += 0.05f;
            accentColor = ColorHelper.blend(this.accentColor, (ratio > 1.0f) ? 1.0f : ratio, this.isDark ? -1 : -16777216);
        }
        this.readableAccent = accentColor;
        if (ColorHelper.contrast(-1, this.accentColor) >= 4.5) {
            return;
        }
        Color.rgb(12, 35, 25);
    }
}
