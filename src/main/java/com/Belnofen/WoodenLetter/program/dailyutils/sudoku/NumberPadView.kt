/*
 * Shows a 9×9 Sudoku board as 81 child text cells over drawn grid lines. The caller fills the
 * public arrays and flags and then calls refreshCells, or one of its aliases, to restyle every
 * cell. Taps go to the onCell callback with the cell's index. onMeasure keeps the board square,
 * onLayout places the cells on a ninth-of-width grid, and onSizeChanged refreshes the cells so
 * that text sizes follow the new width.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.math.min

class NumberPadView(context: SudokuActivity) : FrameLayout(context) {
        /**
         * Cells run in row-major order, so index = row * 9 + col; each click handler reads onCell
         * when clicked, so replacing onCell later still takes effect.
         */
        private val cells = Array(81) { index ->
          TextView(context).apply {
            gravity = Gravity.CENTER
            includeFontPadding = false
            setOnClickListener { onCell(index) }
            addView(this)
          }
        }
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * values, givens and notes are parallel 81-entry arrays where 0 means empty, not given, or
         * no notes; changes only show after refreshCells.
         */
        var values = IntArray(81)
        var givens = IntArray(81)
        var notes = IntArray(81)
        /**
         * The JvmName gives the property setter a JVM name that cannot clash with the
         * setSelected(Int) function below; assigning directly skips the refresh, and -1 means no
         * selection.
         */
        @set:JvmName("selectedField") var selected = -1
        var focus = IntArray(0)
        var highlight = true
        var same = true
        var paused = false
        var editable = true
        /**
         * The JvmName keeps this getter from clashing with View.getForeground().
         */
        @get:JvmName("getForeground_2")
        var foreground = 0xFF222823.toInt()
        var accent = 0xFF467550.toInt()
        var line = 0xFFA5B0A8.toInt()
        var surface = 0xFFFFFFFF.toInt()
        var onCell: (Int) -> Unit = {}
        val onNumberSelected get() = onCell
        fun render() = refreshCells()
        fun refresh() = refreshCells()
        fun setSelected(cell: Int) {
          selected = cell
          refreshCells()
        }
        /**
         * Restyles every cell from the current state in one pass, then invalidates so the grid
         * lines are redrawn.
         */
        fun refreshCells() {
          setBackgroundColor(surface)
          cells.forEachIndexed { index, cell ->
            cell.visibility = if (paused) View.INVISIBLE else View.VISIBLE
            val sharesSelectedUnit = selected >= 0 && SudokuUtils.sharesUnit(index, selected)
            val sameDigitAsSelected = selected >= 0 && values[selected] != 0 && values[index] == values[selected]
            // The strongest case wins: with accent 0x467550, the selected cell gets 0x41467550,
            // because 65 is 0x41, while a peer cell gets alpha 25.
            val selectedAlpha =
              when {
                index == selected -> 65
                index in focus -> 55
                same && sameDigitAsSelected || highlight && sharesSelectedUnit -> 25
                else -> 0
              }
            cell.setBackgroundColor((selectedAlpha shl 24) or (accent and 0x00FFFFFF))
            val details = buildString {
	      if (values[index] == 0) {
	        append("空格，笔记")
	        append(SudokuUtils.maskToDigits(notes[index]))
		} else {
	          append("数字")
	          append(values[index])
    	    }
          }
          // A filled cell is flagged when any index for which sharesUnit holds has the same value;
          // the whole board is rescanned for each cell.
          val duplicate =
            values[index] != 0 && (0 until 81).any { other ->
              SudokuUtils.sharesUnit(index, other) && values[other] == values[index]
            }
          cell.setTextColor(
            when {
              duplicate -> 0xFFCE5252.toInt()
              givens[index] != 0 -> foreground
              else -> accent
            },
          )
          when {
            values[index] != 0 -> {
              cell.text = values[index].toString()
              cell.textSize = 23f
              cell.setTypeface(null, if (givens[index] != 0) Typeface.BOLD else Typeface.NORMAL)
            }
            else -> {
              // Digits 1–9 are laid out as three rows of three, with a space for each missing
              // note; the monospace font keeps the columns lined up.
              val noteText =
                (1..9).chunked(3).joinToString("\n") { row ->
                  row.joinToString(" ") { digit ->
                    when {
                      (notes[index] and SudokuUtils.bit(digit)) == 0 -> " "
                      else -> digit.toString()
                    }
                  }
                }
              // Notes are only shown when the cell has at least one note
              cell.text = if (notes[index] != 0) noteText else ""
              cell.textSize = 9f
              cell.setTypeface(Typeface.MONOSPACE)
            }
          }
          if (width > 0) {
	        // This caps the text size in pixels: on a 900 px board each cell is 100 px, so digits
	        // stay at or below 64 px and notes at or below 22 px.
	        cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, min(cell.textSize, width / 9f * if (values[index] != 0) 0.64f else 0.22f))
          }
          // Index 40 reads as row 5, column 5.
          cell.contentDescription = "第${index / 9 + 1}行，第${index % 9 + 1}列，$details，${
            if (givens[index] != 0) "题目给定" else "可编辑"
          }${if (duplicate) "，重复冲突" else ""}"
          // A paused or non-editable board ignores taps and keyboard focus.
          cell.isClickable = editable && !paused
          cell.isFocusable = editable && !paused
        }
		contentDescription = if (paused) "已暂停，棋盘已遮挡" else null
        invalidate()
      }
      /**
       * Lines are drawn after the children so they sit above the tinted cell backgrounds.
       */
      override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val step = width / 9f
        paint.color = line
        repeat(10) { i ->
          paint.strokeWidth = resources.displayMetrics.density * if (i % 3 == 0) 1.7f else 0.55f
          canvas.drawLine(i * step, 0f, i * step, height.toFloat(), paint)
          canvas.drawLine(0f, i * step, width.toFloat(), i * step, paint)
        }
        if (paused) {
		  paint.color = foreground
		  paint.textSize = 20 * resources.displayMetrics.scaledDensity
		  paint.textAlign = Paint.Align.CENTER
		  canvas.drawText("已暂停 · 点击继续", width / 2f, height / 2f, paint)
        }
    }

      /**
       * Only the width spec is read, so the height always equals the width; each cell is measured
       * at exactly a ninth of it.
       */
      override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
        cells.forEach {
          val cell = size / 9
          it.measure(
            MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
          )
        }
      }

      override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        refreshCells()
        }

      override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val step = width / 9f
        cells.forEachIndexed { index, cell ->
          val col = index % 9
          val row = index / 9
          // Edges come from float multiples of the step, so neighbouring cells share edges and
          // rounding is spread across the board.
          cell.layout((col * step).toInt(), (row * step).toInt(), ((col + 1) * step).toInt(), ((row + 1) * step).toInt())
        }
      }
}
