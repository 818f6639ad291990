/*
 * Unchecked cancellation exception subtype that adds no state to CancellationException.
 */
package app.pdf.layout;

import java.util.concurrent.CancellationException;

public final class CancelledException extends CancellationException {
}
