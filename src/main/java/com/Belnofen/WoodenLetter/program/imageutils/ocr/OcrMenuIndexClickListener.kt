/*
 * Menu click listener that passes its fixed index to the callback and always reports the click
 * consumed.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.view.MenuItem

class OcrMenuIndexClickListener(
    val index: Int,
    val callback: (Int) -> Unit
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(it: MenuItem): Boolean {
        callback.invoke(index)
        return true
    }
}
