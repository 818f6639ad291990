/*
 * Implements the shell screen's callbacks as one function object whose branch is fixed by kind at
 * construction. The search branch shares savedSoftInputMode with ShellViews. Activating search
 * saves the window's soft-input mode and forces adjust-resize. Deactivating restores and clears
 * it. The last two branches look up MainActivity from the root view's context and do nothing if it
 * is not one. Each branch casts value directly, so a value of the wrong type throws.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.View
import android.view.WindowManager
import com.Belnofen.WoodenLetter.MainActivity
import app.model2.OptionsDialog as ToolOptionsDialog
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import androidx.core.view.ViewCompat

/**
 * Callbacks of the shell screen, chosen by [kind]:
 * 0 switches between the pages and the search results for a search-active flag,
 * 1 passes an id to the activity's router,
 * any other value opens the tool options dialog for an id and returns true.
 */
class ShellActionHandler(
    private val views: ShellViews,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val isActive = value as Boolean
                val root = views.root
                val scroll = views.resultsScroll
                val window = (root.context as MainActivity).window
                if (isActive) {
                    // The mode is saved only when none is stored, so repeated activation keeps the
                    // mode from before the first activation instead of the already altered one.
                    if (views.savedSoftInputMode == null) {
                        views.savedSoftInputMode = window.attributes.softInputMode
                    }
                    // Only the adjust bits are cleared before adjust-resize is set; the other
                    // soft-input bits are kept.
                    window.setSoftInputMode(
                        (window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST.inv())
                            or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    )
                } else {
                    views.savedSoftInputMode?.let { window.setSoftInputMode(it) }
                    // Cleared after restoring, so the next activation saves a fresh value.
                    views.savedSoftInputMode = null
                }

                scroll.visibility = if (isActive) View.VISIBLE else View.GONE
                views.resultsContainer.visibility = if (isActive) View.VISIBLE else View.GONE
                // The pager is optional; when it is null, only the results views switch.
                views.pager?.visibility = if (isActive) View.GONE else View.VISIBLE

                if (isActive) {
                    scroll.scrollTo(0, 0)
                    // Results reopen at the top, and insets are dispatched again to the newly
                    // visible scroll view.
                    ViewCompat.requestApplyInsets(scroll)
                }
                return Unit
            }

            1 -> {
                val id = value as Int
                val activity = views.root.context as? MainActivity
                activity?.router?.openTool(id)
                return Unit
            }

            else -> {
                val actionId = value as Int
                val activityRef = views.root.context as? MainActivity
                if (activityRef != null) {
                    val repoPos = FavoritesManager.getToolIdByTitleRes(actionId)
                    val navigation = activityRef.bottomNavigation
                    // A position of -1 or a missing bottom navigation skips the dialog.
                    if (repoPos != -1 && navigation != null) {
                        ToolOptionsDialog(navigation, repoPos, -1)
                            .show(activityRef.supportFragmentManager, "ToolOptionsDialog")
                    }
                }
                // Returns true even when no dialog was shown.
                return true
            }
        }
    }
}
