/*
 * Handles results from the camera, picker and crop launchers, selected by type: 0 is camera, 1 is
 * picker, and anything else is crop. Each successful path ends in handleImageFile with false,
 * except a multi-image pick, which passes all paths to OCRBatchActivity.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.error.CommonUtils
import app.payment.AppUtils
import java.io.File

class OcrResultListener(
    val activity: OCRActivity,
    val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(streamResult: ActivityResult) {
        when (type) {
            // -1 is Activity.RESULT_OK, and the photo is read from cameraFile, which was set
            // before the camera launched.
            0 -> if (streamResult.resultCode == -1) activity.handleImageFile(activity.cameraFile, false)
            1 -> if (streamResult.resultCode == -1) {
                if (streamResult.data != null) {
                    val images = streamResult.data!!.getStringArrayListExtra("extra_result_selection_path")
                            as ArrayList<String>
                    // More than one selected path goes to batch recognition, while a single path
                    // is handled on this screen.
                    if (images.size > 1) {
                        activity.activity.startActivity(
                            Intent().apply {
                                putStringArrayListExtra("images", images)
                                setClass(activity.activity, OCRBatchActivity::class.java)
                            }
                        )
                    } else {
                        activity.handleImageFile(File(images[0]), false)
                    }
                }
            }

            else -> if (streamResult.data != null) {
                // The crop result is parsed before the code is checked, so both the result URI and
                // the error are available below.
                val result = AppUtils.getCropResult(streamResult.data!!)
                when (streamResult.resultCode) {
                    Activity.RESULT_OK -> {
                        // The cropped image's URI is resolved to a file path, and that file
                        // replaces the current image.
                        val imageFilePath = WoodUtils.getPathFromUri(activity.activity, result.resultUri)
                        activity.handleImageFile(File(imageFilePath), false)
                    }

                    // Code 204 carries a crop error whose message is shown, and any other code
                    // does nothing.
                    204 -> {
                        CommonUtils.showToastMessage(activity.activity, result.error.message)
                    }
                }
            }
        }
    }
}
