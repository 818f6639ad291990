/*
 * Immutable mark: a numeric id plus its list of measured points.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

data class ProtractorMark(
    val id: Long, val points: List<ProtractorPoint>
)
