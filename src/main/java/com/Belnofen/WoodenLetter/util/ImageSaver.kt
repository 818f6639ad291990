package com.Belnofen.WoodenLetter.util

import android.app.Activity

/** One save of images to the gallery: the images, the activity it runs for, and who is told how it went. */
class ImageSaver(@JvmField val activity: Activity) {
    @JvmField
    var images: ArrayList<ImageItem> = ArrayList()

    @JvmField
    val callbacks: ArrayList<ResultCallback> = ArrayList()
}
