/*
 * Applies a color to the native wallpaper screen, taken either from a generated palette or from a
 * tap in a color dialog. Both paths set the wallpaper container's background to the color. Both
 * also give the light shadow view a top-to-bottom gradient from transparent to that color, so the
 * shadow blends into the background.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;

import colordialog.ColorClickListener;
import palette.ColorPalette;
import palette.ColorSwatch;
import palette.PaletteListener;
import palette.PaletteTarget;

/**
 * 色彩选择器
 */
public final class NativeColorPickListener implements ColorClickListener, PaletteListener {
    public final NativeWallpaperActivity activity;

    public NativeColorPickListener(NativeWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaletteGenerated(ColorPalette palette) {
        int zeroCode = NativeWallpaperActivity.ZERO_CODE;
        ColorSwatch swatch = palette.selectedSwatches.get(PaletteTarget.PRIMARY);
        // -1 is the ARGB int for opaque white. It marks "no color yet" and also serves as the last
        // fallback.
        int fallback = -1;
        int color;
        if (swatch != null) {
            color = swatch.rgb;
        } else {
            color = -1;
        }
        // 未取到目标色时退回主色
        if (color == -1) {
            ColorSwatch dominantSwatch = palette.dominantSwatch;
            // If neither swatch exists, the color stays -1 and the screen turns white.
            color = dominantSwatch != null ? dominantSwatch.rgb : fallback;
        }
        NativeWallpaperActivity activity = this.activity;
        activity.wallpaperContainer.setBackgroundColor(color);
        // The first stop is 0, which is fully transparent, so the shadow fades from nothing at the
        // top into the chosen color at the bottom.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, color});
        activity.lightShadowView.setBackground(drawable);
    }

    @Override
    public void onColorClick(DialogInterface dialog, int color, Integer[] colors) {
        int zeroCode = NativeWallpaperActivity.ZERO_CODE;
        NativeWallpaperActivity activity = this.activity;
        activity.wallpaperContainer.setBackgroundColor(color);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, color});
        activity.lightShadowView.setBackground(drawable);
    }
}
