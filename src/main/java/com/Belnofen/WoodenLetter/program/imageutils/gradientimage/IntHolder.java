/*
 * Immutable wrapper around a single int value.
 */
package com.Belnofen.WoodenLetter.program.imageutils.gradientimage;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

}
