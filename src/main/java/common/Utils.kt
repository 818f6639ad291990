package common

import json.JsonUtils
import java.math.BigDecimal

/** JSON and number-text helpers of the calculators. */
object Utils {
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = JsonUtils.fromJson(json, type)

    /** The number as plain text without trailing zeros: 40.0 gives "40", 37.50 gives "37.5". */
    @JvmStatic
    fun formatNumber(number: Number): String =
        BigDecimal(number.toString()).stripTrailingZeros().toPlainString()
}
