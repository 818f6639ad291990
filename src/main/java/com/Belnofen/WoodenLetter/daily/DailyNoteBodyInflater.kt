/*
 * On Android O and later, returns a clone of the inflater whose factory2 is a
 * DailyNoteBodyInputFactory. On older versions, it returns the given inflater unchanged.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.Build
import android.view.LayoutInflater

object DailyNoteBodyInflater {

    fun wrap(inflater: LayoutInflater): LayoutInflater {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return inflater.cloneInContext(inflater.context).apply {
                factory2 = DailyNoteBodyInputFactory()
            }
        }
        return inflater
    }
}
