/*
 * Implements SaveCallback to make the given view clickable again once a save reports success or
 * failure.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli

import android.net.Uri
import android.view.View
import com.Belnofen.WoodenLetter.util.SaveCallback
import java.util.ArrayList

class ClickableResetCallback(private val view: View) : SaveCallback {
    override fun onSuccess(uris: ArrayList<Uri>) {
        view.isClickable = true
    }

    /**
     * Errors also restore clickability, so a failed save doesn't leave the view unclickable.
     */
    override fun onError(error: Throwable) {
        view.isClickable = true
    }
}
