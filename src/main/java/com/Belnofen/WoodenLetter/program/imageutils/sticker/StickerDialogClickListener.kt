/*
 * Dialog button handler: type 0 hides the sticker progress view, and any other type saves
 * sticker_pack_dialog_not_displayed_anymore as true, doing nothing when preferences is null.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker

import android.content.DialogInterface
import android.view.View

class StickerDialogClickListener(
  private val activity: StickerActivity,
  private val listenerType: Int,
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface?, which: Int) {
    when (listenerType) {
      0 -> {
        activity.stickerProgressView.visibility = View.GONE
      }
      else -> {
        activity.preferences?.edit()?.putBoolean(
          "sticker_pack_dialog_not_displayed_anymore",
          true
        )?.apply()
      }
    }
  }
}
