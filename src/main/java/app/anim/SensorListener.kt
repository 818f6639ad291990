/*
 * Routes sensor callbacks to one of two screens chosen by mode. Mode 0 passes the first value of
 * each event to the compass view, and any other mode drives metal detection. For detection,
 * handleSensor filters each event, then stabilizeMagneticSample turns an accepted magnetic sample
 * into a field strength and a debounced status. That status is stored in the activity's shared
 * TaskState. Samples count only while the activity still holds this listener, and valid, invalid
 * or unreliable samples all reschedule the activity's timeout.
 */
package app.anim

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.magnetic.DetectStatus
import app.magnetic.MagneticReading
import app.magnetic.TaskState
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.compass.CompassActivity
import com.Belnofen.WoodenLetter.program.devicetools.MetalDetectActivity
import kotlin.math.hypot

/**
 * target must be a CompassActivity when mode is 0 and a MetalDetectActivity otherwise, because
 * both handlers cast it without checking and would throw ClassCastException.
 */
class SensorListener(private val target: BaseActivity, private val mode: Int) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        when (mode) {
            0 -> {
                val activity = target as CompassActivity
                val currentDeg = event.values[0]
                activity.compassView.setVal(currentDeg)
            }
            else -> handleSensor(event)
        }
    }

    /**
     * Outside mode 0 the sensor is force-unwrapped, so a null sensor there throws.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        when (mode) {
            0 -> {}
            else -> handleAccuracy(sensor!!, accuracy)
        }
    }

    private fun handleAccuracy(sensor: Sensor, accuracy: Int) {
        val activity = target as MetalDetectActivity
        // Callbacks are ignored once the activity has swapped in another listener, and also when
        // they come from a non-magnetic sensor.
        if (activity.sensorListener !== this || sensor.type != Sensor.TYPE_MAGNETIC_FIELD) return

        if (accuracy <= SensorManager.SENSOR_STATUS_UNRELIABLE) {
            activity.detectState.reset()
            activity.updateStatus(R.string.metal_status_calibrate, null, false)
            activity.scheduleTimeout()
        }
    }

    private fun handleSensor(event: SensorEvent) {
        val activity = target as MetalDetectActivity
        val state = activity.detectState
        if (activity.sensorListener === this) {
            // Events stamped before sampleStartNanos belong to an earlier sampling session and are
            // dropped.
            if (event.sensor.type != Sensor.TYPE_MAGNETIC_FIELD || event.timestamp < activity.sampleStartNanos) {
                return
            }

            if (event.accuracy <= SensorManager.SENSOR_STATUS_UNRELIABLE) {
                state.reset()
                activity.updateStatus(R.string.metal_status_calibrate, null, false)
                activity.scheduleTimeout()
            } else {
            // Fewer than three axes or any NaN or infinite axis resets detection here instead of
            // reaching stabilizeMagneticSample, which reads indices 0 to 2.
            if (event.values.size < 3 || (0..2).any { !event.values[it].isFinite() }) {
                state.reset()
                activity.updateStatus(R.string.metal_status_invalid, null, false)
                activity.scheduleTimeout()
            } else {
                // A rejected sample (stale or out-of-order timestamp) is ignored
                val reading = stabilizeMagneticSample(event, state) ?: return
                activity.scheduleTimeout()
                // The field value is shown only while the stable state is DETECTED.
                val showValue = reading.state == DetectStatus.DETECTED
                val statusResId = when (reading.state) {
                    DetectStatus.DETECTED -> R.string.metal_status_detected
                    DetectStatus.WAITING -> R.string.metal_status_waiting
                    DetectStatus.NORMAL -> R.string.no_metal_detected
                }
                activity.updateStatus(statusResId, reading.microtesla, showValue)
                // becameDetected is true only on the sample where the stable state switches into
                // DETECTED, so the haptic pulse fires once per detection.
                if (reading.becameDetected) {
                    activity.binding.root.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
                }
            }
            }
        }
    }

    /**
     * Returns null for a non-finite axis, a negative timestamp or a timestamp not after the last
     * accepted one (startTime), leaving state untouched; otherwise it updates state in place.
     */
    fun stabilizeMagneticSample(event: SensorEvent, state: TaskState): MagneticReading? {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val timestamp = event.timestamp
        if (!x.isFinite() || !y.isFinite() || !z.isFinite() || timestamp < 0L || timestamp <= state.startTime) {
            return null
        }

        // Field magnitude of the vector, e.g. axes (30, 40, 0) give hypot(30, 40) = 50, then
        // hypot(50, 0) = 50 µT.
        val microTesla = hypot(hypot(x.toDouble(), y.toDouble()), z.toDouble())
        // A gap of more than 1.5 s since the previous sample restarts detection
        state.startTime.takeIf { it >= 0L && timestamp - it > 1_500_000_000L }?.let { state.reset() }
        state.startTime = timestamp

        val previousState = state.status
        // Hysteresis: detection starts above 95 µT and ends at or below 85 µT
        val exited = if (
            previousState == DetectStatus.DETECTED &&
            microTesla <= 85.0
        ) DetectStatus.NORMAL else null
        val entered = if (
            previousState != DetectStatus.DETECTED &&
            microTesla > 95.0
        ) DetectStatus.DETECTED else null
        // At most one of entered and exited is non-null, because they require opposite previous
        // states.
        val targetState = entered ?: exited
        if (targetState == null) {
            // A sample inside the hysteresis band cancels any pending transition, and a WAITING
            // status falls back to NORMAL.
            state.endTime = -1L
            state.retryCount = 0
            if (previousState == DetectStatus.WAITING) state.status = DetectStatus.NORMAL
        } else {
            // endTime marks the first sample of a pending transition, and retryCount counts the
            // samples since then.
            if (state.endTime < 0L) state.endTime = timestamp
            state.retryCount++
            // The new state is taken only after 3 samples spanning at least 400 ms
            val held = state.retryCount >= 3 && timestamp - state.endTime >= 400_000_000L
            // E.g. samples above 95 µT at 0, 200 and 400 ms: the third one has retryCount 3 and a
            // span of 400 ms, so status becomes DETECTED and the counters clear.
            if (held) {
                state.status = targetState
                state.endTime = -1L
                state.retryCount = 0
            }
        }

        val stableState = state.status
        // becameDetected compares the new status with the status before this sample.
        return MagneticReading(
            microtesla = microTesla,
            state = stableState,
            becameDetected = stableState == DetectStatus.DETECTED && previousState != DetectStatus.DETECTED
        )
    }
}
