/*
 * Carries a computed Size2 or the exception that prevented it; both default to null.
 */
package app.geometry

data class SizingResult(val size: Size2? = null, val error: Exception? = null)
