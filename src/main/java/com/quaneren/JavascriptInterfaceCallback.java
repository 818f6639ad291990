/*
 * Converts the script arguments to the parameter types of a reflected method and calls that method
 * on its ContextCallback target.
 */
package com.quaneren;

import java.lang.reflect.Method;

import app.ellefen.ContextCallback;

public final class JavascriptInterfaceCallback implements JavaVoidCallback {

    public final ContextCallback target;
    public final Method method;

    public JavascriptInterfaceCallback(Method method, ContextCallback target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public void invoke(JSArray arguments) {
        try {
            method.invoke(target, JSObject.toJavaArguments(method, arguments));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an exception thrown by the method, is printed and then
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
