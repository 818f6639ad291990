/*
 * Turns a JSON tool input into an exact worked result, with all arithmetic done in Fraction. The
 * tool and tab choose one of four paths: a matrix operation traced by RowReducer, elimination of a
 * linear system, measurement statistics, or a least-squares line through pairs. Each path returns
 * a LearningCalculation with one result slot filled. The elimination path also fills a
 * ProtractorInfo when the system is 2x2. parseGrid converts every grid of strings and reports any
 * bad cell with its row and column.
 */
package app.learning

import camerasupport.IntEnums
import app.expr.DefaultHttpService
import app.expr.FractionMatrix
import app.listeners.ProtractorInfo
import app.math.ToolUtils
import app.pridetro.Combination
import app.pridetro.ErrorCode
import app.pridetro.FitResult
import app.pridetro.Fraction
import app.pridetro.LearningTools
import app.pridetro.MatrixException
import app.pridetro.Measurement
import app.pridetro.RationalContext
import app.pridetro.RowReducer
import app.pridetro.Trace2
import java.util.Collections

/** Parses the tool input and builds the typed, exact solution trace. */
object ProblemFactory {

    @JvmStatic
    fun build(tool: LearningTools.Tool, input: String): LearningCalculation {
        val f = ToolUtils.parseFormulaJson(input)
        if (tool == LearningTools.Tool.MATRIX) {
            if (f.tab == 0) {
                // The operation index selects from IntEnums.values(5). An index outside that array
                // throws before any parsing is done.
                val mop = IntEnums.values(5)[f.operation]
                val a = FractionMatrix(parseGrid(f.a))
                // Only operations with index 0 to 2 read a second matrix from f.b; the others pass
                // null.
                val b = if (f.operation <= 2) FractionMatrix(parseGrid(f.b)) else null
                val trace = RowReducer.compute(mop, a, b)
                return LearningCalculation(tool, input, f, trace, null, null, null, null)
            }
            // elimination
            val eq = parseGrid(f.equations)
            // Each equation row keeps all entries but the last as coefficients. For example, [2,
            // 3, 7] gives [2, 3] here and 7 as its right-hand side. The coerceAtLeast(0) keeps
            // take from getting a negative count on an empty row.
            val vars = Array(eq.size) { i -> eq[i].take((eq[i].size - 1).coerceAtLeast(0)).toTypedArray() }
            val A = DefaultHttpService(vars)
            val rhs = Array(eq.size) { i -> eq[i].last() }
            // connectTimeout is used as A's row count here and readTimeout as its column count, so
            // every equation must yield exactly one right-hand side.
            if (rhs.size != A.connectTimeout) throw MatrixException(ErrorCode.DIMENSIONS, -1, -1)
            val R = A.readTimeout
            // augmented matrix [A | rhs]
            @Suppress("UNCHECKED_CAST")
            val aug = java.lang.reflect.Array.newInstance(Fraction::class.java, A.connectTimeout, R + 1) as Array<Array<Fraction>>
            for (r in 0 until A.connectTimeout) {
                val last: Fraction? = rhs[r]
                if (last == null) throw MatrixException(ErrorCode.EMPTY, r, R)
                System.arraycopy(vars[r], 0, aug[r], 0, R)
                aug[r][R] = last
            }
            val steps = ArrayList<Any>()
            // The checks below read aug after this call as the reduced system, with pivots[r] as
            // the pivot column of row r; steps collects the recorded steps.
            val pivots = RowReducer.reducePivots(aug, R, steps)
            DefaultHttpService(aug, 7)
            // classification + symbolic solution
            var inconsistent = false
            for (r in 0 until A.connectTimeout) {
                var allZero = true
                for (c in 0 until R) allZero = allZero and aug[r][c].isZero()
                // A row reading [0 … 0 | c] with c not zero states 0 = c, so the system has no
                // solution.
                if (allZero && !aug[r][R].isZero()) {
                    inconsistent = true
                    break
                }
            }
            val trace = if (inconsistent) {
                Trace2(4, steps, Collections.emptyList<Any>(), null, Collections.emptyList<Any>(), Collections.emptyList<Any>())
            } else {
                val freeCols = (0 until R).filter { it !in pivots }
                val particular = Array(R) { Fraction.ZERO }
                // Free variables are set to zero and each pivot variable takes its row's
                // right-hand side. This holds only if every pivot is 1 and its column is otherwise
                // zero. For example, [1 2 | 5] gives particular [5, 0].
                pivots.indices.forEach { r -> particular[pivots[r] as Int] = aug[r][R] }
                val freeVectors = mutableListOf<List<Fraction>>()
                freeCols.forEach { f2 ->
                    val hv = Array(R) { Fraction.ZERO }
                    hv[f2] = Fraction.ONE
                    pivots.indices.forEach { r ->
                        hv[pivots[r] as Int] = aug[r][f2].negate()
                    }
                    freeVectors.add(Collections.unmodifiableList(hv.asList()))
                }
                val resid = mutableListOf<Fraction>()
                for (r in 0 until A.connectTimeout) {
                    var acc = Fraction.ZERO
                    // resid holds A times particular for each row, for comparison with rhs.
                    for (c in 0 until R) acc = acc.plus(A.getElement(r, c).times(particular[c]))
                    resid.add(acc)
                }
                // Kind 3 means no free columns (one solution) and kind 5 means a solution family;
                // the inconsistent case above uses kind 4.
                Trace2(if (freeCols.isEmpty()) 3 else 5, steps, freeCols, particular, freeVectors, resid)
            }
            // protractor — only for a 2x2-coefficient system with a nonzero leading coefficient
            var ki: ProtractorInfo? = null
            if (A.connectTimeout == 2 && A.readTimeout == 2 && rhs.size == 2 && !A.getElement(0, 0).isZero()) {
                val m0 = arrayOf(
                    arrayOf(A.getElement(0, 0), A.getElement(0, 1), rhs[0]),
                    arrayOf(A.getElement(1, 0), A.getElement(1, 1), rhs[1])
                )
                // The rows are cloned so that overwriting m1[1] leaves m0 intact.
                val m1 = arrayOf(m0[0].clone(), m0[1].clone())
                val k = A.getElement(1, 0).negate()
                for (c in 0 until 3) {
                    // The new row is row2·a00 − row1·a10, which clears x without dividing. For
                    // [[2,1|5],[4,3|11]] this gives [0, 2, 2], then y = 1 and x = (5 − 1)/2 = 2.
                    m1[1][c] = m0[1][c].times(A.getElement(0, 0)).plus(m0[0][c].times(k))
                }
                if (!m1[1][1].isZero()) {
                    val yv = m1[1][2].div(m1[1][1])
                    val c1v = rhs[0].plus(A.getElement(0, 1).times(yv).negate()).div(A.getElement(0, 0))
                    ki = ProtractorInfo(
                        DefaultHttpService(m0), DefaultHttpService(m1),
                        A.getElement(0, 0), k, c1v, yv)
                }
            }
            return LearningCalculation(tool, input, f, null, trace, ki, null, null)
        }
        // statistics
        if (f.tab == 0) {
            // A negative instrumentKind means no instrument; kind 2 also parses a coverage value.
            val combo = if (f.instrumentKind < 0) null else Combination(
                IntEnums.values(3)[f.instrumentKind],
                Fraction.parse(f.instrumentValue),
                if (f.instrumentKind == 2) Fraction.parse(f.coverage) else null)
            // Only the first entry of each measurement row is used.
            val vals = parseGrid(f.measurements).map { it[0] }.toTypedArray()
            RationalContext.validate(vals)
            val mean = RationalContext.mean(vals)
            var sse = Fraction.ZERO
            val residuals = vals.mapTo(ArrayList()) { v ->
                RationalContext.checkpoint()
                // Values 1, 2, 3 give mean 2, residuals −1, 0, 1 and sse 2.
                val r = v.plus(mean.negate()); sse = sse.plus(r.times(r)); r
            }
            val meas = Measurement(vals, residuals, mean, sse, combo)
            return LearningCalculation(tool, input, f, null, null, null, meas, null)
        }
        val pairs = parseGrid(f.pairs)
        val xs = pairs.map { it[0] }.toTypedArray()
        val ys = pairs.map { it[1] }.toTypedArray()
        RationalContext.validate(xs); RationalContext.validate(ys)
        if (xs.size != ys.size) throw MatrixException(ErrorCode.DIMENSIONS, -1, -1)
        val n = xs.size
        val mx = RationalContext.mean(xs)
        val my = RationalContext.mean(ys)
        var sxx = Fraction.ZERO; var sxy = Fraction.ZERO; var syy = Fraction.ZERO
        for (i in 0 until n) {
            RationalContext.checkpoint()
            val dx = xs[i].plus(mx.negate()); val dy = ys[i].plus(my.negate())
            sxx = sxx.plus(dx.times(dx)); sxy = sxy.plus(dx.times(dy)); syy = syy.plus(dy.times(dy))
        }
        // sxx is zero only when every x equals the mean, which would leave the slope undefined.
        if (sxx.isZero()) throw MatrixException(ErrorCode.CONSTANT_X, -1, -1)
        val slope = sxy.div(sxx)
        // For (0,1), (1,3), (2,5): sxx = 2 and sxy = 4, so slope = 2 and intercept = 3 − 2·1 = 1.
        val intercept = my.plus(slope.times(mx).negate())
        var sse = Fraction.ZERO
        val fitted = ArrayList<Fraction>(); val resid = ArrayList<Fraction>()
        for (i in 0 until n) {
            RationalContext.checkpoint()
            // The centered form my + slope·(x − mx) gives the same value as intercept + slope·x.
            val fx = my.plus(slope.times(xs[i].plus(mx.negate())))
            val r = ys[i].plus(fx.negate())
            fitted.add(fx); resid.add(r); sse = sse.plus(r.times(r))
        }
        val fit = FitResult(xs, ys, mx, my, sxx, sxy, syy, slope, intercept, fitted, resid, sse)
        return LearningCalculation(tool, input, f, null, null, null, null, fit)
    }

    @JvmStatic
    fun parseGrid(list: List<List<String>>): Array<Array<Fraction>> =
        Array(list.size) { r ->
            Array(list[r].size) { c ->
                try {
                    Fraction.parse(list[r][c])
                } catch (e: MatrixException) {
                    // The error code is kept and the cell's position is added; a bad cell in the
                    // second row and third column reports (1, 2).
                    throw MatrixException(e.code, r, c)
                }
            }
        }
}
