package com.Belnofen.WoodenLetter.app.widget.weight

import android.graphics.Bitmap
import android.widget.RemoteViews

/** A weight widget's remote views with every bitmap set on them, recycled after the update. */
class WeightWidgetViews(val views: RemoteViews, val bitmaps: List<Bitmap>)
