package com.Belnofen.WoodenLetter.app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** A scope on [context] whose job is cancelled when the owner (an activity) is destroyed. */
fun LifecycleOwner.scopeWhileAttached(context: CoroutineContext): CoroutineScope {
    val job = Job(context[Job])
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) job.cancel()
    })
    return CoroutineScope(context + job)
}

/** Runs [exec] in [scopeWhileAttached] of this owner. */
@JvmName("scopeWhileAttachedOwner")
fun LifecycleOwner.scopeWhileAttached(context: CoroutineContext, exec: CoroutineScope.() -> Unit) =
    scopeWhileAttached(context).exec()

/** Runs [exec] in [scopeWhileAttached] of [owner]. */
fun scopeWhileAttached(owner: LifecycleOwner, context: CoroutineContext, exec: CoroutineScope.() -> Unit) =
    owner.scopeWhileAttached(context).exec()
