package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/** The deleted bills sheet's list (its height capped to the window) under the names its callers use. */
typealias DeletedBillsRecyclerView = BudgetSheetRecyclerView

typealias CategoryRecyclerView = BudgetSheetRecyclerView
