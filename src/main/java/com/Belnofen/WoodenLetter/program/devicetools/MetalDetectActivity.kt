/*
 * Shows a magnetic-field reading from the device's default magnetic sensor as a status title, a
 * number and a progress bar, with colors picked by a contrast search in onCreate. Sensing runs
 * only while the activity is resumed: onResume and the retry menu item call startDetection, which
 * ends any earlier session, registers a new listener and arms a task due in 3 seconds. onPause and
 * onDestroy call stopDetection. The listener and posted task receive this activity, and
 * detectState, sampleStartNanos, scheduleTimeout and updateStatus are left non-private for them.
 */
package com.Belnofen.WoodenLetter.program.devicetools

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import app.anim.SensorListener
import colors.ColorUtils
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ActivityMetalDetectBinding
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.listener.ClickHandler
import app.magnetic.DetectStatus
import app.magnetic.TaskState
import androidx.core.view.WindowCompat
import androidx.core.view.ViewCompat
import java.text.NumberFormat
import kotlin.math.roundToInt

class MetalDetectActivity : BaseActivity() {

    lateinit var binding: ActivityMetalDetectBinding
    /**
     * Set only between onResume and onPause, so startDetection cannot register a sensor while the
     * activity is in the background.
     */
    private var resumed = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts as WAITING with both times at -1; stopDetection calls reset on it each time a session
     * ends.
     */
    val detectState = TaskState().apply {
        status = DetectStatus.WAITING
        startTime = -1L
        endTime = -1L
    }
    private var sensorManager: SensorManager? = null
    private var magneticSensor: Sensor? = null
    var sensorListener: SensorListener? = null
    var sampleStartNanos = 0L
    /**
     * Built on first use. With at most one fraction digit, 42.66 formats as "42.7" in the current
     * locale.
     */
    private val lazyFormat = lazy { NumberFormat.getInstance().apply { maximumFractionDigits = 1 } }

    /**
     * Null until the first updateStatus call, so that call always applies the colors; after that
     * they change only when the alert flag flips.
     */
    private var lastHighlight: Boolean? = null
    private var normalTextColor = 0
    private var alertTextColor = 0
    private var themeAccentColor = 0
    private val timeoutTask = ImageTaskRunnable(27, this)

    /**
     * Removing the pending task before posting keeps at most one queued, so each call restarts the
     * 3000 ms countdown.
     */
    fun scheduleTimeout() {
        handler.removeCallbacks(timeoutTask)
        handler.postDelayed(timeoutTask, 3000)
    }

    fun updateStatus(statusRes: Int, value: Double?, alert: Boolean) {
        val text = getString(statusRes)
        // Skips the write when the text is unchanged, which avoids re-laying out the title on
        // every reading.
        if (!TextUtils.equals(binding.title.text, text)) {
            binding.title.text = text
        }
        binding.fieldStrength.text = value?.let { getString(R.string.metal_field_value, lazyFormat.value.format(it)) }
            ?: getString(R.string.metal_field_empty)
        // A null value shows as an empty bar. Otherwise the value is clamped to the bar's range
        // and rounded; with a max of 100, 42.6 gives 43 and 130.0 gives 100.
        binding.totalMetalProgress.progress = (value ?: 0.0)
            .coerceIn(0.0, binding.totalMetalProgress.max.toDouble())
            .roundToInt()
        if (lastHighlight != alert) {
            lastHighlight = alert
            binding.title.setTextColor(if (alert) alertTextColor else normalTextColor)
            binding.totalMetalProgress.setIndicatorColor(if (alert) alertTextColor else themeAccentColor)
        }
    }

    private fun startDetection() {
        if (!resumed || isFinishing || isDestroyed) return
        // Drops any listener, pending task and state from an earlier session first, so a retry
        // never leaves two listeners registered.
        stopDetection()
        updateStatus(R.string.metal_status_waiting, null, false)

        val manager = sensorManager
        val sensor = magneticSensor
        if (manager == null || sensor == null) {
            updateStatus(R.string.metal_status_no_sensor, null, false)
            return
        }

        // Taken before registering, so it predates any sensor event delivered to the new listener.
        sampleStartNanos = SystemClock.elapsedRealtimeNanos()
        val listener = SensorListener(this, 1)
        sensorListener = listener

        // A thrown RuntimeException is treated the same as a false return from registerListener.
        val registered = try {
            manager.registerListener(
                listener,
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL,
            )
        } catch (e: RuntimeException) {
            Log.w(TAG, "Could not register magnetic sensor", e)
            false
        }
        if (!registered) {
            // Clears the stored listener and attempts to unregister it before showing the
            // unavailable status.
            stopDetection()
            updateStatus(R.string.metal_status_unavailable, null, false)
            return
        }

        // The screen is kept on only once registration has succeeded; stopDetection clears the
        // flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        scheduleTimeout()
    }

    /**
     * Can be called repeatedly: the field is nulled first, so a second call finds no listener and
     * only resets the handler, the state and the window flag.
     */
    private fun stopDetection() {
        val listener = sensorListener
        sensorListener = null
        handler.removeCallbacks(timeoutTask)
        detectState.reset()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        listener?.let {
            try {
                sensorManager?.unregisterListener(it)
            } catch (e: RuntimeException) {
                Log.w(TAG, "Could not unregister magnetic sensor", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMetalDetectBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(4, this))

        val neutral = getColor(R.color.windowBackgroundLight)
        val textColor = getColor(R.color.tool_name_color)
        themeAccentColor = with(WoodUtils) { getThemeColor() }
        val windowBackground = ColorUtils.blend(neutral, 0.20f, themeAccentColor)
        // Text and accent are the same color here, so this is a contrast check of that color
        // against the neutral background.
        normalTextColor = findReadableColor(textColor, textColor, neutral)
        alertTextColor = findReadableColor(textColor, getColor(R.color.light_red), neutral)
        val chromeColor = findReadableColor(textColor, themeAccentColor, windowBackground)
        binding.root.setBackgroundColor(windowBackground)
        binding.toolbar.setTitleTextColor(chromeColor)
        binding.toolbar.navigationIcon?.mutate()?.setTint(chromeColor)
        binding.toolbar.overflowIcon?.mutate()?.setTint(chromeColor)

        // The content draws behind the system bars; the insets listener set below receives the bar
        // insets for the root view.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = neutral
        // The insets controller matching the running API level
        val insetsController = WindowCompat.getInsetsController(window, binding.root)
        // A background luminance above 0.5 requests light bars, which use dark icons.
        insetsController.isAppearanceLightStatusBars = ColorUtils.luminance(windowBackground) > 0.5
        insetsController.isAppearanceLightNavigationBars = ColorUtils.luminance(neutral) > 0.5
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackHandler(12, this))
        ViewCompat.requestApplyInsets(binding.root)

        // Either value may stay null; startDetection then shows the no-sensor status instead of
        // registering.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        magneticSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        updateStatus(R.string.metal_status_waiting, null, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 1 is the retry entry that onOptionsItemSelected matches.
        menu.add(MENU_GROUP_ID, 1, 0, R.string.metal_retry)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            startDetection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        startDetection()
    }

    override fun onPause() {
        // Cleared before stopping so any later startDetection call returns at its guard.
        resumed = false
        stopDetection()
        super.onPause()
    }

    override fun onDestroy() {
        resumed = false
        stopDetection()
        super.onDestroy()
    }

    private companion object {
        private const val TAG = "MetalDetect"
        const val MENU_GROUP_ID = 0

        // First of 21 blends of accent and title whose contrast against background reaches 4.5, else title.
        private fun findReadableColor(title: Int, accent: Int, background: Int): Int {
            for (step in 0..20) {
                // The blend fraction goes 0, 0.05, 0.10 up to 1.0, and the loop returns the first
                // candidate whose contrast against the background is at least 4.5.
                val candidate = ColorUtils.blend(accent, step / 20f, title)
                if (ColorUtils.contrast(candidate, background) >= 4.5) return candidate
            }
            return title
        }
    }
}
