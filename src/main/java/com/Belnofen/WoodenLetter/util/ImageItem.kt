package com.Belnofen.WoodenLetter.util

import android.graphics.Bitmap

/**
 * 用于描述生成图片的参数
 */
abstract class ImageItem( val bitmap : Bitmap, var imageName : String)
