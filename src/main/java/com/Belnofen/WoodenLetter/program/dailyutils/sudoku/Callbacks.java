package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

/** The sudoku callback types, under the holder name that some of the package's files use. */
public final class Callbacks {
    private Callbacks() {
    }

    public interface ActionCallback extends com.Belnofen.WoodenLetter.program.dailyutils.sudoku.ActionCallback {
    }

    public interface ValueCallback2 extends com.Belnofen.WoodenLetter.program.dailyutils.sudoku.ValueCallback2 {
    }
}
