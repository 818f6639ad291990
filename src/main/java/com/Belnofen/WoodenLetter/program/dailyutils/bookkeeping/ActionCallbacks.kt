package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import kotlin.jvm.internal.Ref
import sheet.SelectorSheet
import java.util.Calendar

/** The bookkeeping pages' callback without an argument (a button's action and its result). */
typealias ButtonClickCallback = ActionCallbacks.ButtonClickCallback

/**
 * The rows of the bills screen's time sheet [popup]; [kind] 0 shows all time, 1 turns the sheet
 * into the month picker at the filter's year.
 */
class ActionCallbacks(
    val popup: SelectorSheet,
    val controller: BookkeepingBillsController,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> BookkeepingBillsController.applyYearMonthFilter(popup, controller, 0)
            else -> BookkeepingBillsController.buildMonthPicker(
                Ref.IntRef().apply { element = controller.getFilterYear() },
                Calendar.getInstance(timeZoneOf(controller.filter.timeZoneId)),
                popup,
                controller
            )
        }
    }

    fun interface ButtonClickCallback {
        operator fun invoke(): Any?
    }

    fun interface ItemCallback {
        operator fun invoke(item: Any?): Any?
    }
}
