/*
 * Routes taps on the OCR screen's controls to the action chosen by the type given at construction:
 * 0 opens the image picker, 1 launches the camera into a fresh temporary JPEG, 2 opens the cropper
 * on the current image, 3 starts recognition, and any other value opens the translate dialog. The
 * listener only starts these actions, and their results return through the launchers held by
 * OCRActivity. A view drawn at alpha 0.5 counts as disabled and gets an explanatory toast instead
 * of the action.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.error.CommonUtils
import app.net.codec.DataHolder
import mime.MimeType
import java.io.File
import java.util.EnumSet

class OcrClickListener(
    val activity: OCRActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The picker accepts only JPEG and PNG, and its result is delivered to
                // pickImageLauncher.
                WoodUtils.launchMatisse(
                    DataHolder(activity.activity, null),
                    -1,
                    20,
                    EnumSet.of(
                        MimeType.JPEG,
                        MimeType.PNG
                    ),
                    activity.pickImageLauncher
                )
            }

            1 -> {
                // A millisecond-timestamp name gives each capture its own file, and storing it in
                // cameraFile before launching lets the result handling read the same file
                // afterwards.
                val file = File(FileHelper.getTmpFilePath(System.currentTimeMillis().toString() + ".jpg"))
                activity.cameraFile = file
                // The capture intent is sent only when confirmCameraCall returns true.
                if (WoodUtils.confirmCameraCall(0, activity.activity, activity.cameraLauncher, file)) {
                    activity.cameraLauncher.launch(
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                            // The camera app writes into the file through a content URI from the
                            // "com.Belnofen.WoodenLetter.fileprovider" authority.
                            putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                FileProvider.OooO0Oo(
                                    file,
                                    activity.activity,
                                    "com.Belnofen.WoodenLetter.fileprovider"
                                )
                            )
                        }
                    )
                }
            }

            2 -> {
                // Alpha 0.5 means disabled, and the toast chosen depends on whether imageFile is
                // still null.
                if (v.alpha == 0.5f) {
                    if (activity.imageFile == null) {
                        CommonUtils.showToastResource(activity.activity, R.string.please_choose_image_first_crop_again)
                    } else {
                        CommonUtils.showToastResource(activity.activity, R.string.pic_not_load)
                    }
                    return
                }
                val file = activity.imageFile
                // The crop request wraps a URI for the current image, and the cropped output comes
                // back through cropLauncher.
                activity.cropLauncher.launch(
                    WoodUtils.createCropIntent(
                        activity.activity,
                        WoodUtils.createCropRequest(
                            activity.activity,
                            FileHelper.getFileUri(activity.activity, file)
                        )
                    )
                )
            }

            3 -> {
                // Disabled-state toasts are checked in order: no image first, then a non-empty
                // checkViewsGroup, which gets the recognize_already_completed message, and
                // otherwise pic_not_load.
                if (v.alpha == 0.5f) {
                    if (activity.imageFile == null) {
                        CommonUtils.showToastResource(activity.activity, R.string.please_choose_image_first_delect_text)
                    } else if (activity.checkViewsGroup.childCount != 0) {
                        CommonUtils.showToastResource(activity.activity, R.string.recognize_already_completed)
                    } else {
                        CommonUtils.showToastResource(activity.activity, R.string.pic_not_load)
                    }
                    return
                }
                activity.ocrStartIvw.clearAnimation()
                // The start button's animation is already cleared here, but recognition proceeds
                // only when MemberGate.checkMembership returns true.
                if (MemberGate.checkMembership(activity.activity)) {
                    // The state moves to BEGIN before the processor starts, and the processor gets
                    // a one-element list holding the current image and reports to an
                    // OcrResultCallback bound to this activity.
                    activity.setState(SoundManager2.BEGIN)
                    with(OcrImageProcessor(activity.activity)) {
                        imageFiles = mutableListOf(activity.imageFile)
                        callback = OcrResultCallback(activity)
                        startRecognition()
                    }
                }
            }

            else -> {
                // Translation opens only once wordResults exist and the translate button is fully
                // opaque.
                if (activity.wordResults != null && activity.translate.alpha == 1.0f) {
                    activity.dialogFragment.ocrActivityHolder = DispatchListener(7, activity)
                    // The dialog receives every recognised word string in result order.
                    activity.dialogFragment.sourceTexts = buildList<String> {
                        activity.wordResults!!.forEach { add(it.words) }
                    }
                    // An already added fragment is reused through OooOO0o().show(); otherwise it
                    // is added with OooOOOo under the tag translate_dialog.
                    if (activity.dialogFragment.isAdded) {
                        activity.dialogFragment.OooOO0o().show()
                    } else {
                        activity.dialogFragment.OooOOOo(activity.supportFragmentManager, "translate_dialog")
                    }
                }
            }
        }
    }
}
