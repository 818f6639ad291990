package com.Belnofen.WoodenLetter.program.dailyutils.tran

import app.ui.SearchTarget

/** A search bar's listener; [owner] is the screen whose search overlay the bar opens and closes. */
class SearchHandler(@JvmField val owner: Any?) : SearchTarget
