package com.Belnofen.WoodenLetter.util

import android.net.Uri

/** Told how a batch of images went to the gallery: the saved uris, or the error. */
interface SaveCallback {
    fun onSuccess(uris: ArrayList<Uri>)

    fun onError(error: Throwable)
}
