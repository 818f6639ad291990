/*
 * Declares one method, getColor, that returns a color as an int.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker;

/**
 * 接口：颜色提供者。
 */
public interface ColorProvider {
    int getColor();
}
