/*
 * Copies upload links to the clipboard and confirms with a toast: tapping an item copies the link
 * at that position, and the menu item copies every link joined by blank lines.
 */
package com.Belnofen.WoodenLetter.routers

import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.listeners.NoteInputDialog
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.ClipboardUtil

class LinkCopyListener(val items: List<String>, val holder: ActivityBinder) : OnItemClickListener,
	NoteInputDialog {

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		ClipboardUtil.copyToClipboard(items[position])
		Toast.makeText(holder.activity, R.string.message_copy_success, Toast.LENGTH_SHORT).show()
	}

	override fun onMenuItemClick(item: MenuItem): Boolean {
		var str = ""
		// Two newlines follow every link except the last, so a and b become a, blank line, b; an
		// empty list copies an empty string.
		for (i in items.indices) {
			str += "${items[i]}${if (i == items.size - 1) "" else "\n\n"}"
		}
		ClipboardUtil.copyToClipboard(str)
		Toast.makeText(holder.activity, R.string.message_copy_success, Toast.LENGTH_SHORT).show()
		return true
	}
}
