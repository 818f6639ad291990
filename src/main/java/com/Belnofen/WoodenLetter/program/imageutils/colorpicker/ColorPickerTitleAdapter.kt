/*
 * Builds the color picker's tab strip: one title view per entry in titles plus a faint fill view.
 * Clicking a title moves the activity's pager to the matching page.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker

import android.content.Context
import android.graphics.Color
import app.binding2.g_2
import ma.a_2
import ma.c_2
import ma.d_2

class ColorPickerTitleAdapter(
    private val titles: Array<String>,
    private val activity: ColorPickerActivity
) : a_2() {
    override fun a(): Int {
        return titles.size
    }

    override fun b(context: Context): c_2? {
        val indicator = na.a_2(context)
        // This is white at alpha 0x31, so the fill is mostly transparent.
        indicator.setFillColor(0x31ffffff)
        return indicator
    }

    override fun c(context: Context, index: Int): d_2? {
        val title = g_2(context)
        title.text = titles[index]
        // The literal exceeds the Int range and is a Long, hence toInt().
        title.setNormalColor(0xb1ffffff.toInt())
        title.setSelectedColor(Color.WHITE)
        // Uses the title's own index, so titles and pages stay paired one to one.
        title.setOnClickListener { ColorPickerActivity.getViewPager(activity).currentItem = index }
        return title
    }
}
