/*
 * Mutable image settings for a screen model; every field, including rotation and scale, starts at
 * zero.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener;

public final class ImageParams {
    public double rotation;
    public double scale;
    public int width = 0;
    public int height = 0;
    public float alpha = 0.0f;
    public float blurRadius = 0.0f;
    public int quality = 0;

    public ImageParams() {
    }
}
