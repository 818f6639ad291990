package com.quaneren;

/**
 * A value that lives in a script context.
 */
public class JSValue {
    public BaseJSContext context;
    /** The engine's own value. */
    public final Object value;
    public boolean released;

    public JSValue(BaseJSContext context, Object value) {
        this.context = context;
        this.value = value;
    }

    public long getContextPtr() {
        return context.getContextPtr();
    }

    public QuickJS getQuickJS() {
        return context.getQuickJS();
    }

    public RhinoBridge getNative() {
        return context.getNative();
    }

    public boolean isUndefined() {
        return getNative().isUndefined(value);
    }

    /** Runs the task on the runtime's event queue, or at once when it has none. */
    public void postEventQueue(Runnable task) {
        getNative().post(task);
    }

    public void close() {
        released = true;
    }
}
