/*
 * Handles the QR code screen's activity results, where index selects the crop, image picker or
 * color picker flow, and applies picked colors. The picker flow either passes a chosen GIF
 * straight to the activity or starts a square crop whose intent carries the crop target's name.
 * The crop flow reads that name back from the result to decide whether the cropped image becomes
 * the background, a logo or the GIF background. A color result goes to the color picker's
 * listener, and onColorPicked writes the color for the current ColorTarget. Background, logo and
 * color changes each end with refreshQrCode(false).
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.graphics.Bitmap
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toFile

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.AppUtils
import com.Belnofen.WoodenLetter.util.PathUtils
import com.litesuits.common.utils.BitmapUtil

import app.colorpicker.ColorPickerLauncher
import app.colorpicker.OnColorPickedListener

import cropimage.CropImage
import cropper.CropOptions
import decoration.Decoration
import decoration.LogoDecoration
import files.FileUtil
import holder.ObjectHolder
import toast.ToastUtil

class QRCodeResultCallback(
    val activity: QRCodeActivity,
    val index: Int
) : ActivityResultCallback<ActivityResult>, OnColorPickedListener {
    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                // Result of the crop screen
                val qrCodeOptions = activity.qrCodeOptions
                val resultCode = result.resultCode
                val data = result.data
                // -1 is Activity.RESULT_OK; any code other than -1 and 204 is ignored, so a
                // cancelled crop shows nothing.
                if (resultCode == -1) {
                    val cropResult = CropImage.getActivityResult(data)
                    val uri = cropResult?.uri
                    // When the URI is missing or an error is reported, control falls past the when
                    // to the failure toast below, because only the successful branches return.
                    if (uri != null && cropResult?.error == null) {
                        val targetName = data?.getStringExtra("qrcode.cropTarget")
                        // A name found in the returned data takes priority; if the name is absent
                        // or unknown, the activity's current cropTarget is used.
                        val target = CropTarget.values().firstOrNull { it.name == targetName } ?: activity.cropTarget
                        when (target.ordinal) {
                            0 -> {
                                val stream = activity.contentResolver.openInputStream(uri)
                                // The whole cropped file is read into memory and decoded in one
                                // step.
                                val bitmap: Bitmap = BitmapUtil.byteToBitmap(stream?.readBytes()!!).also { stream!!.close() }
                                val background = ObjectHolder(8)
                                background.value = bitmap
                                // Free the previously used background bitmap
                                val previous = qrCodeOptions.backgroundImage
                                // A holder that is empty or holds an already recycled bitmap is
                                // left alone, so the same bitmap is not recycled twice here.
                                if (previous != null) {
                                    val previousBitmap = previous.value as Bitmap?
                                    if (previousBitmap != null && !previousBitmap.isRecycled) {
                                        (previous.value as Bitmap?)!!.recycle()
                                        previous.value = null
                                    }
                                }
                                qrCodeOptions.backgroundImage = background
                                activity.refreshQrCode(false)
                                return
                            }
                            1 -> {
                                val logo: Decoration = LogoDecoration()
                                val stream = activity.contentResolver.openInputStream(uri)
                                val bitmap: Bitmap = BitmapUtil.byteToBitmap(stream?.readBytes()!!).also { stream!!.close() }
                                logo.bitmap = bitmap
                                // The logo is scaled to 0.7 before applyDecoration adds it to the
                                // options.
                                logo.scale = 0.7f
                                qrCodeOptions.applyDecoration(logo)
                                activity.refreshQrCode(false)
                                return
                            }
                            2 -> {
                                // toFile accepts only file-scheme URIs and throws on any other;
                                // the crop request built in branch 1 writes to a Uri.fromFile
                                // output.
                                activity.setGifBackground(uri.toFile())
                                return
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    ToastUtil.show(activity, activity.getString(R.string.woodbox_crop_failed))
                } else if (resultCode == 204) {
                    // Cropper reported an error
                    ToastUtil.show(activity, activity.getString(R.string.woodbox_crop_failed))
                }
            }
            1 -> {
                // Result of the image picker
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        // Only the first selected item is used, and an absent or empty list does
                        // nothing.
                        val uris = data.getParcelableArrayListExtra<Uri>("extra_result_selection")
                        if (uris != null) {
                            val uri = uris.firstOrNull()
                            if (uri != null) {
                                // A GIF background skips cropping and uses the file as picked,
                                // taking its path from the parallel path list instead of the URI.
                                if (activity.cropTarget == CropTarget.GIF_BACKGROUND) {
                                    val paths = data.getStringArrayListExtra("extra_result_selection_path")
                                    if (paths != null) {
                                        val path = paths.firstOrNull()
                                        if (path != null) {
                                            val file = FileUtil.fromPath(path)
                                            activity.setGifBackground(file)
                                            activity.gifBackgroundFile = file
                                        }
                                    }
                                } else {
                                    try {
                                        val format = AppUtils.getCompressFormat(activity, uri)
                                        // The temp file's extension follows the source format: a
                                        // PNG source gives tmp_img_<millis>.png and any other
                                        // format gives .jpg, with the timestamp keeping names
                                        // apart from one crop to the next.
                                        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
                                        val outputPath = PathUtils.getTmpDir("tmp_img_" + System.currentTimeMillis() + "." + extension)
                                        val outputFile = FileUtil.fromPath(outputPath)
                                        val request = AppUtils.createCropRequest(activity, uri)
                                        // The crop is square, and its output is written to the
                                        // temp file at quality 90 in the source format.
                                        request.setAspectRatio(1, 1)
                                        val outputUri = Uri.fromFile(outputFile)
                                        val options = request.options as CropOptions
                                        options.outputUri = outputUri
                                        options.outputCompressFormat = format
                                        options.outputCompressQuality = 90
                                        options.customOutputEnabled = true
                                        val cropIntent = AppUtils.getCropIntent(activity, request)
                                            .putExtra("qrcode.cropTarget", activity.cropTarget.name)
                                            .putExtra("woodbox.crop.editControls", true)
                                        activity.cropLauncher.launch(cropIntent)
                                    } catch (e: Exception) {
                                        // A failure while building or launching the crop shows the
                                        // crop-failed toast instead.
                                        ToastUtil.show(activity, activity.getString(R.string.woodbox_crop_failed))
                                    }
                                    // This runs whether the launch succeeded or failed, so every
                                    // non-GIF pick clears any earlier GIF background file.
                                    activity.gifBackgroundFile = null
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                result.toString()
                val colorPicker = activity.colorPicker
                if (result.resultCode == -1) {
                    val targetColor = ColorPickerLauncher.parseColor(result.data)
                    // -1 is also opaque white (0xFFFFFFFF), so a -1 result is checked against the
                    // extra itself.
                    if (targetColor != -1 || ColorPickerLauncher.hasColorResult(result.data)) {
                        // The listener is whatever the activity's color picker currently holds,
                        // and a null listener means the color is dropped.
                        colorPicker.listener?.onColorPicked(targetColor)
                    }
                }
            }
        }
    }

    override fun onColorPicked(targetColor: Int) {
        val colorTarget = activity.colorTarget
        val options = activity.qrCodeOptions

        // The target is read from the activity when the result arrives, so colorTarget must be set
        // before the picker returns; each case updates the swatch view, then qrCodeOptions.colors,
        // then redraws.
        when (colorTarget) {
            ColorTarget.DARK -> {
                activity.binding.darkColorView.setColor(targetColor)
                options.colors.darkColor = targetColor
                activity.refreshQrCode(false)
            }
            ColorTarget.LIGHT -> {
                activity.binding.lightColorView.setColor(targetColor)
                options.colors.lightColor = targetColor
                activity.refreshQrCode(false)
            }
            ColorTarget.BACKGROUND -> {
                activity.binding.backgroundColorView.setColor(targetColor)
                options.colors.backgroundColor = targetColor
                activity.refreshQrCode(false)
            }
        }
    }
}
