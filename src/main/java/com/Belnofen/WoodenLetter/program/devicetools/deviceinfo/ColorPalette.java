/*
 * Holds eight colour values for one palette. Three are passed straight through from the
 * constructor, and five are derived with ColorUtils.blend from pairs of its arguments at fixed
 * ratios.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo;

import colors.ColorUtils;

public final class ColorPalette {
    public final int accentColor;
    public final int backgroundColor;
    public final int textColor;
    public final int surfaceColor;
    public final int surfaceLightColor;
    public final int surfaceMediumColor;
    public final int secondaryTextColor;
    public final int hintColor;

    /**
     * The second argument is never stored. It is blended with the third for the three surface
     * shades and with the fourth for the hint colour. The secondary text colour instead blends the
     * third argument with the fourth.
     */
    public ColorPalette(int i, int i2, int i3, int i4) {
        this.accentColor = i;
        this.backgroundColor = i3;
        this.textColor = i4;
        this.surfaceColor = ColorUtils.blend(i2, 0.72f, i3);
        this.surfaceLightColor = ColorUtils.blend(i2, 0.9f, i3);
        this.surfaceMediumColor = ColorUtils.blend(i2, 0.8f, i3);
        ColorUtils.blend(i2, 0.83f, i3);
        ColorUtils.blend(i2, 0.16f, i3);
        this.secondaryTextColor = ColorUtils.blend(i3, 0.3f, i4);
        this.hintColor = ColorUtils.blend(i2, 0.14f, i4);
    }
}
