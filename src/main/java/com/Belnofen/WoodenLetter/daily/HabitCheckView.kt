/*
 * Draws one day's habit tile: the habit icon over a one-line auto-sized label, with a check mark
 * stroked over the icon and the content faded once the habit counts as done. applyProgress maps
 * one timeline value from 0 to 1 onto two eased phases. The check is drawn during the first 280 of
 * 500 ms and the content dims during the rest, and the check share is stored in progress for
 * dispatchDraw. Attaching to a window starts or resumes that timeline from motion.startedAt.
 * Detaching cancels the animator, while hiding the window or calling finish jumps to the end
 * state.
 */
package com.Belnofen.WoodenLetter.daily

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable

import kotlin.math.ceil

class HabitCheckView(
    context: Context,
    var currentDay: DayInfo,
    private var motion: DayMotion,
    actionHandler: DailyHomeHandler
) : FrameLayout(context) {
    private lateinit var content: HabitLinearLayout
    private val styler = WidgetFactory(context)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = styler.ensureReadableContrast()
        style = Paint.Style.STROKE
        strokeWidth = styler.dpToPx(2).toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val checkPath = Path()
    private val segmentPath = Path()
    private val pathMeasure = PathMeasure()
    private val drawDuration: Long get() = 280L
    private val totalDuration get() = drawDuration + 220L
    /**
     * The applyProgress call at the end of init overwrites this value, so it is not what the first
     * draw uses.
     */
    private var progress = if (currentDay.done) 1f else 0f
    private var animator: ValueAnimator? = null
    /**
     * finish sets this; once it is true, startAnimation only jumps to the end state, so a later
     * reattach does not replay the animation.
     */
    private var cancelled = false

    init {
        val habit = currentDay.habit
        val textColor = context.getColor(R.color.dd_text)
        val label = AppCompatTextView(context, null).apply {
            text = styler.getItemLabel(habit)
            textSize = 13f
            includeFontPadding = false
            setTextColor(textColor)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        // Autosize throws unless the maximum exceeds the minimum, so the maximum is kept at 2 px
        // or more and the minimum between 1 and the maximum minus 1. The last two arguments are a
        // 1 px step and unit 0, TypedValue.COMPLEX_UNIT_PX.
        val maxTextSize = ceil(label.textSize).toInt().coerceAtLeast(2)
        val minTextSize = minOf(styler.dpToPx(10), maxTextSize - 1)
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(label, minTextSize.coerceAtLeast(1), maxTextSize, 1, 0)

        content = HabitLinearLayout(context, 1).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        val icon = AspectRatioImageView(context, null).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        DailyHabitIcons.bindHabitIcon(icon, habit, context.getColor(DailyHabitCatalog.secondaryColorAlt))
        content.addView(icon, LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ))
        styler.addDivider(content, 4)

        content.addView(label, LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            styler.dpToPx(20)
        ))

        setPadding(styler.dpToPx(4), styler.dpToPx(4), styler.dpToPx(4), styler.dpToPx(4))
        addView(content, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        ))
        minimumHeight = styler.dpToPx(56)
        minimumWidth = minimumHeight
        isSelected = currentDay.done
        // Without a start time the tile shows its end state at once; with one it starts blank
        // until startAnimation works out the elapsed share.
        applyProgress(if (motion.startedAt == null) 1f else 0f)
        contentDescription = "${styler.getItemLabel(habit)}, " +
            context.getString(if (currentDay.done) R.string.dd_mark_pending else R.string.dd_mark_done)
        androidx.core.view.ViewCompat.setAccessibilityDelegate(this, ViewAccessibilityDelegate(1))
        styler.setRippleClick(this, SwitchInvocable(actionHandler, 6, this))
    }

    fun finish() {
        cancelled = true
        animator?.cancel()
        animator = null
        applyProgress(1f)
    }

    fun applyProgress(value: Float) {
        val drawShare = drawDuration.toFloat() / totalDuration.toFloat()
        // When motion is not done, no check is drawn and the content stays fully opaque, whatever
        // value is passed.
        val frame = if (!motion.done) {
            HabitCompletionFrame(0f, 1f)
        } else {
            val clamped = value.coerceIn(0f, 1f)
            val split = drawShare.coerceIn(0.01f, 0.99f)
            // The check is drawn in the first part, the content then dims towards 0.3 alpha
            val drawn = (clamped / split).coerceIn(0f, 1f)
            val dimmed = ((clamped - split) / (1f - split)).coerceIn(0f, 1f)
            // Both phases use smoothstep easing. With drawShare 280/500 = 0.56, value 0.28 gives
            // drawn 0.5 and check 0.5, and value 0.78 gives dimmed 0.5, so opacity = (0.3 - 1) *
            // 0.5 + 1 = 0.65.
            val opacity = (0.3f.coerceIn(0f, 1f) - 1f) * ((3f - dimmed * 2f) * (dimmed * dimmed)) + 1f
            HabitCompletionFrame((3f - drawn * 2f) * (drawn * drawn), opacity)
        }
        progress = frame.check
        content.alpha = frame.opacity
        invalidate()
    }

    private fun startAnimation() {
        animator?.cancel()
        animator = null
        val scale = Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        )
        val startedAt = motion.startedAt
        // Reduced-motion settings, a hidden view, an earlier finish call, motion not done or a
        // missing start time all go straight to the end state.
        if (cancelled || !motion.done || startedAt == null || scale <= 0f || !isShown ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ValueAnimator.areAnimatorsEnabled()
        ) {
            applyProgress(1f)
            return
        }

        // Resumes by elapsed time: 250 ms after startedAt with scale 1 gives 250 / 500 = 0.5, and
        // the animator then covers the remaining 0.5 over 250 ms, a duration the system scales by
        // itself.
        val value = ((SystemClock.uptimeMillis() - startedAt) / (totalDuration * scale)).coerceIn(0f, 1f)
        applyProgress(value)
        if (value >= 1f) return
        animator = ValueAnimator.ofFloat(value, 1f).apply {
            val adjustedDuration = ((1f - value) * this@HabitCheckView.totalDuration).toLong()
            duration = adjustedDuration.coerceAtLeast(1)
            interpolator = LinearInterpolator()
            addUpdateListener { applyProgress(it.animatedValue as Float) }
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (progress <= 0f) return
        val iconView = content.getChildAt(0)
        // The mark spans at most 28 dp and never more than the icon's shorter side; a mark no
        // wider than the stroke is not drawn.
        val markSize = minOf(styler.dpToPx(28).toFloat(), minOf(iconView.width.toFloat(), iconView.height.toFloat()))
        if (markSize <= strokePaint.strokeWidth) return

        val centerX = content.left + iconView.left + iconView.width / 2f
        val centerY = content.top + iconView.top + iconView.height / 2f
        checkPath.rewind()
        // Three points placed around the icon's centre form the check. getSegment then copies only
        // the first progress share of the path's length, so the stroke grows from its left end.
        checkPath.moveTo(centerX - markSize * 0.38f, centerY)
        checkPath.lineTo(centerX - markSize * 0.10f, centerY + markSize * 0.30f)
        checkPath.lineTo(centerX + markSize * 0.40f, centerY - markSize * 0.32f)
        pathMeasure.setPath(checkPath, false)
        segmentPath.rewind()
        pathMeasure.getSegment(0f, pathMeasure.length * progress, segmentPath, true)
        canvas.drawPath(segmentPath, strokePaint)
    }

    override fun getBaseline(): Int {
        val childBaseline = content.baseline
        // -1 means no baseline; otherwise the content's baseline is moved down by this view's top
        // padding and the content's top margin.
        if (childBaseline < 0) return -1
        val margins = content.layoutParams as LayoutParams
        return paddingTop + margins.topMargin + childBaseline
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // finish reads content, which is only assigned inside init, so the check keeps the
        // lateinit property from being read before then.
        if (visibility != VISIBLE && ::content.isInitialized) finish()
    }
}
