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

    public final long Oooo0oO;
    public final QuickJS Oooo0o;
    public final Set Oooo0oo = Collections.synchronizedSet(new HashSet<>());

    public BaseJSContext(QuickJS runtime, long contextPointer) {
        super(null, runtime.Oooo0oo._getGlobalObject(contextPointer));
        this.Oooo0o = runtime;
        this.Oooo0oO = contextPointer;
        this.context = this;
        QuickJS.Oooo.put(contextPointer, this);
    }

    // Releases the context together with all values and callbacks it still holds.
    public static void OooOOoo(BaseJSContext context) {
        if (context.released) {
            return;
        }
        for (DisposableHandle disposableHandle : (Set<DisposableHandle>) context.Oooo0oo) {
            Objects.requireNonNull(disposableHandle);
        }
        context.Oooo0oo.clear();
        context.OoooO0.clear();
        for (JSValue value : (JSValue[]) context.Oooo.values().toArray(new JSValue[0])) {
            if (value != null) {
                value.close();
            }
        }
        context.OooOoO();
        context.closeAsObject();
        context.Oooo0o.Oooo0oo._releaseContext(context.Oooo0oO);
        QuickJS.Oooo.remove(context.Oooo0oO);
    }

    public final Map Oooo = Collections.synchronizedMap(new WeakHashMap<>());
    public final List<Object[]> OoooO00 = Collections.synchronizedList(new LinkedList<>());
    public final Map<Integer, CallbackHolder> OoooO0 = Collections.synchronizedMap(new HashMap<>());

    @Override
    public final long getContextPtr() {
        return Oooo0oO;
    }

    @Override
    public final QuickJS getQuickJS() {
        return Oooo0o;
    }

    @Override
    public final RhinoBridge getNative() {
        return Oooo0o.Oooo0oo;
    }

    // Exposes every @JavascriptInterface method of the callback as a function of a new JS object.
    public final void OooOo0O(ContextCallback thisObject) {
        OooOooo();
        if (Oooo0oo.contains(thisObject)) return;
        BaseJSContext owner = context.context;
        owner.OooOooo();
        JSObject object = new JSObject(owner, owner.Oooo0o.Oooo0oo._initNewJSObject(owner.Oooo0oO));

        Class<?> objectClass = ContextCallback.class;
        for (Method method : objectClass.getMethods()) {
            if (method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            String methodName = method.getName();
            if (method.getReturnType().equals(void.class)) {
                // Methods without a result are registered as void callbacks
                object.OooOOO(new JavascriptInterfaceCallback(method, thisObject), methodName);
            } else {
                JavascriptInterfaceCallback callback = new JavascriptInterfaceCallback(method, thisObject);
                object.context.OooOooo();
                object.getNative()
                        ._registerJavaMethod(object.getContextPtr(), object, methodName, callback.hashCode(), false);
                BaseJSContext objectContext = object.context;
                CallbackHolder holder = new CallbackHolder();
                holder.OooO0O0 = callback;
                objectContext.OoooO0.put(callback.hashCode(), holder);
            }
        }

        context.context.Oooo00O(object);
        context.OooOOOO(object);

        object.OooOOO(new CallbackHandler(23, thisObject), "assert");

        Oooo0oo.add(thisObject);
    }

    @Override
    public final void close() {
        postEventQueue(new ImageTaskRunnable(16, this));
    }

    // Releases native pointers queued for this context.
    public final void OooOoO() {
        while (!OoooO00.isEmpty()) {
            Object[] refInfo = OoooO00.get(0);
            Oooo0o.Oooo0oo._releasePtr(
                    Oooo0oO,
                    (Long) refInfo[0],
                    (Integer) refInfo[1],
                    (Double) refInfo[2],
                    (Long) refInfo[3]
            );
            OoooO00.remove(0);
        }
    }

    public final void OooOooo() {
        OooOoO();
        if (Oooo0oO()) {
            throw new Error("Context disposed error");
        }
    }

    public final void Oooo00O(JSObject target) {
        if (target.isUndefined()) {
            return;
        }
        BaseJSContext context = target.context;
        if (context == null) {
            throw new Error("Invalid target runtime");
        }
        QuickJS q = context.Oooo0o;
        if (q == null || q.Oooo0o || q != Oooo0o) {
            throw new Error("Invalid target runtime");
        }
    }

    public final boolean Oooo0oO() {
        if (Oooo0o.Oooo0o) return true;
        return released;
    }

    public final void Oooo0o(String script) {
        Oooo0o.Oooo0oo._executeScript(Oooo0oO, JSValueType.NULL.value, script, null, 0);
        QuickJS.OooO0Oo(context);
    }

    public final String Oooo0o0(String script) {
        Object result = Oooo0o.Oooo0oo._executeScript(Oooo0oO, JSValueType.STRING.value, script, null, 0);
        QuickJS.OooO0Oo(context);
        return (String) result;
    }

    private void closeAsObject() {
        super.close();
    }
}
