/*
 * Pairs built RemoteViews with the list they were made from.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

import android.widget.RemoteViews

class AnniversaryViews(val views: RemoteViews, val list: List<*>)
