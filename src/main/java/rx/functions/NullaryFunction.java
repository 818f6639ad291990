package rx.functions;

import kotlin.jvm.functions.Function0;

/** A block without arguments, handed on as a Kotlin function. */
public interface NullaryFunction<R> extends Function0<R> {
}
