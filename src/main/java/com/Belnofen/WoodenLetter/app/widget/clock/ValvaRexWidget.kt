/*
 * Widget provider that sends every lifecycle callback and each listed system broadcast to
 * ValvaRexUpdater.updateAll, passing only the context, so the ids it receives are never forwarded.
 * Per-widget settings live in the flip_clock_widget preferences under the theme_, 24_hour_ and
 * show_seconds_ prefixes followed by the widget id. onDeleted removes those keys, and onRestored
 * moves them from old to new ids before redrawing.
 */
package com.Belnofen.WoodenLetter.app.widget.clock

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager

import valvarex.ValvaRexUpdater

/**
 * Open, but every override is final, so a subclass can register as its own provider yet cannot
 * change how events are handled.
 */
open class ValvaRexWidget : AppWidgetProvider() {
    final override fun onUpdate(
        context: Context,
        manager: AppWidgetManager,
        ids: IntArray
    ) {
        ValvaRexUpdater.updateAll(context)
    }

    final override fun onEnabled(context: Context) {
        ValvaRexUpdater.updateAll(context)
    }

    final override fun onDeleted(context: Context, ids: IntArray) {
        // Only ids above zero have stored keys, matching the same guard used when saving in the
        // settings activity.
        ids.forEach { appWidgetId ->
            if (appWidgetId > 0) {
                context.getSharedPreferences("flip_clock_widget", Context.MODE_PRIVATE)
                    .edit()
                    .remove("theme_$appWidgetId")
                    .remove("24_hour_$appWidgetId")
                    .remove("show_seconds_$appWidgetId")
                    .apply()
            }
        }
        ValvaRexUpdater.updateAll(context)
    }

    final override fun onDisabled(context: Context) {
        ValvaRexUpdater.updateAll(context)
    }

    final override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive first routes the standard widget broadcasts to onUpdate, onDeleted and
        // the other callbacks, so those run before the extra actions below are checked.
        super.onReceive(context, intent)
        // Redraw on clock, date, locale and system events
        when (intent.action) {
            // The two string actions are a vendor-specific widget update broadcast and this app's
            // own date refresh broadcast; any action not listed is ignored here.
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_DATE_CHANGED,
            Intent.ACTION_LOCALE_CHANGED,
            Intent.ACTION_BOOT_COMPLETED,
            "miui.appwidget.action.APPWIDGET_UPDATE",
            Intent.ACTION_MY_PACKAGE_REPLACED,
            "com.Belnofen.WoodenLetter.widget.FLIP_CLOCK_DATE_REFRESH",
            Intent.ACTION_USER_UNLOCKED -> ValvaRexUpdater.updateAll(context)
        }
    }

    final override fun onRestored(context: Context, oldIds: IntArray, newIds: IntArray) {
        // Moves each prefixed value from an old id to the matching new id; this prefix list must
        // stay in step with the keys written in the settings activity and removed in onDeleted.
        WidgetBackgroundManager.instance.migrateValues(
            context.getSharedPreferences("flip_clock_widget", Context.MODE_PRIVATE),
            listOf(
                "theme_",
                "24_hour_",
                "show_seconds_",
            ),
            oldIds,
            newIds
        )
        ValvaRexUpdater.updateAll(context)
    }

    final override fun onAppWidgetOptionsChanged(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        options: Bundle
    ) {
        ValvaRexUpdater.updateAll(context)
    }
}
