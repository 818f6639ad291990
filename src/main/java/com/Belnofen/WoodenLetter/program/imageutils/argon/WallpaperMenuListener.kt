/*
 * Handles the wallpaper screen's menu by showing a snackbar as a progress indicator, storing it in
 * progressDialog, and starting the chosen job. Setting the wallpaper or sharing runs a
 * WallpaperRunnable on a new thread. Saving runs saveWallpaperCoroutine in the activity's
 * lifecycleScope, which dismisses the snackbar when it ends.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon

import android.view.MenuItem
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.launch
import menu.MenuItemClickListener
import app.ui.SnackbarHelper

class WallpaperMenuListener(
    val activity: BaseActivity,
    val wallpaperView: ViewGroup,
) : MenuItemClickListener {
    /**
     * Replaced on every click, so only the latest snackbar is held; saveWallpaperCoroutine reads
     * it to dismiss it.
     */
    var progressDialog: SnackbarHelper? = null
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val itemTitle = menuItem.title as String

        SnackbarHelper(activity).also {
            it.snackbar.show()
            progressDialog = it
        }

        val runnable = WallpaperRunnable(
            activity,
            wallpaperView,

            this
        )
        // Titles are compared with the localised strings, so the match follows the current
        // language; a title matching none still leaves the snackbar shown with no job started.
        when (itemTitle) {
            activity.getString(R.string.set_as_wallpaper) -> {
                progressDialog?.setMessageResource(R.string.setting_up)
                Thread(runnable).start()
            }
            activity.getString(R.string.label_save) -> {
                progressDialog?.setMessageResource(R.string.saving)
                activity.lifecycleScope.launch {
                    saveWallpaperCoroutine()
                }
            }
            activity.getString(R.string.label_share) -> {
                progressDialog?.setMessageResource(R.string.sharing)
                // Share builds a separate WallpaperRunnable with the view before the activity, a
                // different constructor from the one used for runnable above.
                Thread(
                    WallpaperRunnable(
                        wallpaperView,
                        activity,
                        this
                    )
                ).start()
            }
        }
        return false
    }
}
