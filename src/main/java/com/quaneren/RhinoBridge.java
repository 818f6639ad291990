/*
 * Carries out every script operation for QuickJS on Mozilla Rhino. Runtime and context pointers
 * come from one shared counter, and each context pointer keys its global scope and any pending
 * error text. Each operation enters a Rhino Context on the calling thread and exits it in finally.
 * Values read back pass through toJava, which converts them to the requested JSValueType or wraps
 * them as JSArray or JSObject.
 */
package com.quaneren;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/**
 * The engine bridge of {@link QuickJS}: hands every operation on to Mozilla Rhino (interpreted
 * mode, ES6), keeps the global scope of each context by its pointer and, when started, runs
 * queued tasks on an event-queue thread.
 */
public final class RhinoBridge {
    /**
     * Starts at 1, and runtimes and contexts draw from the same sequence, so no pointer is 0 and
     * no two pointers are the same.
     */
    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    private final Map<Long, ScriptableObject> scopes = new ConcurrentHashMap<>();
    /**
     * Holds only the latest error per context, so a second failure before _takeError overwrites
     * the first.
     */
    private final Map<Long, String> errors = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    /** The event-queue thread; null when tasks run on the caller's thread. */
    public volatile Thread eventQueueThread;

    void startEventQueue() {
        Thread thread = new Thread(this::runQueue, "QuickJS event queue");
        // As a daemon, the waiting queue thread does not keep the JVM alive.
        thread.setDaemon(true);
        eventQueueThread = thread;
        thread.start();
    }

    private void runQueue() {
        try {
            while (true) {
                queue.take().run();
            }
        } catch (InterruptedException e) {
            // Released: tasks still queued (closing contexts) run before the thread ends.
            Runnable task;
            // poll returns null once the queue is empty, so the drain ends instead of blocking.
            while ((task = queue.poll()) != null) {
                task.run();
            }
        }
    }

    void post(Runnable task) {
        Thread thread = eventQueueThread;
        // With no queue thread, or once it has ended, the task runs at once on the caller's
        // thread.
        if (thread == null || !thread.isAlive()) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        // Optimization level -1 selects Rhino's interpreter.
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    private ScriptableObject scope(long context) {
        ScriptableObject scope = scopes.get(context);
        // A released or never-created pointer has no scope, so every scope-based operation on it
        // fails with this Error.
        if (scope == null) {
            throw new Error("Context disposed error");
        }
        return scope;
    }

    long _createRuntime() {
        return NEXT_POINTER.getAndIncrement();
    }

    public void _releaseRuntime(long runtime) {
    }

    long _createContext(long runtime) {
        Context cx = enter();
        try {
            long pointer = NEXT_POINTER.getAndIncrement();
            // initStandardObjects builds a fresh global scope with the standard built-ins, so
            // contexts share no globals.
            scopes.put(pointer, cx.initStandardObjects());
            return pointer;
        } finally {
            Context.exit();
        }
    }

    public void _releaseContext(long context) {
        // Later calls on this pointer then fail through scope(), and any pending error is dropped
        // with it.
        scopes.remove(context);
        errors.remove(context);
    }

    public Object _getGlobalObject(long context) {
        return scope(context);
    }

    public Object _initNewJSObject(long context) {
        Context cx = enter();
        try {
            return cx.newObject(scope(context));
        } finally {
            Context.exit();
        }
    }

    Object _initNewJSArray(long context) {
        Context cx = enter();
        try {
            return cx.newArray(scope(context), 0);
        } finally {
            Context.exit();
        }
    }

    /** Nothing to free: the engine's values are ordinary Java objects. */
    public void _releasePtr(long context, long tag, int int32, double float64, long pointer) {
    }

    /** Runs a script; a script error is kept for {@link QuickJS#throwPendingError} and gives null. */
    public Object _executeScript(long context, int expectedType, String script, String fileName, int flags) {
        Context cx = enter();
        try {
            // A null file name becomes "<eval>", and line numbering starts at 1 for error
            // messages.
            Object result = cx.evaluateString(scope(context), script, fileName != null ? fileName : "<eval>", 1, null);
            // Runs queued promise jobs before the result is converted, so promises settled by the
            // script are settled when the caller sees the result.
            cx.processMicrotasks();
            return toJava(context, result, expectedType);
        } catch (RhinoException e) {
            // Only Rhino's exceptions are caught; the message is kept for _takeError and the
            // caller gets null.
            errors.put(context, e.details());
            return null;
        } finally {
            Context.exit();
        }
    }

    Object _executeFunction(long context, int expectedType, JSObject target, String name, JSArray arguments) {
        Context cx = enter();
        try {
            // The JSArray's engine value must be a NativeArray; a null argument list calls the
            // function with no arguments.
            Object[] args = arguments == null ? new Object[0] : ((NativeArray) arguments.value).toArray();
            Object result = ScriptableObject.callMethod(cx, (Scriptable) target.value, name, args);
            cx.processMicrotasks();
            return toJava(context, result, expectedType);
        } catch (RhinoException e) {
            errors.put(context, e.details());
            return null;
        } finally {
            Context.exit();
        }
    }

    String _takeError(long context) {
        return errors.remove(context);
    }

    /** Defines a function on the target that hands its arguments to the registered callback. */
    public void _registerJavaMethod(long context, JSObject target, String name, int callbackId, boolean isVoid) {
        ScriptableObject.putProperty((Scriptable) target.value, name, new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                // The owner and callback are looked up on each call, so a context missing from
                // QuickJS.contexts or an unregistered id makes the call do nothing and return
                // undefined.
                BaseJSContext owner = QuickJS.contexts.get(context);
                CallbackHolder holder = owner == null ? null : owner.callbacks.get(callbackId);
                if (holder != null && holder.callback != null) {
                    holder.callback.invoke(new JSArray(owner, cx.newArray(scope, args)));
                }
                return Undefined.instance;
            }
        });
    }

    void _set(long context, JSObject target, String name, JSObject value) {
        ScriptableObject.putProperty((Scriptable) target.value, name, value == null ? null : value.value);
    }

    void _arrayAdd(long context, JSArray array, Object element) {
        NativeArray target = (NativeArray) array.value;
        Object value = element instanceof JSValue ? ((JSValue) element).value : element;
        // Writes at index length, so an array of length 3 gets the element at index 3 and grows to
        // 4; JSValues are unwrapped to their engine value first.
        target.put((int) target.getLength(), target, value);
    }

    Object _arrayGet(long context, int expectedType, JSArray array, int index) {
        NativeArray target = (NativeArray) array.value;
        Object value = target.get(index, target);
        // An index past the end or a hole gives NOT_FOUND, which is treated as undefined and so
        // converts to null.
        return toJava(context, value == Scriptable.NOT_FOUND ? Undefined.instance : value, expectedType);
    }

    int _arrayLength(JSArray array) {
        return (int) ((NativeArray) array.value).getLength();
    }

    boolean isUndefined(Object value) {
        return value == null || Undefined.isUndefined(value);
    }

    private Object toJava(long context, Object value, int expectedType) {
        if (expectedType == JSValueType.NULL.value) {
            return null;
        }
        if (value == null || Undefined.isUndefined(value)) {
            return null;
        }
        if (expectedType == JSValueType.STRING.value) {
            return Context.toString(value);
        }
        if (expectedType == JSValueType.BOOLEAN.value) {
            return Context.toBoolean(value);
        }
        if (expectedType == JSValueType.INTEGER.value) {
            // The cast truncates toward zero: 3.9 gives 3, -3.9 gives -3 and NaN gives 0.
            return (int) Context.toNumber(value);
        }
        if (expectedType == JSValueType.DOUBLE.value) {
            return Context.toNumber(value);
        }
        BaseJSContext owner = QuickJS.contexts.get(context);
        // Checked before Scriptable because a NativeArray is also Scriptable; owner is null when
        // the pointer is not in QuickJS.contexts.
        if (value instanceof NativeArray) {
            return new JSArray(owner, value);
        }
        if (value instanceof Scriptable) {
            return new JSObject(owner, value);
        }
        // Rhino may hold a string as another CharSequence type, such as a concatenation result, so
        // it is turned into a plain Java string.
        if (value instanceof CharSequence) {
            return value.toString();
        }
        return value;
    }
}
