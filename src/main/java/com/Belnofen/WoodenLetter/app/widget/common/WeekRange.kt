package com.Belnofen.WoodenLetter.app.widget.common

/** Seven consecutive day starts (midnights), the last of which is [todayStart]. */
data class WeekRange(val starts: List<Long>, val todayStart: Long)
