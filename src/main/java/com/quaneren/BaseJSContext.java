/*
 * Wraps one native QuickJS context as its global JS object and tracks what the context holds. The
 * constructor registers the context in QuickJS.contexts under its pointer, and release removes it.
 * Java-side state lives in synchronized collections: live values, queued pointer frees and
 * registered callbacks. Every guarded call goes through checkNotReleased, which first frees queued
 * pointers and then throws once the context or its runtime is released. close does not release
 * anything itself; it posts a task to the event queue.
 */
package com.quaneren;

import android.webkit.JavascriptInterface;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import app.ellefen.ContextCallback;

import handle.DisposableHandle;

import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable;
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler;

public class BaseJSContext extends JSObject implements Closeable {

    public final long contextPtr;
    public final QuickJS quickJS;
    /**
     * Callback objects already exposed by addJavascriptInterface; a callback found here is
     * skipped, and release empties the set.
     */
    public final Set interfaces = Collections.synchronizedSet(new HashSet<>());

    public BaseJSContext(QuickJS runtime, long contextPointer) {
        super(null, runtime.engine._getGlobalObject(contextPointer));
        this.quickJS = runtime;
        this.contextPtr = contextPointer;
        this.context = this;
        QuickJS.contexts.put(contextPointer, this);
    }

    // Releases the context together with all values and callbacks it still holds.
    public static void release(BaseJSContext context) {
        if (context.released) {
            return;
        }
        // Each handle is only checked for null, so a null entry throws before anything is
        // released.
        for (DisposableHandle disposableHandle : (Set<DisposableHandle>) context.interfaces) {
            Objects.requireNonNull(disposableHandle);
        }
        context.interfaces.clear();
        context.callbacks.clear();
        // The values are copied to an array before any are closed, so the loop does not iterate
        // the live map; null slots are skipped.
        for (JSValue value : (JSValue[]) context.jsValues.values().toArray(new JSValue[0])) {
            if (value != null) {
                value.close();
            }
        }
        // Queued frees still need contextPtr, so they run before the native context is released.
        context.releasePendingPointers();
        context.closeAsObject();
        context.quickJS.engine._releaseContext(context.contextPtr);
        QuickJS.contexts.remove(context.contextPtr);
    }

    /**
     * Keys are weak, so an entry drops out once its key is no longer strongly reachable.
     */
    public final Map jsValues = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Each entry holds four values (Long, Integer, Double, Long) in the order that _releasePtr
     * takes them, and entries are freed oldest first.
     */
    public final List<Object[]> pendingReleases = Collections.synchronizedList(new LinkedList<>());
    /**
     * Keyed by the callback's hashCode, the same id passed to _registerJavaMethod; a second
     * callback with an equal hash replaces the first.
     */
    public final Map<Integer, CallbackHolder> callbacks = Collections.synchronizedMap(new HashMap<>());

    @Override
    public final long getContextPtr() {
        return contextPtr;
    }

    @Override
    public final QuickJS getQuickJS() {
        return quickJS;
    }

    @Override
    public final RhinoBridge getNative() {
        return quickJS.engine;
    }

    // Exposes every @JavascriptInterface method of the callback as a function of a new JS object.
    public final void addJavascriptInterface(ContextCallback thisObject) {
        checkNotReleased();
        if (interfaces.contains(thisObject)) return;
        // The constructor set context to this object, so owner is this same context.
        BaseJSContext owner = context.context;
        owner.checkNotReleased();
        JSObject object = new JSObject(owner, owner.quickJS.engine._initNewJSObject(owner.contextPtr));

        // Methods are read from ContextCallback.class rather than from thisObject's runtime class,
        // so only ContextCallback's public methods, inherited ones included, are exposed.
        Class<?> objectClass = ContextCallback.class;
        for (Method method : objectClass.getMethods()) {
            if (method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            String methodName = method.getName();
            if (method.getReturnType().equals(void.class)) {
                // Methods without a result are registered as void callbacks
                object.registerJavaMethod(new JavascriptInterfaceCallback(method, thisObject), methodName);
            } else {
                JavascriptInterfaceCallback callback = new JavascriptInterfaceCallback(method, thisObject);
                object.context.checkNotReleased();
                object.getNative()
                        ._registerJavaMethod(object.getContextPtr(), object, methodName, callback.hashCode(), false);
                BaseJSContext objectContext = object.context;
                CallbackHolder holder = new CallbackHolder();
                holder.callback = callback;
                objectContext.callbacks.put(callback.hashCode(), holder);
            }
        }

        // Throws "Invalid target runtime" unless the new object belongs to this runtime; only then
        // does it become the console.
        context.context.checkSameRuntime(object);
        context.setConsole(object);

        object.registerJavaMethod(new CallbackHandler(23, thisObject), "assert");

        // The callback is recorded only after every registration succeeds, so a throw midway lets
        // a later call try again.
        interfaces.add(thisObject);
    }

    @Override
    public final void close() {
        postEventQueue(new ImageTaskRunnable(16, this));
    }

    // Releases native pointers queued for this context.
    public final void releasePendingPointers() {
        while (!pendingReleases.isEmpty()) {
            // The head entry is removed only after _releasePtr returns, so if that call throws,
            // the entry stays queued for the next drain.
            Object[] refInfo = pendingReleases.get(0);
            quickJS.engine._releasePtr(
                    contextPtr,
                    (Long) refInfo[0],
                    (Integer) refInfo[1],
                    (Double) refInfo[2],
                    (Long) refInfo[3]
            );
            pendingReleases.remove(0);
        }
    }

    public final void checkNotReleased() {
        releasePendingPointers();
        if (isReleased()) {
            throw new Error("Context disposed error");
        }
    }

    public final void checkSameRuntime(JSObject target) {
        // An undefined target passes without any runtime check.
        if (target.isUndefined()) {
            return;
        }
        BaseJSContext context = target.context;
        if (context == null) {
            throw new Error("Invalid target runtime");
        }
        QuickJS q = context.quickJS;
        // The target must share this exact QuickJS instance, and that instance must not be
        // released.
        if (q == null || q.released || q != quickJS) {
            throw new Error("Invalid target runtime");
        }
    }

    public final boolean isReleased() {
        // A released runtime counts as releasing each of its contexts.
        if (quickJS.released) return true;
        return released;
    }

    public final void executeVoidScript(String script) {
        quickJS.engine._executeScript(contextPtr, JSValueType.NULL.value, script, null, 0);
        // Turns an exception left pending by the script into a Java throw.
        QuickJS.throwPendingError(context);
    }

    public final String executeStringScript(String script) {
        Object result = quickJS.engine._executeScript(contextPtr, JSValueType.STRING.value, script, null, 0);
        QuickJS.throwPendingError(context);
        return (String) result;
    }

    private void closeAsObject() {
        // Gives release a way to reach JSObject.close, because this class overrides close to post
        // a task instead.
        super.close();
    }
}
