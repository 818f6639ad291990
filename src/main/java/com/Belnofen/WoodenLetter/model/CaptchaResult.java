/*
 * Captcha outcome: isPass tests signal, and getToken joins ticket and randstr.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class CaptchaResult {
    public String signal;

    public String getToken() {
        // Example: ticket "t1" and randstr "r9" give "v2|t1|r9"; a null field appears as the text
        // "null".
        return "v2|" + ticket + "|" + randstr;
    }

    public boolean isPass() {
        // Case-sensitive: only exactly "PASS" passes, so null or "pass" returns false.
        return signal != null && signal.equals("PASS");
    }

    public String ticket;

    public String message;
    public String randstr;


}
