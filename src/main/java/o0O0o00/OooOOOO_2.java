package o0O0o00;

import kotlin.jvm.functions.Function0;

/** An action without arguments (a Kotlin () -> Any?). */
public interface OooOOOO_2 extends Function0<Object> {
}
