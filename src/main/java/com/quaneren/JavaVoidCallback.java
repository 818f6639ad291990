package com.quaneren;

/**
 * Java function registered on a script object; receives the call's arguments.
 */
public interface JavaVoidCallback {
    void invoke(JSArray arguments);
}
