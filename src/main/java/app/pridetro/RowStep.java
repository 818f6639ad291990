/*
 * Records one elementary row operation together with a matrix snapshot built when the step is
 * recorded.
 */
package app.pridetro;

import app.expr.FractionMatrix;

public final class RowStep {
    // 1 = row swap, 2 = row scaling, 3 = adding a multiple of another row
    public final int kind;
    /**
     * For a swap rowA is the source and rowB the destination; for scaling both are the pivot row;
     * for an addition rowA is the target.
     */
    public final int rowA;
    public final int rowB;
    public final Fraction factor;
    public final FractionMatrix snapshot;

    public RowStep(int kind, int rowA, int rowB, Fraction factor, Fraction[][] matrix) {
        this.kind = kind;
        this.rowA = rowA;
        this.rowB = rowB;
        this.factor = factor;
        this.snapshot = new FractionMatrix(matrix, 12);
    }
}
