package org.apache.mina.filter.util;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0O00o0oo0 {
    private _0O00o0oo0() {
    }

    /** Launches the block in the scope (the start and the marker are not used; mask bit 1 selects the default context). */
    @SuppressWarnings("unchecked")
    public static Job o0(Object scope, Object context, Object start, Object block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch((CoroutineScope) scope, (CoroutineContext) context, CoroutineStart.DEFAULT,
                (Function2) block);
    }
}
