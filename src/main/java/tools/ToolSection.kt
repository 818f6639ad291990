package tools

import app.home.tiles.Tool

/** One section of the all-tools page: its category and the tools it shows, in registry order. */
class ToolSection(val category: ToolCategory, val tools: List<Tool>)
