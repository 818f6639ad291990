package com.quaneren;

/**
 * Type that a value read from the script engine is converted to.
 */
public enum JSValueType {
    NULL(0), UNKNOWN(1), BOOLEAN(2), INTEGER(3), DOUBLE(4), STRING(5);

    public final int value;

    JSValueType(int value) {
        this.value = value;
    }
}
