package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/** A ledger bottom sheet and its content layout, as BookkeepingPremiumUi.createBottomSheet makes it. */
typealias BookkeepingSheet = BottomSheetExpander

/** The saved-filters sheet, the same ledger bottom sheet. */
typealias FilterSheet = BottomSheetExpander
