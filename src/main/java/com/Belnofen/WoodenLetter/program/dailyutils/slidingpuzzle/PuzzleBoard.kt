package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.Belnofen.WoodenLetter.daily.AnimatorUpdateDispatcher
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.ClickDispatcher

/**
 * The sliding puzzle board: one numbered tile view per tile on a size x size grid, the blank
 * (value 0) left empty. Tapping a tile next to the blank slides it there.
 *
 * [tileOrder] holds the value at each position (row-major) and [positionOf] the position of each
 * value; [tileViews] is indexed by tile value.
 */
class PuzzleBoard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val theme = PuzzleTheme(context)
    var size = 0
        private set
    var tileOrder = IntArray(0)
        private set
    var positionOf = IntArray(0)
        private set
    val tileViews = ArrayList<TextView>()
    /** The tile value currently highlighted as a hint, or -1. */
    var hintIndex = -1

    /** Moves are taken only while true. */
    var accepting = true
        private set

    /** Slides the tile at the given position into the blank, if they are neighbours. */
    var onMove: ((Int) -> Unit)? = { position -> moveTile(position) }
        private set
    private var moveListener: (() -> Unit)? = null

    val tileAnimations = TileAnimations()
    private var animator: ValueAnimator? = null

    init {
        clipChildren = false
    }

    /** Shows [tiles] (row-major, 0 for the blank) on a [size] x [size] board. */
    fun setPuzzle(tiles: IntArray, size: Int) {
        cancelAnimation()
        this.size = size
        tileOrder = tiles.copyOf()
        positionOf = IntArray(tiles.size)
        tiles.forEachIndexed { position, value -> positionOf[value] = position }
        hintIndex = -1
        removeAllViews()
        tileViews.clear()
        for (value in tiles.indices) {
            val view = AppCompatTextView(context).apply {
                gravity = Gravity.CENTER
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(theme.onTileSecondary)
                text = value.toString()
                background = tileBackground(value)
                // The blank is kept as an invisible view so tileViews can be indexed by value.
                visibility = if (value == 0) View.INVISIBLE else View.VISIBLE
                importantForAccessibility =
                    if (value == 0) IMPORTANT_FOR_ACCESSIBILITY_NO else IMPORTANT_FOR_ACCESSIBILITY_YES
                if (value != 0) setOnClickListener(ClickDispatcher(value, 7, this@PuzzleBoard))
            }
            tileViews.add(view)
            addView(view)
        }
        tileAnimations.reset(tiles.size)
        layoutTiles()
    }

    /** [listener] runs after each tile that actually moved. */
    fun setOnMove(listener: (() -> Unit)?) {
        moveListener = listener
    }

    fun setAccepting(accepting: Boolean) {
        this.accepting = accepting
    }

    /** The normal background of the tile with [value]. */
    fun tileBackground(value: Int): Drawable = PuzzleTheme.createTileDrawable(
        theme.tileFill,
        tileRadius(),
        theme.borderColor,
        maxOf(1f, width / 480f)
    )

    /** Ends a running slide, leaving every tile at its final position. */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
        tileAnimations.finish()
        syncTileViews()
    }

    /** Applies the animated offsets to the tile views. */
    fun syncTileViews() {
        for (value in tileViews.indices) {
            tileViews[value].translationX = tileAnimations.offsetX(value)
            tileViews[value].translationY = tileAnimations.offsetY(value)
        }
    }

    private fun moveTile(position: Int) {
        if (size == 0 || position !in tileOrder.indices) return
        val blank = positionOf[0]
        if (!PuzzleBoard2.isAdjacent(size, position, blank)) return
        val value = tileOrder[position]
        if (value == 0) return
        tileOrder[blank] = value
        tileOrder[position] = 0
        positionOf[value] = blank
        positionOf[0] = position
        // The moved tile is laid out at its new cell and slides there from its old one.
        val cell = cellSize()
        val fromX = (position % size - blank % size) * cell
        val fromY = (position / size - blank / size) * cell
        cancelAnimation()
        layoutTiles()
        tileAnimations.start(value, fromX, fromY, SystemClock.uptimeMillis(), SLIDE_MILLIS)
        syncTileViews()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SLIDE_MILLIS
            interpolator = DecelerateInterpolator()
            addUpdateListener(AnimatorUpdateDispatcher(2, this@PuzzleBoard))
            start()
        }
        tileViews[value].announceForAccessibility(tileViews[value].text)
        (context as? SlidingPuzzleActivity)?.currentGame()?.let { moveSession(it, position, blank) }
        moveListener?.invoke()
    }

    /**
     * The activity's session takes the same move: its tiles, its move count and revision, and its
     * clock, which starts with the first move and stops on the solved board.
     */
    private fun moveSession(session: PuzzleBoard2, position: Int, blank: Int) {
        val now = SystemClock.elapsedRealtime()
        session.tiles[blank] = session.tiles[position]
        session.tiles[position] = 0
        session.elapsed++
        session.limitMillis++
        session.timing = true
        if (PuzzleBoard2.isSolved(session.tiles)) {
            session.baseMoves = session.elapsedAt(now)
            session.deadlinePending = false
        } else {
            session.onFinish(now)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The board is square, as wide as it may be.
        val side = MeasureSpec.getSize(widthMeasureSpec)
        val square = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY)
        super.onMeasure(square, square)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post { layoutTiles() }
    }

    private fun cellSize(): Float = if (size == 0) 0f else width.toFloat() / size

    private fun tileRadius(): Float = width * 13 / 960f

    private fun layoutTiles() {
        if (size == 0 || width == 0) return
        val cell = cellSize()
        val gap = maxOf(2f, cell * 0.06f)
        val tile = (cell - gap).toInt()
        for (value in tileViews.indices) {
            val view = tileViews[value]
            val position = positionOf[value]
            val params = LayoutParams(tile, tile)
            params.leftMargin = (position % size * cell + gap / 2).toInt()
            params.topMargin = (position / size * cell + gap / 2).toInt()
            view.layoutParams = params
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tile * 0.4f)
            if (value != hintIndex) view.background = tileBackground(value)
        }
    }

    /** Per-tile slide offsets, eased from the start offset to 0. */
    class TileAnimations {
        private var startX = FloatArray(0)
        private var startY = FloatArray(0)
        private var currentX = FloatArray(0)
        private var currentY = FloatArray(0)
        private var startTime = LongArray(0)
        private var duration = LongArray(0)

        fun reset(count: Int) {
            startX = FloatArray(count)
            startY = FloatArray(count)
            currentX = FloatArray(count)
            currentY = FloatArray(count)
            startTime = LongArray(count)
            duration = LongArray(count)
        }

        fun start(value: Int, fromX: Float, fromY: Float, now: Long, millis: Long) {
            if (value !in startX.indices) return
            startX[value] = fromX
            startY[value] = fromY
            currentX[value] = fromX
            currentY[value] = fromY
            startTime[value] = now
            duration[value] = millis
        }

        /** Recomputes every offset for [now]; returns true while a tile is still moving. */
        fun update(now: Long): Boolean {
            var running = false
            for (i in startX.indices) {
                if (duration[i] <= 0L) continue
                val progress = ((now - startTime[i]).toFloat() / duration[i]).coerceIn(0f, 1f)
                val remaining = 1f - progress
                // Ease out cubic, like the 2048 tiles.
                val eased = 1f - remaining * remaining * remaining
                currentX[i] = startX[i] * (1f - eased)
                currentY[i] = startY[i] * (1f - eased)
                if (progress >= 1f) duration[i] = 0L else running = true
            }
            return running
        }

        fun finish() {
            currentX.fill(0f)
            currentY.fill(0f)
            duration.fill(0L)
        }

        fun offsetX(value: Int): Float = currentX.getOrElse(value) { 0f }

        fun offsetY(value: Int): Float = currentY.getOrElse(value) { 0f }
    }

    companion object {
        private const val SLIDE_MILLIS = 140L

        /** The board rules that the hint's solver and listener ask of PuzzleBoard; the session model holds them. */
        @JvmStatic fun isSolved(tiles: IntArray) = PuzzleBoard2.isSolved(tiles)
        @JvmStatic fun findBlank(tiles: IntArray) = PuzzleBoard2.findBlank(tiles)
        @JvmStatic fun isAdjacent(size: Int, first: Int, second: Int) = PuzzleBoard2.isAdjacent(size, first, second)
    }
}
