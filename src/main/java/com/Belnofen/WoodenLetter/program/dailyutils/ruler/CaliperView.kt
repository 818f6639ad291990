package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.Belnofen.WoodenLetter.R
import java.text.NumberFormat

/**
 * The caliper's scale: the ticks that [CaliperActivity] builds into [ticks], the measured span,
 * and one handle per edge. A touch drags the edge nearest to it; [onChanged] runs after each change.
 */
@SuppressLint("ViewConstructor")
class CaliperView(
    context: Context,
    val state: CaliperState,
    private val onChanged: () -> Unit,
) : FrameLayout(context) {
    val ticks = ArrayList<CaliperTick>()
    var tickScale = Double.NaN
    var tickZero = Double.NaN
    var tickLength = Double.NaN
    val labelFormat: NumberFormat = NumberFormat.getNumberInstance().apply { maximumFractionDigits = 1 }
    private val density = resources.displayMetrics.density
    private val handleWidth = (3 * density).toInt().coerceAtLeast(1)
    val leftHandle = handle()
    val rightHandle = handle()
    private var dragSide: EdgeSide? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11 * density }

    init {
        setWillNotDraw(false)
        addView(leftHandle, LayoutParams(handleWidth, LayoutParams.MATCH_PARENT))
        addView(rightHandle, LayoutParams(handleWidth, LayoutParams.MATCH_PARENT))
    }

    private fun handle() = View(context).apply { setBackgroundColor(context.getColor(R.color.caliper_accent)) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        state.zeroPx = 16.0 * density
        state.lengthPx = (w - 2 * state.zeroPx).coerceAtLeast(0.0)
        state.settle()
        post(onChanged)
    }

    /** Places each handle on its edge. */
    fun updateHandles() {
        leftHandle.translationX = (state.zeroPx + state.leftPx).toFloat() - handleWidth / 2f
        rightHandle.translationX = (state.zeroPx + state.rightPx).toFloat() - handleWidth / 2f
    }

    /** Ends a drag in progress. */
    fun cancelInteraction() {
        dragSide = null
    }

    /** A handle is dimmed while it cannot be moved, and full while its edge is the selected one. */
    fun setHandleState(handle: View, side: EdgeSide, editable: Boolean) {
        handle.isEnabled = editable
        handle.isSelected = state.selectedSide == side
        handle.alpha = if (!editable) 0.35f else if (handle.isSelected) 1f else 0.6f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x - state.zeroPx
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!state.isScrollable || state.displayLocked) return false
                val side = if (x < (state.leftPx + state.rightPx) / 2) EdgeSide.LEFT else EdgeSide.RIGHT
                state.selectedSide = side
                dragSide = side
                parent?.requestDisallowInterceptTouchEvent(true)
                state.setStep(side, x)
            }
            MotionEvent.ACTION_MOVE -> dragSide?.let { state.setStep(it, x) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragSide = null
        }
        onChanged()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = 8 * density
        paint.color = context.getColor(R.color.caliper_soft)
        canvas.drawRect((state.zeroPx + state.leftPx).toFloat(), 0f, (state.zeroPx + state.rightPx).toFloat(), height.toFloat(), paint)
        paint.color = context.getColor(R.color.caliper_line)
        paint.strokeWidth = density
        canvas.drawLine(state.zeroPx.toFloat(), top, (state.zeroPx + state.lengthPx).toFloat(), top, paint)
        paint.color = context.getColor(R.color.caliper_ink)
        for (tick in ticks) {
            val length = (10 + 8 * tick.level) * density
            canvas.drawLine(tick.position, top, tick.position, top + length, paint)
            tick.label?.let {
                canvas.drawText(it, tick.position - paint.measureText(it) / 2, top + length + paint.textSize + 2 * density, paint)
            }
        }
    }
}
