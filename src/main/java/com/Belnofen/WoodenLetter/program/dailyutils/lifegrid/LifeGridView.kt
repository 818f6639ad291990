/*
 * Draws a square grid of rounded cells, one per entry in blocks, coloured by each entry's colorFor
 * for the current light or dark mode, and reports taps as a block index. Attaching to a window
 * starts a redraw loop in which each onDraw advances phase and pulses the cell at
 * currentBlockIndex; detaching clears animating so onDraw stops scheduling frames. Callers set
 * blocks and currentBlockIndex, which onDraw reads on each frame.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.lifegrid

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Visualization of a 20 x 20 grid of life blocks.
 */
class LifeGridView
constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

  private val columns = 20
  private val rows = 20
  val totalBlocks = 400
  val blocks = Array(totalBlocks) { LifeBlockType.SURPLUS }
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val rect = RectF()

  // -1 matches no index, so nothing pulses until a caller sets it.
  var currentBlockIndex: Int = -1
  private var phase: Float = 0f
  private var animating: Boolean = false

  var onBlockClickListener: ((Int, LifeBlockType) -> Any?)? = null

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    animating = true
    postInvalidateOnAnimation()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    animating = false
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val width = width.toFloat()
    if (width <= 0) {
      return
    }
    val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val cellGap = 6f * resources.displayMetrics.density
    // Gaps sit only between cells: at width 1080 and density 3 the gap is 18 px and each cell is
    // (1080 - 19*18)/20 = 36.9 px.
    val cellSize = (width - (columns - 1) * cellGap) / columns
    val radius = 4f * resources.displayMetrics.density

    // Advances once per drawn frame, about 50 frames per pulse cycle.
    phase += 0.05f

    for (index in 0 until totalBlocks) {
      val col = index % columns
      val row = index / columns
      val left = col * (cellSize + cellGap)
      val top = row * (cellSize + cellGap)
      rect.set(left, top, left + cellSize, top + cellSize)
      var color = blocks[index].colorFor(isDarkMode)

      if (index == currentBlockIndex && animating) {
        // Pulse the highlighted block's brightness between 20% and 100%
        val wave = kotlin.math.sin(phase * 2.5f)
        val brightnessFactor = wave * 0.4f + 0.6f
        val highlightColor = Color.rgb(
            (Color.red(color) * brightnessFactor).toInt().coerceIn(0, 255),
            (Color.green(color) * brightnessFactor).toInt().coerceIn(0, 255),
            (Color.blue(color) * brightnessFactor).toInt().coerceIn(0, 255)
        )
        color = highlightColor
      }
      paint.color = color
      canvas.drawRoundRect(rect, radius, radius, paint)
    }

    if (animating) {
      postInvalidateOnAnimation()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val targetSize = View.MeasureSpec.getSize(widthMeasureSpec)
    // Height copies the width, keeping the cells square.
    val size = targetSize
    setMeasuredDimension(size, size)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_UP) {
      val totalWidth = width.toFloat()
      if (totalWidth <= 0) return true
      val cellGap = 6f * resources.displayMetrics.density
      val cellSize = (totalWidth - (columns - 1) * cellGap) / columns
      val totalCellSize = cellSize + cellGap
      val x = event.x
      val y = event.y
      // Dividing by cell plus gap maps a tap in a gap to the cell before it; with the 54.9 px
      // stride from the onDraw example, x = 100 gives column 1.
      val column = (x / totalCellSize).toInt()
      val row = (y / totalCellSize).toInt()
      if (column < 0 || column >= columns || row < 0 || row >= rows) return true
      val index = row * columns + column
      if (index in 0..<totalBlocks) {
        onBlockClickListener?.invoke(index, blocks[index])
        super.performClick()
        return true
      }
    }
    // Consumes every event so ACTION_UP still arrives after ACTION_DOWN.
    return true
  }
}
