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
    public static final Map<Long, BaseJSContext> contexts = new ConcurrentHashMap<>();

    public final RhinoBridge engine;
    public final long runtimePtr;
    /** Set once the runtime is released. */
    public volatile boolean released;

    private QuickJS(RhinoBridge engine) {
        this.engine = engine;
        this.runtimePtr = engine._createRuntime();
    }

    public static QuickJS createRuntimeWithEventQueue() {
        RhinoBridge engine = new RhinoBridge();
        engine.startEventQueue();
        return new QuickJS(engine);
    }

    /** A runtime without an event queue: queued tasks run at once on the caller's thread. */
    public static QuickJS createRuntime() {
        return new QuickJS(new RhinoBridge());
    }

    public JSContext createContext() {
        if (released) {
            throw new Error("Runtime disposed error");
        }
        return new JSContext(this, engine._createContext(runtimePtr));
    }

    public JSContext OooO0o0() {
        return createContext();
    }

    /** Throws the error that the context's last script or call left, if any. */
    public static void throwPendingError(BaseJSContext context) {
        String error = context.getNative()._takeError(context.getContextPtr());
        if (error != null) {
            throw new RuntimeException(error);
        }
    }

    public void postEventQueue(Runnable task) {
        engine.post(task);
    }

    /** Closes the runtime's contexts and releases it, on its event queue. */
    @Override
    public void close() {
        postEventQueue(new ImageTaskRunnable(17, this));
    }
}
