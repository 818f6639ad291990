/*
 * Measures and places a paper view (R.id.note_paper) and a body input (R.id.dd_editor_body).
 * onMeasure takes one of three paths: a valid skin extension grows the paper in whole texture
 * periods until the measured text fits, a skin with no asset uses fixed pageScale margins over a
 * height of at least width × 1500 / 1080, and any other skin follows the asset's aspect ratio and
 * writing region. Each path stores paperBounds and inputRect, which onLayout only applies, so
 * measuring must come before layout. Touches tracked in onTouchEvent become a blank-paper tap
 * through performClick when they lift quickly inside the paper.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.Belnofen.WoodenLetter.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 便签纸容器。
 *
 * 布局方式：
 * - 如果皮肤带扩展：先按扩展画布比例算显示高度，再把缩放后的第一条线、左右边距反算回文字输入区；
 * - 如果没有扩展：按底图比例和贴图热区计算输入区；
 * - onLayout 只负责摆放纸面和输入层，不 measure 子树。
 */
class DailyNoteDocumentLayout(
    c: Context,
    attrs: AttributeSet?
) : FrameLayout(c, attrs) {

    /**
     * The STATE_* values are handed to the LayoutInvokeRunnable posted at the end of the
     * extension, no-asset and asset-ratio measure paths respectively.
     */
    companion object {
        private const val TAG = "DailyNoteSkin"
        private const val STATE_DEFAULT = 0
        private const val STATE_WAIT_CONTENT = 1
        private const val STATE_WAIT_EXTENSION = 2
    }

    var onPaperSize: ((Int, Int) -> Unit)? = null

    /**
     * Replacing the callback drops any tap in progress, so a press that began under the old
     * callback cannot fire the new one; a null callback also makes onTouchEvent fall back to the
     * default handling.
     */
    var onBlankPaperTap: ((Float, Float) -> Unit)? = null
        set(value) {
            field = value
            tapTracker.tapValid = false
        }

    /**
     * In the asset-ratio path this switches the paper rect to the whole box, enables the skin's
     * inputFallback margins and turns on ruled line spacing.
     */
    var inputMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Compared with !=, so assigning an equal descriptor does not request a layout.
     */
    var skin: NoteSkinDescriptor = DailyNoteSkins.defaultSkin
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Holds the last skin ref whose extension was refused, so each refusal is logged once per ref
     * instead of on every measure pass.
     */
    private var rejectedExtension: NoteSkinRef? = null

    var viewportHeight: Int = 1
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** 页面缩放比例，作用于输入字号、行距和默认边距。 */
    var pageScale: Float = 1f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** 字体比例。只影响输入字号和行距，不拉伸纸面底图。 */
    var fontFactor: Float = 1f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Built from the system touch slop and long-press timeout; ACTION_UP accepts a tap only if it
     * lifts before that timeout.
     */
    private val tapTracker = TouchTapTracker(
        ViewConfiguration.get(c).scaledTouchSlop.toFloat(),
        ViewConfiguration.getLongPressTimeout().toLong()
    )
    /**
     * performClick takes no arguments, so the lift position is kept here for it to hand to
     * onBlankPaperTap.
     */
    private var tapX = 0f
    private var tapY = 0f

    /**
     * Last (width, height) set by onMeasure; a LayoutInvokeRunnable is posted only when this pair
     * changes, not on every pass.
     */
    var lastMeasuredSize: Pair<Int, Int> = Pair(0, 0)

    /** 正文可写热区，使用 View 坐标。 */
    private val inputRect: RectF = RectF()
    /** 纸面底图在容器里的显示矩形；扩展纸条可能比 View 更大。 */
    private val paperBounds: Rect = Rect()

    /** Redraws the paper, so its ruled lines follow the part of the page now on screen. */
    fun syncLineReveal() {
        findViewById<View>(R.id.note_paper).invalidate()
    }

    /**
     * Points outside the view are always rejected; inside it, an empty paperBounds (every path
     * except the extension one) accepts the whole view, otherwise the truncated point must fall in
     * paperBounds.
     */
    fun containsPoint(x: Float, y: Float): Boolean {
        if (x < 0f || y < 0f || x >= width || y >= height) {
            return false
        }
        val bounds = paperBounds
        return bounds.isEmpty || bounds.contains(x.toInt(), y.toInt())
    }

    /**
     * Applies the rects computed in onMeasure without measuring again; in the extension path
     * paperBounds can start at negative coordinates, so the paper reaches past the view's top-left
     * edge.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val paper = findViewById<View>(R.id.note_paper)
        if (paperBounds.isEmpty) {
            paper.layout(0, 0, measuredWidth, measuredHeight)
        } else {
            paper.layout(
                paperBounds.left,
                paperBounds.top,
                paperBounds.right,
                paperBounds.bottom
            )
        }
        val input = findViewById<DailyNoteBodyInput>(R.id.dd_editor_body)
        input.layout(
            inputRect.left.roundToInt(),
            inputRect.top.roundToInt(),
            inputRect.right.roundToInt(),
            inputRect.bottom.roundToInt()
        )
        // Both paths that set externalCaretManaged measure the input with unspecified height, so
        // it holds all its text; resetting scroll keeps the text at the position inputRect gives
        // it.
        if (input.externalCaretManaged && input.scrollY != 0) {
            input.scrollTo(0, 0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val paper = findViewById<DailyNotePaperView>(R.id.note_paper)
        paper.watermarkSkin = skin
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val descriptor = skin
        val asset = descriptor.asset
        // Cleared first so that only a successful extension plan leaves it non-empty; the other
        // paths rely on it being empty for onLayout and containsPoint.
        paperBounds.setEmpty()
        findViewById<DailyNoteBodyInput>(R.id.dd_editor_body).letterSpacing = 0.1f
        // An extension counts only when an asset exists and the extension matches the asset size
        // and the skin ref's version.
        val extension = descriptor.extension
            ?.takeIf {
                asset != null && it.matchesLayout(asset.width, asset.height, descriptor.ref.version)
            }
        if (descriptor.extension != null && extension == null && rejectedExtension != descriptor.ref) {
            rejectedExtension = descriptor.ref
            Log.w(TAG, "Invalid extension: ${descriptor.ref}")
        }
        if (extension != null) {
            val safeWidth = extension.width
            val safeHeight = extension.height
            // With zero width nothing is planned and measuring falls through to the asset or
            // no-asset path.
            if (width > 0) {
                val input = findViewById<DailyNoteBodyInput>(R.id.dd_editor_body)
                val paperView = findViewById<DailyNotePaperView>(R.id.note_paper)
                // A fitting viewport switches the scale base to 996 source px and adds 64/70
                // source px overflow; e.g. width 1080 gives scale about 1.084, so about 69 px
                // overflow left and 76 px top. Without one, scale is width / extension width.
                val viewport = descriptor.viewport?.takeIf { it.fitsViewport(safeWidth, safeHeight) }
                val sourceBase = if (viewport != null) 996 else safeWidth
                val scale = width.toDouble() / sourceBase.toDouble()
                val overflowX = if (viewport != null) 64 else 0
                val overflowY = if (viewport != null) 70 else 0
                val horizontalOverflow = overflowX * scale
                val topOverflow = overflowY * scale
                // Font size is 48 px × pageScale × system fontScale × fontFactor; near-equal
                // values skip setTextSize so repeated passes do not reset it.
                val fontSize = 48f * pageScale * resources.configuration.fontScale * fontFactor
                if (abs(input.textSize - fontSize) > 0.1f) {
                    input.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                }
                input.setLineSpacing(max(0f, 60f * pageScale * fontFactor - input.paint.fontSpacing), 1f)
                val imageLeft = (extension.leftInset.toDouble() * scale).roundToInt()
                val contentWidthPx = ((safeWidth - extension.leftInset - extension.rightInset) * scale).roundToInt()
                    .coerceAtLeast(1)
                // Unspecified height yields the full text height and a baseline used to align the
                // first line.
                input.measure(
                    MeasureSpec.makeMeasureSpec(contentWidthPx, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                // Shifts the input so its first baseline lands on the scaled firstBaseline, but
                // never above topEnd: firstBaseline 300, scale 1, baseline 40 gives 260, raised to
                // 280 if topEnd is 280.
                val imageBaseline = (extension.firstBaseline.toDouble() * scale - input.baseline).roundToInt()
                val contentTopMin = ceil(extension.topEnd * scale).toInt()
                val imageTop = imageBaseline.coerceAtLeast(contentTopMin)
                val imageBottom = imageTop.toDouble() + input.measuredHeight
                val tileHeight = extension.tilePeriod
                // Text bottom converted back to source pixels so it can be compared with the
                // extension's own measures.
                val contentHeight = imageBottom / scale
                // 扩展高度按纹理周期取整，超出安全尺寸时放弃扩展
                val plan = if (
                    extension.matchesLayout(safeWidth, safeHeight, extension.layoutVersion) &&
                    contentHeight.isFinite() &&
                    contentHeight >= 0.0 &&
                    scale.isFinite() &&
                    scale > 0.0
                ) {
                    // Extra source height is text bottom + tailSpace − bottomStart, at least 0 and
                    // at least minHeight − height, then rounded up to whole periods;
                    // MIRROR_PAPER_STRIP doubles the period, so 250 with tilePeriod 100 becomes
                    // 400.
                    val planned = ((contentHeight + extension.tailSpace - extension.bottomStart)
                        .coerceAtLeast(0.0)
                        .coerceAtLeast((extension.minHeight - safeHeight).toDouble()))
                    val periods = if (extension.texture == RepeatMode.MIRROR_PAPER_STRIP) 2 else 1
                    val period = tileHeight.toDouble() * periods
                    var extra = ceil(planned / period) * period
                    // With transition bands any non-zero extension spans at least two tile
                    // periods.
                    if (extension.transitionBands && extra > 0) {
                        extra = max(extra, tileHeight.toDouble() * 2.0)
                    }
                    val exactHeightValue = safeHeight + extra
                    // The plan is dropped when the total height would not fit an Int or its scaled
                    // height exceeds 1.677696E7 px.
                    if (
                        exactHeightValue.isFinite() &&
                        exactHeightValue <= Int.MAX_VALUE.toDouble() &&
                        exactHeightValue * scale <= 1.677696E7
                    ) {
                        NotePaperExtent(extension, extra.toInt())
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (plan != null) {
                    val extraHeight = plan.extra
                    val planExtension = plan.spec
                    input.externalCaretManaged = true
                    val paperWidth = ceil(safeWidth * scale).toInt()
                    val paperHeight = ceil((planExtension.height + extraHeight) * scale).toInt()
                    // With a viewport the measured height subtracts 70 source px and the extension
                    // height beyond 1470; without one both terms are zero, so height 1500 with 400
                    // extra at scale 1 measures 1900.
                    val baseHeight = if (viewport != null) 1470 else safeHeight
                    val measuredHeight = ceil(
                        (
                            planExtension.height + extraHeight -
                                (if (viewport != null) 70 else 0) -
                                (safeHeight - baseHeight)
                            ) * scale
                    ).toInt()
                    setMeasuredDimension(width, measuredHeight)
                    paperView.extensionPlan = plan
                    paperView.measure(
                        MeasureSpec.makeMeasureSpec(paperWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(paperHeight, MeasureSpec.EXACTLY)
                    )
                    // Paper and input are shifted by the same overflow, keeping the text on the
                    // paper's lines while the overflow strip sits off-view.
                    paperBounds.set(
                        -horizontalOverflow.roundToInt(),
                        -topOverflow.roundToInt(),
                        paperWidth - horizontalOverflow.roundToInt(),
                        paperHeight - topOverflow.roundToInt()
                    )
                    inputRect.set(
                        (imageLeft - horizontalOverflow).toFloat(),
                        (imageTop - topOverflow).toFloat(),
                        (imageLeft + contentWidthPx - horizontalOverflow).toFloat(),
                        (input.measuredHeight + imageTop - topOverflow).toFloat()
                    )
                    val nextSize = Pair(width, measuredHeight)
                    if (lastMeasuredSize != nextSize) {
                        lastMeasuredSize = nextSize
                        post(LayoutInvokeRunnable(this, STATE_WAIT_EXTENSION))
                    }
                    // Returning here skips the asset and no-asset paths; a null plan instead logs
                    // once and falls through to them.
                    return
                }
                if (rejectedExtension != descriptor.ref) {
                    rejectedExtension = descriptor.ref
                    Log.w(TAG, "Extension exceeds safe View bounds: ${descriptor.ref}")
                }
            }
        }
        // No asset: paper fills the view and the input sits 39 px × pageScale in from each side.
        if (asset == null) {
            val input = findViewById<DailyNoteBodyInput>(R.id.dd_editor_body)
            val paperView = findViewById<DailyNotePaperView>(R.id.note_paper)
            paperView.extensionPlan = null
            input.externalCaretManaged = true
            val fontSize = 48f * pageScale * resources.configuration.fontScale * fontFactor
            if (abs(input.textSize - fontSize) > 0.1f) {
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            }
            input.setLineSpacing(max(0f, 60f * pageScale * fontFactor - input.paint.fontSpacing), 1f)
            val inputX = (39f * pageScale).roundToInt()
            val contentWidthPx = (width - inputX * 2).coerceAtLeast(1)
            input.measure(
                MeasureSpec.makeMeasureSpec(contentWidthPx, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // Places the first baseline at 142 px × pageScale, never above the top.
            val defaultInputTop = (142f * pageScale - input.baseline).roundToInt()
                .coerceAtLeast(0)
            val height = Math.rint(width.toDouble() * 1500.0 / 1080.0).toInt()
            // Height is text plus a 72 px × pageScale bottom margin, at least the width × 1500 /
            // 1080 height: width 1080, pageScale 1, baseline 45 and text 600 give 769, raised to
            // 1500.
            val measuredHeight = (defaultInputTop + input.measuredHeight + (72f * pageScale).roundToInt())
                .coerceAtLeast(height.coerceAtLeast(1))
            setMeasuredDimension(width, measuredHeight)
            paperView.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
            // Ruled lines use the input's line height so they follow the text rows.
            paperView.inputRuleSpacing = input.lineHeight.toFloat()
            inputRect.set(
                inputX.toFloat(),
                defaultInputTop.toFloat(),
                (inputX + contentWidthPx).toFloat(),
                (defaultInputTop + input.measuredHeight).toFloat()
            )
            val nextSize = Pair(width, measuredHeight)
            if (lastMeasuredSize != nextSize) {
                lastMeasuredSize = nextSize
                post(LayoutInvokeRunnable(this, STATE_WAIT_CONTENT))
            }
            return
        }
        val height = asset.height
        val bitmapWidth = asset.width

        findViewById<DailyNoteBodyInput>(R.id.dd_editor_body).externalCaretManaged = false
        findViewById<DailyNotePaperView>(R.id.note_paper).extensionPlan = null

        require(bitmapWidth > 0 && height > 0)
        // Height follows the asset's aspect ratio: a 1080×1500 asset at width 720 measures 1000.
        val measuredHeight = Math.rint(width.toDouble() * height.toDouble() / bitmapWidth.toDouble())
            .toInt()
            .coerceAtLeast(1)
        setMeasuredDimension(width, measuredHeight)

        findViewById<DailyNotePaperView>(R.id.note_paper).measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )

        // Since the box already has the asset's ratio, the fitted rect differs from the full box
        // only by rounding.
        val paperRect = if (inputMode) {
            RectF(0f, 0f, width.toFloat(), measuredHeight.toFloat())
        } else {
            // 底图按比例居中放进容器
            val boxWidth = width.toFloat()
            val boxHeight = measuredHeight.toFloat()
            require(bitmapWidth > 0 && height > 0)
            val sourceWidth = bitmapWidth.toFloat()
            val sourceHeight = height.toFloat()
            val fit = min(boxWidth.coerceAtLeast(0f) / sourceWidth, boxHeight.coerceAtLeast(0f) / sourceHeight)
            val fittedWidth = sourceWidth * fit
            val fittedHeight = sourceHeight * fit
            RectF(
                (boxWidth - fittedWidth) / 2,
                (boxHeight - fittedHeight) / 2,
                (boxWidth + fittedWidth) / 2,
                (boxHeight + fittedHeight) / 2
            )
        }

        val input = findViewById<DailyNoteBodyInput>(R.id.dd_editor_body)
        val fontSize = 48f * pageScale * resources.configuration.fontScale * fontFactor
        if (abs(input.textSize - fontSize) > 0.1f) {
            input.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        }
        input.setLineSpacing(max(0f, 60f * pageScale * fontFactor - input.paint.fontSpacing), 1f)
        val region = descriptor.writing
        val fallback = descriptor.inputFallback
        // 输入模式下优先使用皮肤提供的固定边距和首行基线
        val inputBounds = if (inputMode && fallback != null) {
            val boxWidth = width.toFloat()
            val scaleFactor = pageScale
            if (
                fallback.areMetricsValid() &&
                boxWidth.isFinite() &&
                boxWidth > 0f &&
                scaleFactor.isFinite() &&
                scaleFactor > 0f
            ) {
                val left = 71f * scaleFactor
                val right = boxWidth - left
                val baseline = 404f * scaleFactor
                if (left.isFinite() && right.isFinite() && baseline.isFinite() && right > left) {
                    NoteInputWritingBounds(left, right, baseline)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        // Region fractions map onto paperRect: left 0.1 on a 720 px paper gives x = 72.
        val inputLeft = inputBounds?.left ?: (paperRect.left + paperRect.width() * region.left)
        val inputTop = inputBounds?.baseline ?: (paperRect.top + paperRect.height() * region.top)
        val inputRight = inputBounds?.right ?: (paperRect.left + paperRect.width() * region.right)
        val contentWidthPx = (inputRight - inputLeft).roundToInt().coerceAtLeast(1)
        // Region height plus one extra line, never less than one line.
        val desiredHeightPx = ((region.bottom - region.top) * paperRect.height() + input.lineHeight)
            .roundToInt()
            .coerceAtLeast(input.lineHeight)
        // First measure only supplies a baseline; inputTop is treated as a baseline position, then
        // the second measure trims the height so the input ends inside the measured height, at
        // least 1 px.
        input.measure(
            MeasureSpec.makeMeasureSpec(contentWidthPx, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(desiredHeightPx, MeasureSpec.EXACTLY)
        )
        val inputY = (inputTop - input.baseline).coerceAtLeast(0f)
        val heightY = desiredHeightPx.toFloat().coerceAtMost(measuredHeight.toFloat() - inputY)
            .roundToInt()
            .coerceAtLeast(1)
        input.measure(
            MeasureSpec.makeMeasureSpec(contentWidthPx, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightY, MeasureSpec.EXACTLY)
        )
        // Ruled spacing is set only in input mode; null otherwise.
        findViewById<DailyNotePaperView>(R.id.note_paper).inputRuleSpacing =
            if (inputMode) input.lineHeight.toFloat() else null

        inputRect.set(
            inputLeft,
            inputY,
            inputLeft + contentWidthPx,
            inputY + heightY
        )

        val nextSize = Pair(width, measuredHeight)
        if (lastMeasuredSize != nextSize) {
            lastMeasuredSize = nextSize
            post(LayoutInvokeRunnable(this, STATE_DEFAULT))
        }
    }

    /**
     * Returning false on an ACTION_DOWN outside the paper leaves the gesture unconsumed, so this
     * view gets none of its later events.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val body = findViewById<View>(R.id.dd_editor_body)
        val blankPaperTap = onBlankPaperTap
        if (blankPaperTap == null || !isEnabled || !body.isEnabled) {
            tapTracker.tapValid = false
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!containsPoint(event.x, event.y)) return false
                val x = event.x
                val y = event.y
                val eventTime = event.eventTime
                tapTracker.tapValid = true
                tapTracker.downX = x
                tapTracker.downY = y
                tapTracker.downTime = eventTime
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // The tracker receives each move position alongside its touch slop.
                tapTracker.onMove(event.x, event.y)
                return true
            }
            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                val eventTime = event.eventTime
                tapTracker.onMove(x, y)
                // 点击需在长按超时前抬起
                val completed = if (tapTracker.tapValid) {
                    val elapsed = eventTime - tapTracker.downTime
                    elapsed >= 0L && elapsed < tapTracker.timeout
                } else {
                    false
                }
                tapTracker.tapValid = false
                // The lift point must also fall inside the paper.
                if (completed && containsPoint(event.x, event.y)) {
                    tapX = event.x
                    tapY = event.y
                    performClick()
                }
                return true
            }
            // A cancel or a second finger ends the tap without firing.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                tapTracker.tapValid = false
                return true
            }
        }
        return true
    }

    /**
     * super.performClick runs any click listener first; calls not from a tap reuse the last stored
     * tapX and tapY.
     */
    override fun performClick(): Boolean {
        super.performClick()
        val callback = onBlankPaperTap ?: return false
        callback(tapX, tapY)
        return true
    }
}
