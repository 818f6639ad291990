/*
 * Empty marker interface with no members; SeekBarListener implements it.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

public interface StitchMarker {
}
