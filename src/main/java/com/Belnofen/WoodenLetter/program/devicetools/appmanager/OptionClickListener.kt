/*
 * Handles clicks for app rows, wallpaper images and vibration, choosing the action by kind. Kind 0
 * opens a per-app menu, kinds 1 and 2 open a save, share and set-wallpaper menu for two wallpaper
 * activities, and any other kind starts a vibration. popup caches the wallpaper menu after its
 * first click, is replaced on every app-row click, and holds the duration Switch for the vibration
 * kind. view holds whatever the branch needs: a row holder, the menu's anchor image or the seek
 * bar.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.Switch

import popup.Callback

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.program.devicetools.VibratorActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.NativeWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.WallpaperMenuListener
import com.litesuits.common.utils.PackageUtil

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class OptionClickListener : View.OnClickListener {
    @JvmField
    val target: Any?
    @JvmField
    val kind: Int
    /**
     * An AppViewHolder for kind 0, the anchor ImageView for kinds 1 and 2, and the DiscreteSeekBar
     * for the vibration branch.
     */
    @JvmField
    val view: Any?
    @JvmField
    var popup: Any? = null

    constructor(target: Any?, kind: Int, view: Any?) {
        this.kind = kind
        this.target = target
        this.view = view
    }

    constructor(activity: VibratorActivity, extra: Switch, seekBar: DiscreteSeekBar) {
        kind = 3
        target = activity
        // The Switch is put into popup, where the vibration branch reads it.
        popup = extra
        view = seekBar
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> run {
                val adapter = target as AppListAdapter
                val activity = adapter.activity
                // While multi-choice mode is on, the row menu is refused with a toast.
                if (activity.selectionMode) {
                    activity.toast(R.string.please_exit_multi_choice)
                    return@run
                }
                // The holder's adapter position indexes the adapter's items, so the menu acts on
                // the row as currently bound.
                val appInfo = adapter.items[(view as AppViewHolder).adapterPosition] as AppInfo
                val packageName = appInfo.packageName
                val popupMenu = Callback(activity.hostActivity, 0, v)
                popup = popupMenu
                val isInstalled = PackageUtil.isInstalled(activity.hostActivity, packageName)
                val menu = popupMenu.menu
                // The install entry appears only for packages that are not installed, so the menu
                // has two or three entries; its callback receives code 4 and the AppInfo.
                if (!isInstalled) menu.add(R.string.label_install)
                menu.add(R.string.delete)
                menu.add(R.string.view_info)
                popupMenu.callback = CallbackDispatcher(this@OptionClickListener, 4, appInfo)
                popupMenu.dispatch()
            }
            1 -> {
                // The first click builds and caches the menu, and later clicks dispatch the same
                // instance.
                val popupMenu = popup as Callback?
                if (popupMenu != null) {
                    popupMenu.dispatch()
                } else {
                    val wallpaperActivity = target as ArgonWallpaperActivity
                    val activity = wallpaperActivity.activity
                    val extra: ImageView = view as ImageView
                    val groups = wallpaperActivity.wallpaperLayout
                    val newPopup = Callback(activity, 0, extra)
                    val menu = newPopup.menu
                    menu.add(R.string.label_save)
                    menu.add(R.string.label_share)
                    menu.add(R.string.set_as_wallpaper)
                    // WallpaperMenuListener gets the activity and the wallpaper layout and handles
                    // all three entries.
                    newPopup.callback = WallpaperMenuListener(activity, groups)
                    popup = newPopup
                    newPopup.dispatch()
                }
            }
            2 -> {
                val popupMenu = popup as Callback?
                if (popupMenu != null) {
                    popupMenu.dispatch()
                } else {
                    val wallpaperActivity = target as NativeWallpaperActivity
                    val activity = wallpaperActivity.activity
                    val extra: ImageView = view as ImageView
                    // Same as kind 1, but it reads wallpaperContainer from
                    // NativeWallpaperActivity.
                    val groups = wallpaperActivity.wallpaperContainer
                    val newPopup = Callback(activity, 0, extra)
                    val menu = newPopup.menu
                    menu.add(R.string.label_save)
                    menu.add(R.string.label_share)
                    menu.add(R.string.set_as_wallpaper)
                    newPopup.callback = WallpaperMenuListener(activity, groups)
                    popup = newPopup
                    newPopup.dispatch()
                }
            }
            else -> {
                with(target as VibratorActivity) {
                    fab.show()
                    val current = vibrator
                    val vibratorTemp: Vibrator
                    // The Vibrator is fetched once and stored on the activity; later clicks cancel
                    // the running vibration before starting a new one.
                    if (current == null) {
                        vibratorTemp = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vibrator = vibratorTemp
                    } else {
                        current.cancel()
                        vibratorTemp = vibrator
                    }
                    val seekBar = view as DiscreteSeekBar
                    // With the Switch off, the duration is the seek bar value in seconds, so a
                    // progress of 5 vibrates for 5000 ms; with it on, a fixed 1048576000 ms is
                    // used.
                    vibratorTemp.vibrate(if (!(popup as Switch).isChecked) (seekBar.progress * 1000).toLong() else 1048576000L)
                }
            }
        }
    }
}
