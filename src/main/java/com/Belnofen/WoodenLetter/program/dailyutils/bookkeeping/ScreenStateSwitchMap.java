/*
 * Same kind of ordinal table for another switch, mapping just three LoadState ordinals to cases 1
 * to 3; all others stay 0.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

public abstract class ScreenStateSwitchMap {

    public static final int[] $SwitchMap$com$One$WoodenLetter$program$dailyutils$bookkeeping$LoadState;

    static {
        // LoadState 序号到 switch 分支的映射
        int[] map = new int[LoadState.values().length];
        // Also needs at least eight LoadState constants for index 7 to exist.
        map[3] = 1;
        map[7] = 2;
        map[5] = 3;
        $SwitchMap$com$One$WoodenLetter$program$dailyutils$bookkeeping$LoadState = map;
    }
}
