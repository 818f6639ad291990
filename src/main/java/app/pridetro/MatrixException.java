/*
 * Unchecked exception pairing an ErrorCode with the row and column it refers to, or -1 when no
 * cell applies.
 */
package app.pridetro;

public final class MatrixException extends IllegalArgumentException {
    public final ErrorCode code;
    public final int row;
    public final int column;

    public MatrixException(ErrorCode code, int row, int column) {
        super(code.name());
        this.code = code;
        this.row = row;
        this.column = column;
    }
}
