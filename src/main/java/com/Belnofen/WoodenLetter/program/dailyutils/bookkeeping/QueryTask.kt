/*
 * Runs a bookkeeping record operation by id against the repository's store. The delete branches
 * refresh widgets only when at least one row was removed.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

// staff 0: delete the record and return its tombstone, 1: look the record up, otherwise: delete it
class QueryTask(
    val puzzles: BookkeepingRepository,
    val element: Long,
    val staff: Int
): ButtonClickCallback {

    override fun invoke(): Any? {
        return when (this.staff) {
            // The record is read before deletion so its uuid is known. The chain yields null if
            // the record is missing, if no row was deleted, or if no deleted entry matches the
            // uuid.
            0 -> {
                val context = puzzles
                with(context.store) {
                    BookkeepingDatabase.findRecord(readableDatabase, element)
                        ?.takeIf { deleteRecord(element) > 0 }
                        ?.also { context.refreshWidgets() }
                        ?.let { record -> deletedRecords.firstOrNull { it.uuid == record.uuid } }
                }
            }
            1 -> {
                with(puzzles.store) {
                    BookkeepingDatabase.findRecord(readableDatabase, element)
                }
            }
            else -> {
                val context = puzzles
                with(context.store) {
                    deleteRecord(element)
                        .also { if (it > 0) context.refreshWidgets() } > 0
                }
            }
        }
    }
}
