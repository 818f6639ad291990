/*
 * A callable that, depending on mode, either writes the received string into one cell of a list of
 * string rows or forwards its row, column, string payload and the received PremiumState to
 * BookkeepingStore.deleteBudgetAction. The constructor chosen sets mode, and invoke casts payload
 * to match that mode.
 */
package app.learning

import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingStore
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.PremiumState

class ListSetAction : (Any?) -> Any? {
    val mode: Int
    val payload: Any
    val row: Int
    val column: Int

    /**
     * The list is held as given, so invoke with mode 0 or 1 writes into the caller's rows.
     */
    constructor(row: Int, column: Int, mode: Int, list: List<MutableList<String>>) {
        this.mode = mode
        payload = list
        this.row = row
        this.column = column
    }

    /**
     * Fixes mode at 2, which sends invoke to the bookkeeping branch with this string as its third
     * argument.
     */
    constructor(row: Int, column: Int, value: String) {
        mode = 2
        this.row = row
        this.column = column
        payload = value
    }

    // Modes 0 and 1 store the received text in a cell; any other mode forwards to the bookkeeping store.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (mode) {
        0, 1 -> {
            (payload as List<MutableList<String>>)[row][column] = value as String
            Unit
        }
        else -> BookkeepingStore.deleteBudgetAction(
            row,
            column,
            payload as String,
            value as PremiumState
        )
    }
}
