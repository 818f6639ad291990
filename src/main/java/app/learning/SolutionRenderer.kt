/*
 * Fills the target, which must be a LinearLayout or the cast throws, with one part of a two-row
 * solution. Kind 0 shows the augmented matrix, kind 1 the reduced matrix, and other kinds the
 * back-substitution text.
 */
package app.learning

import android.widget.LinearLayout
import blocks.ActionHandler
import app.listeners.ProtractorInfo
import app.util.Outcome

class SolutionRenderer(
    private val activity: LearningActivity,
    private val solution: ProtractorInfo,
    private val kind: Int
) : ActionHandler {
    override fun invoke(target: Any?): Any? {
        val box = target as LinearLayout
        when (kind) {
            // ===== Augmented matrix =====
            0 -> activity.addMatrixResult(solution.augmented, box, "")
            // ===== Matrix after the row operation =====
            1 -> activity.addMatrixResult(solution.reduced, box, "")
            // ===== Back substitution =====
            else -> {
                // The text shows the formulas filled with stored values, while x and y are read
                // from solution, not computed here. For example, row 0 = [2, 3, 8] with y = 2
                // reads x = (8 − (3) × (2)) / (2) = 1.
                val a = solution.reduced.getElement(1, 2)
                val b = solution.reduced.getElement(1, 1)
                val y = solution.y
                val result = "y = $a / ($b) = $y\nx = (${solution.augmented.getElement(0, 2)}" +
                    " − (${solution.augmented.getElement(0, 1)}) × ($y)) / (${solution.augmented.getElement(0, 0)}) = ${solution.x}"
                box.addView(activity.createPlainResultText(result))
            }
        }
        return Outcome.UnitResult.INSTANCE
    }
}
