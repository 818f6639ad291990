/*
 * Runs one of three clock-screen updates on a ValvaRexFragment, chosen by updateType, and returns
 * UnitResult.INSTANCE from invoke in every case. Type 0 posts a ScreenTimeTask, wrapped in a
 * MultiTaskRunnable, onto the fragment's view and redraws the three hand views. Type 1 gives the
 * bitSecond card the same size as the bitHour card. Any other value applies the stored second-hand
 * visibility and the slogan again.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.capture.MultiTaskRunnable
import blocks.ResultSupplier
import app.result.UnitResult
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

class ClockHandUpdater(val clockFragment: ValvaRexFragment, val updateType: Int) :
    ResultSupplier {
    override fun invoke(): Any {
        when (updateType) {
            0 -> {
                val isOrientationPortrait: Boolean =
                    clockFragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                val multiTaskRunnable =
                    ScreenTimeTask(clockFragment, isOrientationPortrait)
                val view = clockFragment.view
                // If there is no view the task is not posted, but the three invalidate calls below
                // still run.
                if (view != null) {
                    view.postDelayed(
                        MultiTaskRunnable(
                            16, clockFragment,
                            view, multiTaskRunnable
                        ), 0L
                    )
                }
                clockFragment.bitMinute.invalidate()
                clockFragment.bitHour.invalidate()
                clockFragment.bitSecond.invalidate()
            }
            1 -> {
                val layoutParams: LinearLayout.LayoutParams =
                    ((clockFragment.bitSecond.parent
                        .parent) as CardView).layoutParams as LinearLayout.LayoutParams
                layoutParams.width =
                    (clockFragment.bitHour.parent.parent as View).width
                layoutParams.height =
                    (clockFragment.bitHour.parent.parent as View).height
                // Weight 0 stops the LinearLayout from sharing out extra space, so the copied
                // width and height stay exact. The casts require bitSecond's grandparent to be a
                // CardView inside a LinearLayout.
                layoutParams.weight = 0.0f
                (clockFragment.bitSecond.parent.parent as View).layoutParams = layoutParams
            }
            else -> {
                clockFragment.getScreenTimeActivity()
                clockFragment.updateSecondVisibility(
                    SettingsStore.getInstance()
                        .prefs.getBoolean("no_display_second", false)
                )
                clockFragment.updateSlogan(clockFragment.isTwelveHourStyle())
            }
        }
        return UnitResult.INSTANCE
    }
}
