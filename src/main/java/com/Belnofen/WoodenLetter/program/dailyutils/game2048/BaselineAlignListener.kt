/*
 * Shifts a TextView vertically on every layout so its baseline sits at baselineFraction of
 * targetHeight, scaled by density, below the parent's top.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.view.View
import android.widget.TextView

internal class BaselineAlignListener(
  private val baselineFraction: Float,
  private val targetHeight: Float,
  private val density: Float
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    val text = view as TextView
    val targetBaseline = baselineFraction * targetHeight * density
    // For example, 0.5 × 40 × 2 = 40; with top 10 and baseline 20, translationY becomes 10.
    val required = targetBaseline - text.top - text.baseline
    text.translationY = required
  }
}
