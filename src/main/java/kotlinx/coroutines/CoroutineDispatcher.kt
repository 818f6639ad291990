package kotlinx.coroutines

import coroutinecontext.AbstractContextElement
import coroutinecontext.ContextElement
import coroutinecontext.ContextKey
import coroutinecontext.ContinuationInterceptor
import coroutinecontext.EmptyContext
import coroutinecontext.InterceptorKey
import coroutinecontext.ProtractorHost

/**
 * Base class to be extended by all coroutine dispatcher implementations.
 */
public abstract class CoroutineDispatcher
: AbstractContextElement(InterceptorKey.INSTANCE), ContinuationInterceptor {
    /**
     * Returns `true` if the execution of the coroutine should be performed with [dispatch] method.
     * Only the unconfined dispatcher returns `false`.
     */
    public open fun isDispatchNeeded(): Boolean = !(this is UnconfinedDispatcher)

    /**
     * Requests a coroutine to be executed as soon as possible, potentially in a different thread.
     */
    public abstract fun dispatch(context: ProtractorHost, block: Runnable)

    /**
     * Dispatches a yielding coroutine; delegates to [dispatch] by default.
     */
    public open fun dispatchYield(context: ProtractorHost, block: Runnable): Unit = dispatch(context, block)

    // A DispatcherKey matches when it is this element's key or has this key as its base key.
    // safeCast then rejects dispatchers of the wrong subtype, so get returns null for them.
    override public operator fun get(key: ContextKey<*>): ContextElement? {
        @Suppress("UNCHECKED_CAST")
        if (key is DispatcherKey<*>)
            return if (this.key === key || key.baseKey === this.key) {
                (key as DispatcherKey<CoroutineDispatcher>).safeCast(this)
            } else
                null
        else
            return if (InterceptorKey.INSTANCE === key) this else null
    }

    // Removal gives EmptyContext exactly when get would return this dispatcher for the same key.
    // Any other key leaves the dispatcher in place.
    override public fun minusKey(key: ContextKey<*>): ProtractorHost {
        if (key is DispatcherKey<*>)
            return if ((this.key === key || key.baseKey === this.key) &&
                (@Suppress("UNCHECKED_CAST") key as DispatcherKey<CoroutineDispatcher>).safeCast(this) != null
            )
                EmptyContext.INSTANCE
            else this
        else
            return if (InterceptorKey.INSTANCE === key) EmptyContext.INSTANCE else this
    }

    public override fun toString(): String = "${this.javaClass.simpleName}@${DebugStrings.hexAddress(this)}"

    // InterceptorKey is the base key, so lookup by either that key or this Key finds the
    // dispatcher.
    public companion object Key : DispatcherKey<CoroutineDispatcher>(InterceptorKey.INSTANCE, { it as? CoroutineDispatcher })
}
