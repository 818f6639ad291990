/*
 * Turns matrix-tool results into display text: fractions and decimals as numbers, thrown errors as
 * localized messages, elimination steps as row notation, and uncertainty kinds as labels.
 * formatRows formats each cell through formatNumber, which hands very small or very large values
 * to formatDecimal. errorMessage resolves string resources from a Context, adding a 1-based cell
 * location when the error carries one.
 */
package app.learning

import android.content.Context
import android.content.ContextWrapper
import app.pridetro.FitResult
import app.pridetro.Fraction
import app.pridetro.LearningTools
import app.learning.LearningDatabase.DecisionException
import app.pridetro.ErrorCode
import app.pridetro.MatrixException
import app.pridetro.RationalContext
import app.pridetro.RowStep
import com.Belnofen.WoodenLetter.R
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

object SolutionFormatter {
    private const val DISPLAY_PRECISION = 12

    /**
     * Doubles any embedded quote and wraps the whole value in quotes, so a"b becomes "a""b".
     */
    fun quoteCsv(value: String): String = "\"" + value.replace("\"", "\"\"") + "\""

    // Falls back to plain cell text when formatting any number fails.
    fun formatRows(rows: List<List<Fraction>>): String = runCatching {
        // The fallback text is built before formatting is attempted, because it is passed as an
        // argument to getOrDefault.
        rows.joinToString("\n") { row ->
            row.joinToString("\t") { formatNumber(it, DISPLAY_PRECISION) }
        }
    }.getOrDefault(rows.joinToString("\n") { row -> row.joinToString("\t") })

    fun formatNumber(value: Fraction, scale: Int): String {
        val decimal = value.toBigDecimal(RationalContext.CONTEXT)
        // Non-zero magnitudes below 0.0001 or at least 100000000 get 8 significant digits instead,
        // e.g. 123456789012 becomes 1.2345679E+11.
        if (decimal.signum() != 0 && (decimal.abs() < BigDecimal("0.0001") || decimal.abs() >= BigDecimal("100000000"))) {
            return formatDecimal(decimal, 8)
        }
        // Otherwise the value gets exactly scale decimals, so zero prints as 0.000000000000 and
        // 1/3 as 0.333333333333.
        return decimal.setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }

    fun errorMessage(context: Context, error: Throwable): String = when {
        error is DecisionException -> context.getString(
            if (error.decision == LearningTools.Decision.MEMBERSHIP_REQUIRED) R.string.learn_member_required
            else R.string.learn_access_changed
        )
        // Any error that is neither a decision nor a matrix error is reported as a save failure.
        error !is MatrixException -> context.getString(R.string.learn_error_save)
        else -> {
            val text = context.getString(
                when (error.code) {
                ErrorCode.EMPTY -> R.string.learn_error_empty
                ErrorCode.NUMBER -> R.string.learn_error_number
                ErrorCode.ZERO_DENOMINATOR -> R.string.learn_error_zero
                ErrorCode.LIMIT -> R.string.learn_error_limit
                ErrorCode.DIMENSIONS -> R.string.learn_error_dimensions
                ErrorCode.SAMPLE_COUNT -> R.string.learn_error_samples
                ErrorCode.CONSTANT_X -> R.string.learn_error_x
                ErrorCode.INSTRUMENT -> R.string.learn_error_instrument
                else -> R.string.learn_access_changed
            }
            )
            // Row and column are 0-based, and negative values mean no location, so row 0, column 2
            // is shown as 1 and 3.
            if (error.row >= 0 && error.column >= 0) {
                context.getString(R.string.learn_error_location, error.row + 1, error.column + 1, text)
            } else text
        }
    }

    /**
     * Kind 1 swaps rows, kind 2 scales rowA, and any other kind adds a multiple of rowB to rowA;
     * e.g. kind 1 with rows 0 and 2 gives R1 ↔ R3.
     */
    fun rowOperationText(step: RowStep): String = when (step.kind) {
        1 -> "R${step.rowA + 1} ↔ R${step.rowB + 1}"
        2 -> "R${step.rowA + 1} ← (${step.factor}) R${step.rowA + 1}"
        else -> "R${step.rowA + 1} ← R${step.rowA + 1} + (${step.factor}) R${step.rowB + 1}"
    }

    fun describeKind(context: Context, kind: MeasurementUncertainty.UncertaintyKind): String = context.getString(
        when (kind) {
            MeasurementUncertainty.UncertaintyKind.UNIFORM -> R.string.learn_typeb_bound
            MeasurementUncertainty.UncertaintyKind.TRIANGULAR -> R.string.learn_typeb_resolution
            MeasurementUncertainty.UncertaintyKind.NORMAL -> R.string.learn_typeb_certificate
        }
    )

    fun formatDecimal(value: BigDecimal, precision: Int): String {
        // Zero returns early, before any rounding is done.
        if (value.signum() == 0) return "0"
        val rounded = value.round(MathContext(precision, RoundingMode.HALF_UP))
        val trimmed = rounded.let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
        // The same magnitude band as formatNumber picks plain text; outside it, toString may use
        // exponent form, e.g. 150000000 becomes 1.5E+8.
        return if (trimmed.abs() >= BigDecimal("0.0001") && trimmed.abs() < BigDecimal("100000000")) {
            trimmed.toPlainString()
        } else {
            trimmed.toString()
        }
    }

    /**
     * Scale acts here as a count of significant digits, not decimal places.
     */
    fun formatRounded(value: Fraction, scale: Int): String = formatDecimal(
        value.toBigDecimal(MathContext(scale, RoundingMode.HALF_UP)),
        scale
    )

    fun StringBuilder.appendLabeled(context: Context, resource: Int, value: String) {
        appendLine("${context.getString(resource)}: $value")
    }

    val AXIS_NAMES = listOf("x", "y", "z", "x₄", "x₅", "x₆")
}
