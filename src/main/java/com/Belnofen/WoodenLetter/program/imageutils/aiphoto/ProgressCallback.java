/*
 * Receives progress updates for an operation as a float value.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

public interface ProgressCallback {
    void onProgress(float progress);
}
