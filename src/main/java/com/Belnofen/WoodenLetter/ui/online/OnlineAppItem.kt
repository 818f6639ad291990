/*
 * List entry wrapping one online app, printed as Online(app=...).
 */
package com.Belnofen.WoodenLetter.ui.online

import com.Belnofen.WoodenLetter.model.OnlineAppModel.AppData

data class OnlineAppItem(val app: AppData) : OnlineItemBase() {
    override fun toString(): String = "Online(app=$app)"
}
