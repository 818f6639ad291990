// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.Belnofen.WoodenLetter.program.imageutils.protractor

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument coroutine body that reads the stored snapshot and wraps it as a Session without
 * suspending.
 */
internal class SnapshotSuspendLambda(
    private val store: ProtractorSessionStore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Session>) -> Any? {
    /**
     * The only state is 0, and nothing here advances it.
     */
    var label = 0

    /**
     * Builds a fresh instance on the same store and ignores the scope value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SnapshotSuspendLambda(store, completion as Continuation<Any?>)

    /**
     * Creates a new instance bound to p2 and runs it at once, so the Session is returned directly.
     */
    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Session>
    ): Any? = (create(p1, p2) as SnapshotSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed result passed in is rethrown here before any read happens.
        result.getOrThrow()
        val snapshot: Snapshot = store.readSession(false)
        // Pairs the active record and the invalid flag with the results that the store derives
        // from the same snapshot.
        return Session(snapshot.active, store.toResults(snapshot), snapshot.invalidActive)
    }
}
