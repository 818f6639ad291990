/*
 * Reacts to a QR code customization choice picked by the action code. 0 marks the logo as the crop
 * target and opens the image picker through the activity's pickedLauncher. Any other value opens a
 * bottom dialog offering still or GIF backgrounds, and its item clicks go to a CallbackDispatcher
 * that is given that dialog.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import app.adapter.ListItem
import app.adapter.SimpleInfoAdapter
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.util.WoodUtils

/**
 * 二维码 Logo 与背景的选择动作
 *
 * @property activity 附加的活动
 * @property action 动作：0：选择 Logo 图片；其它：弹出背景类型（静态 / GIF）选择
 */
internal class BackgroundPickAction(
  private val activity: QRCodeActivity,
  private val action: Int
) : () -> Unit {

  override fun invoke() {
    when (action) {
      0 -> {
        // Set before the picker starts, so cropTarget already holds LOGO when a result comes back
        // through pickedLauncher.
        activity.cropTarget = CropTarget.LOGO
        WoodUtils.startMatisseWithCallback(activity, activity.pickedLauncher)
      }
      else -> {
        val adapter: SimpleInfoAdapter = SimpleInfoAdapter()
        val dialog = BottomActionDialog(activity.activity).apply {
          setTitleText(activity.getString(R.string.title_set_background))
        }
        dialog.setRecyclerAdapter(adapter)
        dialog.show()

        // The item order fixes the click positions: 0 is the still background and 1 is the GIF
        // background.
        adapter.setList(
          listOf(
            ListItem(
              activity.getString(
                R.string.title_still_background
              ), "", R.drawable.ic_image_gray_24dp
            ), ListItem(
              activity.getString(
                R.string.title_gif_background
              ), "", R.drawable.baseline_gif_box_24
            )
          )
        )
        adapter.setOnItemClickListener(
          CallbackDispatcher(
            activity, 8, dialog
          )
        )
      }
    }
  }

}
