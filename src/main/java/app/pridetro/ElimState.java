package app.pridetro;

import java.util.Collections;
import java.util.List;

import app.expr.FractionMatrix;

/**
 * Result of a matrix operation with its working: the operation (1 add, 2 subtract, 3 multiply,
 * 4 determinant, 5 inverse), the outcome (1 done, 2 singular matrix), the result matrix and
 * determinant where the operation gives them, the row operations of an elimination and the
 * per-cell sums of an addition, subtraction or product.
 */
public final class ElimState {
    public static final int DONE = 1;
    public static final int SINGULAR = 2;

    public final int mode;
    public final int strategy;
    public final FractionMatrix matrix;
    public final Fraction determinant;
    public final List<RowStep> rowSteps;
    public final List<ProductEntry> cellSteps;

    @SuppressWarnings("unchecked")
    public ElimState(int operation, int outcome, FractionMatrix matrix, Fraction determinant, List steps, List entries) {
        this.mode = operation;
        this.strategy = outcome;
        this.matrix = matrix;
        this.determinant = determinant;
        this.rowSteps = Collections.unmodifiableList(steps);
        this.cellSteps = Collections.unmodifiableList(entries);
    }
}
