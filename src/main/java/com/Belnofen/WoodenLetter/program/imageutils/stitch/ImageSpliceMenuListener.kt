/*
 * Handles the menu actions and the mode cards' direct calls. Type 0 starts the picker with request
 * code 18, and ImageSpliceActivity.onActivityResult appends its result. Every other type asks for
 * confirmation before emptying the shared path list.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.view.MenuItem
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.compat.AlertBuilder

class ImageSpliceMenuListener(private val imageSpliceActivity: ImageSpliceActivity, private val type: Int) :
    MenuItem.OnMenuItemClickListener {
    /**
     * The item argument is never read, so the activity can pass null from its cards. Every call
     * returns true.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (type) {
            MENU_ACTION_ADD_IMAGE -> {
                WoodUtils.startMatisse(imageSpliceActivity.activity, 18, 100, null)
            }
            else -> {
                AlertBuilder(imageSpliceActivity.activity!!).apply {
                    setTitleRes(R.string.title_prompt)
                    setMessageRes(R.string.confirm_clear_list)
                    setNeutralButton(android.R.string.ok) { _, _ ->
                        (imageSpliceActivity.viewModel?.state?.value as ArrayList<*>?)?.clear()
                        imageSpliceActivity.viewModel?.state?.let { it.postValue(it.value) }
                    }
                    setPositiveButton(android.R.string.cancel, null)
                }.show()
            }
        }
        return true
    }

    companion object {
        const val MENU_ACTION_ADD_IMAGE = 0
        const val MENU_ACTION_CLEAR_LIST = 1
    }
}
