package ui.model

import java.util.EnumSet

/**
 * name and primaryCategory may be null; markers holds zero or more ToolMarker values.
 */
data class ToolSummary(
    val appId: Int,
    val nameRes: Int,
    val iconRes: Int,
    val name: String?,
    val primaryCategory: SeekBarListener?,
    val markers: EnumSet<ToolMarker>
)
