/*
 * Date, weekday and number text with its accessibility description.
 */
package com.Belnofen.WoodenLetter.daily

data class Label(
    val date: String,
    val weekday: String,
    val number: String,
    val accessibility: String
)
