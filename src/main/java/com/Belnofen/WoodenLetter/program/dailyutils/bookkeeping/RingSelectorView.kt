/*
 * Draws a ring of category segments and lets the user pick one by tapping an arc or its label, by
 * D-pad keys, or through accessibility actions. A tap is resolved to an id in onTouchEvent and
 * parked in pendingId, then performClick applies it. All of these paths change selectedId through
 * selectSegment, which also fires onSelectionChanged. Only segments with a positive amount are
 * selectable.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import accessibility.AccessibilityHelper
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import donut.SegmentRenderer
import kotlin.math.hypot
import kotlin.math.min
import app.capture.MultiListener
import app.text.StringUtils

class RingSelectorView @JvmOverloads constructor(
    context: Context
) : View(context) {

    var onSelectionChanged: ((String?) -> Unit)? = null

    /**
     * Assigning this alone neither redraws nor updates accessibility nodes.
     */
    var segments: List<CategoryDonutSegment> = emptyList()

    var trackColor: Int = Color.rgb(233, 236, 233)
        set(value) {
            field = value
            invalidate()
        }

    var clearSelectionLabel: String = ""
        set(value) {
            field = value
            refreshAccessibilityNodes()
        }

    private val bounds = RectF()
    var selectedId: String? = null
    /**
     * Each ArcSpec maps an angular range, measured clockwise from 12 o'clock, to an index into
     * segments; touch hit-testing reads it, drawing does not.
     */
    var arcs: List<ArcSpec> = emptyList()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchMoved = false
    /**
     * pendingSelect and pendingId carry a resolved tap from onTouchEvent to performClick; a null
     * pendingId means clear the selection.
     */
    private var pendingSelect = false
    private var pendingId: String? = null
    private val pendingJobIds = mutableListOf<Int>()

    init {
        isClickable = true
        isFocusable = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun updateBounds() {
        bounds.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )
    }

    /**
     * Computes 252sp at the current font scale, in pixels, over the smaller content side, which is
     * floored at 1 so it is never zero. Example: density 2, font scale 1, side 400 gives 504 / 400
     * = 1.26.
     */
    private fun computeScale(): Float {
        val baseSp = 252f
        val sp = baseSp * resources.configuration.fontScale
        val density = resources.displayMetrics.density
        val fontPx = sp * density
        val side = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
            .takeIf { it >= 1 } ?: 1
        return fontPx / side.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                touchMoved = false
                isPressed = true
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dist = hypot((event.x - touchDownX).toDouble(), (event.y - touchDownY).toDouble()).toFloat()
                // Moving past the touch slop turns the gesture into a drag, so ACTION_UP will not
                // select.
                if (dist > touchSlop) {
                    touchMoved = true
                    isPressed = false
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (!touchMoved && hypot((event.x - touchDownX).toDouble(), (event.y - touchDownY).toDouble()).toFloat() <= touchSlop) {
                    updateBounds()
                    val dx = (event.x - bounds.centerX()).toDouble()
                    val dy = (event.y - bounds.centerY()).toDouble()
                    val side = min(bounds.width(), bounds.height()).toDouble()
                    var hitIndex: Int? = null
                    // Only hit-test the ring when the geometry is positive and finite
                    if (side > 0.0 && side.isFinite() && dx.isFinite() && dy.isFinite()) {
                        // Example: side 400 gives ring radius 162 and half thickness 32.48, so
                        // taps between 129.52 and 194.48 pixels from the centre count as on the
                        // ring.
                        val ringRadius = 0.405f * side
                        val halfThickness = side * 0.145f * 1.12f / 2.0
                        val distance = hypot(dx, dy)
                        if (!(distance < ringRadius - halfThickness) && !(distance > ringRadius + halfThickness)) {
                            // Angle measured clockwise from 12 o'clock, in [0, 360)
                            val angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450.0) % 360.0
                            // Ranges are half-open, so a tap exactly on a boundary belongs to the
                            // arc that starts there.
                            hitIndex = arcs.firstOrNull {
                                angle >= it.startDegrees && angle < it.startDegrees + it.sweepDegrees
                            }?.index
                        }
                    }
                    // Fall back to the visible labels when no arc was hit
                    val tappedId = hitIndex?.let { segments[it].id }
                        ?: SegmentRenderer.layoutLabels(
                            bounds,
                            segments,
                            computeScale(),
                            RectF(0f, 0f, width.toFloat(), height.toFloat())
                        ).firstOrNull { it.visible && it.hitRect.contains(event.x, event.y) }?.id
                    // Tapping the already selected segment or empty space leaves pendingId null,
                    // which deselects.
                    pendingId = if (tappedId != null && tappedId != selectedId) tappedId else null
                    pendingSelect = true
                    performClick()
                }
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                touchMoved = true
                isPressed = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        // A click that did not come from a resolved tap steps to the next selectable segment
        // instead.
        if (pendingSelect) {
            pendingSelect = false
            selectSegment(pendingId)
            return true
        }
        moveSelection(1)
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_DPAD_RIGHT -> {
            moveSelection(1)
            true
        }
        KeyEvent.KEYCODE_DPAD_LEFT -> {
            moveSelection(-1)
            true
        }
        else -> super.onKeyDown(keyCode, event)
    }

    private fun moveSelection(direction: Int) {
        val active = segments.filter { it.amountCent > 0L }
        if (active.isEmpty()) return
        // With nothing selected, right starts at the first segment and left at the last; otherwise
        // the index wraps: index 0 moving -1 among 3 gives ((0 - 1) % 3 + 3) % 3 = 2.
        val currentIndex = active.indexOfFirst { it.id == selectedId }
        val nextIndex = when {
            currentIndex < 0 -> if (direction > 0) 0 else active.lastIndex
            else -> ((currentIndex + direction) % active.size + active.size) % active.size
        }
        selectSegment(active[nextIndex].id)
    }

    fun selectSegment(id: String?) {
        // Ids that are unknown or belong to a zero-amount segment collapse to null, so the
        // selection is cleared instead.
        val validId = id?.takeIf { selected ->
            segments.any { it.id == selected && it.amountCent > 0L }
        }
        // Returning early keeps listeners and accessibility events from firing when nothing
        // changed.
        if (validId == selectedId) return
        selectedId = validId
        invalidate()
        refreshAccessibilityNodes()
        onSelectionChanged?.invoke(validId)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }

    /** Call after [segments], [arcs] or [selectedId] were replaced: the ring and its accessibility actions follow them. */
    fun notifyDataChanged() {
        refreshAccessibilityNodes()
        requestLayout()
        invalidate()
    }

    private fun refreshAccessibilityNodes() {
        // Removes the nodes added by the previous refresh before adding the current set, so nodes
        // from earlier refreshes do not pile up.
        pendingJobIds.forEach {
            AccessibilityHelper.removeNode(it, this)
            AccessibilityHelper.resetNode(0, this)
        }
        pendingJobIds.clear()

        // The clear action is offered only while something is selected and a label is set; it is
        // added before the segment nodes.
        if (selectedId != null && !StringUtils.isEmpty(clearSelectionLabel)) {
            pendingJobIds.add(
                AccessibilityHelper.addNode(
                    this, clearSelectionLabel,
                    DispatchingListener(4, this)
                )
            )
        }

        // At most the first 31 positive segments get a node; any further segments are reachable
        // only by touch or keys.
        segments.filter { it.amountCent > 0L }.take(31).forEach { segment ->
            pendingJobIds.add(
                AccessibilityHelper.addNode(
                    this, segment.accessibilityLabel,
                    MultiListener(this, 22, segment)
                )
            )
        }
    }

    /**
     * Asks for a 220dp square, e.g. 660 pixels at density 3, and lets resolveSize clamp it to the
     * parent's constraints.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        val sideDp = 220
        val sidePx = (sideDp * density).toInt()
        setMeasuredDimension(
            resolveSize(sidePx, widthMeasureSpec),
            resolveSize(sidePx, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateBounds()
        val scale = computeScale()
        SegmentRenderer.draw(
            canvas,
            bounds,
            segments,
            selectedId,
            trackColor,
            scale,
            RectF(0f, 0f, width.toFloat(), height.toFloat())
        )
    }
}
