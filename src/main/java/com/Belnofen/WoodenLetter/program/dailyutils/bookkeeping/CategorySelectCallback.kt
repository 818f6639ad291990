/*
 * Sends a tapped category from either grid of CategorySelectDialog to its onSelectCallback,
 * dismissing the dialog first; index 0 and every other index act the same.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

class CategorySelectCallback(
    private val dialog: CategorySelectDialog,
    private val index: Int
) : (BookkeepingCategory) -> Unit {
    override fun invoke(category: BookkeepingCategory) {
        when (index) {
            0 -> {
                dialog.dismiss()
                dialog.onSelectCallback.invoke(category)
            }
            else -> {
                dialog.dismiss()
                dialog.onSelectCallback.invoke(category)
            }
        }
    }
}
