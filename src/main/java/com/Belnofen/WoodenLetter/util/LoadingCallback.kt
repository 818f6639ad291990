package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.view.View
import app.error.CommonUtils

/**
 * Hides the loading view after both success and error; a null view is allowed.
 */
class LoadingCallback(private val activity: Activity, private val loadingView: View?) :
    ResultCallback {
    override fun onSuccess(selectedImages: ArrayList<ImageItem>) {
        WoodUtils.showImagesSaved(activity, selectedImages)
        loadingView?.visibility = View.GONE
    }

    override fun onError(error: Throwable) {
        CommonUtils.showToastMessage(activity, error.message)
        loadingView?.visibility = View.GONE
    }

}
