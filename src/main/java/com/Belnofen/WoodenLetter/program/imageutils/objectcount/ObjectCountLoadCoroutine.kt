/*
 * Runs the object-count request for one image. Compression runs on the IO dispatcher and, as a
 * side effect, sets the activity's reference size. The Base64 result then goes with str to
 * PostalCodeService.queryCity. Success stores and shows the detections; failure shows the error
 * message. Either way the progress bar is hidden.
 */
package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import app.error.CommonUtils
import app.math.PremiumConfigHelper
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.services.ResponseUtils
import kotlinx.coroutines.withContext
import java.io.File

suspend fun objectCountLoadCoroutine(
    str: String?,
    activity: ObjectCountDetectionResultActivity,
    file: File
) {
    val compressAndResize =
        withContext(ResponseUtils.IO_DISPATCHER) { compressImageCoroutine(activity, file) }
    // The query starts only after compression has finished, so the reference size is already set
    // when the detections are drawn.
    val queryCity = PostalCodeService.queryCity(str.toString(), compressAndResize)
    queryCity.onSuccess { list ->
        activity.detections = list
        activity.showDetections(list, false)
        PremiumConfigHelper.setGone(activity.progressBar)
    }.onFailure {
        CommonUtils.showToastMessage(activity.activity, it.message)
        PremiumConfigHelper.setGone(activity.progressBar)
    }
}
