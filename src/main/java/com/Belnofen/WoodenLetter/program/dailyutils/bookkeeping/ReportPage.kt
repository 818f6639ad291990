/*
 * Pairs a report page's toolbar with its body layout; toString labels them "Page".
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar

data class ReportPage(val toolbar: Toolbar, val body: LinearLayout) {
    override fun toString() = "Page(toolbar=$toolbar, body=$body)"
}
