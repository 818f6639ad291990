package com.quaneren;

import java.lang.reflect.Method;

/**
 * A script object: its properties can be set and Java functions registered on it.
 */
public class JSObject extends JSValue {

    public JSObject(BaseJSContext context, Object value) {
        super(context, value);
    }

    /** Registers a Java function under the given name; it returns nothing to the script. */
    public void registerJavaMethod(JavaVoidCallback callback, String name) {
        context.checkNotReleased();
        getNative()._registerJavaMethod(getContextPtr(), this, name, callback.hashCode(), true);
        CallbackHolder holder = new CallbackHolder();
        holder.callback = callback;
        context.callbacks.put(callback.hashCode(), holder);
    }

    /** Makes the object the script's console (the property "console" of this object). */
    public void setConsole(JSObject console) {
        context.checkNotReleased();
        getNative()._set(getContextPtr(), this, "console", console);
    }

    /** Calls the function property with the arguments and returns its result as a string. */
    public String executeStringFunction(String name, JSArray arguments) {
        context.checkNotReleased();
        Object result = getNative()._executeFunction(getContextPtr(), JSValueType.STRING.value, this, name, arguments);
        QuickJS.throwPendingError(context);
        return (String) result;
    }

    /** Converts the script arguments to the Java parameter types of the method. */
    public static Object[] toJavaArguments(Method method, JSArray arguments) {
        Class<?>[] types = method.getParameterTypes();
        // A method that takes one JSArray gets all the script's arguments, as console.log does.
        if (types.length == 1 && types[0] == JSArray.class) return new Object[]{arguments};
        Object[] result = new Object[types.length];
        int length = arguments.length();
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            JSValueType kind;
            if (type == String.class) kind = JSValueType.STRING;
            else if (type == boolean.class || type == Boolean.class) kind = JSValueType.BOOLEAN;
            else if (type == int.class || type == Integer.class) kind = JSValueType.INTEGER;
            else if (type == double.class || type == Double.class) kind = JSValueType.DOUBLE;
            else kind = JSValueType.UNKNOWN;
            Object value = i < length ? arguments.get(kind, i) : null;
            if (value == null && type.isPrimitive()) {
                value = type == boolean.class ? Boolean.FALSE : type == int.class ? (Object) 0 : (Object) 0.0;
            }
            result[i] = value;
        }
        return result;
    }
}
