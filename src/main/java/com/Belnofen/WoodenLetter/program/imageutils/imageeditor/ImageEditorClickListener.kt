/*
 * Dispatches image editor clicks by a fixed action code. Code 0 opens the picker, 1 and 3 toggle
 * the corner and blur bars, 2 toggles monochrome, 4 hides the corner bar, and any other code hides
 * the blur bar.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imageeditor

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils

class ImageEditorClickListener(private val editor: ImageEditorFragment,
                               private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                WoodUtils.startMatisseFromFragment(editor, 21, 1, null, null)
            }
            1 -> editor.cornerBar?.apply {
                visibility =
                        if (visibility == View.GONE) View.VISIBLE
                        else View.GONE
            }
            2 -> {
                // The tint follows the state before the flip: turning monochrome off greys the
                // icon, and turning it on uses the accent colour.
                if (editor.monochrome) editor.itemMonochrome.setColorFilter(
                    editor.requireActivity().getColor(R.color.dk_gray))
                else editor.itemMonochrome.setColorFilter(
                    WoodUtils.getAccentColor(editor.requireContext()))
                editor.monochrome = !editor.monochrome
                // Reloads only when an image file is set, so toggling with no image changes just
                // the flag and the icon.
                editor.imageFile?.let {
                    editor.loadImage()
                }
            }
            3 -> {
                editor.mBlurBar.apply {
                    visibility =
                            if (visibility == View.GONE) View.VISIBLE
                            else View.GONE
                }
            }
            4 -> editor.cornerBar?.apply {
                visibility = View.GONE
            }
            else -> editor.mBlurBar.apply {
                visibility = View.GONE
            }
        }
    }
}
