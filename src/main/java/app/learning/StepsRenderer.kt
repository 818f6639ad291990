/*
 * Renders step content into a LinearLayout target. The state-first constructor sets kind 0 for
 * solution steps, and the activity-first one sets kind 1 for verification. In kind 0, a
 * calculation with a lesson gets three numbered cards, each body drawn by a SolutionRenderer.
 * Without a lesson, the draft equations and every RowStep snapshot from the trace are listed
 * instead. Kind 1 pairs each trace entry with its equation's right-hand side.
 */
package app.learning

import android.widget.LinearLayout
import blocks.ActionHandler
import app.pridetro.Fraction
import app.pridetro.RowStep
import app.pridetro.Trace2
import app.util.Outcome
import com.Belnofen.WoodenLetter.R

class StepsRenderer : ActionHandler {
    /**
     * Fixed by which constructor ran; the two differ only in parameter order.
     */
    private val kind: Int
    private val activity: LearningActivity
    private val state: LearningCalculation
    private val steps: Trace2

    constructor(
        state: LearningCalculation,
        activity: LearningActivity,
        steps: Trace2
    ) {
        kind = 0
        this.state = state
        this.activity = activity
        this.steps = steps
    }

    constructor(
        activity: LearningActivity,
        steps: Trace2,
        state: LearningCalculation
    ) {
        kind = 1
        this.activity = activity
        this.steps = steps
        this.state = state
    }

    override fun invoke(target: Any?): Any? {
        when (kind) {
            // ===== Solution steps (augmented matrix, row operation details, back substitution) =====
            0 -> {
                val box = target as LinearLayout
                val h = state.lesson
                if (h != null) {
                    val k = h.factor
                    activity.addStepCard(
                        box, 1, activity.getStr(R.string.learn_augmented),
                        SolutionRenderer(activity, h,  0)
                    )
                    // A factor below zero is negated and shown after a minus sign, so the sign
                    // appears as the operator rather than inside the parentheses; otherwise " +
                    // (k)R₁" is used.
                    val norm =
                        if (k.compareTo(Fraction.ZERO) < 0) {
                            " − (${k.negate()})R₁"
                        } else " + ($k)R₁"
                    // The label reads like "R₂ ← (p)R₂ + (k)R₁", where p is the lesson's pivot.
                    activity.addStepCard(
                        box, 2,
                        "R₂ ← (${h.pivot})R₂$norm",
                        SolutionRenderer(activity, h,  1)
                    )
                    activity.addStepCard(
                        box, 3, activity.getStr(R.string.learn_backsolve),
                        SolutionRenderer(activity, h,  2)
                    )
                } else {
                    box.addView(
                        activity.createLabel(
                            "1  " + activity.getStr(R.string.learn_augmented)
                        )
                    )
                    // Each equation row goes on its own line, with entries separated by three
                    // spaces.
                    box.addView(
                        activity.createPlainResultText(
                            state.draft.equations
                                .joinToString("\n") { rowValue -> rowValue.joinToString("   ") }
                        )
                    )
                    // Step numbers continue after the augmented matrix, which is step 1
                    steps.operands.filterIsInstance<RowStep>().forEachIndexed { index, step ->
                        val label = activity.createLabel(
                            "${index + 2}  ${SolutionFormatter.rowOperationText(step)}"
                        )
                        // 12dp above and 6dp below separate each label from the previous snapshot.
                        label.setPadding(0, activity.dp(12), 0, activity.dp(6))
                        box.addView(label)
                        activity.addMatrixResult(step.snapshot, box, "")
                    }
                }
            }
            // ===== Verify (substitute original equations) =====
            else -> {
                val box = target as LinearLayout
                // Entry i is paired with the last element of equation i, giving lines like "1: 7 =
                // 7". There must be no more entries than equations, or the lookup throws.
                val lines = steps.entries
                    .mapIndexed { index, number ->
                        "${index + 1}: $number = " +
                            "${state.draft.equations[index].last()}"
                    }
                    .joinToString("\n")
                box.addView(activity.createPlainResultText(lines))
                box.addView(
                    activity.createLabel(activity.getStr(R.string.learn_verified)))
                // The null-space label, at 18f, appears only when pivotCols is non-empty.
                if (steps.pivotCols.isNotEmpty()) {
                    box.addView(
                        activity.createLabel("A · v = 0", 18f)
                    )
                }
            }
        }
        return Outcome.UnitResult.INSTANCE
    }
}
