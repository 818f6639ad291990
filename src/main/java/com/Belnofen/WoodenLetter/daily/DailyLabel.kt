package com.Belnofen.WoodenLetter.daily

/** One day cell of the date strip: its "yyyy-MM-dd" [date], short [weekday], [day] of month and full [content] text. */
data class DailyLabel(val date: String, val weekday: String, val day: String, val content: String)
