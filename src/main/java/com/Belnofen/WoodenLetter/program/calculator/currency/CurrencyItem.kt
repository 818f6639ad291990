/*
 * Holds one currency's name, code and flag text, plus shared patterns for alphanumeric strings and
 * three-capital-letter codes.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

data class CurrencyItem(
    /**
     * 货币名称。
     */
    val name: String,
    /**
     * 货币代码，例如 "CNY"、"EUR"、"USD"。
     */
    val code: String,
    /**
     * 货币旗帜。
     */
    val flag: String,
) {
    companion object {
        @JvmField
        val ALPHANUMERIC_REGEX = Regex("[A-Za-z0-9]+")

        @JvmField
        val CODE_REGEX = Regex("[A-Z]{3}")
    }
}
