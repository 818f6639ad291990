package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext as ProtractorHost
import functions.BiBooleanFunction
import kotlin.jvm.internal.Lambda

/**
 * Two-argument fold step over context elements: kind 0 adds the element to the accumulated
 * context, any other kind returns the accumulated boolean unchanged.
 */
public class ContextFolder(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), BiBooleanFunction {
    public companion object {
        @JvmField
        val COMBINE = ContextFolder(2, 0)

        @JvmField
        val PASS_THROUGH = ContextFolder(2, 1)
    }

    /**
     * Kind 0 merges the element into the accumulated context. Other kinds return the Boolean
     * unchanged, but the element is still cast, so a non-ContextElement throws ClassCastException.
     */
    override fun invoke(acc: Any, element: Any): Any = when (kind) {
        0 -> (acc as ProtractorHost).plus(element as ContextElement)
        else -> (acc as Boolean).also { element as ContextElement }
    }
}
