/*
 * Holds one tile's label, fill and ink colours, text size and baseline.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

internal data class TileStyle(
  val label: String,
  val fill: Int,
  val ink: Int,
  val textSize: Float,
  val baseline: Float
)
