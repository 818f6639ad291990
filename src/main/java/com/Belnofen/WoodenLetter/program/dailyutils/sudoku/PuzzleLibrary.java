/*
 * Builds the fixed list of tutorial puzzles once, in a static initializer, and looks them up by
 * id. Two tutorials come from a puzzle string and a step table. The third is assembled step by
 * step, with addStep writing each answered cell into a shared givens array so that later hints
 * start from the updated board.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Immutable local tutorial library. */
public abstract class PuzzleLibrary {
    public static final List PUZZLES;
    
    /**
     * The hint is created before the answer is written into givens, so it describes the board with
     * that cell still empty. Later steps depend on givens having been changed by this call.
     */
    public static void addStep(ArrayList target, int[] givens, int[] masks, int cell, int answer, String explanation) {
        target.add(new SudokuHint2(givens, masks, new SudokuHint("唯一候选", explanation, 0, cell, answer, new int[81], cell)));
        givens[cell] = answer;
    }
    
    static {
        PairTutorial l2g = new PairTutorial("pz9-2005", "PZ9 经典入门", "从第5行开始，连续完成5次唯一候选。只练习开局，不冒充完整解答。", "530070000600195000098000060800060003400803001700020006060000280000419005000080079", "https://commons.wikimedia.org/wiki/File:Sudoku_Puzzle_by_PZ9-20050714_standardized_layout.svg", 
            "题面：Morgan Example / GNU Su Doku Solver；原题公有领域，标准化布局标注 CC0。教学文字与交互为本应用编写。",
            new int[][]{{40, 5}, {37, 2}, {43, 9}, {38, 6}, {42, 7}});
        PairTutorial mcsush = new PairTutorial("grinfold-17", "17 条线索的突破口", "从一格唯一候选转向行内唯一位置，完成4个开局练习。",
            "000000010400000000020000000000050407008000300001090000300400200050100000000806000", "https://commons.wikimedia.org/wiki/File:MinimalSudoku.svg",
            "作者 Grinfold，2010-05-24，Wikimedia Commons 原作；作者声明公有领域（PD-self），并允许任意用途。教学文字为本应用编写。",
            new int[][]{{58, 7}, {32, 1, 3}, {34, 8, 3}, {44, 1, 4}});
        String d5Line = "054000000106005020000000403000600294000000000635009000703000000080700905000000360";
        int[] d5Answers = SudokuUtils.parsePuzzle(d5Line);
        int[] d5Masks = new int[81];
        ArrayList<Object> d5Steps = new ArrayList<Object>();
        addStep(d5Steps, d5Answers, d5Masks, 27, 8, "这一格的行、列、宫排除后，合法候选只剩8。");
        d5Steps.add(new SudokuHint2(d5Answers));
        d5Steps.add(new SudokuHint2(d5Answers, d5Masks, 32, new int[]{28, 29}));
        // Sets bits 1 and 7 (value 130) in cell 32's mask after the pair hint is built. The next
        // single-candidate step therefore sees those candidates removed, which matches its
        // explanation.
        d5Masks[32] |= (1 << 1) | (1 << 7);
        addStep(d5Steps, d5Answers, d5Masks, 32, 3, "根据上一练习的裸对排除1、7后，这一格只剩候选3。");
        d5Steps.add(new SudokuHint2(d5Answers, d5Masks, 31, new int[]{28, 29}));
        d5Masks[31] |= (1 << 1) | (1 << 7);
        addStep(d5Steps, d5Answers, d5Masks, 31, 5, "同行3已填入，裸对又排除了1、7，因此这一格只剩候选5。");
        PUZZLES = Collections.unmodifiableList(Arrays.asList(new PairTutorial[]{l2g, mcsush, new PairTutorial(d5Steps)}));
    }
    
    public static PairTutorial findPuzzle(String id) {
        // Linear scan that returns the first puzzle whose id matches. An unknown id gives null.
        for (PairTutorial puzzle : (List<PairTutorial>) PUZZLES) if (puzzle.id.equals(id)) return puzzle;
        return null;
    }
}
