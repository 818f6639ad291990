package com.Belnofen.WoodenLetter.daily

import android.widget.ImageView

internal class ContextValueCheckFunction(
    val view: ImageView,
    val symbol: Int,
) : (Any?) -> Any? {
    override operator fun invoke(arg1: Any?): Any? {
        // arg1 must be a non-null Int resource id, or the cast throws.
        if (symbol != 0) return DailyHabitIcons.isDrawableResource(view.getContext(), arg1 as Int)
        return DailyHabitIcons.isDrawableResource(view.getContext(), arg1 as Int)
    }
}
