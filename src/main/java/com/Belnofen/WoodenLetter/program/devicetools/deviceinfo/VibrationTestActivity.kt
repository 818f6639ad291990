/*
 * Shows a screen that requests one fixed-length vibration and reports whether the device can
 * vibrate. onCreate looks up the system vibrator and builds a run button and a status line. When
 * no vibrator with hardware is found, the button is disabled and the status says so. Otherwise a
 * press calls vibrateDevice, which also stores the vibrator in a field so that onStop can cancel a
 * vibration that is still running.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.TextView
import android.widget.LinearLayout
import app.util2.AppHelper
import com.Belnofen.WoodenLetter.R
import android.os.VibrationEffect
import com.google.android.material.button.MaterialButton

class VibrationTestActivity : GuardedActivity() {

    private var vibrator: Vibrator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is already finishing, no layout is built.
        if (isFinishing) return
        AppHelper.createContentLayout(
            this,
            R.string.device_info_vibration_test
        ) { body, colors ->
            // Only keep a vibrator that actually has vibration hardware
            val vibrator = getVibrator()?.takeIf { it.hasVibrator() }
            // The status starts as unavailable or waiting, depending on whether a usable vibrator
            // was found, and switches to requested after a press.
            val status = createTextView(getString(
                    if (vibrator == null) {
                        R.string.device_info_vibration_test_unavailable
                    } else {
                        R.string.device_info_vibration_test_waiting
                    }
                ),
                14f,
                colors.accentColor,
                false
            ).apply {
                // A polite live region lets screen readers announce the switch to requested
                // without interrupting other speech.
                accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            }

            body.addView(
                MaterialButton(this, null).apply {
                    // The duration constant, 400, is passed as the format argument of the button
                    // label.
                    text = getString(R.string.device_info_vibration_test_run, vibrationDuration)
                    // Without a vibrator the button stays disabled, and the listener's null check
                    // also guards the captured value.
                    isEnabled = vibrator != null
                    setOnClickListener {
                        if (vibrator != null) {
                            vibrateDevice(vibrator)
                            status.setText(R.string.device_info_vibration_test_requested)
                        }
                    }
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )

            body.addView(
                status,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = resolvePx(12)
                }
            )
        }
    }

    /**
     * Leaving the screen cancels any vibration still running and drops the reference. Before the
     * first press the field is null, so nothing is cancelled.
     */
    override fun onStop() {
        vibrator?.cancel()
        vibrator = null
        super.onStop()
    }

    private fun getVibrator(): Vibrator? {
        // API 31 and later get the default vibrator through VibratorManager. Older releases get
        // the Vibrator service directly.
        return if (Build.VERSION.SDK_INT >= 31) {
            getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(Vibrator::class.java)
        }
    }

    private fun vibrateDevice(vibrator: Vibrator) {
        // VibrationEffect exists from API 26, so there a one-shot effect at the default amplitude
        // is used. Earlier releases use the plain duration call.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(vibrationDuration)
        }
        // Stored only after a request, so onStop cancels only a vibrator that was actually
        // started.
        this.vibrator = vibrator
    }

    companion object {
        /**
         * Vibration length in milliseconds, used for both vibrate calls and the button label.
         */
        private const val vibrationDuration = 400L

        /** The run button: a vibration request and the status telling that it was made. */
        @JvmStatic
        fun handleRunClick(vibrator: Vibrator, activity: VibrationTestActivity, statusView: TextView, view: View) {
            activity.vibrateDevice(vibrator)
            statusView.setText(R.string.device_info_vibration_test_requested)
        }
    }
}
