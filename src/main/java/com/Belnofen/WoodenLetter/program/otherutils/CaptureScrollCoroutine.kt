/*
 * Draws a NestedScrollView's entire content, including the parts scrolled off screen, into one
 * ARGB_8888 bitmap; a null view or zero content height yields null.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.widget.NestedScrollView

class CaptureScrollCoroutine(private val scrollView: NestedScrollView?) {

    suspend fun capture(): Bitmap? {
        scrollView?.let {
            var height = 0
            // Sums the child heights, so children of 800 and 400 pixels give a 1200-pixel-tall
            // bitmap; the width is the scroll view's own width.
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                height += child.height
            }
            if (height > 0) {
                val bitmap =
                    Bitmap.createBitmap(it.width, height, Bitmap.Config.ARGB_8888)
                it.draw(Canvas(bitmap))
                return bitmap
            }
        }
        return null
    }
}
