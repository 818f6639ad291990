/*
 * Sends an image file for recognition in one of seven categories and reports the outcome through a
 * ResultCallback. A Requester is obtained only from create4 and configured with chained setters.
 * start then runs postImage in a GlobalScope coroutine. postImage reads the file, builds an
 * options JSON for the chosen category, and passes the result of CoroutineStates.readImage to the
 * callback.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.services.CoroutineStates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

class Requester private constructor() {
    private var imageFile: File? = null
    private var callback: ResultCallback? = null
    /**
     * Indexes CATEGORIES, so it picks both the request path and the options key; it must lie in
     * 0..6.
     */
    private var categoryIndex = 0

    fun setCallback(callback: ResultCallback?): Requester {
        this.callback = callback
        return this
    }

    fun setImageFile(imageFile: File?): Requester {
        this.imageFile = imageFile
        return this
    }

    fun setCategoryIndex(categoryIndex: Int): Requester {
        this.categoryIndex = categoryIndex
        return this
    }

    /**
     * Returns at once, and both callback methods are later called on an IO-dispatcher thread, not
     * the caller's.
     */
    fun start() {
        GlobalScope.launch {
            postImage()
        }
    }

    private suspend fun postImage() {
        withContext(Dispatchers.IO) {
            // setImageFile must have been given a non-null file before start, or the !! throws
            // inside the coroutine. On a read failure, onErrorReceived gets the cannot_read_file
            // text, then ":", then the exception message, and return@withContext skips the
            // request.
            val fileBytes =
                CoroutineStates.readMemorialFile(imageFile!!).getOrElse {
                    callback?.onErrorReceived(
                        WoodApplication.getContext()
                            .getString(R.string.cannot_read_file) + ":" + it.message
                    )
                    return@withContext
                }
            val image = fileBytes
            val path = getCategoryName(categoryIndex)
            val categoryName = getCategoryName(categoryIndex)

            // For example, categoryIndex 3 gives the path "dishs" and the options
            // {"dishs":{"baike_num":"1","filter_threshold":"0.7"}}, while other indexes omit
            // filter_threshold.
            val options = JSONObject().apply {
                put(categoryName, JSONObject().apply {
                    put("baike_num", "1")
                    if (categoryIndex == 3) {
                        put("filter_threshold", "0.7")
                    }
                })
            }.toString()

            CoroutineStates.readImage(image, path, options)
                .onSuccess { callback?.onResultReceived(it) }
                .onFailure {
                    callback?.onErrorReceived(it.message)
                }
        }
    }

    companion object {
        private val CATEGORIES = arrayOf(
            "advanced_general", "plant", "animal", "dishs", "landmark", "currency", "ingredient"
        )

        fun getCategoryName(detectIndex: Int): String {
            // Throws ArrayIndexOutOfBoundsException for any index outside 0..6.
            return CATEGORIES[detectIndex]
        }

        fun create4(): Requester {
            return Requester()
        }
    }
}
