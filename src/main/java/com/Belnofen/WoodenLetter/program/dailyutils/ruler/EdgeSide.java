/*
 * Names the two ends a grip can move; DragState stores one as end.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

public enum EdgeSide {
    LEFT, RIGHT
}
