/*
 * Builds, once at class load, a table from LoadState ordinals to switch case numbers 1 to 6;
 * ordinals not listed stay 0 and fall to default.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

public abstract class LoadStateSwitchMap {

    public static final int[] $SwitchMap$com$One$WoodenLetter$program$dailyutils$bookkeeping$LoadState;

    static {
        // LoadState 序号到 switch 分支的映射
        int[] map = new int[LoadState.values().length];
        // LoadState needs at least eight constants, or the write at index 7 throws during class
        // initialization.
        map[1] = 1;
        map[3] = 2;
        map[4] = 3;
        map[7] = 4;
        map[6] = 5;
        map[5] = 6;
        $SwitchMap$com$One$WoodenLetter$program$dailyutils$bookkeeping$LoadState = map;
    }
}
