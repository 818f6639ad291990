/*
 * Callback that receives a new float position each time it changes.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

public interface OnPositionListener {
  void onPositionChanged(float position);
}
