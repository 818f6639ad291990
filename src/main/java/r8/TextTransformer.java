package r8;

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
 * Coroutine launch for the legacy screens; their strings stay encoded (no decoding).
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

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decodeChars(short[] data, int a, int b, int c) {
        return null;
    }
}
