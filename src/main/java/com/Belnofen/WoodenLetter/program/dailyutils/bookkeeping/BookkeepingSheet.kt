package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/** A ledger bottom sheet and its content layout, as BookkeepingPremiumUi.createBottomSheet makes it. */
typealias BookkeepingSheet = BottomSheetExpander
