/*
 * Mutable holder of five public fields (title, icon, enabled, width and height) with no methods.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

public final class DetectOptions {
    public int title;
    public int icon;
    public boolean enabled;
    public int width;
    public int height;
}
