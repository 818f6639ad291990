package app.pdf.layout;

/**
 * Tells {@link ReentrancyGuard} whether the guarded work is already done.
 */
public interface CellState {
    boolean isDone();
}
