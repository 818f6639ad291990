package com.quaneren;

/**
 * Type that a value read from the script engine is converted to.
 */
public enum o0OoOo0_2 {
    NULL(0), UNKNOWN(1), BOOLEAN(2), INTEGER(3), DOUBLE(4), STRING(5);

    public final int value;

    o0OoOo0_2(int value) {
        this.value = value;
    }
}
