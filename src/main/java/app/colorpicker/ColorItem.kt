/*
 * Immutable record of one list entry: resource ids, position, optional name and summary.
 */
package app.colorpicker

class ColorItem(
    val iconRes: Int,
    val titleRes: Int,
    val position: Int,
    val name: String?,
    val summary: String
)
