package measure

import app.error.CommonUtils

fun Double.isPositiveFinite(): Boolean = CommonUtils.isPositiveFinite(this)

fun Double.isPositiveFloat(): Boolean = CommonUtils.isPositiveFloat(this)

/**
 * The tick step in mm for a scale of [pxPerMm] over [lengthPx]: the first of 1, 2, 5, 10, 20, 50 ...
 * whose ticks are at least 4 px apart and number at most 2000 over the length.
 */
fun tickStepMm(pxPerMm: Double, lengthPx: Double): Double {
    var step = 1.0
    val factors = doubleArrayOf(2.0, 2.5, 2.0)
    var i = 0
    while (step < 1e9 && (pxPerMm * step < 4.0 || lengthPx / (pxPerMm * step) > 2000.0)) {
        step *= factors[i % 3]
        i++
    }
    return step
}
