/*
 * Describes one tool as a ToolInfo, adding a nullable primary category and a set of markers. Its
 * operationId simply returns appId.
 */
package ui.model

import tools.ToolCategory as SeekBarListener
import com.Belnofen.WoodenLetter.ui.model.ToolInfo
import java.util.EnumSet

data class ToolSummary(
    val appId: Int,
    override val nameRes: Int,
    override val iconRes: Int,
    override val name: String?,
    val primaryCategory: SeekBarListener?,
    val markers: EnumSet<ToolMarker>
) : ToolInfo {
    override val operationId: Int get() = appId
}
