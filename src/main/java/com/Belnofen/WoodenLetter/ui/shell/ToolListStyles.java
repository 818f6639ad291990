/*
 * Defines the tool list styles offered for selection, in display order.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import com.Belnofen.WoodenLetter.R;

import java.util.List;

public abstract class ToolListStyles {
    /**
     * Grid, capsule and flow each pair a name with a description string; the fourth argument is a
     * string resource for grid and capsule and null for flow.
     */
    public static final List<StyleOption> STYLES = kotlin.collections.CollectionsKt.listOf(new StyleOption[]{new StyleOption(ToolListStyle.GRID, R.string.tool_list_style_grid, R.string.tool_list_style_grid_description, Integer.valueOf(R.string.tool_list_style_recommended)), new StyleOption(ToolListStyle.CAPSULE, R.string.tool_list_style_capsule, R.string.tool_list_style_capsule_description, Integer.valueOf(R.string.tool_list_style_classic)), new StyleOption(ToolListStyle.FLOW, R.string.tool_list_style_flow, R.string.tool_list_style_flow_description, null)});
}
