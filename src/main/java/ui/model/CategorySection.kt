/*
 * Pairs a tool category with a list of name resource IDs.
 */
package ui.model

import tools.ToolCategory as SeekBarListener

data class CategorySection(
    val category: SeekBarListener,
    val nameResIds: List<Int>
)
