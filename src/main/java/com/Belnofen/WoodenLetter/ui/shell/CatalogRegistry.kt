package com.Belnofen.WoodenLetter.ui.shell

import tools.ToolCategory

/** Which tool types the catalogue still lists: those that belong to one of its sections. */
object CatalogRegistry {
    fun isSupported(type: ToolCategory?): Boolean = type != null && type.toolIds().isNotEmpty()
}
