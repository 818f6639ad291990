package numbers

import kotlin.math.roundToInt

/** The nearest Int, halves away from zero. */
fun doubleToInt(value: Double): Int = value.roundToInt()

fun floatToInt(value: Float): Int = value.roundToInt()
