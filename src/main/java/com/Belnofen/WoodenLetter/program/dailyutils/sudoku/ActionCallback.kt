package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

/** An action of a sudoku button or task, run without arguments. */
interface ActionCallback : () -> Any
