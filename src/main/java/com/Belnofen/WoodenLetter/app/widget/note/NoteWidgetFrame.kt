/*
 * Pairs a widget's RemoteViews with the bitmaps placed into them.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import android.graphics.Bitmap
import android.widget.RemoteViews

data class NoteWidgetFrame(
    val views: RemoteViews,
    val bitmaps: List<Bitmap>
)
