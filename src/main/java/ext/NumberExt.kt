package ext

/** The nearest whole number, halves rounded up. */
fun Double.roundD(): Long = Math.round(this)
