/*
 * Callback contract that receives an activity result's request code, result code and returned
 * Intent.
 */
package com.Belnofen.WoodenLetter;

import android.content.Intent;

public interface ActivityResultCallback {
    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
