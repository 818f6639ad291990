/*
 * A date strip with a title toggle that expands or collapses a panel holding a horizontally
 * scrolling list of day cells. bindSelection takes each new selection: it updates the title,
 * rebinds the affected cells, queues a centring request and drives setExpanded. applyPendingScroll
 * acts on queued work once the list has width and no pending adapter updates. It restores a saved
 * viewport first, and otherwise centres the requested date. The layout-change listeners retry it
 * until it can act. After the strip has positioned the list itself, scroll positions go out
 * through onPositionChanged. A user touch or detaching the view cancels scrolling and snaps the
 * panel to its final state.
 */
package com.Belnofen.WoodenLetter.daily

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListScrollListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ViewDailyDateStripBinding

class DateStripView(
    context: Context,
    val onExpandChanged: (String) -> Unit,
    onToggleClicked: () -> Unit,
    private val onDateSelected: () -> Unit,
    private val onPositionChanged: (DailyDateViewport) -> Unit,
    private var pendingPosition: DailyDateViewport?,
    val accentProvider: (() -> Int)?
) : LinearLayout(context) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    val binding = ViewDailyDateStripBinding.inflate(LayoutInflater.from(context), this, true)
    val theme = WidgetFactory(context)
    var selection: DailyDateSelection? = null
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * The pattern function asks Android for the locale's best pattern for each skeleton
     * DayFormatter passes in.
     */
    val dayLabels = DayFormatter(theme.locale) { pattern -> android.text.format.DateFormat.getBestDateTimePattern(theme.locale, pattern) }
    private var expandAnimator: ValueAnimator? = null
    /**
     * Bumped on every expand request and every cancel; an animator's end callback applies its
     * final state only if the token it captured still matches.
     */
    private var animationToken = 0L
    /**
     * The centring request still waiting for a laid-out list; applyPendingScroll keeps it while
     * the target cell is not attached.
     */
    private var pendingScroll: CenterRequest? = null
    private var pendingIndex = -1
    /**
     * Target of an in-flight smooth scroll; cleared when a new scroll is requested or animations
     * are cancelled.
     */
    private var pendingDate: String? = null
    /**
     * Set once the strip positions the list itself; until then reportPosition sends nothing.
     */
    private var scrollPending = false
    /**
     * Last viewport sent to onPositionChanged, so an unchanged position is not reported twice.
     */
    private var reportedPosition: DailyDateViewport? = null
    var cellMinWidth = context.resources.getDimensionPixelSize(R.dimen.dd_date_cell_min_width)
    private val accent: Int get() = theme.getThemeColor()
    private val normalText: Int get() = theme.context.getColor(R.color.dd_text)
    /**
     * With no accentProvider this returns theme.ensureReadableContrast() directly. Otherwise it
     * passes that colour, the provided colour and normalText to DailyViewHelper.ensureContrast.
     * The getter is evaluated on each read, but the init block reads it only once for the today
     * button.
     */
    private val accentText: Int get() {
        val accent2 = accentProvider?.let { red -> red() } ?: return theme.ensureReadableContrast()
        val contrast = theme.ensureReadableContrast()
        return DailyViewHelper.ensureContrast(4.5, contrast, accent2, normalText)
    }

    private val adapter = DailyDateAdapter(this)
    init {
        orientation = VERTICAL
        binding.dateToggle.setOnClickListener { onToggleClicked() }
        // Both layout listeners retry applyPendingScroll, because it returns early until the list
        // has a width and no pending adapter updates.
        binding.dateToggle.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyPendingScroll()
        }
        binding.dateToday.setTextColor(accentText)
        binding.dateToday.setOnClickListener { onDateSelected() }
        // A touch on the list stops programmatic scrolling and finishes any expand animation at
        // once.
        binding.dateDays.onUserTouchStart = { cancelAnimations() }
        binding.dateDays.layoutManager = layoutManager
        binding.dateDays.adapter = adapter
        // With no item animator, the notifyItemChanged calls in bindSelection rebind cells in
        // place without change animations.
        binding.dateDays.itemAnimator = null
        binding.dateDays.addOnScrollListener(ListScrollListener(1, this))
        binding.dateDays.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyPendingScroll()
        }
    }

    /**
     * An equal selection is ignored. A first bind or a change of today rebinds every cell; a
     * change of date alone rebinds just the old and new cells, with a payload. Expansion changes
     * animate on every bind except the first.
     */
    fun bindSelection(next: DailyDateSelection) {
        val shouldExpand = next.expanded
        val date = next.date
        val previous = selection
        if (previous == next) return
        selection = next
        binding.dateTitle.text = theme.formatDate(date, "MMMEd")
        binding.dateToggle.contentDescription =
            "${binding.dateTitle.text}, ${context.getString(if (shouldExpand) R.string.dd_date_collapse else R.string.dd_date_expand)}"
        when {
            previous == null -> adapter.notifyDataSetChanged()
            previous.today != next.today -> adapter.notifyDataSetChanged()
            previous.date != date -> {
                adapter.notifyItemChanged(DailyCalendar.indexOf(previous.date), true)
                adapter.notifyItemChanged(DailyCalendar.indexOf(date), true)
            }
        }
        // Skipped while the user is scrolling or a saved viewport is still waiting, so neither is
        // overridden by the recentring.
        if (binding.dateDays.scrollState == RecyclerView.SCROLL_STATE_IDLE && pendingPosition == null) pendingScroll = CenterRequest(date, animate = false)
        if (previous == null || previous.expanded != shouldExpand) setExpanded(shouldExpand, animate = previous != null)
        // If the list is not ready yet, the layout listeners apply the queued scroll later.
        if (shouldExpand) applyPendingScroll()
        // The month title is set only on the first bind; currentMonth holds the first seven
        // characters of the date string.
        if (previous == null) {
            currentMonth = date.substring(0, 7)
            binding.dateMonth.text = theme.formatDate(date, "yMMMM")
        }
    }

    private var currentMonth: String? = null

    /**
     * Drops any in-flight scroll and any saved viewport, so this animated centring on date
     * replaces all earlier scroll work.
     */
    fun scrollToDate(date: String) {
        DailyCalendar.indexOf(date)
        pendingDate = null
        pendingScroll = null
        binding.dateDays.stopScroll()
        pendingPosition = null
        pendingScroll = CenterRequest(date, animate = true)
        applyPendingScroll()
    }

    /**
     * A saved viewport wins over a centring request and is consumed in one jump. A centring
     * request stays queued until its cell is attached and its offset can be measured.
     */
    fun applyPendingScroll() {
        val recycler = binding.dateDays
        val state = selection
        if (state == null || !state.expanded || recycler.width <= 0 || recycler.hasPendingAdapterUpdates()) return
        pendingPosition?.let { position ->
            pendingPosition = null
            scrollPending = true
            layoutManager.scrollToPositionWithOffset(DailyCalendar.indexOf(position.date), position.offsetFromStart)
            return
        }
        val request = pendingScroll ?: return
        val date = request.date
        val animate = request.animate
        val offset = offsetOfDate(date)
        // The cell is not laid out, so jump near it and wait for the next layout. For example,
        // width 1080, no padding and cellMinWidth 120 give top 480, putting a 120-wide cell's
        // centre at 540. When animating, one extra cell of offset leaves distance for the smooth
        // scroll.
        if (offset == null) {
            val inset = recycler.paddingLeft + recycler.paddingRight
            val top = (recycler.width - inset - cellMinWidth) / 2
            layoutManager.scrollToPositionWithOffset(DailyCalendar.indexOf(date), top + if (animate) cellMinWidth else 0)
            return
        }
        pendingScroll = null
        scrollPending = true
        // Already centred, so only the position is reported.
        if (offset == 0) {
            reportPosition()
            return
        }
        // With no animation requested or system animators turned off, the list jumps straight to
        // the target.
        if (!animate || !android.animation.ValueAnimator.areAnimatorsEnabled()) {
            recycler.scrollBy(offset, 0)
            reportPosition()
            return
        }
        // Smooth 180 ms decelerating scroll; pendingDate records its target until it finishes or
        // is cancelled.
        pendingDate = date
        recycler.smoothScrollBy(offset, 0, DecelerateInterpolator(), 180)
    }

    /**
     * Returns the signed pixels to scroll so the cell's centre reaches the centre of the padded
     * area, or null when the cell is not attached. For example, left 100, right 220, no padding
     * and width 1080 give (320 - 1080) / 2 = -380. The sum is done in Long.
     */
    fun offsetOfDate(date: String): Int? {
        val index = DailyCalendar.indexOf(date)
        val child = layoutManager.findViewByPosition(index) ?: return null
        val start = layoutManager.getDecoratedLeft(child)
        val end = layoutManager.getDecoratedRight(child)
        // Distance between the child's center and the center of the padded list area.
        return ((start.toLong() + end - binding.dateDays.paddingLeft -
                (binding.dateDays.width - binding.dateDays.paddingRight)) / 2L).toInt()
    }

    /**
     * The token is bumped before cancel() on purpose: cancel() delivers onAnimationEnd, and the
     * stale listener then sees a mismatched token and leaves the panel alone. The panel then
     * animates from its current height.
     */
    fun setExpanded(shouldExpand: Boolean, animate: Boolean) {
        animationToken += 1
        val token = animationToken
        expandAnimator?.cancel()
        expandAnimator = null
        val startHeight = if (binding.datePanel.visibility == VISIBLE) binding.datePanel.height else 0
        // Entered to expand, or to collapse with animation once laid out; an unanimated collapse
        // falls through to applyPanelState.
        if (shouldExpand || animate && isLaidOut) {
            binding.datePanel.visibility = VISIBLE
            binding.dateDays.dateHeightAnimating = true
            val targetHeight = if (shouldExpand) {
                // Measures at the strip's width with unbounded height to learn the panel's natural
                // height; before the first layout the width is forced to at least 1.
                binding.datePanel.measure(
                    View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(1), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                binding.datePanel.measuredHeight
            } else 0
            if (!animate || !isLaidOut || !android.animation.ValueAnimator.areAnimatorsEnabled()) {
                applyPanelState(shouldExpand)
                return
            }
            // A hidden panel fades in from alpha 0 rather than from its last alpha.
            val startAlpha = if (startHeight > 0) binding.datePanel.alpha else 0f
            val startArrow = binding.dateArrow.rotation
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 220L
                interpolator = AccelerateDecelerateInterpolator()
                // Each frame interpolates height, alpha and arrow rotation; for example, a start
                // height of 0, a target of 300 and progress 0.5 give height 150.
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    val targetAlpha = if (shouldExpand) 1f else 0f
                    val targetArrow = if (shouldExpand) 180f else 0f
                    binding.datePanel.layoutParams = binding.datePanel.layoutParams.apply {
                        height = startHeight + ((targetHeight - startHeight) * progress).toInt()
                    }
                    binding.datePanel.alpha = startAlpha + (targetAlpha - startAlpha) * progress
                    binding.dateArrow.rotation = startArrow + (targetArrow - startArrow) * progress
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Only the most recent expand/collapse request settles the panel.
                        if (token == animationToken) {
                            expandAnimator = null
                            applyPanelState(shouldExpand)
                        }
                    }
                })
            }
            animator.start()
            expandAnimator = animator
            return
        }
        applyPanelState(shouldExpand)
    }

    /**
     * Settles the panel: clears the animating flag, forces the cells and list to lay out again and
     * restores wrap-content height. Alpha is reset to 1 even when the panel is hidden.
     */
    private fun applyPanelState(expanded: Boolean) {
        binding.dateDays.dateHeightAnimating = false
        (0 until binding.dateDays.childCount).forEach { index ->
            DailyDateRecyclerView.forceLayoutRecursively(binding.dateDays.getChildAt(index))
        }
        binding.dateDays.requestLayout()
        binding.datePanel.layoutParams = binding.datePanel.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.datePanel.visibility = if (expanded) VISIBLE else GONE
        binding.datePanel.alpha = 1f
        binding.dateArrow.rotation = if (expanded) 180f else 0f
    }

    /**
     * The queued centring request is dropped only if a strip-driven scroll had begun. The list is
     * stopped, its resting position reported, and the panel snapped to the selection's expanded
     * state.
     */
    fun cancelAnimations() {
        val shouldRevert = scrollPending
        pendingDate = null
        if (shouldRevert) pendingScroll = null
        binding.dateDays.stopScroll()
        reportPosition()
        animationToken++
        expandAnimator?.cancel()
        expandAnimator = null
        selection?.let { setExpanded(it.expanded, animate = false) }
    }

    /**
     * Returns the first visible cell's date and its leading edge's distance from the padded start.
     * In RTL that edge is measured from the right, giving the pair applyPendingScroll restores
     * through scrollToPositionWithOffset.
     */
    fun visiblePosition(): DailyDateViewport? {
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return null
        val child = layoutManager.findViewByPosition(position) ?: return null
        val offset = if (binding.dateDays.layoutDirection == LAYOUT_DIRECTION_RTL) {
            binding.dateDays.width - binding.dateDays.paddingRight - layoutManager.getDecoratedRight(child)
        } else {
            layoutManager.getDecoratedLeft(child) - binding.dateDays.paddingLeft
        }
        return DailyDateViewport(DailyCalendar.dateAt(position), offset)
    }

    fun reportPosition() {
        if (!scrollPending) return
        val position = visiblePosition() ?: return
        if (position == reportedPosition) return
        reportedPosition = position
        onPositionChanged(position)
    }

    /**
     * Cancels first, so no animator or smooth scroll keeps driving a detached view.
     */
    override fun onDetachedFromWindow() {
        cancelAnimations()
        super.onDetachedFromWindow()
    }

    /**
     * Unlike the accentText getter, these helpers ignore accentProvider and read only the theme.
     */
    companion object {
        /** The strip's accent: the theme colour, made readable on the page. */
        fun accentOf(strip: DateStripView): Int = strip.theme.ensureReadableContrast()

        /** The text colour of days that are neither selected nor today. */
        fun normalTextOf(strip: DateStripView): Int = strip.context.getColor(R.color.dd_text)

        /** The colour of the today badge on a day that is not selected. */
        fun accentTextOf(strip: DateStripView): Int = accentOf(strip)
    }
}
