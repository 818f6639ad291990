/*
 * Holds one candidate anniversary together with its start time, its position in the source list
 * and its key.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

internal data class AnniversaryEntry(
    val event: AnniversaryWidgetEvent,
    val eventStart: Long,
    val index: Int,
    val key: String,
) {
    override fun toString(): String =
        "Entry(event=$event, eventStart=$eventStart, index=$index, key=$key)"
}
