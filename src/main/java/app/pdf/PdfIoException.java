/*
 * Checked I/O exception subtype with no message, cause or fields of its own.
 */
package app.pdf;

import java.io.IOException;

public final class PdfIoException extends IOException {}
