package com.quaneren;

import java.lang.reflect.Method;

import app.ellefen.ContextCallback;

public final class JavascriptInterfaceCallback implements JavaVoidCallback {

    public final ContextCallback Oooo0oO;
    public final Method Oooo0o;

    public JavascriptInterfaceCallback(Method method, ContextCallback target) {
        this.Oooo0o = method;
        this.Oooo0oO = target;
    }

    @Override
    public void OooO0oO(JSArray arguments) {
        try {
            Oooo0o.invoke(Oooo0oO, JSObject.OooOOO0(Oooo0o, arguments));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
