/*
 * A no-argument function object whose invoke branches on actionType: 0 opens the image picker
 * through WoodUtils.launchMatisse and reports back through the activity's launcher, while any
 * other value only shows a toast.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import ext.showToastResource
import mime.MimeTypes
import picker.PickerRequest as ImagePicker

class StickerAction(
  private val activity: StickerActivity,
  private val actionType: Int,
) : () -> Unit {

  override fun invoke() {
    when (actionType) {
      0 -> {
        WoodUtils.launchMatisse(
          ImagePicker(activity.activity, null),
          21,
          100,
          MimeTypes.imageSet(),
          activity.launcher as androidx.activity.result.ActivityResultLauncher<android.content.Intent>
        )
      }
      else -> {
        activity.activity.showToastResource(R.string.prompt_up_to_date)
      }
    }
  }
}
