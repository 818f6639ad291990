/*
 * Handles clicks on the face merge screen, choosing the work by the integer action that the
 * fragment gives each view when it builds the listener. Actions 0 and 1 start the image picker,
 * action 2 opens the quality level choice, and action 3 checks both images and then runs the
 * request in the background. Any other action previews the fragment's bitmap. The listener reads
 * and writes state held on the fragment, and results go back to it by posting to the main thread.
 */
package com.Belnofen.WoodenLetter.program.imageutils.facemerge

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import app.camera.CommonUtils
import mediatype.MediaType as ImageType
import app.tasks.ResultHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.utils.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.EnumSet

/**
 * Click handler for the face merge screen; [action] tells which view was clicked.
 */
class FaceMergeClickListener(
    val fragment: FaceMergeFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            // Actions 0 and 1 differ only in the first number passed (1 or 2). Both limit the pick
            // to PNG, JPEG or BMP.
            0 -> WoodUtils.startMatisseFromFragment(fragment, 1, 1, EnumSet.of(ImageType.PNG, ImageType.JPEG, ImageType.BMP), null)
            1 -> WoodUtils.startMatisseFromFragment(fragment, 2, 1, EnumSet.of(ImageType.PNG, ImageType.JPEG, ImageType.BMP), null)
            2 -> {
                val dialog = SingleChoiceDialog(fragment.requireActivity())
                dialog.setTitleRes(R.string.title_quality_level)
                // Preselects the row at the index of the current level in qualityLevels, so "HIGH"
                // selects index 3. The array resource must list its labels in the same order. If
                // the level is not in the list, indexOf returns -1.
                dialog.selectArrayItem(R.array.face_merge_quality_level, fragment.qualityLevels.indexOf(fragment.qualityLevel))
                // The choice goes back through CallbackDispatcher with code 5 and the dialog.
                dialog.setItemClickListener(CallbackDispatcher(fragment,5,dialog))
                dialog.show()

            }
            3 ->               {
                // The source image is checked before the target. Only the first missing one
                // shakes, and nothing is sent.
                if (fragment.binding.select.targetImage == null) {
                    fragment.binding.select.startAnimation(
                        AnimationUtils.loadAnimation(
                            fragment.binding.select.getContext(), R.anim.shake))
                } else if (fragment.binding.selectTarget.targetImage == null) {
                    fragment.binding.selectTarget.startAnimation(
                        AnimationUtils.loadAnimation(
                            fragment.binding.selectTarget.getContext(), R.anim.shake))
                } else {
                    CommonUtils.disableButton(fragment.binding.button)
                    ResultHandler.show(fragment.getProgressbar())
                    // Reading and encoding the files run on Dispatchers.Default, off the main
                    // thread. The coroutine is tied to the fragment's lifecycle.
                    fragment.lifecycleScope.launch(Dispatchers.Default) {
                        val bitmap1 = BitmapUtil.bitmapToString(
                            FileHelper.readBitmap(fragment.binding.select.targetImage))
                        val bitmap2 = BitmapUtil.bitmapToString(
                            FileHelper.readBitmap(fragment.binding.selectTarget.targetImage))

                        // If either image cannot be read or encoded, no request is made and only
                        // code 25 is posted to the main thread.
                        if (bitmap1 == null || bitmap2 == null) {
                            org.slf4j.helpers.OooOOO0_2.runOnMainThread(androidx.activity.ActivityTaskRunner(25, fragment))
                        } else {
                            // Both encoded images and the chosen level go out in one call. On
                            // success the response data, turned into a string, is posted with code
                            // 28. On failure the error is posted with code 29.
                            PostalCodeService.queryByRegion(bitmap1, bitmap2, fragment.qualityLevel)
                                .onSuccess { model ->
                                    val doc = model.data.toString()
                                    org.slf4j.helpers.OooOOO0_2.runOnMainThread(SwitchInvocable(fragment, 28, doc))
                                }
                                .onFailure { error ->
                                    org.slf4j.helpers.OooOOO0_2.runOnMainThread(SwitchInvocable(fragment, 29, error))
                                }
                        }
                    }
                }
            }
            else ->{
                // The else branch covers action 4, which the fragment gives the icon view. The !!
                // throws if no bitmap has been stored yet.
                val dialog = ImagePreviewDialog(fragment.requireActivity())
                dialog.setSingleImage(fragment.bitmap!!)
                dialog.show()
            }
        }
    }
}
