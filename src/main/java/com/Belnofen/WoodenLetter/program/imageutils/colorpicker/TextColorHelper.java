package com.Belnofen.WoodenLetter.program.imageutils.colorpicker;

import android.graphics.Color;

import com.Belnofen.WoodenLetter.util.ColorUtil;

/**
 * 文本颜色辅助方法 —— 根据背景色选择深色/浅色文本。
 */
public final class TextColorHelper {

    /**
     * 根据背景色返回文本颜色。
     * <ul>
     *   <li>{@link ColorUtil#isDarkColor} 为真 &rarr; {@link Color#WHITE}</li>
     *   <li>否则 &rarr; {@link Color#DKGRAY}</li>
     * </ul>
     *
     * @param bgColor 背景色（ARGB）
     * @return 适配后的文本颜色
     */
    public static int textColorFor(int bgColor) {
        // 深浅判定完全交给 ColorUtil.isDarkColor，透明度原样传入。
        return ColorUtil.isDarkColor(bgColor) ? Color.WHITE : Color.DKGRAY;
    }
}
