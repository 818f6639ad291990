/*
 * Gives one arity value three roles: it selects a value in evaluate, decides how applyInsets pads
 * a view, and is ignored by onReceiveContent, which returns its payload unchanged. Arity 0 to 3
 * picks c, d, e or f. Arity 4 gives PI, and any other arity gives E. The arguments a and b are
 * never read.
 */
package app.geom

import android.view.View
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import filters.FilterOption
import kotlin.math.E
import kotlin.math.PI
import viewcompat.ActionDispatcher
import viewcompat.BindingBase
import viewcompat.CountCallback
import viewcompat.ProgressHolder

class ConvertSetting(val arity: Int) : Expression, ActionDispatcher, BindingBase, FilterOption {
    override fun evaluate(a: Double, b: Double, c: Double, d: Double, e: Double, f: Double): Double {
        return when (arity) {
            0 -> c
            1 -> d
            2 -> e
            3 -> f
            4 -> PI
            else -> E
        }
    }

    /**
     * Arity 6 pads the view with the mask 647 insets alone. Any other arity keeps those left, top
     * and right insets but uses the larger of the two bottom insets. For example, a bottom of 0
     * and a mask 8 bottom of 800 give a bottom padding of 800. Both branches return the holder
     * they were given.
     */
    override fun applyInsets(view: View, holder: ProgressHolder): ProgressHolder {
        return when (arity) {
            6 -> {
                WoodboxCropActivity.RESULT_NONE
                val insets = holder.insets.getInsets(647)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                holder
            }

            else -> {
                val insets1 = holder.insets.getInsets(647)
                // type mask 8 is the IME, so the bottom padding also clears the keyboard
                val insets2 = holder.insets.getInsets(8)
                view.setPadding(
                    insets1.left,
                    insets1.top,
                    insets1.right,
                    Math.max(insets1.bottom, insets2.bottom)
                )
                holder
            }
        }
    }

    override fun onReceiveContent(payload: CountCallback): CountCallback = payload
}
