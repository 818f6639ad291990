/*
 * Shows save results in the UI. Success passes the items to WoodUtils' showImagesSaved, failure
 * toasts the error message, and both hide the optional loading view.
 */
package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.net.Uri
import android.view.View
import app.error.CommonUtils

class LoadingCallback(private val activity: Activity, private val loadingView: View?) :
    ResultCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(selectedImages: ArrayList<*>) {
        with(WoodUtils) { activity.showImagesSaved(selectedImages as ArrayList<Uri>) }
        loadingView?.visibility = View.GONE
    }

    override fun onError(error: Throwable) {
        CommonUtils.showToastMessage(activity, error.message)
        loadingView?.visibility = View.GONE
    }

}
