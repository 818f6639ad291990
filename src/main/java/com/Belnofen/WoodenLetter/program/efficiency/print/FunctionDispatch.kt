/*
 * Wraps a two-argument callback around a fragment and a shared ref; the first argument is read as
 * the column count and the second as the row count.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import java.io.Serializable
import kotlin.jvm.internal.Ref

class FunctionDispatch(
    private val target: Any?,
    private val extra: Serializable?,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    /** Kind 0 applies a grid size to the fragment; no other kind is constructed. */
    override fun invoke(a: Any?, b: Any?): Any = when (kind) {
        0 -> {
            val fragment = target as PrintToolsFragment
            val ref = extra as Ref.ObjectRef<*>
            val columns = a as Int
            val rows = b as Int
            // The ref's element is read at call time, so the string checked by isCurrentTask is
            // whatever was stored last; a rejected string drops the update.
            if (fragment.printViewModel.isCurrentTask(ref.element as String)) fragment.printViewModel.updateGrid(columns, rows)
            Unit
        }
        else -> Unit
    }
}
