package com.quaneren;

/**
 * Holds the Java callback that a registered script function calls.
 */
public final class o00Ooo_2 {
    public JavaVoidCallback OooO0O0;
}
