/*
 * A predicate that asks DailyHabitIcons whether an integer is a drawable resource in the image
 * view's context; symbol does not change the call.
 */
package com.Belnofen.WoodenLetter.daily

import android.widget.ImageView

internal class ContextValueCheckFunction(
    val view: ImageView,
    val symbol: Int,
) : (Int) -> Boolean {
    override operator fun invoke(arg1: Int): Boolean {
        if (symbol != 0) return DailyHabitIcons.isDrawableResource(view.getContext(), arg1)
        return DailyHabitIcons.isDrawableResource(view.getContext(), arg1)
    }
}
