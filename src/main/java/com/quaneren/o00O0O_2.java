package com.quaneren;

/**
 * Java function registered on a script object; receives the call's arguments.
 */
public interface o00O0O_2 {
    void OooO0oO(JSArray arguments);
}
