/*
 * Holds one anniversary widget state: an optional primary event, optional next-event title and
 * days left, update time and zone id.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

data class AnniversaryWidgetSnapshot(
    val primary: AnniversaryWidgetEvent?,
    val nextTitle: String?,
    val nextDaysLeft: Long?,
    val updatedAtMillis: Long,
    val timeZoneId: String
)
