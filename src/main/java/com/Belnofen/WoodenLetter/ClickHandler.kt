package com.Belnofen.WoodenLetter

import android.view.View
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager

/**
 * Click on a view of [host] chosen by [kind]; kind 2: a history chip of the search screen, whose
 * [value] is a tool's name, opens that tool.
 */
class ClickHandler(private val host: Any, private val kind: Int, private val value: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 2) {
            val activity = host as SearchActivity
            activity.mAppsOpener.openFavoriteTool(FavoritesManager.findToolIdByName(activity, value as String))
        }
    }
}
