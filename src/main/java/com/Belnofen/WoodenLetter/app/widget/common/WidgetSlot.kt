package com.Belnofen.WoodenLetter.app.widget.common

/**
 * Display data of one widget slot: a value and a date, each with its color
 * and content description.
 */
data class WidgetSlot(
    val value: String,
    val valueColor: Int,
    val date: String,
    val dateColor: Int,
    val todayPill: Boolean,
    val valueDescription: String?,
    val dateDescription: String?
)
