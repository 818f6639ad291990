/*
 * Pairs a RemoteViews with an optional list of untyped items.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

import android.widget.RemoteViews

internal class RemoteViewsBundle(
    @JvmField val remoteViews: RemoteViews,
    @JvmField val itemList: List<*>?
)
