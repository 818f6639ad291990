package tools

import com.Belnofen.WoodenLetter.routers.ToolRegistry

object ToolVisibility {
    /**
     * A tool that some category lists is visible only while ToolRegistry.getVisibleTools keeps it
     * (locale and the "color_egg" setting hide a few); a tool that no category lists is visible.
     */
    @JvmStatic
    fun isVisible(toolId: Int): Boolean {
        val listed = ToolCategory.values().any { toolId in it.toolIds() }
        return !listed || ToolRegistry.getVisibleTools().contains(toolId)
    }
}
