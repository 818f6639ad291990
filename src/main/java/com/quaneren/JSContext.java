package com.quaneren;

/**
 * A script context of a {@link QuickJS} runtime: its global object, scripts and registered
 * callbacks (see {@link Oooo000_2}).
 */
public class JSContext extends Oooo000_2 {
    public JSContext(QuickJS runtime, long contextPointer) {
        super(runtime, contextPointer);
    }
}
