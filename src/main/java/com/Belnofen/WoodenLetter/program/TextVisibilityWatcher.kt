/*
 * Shows or hides a view based on the text of the field it watches, and acts only after each change
 * is complete.
 */
package com.Belnofen.WoodenLetter.program

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * mode selects a branch in afterTextChanged. The before and on callbacks take no action for any
 * mode.
 */
class TextVisibilityWatcher(@JvmField val mode: Int, @JvmField val view: View) : TextWatcher {
    private fun onInputEdit(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    private fun onInputReplace(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    private fun onInputInsert(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    private fun onInputDelete(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    private fun onInputCommit(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    private fun onInputClear(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (mode) {
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (mode) {
        }
    }

    // Shows the view only while the text is not empty
    override fun afterTextChanged(editable: Editable?) {
        // Every mode applies the same rule, so mode does not change the result: length 0 gives
        // GONE and length 3 gives VISIBLE. editable must be non-null, because !! throws otherwise.
        when (mode) {
            0 -> view.visibility = if (editable?.length!! > 0) View.VISIBLE else View.GONE
            1 -> view.visibility = if (editable?.length!! > 0) View.VISIBLE else View.GONE
            else -> view.visibility = if (editable?.length!! > 0) View.VISIBLE else View.GONE
        }
    }
}
