/*
 * Handles the two toolbar menu items that ScreenerFragment adds: kind 0 is attached to share, and
 * any other kind to save. Both start from a bitmap that ClipboardUtil.captureView makes of the
 * fragment's bottomBar view. Share passes that bitmap to ShareHelper. Save wraps it in a
 * PngImageItem named "screener" and hands it to WoodUtils.runWithOptionalView along with the
 * fragment's progress bar.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.launch

class MenuItemClickListener(
    val fragment: ScreenerFragment,
    val kind: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val bitmap = ClipboardUtil.captureView(fragment.binding.bottomBar)
                val shareHelper = ShareHelper(fragment.activity)
                shareHelper.shareTarget = bitmap
                shareHelper.mimeType = null
                shareHelper.shareContent()
            }
            else -> {
                val img = ClipboardUtil.captureView(fragment.binding.bottomBar)
                // Launched in the fragment's lifecycleScope, so this coroutine is cancelled once
                // the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    val imageItem = PngImageItem(img!!, "screener")
                    WoodUtils.runWithOptionalView(
                        imageItem,
                        fragment.requireActivity(),
                        fragment.progressbar
                    )
                }
            }
        }
        // Returning true marks the click as consumed, so no further menu handling runs for this
        // item.
        return true
    }
}
