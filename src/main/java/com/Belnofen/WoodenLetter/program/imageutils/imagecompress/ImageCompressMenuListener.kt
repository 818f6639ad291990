/*
 * Handles the compress screen's options menu. Action 0 opens the image picker with request code
 * 21, which ImageCompressFragment.onActivityResult checks for. Any other action clears the view
 * model's items, and both report the click as consumed.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imagecompress

import android.view.MenuItem
import com.Belnofen.WoodenLetter.util.WoodUtils
import mediatype.MediaType

class ImageCompressMenuListener(private val fragment: ImageCompressFragment,
                                private val action: Int
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (action) {
            0 -> {
                val opt = MediaType.ofImage()
                WoodUtils.startMatisseFromFragment(fragment, 21, 500, opt, null)
            }
            else -> {
                fragment.viewModel.items.clear()
            }
        }
        return true
    }
}
