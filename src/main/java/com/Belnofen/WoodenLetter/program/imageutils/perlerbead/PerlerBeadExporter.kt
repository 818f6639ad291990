/*
 * Renders a printable perler bead pattern into one ARGB bitmap. renderBitmap first counts beads
 * per palette index, then sizes the canvas from the grid, the optional rulers and the number of
 * used colors. It paints in a fixed order: accent bar, icon and title, subtitle, rulers, cell
 * fills, grid lines, 5x5 marks, cell codes, then a sorted usage table. Later layers draw over
 * earlier ones, so marks and codes stay visible above fills and lines. One Paint is reused
 * throughout, so each section sets the style, color, size and alignment it needs.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PerlerBeadExporter {

    /**
     * pixels holds one palette index per cell in row-major order, gridW cells per row; values
     * outside the palette are left blank and are not counted.
     */
    fun renderBitmap(
        context: Context,
        title: String,
        gridW: Int,
        gridH: Int,
        pixels: IntArray,
        palette: List<PerlerBeadColor>,
        annotateMode: LabelMode?,
        showGridLines: Boolean,
        showRulers: Boolean,
        showMarks: Boolean,
        customName: String?
    ): Bitmap {
        val cellSize = 48 // Cell size in pixels

        // Extract statistics
        var totalBeads = 0
        // Scans pixels once per palette entry; totalBeads sums only values that are valid palette
        // indices.
        val colorCounts = palette.indices.associateWith { idx ->
            val c = pixels.count { it == idx }
            totalBeads += c
            c
        }
        val usedColorIndices = colorCounts.entries.filter { it.value > 0 }.map { it.key }
        val totalUniqueColors = usedColorIndices.size

        // Canvas margin & frame parameters
        val padding = 60
        val rulerSize = if (showRulers) 60 else 0
        val gridWidthPx = gridW * cellSize
        val gridHeightPx = gridH * cellSize

        // Canvas Width (must fit grid + padding)
        val contentWidth = gridWidthPx + rulerSize * 2
        // Width is never below 1600 px; for example, gridW 20 with rulers gives 960 + 120 + 120 =
        // 1200, raised to 1600, while gridW 50 gives 2640.
        val outWidth = Math.max(contentWidth + padding * 2, 1600)

        // Header & Stats space calculation
        val headerHeight = 230
        val gridStartY = headerHeight + rulerSize

        var statsHeight = 180 + 80
        val colorsPerRow = if (outWidth >= 2000) 5 else 4
        // Ceiling division: 9 used colors in 4 columns need 3 rows, which adds 168 px to the 260
        // px base.
        val statsRowCount = (totalUniqueColors + colorsPerRow - 1) / colorsPerRow
        val colorItemHeight = 56f
        statsHeight += (statsRowCount * colorItemHeight).toInt()

        // Height stacks the header, top ruler, grid, bottom ruler and stats block.
        val outHeight = gridStartY + gridHeightPx + rulerSize + statsHeight

        val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // 1. Draw Prominent Top Accent Border
        val accentColor = WoodUtils.getAccentColor(context)
        paint.color = accentColor
        canvas.drawRect(0f, 0f, outWidth.toFloat(), 14f, paint)

        // 2. Draw App Icon and Title
        paint.textSize = 42f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val appNameStr = "一个木函 · 拼豆图纸生成器"
        val appNameWidth = paint.measureText(appNameStr)
        // Centers the 64 px icon, a 16 px gap and the title as one block.
        val startTextX = (outWidth - (64 + 16 + appNameWidth)) / 2f // Centered icon + text

        // Load and draw App Icon
        try {
            // A failed icon load is only printed, and the header is drawn without the icon.
            val iconBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            if (iconBitmap != null) {
                val iconSize = 64
                val scaledIcon = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, true)
                canvas.drawBitmap(scaledIcon, startTextX, 36f, paint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Draw App Title
        paint.color = Color.BLACK
        paint.textAlign = Paint.Align.LEFT
        canvas.drawText(appNameStr, startTextX + 64 + 16, 82f, paint)

        // 3. Draw Dimensions and Catalog Info
        paint.textSize = 24f
        paint.color = Color.DKGRAY
        paint.typeface = Typeface.DEFAULT
        paint.textAlign = Paint.Align.CENTER

        val subtitleTextTop = "尺寸: $gridW × $gridH 格 (共 $totalBeads 颗拼豆) | 用色: $totalUniqueColors 种 | 导出时间: ${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date())}"
        canvas.drawText(subtitleTextTop, outWidth / 2f, 155f, paint)

        if (!customName.isNullOrEmpty()) {
            canvas.drawText("色卡: $customName", outWidth / 2f, 183f, paint)
        }

        // Header separator line
        paint.color = Color.parseColor("#E0E0E0")
        paint.strokeWidth = 2f
        canvas.drawLine(padding.toFloat(), 195f, (outWidth - padding).toFloat(), 195f, paint)

        // 4. Draw Grid body
        val gridLeft = (outWidth - contentWidth) / 2f + rulerSize
        val gridTop = gridStartY.toFloat()

        // 4.1. Draw Rulers
        if (showRulers) {
            paint.textSize = 20f
            paint.color = Color.GRAY
            paint.textAlign = Paint.Align.CENTER

            // Horizontal rulers (Top / Bottom)
            for (x in 0 until gridW) {
                val cx = gridLeft + x * cellSize + cellSize / 2f
                val num = (x + 1).toString()
                canvas.drawText(num, cx, gridTop - 12f, paint)
                canvas.drawText(num, cx, gridTop + gridHeightPx + 26f, paint)
            }

            // Vertical rulers (Left / Right)
            for (y in 0 until gridH) {
                // The 6 px offset lowers the number toward the row's vertical middle, since
                // drawText places the baseline at cy.
                val cy = gridTop + y * cellSize + cellSize / 2f + 6f
                val num = (y + 1).toString()
                paint.textAlign = Paint.Align.RIGHT
                canvas.drawText(num, gridLeft - 12f, cy, paint)
                paint.textAlign = Paint.Align.LEFT
                canvas.drawText(num, gridLeft + gridWidthPx + 12f, cy, paint)
            }
        }

        // 4.2. Fill Grid Cells with Base Colors
        val rectF = RectF()
        for (y in 0 until gridH) {
            for (x in 0 until gridW) {
                val idx = y * gridW + x
                // Cells beyond the end of pixels fall back to index 0, and getOrNull skips any
                // index the palette lacks, leaving that cell white.
                val colorIdx = if (idx < pixels.size) pixels[idx] else 0
                val beadColor = palette.getOrNull(colorIdx) ?: continue

                val l = gridLeft + x * cellSize
                val t = gridTop + y * cellSize
                val r = l + cellSize
                val b = t + cellSize

                rectF.set(l, t, r, b)

                paint.style = Paint.Style.FILL
                paint.color = beadColor.colorInt
                canvas.drawRect(rectF, paint)
            }
        }

        // 4.3. Draw Grid Lines
        if (showGridLines) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.parseColor("#D0D0D0")
            paint.strokeWidth = 1f
            for (y in 0 until gridH) {
                for (x in 0 until gridW) {
                    val l = gridLeft + x * cellSize
                    val t = gridTop + y * cellSize
                    val r = l + cellSize
                    val b = t + cellSize
                    rectF.set(l, t, r, b)
                    canvas.drawRect(rectF, paint)
                }
            }
        }

        // 4.4. Draw 5x5 Marks
        if (showMarks) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.RED
            paint.strokeWidth = cellSize / 8f
            // Starts at 5 and stops before gridW, so only interior lines are drawn; for example,
            // gridW 12 gives lines at x = 5 and 10, each 6 px wide.
            for (x in 5 until gridW step 5) {
                val lx = gridLeft + x * cellSize
                canvas.drawLine(lx.toFloat(), gridTop, lx.toFloat(), gridTop + gridHeightPx, paint)
            }
            for (y in 5 until gridH step 5) {
                val ly = gridTop + y * cellSize
                canvas.drawLine(gridLeft.toFloat(), ly, gridLeft + gridWidthPx, ly, paint)
            }
        }

        // 4.5. Draw Color Codes Inside Cells
        val codePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        codePaint.textAlign = Paint.Align.CENTER
        codePaint.typeface = Typeface.DEFAULT_BOLD
        codePaint.letterSpacing = -0.05f

        for (y in 0 until gridH) {
            for (x in 0 until gridW) {
                val idx = y * gridW + x
                val colorIdx = if (idx < pixels.size) pixels[idx] else 0
                val beadColor = palette.getOrNull(colorIdx) ?: continue

                val l = gridLeft + x * cellSize
                val t = gridTop + y * cellSize
                val r = l + cellSize
                val b = t + cellSize

                val text = beadColor.code
                // Text size scaled to cell size, shrunk if the code is too wide.
                val baseTextSize = cellSize * 0.44f
                codePaint.textSize = baseTextSize

                val textWidth = codePaint.measureText(text)
                val maxTextWidth = cellSize * 0.88f
                // Shrinks the text in proportion to fit 88% of the cell; for example, a 60 px wide
                // code at 21.12 px against a 42.24 px limit drops to about 14.9 px.
                if (textWidth > maxTextWidth && textWidth > 0) {
                    codePaint.textSize = baseTextSize * (maxTextWidth / textWidth)
                }

                // Calculate brightness of background to choose dynamic black or white text
                val brightness = (Color.red(beadColor.colorInt) * 299 + Color.green(beadColor.colorInt) * 587 + Color.blue(beadColor.colorInt) * 114) / 1000
                codePaint.color = if (brightness > 128) Color.BLACK else Color.WHITE

                val metrics = codePaint.fontMetrics
                val tx = (l + r) / 2f
                // Centers the glyph box vertically by shifting the baseline from the cell middle
                // by half of top plus bottom, where top is negative.
                val ty = (t + b - metrics.bottom - metrics.top) / 2f
                canvas.drawText(text, tx, ty, codePaint)
            }
        }

        // 5. Draw Statistics Footer
        val statsTop = gridTop + gridHeightPx + rulerSize + 50f

        // Separator
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#E0E0E0")
        paint.strokeWidth = 2f
        canvas.drawLine(padding.toFloat(), statsTop, (outWidth - padding).toFloat(), statsTop, paint)

        val statsHeaderY = statsTop + 60f
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        paint.textSize = 34f
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText("【拼豆材料用量统计 (共 $totalUniqueColors 种颜色)】", padding.toFloat(), statsHeaderY, paint)

        // Draw Stats grids
        val colorItemWidth = (outWidth - padding * 2) / colorsPerRow.toFloat()
        paint.textSize = 22f
        paint.typeface = Typeface.DEFAULT

        // Sort statistics
        val sortedUsedIndices = usedColorIndices.sortedByDescending { colorCounts[it] }

        for (i in sortedUsedIndices.indices) {
            val idx = sortedUsedIndices[i]
            val beadColor = palette[idx]
            val count = colorCounts[idx] ?: 0

            // Fills rows left to right: item 6 with 4 columns lands in column 2 of row 1.
            val colIdx = i % colorsPerRow
            val rowIdx = i / colorsPerRow

            val cx = padding + colIdx * colorItemWidth
            val cy = statsHeaderY + 50f + rowIdx * colorItemHeight

            paint.style = Paint.Style.FILL
            paint.color = beadColor.colorInt
            val swatchRect = RectF(cx, cy - 22f, cx + 32f, cy + 8f)
            canvas.drawRoundRect(swatchRect, 6f, 6f, paint)

            paint.style = Paint.Style.STROKE
            paint.color = Color.parseColor("#CCCCCC")
            paint.strokeWidth = 1f
            canvas.drawRoundRect(swatchRect, 6f, 6f, paint)

            // Percent of totalBeads, with the same zero guard used in the adapter; for example, 45
            // of 300 shows 15.0%.
            val pct = String.format(Locale.CHINA, "%.1f%%", (count.toFloat() / (if (totalBeads < 1) 1 else totalBeads)) * 100)
            val statText = "${beadColor.code} ${beadColor.name}: ${count}颗 ($pct)"

            paint.style = Paint.Style.FILL
            paint.color = Color.BLACK
            canvas.drawText(statText, cx + 42f, cy, paint)
        }

        return bitmap
    }
}
