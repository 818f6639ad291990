/*
 * Rebuilds the Schulte grid's tile views whenever the view model emits a new tile order or a new
 * set of correctly tapped numbers. Combining both flows means either change triggers a full
 * redraw, and collectLatest cancels an unfinished redraw when a newer pair arrives. Each number
 * becomes a TextView sized to fit size.count columns, styled by whether it is correct, and wired
 * to a ClickDispatcher.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.ClickDispatcher
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun SchulteGridActivity.collectGridState(grid: GridLayout, size: GridSize) {
    combine(viewModel.tiles, viewModel.correctIds) { tiles, correct ->
        Pair(tiles, correct)
    }.collectLatest { outcome ->
        val tiles = outcome.first
        val correct = outcome.second

        // Views are removed before the empty check, so an empty tile list leaves the grid blank
        // rather than showing stale tiles.
        grid.removeAllViews()
        if (tiles.isEmpty()) return@collectLatest
        val dm = resources.displayMetrics
        // Before the first layout pass grid.width is 0, so the screen width minus 32dp serves as a
        // fallback.
        val availableWidth = if (grid.width > 0) {
            grid.width
        } else {
            dm.widthPixels - (32 * resources.displayMetrics.density).toInt()
        }
        // The gap allows 8dp per column, which matches the 4dp margin set on each side of every
        // tile below; with 1080px, density 3 and 5 columns, gap is 120px and each tile is (1080 -
        // 120) / 5 = 192px.
        val gapPx = (size.count * 8 * resources.displayMetrics.density).toInt()
        val tileSize = (availableWidth - gapPx) / size.count
        val tileSizePx = if (tileSize < 36) 36 else tileSize

        for ((index, number) in tiles.withIndex()) {
            val tile = TextView(this)
            tile.text = number.toString()
            // Text shrinks 3sp for each column beyond 3: 3 columns give 26sp, 5 give 20sp, and 7
            // or more reach the 14sp floor.
            val textSp = (26 - (size.count - 3) * 3).toFloat()
            tile.textSize = if (textSp < 14f) 14f else textSp
            tile.gravity = Gravity.CENTER
            tile.isClickable = true
            tile.isFocusable = true
            if (correct.contains(number)) {
                tile.setBackgroundResource(R.drawable.bg_schulte_tile_correct)
                tile.backgroundTintList = ColorStateList.valueOf(
                    WoodUtils.getThemeColor(this)
                )
                tile.setTextColor(Color.WHITE)
            } else {
                tile.setBackgroundResource(R.drawable.bg_schulte_tile)
                tile.setTextColor(getColor(R.color.title_color))
            }
            tile.setOnClickListener(ClickDispatcher(number, 5, this@collectGridState))

            val margin = (4 * dm.density).toInt()
            // Tiles fill row by row, so with 5 columns index 7 lands at row 1, column 2.
            val params = GridLayout.LayoutParams(
                GridLayout.spec(index / size.count),
                GridLayout.spec(index % size.count)
            )
            params.width = tileSizePx
            params.height = tileSizePx
            params.setMargins(margin, margin, margin, margin)
            grid.addView(tile, params)
        }
    }
}
