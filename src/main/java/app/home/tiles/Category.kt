/*
 * Groups a list of tools under a Grid chip, subtitle and icon resource.
 */
package app.home.tiles

data class Category(
    val chip: Grid,
    val subtitle: String,
    val iconRes: Int,
    val tools: List<Tool>
)
