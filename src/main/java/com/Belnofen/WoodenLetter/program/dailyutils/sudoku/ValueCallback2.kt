package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

/** A sudoku callback that receives one value. */
interface ValueCallback2 : (Any) -> Any
