/*
 * Keeps a unit label in step with an AdapterView's selection, switching its text between two
 * string resources.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.Belnofen.WoodenLetter.R

class ItemSelectedListener(private val unitIndicator: TextView) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // Only position 0 shows xml0277; every other position, such as 1 or 5, shows xml00ab.
        unitIndicator.setText(if (position == 0) R.string.xml0277 else R.string.xml00ab)
    }

    /**
     * When the selection is cleared, the label keeps its last text.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
