package com.quaneren;

/**
 * A script array.
 */
public class JSArray extends JSObject {

    public JSArray(BaseJSContext context) {
        super(context, context.getNative()._initNewJSArray(context.getContextPtr()));
    }

    public JSArray(BaseJSContext context, Object value) {
        super(context, value);
    }

    /** Appends a Java value (string, number, boolean, script value or null). */
    public void push(Object element) {
        context.checkNotReleased();
        getNative()._arrayAdd(getContextPtr(), this, element);
    }

    /** Reads the element at the index, converted to the given type. */
    public Object get(JSValueType type, int index) {
        context.checkNotReleased();
        return getNative()._arrayGet(getContextPtr(), type.value, this, index);
    }

    public int length() {
        return getNative()._arrayLength(this);
    }
}
