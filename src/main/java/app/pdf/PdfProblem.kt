/*
 * Describes one PDF item problem as a key, a name and a message.
 */
package app.pdf

data class PdfProblem(val key: String, val name: String, val message: String)
