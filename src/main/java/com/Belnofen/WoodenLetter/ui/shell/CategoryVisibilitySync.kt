package com.Belnofen.WoodenLetter.ui.shell

import android.content.SharedPreferences
import android.view.ViewGroup
import com.Belnofen.WoodenLetter.util.helper.PreferenceHelper

/**
 * Rebuilds the category tools, online tools and favourites together when a setting that hides
 * tools changes ("color_egg" hides or shows tools, see ToolRegistry.getVisibleTools), or when the
 * app state changes (login, membership). Changes that arrive together cause one rebuild.
 */
class CategoryVisibilitySync(
    private val fragment: CategoriesFragment,
    private val onChange: () -> Unit
) {
    val preferenceHelper: PreferenceHelper = PreferenceHelper.getInstance()
    private val rebuild = Runnable { onChange() }

    val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "color_egg") schedule()
    }

    fun onAppStateChanged() = schedule()

    private fun schedule() {
        val view = fragment.view ?: return
        view.removeCallbacks(rebuild)
        view.post(rebuild)
    }

    /** Drops a rebuild that has not run yet. */
    fun cancel() {
        fragment.view?.removeCallbacks(rebuild)
    }

    /**
     * Sections are built from the visible tools only (ToolRegistry.categories), so a fresh build
     * needs no further hiding.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyTo(container: ViewGroup) = Unit
}
