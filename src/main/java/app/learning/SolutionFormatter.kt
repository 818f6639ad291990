package app.learning

import android.content.Context
import android.content.ContextWrapper
import app.pridetro.FitResult
import app.pridetro.Fraction
import app.pridetro.LearningTools
import app.pridetro.LinearSystemSolver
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
     * Wraps the value in double quotes and doubles any embedded quote, so a"b becomes "a""b" and
     * commas or line breaks stay inside one CSV field.
     */
    fun quoteCsv(value: String): String = "\"" + value.replace("\"", "\"\"") + "\""

    // Falls back to plain cell text when formatting any number fails.
    fun formatRows(rows: List<List<Fraction>>): String = runCatching {
        rows.joinToString("\n") { row ->
            row.joinToString("\t") { formatNumber(it, DISPLAY_PRECISION) }
        }
    }.getOrDefault(rows.joinToString("\n") { row -> row.joinToString("\t") })

    fun formatNumber(value: Fraction, scale: Int): String {
        val decimal = value.decimal(RationalContext.DEFAULT)
        // Nonzero values below 0.0001 or at least 100000000 in magnitude go to formatDecimal with
        // 8 significant digits, which may use E notation. Everything else, zero included, gets a
        // fixed scale, so 0.5 at scale 12 gives 0.500000000000.
        if (decimal.signum() != 0 && (decimal.abs() < BigDecimal("0.0001") || decimal.abs() >= BigDecimal("100000000"))) {
            return formatDecimal(decimal, 8)
        }
        return decimal.setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * DecisionException is checked first. Any other error that is not a MatrixException shows the
     * generic save message.
     */
    fun errorMessage(context: Context, error: Throwable): String = when {
        error is DecisionException -> context.getString(
            if (error.decision == LearningTools.Decision.MEMBERSHIP_REQUIRED) R.string.learn_member_required
            else R.string.learn_access_changed
        )
        error !is MatrixException -> context.getString(R.string.learn_error_save)
        else -> {
            val text = context.getString(
                when (error.code) {
                MatrixException.Code.EMPTY -> R.string.learn_error_empty
                MatrixException.Code.INVALID_NUMBER -> R.string.learn_error_number
                MatrixException.Code.ZERO_DENOMINATOR -> R.string.learn_error_zero
                MatrixException.Code.TOO_LARGE -> R.string.learn_error_limit
                MatrixException.Code.EQUATION_DIMENSIONS -> R.string.learn_error_dimensions
                MatrixException.Code.MEASUREMENT_SAMPLE_COUNT -> R.string.learn_error_samples
                MatrixException.Code.X_CONSTANT -> R.string.learn_error_x
                MatrixException.Code.INVALID_INSTRUMENT_BOUND -> R.string.learn_error_instrument
                else -> R.string.learn_access_changed
            }
            )
            // Row and column are zero-based, and a negative value means no location. Row 0, column
            // 2 is shown as 1, 3.
            if (error.row >= 0 && error.column >= 0) {
                context.getString(R.string.learn_error_location, error.row + 1, error.column + 1, text)
            } else text
        }
    }

    /**
     * Each non-null part of the calculation (matrix, solution, measurement, fit) is appended in
     * this order, so one report can hold several sections.
     */
    fun buildReportText(context: ContextWrapper, calculation: LearningCalculation): String {
        val draft = calculation.draft
        val builder = StringBuilder()
        builder.append(context.getString(if (calculation.tool == LearningTools.Tool.MATRIX) R.string.tool_matrix else R.string.tool_experiment)).appendLine()
        calculation.matrix?.let { result ->
            builder.appendLine(result.kind.name)
            builder.append("A =\n${draft.matrixA.joinToString("\n") { it.joinToString(" ") { value -> formatNumber(value, DISPLAY_PRECISION) } }}\n")
            // Only addition and subtraction read a second matrix, so B is listed only for those.
            if (draft.operation == MatrixOperation.ADD || draft.operation == MatrixOperation.SUBTRACT) {
                builder.append("B =\n${draft.matrixB.joinToString("\n") { it.joinToString(" ") { value -> formatNumber(value, DISPLAY_PRECISION) } }}\n")
            }
            if (result.status == MatrixEliminator.Status.SINGULAR) {
                builder.append(context.getString(R.string.learn_singular))
            } else {
                result.matrix?.let { builder.appendLine(it.toTabString()) }
            }
            result.determinant?.let { builder.appendLine("det(A) = $it") }
            result.rowSteps.forEach { step ->
                builder.appendLine(rowOperationText(step)); builder.appendLine(step.snapshot.toTabString())
            }
            result.cellSteps.forEach { step ->
                val operands = step.left
                // Cell positions are shown one-based. A product cell lists every left×right pair,
                // while sum and difference cells use only the first operand of each side.
                val rule = "[${step.row + 1},${step.column + 1}] = " +
                    if (result.kind == MatrixOperation.MULTIPLY) operands.indices.joinToString(" + ") { index ->
                        "${formatNumber(operands[index], DISPLAY_PRECISION)}×${formatNumber(step.rightInputs[index], DISPLAY_PRECISION)}"
                    } else "${operands[0]} " +
                        (if (result.kind == MatrixOperation.ADD) "+" else "−") +
                        " (${step.rightInputs[0]})"
                builder.appendLine("$rule = ${step.value}")
            }
        }
        calculation.solution?.let { result ->
            builder.appendLine(formatRows(draft.equations))
            builder.appendLine(
                context.getString(
                    when (result.kind) {
                        LinearSystemSolver.Kind.UNIQUE -> R.string.learn_unique
                        LinearSystemSolver.Kind.INFINITE_SOLUTIONS -> R.string.learn_infinite
                        else -> R.string.learn_no_solution
                    }
                )
            )
            builder.appendLine(particularSolutionText(result))
            result.steps.forEach { step ->
                builder.appendLine(rowOperationText(step)); builder.appendLine(step.snapshot.toTabString())
            }
            // The verified line is left out when the system has no solution.
            if (result.kind != LinearSystemSolver.Kind.NO_SOLUTION) {
                builder.append(context.getString(R.string.learn_verified))
            }
        }
        calculation.measurement?.let { measurement ->
            builder.appendLine("n = ${measurement.values.size}")
            builder.appendLabeled(context, R.string.learn_mean, "${formatRounded(measurement.mean, DISPLAY_PRECISION)} ${draft.unit}")
            builder.appendLabeled(context, R.string.learn_deviation, formatDecimal(measurement.sampleDeviation, DISPLAY_PRECISION))
            builder.appendLabeled(context, R.string.learn_type_a, formatDecimal(measurement.typeA, DISPLAY_PRECISION))
            measurement.combination?.let { combination ->
                builder.appendLine(describeKind(context, combination.kind))
                builder.appendLabeled(context, R.string.learn_type_b, formatDecimal(measurement.typeB, DISPLAY_PRECISION))
                builder.appendLabeled(context, R.string.learn_combined, formatDecimal(measurement.combined, DISPLAY_PRECISION))
            }
            builder.appendLine(context.getString(if (measurement.combination != null) R.string.learn_combination else R.string.learn_only_a))
            builder.append(context.getString(R.string.learn_no_outliers))
        }
        calculation.fit?.let { fit ->
            builder.appendLine(regressionEquation(fit))
            builder.appendLabeled(context, R.string.learn_r_squared, fit.r2?.let { formatRounded(it, DISPLAY_PRECISION) } ?: context.getString(R.string.learn_undefined_r2))
            builder.appendLine("SSE = ${formatRounded(fit.sse, DISPLAY_PRECISION)}")
            builder.appendLabeled(context, R.string.learn_residual_sd, fit.residualSd?.let { formatDecimal(it, DISPLAY_PRECISION) } ?: context.getString(R.string.learn_undefined_df))
            builder.appendLine(context.getString(R.string.learn_ols))
            fit.x.indices.forEach { index ->
                builder.appendLine("${fit.x[index]}\t${fit.y[index]}\t${fit.predicted[index]}\t${fit.residual[index]}")
            }
        }
        return builder.toString()
    }

    /**
     * Each row of the particular solution becomes one line. A nonzero null-basis entry adds a
     * parameter term, and a negative coefficient is printed as " − (|c|)" rather than "+ (-c)".
     */
    fun particularSolutionText(s: LinearSystemSolver.Result): String = s.particular.mapIndexed { row, constant ->
        buildString {
            // Row indexes AXIS_NAMES, so only six unknowns can be named.
            append(AXIS_NAMES[row]).append(" = ").append(constant)
            s.nullBasis.forEachIndexed { parameter, column ->
                val coefficient = column[row]
                if (!coefficient.isZero) {
                    append(if (coefficient < Fraction.ZERO) " − (" else " + (")
                        .append(if (coefficient < Fraction.ZERO) coefficient.negate() else coefficient).append(")t").append(parameter + 1)
                }
            }
        }
    }.joinToString("\n")

    /**
     * Row numbers are shown one-based, and every RowKind has a branch.
     */
    fun rowOperationText(step: RowStep): String = when (step.kind) {
        MatrixEliminator.RowKind.SWAP -> "R${step.rowA + 1} ↔ R${step.rowB + 1}"
        MatrixEliminator.RowKind.SCALE -> "R${step.rowA + 1} ← (${step.factor}) R${step.rowA + 1}"
        MatrixEliminator.RowKind.ADD_SCALED -> "R${step.rowA + 1} ← R${step.rowA + 1} + (${step.factor}) R${step.rowB + 1}"
    }

    fun describeKind(context: Context, kind: MeasurementUncertainty.UncertaintyKind): String = context.getString(
        when (kind) {
            MeasurementUncertainty.UncertaintyKind.UNIFORM -> R.string.learn_typeb_bound
            MeasurementUncertainty.UncertaintyKind.TRIANGULAR -> R.string.learn_typeb_resolution
            MeasurementUncertainty.UncertaintyKind.NORMAL -> R.string.learn_typeb_certificate
        }
    )

    fun regressionEquation(f: FitResult): String {
        // The intercept's sign is pulled out so the line reads "y = 2x − 3" instead of "+ -3".
        val intercept = if (f.intercept < Fraction.ZERO) "− ${formatRounded(f.intercept.negate(), 8)}" else "+ ${formatRounded(f.intercept, 8)}"
        return "y = ${formatRounded(f.slope, 8)}x $intercept"
    }

    /**
     * Precision counts significant digits, not decimal places. 123456789 at precision 8 rounds to
     * 1.2345679E+8 and, being at least 100000000, keeps E notation.
     */
    fun formatDecimal(value: BigDecimal, precision: Int): String {
        if (value.signum() == 0) return "0"
        val rounded = value.round(MathContext(precision, RoundingMode.HALF_UP))
        // A zero result is replaced by BigDecimal.ZERO instead of being stripped, so it prints as
        // plain 0.
        val trimmed = rounded.let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
        return if (trimmed.abs() >= BigDecimal("0.0001") && trimmed.abs() < BigDecimal("100000000")) {
            trimmed.toPlainString()
        } else {
            trimmed.toString()
        }
    }

    /**
     * Scale serves as significant digits both when converting the fraction and when rounding again
     * in formatDecimal.
     */
    fun formatRounded(value: Fraction, scale: Int): String = formatDecimal(
        value.decimal(MathContext(scale, RoundingMode.HALF_UP)),
        scale
    )

    fun StringBuilder.appendLabeled(context: Context, resource: Int, value: String) {
        appendLine("${context.getString(resource)}: $value")
    }

    val AXIS_NAMES = listOf("x", "y", "z", "x₄", "x₅", "x₆")
}
