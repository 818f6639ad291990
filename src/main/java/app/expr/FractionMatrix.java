package app.expr;

import app.pridetro.ErrorCode;
import app.pridetro.Fraction;
import app.pridetro.MatrixException;

/**
 * A matrix of fractions with 1 to 6 rows, held as its own copy of the given cells. It is the
 * fraction-matrix kind of {@link DefaultHttpService} under the names the row reducer uses.
 */
public final class FractionMatrix {
    public static final int MAX_ROWS = 6;

    public final int rows;
    public final int columns;
    public final Fraction[][] data;

    /** A matrix of at most 6 columns. */
    public FractionMatrix(Fraction[][] cells) {
        this(cells, 6);
    }

    /**
     * A matrix of at most {@code maxColumns} columns. A wrong shape throws a DIMENSIONS error
     * without a position; a missing cell throws an EMPTY error at that cell.
     */
    public FractionMatrix(Fraction[][] cells, int maxColumns) {
        if (cells == null || cells.length < 1 || cells.length > MAX_ROWS || cells[0] == null
                || cells[0].length < 1 || cells[0].length > maxColumns) {
            throw new MatrixException(ErrorCode.DIMENSIONS, -1, -1);
        }
        rows = cells.length;
        columns = cells[0].length;
        data = new Fraction[rows][columns];
        for (int i = 0; i < rows; i++) {
            if (cells[i] == null || cells[i].length != columns) throw new MatrixException(ErrorCode.DIMENSIONS, -1, -1);
            for (int j = 0; j < columns; j++) {
                if (cells[i][j] == null) throw new MatrixException(ErrorCode.EMPTY, i, j);
                data[i][j] = cells[i][j];
            }
        }
    }

    public Fraction getElement(int row, int column) {
        return data[row][column];
    }

    /** One line a row, cells separated by tabs, no trailing newline. */
    public String toTabString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            if (i > 0) builder.append('\n');
            for (int j = 0; j < columns; j++) {
                if (j > 0) builder.append('\t');
                builder.append(data[i][j]);
            }
        }
        return builder.toString();
    }
}
