package app.pdf

import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.colorpicker.ColorSource
import app.learning.EntryHolder
import app.learning.LearningCatalog
import app.learning.LearningSection
import app.learning.SolutionFormatter
import app.learning.SolutionRenderer
import app.pridetro.ElimState
import app.pridetro.ErrorCode
import app.pridetro.Fraction
import app.pridetro.MatrixException
import app.pridetro.Measurement
import app.matrix.Matrix
import com.Belnofen.WoodenLetter.R

/**
 * Shared one-argument callback; [index] selects which behaviour runs,
 * [target] and [argument] are the values captured for it.
 */
class LessonCellRenderer(
    @JvmField val target: Any?,
    @JvmField val index: Int,
    @JvmField val argument: Any?,
) : (Any?) -> Any?, Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any index outside 4..7 falls through to bindEntry. Each branch casts its three values
        // unchecked, so a mismatched pairing throws ClassCastException when invoked, not when
        // constructed.
        when (index) {
            4 -> {
                val source = target as ColorSource
                val icon = argument as ImageView
                // The list holds each colour's toString() value, the key the favourite button
                // stores.
                if ((value as List<*>).contains(source.color.toString())) {
                    icon.setImageResource(R.drawable.ic_favorite_24)
                } else {
                    icon.setImageResource(R.drawable.ic_favorite_border_24)
                }
                return Unit
            }
            5 -> {
                val renderer = target as SolutionRenderer
                val measurement = argument as Measurement
                val holder = value as LinearLayout
                val mean = SolutionFormatter.formatFraction(measurement.mean, 12)
                val squaredSum = measurement.squaredDeviationSum.toString()
                val deviation = SolutionFormatter.formatDecimal(measurement.sampleDeviation, 12)
                holder.addView(
                    renderer.createFormulaBlock(
                        "x\u0304 = \u03a3x\u1d62 / n = " + mean + "\n\u03a3(x\u1d62 \u2212 x\u0304)\u00b2 = " + squaredSum +
                            "\ns = \u221a[\u03a3(x\u1d62 \u2212 x\u0304)\u00b2 / (n \u2212 1)] = " + deviation +
                            "\nuA = s / \u221an = " + SolutionFormatter.formatDecimal(measurement.typeA, 12)
                    )
                )
                val combination = measurement.combination
                // The two combination lines appear only when a combination exists; the outlier
                // note below is always appended.
                if (combination != null) {
                    val kind = combination.kind
                    holder.addView(renderer.createText(SolutionFormatter.describeCombination(renderer, kind)))
                    holder.addView(renderer.createText(renderer.stringOf(R.string.learn_combination)))
                }
                val noOutliers = renderer.stringOf(R.string.learn_no_outliers)
                holder.addView(renderer.createNote(13.0f, renderer.skin.mutedColor, noOutliers, false))
                return Unit
            }
            6 -> {
                val renderer = target as SolutionRenderer
                val matrix = argument as Matrix
                val layout = value as LinearLayout
                // The adjugate is only written out for 2x2 matrices
                if (matrix.rows != 2 || matrix.columns != 2) {
                    // Thrown before anything is added, so the layout stays unchanged for other
                    // sizes.
                    throw MatrixException(ErrorCode.DIMENSIONS, -1, -1)
                }
                // For [[a, b], [c, d]] this builds [[d, -b], [-c, a]]; e.g. [[1, 2], [3, 4]] gives
                // [[4, -2], [-3, 1]].
                val adjugate: Array<Array<Fraction>> = arrayOf(
                    arrayOf(matrix.get(1, 1), matrix.get(0, 1).negate()),
                    arrayOf(matrix.get(1, 0).negate(), matrix.get(0, 0)),
                )
                renderer.addMatrix(Matrix(adjugate), layout, "A* =")
                return Unit
            }
            7 -> {
                val renderer = target as SolutionRenderer
                val state = argument as ElimState
                val layout = value as LinearLayout
                val title: TextView = renderer.createText("A\u207b\u00b9 = A* / det(A)", 19.0f)
                title.typeface = Typeface.create("serif", Typeface.ITALIC)
                title.gravity = Gravity.CENTER
                layout.addView(title)
                // state.result must already hold a Matrix; otherwise this cast throws after the
                // title has been added.
                renderer.addMatrix(state.result as Matrix, layout, "")
                return Unit
            }
            else -> return LearningSection.bindEntry(
                target as LearningSection,
                argument as LearningCatalog.Entry,
                value as EntryHolder,
            )
        }
    }
}
