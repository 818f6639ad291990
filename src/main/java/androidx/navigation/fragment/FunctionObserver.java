package androidx.navigation.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands each new value to its function. kind only tells the screens' observers
 * apart; each of them does the same.
 */
public final class FunctionObserver implements Observer<Object> {
    public final int kind;
    public final Function1<Object, Object> function;

    public FunctionObserver(int kind, Function1<Object, Object> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
