package com.Belnofen.WoodenLetter.ui.shell

/** Told when a drag of the favourites grid has ended, whatever its outcome. */
typealias MoveResult = () -> Unit
