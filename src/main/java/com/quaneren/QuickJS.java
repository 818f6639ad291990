package com.quaneren;

import java.io.Closeable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable;

/**
 * A script runtime from which contexts are made. The engine underneath is Mozilla Rhino (see
 * {@link RhinoBridge}); a runtime made with an event queue runs its queued tasks, such as closing,
 * on a thread of its own.
 */
public final class QuickJS implements Closeable {
    /** Every open context, by its pointer. */
    public static final Map<Long, BaseJSContext> Oooo = new ConcurrentHashMap<>();

    public final RhinoBridge Oooo0oo;
    public final long Oooo0oO;
    /** Set once the runtime is released. */
    public volatile boolean Oooo0o;

    private QuickJS(RhinoBridge engine) {
        this.Oooo0oo = engine;
        this.Oooo0oO = engine._createRuntime();
    }

    public static QuickJS createRuntimeWithEventQueue() {
        RhinoBridge engine = new RhinoBridge();
        engine.startEventQueue();
        return new QuickJS(engine);
    }

    /** A runtime without an event queue: queued tasks run at once on the caller's thread. */
    public static QuickJS OooOOO0() {
        return new QuickJS(new RhinoBridge());
    }

    public JSContext createContext() {
        if (Oooo0o) {
            throw new Error("Runtime disposed error");
        }
        return new JSContext(this, Oooo0oo._createContext(Oooo0oO));
    }

    public JSContext OooO0o0() {
        return createContext();
    }

    /** Throws the error that the context's last script or call left, if any. */
    public static void OooO0Oo(BaseJSContext context) {
        String error = context.getNative()._takeError(context.getContextPtr());
        if (error != null) {
            throw new RuntimeException(error);
        }
    }

    public void postEventQueue(Runnable task) {
        Oooo0oo.post(task);
    }

    /** Closes the runtime's contexts and releases it, on its event queue. */
    @Override
    public void close() {
        postEventQueue(new ImageTaskRunnable(17, this));
    }
}
