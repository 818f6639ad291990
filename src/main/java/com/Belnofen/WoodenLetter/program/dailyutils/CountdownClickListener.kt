/*
 * Handles the countdown screen's buttons, choosing the action by the integer given at
 * construction: 0 starts the countdown with the clicked view, 1 toggles sound, 2 closes the
 * activity, and any other value finishes the countdown with true and hides the controls.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import android.view.View
import com.Belnofen.WoodenLetter.R

class CountdownClickListener(val activity: CountdownActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.startCountdown(v!!)
            1 -> {
                if (activity.soundEnabled) {
                    activity.binding.backButton.setImageResource(R.drawable.ic_baseline_volume_off_24)
                    activity.getSoundPool()?.autoPause()
                } else {
                    activity.binding.backButton.setImageResource(R.drawable.ic_baseline_volume_up_24)
                    activity.getSoundPool()?.autoResume()
                }
                // The icon and the sound-pool call are chosen from the old value, so the flag must
                // flip last.
                activity.soundEnabled = !activity.soundEnabled
            }
            2 -> {
                activity.activity.finish()
            }
            else -> {
                activity.finishCountdown(true)
                activity.setControlsVisible(false)
            }
        }
    }

}
