/*
 * Handles two activity results for the grid-cut screen: the chosen image's path, and the cropped
 * image that follows it. The first branch turns the first selected path into a URI, builds a crop
 * request sized from the preview view and launches it through fragment.pickResultLauncher. The
 * second branch reads the cropped file, decodes it, corrects its orientation from EXIF and stores
 * the result in fragment.bitmap, where the cut action reads it. Both branches ignore results that
 * carry no data or a result code other than RESULT_OK.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.io.FileUtils
import com.litesuits.common.utils.BitmapUtil
import app.payment.AppUtils
import app.math.ToolUtils
import java.io.File

/**
 * Action 0 sends a picked image on to cropping; any other action loads the
 * cropped result into the preview.
 */
class GridImageResultCallback(
    private val fragment: CutGridFragment,
    private val action: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                val data = result.data ?: return
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only the first selected path is used; the !! throws if the extra is missing.
                    val path = data.getStringArrayListExtra("extra_result_selection_path")!![0]
                    val context = fragment.requireActivity()
                    val file = File(path)
                    val width = fragment.binding.nineIvw.width
                    // Both sides come from the view's width, so the requested crop size is a
                    // square with that side.
                    val height = fragment.binding.nineIvw.width
                    val launcher = fragment.pickResultLauncher
                    val uri = FileHelper.getFileUri(context, file)
                    val request = WoodUtils.createCropRequest(context, uri)
                    request.options.reqWidth = width; request.options.reqHeight = height
                    launcher.launch(
                        WoodUtils.createCropIntent(context, request)
                    )
                }
            }
            else -> {
                val data = result.data ?: return
                if (result.resultCode == Activity.RESULT_OK) {
                    // Both !! operators throw when the crop result or its file path cannot be
                    // resolved.
                    val resultUri = AppUtils.getCropResult(data)!!.uri
                    val path = WoodUtils.getPathFromUri(fragment.requireActivity(), resultUri)!!
                    runCatching {
                        // The previous bitmap is recycled before it is replaced, and any exception
                        // from recycle is swallowed.
                        fragment.bitmap?.recycle()
                    }
                    val file = File(path)
                    val bitmap = BitmapUtil.byteToBitmap(
                        FileUtils.readFileToByteArray(file)
                    )
                    val exifInterface = ExifInterface(file.absolutePath)
                    // A missing tag reads as 0, which matches no case below, so the matrix stays
                    // identity and the image is copied unrotated.
                    val orientation =
                        exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                    // Undo the camera rotation stored in the EXIF data
                    val matrix = Matrix()
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                    }
                    // The copy applies the rotation with filtering, so a 4000x3000 image with
                    // ROTATE_90 becomes 3000x4000.
                    val bit = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    fragment.bitmap = bit
                    fragment.binding.nineIvw.setImageBitmap(bit)
                    data.toString()
                }
            }
        }
    }
}
