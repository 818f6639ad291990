/*
 * Holds one item's type, file path and title, plus a region made of offsets, scales, size and
 * rotation.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener;

public class ScreenerItem {
    public int type;
    public String filePath;
    public String title;
    public ScreenerRegion region = new ScreenerRegion();

    public static class ScreenerRegion {
        public double offsetX;
        public double offsetY;
        public float scaleX;
        public float scaleY;
        public int width;
        public int height;
        public int rotation;
    }
}
