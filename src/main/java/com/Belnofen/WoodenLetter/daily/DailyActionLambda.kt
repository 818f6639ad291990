/*
 * Builds a deferred action whose work depends on kind. Kind 0 applies a habit archive request to
 * the host activity's repository and returns Unit. Any other kind parses an amount by key and
 * returns it as a Double. The secondary constructor only reorders its arguments.
 */
package com.Belnofen.WoodenLetter.daily

import app.finance.Money
import java.math.RoundingMode

class DailyActionLambda(
    private val first: Any,
    private val second: Any,
    private val flag: Boolean,
    private val kind: Int,
) : blocks.ResultSupplier {
    constructor(flag: Boolean, first: Any, second: Any, kind: Int) : this(first, second, flag, kind)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val host = first as DailyHabitsActivity
            val habit = second as DailyHabitArchiveRequest
            applyRequestUpdate(host.vm.repository, habit, flag)
            Unit
        }
        else -> {
            val value = first as com.bumptech.glide.OooOOO0_2
            val key = second as String
            // A key missing from entries falls back to an empty string, which parseDecimal
            // receives as its input.
            Money.parseDecimal(2, value.entries[key] as String? ?: "", "AMOUNT")
                .let { amount ->
                    require(
                        (flag || amount.signum() >= 0) &&
                                amount.abs() <= Money.TRILLION
                    ) { "AMOUNT" }
                    // Negative amounts pass only when flag is true. UNNECESSARY throws
                    // ArithmeticException if keeping two decimals would need rounding.
                    amount.setScale(
                        2,
                        RoundingMode.UNNECESSARY
                    ).toDouble()
                }

        }
    }
}
