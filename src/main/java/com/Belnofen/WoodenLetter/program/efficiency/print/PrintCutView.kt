/*
 * Custom view that shows a source image scaled to the view width and marks each interior cut with
 * a numbered dashed line, a circle and a label. Cuts are row offsets in source pixels; only
 * indices 1 until lastIndex are drawn, dragged or exposed, so the first and last entries act as
 * fixed bounds. A touch grabs the nearest cut within 22 dp and drags it, clamped between the
 * previous cut and maxRows below it. On release, a tap is reported through onEdit and a drag
 * through onMove with the new row, while onInspect streams the row during the drag and gets null
 * at its end. Accessibility offers one custom action per interior cut, and each action leads to
 * onEdit.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlin.math.abs
import app.pdf.layout.SourceImage

class PrintCutView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val density: Float get() = resources.displayMetrics.density
    /**
     * Inset around the drawing area, 8 dp; at density 2 this is 16 px.
     */
    private val edge: Float get() = 8 * density
    /**
     * Height left for the image after both insets, kept at least 1 so it never divides by zero.
     */
    private val drawingHeight: Float get() = (height - 2 * edge).coerceAtLeast(1f)
    /**
     * Source height in pixels, used to map cut rows to view y; it is 1 when there is no image.
     */
    private val sourceHeight: Int get() = image?.rotatedHeight ?: 1
    /**
     * Width minus 52 dp, which leaves room on the right for the marker circle and the index label
     * drawn past the content.
     */
    private val contentWidth: Float get() = (width - 52 * density).coerceAtLeast(1f)

    internal var image: SourceImage? = null
    /**
     * Cut rows in source pixels, expected in ascending order, since a drag clamps each cut above
     * the one before it.
     */
    internal var cuts: List<Int> = emptyList()
    /**
     * Largest distance in source rows allowed between a dragged cut and the cut before it.
     */
    internal var maxRows = 1

    // Cut adjustment session state
    internal var canEdit: (() -> Boolean)? = null
    /**
     * Checked on every touch event while a cut is held; returning false drops the drag and clears
     * inspection.
     */
    internal var mayContinueEdit: (() -> Boolean)? = null
    /**
     * Index of the cut being dragged, or -1; only values above 0 count as an active drag.
     */
    private var selectedIndex = -1
    /**
     * Live row of the dragged cut, drawn in place of cuts[selectedIndex] until the drag ends.
     */
    private var cutValue = 0
    private var touchDownY = 0f
    /**
     * Time of the last onInspect call during a move, used to limit updates to one per 100 ms.
     */
    private var lastCallbackTime = 0L

    /**
     * onEdit gets the cut index on a tap, onMove gets the index and new row after a drag, and
     * onInspect gets the row being inspected or null when inspection ends.
     */
    internal var onEdit: ((Int) -> Unit)? = null
    internal var onMove: ((Int, Int) -> Unit)? = null
    internal var onInspect: ((Int?) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * Preview image stretched over the drawing rect; it is skipped once recycled.
     */
    internal var bitmap: Bitmap? = null

    init {
        isClickable = true
        isFocusable = true
    }

    /** Height follows the image's aspect ratio over the content width, within fixed bounds. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 1080 px at density 3 leaves 924 px, and a 1000 by 3000 image gives 2772
        // px plus 48 px of insets, for 2820. The result is clamped to at least one content pixel
        // and at most 30000 dp; with no image, 200 dp is used.
        val measuredH = image?.let { img ->
            val imgHeight = (widthSize - 52 * density).coerceAtLeast(1f) * img.rotatedHeight / img.rotatedWidth
            (imgHeight + 2 * edge).coerceIn(2 * edge + 1, 30_000 * density)
        } ?: (200 * density)
        // The height spec is ignored, so the measured height is always the computed value.
        setMeasuredDimension(widthSize, measuredH.toInt())
    }

    /** Draws the page, the preview bitmap and the cut markers. */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE

        // The rect uses contentWidth and drawingHeight, the same mapping onTouchEvent uses, so
        // drawn lines and touch hits line up.
        val left = edge
        val top = edge
        val right = left + contentWidth
        val bottom = top + drawingHeight
        val rect = RectF(left, top, right, bottom)
        canvas.drawRect(rect, paint)

        val bitmap = this.bitmap?.takeIf { !it.isRecycled }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rect, paint)
        }

        // Draw dashed line
        val dotThemeColor = WoodUtils.getThemeColor(context)
        // Only interior cuts are drawn; with fewer than three entries the loop does nothing.
        for (i in 1 until cuts.lastIndex) {
            // While a cut is dragged, its line follows cutValue instead of the stored cut.
            val cutY = if (selectedIndex == i) cutValue else cuts[i]
            // Maps a row to view y. With drawingHeight 2772, sourceHeight 3000 and a cut at 1500,
            // y = 24 + 1386 = 1410.
            val y = top + cutY * drawingHeight / sourceHeight

            paint.color = dotThemeColor
            paint.strokeWidth = 1.5f * density
            paint.pathEffect = DashPathEffect(floatArrayOf(6f * density, 4f * density), 0f)
            // The line runs from x 0 across the left inset to the right edge of the content.
            canvas.drawLine(0f, y, right, y, paint)
            // The dash effect is cleared so the circle and the label draw solid.
            paint.pathEffect = null

            // Draw circular ball marker
            canvas.drawCircle(right, y, 8 * density, paint)

            // scaledDensity makes the label follow the user's font scale.
            paint.textSize = 11 * resources.displayMetrics.scaledDensity
            canvas.drawText(i.toString(), right + 12 * density, y + 4 * density, paint)
        }
    }

    /** Handles dragging cuts */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // A drag in progress is dropped as soon as mayContinueEdit says no, whatever event
        // arrives.
        if (selectedIndex > 0) {
            val mayContinue = mayContinueEdit
            if (mayContinue != null && !mayContinue()) {
                selectedIndex = -1
                onInspect?.invoke(null)
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                return false
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Pick the nearest cut; only grab it when the touch is close enough
            selectedIndex = (1 until cuts.lastIndex).minByOrNull { i ->
                abs(edge + cuts[i] * drawingHeight / sourceHeight - event.y)
            } ?: -1
            // A touch farther than 22 dp from the nearest cut is not consumed, so it falls through
            // to other handlers.
            if (selectedIndex < 0 || abs(edge + cuts[selectedIndex] * drawingHeight / sourceHeight - event.y) > 22 * density) {
                selectedIndex = -1
                return false
            }
            if (canEdit != null && !canEdit!!()) {
                selectedIndex = -1
                return false
            }
            touchDownY = event.y
            cutValue = cuts[selectedIndex]
            // Stops the parent, such as a scroll container, from taking the gesture while the cut
            // is dragged.
            parent?.requestDisallowInterceptTouchEvent(true)
            onInspect?.invoke(cutValue)
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val index = selectedIndex
                if (index > 0) {
                    // The row is clamped to at least one row below the previous cut and at most
                    // maxRows below it, capped at the source height. The sum is a Long so a huge
                    // maxRows cannot overflow Int. Example: previous cut 1000, maxRows 800 and
                    // source 3000 give the range 1001..1800.
                    val lower = cuts[index - 1]
                    val upper = lower.toLong() + maxRows
                    val raw = (event.y - edge) / drawingHeight * sourceHeight
                    cutValue = raw.toInt().coerceIn(lower + 1, upper.coerceAtMost(sourceHeight.toLong()).toInt())
                    // onInspect fires at most once per 100 ms, but the view redraws on every move.
                    if (SystemClock.uptimeMillis() - lastCallbackTime > 100L) {
                        lastCallbackTime = SystemClock.uptimeMillis()
                        onInspect?.invoke(cutValue)
                    }
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                val index = selectedIndex
                if (index > 0) {
                    selectedIndex = -1
                    parent?.requestDisallowInterceptTouchEvent(false)
                    onInspect?.invoke(null)
                    // A tap edits the cut, a drag moves it
                    if (abs(event.y - touchDownY) < 5 * density) {
                        super.performClick()
                        onEdit?.invoke(index)
                    } else {
                        onMove?.invoke(index, cutValue)
                    }
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                selectedIndex = -1
                onInspect?.invoke(null)
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                return true
            }
        }
        // Other actions report whether a drag is still active.
        return selectedIndex > 0
    }

    /** A11y support mapping accessibility click to cut listener. */
    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        // Custom action ids are the cut index offset by 16777216
        val cutIndex = action - 16777216
        // Actions outside the interior cut range go to the default handling. A matching action is
        // reported as handled even when canEdit refuses it.
        if (isEnabled && cutIndex in 1 until cuts.lastIndex) {
            if (canEdit == null || canEdit!!()) {
                onEdit?.invoke(cutIndex)
            }
            return true
        }
        return super.performAccessibilityAction(action, arguments)
    }

    /**
     * Always reports the click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /** Exposes one custom action per cut for a11y. */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        for (index in 1 until cuts.lastIndex) {
            // Labels number cuts from 1, matching the index drawn beside each marker. The action
            // id adds 16777216 to that index, and performAccessibilityAction subtracts it back
            // out.
            val label = context.getString(R.string.print_break, index)
            info.addAction(AccessibilityNodeInfo.AccessibilityAction(16777216 + index, label))
        }
    }

}
