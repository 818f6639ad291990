/*
 * Chooses the white-noise screen colors. resolve picks the light or dark base palette from the
 * saved theme mode and the system night flag, then swaps in the app's theme color and a derived
 * active color. The two constants serve only as bases, and each call builds a new palette.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

import colors.ColorUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;

import com.Belnofen.WoodenLetter.util.WoodUtils;

public abstract class PaletteResolver {
    public static final WhitenoisePalette LIGHT = new WhitenoisePalette(
            false,
            Color.parseColor("#F5F8F2"),
            Color.parseColor("#FCFDFC"),
            Color.parseColor("#E1E9E3"),
            Color.parseColor("#25383E"),
            Color.parseColor("#72818B"),
            Color.parseColor("#358767"),
            Color.parseColor("#D7EBDC"),
            Color.parseColor("#EEF4F0"),
            Color.parseColor("#466E62"),
            Color.parseColor("#E4EBE5"));

    public static final WhitenoisePalette DARK = new WhitenoisePalette(
            true,
            Color.parseColor("#142838"),
            Color.parseColor("#203747"),
            Color.parseColor("#34505D"),
            Color.parseColor("#E8F0EC"),
            Color.parseColor("#A4B8BE"),
            Color.parseColor("#8ACCAF"),
            Color.parseColor("#355D55"),
            Color.parseColor("#2B4650"),
            Color.parseColor("#B0C8C3"),
            Color.parseColor("#34505D"));

    public static WhitenoisePalette resolve(Context context) {
        // Reads the system-wide configuration rather than the context's, so follow-system mode
        // tracks the device setting even if this context's configuration differs.
        boolean system = (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        boolean night;
        // 主题模式序号：0 跟随系统，1 浅色，2 深色
        switch (PresetStore2.lock.getIoManager(context).readThemeMode().ordinal()) {
            case 0 -> night = system;
            case 1 -> night = false;
            case 2 -> night = true;
            // Any ordinal beyond the three handled ones throws instead of picking a palette.
            default -> throw new kotlin.NoWhenBranchMatchedException();
        }
        WhitenoisePalette base = night ? DARK : LIGHT;
        int theme = WoodUtils.getThemeColor(context);
        // The active color is built from the base surface and the theme color with a 0.20 factor,
        // so it follows both the night choice and the theme.
        int active = ColorUtils.blend(base.getSurface(), 0.20f, theme);
        // Every base field carries over except the seventh and eighth, which are replaced by the
        // theme color and the active color.
        return new WhitenoisePalette(base.getNight(), base.getRoot(), base.getSurface(), base.getBorder(),
                base.getText(), base.getSecondary(), theme, active, base.getWell(), base.getIcon(), base.getDivider());
    }
}
