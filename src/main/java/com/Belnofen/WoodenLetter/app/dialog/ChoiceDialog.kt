package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import listener.OnItemClickListener

/** A single-choice list with a title and an icon: a [SingleChoiceDialog]. */
open class ChoiceDialog(activity: Activity) : SingleChoiceDialog(activity) {
    fun setIconRes(@DrawableRes iconRes: Int) = setIconResource(iconRes)

    /** Lists the strings of [arrayRes] with the item at [checkedItem] chosen. */
    fun setItemsFromArray(@ArrayRes arrayRes: Int, checkedItem: Int) = selectArrayItem(arrayRes, checkedItem)

    /** Lists [items] with none chosen. */
    fun setItems(items: List<String>) = showChoices(null, items)

    /** Call after the items are set. */
    fun setOnItemClickListener(listener: OnItemClickListener) = setItemClickListener(listener)
}
