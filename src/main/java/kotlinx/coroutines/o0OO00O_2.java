package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * COMPLETING_WAITING_CHILDREN marks a completion that still waits for its children; SheetUtils.runUndispatched then
 * returns the suspension marker. launchWithDefaults is launch with its defaults.
 */
public final class o0OO00O_2 {
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    private o0OO00O_2() {
    }

    /**
     * Launches block in scope; mask bit 1 takes the empty context for context, bit 2 the default start
     * for start (CoroutineStart's ordinal otherwise).
     */
    public static Job launchWithDefaults(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }
}
