/*
 * Handles the mirage tank screen's buttons, one instance per button, chosen by an action code. The
 * codes close the screen, show an intro dialog, pick either source image or open the output size
 * dialog. Any other value shows a reset popup.
 */
package com.Belnofen.WoodenLetter.program.imageutils.miragetank

import android.view.Menu
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler
import dialogs.BaseDialog
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.Belnofen.WoodenLetter.databinding.DialogMiragetankGenerateBinding
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.ActionClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import androidx.appcompat.widget.PopupMenu
import mediatype.MediaType as PickerMimeType
import app.util.CompatUtils

import java.util.EnumSet

class MirageTankClickListener(
        private val fragment: MirageTankFragment,
        private val action: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> fragment.requireActivity().finish()
      1 -> {
        val activity = fragment.requireActivity()
        val dialog = BottomActionDialog(activity)
        dialog.setTitle(R.string.what_is_miragetank)
        dialog.setMessage("")
        dialog.setPositiveButton(android.R.string.ok, DialogClickHandler(0))
        dialog.show()
        // The empty message set before show() is replaced here with spanned intro text from
        // toSpanned, so the intro keeps its formatting.
        dialog.messageView.text = CompatUtils.toSpanned(fragment.getString(R.string.message_miragetank_intro))
      }
      // Actions 2 and 3 open the same picker for one PNG, JPEG or BMP image and differ only in the
      // second argument, 1 versus 2.
      2 -> WoodUtils.startMatisseFromFragment(fragment, 1, 1,
              EnumSet.of<PickerMimeType>(PickerMimeType.PNG, PickerMimeType.JPEG,
                      PickerMimeType.BMP), null)
      3 -> WoodUtils.startMatisseFromFragment(fragment, 2, 1,
              EnumSet.of<PickerMimeType>(PickerMimeType.PNG, PickerMimeType.JPEG,
                      PickerMimeType.BMP), null)
      4 -> {
        // Nothing happens until both images are chosen; the later !! on foregroundFile relies on
        // this check.
        if (fragment.foregroundFile != null && fragment.backgroundFile != null) {
          val dialogBinding = DialogMiragetankGenerateBinding.inflate(fragment.layoutInflater)
          val dialog = BaseDialog(fragment.requireActivity())
          dialog.setTitle(R.string.title_hide_image_size)
          dialog.addCustomView(dialogBinding.root)
          dialog.show()
          val button = dialogBinding.button
          val imageHeightEditText = dialogBinding.imageHeightEditText
          val imageWidthEditText = dialogBinding.imageWidthEditText
          // The size fields start at the foreground image's size, with index 0 as the width and
          // index 1 as the height.
          val imageSize = WoodUtils.getImageSize(fragment.foregroundFile!!.absolutePath)
          imageWidthEditText.setText(imageSize[0].toString())
          imageHeightEditText.setText(imageSize[1].toString())
          // The dialog button is wired to ActionClickListener with action 1, given both size
          // fields, the fragment, the binding and the dialog.
          button.setOnClickListener(ActionClickListener(imageHeightEditText, imageWidthEditText,
                  fragment, dialogBinding, dialog, 1))
        }
      }
      else -> {
        val activity = fragment.requireActivity()
        val anchor = fragment.binding.menu
        val popup = PopupMenu(activity, anchor)
        // A one-item popup anchored on the menu view; choosing reset goes to MenuActionHandler
        // with action 5.
        val item = popup.menu.add(Menu.NONE, R.id.reset_btn, Menu.NONE, R.string.title_reset_to_default_parameters)
        item.setOnMenuItemClickListener(MenuActionHandler(5, fragment))
        popup.show()
      }
    }
  }
}
