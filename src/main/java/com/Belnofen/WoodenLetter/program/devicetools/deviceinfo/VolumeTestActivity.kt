/*
 * Counts presses of the hardware volume keys and shows the count for whichever key was pressed
 * last, next to the media stream's current and maximum volume. Once the status view exists,
 * dispatchKeyEvent intercepts both volume keys, updates the counters and calls updateStatus on
 * each new press. These events are not passed on to the default handling. The three counters are
 * written in onSaveInstanceState and read back in onCreate, so a recreated activity keeps its
 * counts.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.AppHelper
import com.Belnofen.WoodenLetter.R

class VolumeTestActivity : GuardedActivity() {

    private var volumeUpCount = 0
    private var volumeDownCount = 0
    /**
     * Key code of the most recent volume press, or 0 before any press. updateStatus uses it to
     * choose which counter to show.
     */
    private var lastVolumeKey = 0
    /**
     * Assigned while the layout is built. updateStatus must not run before that.
     */
    private lateinit var status: TextView

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // Other keys go to the default handling. So do volume keys that arrive while finishing or
        // before status is set.
        if (isFinishing || !::status.isInitialized || keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.dispatchKeyEvent(event)
        }
        // Count each press once, ignoring auto-repeat
        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                volumeUpCount++
            } else {
                volumeDownCount++
            }
            lastVolumeKey = keyCode
            updateStatus()
        }
        // Every volume key event that reaches this point is consumed, including key-up and
        // repeats, so none reaches the default handling.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        // On a fresh start each value is 0, so the status shows the waiting text.
        volumeUpCount = savedInstanceState?.getInt(KEY_VOLUME_UP_COUNT) ?: 0
        volumeDownCount = savedInstanceState?.getInt(KEY_VOLUME_DOWN_COUNT) ?: 0
        lastVolumeKey = savedInstanceState?.getInt(KEY_LAST_VOLUME_KEY) ?: 0
        AppHelper.createContentLayout(
            this,
            R.string.device_info_volume_test
        ) { body, colors ->
            val secondaryColor = colors.secondaryTextColor
            body.addView(
                createTextView(getString(R.string.device_info_volume_test_hint),
                    13f,
                    secondaryColor,
                    false
                )
            )

            body.addView(
                createCard().apply {
                    addView(
                        createMediumText("",
                            18f,
                            colors.textColor
                        ).apply {
                            accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                            // Kept in the field so that dispatchKeyEvent and updateStatus can
                            // update this view.
                            status = this
                        }
                    )

                    // The media level is read once, when the screen is built, and is not refreshed
                    // as keys are pressed. It is shown only when the audio service is available.
                    val audioManager = getSystemService(AudioManager::class.java)
                    if (audioManager != null) {
                        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        addView(
                            createTextView(getString(
                                    R.string.device_info_volume_test_media_level,
                                    currentVolume,
                                    maxVolume
                                ),
                                13f,
                                secondaryColor,
                                false
                            )
                        )
                    }
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = resolvePx(16)
                }
            )

            // Fills the status from the restored values. For example, a saved lastVolumeKey of
            // volume up with an up count of 3 shows the up text with 3.
            updateStatus()
        }
    }

    /**
     * Saves all three values so that onCreate can restore the counts and which key was pressed
     * last.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_VOLUME_UP_COUNT, volumeUpCount)
        outState.putInt(KEY_VOLUME_DOWN_COUNT, volumeDownCount)
        outState.putInt(KEY_LAST_VOLUME_KEY, lastVolumeKey)
        super.onSaveInstanceState(outState)
    }

    private fun updateStatus() {
        // Only the last key's count is shown. After two up presses and then one down press, the
        // down text with 1 appears, while the up count of 2 stays stored.
        status.text = when (lastVolumeKey) {
            KeyEvent.KEYCODE_VOLUME_UP -> getString(R.string.device_info_volume_test_up_count, volumeUpCount)
            KeyEvent.KEYCODE_VOLUME_DOWN -> getString(R.string.device_info_volume_test_down_count, volumeDownCount)
            else -> getString(R.string.device_info_volume_test_waiting)
        }
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onCreate. Each pair must match for the
         * restore to work.
         */
        private const val KEY_VOLUME_UP_COUNT = "volumeUpCount"
        private const val KEY_VOLUME_DOWN_COUNT = "volumeDownCount"
        private const val KEY_LAST_VOLUME_KEY = "lastVolumeKey"
    }
}
