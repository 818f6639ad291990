package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

/**
 * Mutable state shared with RulerView. Offset, span and position are pixels, and unitMM is pixels
 * per millimetre.
 */
public final class RulerModel {
    public double unitMM;

    public double span;

    public double position;

    public double offset;

    /**
     * Reading in millimetres used instead of {@code position / unitMM} while non-null; cleared
     * whenever the indicator is moved or the position is restored from it.
     */
    public Double measuredOverride;

}
