/*
 * Routes a click on one view of a group by the index fixed at construction. Indices 0 to 3 select
 * the activity's preset at that position. Index 4 picks a breathing duration of 3, index 5 picks
 * 5, and any other index picks 10. Each branch passes the whole views array along with the clicked
 * view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.widget.TextView

class PresetClickListener(
    val index: Int,
    val view: TextView,
    val activity: WhitenoiseMainActivity,
    val views: Array<TextView>
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (index) {

            0 -> {
                // The preset is read from activity.presets at click time, so a reloaded list is
                // used; the list needs an entry at the clicked index or this throws.
                WhitenoiseMainActivity.selectPreset(activity, views, view, activity.presets[0])
            }

            1 -> {
                WhitenoiseMainActivity.selectPreset(activity, views, view, activity.presets[1])
            }

            2 -> {
                WhitenoiseMainActivity.selectPreset(activity, views, view, activity.presets[2])
            }

            3 -> {
                WhitenoiseMainActivity.selectPreset(activity, views, view, activity.presets[3])
            }

            4 -> {
                WhitenoiseMainActivity.selectBreathingDuration(3, view, activity, views)
            }

            5 -> {
                WhitenoiseMainActivity.selectBreathingDuration(5, view, activity, views)
            }

            else -> {
                WhitenoiseMainActivity.selectBreathingDuration(10, view, activity, views)
            }

        }
    }

}
