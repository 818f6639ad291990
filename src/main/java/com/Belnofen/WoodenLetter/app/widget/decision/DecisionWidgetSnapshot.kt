/*
 * Holds the wheel id and title that one widget shows.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

data class DecisionWidgetSnapshot(
    val wheelId: String?,
    val title: String
)
