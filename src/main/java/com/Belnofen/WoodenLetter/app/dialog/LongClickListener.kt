/*
 * Sends one long-press callback to one of four behaviors chosen by kind, casting target and extra
 * to the types that behavior needs. Kind 0 asks whether to save a previewed image, 3 reports a
 * tool to the favorite callback, 4 handles special keypad keys, and any other value opens a
 * sticker delete menu. If kind does not match the argument types, a cast throws
 * ClassCastException.
 */
package com.Belnofen.WoodenLetter.app.dialog

import app.compat.AlertBuilder as Builder
import app.adapter.ImageViewHolder as StickerViewHolder
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.search.SearchDialogClickListener
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerDeleteListener
import com.Belnofen.WoodenLetter.ui.shell.SearchResultsController
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import app.learning.LearningActivity
import androidx.appcompat.widget.PopupMenu as PopupMenuBuilder
import app.home.tiles.Tool

class LongClickListener(val target: Any?, val kind: Int, val extra: Any?) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = when (kind) {
        0 -> {
            val builder = target as ImagePreviewDialog
            val view2 = extra as ImageViewTouch
            // Index of the pressed image among the pager's views, or -1 if it is not in the list.
            // The neutral button passes this index to SearchDialogClickListener with code 2, and
            // the cancel button only closes the dialog.
            val indexOf = builder.pagerAdapter!!.views.indexOf(view2)
            val dlg = Builder(builder.activity)
            dlg.setTitleRes(R.string.title_prompt)
            dlg.setMessageRes(R.string.need_save_img)
            dlg.setNeutralButton(android.R.string.ok, SearchDialogClickListener(indexOf, 2, builder))
            dlg.setPositiveButton(android.R.string.cancel, null)
            dlg.show()
            true
        }
        3 -> {
            val cb = target as SearchResultsController
            val tool = extra as Tool
            val reName = tool.nameRes
            // Passes the tool's name resource id to the favorite callback.
            cb.onFavoriteChanged.invoke(reName)
            true
        }
        4 -> {
            // "." inserts "e", "⌫" clears the input
            val ch = target as String?
            val activity = extra as LearningActivity
            val isDot = ch == "."
            val isBkspace = ch == "⌫"
            // Any other key returns false, which leaves the long press unconsumed for the view's
            // default handling.
            if (isDot) { activity.insertText("e"); true }
            else if (isBkspace) { activity.currentEditText?.setText(""); true }
            else false
        }
        else -> {
            // sticker delete menu
            val holder = target as StickerViewHolder
            val anchor = extra as View
            // The position and path are captured now, so the delete listener acts on the item as
            // it was when the menu opened.
            val position = holder.adapterPosition
            val adapter = holder.adapter
            val path = adapter.items[position] as String
            val stickerActivity = adapter.activity
            // The menu holds a single Delete item anchored to the pressed view.
            val popup = PopupMenuBuilder(stickerActivity.activity, anchor)
            val menuItem = popup.menu.add(R.string.delete)
            val deleteListener = StickerDeleteListener(adapter, position, path, stickerActivity)
            menuItem.setOnMenuItemClickListener(deleteListener)
            popup.show()
            true
        }
    }
}
