/*
 * Saves a batch of named bitmaps one after another and reports the outcome to every registered
 * callback through runOnMainThread. Callers add callbacks, call setImages, then run saveAll from a
 * coroutine. Each failed image produces its own onError, and the batch ends with either one
 * onSuccess carrying all saved URIs or one more onError when none were saved.
 */
package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.net.Uri
import app.livedata.MediaSaver
import extensions.runOnMainThread

class MultiImageSaver(private val activity: Activity) {
    private lateinit var images: List<NamedBitmap>
    private val callbacks = arrayListOf<SaveCallback>()
    private fun dispatchError(ex: Throwable) {
        callbacks.forEach {
            it.onError(ex)
        }
    }

    private fun dispatchSuccess(uriList: ArrayList<Uri>) {
        callbacks.forEach {
            it.onSuccess(uriList)
        }
    }

    fun addCallback(callback: SaveCallback) {
        callbacks += callback
    }

    suspend fun saveAll() {
        val uriList = arrayListOf<Uri>()
        // setImages must be called first, or reading the lateinit list throws. For example, three
        // images with one failure produce one onError and then onSuccess with two URIs.
        images.forEach {
            val result = kotlin
                .runCatching {
                    MediaSaver.saveBitmap(it.bitmap, activity, it.name, "woodbox")
                }
            if (result.isSuccess) {
                // A successful save that yields null adds nothing to the list.
                result.getOrNull()?.let { uri ->
                    uriList += uri
                }
            }
            result.exceptionOrNull()?.let { ex ->
                runOnMainThread {
                    dispatchError(ex)
                }
            }
        }
        if (uriList.isNotEmpty()) {
            runOnMainThread {
                dispatchSuccess(uriList)
            }
        }
        else {
            runOnMainThread {
                dispatchError(Exception("result is empty!"))
            }
        }
    }

    fun setImages(images: ArrayList<NamedBitmap>) {
        this.images = images
    }

}
