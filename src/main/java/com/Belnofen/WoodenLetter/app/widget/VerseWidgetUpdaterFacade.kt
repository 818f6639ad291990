package com.Belnofen.WoodenLetter.app.widget

/** The verse-widget functions of VerseWidgetUpdater.kt under the class name that the settings use. */
object VerseWidgetUpdater {
    /** Redraws every verse widget; [hasWallpaperChanged] keeps the verse shown and only restyles it. */
    @JvmStatic
    fun refreshWidgets(hasWallpaperChanged: Boolean) = com.Belnofen.WoodenLetter.app.widget.refreshWidgets(hasWallpaperChanged)

    /** Applies changed verse-widget settings: the widgets are restyled with the verse they show. */
    @JvmStatic
    fun setEnabled(keepVerse: Boolean) = refreshWidgets(keepVerse)
}
