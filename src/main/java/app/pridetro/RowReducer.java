/*
 * Parses matrix text into validated cell strings and computes sums, differences, products,
 * determinants and inverses over Fraction values. Each row operation on a working array is
 * recorded as a RowStep, and each arithmetic result cell as a ProductEntry, and both lists travel
 * back inside an ElimState. The determinant uses forward elimination only, while the inverse runs
 * full reduction through reducePivots and then calls compute again for the determinant. Every loop
 * polls checkInterrupted, so an interrupted thread ends the work with a CANCELLED exception.
 */
package app.pridetro;

import app.expr.FractionMatrix;

import java.util.ArrayList;

public abstract class RowReducer {
    // Adds factor times the pivot row to the target row.
    public static void eliminateRow(Fraction[][] matrix, int targetRow, int pivotRow, Fraction factor, ArrayList steps) {
        // Checked before the row changes, so a cancelled run never leaves a half-updated row.
        checkInterrupted();
        for (int col = 0; col < matrix[targetRow].length; col++) {
            // The target row is updated in place across its full width, including any augmented
            // columns past the reduced range.
            matrix[targetRow][col] = matrix[targetRow][col].add(matrix[pivotRow][col].multiply(factor));
        }
        // The step is recorded after the update, so it carries the post-operation state with
        // target as rowA and pivot as rowB.
        steps.add(new RowStep(3, targetRow, pivotRow, factor, matrix));
    }

    // Gauss-Jordan reduction over the first columns; returns the pivot columns.
    public static ArrayList reducePivots(Fraction[][] matrix, int columns, ArrayList steps) {
        ArrayList pivots = new ArrayList();
        int pivotRow = 0;
        // Only the first `columns` columns are searched for pivots, but row operations still span
        // the whole row; the loop also ends once every row holds a pivot.
        for (int col = 0; col < columns && pivotRow < matrix.length; col++) {
            checkInterrupted();
            int source = pivotRow;
            // Looks at or below the current pivot row for a nonzero entry in this column.
            while (source < matrix.length && matrix[source][col].isZero()) {
                source++;
            }
            // A column with no nonzero candidate gets no pivot, and pivotRow stays put for the
            // next column.
            if (source >= matrix.length) continue;
            if (source != pivotRow) {
                Fraction[] tmp = matrix[source];
                matrix[source] = matrix[pivotRow];
                matrix[pivotRow] = tmp;
                steps.add(new RowStep(1, source, pivotRow, Fraction.ONE, matrix));
            }
            // Scales the pivot to 1; for a pivot row [2, 4] the factor is 1/2, giving [1, 2]. Rows
            // whose pivot is already 1 record no scaling step.
            Fraction factor = Fraction.ONE.divide(matrix[pivotRow][col]);
            if (!factor.equals(Fraction.ONE)) {
                for (int x = 0; x < matrix[pivotRow].length; x++) {
                    matrix[pivotRow][x] = matrix[pivotRow][x].multiply(factor);
                }
                steps.add(new RowStep(2, pivotRow, pivotRow, factor, matrix));
            }
            for (int r = 0; r < matrix.length; r++) {
                if (r == pivotRow || matrix[r][col].isZero()) continue;
                // Because the pivot is now 1, negating the entry clears it: an entry of 3 gives
                // factor -3, and 3 + 1·(-3) = 0. Rows above and below are both cleared, which
                // yields reduced form.
                factor = matrix[r][col].negate();
                RowReducer.eliminateRow(matrix, r, pivotRow, factor, steps);
            }
            // The column indexes are stored as Integer objects, in increasing order.
            pivots.add(Integer.valueOf(col));
            ++pivotRow;
        }
        return pivots;
    }

    /**
     * Splits text into rows on newlines or semicolons and into cells on commas, tabs or
     * whitespace, returning trimmed cell strings after each one has passed Fraction.parseFraction.
     */
    public static String[][] parseMatrix(int maxRows, int maxCols, String text) {
        int r;
        if (text == null || text.trim().isEmpty()) {
            throw new MatrixException(ErrorCode.EMPTY, -1, -1);
        }
        // The length cap is applied before any splitting, so oversized input is rejected early.
        if (text.length() > 40000) {
            throw new MatrixException(ErrorCode.LIMIT, -1, -1);
        }
        // Maps the two full-width separators to ASCII, unifies line endings, and trims outer
        // spaces and newlines. The -1 limit keeps empty pieces, so "1 2;" yields an empty second
        // row and an EMPTY error at row 1.
        String[] lines = text.replace('\uff0c', ',').replace('\uff1b', ';').replace("\r\n", "\n").replace('\r', '\n').replaceAll("^[ \\n]+|[ \\n]+$", "").split("[;\\n]", -1);
        if (lines.length > maxRows) {
            throw new MatrixException(ErrorCode.LIMIT, -1, -1);
        }
        ArrayList rows = new ArrayList();
        int width = -1;
        for (r = 0; r < lines.length; ++r) {
            int c;
            String line = lines[r].replaceAll("^ +| +$", "");
            if (line.isEmpty()) {
                throw new MatrixException(ErrorCode.EMPTY, r, 0);
            }
            // The separator is chosen per line: commas win over tabs, and whitespace is the
            // fallback, so rows may use different separators.
            String[] parts2 = line.contains(",") ? line.split(",", -1) : (line.contains("\t") ? line.split("\t", -1) : line.split("\\s+"));
            if (parts2.length > maxCols) {
                throw new MatrixException(ErrorCode.LIMIT, r, -1);
            }
            // The first row fixes the width; any later row with another cell count fails with
            // DIMENSIONS at that row.
            if (width < 0) {
                width = parts2.length;
            }
            if (parts2.length != width) {
                throw new MatrixException(ErrorCode.DIMENSIONS, r, -1);
            }
            String[] row = new String[width];
            for (c = 0; c < width; ++c) {
                try {
                    // The parsed value is discarded; the call serves only as validation, and the
                    // stored cell is the trimmed text.
                    Fraction.parseFraction(parts2[c]);
                    row[c] = parts2[c].trim();
                }
                catch (MatrixException error) {
                    // Rethrows the parse error with the cell's coordinates added; exceptions that
                    // are not MatrixException propagate unchanged.
                    throw new MatrixException(error.code, r, c);
                }
            }
            rows.add(row);
        }
        return (String[][]) rows.toArray(new String[0][]);
    }

    /**
     * isInterrupted leaves the interrupt flag set, so callers further up can still see it.
     */
    public static void checkInterrupted() {
        if (Thread.currentThread().isInterrupted()) {
            throw new MatrixException(ErrorCode.CANCELLED, -1, -1);
        }
    }

    // Operations: 1 = add, 2 = subtract, 3 = multiply, 4 = determinant, anything else = inverse.
    public static ElimState compute(int operation, FractionMatrix leftOperand, FractionMatrix rightOperand) {
        Fraction[][] constraints;
        ArrayList pivots;
        // Operation 0 is rejected as EMPTY before any dimension checks.
        if (operation == 0) {
            throw new MatrixException(ErrorCode.EMPTY, -1, -1);
        }
        int rows = leftOperand.rows;
        int columns = leftOperand.columns;
        ArrayList steps = new ArrayList();
        ArrayList entries = new ArrayList();
        if (operation == 1 || operation == 2 || operation == 3) {
            if (rightOperand == null) {
                throw new MatrixException(ErrorCode.DIMENSIONS, -1, -1);
            }
            // The conditional binds looser than ||, so a product needs only left columns equal to
            // right rows, while a sum or difference needs identical shapes.
            if (operation == 3 ? columns != rightOperand.rows : rows != rightOperand.rows || columns != rightOperand.columns) {
                throw new MatrixException(ErrorCode.DIMENSIONS, -1, -1);
            }
            int resultColumns = operation == 3 ? rightOperand.columns : columns;
            Fraction[][] result = new Fraction[rows][resultColumns];
            for (int i = 0; i < rows; ++i) {
                for (int j = 0; j < resultColumns; ++j) {
                    checkInterrupted();
                    ArrayList leftInputs = new ArrayList();
                    ArrayList rightInputs = new ArrayList();
                    Fraction value = Fraction.ZERO;
                    if (operation == 3) {
                        // Each product cell keeps row i of the left operand and column j of the
                        // right; for [1 2] times [3; 4] the inputs are (1, 2) and (3, 4), and the
                        // value is 1·3 + 2·4 = 11.
                        for (int k = 0; k < columns; ++k) {
                            leftInputs.add(leftOperand.getElement(i, k));
                            rightInputs.add(rightOperand.getElement(k, j));
                            Fraction term = leftOperand.getElement(i, k).multiply(rightOperand.getElement(k, j));
                            value = value.add(term);
                        }
                    } else {
                        leftInputs.add(leftOperand.getElement(i, j));
                        rightInputs.add(rightOperand.getElement(i, j));
                        Fraction lv = leftOperand.getElement(i, j);
                        Fraction rv = rightOperand.getElement(i, j);
                        value = operation == 1 ? lv.add(rv) : lv.subtract(rv);
                    }
                    result[i][j] = value;
                    entries.add(new ProductEntry(i, j, leftInputs, rightInputs, value));
                }
            }
            // Arithmetic results carry status 1, no determinant and an empty step list.
            return new ElimState(operation, 1, new FractionMatrix(result), null, steps, entries);
        }
        // The determinant and the inverse both need a square left operand.
        if (rows != columns) {
            throw new MatrixException(ErrorCode.DIMENSIONS, -1, -1);
        }
        if (operation == 4) {
            Fraction[][] work = new Fraction[rows][];
            for (int i = 0; i < rows; ++i) {
                // Rows are cloned so elimination does not change the operand's own row arrays.
                work[i] = leftOperand.data[i].clone();
            }
            Fraction determinant = Fraction.ONE;
            for (int col = 0; col < rows; ++col) {
                checkInterrupted();
                int source = col;
                while (source < rows && work[source][col].isZero()) {
                    ++source;
                }
                // A column with no nonzero entry at or below the diagonal means the determinant is
                // zero, so the method returns early with the steps recorded so far.
                if (source >= rows) {
                    return new ElimState(operation, 1, null, Fraction.ZERO, steps, entries);
                }
                if (source != col) {
                    Fraction[] tmp = work[source];
                    work[source] = work[col];
                    work[col] = tmp;
                    steps.add(new RowStep(1, source, col, Fraction.ONE, work));
                    // Each swap flips the sign; for [[0, 1], [2, 3]] the swap makes it -1, then
                    // the pivots 2 and 1 give -2 = 0·3 − 1·2.
                    determinant = determinant.negate();
                }
                Fraction pivot = work[col][col];
                determinant = determinant.multiply(pivot);
                // Only rows below are cleared and pivots are never scaled, so the determinant is
                // just the signed product of the diagonal.
                for (int r = col + 1; r < rows; ++r) {
                    if (work[r][col].isZero()) continue;
                    Fraction factor = work[r][col].divide(pivot).negate();
                    RowReducer.eliminateRow(work, r, col, factor, steps);
                }
            }
            return new ElimState(operation, 1, null, determinant, steps, entries);
        }
        // Inverse via reduction of [A | I]; status 2 marks a singular matrix.
        Fraction[][] augmented = new Fraction[rows][rows * 2];
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < rows * 2; ++j) {
                augmented[i][j] = j < rows ? leftOperand.getElement(i, j) : (j - rows == i ? Fraction.ONE : Fraction.ZERO);
            }
        }
        // Fewer pivots than rows in the left half means the matrix is singular.
        if ((pivots = RowReducer.reducePivots(augmented, rows, steps)).size() < rows) {
            return new ElimState(operation, 2, null, Fraction.ZERO, steps, entries);
        }
        constraints = new Fraction[rows][rows];
        for (int i = 0; i < rows; ++i) {
            // After full reduction the left half is the identity, so the right half holds the
            // inverse.
            System.arraycopy(augmented[i], rows, constraints[i], 0, rows);
        }
        // The determinant comes from a second, separate elimination whose steps are not added to
        // this result.
        return new ElimState(operation, 1, new FractionMatrix(constraints), compute(4, leftOperand, null).determinant, steps, entries);
    }
}
