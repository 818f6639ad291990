/*
 * Callback pair for detection results: JSON text on success, an error message on failure.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

public interface DetectResultListener {
    void onSuccess(String json);

    void onFailure(String error);
}
