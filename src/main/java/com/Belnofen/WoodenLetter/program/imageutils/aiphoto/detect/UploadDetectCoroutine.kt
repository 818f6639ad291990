/*
 * Runs the two-step detection request on the IO dispatcher. importFromFile uploads the compressed
 * image, and its value is passed with a category key and JSON parameters to queryByAddress. Each
 * outcome is posted to the UI thread as a DetectResultRunnable (mode 1 for a result, mode 0 for an
 * error), and compressedFile is then deleted. The callback must be a DetectActivity, because it is
 * cast to one. The value returned is the upload step's own Result, since onSuccess and onFailure
 * hand back their receiver.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.services.PostalCodeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun uploadDetect(detector: PhotoDetector): Result<String> = withContext(Dispatchers.IO) {
    detector.run {
        PostalCodeService.importFromFile(imageFile!!)
            .onSuccess {
                val categoryKey = PhotoDetector.CATEGORIES[mode]
                val options = JSONObject()
                    .apply {
                        put("baike_num", "1")
                        if (mode == 3) {
                            put("filter_threshold", "0.7")
                        }
                    }
                val parameters = JSONObject()
                    .apply {
                        put(categoryKey, options)
                    }
                    .toString()
                PostalCodeService.queryByAddress(it, categoryKey, parameters)
                    .onSuccess {
                        // With a null callback the outcome is dropped and compressedFile is not
                        // deleted.
                        callback?.let { listener ->
                            val activity = listener as DetectActivity
                            activity.activity.runOnUiThread(
                                DetectResultRunnable(
                                    activity = activity,
                                    result = it,
                                    mode = 1
                                )
                            )
                            // The runnable reads imageFile, not compressedFile, so deleting right
                            // after posting does not affect the result screen.
                            activity.compressedFile?.delete()
                        }
                    }
                    .onFailure {
                        callback?.let { listener ->
                            val message = it.message ?: it.toString()
                            val activity = listener as DetectActivity
                            // A failure without a message posts the exception's description instead.
                            if (message != null) {
                                activity.activity.runOnUiThread(
                                    DetectResultRunnable(
                                        activity = activity,
                                        result = message,
                                        mode = 0
                                    )
                                )
                                activity.compressedFile?.delete()
                            }
                        }
                    }
            }
            .onFailure {
                callback?.let { listener ->
                    val message = WoodApplication.context.getString(R.string.prompt_upload_failed) + ":${it.message}"
                    val activity = listener as DetectActivity
                    activity.activity.runOnUiThread(
                        DetectResultRunnable(
                            activity = activity,
                            result = message,
                            mode = 0
                        )
                    )
                    activity.compressedFile?.delete()
                }
            }
    }
}
