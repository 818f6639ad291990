/*
 * Receives the outcome of a detection: either a JSON string or an error message.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

public interface ResultCallback {
  void onResultReceived(String json);

  void onErrorReceived(String errMsg);
}
