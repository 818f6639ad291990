/*
 * Bundles a NotePaperExtension spec with an extra integer as one value.
 */
package com.Belnofen.WoodenLetter.daily

data class NotePaperExtent(
    val spec: NotePaperExtension,
    val extra: Int
)
