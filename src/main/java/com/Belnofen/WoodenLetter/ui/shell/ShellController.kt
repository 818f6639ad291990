package com.Belnofen.WoodenLetter.ui.shell

/**
 * Joins the shell screen's views and its search: the page shown decides the header mode, and
 * leaving a page ends any search that is under way.
 */
class ShellController(val views: ShellViews, val searchController: SearchResultsController?) {

    init {
        views.searchController = searchController
    }

    /** Position 0 (the daily page) hides the search box; the other pages show it. */
    fun onPageSelected(position: Int) {
        views.setMode(position)
    }
}
