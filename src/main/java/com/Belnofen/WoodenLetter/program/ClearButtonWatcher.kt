/*
 * Shows the given clear view only while the watched text is non-empty, rechecking after each edit.
 */
package com.Belnofen.WoodenLetter.program

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ClearButtonWatcher(private val clearText: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Length 0 gives GONE, freeing its layout space, else VISIBLE; a null Editable throws.
        clearText.visibility = s!!.length.let { if (it > 0) View.VISIBLE else View.GONE }
    }
}
