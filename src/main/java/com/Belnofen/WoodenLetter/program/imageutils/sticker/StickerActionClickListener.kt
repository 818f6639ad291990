/*
 * Handles clicks for one sticker-editor control, and the action id fixed at construction picks the
 * branch. The ids cover capturing the sticker into the preview, closing, opening the options
 * popup, flipping the text or the image upside down, and picking a text color. Any other id saves
 * the capture to a temporary PNG and returns its path to the caller. Popup and color-dialog
 * results go to StickerMenuClickListener, which is built around the same activity.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker

import android.app.Activity
import android.content.Intent
import android.support.v4.media.session.OooO00o_2
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.DialogActionListener
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.FileHelper
import com.litesuits.common.utils.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import colordialog.ColorDialogBuilder
import o0O0o0o.BlankChecks

class StickerActionClickListener(private val activity: StickerMakerActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Blank text leaves the preview unchanged; otherwise the capture replaces the
                // image and the field is cleared so the next text starts empty.
                if (!BlankChecks.isNullOrBlank(activity.editText.text)) {
                    val captureSticker = activity.captureSticker()
                    activity.stickerImage.setImageBitmap(captureSticker)
                    activity.editText.setText("")
                }
            }
            1 -> activity.finish()
            // Popup menu anchored to the menu view
            2 -> PopupMenu(activity.activity, activity.menuButton, 0).also {
                it.menu.apply {
                    add(R.string.label_save)
                    // Both share entries are in group 0, which StickerMenuClickListener uses to
                    // route them, while the submenu header itself is in group 1.
                    addSubMenu(1, 999, 9, activity.getString(R.string.label_share)).apply {
                        add(0, 112, 1, activity.getString(R.string.label_share_to_wechat))
                        add(0, R.id.action_share, 2, R.string.share_to_other_apps)
                    }
                    with(add(R.string.label_reset)) {
                        setOnMenuItemClickListener(MenuActionHandler(6, activity))
                    }
                }
                // The save item and the share entries are handled here, while the reset item
                // already carries its own click handler.
                it.setOnMenuItemClickListener(StickerMenuClickListener(activity))
                it.show()
            }
            3 -> {
                // Toggles only between 180 and 0: a rotation of exactly 180 becomes 0, and any
                // other value, such as 90, becomes 180.
                if (activity.stickerTextImageView.rotation == 180.0f) activity.stickerTextImageView.rotation = 0.0f
                else activity.stickerTextImageView.rotation = 180.0f
            }
            4 -> {
                if (activity.stickerImage.rotation == 180.0f) activity.stickerImage.rotation = 0.0f
                else activity.stickerImage.rotation = 180.0f
            }
            5 -> {
                // Text color picker dialog, starting from the current text color
                val colorPickerBuilder = ColorDialogBuilder.with(activity)
                val colorPickerView = colorPickerBuilder.pickerView
                val alertBuilder = colorPickerBuilder.builder
                alertBuilder.setTitleRes(R.string.choose_color)
                // Seeds the picker with the text's current color.
                colorPickerBuilder.initialColor[0] = activity.stickerTextImageView.currentTextColor
                colorPickerView.setWheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.indexOf(1))
                colorPickerView.setDensity(12)
                val colorListener = StickerMenuClickListener(activity)
                // On OK the chosen color reaches StickerMenuClickListener.onColorClick, which
                // applies it to the text view.
                alertBuilder.setPositiveButton(android.R.string.ok, DialogActionListener(colorPickerBuilder, 3, colorListener))
                alertBuilder.setNeutralButton(R.string.pick_color_by_image, DialogClickHandler(15, activity))
                colorPickerBuilder.build().show()
            }
            else -> activity.lifecycleScope.launch(Dispatchers.Main) {
                // Captured on the main thread, since the capture changes views; written off it.
                val captureSticker = activity.captureSticker()
                val imgPath = withContext(ResponseUtils.IO_DISPATCHER) {
                    val path = FileHelper.getTmpFilePath(System.currentTimeMillis().toString() + "_tmp_sticker.png")
                    BitmapUtil.saveBitmap(captureSticker, path)
                    // The bitmap is recycled after saving because only the path leaves this block.
                    if (!captureSticker.isRecycled) captureSticker.recycle()
                    path
                }
                val intent = Intent()
                // The caller reads the file location from the imgPath extra of the OK result.
                intent.putExtra("imgPath", imgPath)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
