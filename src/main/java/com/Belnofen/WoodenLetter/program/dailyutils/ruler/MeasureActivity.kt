/*
 * Lets the user calibrate the on-screen ruler by stretching a line until it matches a physical
 * reference object picked in the spinner. The line's pixel width is kept in spanPx and is only
 * changed through setLineLength, which clamps it to linePosition, the room that updateLinePosition
 * measures after layout. Dragging the handle, D-pad keys and layout changes all feed
 * setLineLength, and updateButtons runs after each change to reflect spanPx and the calculating
 * flag. calculate turns the span into pixels per millimeter and stores it with the chosen
 * reference. It then either finishes with RESULT_OK or resets the line for another try.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.error.CommonUtils
import app.math.ToolUtils
import extensions.dp
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class MeasureActivity : BaseActivity() {
    lateinit var rootView: View
    private lateinit var lineView: View
    lateinit var dragView: View
    private lateinit var completeButton: View
    private lateinit var resetButton: View
    private lateinit var spinner: AppCompatSpinner

    private var pixelScale = 0f
    /**
     * Current line width in pixels, set by setLineLength to a value between 0 and linePosition.
     */
    var spanPx = 0
    /**
     * Largest width the line may take: the root's inner width to the right of the line's left
     * edge, minus the handle width, or 0 when there is no room.
     */
    var linePosition = 0
    /**
     * Root height last handled by the root layout listener, so the same height is not processed
     * twice.
     */
    private var layoutFlag = 0
    var dragging = false
    var dragStartX = 0f
    var dragStartSpanPx = 0
    /**
     * True while calculate is running; it blocks touches, keys, layout handling and a second
     * calculate.
     */
    var calculating = false
    /**
     * Index of the chosen reference: 0 selects the 53.98 mm length and any other value selects 50
     * mm.
     */
    var referenceType = 0
    /**
     * Span kept across a loss of room or a recreation, which updateLinePosition reuses when room
     * returns; it is null once there is room.
     */
    var referenceSpanPx: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_ruler_measure)
        rootView = findViewById(R.id.ruler_calibration_root)
        lineView = findViewById(R.id.line)
        dragView = findViewById(R.id.drag)
        completeButton = findViewById(R.id.complete_btn)
        resetButton = findViewById(R.id.reset_btn)
        spinner = findViewById(R.id.spinner)
        val prompt = findViewById<TextView>(R.id.prompt)
        // The saved index is clamped to the two spinner entries, and without saved state the first
        // reference is used.
        referenceType = savedInstanceState?.getInt(KEY_REFERENCE_TYPE, 0)
            ?.coerceIn(0, 1)
            ?: 0
        // A span saved by onSaveInstanceState is restored here, so the first updateLinePosition
        // brings the line back to its earlier width.
        referenceSpanPx = if (savedInstanceState?.containsKey(KEY_REFERENCE_SPAN_PX) == true) {
            savedInstanceState.getDouble(KEY_REFERENCE_SPAN_PX)
        } else {
            null
        }
        spinner.setSelection(referenceType)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the index and the prompt change here; the line width is kept, and the new
                // reference takes effect the next time updateButtons or calculate runs.
                referenceType = position
                prompt.text = getString(
                    R.string.drag_line_prompt,
                    getString(RulerVirtualCards.labelRes(position)),
                    getString(RulerVirtualCards.messageRes(position))
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        dragView.setOnTouchListener(object : View.OnTouchListener {
            var tempTransValue = 0f
            var tempPosition = 0

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // While a calculation runs, touches are consumed and ignored.
                if (calculating) return true
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        pixelScale = if (Build.VERSION.SDK_INT >= 30)
                            dragView.display?.mode?.physicalWidth?.toFloat()
                                ?: resources.displayMetrics.widthPixels.toFloat()
                        else
                            resources.displayMetrics.widthPixels.toFloat()
                        dragging = true
                        updateButtons()
                        // Stores the gap between the handle's offset and the finger, so each move
                        // sets translationX to gap + rawX, and remembers the span at touch-down.
                        tempTransValue = dragView.translationX - event.rawX
                        tempPosition = spanPx
                    }
                    // In left-to-right layouts the handle may move left by at most the starting
                    // span, so the line cannot go below zero; for example, a start span of 300
                    // allows translationX down to -300.
                    MotionEvent.ACTION_MOVE -> if (dragging) {
                        dragView.translationX = if (rootView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            linePosition.toFloat()
                        } else {
                            (tempTransValue + event.rawX).coerceAtLeast(-tempPosition.toFloat())
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Commits the drag: the new width is the starting span plus the offset,
                        // e.g. 300 + (-50) = 250 px, clamped by setLineLength. The offset is then
                        // cleared because the line itself now has that width.
                        setLineLength((tempPosition + dragView.translationX).toDouble())
                        dragView.translationX = 0f
                        updateLinePosition()
                        dragging = false
                        updateButtons()
                    }
                }
                return true
            }
        })
        dragView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
                // Keys are ignored during a drag or a calculation. Keys not handled here are left
                // unconsumed for default handling.
                if (dragging || calculating) return false
                val unit = STEP_PX
                if (
                    keyEvent?.action == KeyEvent.ACTION_DOWN ||
                    keyEvent?.action == KeyEvent.ACTION_MULTIPLE
                ) {
                    when (keyCode) {
                        // Left and Up shorten the line by one step, Right and Down lengthen it;
                        // Left stops at 0 and Right at linePosition, and setLineLength clamps all
                        // four anyway.
                        KeyEvent.KEYCODE_DPAD_LEFT ->
                            setLineLength((if (spanPx - unit > 0) spanPx - unit else 0).toDouble())
                        KeyEvent.KEYCODE_DPAD_UP -> setLineLength((spanPx - unit).toDouble())
                        KeyEvent.KEYCODE_DPAD_RIGHT ->
                            setLineLength((if (spanPx + unit < linePosition) spanPx + unit else linePosition).toDouble())
                        KeyEvent.KEYCODE_DPAD_DOWN -> setLineLength((spanPx + unit).toDouble())
                        // Escape acts like the reset button and Enter like the complete button.
                        KeyEvent.KEYCODE_ESCAPE -> calculate(true)
                        KeyEvent.KEYCODE_ENTER -> calculate(false)
                        else -> return false
                    }
                    return true
                }
                return false
            }

        })
        dragView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View?, eventType: Int) {
                // When the handle gains accessibility focus, the room is measured again before the
                // event goes out.
                if (eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED) updateLinePosition()
                super.sendAccessibilityEvent(host, eventType)
            }
        }
        rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Proceeds only when the root's height is unchanged from the previous pass and
                // differs from the last handled height, and no calculation is running. On the
                // first pass the old height is 0, so nothing happens until a later pass.
                if (bottom - top != oldBottom - oldTop
                    || layoutFlag == bottom - top
                    || calculating
                ) return
                layoutFlag = bottom - top
                updateLinePosition()
                // Buttons are refreshed only once the root has a width.
                if (right - left > 0) updateButtons()
            }
        })
        dragView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Rebuilds the enlarged touch area around the handle's new bounds.
                if (oldTop - bottom != oldBottom - oldTop) setupDragViewTouchArea()
            }
        })
        completeButton.setOnClickListener { calculate(false) }
        resetButton.setOnClickListener { calculate(true) }
        updateButtons()
        // Asks for another layout pass after the first one, giving the root listener a pass with
        // an unchanged height so it can measure the room and size the line.
        rootView.post { rootView.requestLayout() }
    }

    /**
     * Does nothing while a calculation is running. The span, reference length and room are read at
     * call time, so later changes do not affect this result, and updateButtons blocks input until
     * the coroutine ends.
     */
    private fun calculate(isRetry: Boolean) {
        if (calculating) return
        val pixelValue = spanPx.toDouble()
        // Length in millimeters of the selected reference object
        val milliValue = if (referenceType == 0) 53.98 else 50.0
        val screenWidth = linePosition.toDouble()
        calculating = true
        updateButtons()
        lifecycleScope.launch {
            val result = RulerCalibrationMath.derivePixelsPerMillimeter(
                pixelValue,
                milliValue,
                screenWidth
            )
            withContext(Dispatchers.Main) {
                calculating = false
                // Only a positive finite result is stored, together with the reference index;
                // otherwise the stored values stay as they were, and the branch below still runs.
                if (CommonUtils.isPositiveFinite(result)) {
                    RulerPreferences.setPixelsPerMilliRef(
                        this@MeasureActivity,
                        result.toFloat()
                    )
                    ToolUtils.getSharedPrefs(this@MeasureActivity)
                        .edit { putInt(PREF_SAVE_RADIO, referenceType) }
                }
                // A retry stretches the line to the full room when that room exceeds 10 dp; a
                // result that was stored is kept either way.
                if (isRetry) {
                    if (linePosition > 10.dp) setLineLength(linePosition.toDouble())
                } else {
                    setResult(RESULT_OK)
                    finish()
                }
                updateButtons()
            }
        }
    }

    // Widens the drag handle's touch area to the size of its parent
    private fun setupDragViewTouchArea() = with(dragView) {
        val parent = parent as View
        val parentRect = Rect().also(parent::getHitRect)
        val rect = Rect().also(this::getHitRect).apply {
            // Each side grows by half the size difference; for example, a parent height of 200 and
            // a handle height of 80 add 60 above and 60 below, so the area matches the parent's
            // height.
            top -= (parentRect.height() - height) / 2
            bottom += (parentRect.height() - height) / 2
            left -= (parentRect.width() - width) / 2
            right += (parentRect.width() - width) / 2
        }
        // The parent forwards touches inside that rect to the handle.
        parent.touchDelegate = TouchDelegate(rect, this)
    }

    /**
     * Measures the room for the line and applies the span against it again, returning early when
     * the room has not changed.
     */
    private fun updateLinePosition() {
        // For example, width 1080 - padding 48 - line left 48 - handle 96 = 888 px; a negative
        // result becomes 0.
        val newValue = rootView.width - rootView.paddingRight -
            lineView.left - dragView.width
        val previous = linePosition
        linePosition = if (newValue >= 0) newValue else 0
        if (linePosition == previous) return
        // Remember the span while there is no room for the line
        if (linePosition == 0 && previous > 0) {
            referenceSpanPx = spanPx.toDouble()
        }
        // When room appears after none, such as on first layout, the kept span is used if it is
        // positive and finite. Otherwise the reference length times the stored pixels per
        // millimeter is used, e.g. 53.98 × 10 = 539.8, rounded to 540 in setLineLength.
        if (previous == 0) {
            val fallbackLength =
                (if (referenceType == 0) 53.98 else 50.0) *
                RulerUnits.getPixelsPerMm(this)
            setLineLength(
                referenceSpanPx?.takeIf { it.isFinite() && it > 0.0 } ?: fallbackLength
            )
        } else {
            // Otherwise the current span is clamped to the new room.
            setLineLength(spanPx.toDouble())
        }
        // Once there is room the kept span is dropped, so it is used at most once.
        if (linePosition > 0) referenceSpanPx = null
    }

    /**
     * Ignores NaN and infinite lengths. The lower bound is 32 px, or linePosition when that is
     * smaller, and the upper bound is linePosition. With linePosition 600, 20 gives 32 and 700
     * gives 600; with linePosition 20, any length gives 20.
     */
    fun setLineLength(length: Double) {
        if (!length.isFinite()) return
        spanPx = length
            .coerceAtLeast(32.0.takeIf { it < linePosition } ?: linePosition.toDouble())
            .coerceAtMost(linePosition.toDouble())
            .roundToInt()
        // Layout params are assigned again only when the width changes, which avoids needless
        // layout requests.
        if (lineView.layoutParams.width != spanPx) {
            lineView.layoutParams = lineView.layoutParams.apply { width = spanPx }
        }
        updateButtons()
    }

    fun updateButtons() {
        // Complete is enabled only when idle and when CommonUtils.safeRatio of span, reference
        // length and room passes isPositiveFinite.
        completeButton.isEnabled = !calculating && CommonUtils.isPositiveFinite(
            CommonUtils.safeRatio(
                spanPx.toDouble(),
                if (referenceType == 0) 53.98 else 50.0,
                linePosition.toDouble()
            )
        )
        spinner.isEnabled = !calculating
        dragView.isEnabled = !calculating
        resetButton.isEnabled = !calculating
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_REFERENCE_TYPE, referenceType)
        // The current span is saved under the reference span key, which onCreate reads back into
        // referenceSpanPx.
        outState.putDouble(KEY_REFERENCE_SPAN_PX, spanPx.toDouble())
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * One key press moves the line by 1 dp, converted to pixels.
         */
        private val STEP_PX = 1.dp
        private const val PREF_SAVE_RADIO = "mmpixcalu"
        private const val KEY_REFERENCE_TYPE = "ruler_reference_type"
        private const val KEY_REFERENCE_SPAN_PX = "ruler_reference_span_px"
    }
}
