/*
 * Saves one image item by wrapping it in a list for WoodUtils' saveToGallery, then returns that
 * one-element list.
 */
package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.view.View

suspend fun ImageItem.saveToAlbum(activity: Activity, loadingView: View?, callback: ResultCallback): ArrayList<ImageItem> {
    val selectedImages = ArrayList<ImageItem>()
    selectedImages.add(this)
    with(WoodUtils) { selectedImages.saveToGallery(activity, loadingView, callback) }
    return selectedImages
}
