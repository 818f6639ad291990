package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.File

/** Sizes and loading of the image that the OCR screen shows. */
object ImageUtil {
    /** Longest side, in pixels, of an image loaded by loadBitmapAndCompress. */
    private const val MAX_SIDE = 2048

    /**
     * Width and height that the view's image takes when it is fitted inside the view keeping its
     * aspect ratio; null when the view has no image.
     */
    @JvmStatic
    fun getScaledSize(imageView: ImageView): IntArray? {
        val drawable = imageView.drawable ?: return null
        val imageWidth = drawable.intrinsicWidth
        val imageHeight = drawable.intrinsicHeight
        if (imageWidth <= 0 || imageHeight <= 0) return null
        val viewWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
        val viewHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom
        val scale = minOf(viewWidth.toDouble() / imageWidth, viewHeight.toDouble() / imageHeight)
        return intArrayOf((imageWidth * scale).toInt(), (imageHeight * scale).toInt())
    }

    /** How many times smaller (or larger) shown is than original. */
    @JvmStatic
    fun ratio(shown: Int, original: Int): Double = shown.toDouble() / original

    /** The image of file, decoded at a power-of-two reduction that keeps its sides within 2048 px. */
    @JvmStatic
    fun loadBitmapAndCompress(context: Context, file: File): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
