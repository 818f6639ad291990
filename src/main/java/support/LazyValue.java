package support;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value that its supplier computes once, on the first read. */
public final class LazyValue {
    private final Lazy<?> lazy;

    public LazyValue(Function0<?> supplier) {
        lazy = LazyKt.lazy(supplier);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
