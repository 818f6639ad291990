package com.quaneren;

/**
 * Holds the Java callback that a registered script function calls.
 */
public final class CallbackHolder {
    public JavaVoidCallback callback;
}
