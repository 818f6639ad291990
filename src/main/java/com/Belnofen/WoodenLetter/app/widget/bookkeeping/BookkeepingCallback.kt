/*
 * Runs one of four lambda bodies chosen by lambdaId, casting the three captured values and the
 * argument to the types that body expects. Ids 0 and 1 build widget content from a context,
 * snapshot, bundle, index and a Float argument. Id 2 tracks a selected String key in a shared
 * reference and recalculates displayed blocks for the old and new keys. Every other id forwards a
 * loaded image to PrintDispatcher.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.content.Context
import android.os.Bundle
import com.Belnofen.WoodenLetter.daily.DailyViewHelper
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher
import core.UnitValue
import functions.UnaryFunction
import kotlin.jvm.internal.Ref
import app.pdf.layout.PrintListItem
import app.pdf.layout.SourceImage

// Shared callback for several lambdas; lambdaId selects which body runs on the captured values.
class BookkeepingCallback : UnaryFunction {
    /**
     * Values 0, 1 and 2 select their own branches; any other value runs the print branch.
     */
    @JvmField val lambdaId: Int
    @JvmField val captured0: Any?
    @JvmField val captured1: Any?
    @JvmField val captured2: Any?
    @JvmField val capturedIndex: Int

    /**
     * Arguments arrive in the same order as the captured fields, with lambdaId last.
     */
    constructor(captured0: Any?, captured1: Any?, captured2: Any?, capturedIndex: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.capturedIndex = capturedIndex
    }

    override fun invoke(o: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val context = captured0 as Context
                val widgetSnapshot = captured1 as BookkeepingWidgetSnapshot
                val bundle = captured2 as Bundle
                // The argument must be a Float; any other type fails the cast with
                // ClassCastException.
                val floatValue = o as Float
                return BookkeepingWidgetManager2.buildWidgetViews(context, widgetSnapshot, bundle, capturedIndex, floatValue)
            }
            1 -> {
                val context = captured0 as Context
                val compositionSnapshot = captured1 as BookkeepingCompositionSnapshot
                val bundle = captured2 as Bundle
                val floatValue = o as Float
                return BookkeepingWidgetManager.buildWidgetContent(context, compositionSnapshot, bundle, capturedIndex, floatValue)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = captured0 as Ref.ObjectRef<Any?>
                val map = captured1 as LinkedHashMap<*, *>
                val map1 = captured2 as LinkedHashMap<*, *>
                val next = o as String
                // Refresh both the previously selected key and the new one when the selection changes.
                if (next != ref.element) {
                    // Read before the overwrite so the old key can still be refreshed.
                    val previous = ref.element as String?
                    ref.element = next
                    val index = capturedIndex
                    // Both calls see ref already holding next.
                    DailyViewHelper.calculateDisplayedBlocks(map, ref, map1, index, previous)
                    DailyViewHelper.calculateDisplayedBlocks(map, ref, map1, index, next)
                }
                // This branch works only by side effects, so it returns the Unit instance.
                return UnitValue.INSTANCE
            }
            else -> {
                return PrintDispatcher.onImageLoaded(
                    captured0 as PrintDispatcher, captured1 as PrintListItem,
                    captured2 as Ref.ObjectRef<*>, capturedIndex, o as SourceImage
                )
            }
        }
    }
}
