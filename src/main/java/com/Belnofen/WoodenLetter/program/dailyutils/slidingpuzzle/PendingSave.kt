package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle

/** A board snapshot waiting in the save queue, and what runs once it is written. */
class PendingSave(val snapshot: PuzzleSnapshot, val onSaved: () -> Unit)
