package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/**
 * Type uses AnnualReport's split: 0 is expense and 1 is income.
 */
data class AnnualCategory(
    val categoryId: String,
    val categoryName: String,
    val type: Int,
    val amountCent: Long,
    val recordCount: Int
) {
    /** The category id under the name the report card reads. */
    val id: String get() = categoryId
}
