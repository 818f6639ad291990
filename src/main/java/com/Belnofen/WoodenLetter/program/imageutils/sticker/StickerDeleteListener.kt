/*
 * Handles the delete menu item for one sticker. It drops position itemIndex from the grid adapter,
 * deletes the file, shows the empty view only if no items remain, shows a toast, and returns true
 * to mark the click as consumed.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker

import app.adapter.StaggeredImageAdapter
import android.view.MenuItem
import android.view.View
import com.Belnofen.WoodenLetter.R
import ext.showToastResource
import java.io.File

class StickerDeleteListener(
  private val gridAdapter: StaggeredImageAdapter,
  private val itemIndex: Int,
  private val stickerFile: String,
  private val mainActivity: StickerActivity
) : MenuItem.OnMenuItemClickListener {

  override fun onMenuItemClick(item: MenuItem): Boolean {

    gridAdapter.remove(itemIndex)

    val fileToDelete = File(stickerFile)
    fileToDelete.delete()

    mainActivity.emptyView.visibility =
      if (gridAdapter.items.isEmpty()) {
        View.VISIBLE
      } else {
        View.GONE
      }

    mainActivity.activity.showToastResource(R.string.prompt_deleted)

    return true
  }
}
