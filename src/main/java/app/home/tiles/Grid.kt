package app.home.tiles

/**
 * The tabs of the tool library: FAVORITES and ALL are pages, the others are the catalog's
 * categories (ToolCatalog.categories gives their display order).
 */
enum class Grid {
    FAVORITES, ALL, DAILY, FUN, FILE, IMAGE, CALC, DEVICE, TEXT, QUERY, MISC
}
