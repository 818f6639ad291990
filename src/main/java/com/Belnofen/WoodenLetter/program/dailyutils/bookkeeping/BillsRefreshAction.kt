package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import dialogs.BaseDialog
import holder.Holder
import kotlin.jvm.internal.Ref

/** Dismisses the held dialog and applies the chosen bill type to the controller's filter. */
class BillsRefreshAction(
    val dialogHolder: Holder,
    val controller: BookkeepingBillsController,
    val billRef: Ref.ObjectRef<RecordsFilter?>,
    val billType: Int
) : () -> Unit {
    /**
     * The holder must contain a BaseDialog here, or the cast throws.
     */
    override fun invoke() {
        (dialogHolder.value as BaseDialog).dismiss()
        // The dialog is dismissed before filtering.
        controller.applyFilter(controller.filter.copy(billRef.element, billType, 0))
    }
}
