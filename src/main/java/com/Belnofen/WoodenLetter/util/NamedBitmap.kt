/*
 * Pairs a bitmap with a mutable name that MultiImageSaver passes when saving it.
 */
package com.Belnofen.WoodenLetter.util

import android.graphics.Bitmap

open class NamedBitmap(imageName: String, val bitmap: Bitmap) {
    var name: String = imageName
}
