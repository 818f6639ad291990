/*
 * Removes uniform black margins from a bitmap. Four scans walk inward from the top, bottom, left
 * and right edges, each counting whole rows or columns whose every pixel equals Color.BLACK and
 * stopping at the first line that holds any other value. The remaining rectangle is then copied
 * pixel by pixel into a fresh ARGB_8888 bitmap.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapTrimmer {

    /**
     * Crops away whole rows and columns that are exactly Color.BLACK, then recycles the input.
     * An input that is entirely Color.BLACK is returned as is.
     * Callers must use only the returned bitmap.
     */
    public static Bitmap trimTransparentBorders(Bitmap bitmap) {
        // 将图像的像素颜色值存储在一个一维数组中
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // 计算顶部和底部需要裁剪的像素行数
        int trimTop = 0;
        int trimBottom = 0;
        outer:
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The test is an exact match on the packed ARGB int, so a pixel that differs in
                // any colour channel or in alpha ends the scan.
                if (bitmap.getPixel(x, y) != Color.BLACK) {
                    break outer;
                }
            }
            trimTop++;
        }
        outer:
        for (int y = bitmap.getHeight() - 1; y >= 0; y--) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != Color.BLACK) {
                    break outer;
                }
            }
            trimBottom++;
        }

        // 计算左侧和右侧需要裁剪的像素列数
        int trimLeft = 0;
        int trimRight = 0;
        outer:
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != Color.BLACK) {
                    break outer;
                }
            }
            trimLeft++;
        }
        outer:
        for (int x = bitmap.getWidth() - 1; x >= 0; x--) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != Color.BLACK) {
                    break outer;
                }
            }
            trimRight++;
        }

        // Only an all-black input makes trimTop equal the height; trimBottom would then equal it
        // too, and the new height would go negative.
        if (trimTop == bitmap.getHeight()) {
            return bitmap;
        }
        // 根据裁剪的行和列数计算新的Bitmap尺寸
        int newHeight = bitmap.getHeight() - trimTop - trimBottom;
        int newWidth = bitmap.getWidth() - trimLeft - trimRight;

        // 从原始Bitmap中提取出新的Bitmap
        int[] newPixels = new int[newWidth * newHeight];
        int newPixelIndex = 0;
        for (int y = trimTop; y < trimTop + newHeight; y++) {
            for (int x = trimLeft; x < trimLeft + newWidth; x++) {
                newPixels[newPixelIndex++] = bitmap.getPixel(x, y);
            }
        }
        // The array was filled row by row, so it is read with a stride of newWidth.
        Bitmap newBitmap = Bitmap.createBitmap(newPixels, newWidth, newHeight, Bitmap.Config.ARGB_8888);

        // 释放原始Bitmap资源
        bitmap.recycle();

        // 返回修剪后的新Bitmap对象
        return newBitmap;
    }}
