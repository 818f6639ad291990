/*
 * Places its children at absolute positions worked out in onMeasure and stored in childRects,
 * which onLayout then applies as they are. Positions use design units scaled against a 1080px
 * reference width. The skin subtitle, skin name and skin strip are identified by id and stacked as
 * fixed bands, while every other child takes its size and position from its StyledLayoutParams.
 * The subtitle band is as tall as the tallest subtitle of any skin, and that height is cached.
 * When neither the skin strip nor the font-size panel is visible, touches in the gaps between
 * controls are handed to the nearest clickable child through a TouchDelegate.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

class DailyNoteToolsLayout(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
    /**
     * Keyed by child view. onMeasure writes each entry, and onLayout reads it.
     */
    private val childRects = HashMap<View, Rect>()
    /**
     * Keeps the last style key, subtitle list and maximum height, so subtitles are measured again
     * only when one of these changes.
     */
    private val captionCache = CaptionCache()
    /**
     * Created lazily on first use in measureCaptionHeight. It is only used for measuring and is
     * never added to this layout.
     */
    private val captionProbeLazy = lazy {
        TextView(context).apply { visibility = GONE }
    }
    private val captionProbe by captionProbeLazy

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = StyledLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = StyledLayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    )

    /**
     * Only the width and height of p are passed on to the new StyledLayoutParams.
     */
    override fun generateLayoutParams(p: LayoutParams): LayoutParams = StyledLayoutParams(p.width, p.height)

    /**
     * The else branch in onMeasure casts to StyledLayoutParams, so every child must carry that
     * type.
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean = p is StyledLayoutParams

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val showSkinOrFont = findViewById<View>(R.id.note_skin_strip).run {
            this.visibility == VISIBLE
        } || findViewById<View>(R.id.note_font_sizes).run {
            this.visibility == VISIBLE
        }
        if (showSkinOrFont) {
            // Clears any delegate left from an earlier touch, so that while either panel is
            // showing, touches reach the children directly.
            touchDelegate = null
            return super.dispatchTouchEvent(event)
        }
        // The delegate is rebuilt only on ACTION_DOWN, so the rest of the gesture uses the same
        // one. View.onTouchEvent consults it only for touches that no child consumed.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Route touches in the gaps to the nearest clickable child
            val visibleActions = (initialIndex until this.childCount)
                .map { this.getChildAt(it) }
                .filter { it.visibility == VISIBLE && it.isEnabled && it.isClickable }
                .sortedBy { it.left }
            // Example: clickable children spanning 0–100, 200–300 and 400–500, with a tap at
            // x=170. The centers are 50, 250 and 450, so the middle child wins. Its zone runs from
            // (100+200)/2=150 to (400+300)/2=350 across the full height.
            visibleActions.minByOrNull {
                abs(event.x - (it.left + it.width / 2.0f))
            }?.also { child ->
                val childIndex = visibleActions.indexOf(child)
                // The first child's zone reaches the left edge and the last child's zone reaches
                // this view's width.
                val left = if (childIndex == initialIndex) {
                    initialIndex
                } else {
                    (visibleActions[childIndex - 1].right + child.left) / 2
                }
                val right = if (childIndex == visibleActions.lastIndex) {
                    this.width
                } else {
                    (visibleActions[childIndex + 1].left + child.right) / 2
                }
                touchDelegate = TouchDelegate(Rect(left, initialIndex, right, this.height), child)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns the tallest measured height of all distinct, non-empty skin subtitles at this width,
     * or 0 if there are none. Skins without a subtitle are skipped. This keeps the band the same
     * height whichever subtitle is shown.
     */
    fun computeSubtitleHeight(contentWidth: Int): Int {
        val subtitle = findViewById<TextView>(R.id.note_skin_subtitle)
        val subtitles = DailyNoteSkins.skins
            .mapNotNull { it.subtitle }
            .distinct()
            .map { resources.getString(it) }
        // Everything that affects how a subtitle is laid out
        val key = listOf(
            contentWidth,
            Configuration(resources.configuration),
            subtitle.textSize,
            subtitle.typeface,
            subtitle.letterSpacing,
            subtitle.includeFontPadding,
            subtitle.lineSpacingExtra,
            subtitle.lineSpacingMultiplier,
            subtitle.paddingLeft,
            subtitle.paddingTop,
            subtitle.paddingRight,
            subtitle.paddingBottom,
            subtitle.breakStrategy,
            subtitle.hyphenationFrequency,
            subtitle.textDirection,
        )
        // Configuration is copied into the key so that later changes to the live configuration
        // cannot alter the stored copy. Lists compare by their elements.
        if (captionCache.styleKey != key || captionCache.texts != subtitles) {
            captionCache.maxHeight = subtitles
                .filter { it.isNotEmpty() }
                .maxOfOrNull { measureCaptionHeight(subtitle, contentWidth, it).coerceAtLeast(initialIndex) }
                ?: initialIndex
            captionCache.styleKey = key
            captionCache.texts = subtitles.toList()
        }
        return captionCache.maxHeight
    }

    /**
     * Copies the prototype's text attributes onto the probe, then measures the text at an exact
     * width of at least 1px with no height limit and returns the height.
     */
    fun measureCaptionHeight(prototype: TextView, contentWidth: Int, text: String): Int {
        with(captionProbe) {
            setTypeface(prototype.typeface)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, prototype.textSize)
            letterSpacing = prototype.letterSpacing
            includeFontPadding = prototype.includeFontPadding
            setLineSpacing(prototype.lineSpacingExtra, prototype.lineSpacingMultiplier)
            setPadding(
                prototype.paddingLeft,
                prototype.paddingTop,
                prototype.paddingRight,
                prototype.paddingBottom,
            )
            breakStrategy = prototype.breakStrategy
            hyphenationFrequency = prototype.hyphenationFrequency
            textDirection = prototype.textDirection
            gravity = prototype.gravity
            setText(text)
            measure(
                MeasureSpec.makeMeasureSpec(contentWidth.coerceAtLeast(initialIndex + 1), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(initialIndex, MeasureSpec.UNSPECIFIED),
            )
            return measuredHeight
        }
    }

    /**
     * Takes the full spec sizes as its own size whatever the spec mode is. With a width of 1080,
     * scaleK is 1.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val contentHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Positions and sizes are designed against a 1080px-wide reference
        val scaleK = contentWidth.coerceAtLeast(1) / 1080f
        setMeasuredDimension(contentWidth, contentHeight)

        (initialIndex until childCount).map { getChildAt(it) }.forEach { child ->
            if (child.visibility == GONE) {
                return@forEach
            }
            when (child.id) {
                R.id.note_skin_subtitle -> {
                    val top = computeSubtitleHeight(contentWidth)
                    child.measure(
                        MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(top, MeasureSpec.EXACTLY),
                    )
                    // The subtitle sits below the strip band (scaleK*48 plus the larger of
                    // 198.72*scaleK and 48dp) and the name band. Example: width 1080, density 3,
                    // fontScale 1 gives a strip band of 246.72, rounded to 247. The name band is
                    // ceil((24+8)*3)=96, so the subtitle starts at 343.
                    val skinStripHeight = resources.displayMetrics.density.let { density ->
                        (scaleK * 48f + maxOf(198.72f * scaleK, density * 48f)).roundToInt()
                    } + ceil((resources.configuration.fontScale * 15f * 1.6f + 8f) * resources.displayMetrics.density).toInt()
                    childRects[child] = Rect(initialIndex, skinStripHeight, contentWidth, skinStripHeight + top)
                }

                R.id.note_skin_name -> {
                    // The name band's height follows the font scale and is measured at a fixed
                    // 15sp. In the example above it spans 247 to 343, directly under the strip.
                    val text = ceil((resources.configuration.fontScale * 15f * 1.6f + 8f) * resources.displayMetrics.density).toInt()
                    (child as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    child.measure(
                        MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(text, MeasureSpec.EXACTLY),
                    )
                    val skinStripHeight = resources.displayMetrics.density.let { density ->
                        (scaleK * 48f + maxOf(198.72f * scaleK, density * 48f)).roundToInt()
                    }
                    childRects[child] = Rect(initialIndex, skinStripHeight, contentWidth, skinStripHeight + text)
                }

                else -> {
                    // These params hold design units. gap is the height, and 0 lets the child pick
                    // its own. start is the width, end the text size before font scale, and style
                    // and stroke the x and y.
                    val params = child.layoutParams as StyledLayoutParams
                    var nativeHeight = params.gap
                    // While the font-size panel is visible, the font control widens to 120 design
                    // units.
                    val nativeWidth = if (child.id == R.id.note_font && findViewById<View>(R.id.note_font_sizes).visibility == VISIBLE) {
                        120f
                    } else {
                        params.start
                    }
                    val density = resources.displayMetrics.density
                    if (child.id == R.id.note_skin_strip) {
                        // The strip band height is divided by scaleK here and multiplied back
                        // below, so the strip ends up as tall as the band the name and subtitle
                        // sit beneath. scaleK is never 0 because the width is clamped to at least
                        // 1.
                        nativeHeight = (scaleK * 48f + maxOf(198.72f * scaleK, density * 48f)) / scaleK
                    }
                    if (child is TextView && params.end > 0f) {
                        // Example: end 40, width 540 and fontScale 1.3 give 40*0.5*1.3=26px. The
                        // size is set only when it differs by more than 0.1px, because setTextSize
                        // requests a new layout.
                        val textSize = params.end * scaleK * resources.configuration.fontScale
                        if (abs(child.textSize - textSize) > 0.1f) {
                            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                        }
                    }
                    // The width is always exact. The height is exact when gap is positive;
                    // otherwise the scaled size is passed with UNSPECIFIED mode, and the child
                    // chooses its own height.
                    child.measure(
                        MeasureSpec.makeMeasureSpec(
                            (nativeWidth * scaleK).roundToInt().coerceAtLeast(1),
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(
                            (nativeHeight * scaleK).roundToInt().coerceAtLeast(1),
                            if (params.gap > 0f) {
                                MeasureSpec.EXACTLY
                            } else {
                                MeasureSpec.UNSPECIFIED
                            },
                        ),
                    )
                    val x = (params.style * scaleK).roundToInt()
                    val y = (params.stroke * scaleK).roundToInt()
                    // With div, y marks the baseline; a child without one (-1) has its top
                    // at y.
                    val top = y - if (params.div && child.baseline >= initialIndex) child.baseline else initialIndex
                    childRects[child] = Rect(
                        x,
                        top,
                        x + child.measuredWidth,
                        top + child.measuredHeight,
                    )
                }
            }
        }
    }

    /**
     * Uses the rects from the last onMeasure, so a child without a stored rect is not laid out.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        (initialIndex until childCount).map { getChildAt(it) }.forEach { child ->
            val rect = childRects[child] ?: return@forEach
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * initialIndex (0) serves both as the first child index and as a zero coordinate or size
     * throughout this layout.
     */
    companion object {
        const val initialIndex = 0
    }
}
