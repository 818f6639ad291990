package ui.model

/**
 * Badges of a tool in the registry: recommended (one of the registry's title tools), VIP (one of
 * the home tools) and updated (one of the default favourites).
 */
enum class ToolMarker {
    RECOMMEND, VIP, UPDATE
}
