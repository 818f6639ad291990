/*
 * Draws an editable grid of bead cells and changes it through touch tools. Each cell holds an
 * index into a color palette, and -1 marks an empty cell. A transform matrix maps grid space to
 * view pixels. Layout sets that matrix to a translation, the gesture helpers created in init
 * receive the view, and touch handling inverts the matrix to find the cell under a finger. Tool
 * edits go through applyToolAt, which copies the index array onto a bounded undo stack before each
 * change and reports through the listeners. Grid size, indices and palette change together only
 * through applyPattern, which also clears history and tool state.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import app.log.AppUtils
import app.ui.listeners.ScaleGestureHandler
import callbacks.BiBooleanFunction
import callbacks.CellSelectedListener
import blocks.ResultSupplier
import android.graphics.Point as GridPoint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.TouchGestureListener
import kotlin.math.floor
import kotlin.math.min

class PerlerBeadCanvasView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Called by applyToolAt for every tool, before the tool acts, with the cell coordinates and
     * the color already in that cell. It is not called for empty cells or for indices outside the
     * palette.
     */
    var onCellSelectedListener: CellSelectedListener? = null
    /**
     * Receives the palette index and the color the eyedropper picked.
     */
    var onColorPickedListener: BiBooleanFunction? = null
    /**
     * Invoked on every finger lift or cancel while a tool is active, even when no cell changed,
     * and after mirror, undo and border clearing.
     */
    var onPatternChangedListener: ResultSupplier? = null
    var viewMode: LabelMode = LabelMode.COLOR
        set(value) {
            field = value
            invalidate()
        }
    var showGridLines = true
        set(value) {
            field = value
            invalidate()
        }
    /**
     * This value also sets the padding used by updateGridLayout, mapToCell and onDraw. The setter
     * only invalidates, so updateGridLayout must run again for the cell size to follow.
     */
    var showCoordinates = true
        set(value) {
            field = value
            invalidate()
        }
    var showColorNumbers = true
        set(value) {
            field = value
            invalidate()
        }
    /**
     * With NONE, single-finger touches are left to the gesture detectors and to the superclass.
     */
    var currentEditTool: EditTool = EditTool.NONE
    /**
     * Each entry is a full copy of patternIndices, with the newest entry last.
     */
    private val undoStack = ArrayList<IntArray>()
    private val redoStack = ArrayList<IntArray>()
    /**
     * Set once a second pointer appears and cleared only on the next ACTION_DOWN, so a pinch that
     * ends with one finger still down does not paint.
     */
    private var multiTouchGesture = false
    /**
     * Maps grid space, including the label margin, to view pixels. updateGridLayout resets it, and
     * matrixScale and mapToCell read it.
     */
    val gridMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val matrixValues = FloatArray(9)
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector
    private val gridPadding = 40f
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    var gridWidth = 48
        private set
    var gridHeight = 48
        private set
    /**
     * Row-major: cell (x, y) is at y * gridWidth + x. The value -1 means empty, and any index
     * outside the palette is skipped when drawing.
     */
    var patternIndices = IntArray(gridWidth * gridHeight)
        private set
    var palette = PerlerBeadPalette.getColorOrDefault("zippland-mard").colors.take(16)
        private set
    /**
     * Used by the pencil and fill tools when activeColorObject is null or is not found in the
     * palette.
     */
    var activeColorIndex = 0
    var activeColorObject: com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColor? =
        null
    /**
     * When non-null, cells with any other index are drawn faded and cells with this index get a
     * gold outline.
     */
    var highlightColorIndex: Int? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Recomputed by updateGridLayout and never smaller than 8, so a large grid can extend past the
     * view.
     */
    private var cellSize = 24f
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#E0E0E0")
        strokeWidth = 1f
    }
    /**
     * Pegboard size in cells. applyPattern resets both dimensions to 5.
     */
    var pegboardWidth = 5
        private set
    var pegboardHeight = 5
        private set
    var showPegboardBoundaries = false
        set(value) {
            field = value
            invalidate()
        }
    private val pegboardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.RED
        strokeWidth = 3f
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    private val numberPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
            textSize = 20f
            textAlign = Paint.Align.CENTER
        }
    private val highlightPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#FFD700")
            strokeWidth = 3f
        }
    private val cellRect = RectF()
    var renderBeadStyle = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Reads only the X scale. After updateGridLayout resets the matrix this is 1.
     */
    val matrixScale: Float
        get() {
            gridMatrix.getValues(matrixValues)
            return matrixValues[Matrix.MSCALE_X]
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) updateGridLayout()
    }

    // Fits the grid into the view and centers it.
    fun updateGridLayout() {
        if (width == 0 || height == 0) return
        // Example: a 480x800 view with a 48x48 grid and coordinates shown gives padding 80 and
        // room of 400x720. cellSize is min(8.33, 15) = 8.33 and totalW is 400, so cx = (480-400)/2
        // - 40 = 0 and cy = 160. onDraw then adds the 40 margin, so the cells span x 40 to 440 and
        // the labels fit in the outer 40.
        val padding = if (showCoordinates) gridPadding * 2 else 20f
        val availableW = width.toFloat() - padding
        val availableH = height.toFloat() - padding
        cellSize = min(availableW / gridWidth, availableH / gridHeight).coerceAtLeast(8f)
        val totalW = gridWidth * cellSize; val totalH = gridHeight * cellSize
        val cx = (width.toFloat() - totalW) / 2f - (if (showCoordinates) gridPadding else 0f)
        val cy = (height.toFloat() - totalH) / 2f - (if (showCoordinates) gridPadding else 0f)
        // Resetting drops any zoom or pan already applied to the matrix.
        gridMatrix.reset()
        gridMatrix.postTranslate(cx, cy)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var h = false
        // Both detectors see every event. h records whether either one used it.
        if (scaleDetector.onTouchEvent(event)) h = true
        if (gestureDetector.onTouchEvent(event)) h = true
        if (event.actionMasked == MotionEvent.ACTION_DOWN) multiTouchGesture = false
        if (event.pointerCount > 1) multiTouchGesture = true
        // With one finger and an active tool, DOWN and MOVE are always consumed, even outside the
        // grid, so the view keeps getting the rest of the stream.
        if (event.pointerCount == 1 && currentEditTool != EditTool.NONE) h = when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (!multiTouchGesture) mapToCell(event.x, event.y)?.let {
                    applyToolAt(
                        it.x, it.y
                    )
                }; true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onPatternChangedListener?.invoke(); h
            }

            else -> h
        }
        // Unconsumed events fall through to the superclass.
        return h || super.onTouchEvent(event)
    }

    // Maps view coordinates to a grid cell, or null when outside the grid.
    fun mapToCell(x: Float, y: Float): GridPoint? {
        // The matrix is inverted on every call, so zoom or pan applied to gridMatrix is taken into
        // account.
        gridMatrix.invert(inverseMatrix)
        val pts = floatArrayOf(x, y)
        inverseMatrix.mapPoints(pts)
        val padding = if (showCoordinates) gridPadding else 0f
        // floor rather than truncation sends points just left of or above the grid to -1, which
        // the range check rejects. Example: cellSize 10, pad 40 and mapped x 65 give floor(25/10)
        // = 2.
        val gx = floor((pts[0] - padding) / cellSize).toInt()
        val gy = floor((pts[1] - padding) / cellSize).toInt()
        return if (gx in 0 until gridWidth && gy in 0 until gridHeight) GridPoint(
            gx, gy
        ) else null
    }

    fun applyToolAt(x: Int, y: Int) {
        val index = y * gridWidth + x
        // Only the flat index is checked. Callers are expected to pass x and y from mapToCell.
        if (index < 0 || index >= patternIndices.size) return
        // Color order is the chosen color object, then palette[activeColorIndex], then the first
        // palette entry. With an empty palette nothing happens.
        val color = activeColorObject ?: palette.getOrNull(activeColorIndex) ?: palette.firstOrNull()
        ?: return
        val targetIdx = palette.indexOf(color).takeIf { it >= 0 } ?: activeColorIndex
        val hitColor = palette.getOrNull(patternIndices[index])
        if (hitColor != null) {
            onCellSelectedListener?.invoke(
                x, y, hitColor
            )
        }
        // Pencil, eraser and fill do nothing when the cell already holds the value. Each cell that
        // does change pushes its own snapshot, so one drag across 30 new cells fills all 20 undo
        // slots.
        when (currentEditTool) {
            EditTool.ERASER -> if (patternIndices[index] != -1) {
                pushUndoState(); patternIndices[index] = -1; invalidate()
            }

            EditTool.PENCIL -> if (patternIndices[index] != targetIdx) {
                pushUndoState(); patternIndices[index] = targetIdx; invalidate()
            }

            // Sets both the color object and the index, so the next pencil or fill stroke uses the
            // picked color. Empty cells pick nothing.
            EditTool.EYEDROPPER -> {
                val pickedIdx = patternIndices[index]
                if (pickedIdx >= 0 && pickedIdx < palette.size) {
                    val pickedColor = palette[pickedIdx]
                    this.activeColorObject = pickedColor
                    this.activeColorIndex = pickedIdx
                    onColorPickedListener?.invoke(pickedIdx, pickedColor)
                }
            }

            EditTool.FLOOD_FILL -> if (patternIndices[index] != targetIdx) {
                pushUndoState()
                // The array is passed in to be changed. No return value is read, and the undo
                // snapshot was taken just before.
                AppUtils.floodFill(gridWidth, gridHeight, index, targetIdx, patternIndices)
                invalidate()
            }

            EditTool.NONE -> {}
        }
    }

    /** Shows the given pattern: see [Companion.applyPattern]. */
    fun applyPattern(width: Int, height: Int, indices: IntArray, colorPalette: List<PerlerBeadColor>) =
        Companion.applyPattern(this, width, height, indices, colorPalette)

    /** Mirrors the pattern left to right, as one undoable edit. */
    fun mirrorHorizontally() {
        pushUndoState()
        // The mirror is written into a copy so the reads come from the unchanged original.
        // Example: with width 5, x = 0 takes the value from x = 4.
        val mirrored = patternIndices.copyOf()
        for (y in 0 until gridHeight) for (x in 0 until gridWidth) {
            mirrored[y * gridWidth + x] = patternIndices[y * gridWidth + gridWidth - 1 - x]
        }
        patternIndices = mirrored
        invalidate()
        onPatternChangedListener?.invoke()
    }

    // Keeps at most 20 undo states; any new edit drops the redo history.
    fun pushUndoState() {
        // removeAt(0) drops the oldest state. Snapshots are copies, so later edits to
        // patternIndices do not change them.
        if (undoStack.size >= 20) undoStack.removeAt(0); undoStack.add(patternIndices.copyOf()); redoStack.clear()
    }

    fun undo(): Boolean {
        // Returns false and changes nothing when there is no history. Otherwise the current state
        // is put on the redo stack and the latest snapshot becomes the pattern.
        if (undoStack.isEmpty()) return false; redoStack.add(patternIndices.copyOf()); patternIndices =
            undoStack.removeAt(undoStack.size - 1); invalidate(); onPatternChangedListener?.invoke(); return true
    }

    // Finds the most frequent color on the border cells and erases it by flood-filling from the edges.
    fun clearDominantBorderColor(): Boolean {
        // Working on a copy leaves the visible pattern untouched if require throws or no border
        // color is found.
        val current = patternIndices.copyOf()
        val w = gridWidth
        val h = gridHeight
        require(w > 0 && h > 0 && current.size == w * h)
        // Collects every border index once: the top and bottom rows first, then the two ends of
        // each middle row. The h > 1 and w > 1 guards stop a single row or column being added
        // twice. Example for 3x3: 0, 6, 1, 7, 2, 8, 3, 5.
        val score = ArrayList<Int>()
        for (x in 0 until w) {
            score.add(x)
            if (h > 1) score.add((h - 1) * w + x)
        }
        for (r in 1 until h - 1) {
            val row = r * w
            score.add(row)
            if (w > 1) score.add(row + w - 1)
        }
        // Insertion order matters here. maxByOrNull keeps the first maximum, so a tie goes to the
        // color met first in the border scan.
        val counts = LinkedHashMap<Int, Int>()
        score.forEach {
            val c = current[it]
            if (c != -1) counts[c] = (counts[c] ?: 0) + 1
        }
        // Returns false when every border cell is already empty.
        val dominant = counts.entries.maxByOrNull { it.value }?.key ?: return false
        // Starts a fill from each border cell that still holds the dominant color. Cells cleared
        // by an earlier fill no longer match and are skipped.
        score.forEach { if (current[it] == dominant) AppUtils.floodFill(w, h, it, -1, current) }
        // The snapshot is taken before the copy is assigned, so undo restores the pattern as it
        // was before clearing.
        pushUndoState()
        patternIndices = current
        invalidate()
        onPatternChangedListener?.invoke()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Everything below is drawn in grid space. Pan and zoom come only from the matrix.
        canvas.save(); canvas.concat(gridMatrix)
        val pad = if (showCoordinates) gridPadding else 0f
        if (showCoordinates) {
            // Example: cellSize 24 gives 10.8, and cells smaller than about 22 stay at 10.
            val fontS = (cellSize * 0.45f).coerceAtLeast(10f)
            numberPaint.textSize = fontS
            val totalW = gridWidth * cellSize; val totalH = gridHeight * cellSize
            numberPaint.textAlign = Paint.Align.CENTER
            val topY = pad - 8f; val bottomY = pad + totalH + fontS + 4f
            for (i in 0 until gridWidth) {
                val cx = pad + i * cellSize + cellSize / 2f
                val label = (i + 1).toString()
                canvas.drawText(label, cx, topY, numberPaint)
                canvas.drawText(label, cx, bottomY, numberPaint)
            }
            val leftX = pad - 8f; val rightX = pad + totalW + 8f
            for (i in 0 until gridHeight) {
                // The fontS * 0.35 offset moves the baseline down so the row numbers sit near the
                // middle of their rows.
                val cy = pad + i * cellSize + cellSize / 2f + fontS * 0.35f
                val label = (i + 1).toString()
                numberPaint.textAlign = Paint.Align.RIGHT; canvas.drawText(
                    label, leftX, cy, numberPaint
                )
                numberPaint.textAlign = Paint.Align.LEFT; canvas.drawText(
                    label, rightX, cy, numberPaint
                )
            }
        }
        val hideInactive = highlightColorIndex != null; val targetIdx = highlightColorIndex
        val rect = cellRect
        for (y in 0 until gridHeight) for (x in 0 until gridWidth) {
            val idx = y * gridWidth + x
            // Positions past the end of the array fall back to index 0.
            val paletteIdx = if (idx < patternIndices.size) patternIndices[idx] else 0
            // Empty (-1) and out-of-range indices draw nothing, so the background shows through.
            val color = palette.getOrNull(paletteIdx) ?: continue
            val isHighlightCell = hideInactive && paletteIdx == targetIdx
            val l = x * cellSize + pad; val t = y * cellSize + pad
            val r = l + cellSize; val b = t + cellSize
            rect.set(l, t, r, b)
            fillPaint.color = color.colorInt
            fillPaint.alpha = if (hideInactive && !isHighlightCell) 50 else 255
            // The 0.5 inset leaves a thin gap between neighboring beads.
            val cx = (l + r) / 2f; val cy = (t + b) / 2f; val radius = cellSize / 2f - 0.5f
            // Near-white colors are always drawn as plain squares.
            if (renderBeadStyle && (color.red < 250 || color.green < 250 || color.blue < 250)) {
                fillPaint.style = Paint.Style.FILL; canvas.drawCircle(
                    cx, cy, radius, fillPaint
                )
                // A small translucent dark circle at the center gives the bead look.
                shadowPaint.color = Color.argb(45, 0, 0, 0); canvas.drawCircle(
                    cx, cy, radius * 0.32f, shadowPaint
                )
            } else canvas.drawRect(rect, fillPaint)
        }
        // A second pass draws the outlines after all fills so no fill covers them. The gold
        // highlight outline takes the place of the grid line.
        for (y in 0 until gridHeight) for (x in 0 until gridWidth) {
            val idx = y * gridWidth + x
            val cidx = if (idx < patternIndices.size) patternIndices[idx] else 0
            val hasTarget = hideInactive && cidx == targetIdx
            val l = x * cellSize + pad; val t = y * cellSize + pad
            rect.set(l, t, l + cellSize, t + cellSize)
            if (hasTarget) canvas.drawRect(rect, highlightPaint)
            else if (showGridLines) canvas.drawRect(rect, gridPaint)
        }
        if (showPegboardBoundaries && pegboardWidth > 0 && pegboardHeight > 0) {
            val totalW = gridWidth * cellSize; val totalH = gridHeight * cellSize
            var xp = pegboardWidth * cellSize
            // The strict < leaves out a line on the outer edge. Example: 48 columns with a width
            // of 5 give lines after columns 5, 10 and so on up to 45, which is 9 lines.
            while (xp < totalW) {
                canvas.drawLine(
                    pad + xp, pad, pad + xp, pad + totalH, pegboardPaint
                ); xp += pegboardWidth * cellSize
            }
            var yp = pegboardHeight * cellSize
            while (yp < totalH) {
                canvas.drawLine(
                    pad, pad + yp, pad + totalW, pad + yp, pegboardPaint
                ); yp += pegboardHeight * cellSize
            }
        }
        // Names are drawn last so they sit above the fills and outlines.
        if (showColorNumbers) {
            labelPaint.letterSpacing = -0.05f
            for (y in 0 until gridHeight) for (x in 0 until gridWidth) {
                val idx = y * gridWidth + x
                val paletteIdx = if (idx < patternIndices.size) patternIndices[idx] else 0
                val color = palette.getOrNull(paletteIdx) ?: continue
                val sameColor = hideInactive && paletteIdx == targetIdx
                val l = x * cellSize + pad; val t = y * cellSize + pad
                val r = l + cellSize; val b = t + cellSize
                val name = color.name
                labelPaint.textSize = cellSize * 0.44f
                val textWidth = labelPaint.measureText(name)
                // Shrinks the text to fit 88% of the cell. Example: cellSize 20 gives textSize
                // 8.8, and a measured width of 25 becomes 8.8 * 17.6 / 25, about 6.2.
                if (textWidth > cellSize * 0.88f && textWidth > 0f) labelPaint.textSize =
                    labelPaint.textSize * (cellSize * 0.88f / textWidth)
                // Perceived brightness picks black or white text.
                val luma = (Color.red(color.colorInt) * 299 + Color.green(color.colorInt) * 587 + Color.blue(
                    color.colorInt
                ) * 114) / 1000
                labelPaint.color = if (luma > 128) Color.BLACK else Color.WHITE
                labelPaint.alpha = if (hideInactive && !sameColor) 60 else 255
                // Subtracting top and bottom from t + b and halving places the glyph box in the
                // vertical center of the cell.
                val metrics = labelPaint.fontMetrics
                canvas.drawText(
                    name, (l + r) / 2f, (t + b - metrics.bottom - metrics.top) / 2f, labelPaint
                )
            }
        }
        canvas.restore()
    }

    companion object {
        fun applyPattern(
            targetView: PerlerBeadCanvasView,
            width: Int,
            height: Int,
            indices: IntArray,
            colorPalette: List<PerlerBeadColor>
        ) {
            targetView.gridWidth = width
            targetView.gridHeight = height
            // The indices are copied, so later changes to the caller's array do not reach the
            // view. The palette list is stored as given.
            targetView.patternIndices = indices.copyOf()
            targetView.palette = colorPalette
            targetView.pegboardWidth = 5
            targetView.pegboardHeight = 5
            targetView.activeColorIndex = 0
            targetView.activeColorObject = null
            targetView.highlightColorIndex = null
            // The history is cleared because the old snapshots may not match the new grid size.
            targetView.undoStack.clear()
            targetView.redoStack.clear()
            targetView.updateGridLayout()
            // updateGridLayout returns early when the view has no size yet, so this redraw is
            // still requested in that case.
            targetView.invalidate()
        }
    }

    /**
     * The detectors are built after the property initializers run. Each gesture helper is handed
     * this view.
     */
    init {
        scaleDetector = ScaleGestureDetector(
            context, ScaleGestureHandler(3, this)
        )
        gestureDetector = GestureDetector(
            context, TouchGestureListener(2, this)
        )
    }
}
