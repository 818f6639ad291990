/*
 * Holds a token, message and signal; a pass means signal is exactly PASS.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class VaptchaResult {
    public String token;
    public String message;
    public String signal;

    public boolean isPass() {
        // A null signal counts as not passed instead of throwing.
        return signal != null && signal.equals("PASS");
    }
}
