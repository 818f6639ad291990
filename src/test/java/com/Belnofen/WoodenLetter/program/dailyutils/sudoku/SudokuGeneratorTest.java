package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import static org.junit.Assert.*;

import org.junit.Test;

/** O3: the boards that the sudoku screen deals and the hint states its lessons start from. */
public class SudokuGeneratorTest {

    @Test
    public void variantIsAUniquePuzzleOfTheAskedLevelAndRepeatsForTheSeed() {
        int[] base = SudokuUtils.parsePuzzle(SudokuGenerator.INSTANCE.getPUZZLE_STRINGS()[1]);
        int[] board = SudokuGenerator.INSTANCE.generateVariant(1, 42L);
        assertArrayEquals(board, SudokuGenerator.INSTANCE.generateVariant(1, 42L));
        assertEquals(givens(base), givens(board));
        assertEquals(1, SudokuUtils.solveDifficulty(board));
        SudokuGame game = new SudokuGame(board, 1);
        assertArrayEquals(board, game.values);
    }

    @Test(expected = IllegalArgumentException.class)
    public void gameRefusesAPuzzleWithManySolutions() {
        new SudokuGame(new int[81], 0);
    }

    @Test
    public void lessonStateNeedsTheAskedTechniqueNext() {
        String technique = SudokuGenerator.INSTANCE.getTECHNIQUE_NAMES()[2];
        kotlin.Pair<int[], int[]> state = SudokuGenerator.INSTANCE.loadPuzzle(technique);
        assertNotNull(state);
        SudokuHint hint = SudokuUtils.findHint(state.getFirst(), state.getSecond(), true);
        assertEquals(technique, hint.title);
    }

    private static int givens(int[] g) {
        int n = 0;
        for (int v : g) if (v != 0) n++;
        return n;
    }
}
