/*
 * Unchecked rejection whose message is the error code's name, kept in error for callers.
 */
package app.pdf.layout;

public final class LayoutException extends IllegalArgumentException {
    public final ErrorCode error;

    public LayoutException(ErrorCode error) {
        super(error.name());
        this.error = error;
    }
}
