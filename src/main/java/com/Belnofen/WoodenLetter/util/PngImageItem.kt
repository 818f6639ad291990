/*
 * This image item adds an underscore, a WoodUtils timestamp and ".png" to its given name when it
 * is constructed.
 */
package com.Belnofen.WoodenLetter.util

import android.graphics.Bitmap

/**
 * 用于描述生成图片的参数
 */
class PngImageItem( bitmap : Bitmap, imageName : String) : ImageItem(bitmap, imageName) {
    init {
        this.imageName = imageName + "_${WoodUtils.getTimestampName()}.png"
    }
}
