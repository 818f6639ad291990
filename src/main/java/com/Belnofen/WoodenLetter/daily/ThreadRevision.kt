/*
 * Carries a per-thread operation revision in a ThreadLocal, with helpers to scope it around a
 * block, read it, log against it and tag objects.
 */
package com.Belnofen.WoodenLetter.daily

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong

internal val LocalOperationContext: ThreadLocal<Long?> = ThreadLocal()

internal object ThreadRevision {
    private val lastGeneratedRevision = AtomicLong()
    private val recentRevisions = LinkedHashMap<Long, Unit>()

    internal val threadRevision: Long?
        get() = LocalOperationContext.get()

    /** The screen that hosts a view, by the class name of its [context]. */
    internal fun hostName(context: android.content.Context): String = context.javaClass.simpleName
}

/**
 * Sets revision for this thread while block runs, then restores the outer value or removes the
 * entry, so nesting unwinds and pooled threads keep nothing stale, even on exceptions.
 */
internal inline fun <T> withOperationContext(
    revision: Long,
    block: () -> T
): T {
    val previousRevision = LocalOperationContext.get()
    LocalOperationContext.set(revision)
    return try {
        block()
    } finally {
        if (previousRevision == null) {
            LocalOperationContext.remove()
        } else {
            LocalOperationContext.set(previousRevision)
        }
    }
}

/** Logs a failure [code] under this operation revision. */
internal fun Long?.reportError(code: String, sourceError: Exception) = android.util.Log.w("DailyTrace", "$code revision=$this", sourceError)

// Does nothing beyond accepting its arguments.
@Suppress("UNUSED_PARAMETER")
internal fun traceOperation(event: String, details: String = "", error: Exception? = null) {
}

/**
 * Identity hash in hex tells instances apart regardless of any equals or hashCode override.
 */
internal fun identityHex(value: Any): String =
    Integer.toHexString(System.identityHashCode(value))

/**
 * Zero means no withOperationContext is active on this thread.
 */
internal val operationRevision: Long
    get() = ThreadRevision.threadRevision ?: 0L

internal val activeOperationRevision: Long
    get() = operationRevision.takeIf { it != 0L } ?: 0L
