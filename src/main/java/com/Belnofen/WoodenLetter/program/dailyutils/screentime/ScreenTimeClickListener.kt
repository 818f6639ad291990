/*
 * Handles the clock screen's buttons, with actionId choosing the action for the clicked view. Most
 * actions end with scheduleHideOptionBar, so the bar hides again after use; action 3 shows the bar
 * and action 6 closes the activity. Action 1 builds the settings dialog: a list of clock styles
 * shown through ClockStyleAdapter, and two check boxes tied to stored preferences whose changes go
 * to ScreenTimeSwitchListener. Any actionId outside 0 to 6 opens ThemeSelectActivity through the
 * activity's result launcher.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capture.MultiListener
import compat.AlertParams
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

class ScreenTimeClickListener(
    val activity: ScreenTimeActivity,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Switch to landscape (1) while in portrait, otherwise back to portrait (0)
                val newOrientation = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    0
                } else 1
                // In portrait the value 0, ActivityInfo's landscape constant, is stored and
                // requested; otherwise 1, the portrait constant, is. The value is saved as well as
                // applied.
                SettingsStore.getInstance().putInt2(newOrientation, "screen_orientation_flag")
                activity.requestedOrientation = newOrientation
                activity.scheduleHideOptionBar()
            }
            1 -> {
                val builder = AppDialogBuilder(activity.activity)
                builder.setTitle(R.string.settings)
                (builder.params as AlertParams).iconId = R.drawable.ic_settings_gray_24dp
                builder.setLayoutRes(R.layout.dialog_clock_settings)
                val dialog = builder.show()
                // Each view is looked up on the shown dialog and may be null, so every use below
                // is guarded.
                val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)
                if (recyclerView != null) {
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    val styles = recyclerView.resources.getStringArray(R.array.array_clock_style)
                        .toMutableList()
                    recyclerView.adapter = ClockStyleAdapter(
                        R.layout.list_item_text_radio_dialogstyle,
                        null
                    ).apply {
                        setOnItemClickListener(
                            MultiListener(
                                activity,
                                29, dialog
                            )
                        )
                        // This is set before setList so that the first bind already checks the
                        // current clock style. Item clicks go to a MultiListener built with the
                        // activity, 29 and the dialog.
                        selectedPosition =
                            ScreenTimeActivity.clockStyle
                        setList(styles)
                    }
                }
                val twelveHourCheckBox =
                    dialog.findViewById<CheckBox>(R.id.twelve_hour_system_check_box)
                val disableSecondCheckBox =
                    dialog.findViewById<CheckBox>(R.id.no_display_seconds_check_box)
                // Saved states are applied before the listeners are attached, so restoring them
                // does not fire ScreenTimeSwitchListener and write the values back.
                if (twelveHourCheckBox != null) {
                    twelveHourCheckBox.isChecked =
                        SettingsStore.getInstance()
                            .prefs.getBoolean("twelve_clock_style", false)
                }
                if (disableSecondCheckBox != null) {
                    disableSecondCheckBox.isChecked =
                        SettingsStore.getInstance()
                            .prefs.getBoolean("no_display_second", false)
                }
                if (twelveHourCheckBox != null) {
                    // The listener built with 0 serves the twelve-hour box, and the one built with
                    // 1 serves the hide-seconds box.
                    twelveHourCheckBox.setOnCheckedChangeListener(
                        ScreenTimeSwitchListener(
                            activity,
                            0
                        )
                    )
                }
                if (disableSecondCheckBox != null) {
                    disableSecondCheckBox.setOnCheckedChangeListener(
                        ScreenTimeSwitchListener(
                            activity,
                            1
                        )
                    )
                }
                activity.scheduleHideOptionBar()
            }
            2 -> {
                activity.currentFragment.applyNightMode(!activity.showAds)
                activity.scheduleHideOptionBar()
            }
            // Showing the bar schedules no hide.
            3 -> activity.showOptionBar()
            4 -> {
                // Enlarge and shrink act on whichever fragment is current at click time, then
                // schedule the bar to hide.
                activity.currentFragment.enlargeClock()
                activity.scheduleHideOptionBar()
            }
            5 -> {
                activity.currentFragment.shrinkClock()
                activity.scheduleHideOptionBar()
            }
            6 -> activity.finish()
            else -> activity.resultLauncher.launch(
                Intent(
                    activity,
                    ThemeSelectActivity::class.java
                )
            )
        }
    }

}
