/*
 * Sorts currency items so that the seven listed codes come before all other codes.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

class CommonCurrencyComparator : Comparator<CurrencyItem> {
    /**
     * False sorts before true, so listed codes rank first; two codes in the same group compare as
     * equal.
     */
    override fun compare(o1: CurrencyItem, o2: CurrencyItem): Int =
        compareValues(
            listOf("CNY", "USD", "EUR", "HKD", "JPY", "KRW", "SGD").contains(o1.code).not(),
            listOf("CNY", "USD", "EUR", "HKD", "JPY", "KRW", "SGD").contains(o2.code).not(),
        )
}
