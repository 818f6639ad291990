/*
 * Builds the text by checking each part of the calculation in a fixed order: matrix, equation
 * solution, measurement, then fit. Only the parts that are present add lines, which are joined
 * with newlines, so a calculation with no parts gives an empty string.
 */
package app.learning

import android.content.Context
import app.pridetro.ElimState
import app.pridetro.Fraction
import com.Belnofen.WoodenLetter.R

/**
 * The summary that is saved with a calculation and that the history list shows: one line per
 * figure (matrix result or determinant, kind of solution, mean and deviation, fitted line and its quality).
 */
object CalculationFormatter {
    /**
     * Decimal places used for every number here: rounded fractions and the deviation alike.
     */
    private const val SCALE = 6

    fun format(context: Context, calculation: LearningCalculation): String {
        val lines = ArrayList<String>()
        calculation.matrix?.let { state ->
            when {
                state.strategy == ElimState.SINGULAR -> lines += context.getString(R.string.learn_singular)
                state.matrix == null -> lines += "det = " + number(state.determinant)
                else -> lines += state.matrix.toTabString().lines()
            }
        }
        calculation.solution?.let { trace ->
            when (trace.size) {
                // A trace size of 3 marks a unique solution, with one Fraction per unknown. An
                // index past AXIS_NAMES is named x plus index+1; for example, index 5 gives "x6".
                3 -> {
                    lines += context.getString(R.string.learn_unique)
                    trace.pivotRows.forEachIndexed { i, value ->
                        lines += SolutionFormatter.AXIS_NAMES.getOrElse(i) { "x${i + 1}" } + " = " + number(value as Fraction)
                    }
                }
                // A size of 4 means no solution, and any other size is reported as infinitely
                // many.
                4 -> lines += context.getString(R.string.learn_no_solution)
                else -> lines += context.getString(R.string.learn_infinite)
            }
        }
        calculation.measurement?.let { m ->
            lines += context.getString(R.string.learn_mean) + " = " +
                number(m.sum)
            // The deviation is a decimal formatted directly, not a Fraction rounded through
            // number().
            lines += context.getString(R.string.learn_deviation) + " = " + SolutionFormatter.formatDecimal(m.stdDev, SCALE)
        }
        calculation.fit?.let { lines += "y = " + number(it.e) + " x + " + number(it.f) }
        // The R² line is added only when the fit carries a ratio.
        calculation.fit?.ratio?.let { lines += context.getString(R.string.learn_r_squared) + " = " + number(it) }
        return lines.joinToString("\n")
    }

    private fun number(value: Fraction): String = SolutionFormatter.formatRounded(value, SCALE)
}
