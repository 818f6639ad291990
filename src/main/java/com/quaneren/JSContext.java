package com.quaneren;

/**
 * A script context of a {@link QuickJS} runtime: its global object, scripts and registered
 * callbacks (see {@link BaseJSContext}).
 */
public class JSContext extends BaseJSContext {
    public JSContext(QuickJS runtime, long contextPointer) {
        super(runtime, contextPointer);
    }
}
