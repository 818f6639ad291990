package com.Belnofen.WoodenLetter.program.efficiency.print

import java.io.Serializable
import kotlin.jvm.internal.Ref
import protractor.ProtractorHost
import protractor.ProtractorPart

class FunctionDispatch(
    private val target: Any?,
    private val extra: Serializable?,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    /**
     * Kind 0 applies a grid size to the fragment; any other kind stores each part in the next free
     * array slot.
     */
    override fun invoke(a: Any?, b: Any?): Any = when (kind) {
        0 -> {
            val fragment = target as PrintToolsFragment
            val ref = extra as Ref.ObjectRef<*>
            val columns = a as Int
            val rows = b as Int
            // A result for a task that is no longer current is dropped, so an older job cannot
            // overwrite the grid.
            if (fragment.printViewModel.isCurrentTask(ref.element as String)) fragment.printViewModel.updateGrid(columns, rows)
            Unit
        }
        else -> {
            val previews = target as Array<ProtractorHost?>
            val index = extra as Ref.IntRef
            val preview = b as ProtractorPart
            // Post-increment through the shared IntRef, so successive calls fill slots 0, 1, 2 in
            // order.
            val slot = index.element
            index.element = slot + 1
            previews[slot] = preview
            Unit
        }
    }
}
