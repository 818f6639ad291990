/*
 * Callback that receives a changed position as a single float value.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

public interface PositionListener {
    void onPositionChanged(float x);
}
