package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingStore
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import app.finance.Money
import java.math.RoundingMode

class DailyActionLambda(
    private val first: Any,
    private val second: Any,
    private val flag: Boolean,
    private val kind: Int,
) : () -> Any? {
    /**
     * Same fields as the primary constructor, with the flag given first.
     */
    constructor(flag: Boolean, first: Any, second: Any, kind: Int) : this(first, second, flag, kind)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val host = first as DailyHabitsActivity
            val habit = second as HabitRequest
            host.vm.repository.applyRequestUpdate(habit, flag)
            Unit
        }
        // With flag set, the item is marked skipped and completed is passed as null; otherwise
        // completed flips, becoming true only when it was null.
        1 -> {
            val repository = first as DailyViewModel
            val item = second as DailyItem
            repository.repository.updateItem(
                item = item, completed = if (flag) null else item.completed == null,
                skipped = if (flag) true else null
            )
        }
        2 -> BookkeepingStore.updateState(
            flag, first as BookkeepingStore, second as o0O0o00.o00oO0o_2
        )
        3 -> {
            val host = first as SudokuActivity
            val action = second as String
            if (flag) host.loadPuzzle(action)
            Unit
        }
        else -> {
            val value = first as com.bumptech.glide.OooOOO0_2
            val key = second as String
            Money.parseDecimal(2, value.OooO00o[key] as String? ?: "", "AMOUNT")
                .let { amount ->
                    require(
                        (flag || amount.signum() >= 0) &&
                                amount.abs() <= Money.MAX_AMOUNT
                    ) { "AMOUNT" }
                    // UNNECESSARY throws ArithmeticException if rounding would be needed: 12.3
                    // becomes 12.30, but 12.345 throws.
                    amount.setScale(
                        2,
                        RoundingMode.UNNECESSARY
                    ).toDouble()
                }

        }
    }
}
