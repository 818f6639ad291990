package com.Belnofen.WoodenLetter.daily

/** The note editor's save view model under the names that the editor and its menu action use. */
typealias DailyNoteViewModel = DailyStateViewModel2
typealias DailyStateViewModel = DailyStateViewModel2
