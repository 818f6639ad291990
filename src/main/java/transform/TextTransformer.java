package transform;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * launch starts a coroutine; the text helpers turn values into strings.
 */
public final class TextTransformer {
    private TextTransformer() {
    }

    /**
     * CoroutineScope.launch with Kotlin's default-argument mask: bit 1 leaves the context empty, bit 2
     * the start DEFAULT. block is the coroutine body (a Function2 of scope and continuation).
     */
    @SuppressWarnings("unchecked")
    public static Job launch(Object scope, Object context, Object start, Object block, int defaults, Object unused) {
        return BuildersKt.launch((CoroutineScope) scope,
                (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : (CoroutineContext) context,
                (defaults & 2) != 0 || start == null ? CoroutineStart.DEFAULT : (CoroutineStart) start,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block);
    }

    public static String transform(Object value) {
        return String.valueOf(value);
    }

    public static String asString(Object value) {
        return String.valueOf(value);
    }

    public static String valueOf(Object value) {
        return String.valueOf(value);
    }

    public static int level() {
        return -1;
    }
}
