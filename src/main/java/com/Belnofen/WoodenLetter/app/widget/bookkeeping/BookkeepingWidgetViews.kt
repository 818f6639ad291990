/*
 * Pairs built RemoteViews with an optional, untyped routes list.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.widget.RemoteViews

class BookkeepingWidgetViews(val views: RemoteViews, val routes: List<*>?)
