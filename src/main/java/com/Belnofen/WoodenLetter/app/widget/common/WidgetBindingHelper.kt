/*
 * Decides whether an activity may act on a given home-screen widget and recovers that widget's ID
 * from an incoming intent. isWidgetBound first demands membership through
 * WidgetUpdater.requireMember. It then either checks only the widget's provider or defers to
 * hasWidgetId, which asks AppWidgetManager for every ID of the provider.
 */
package com.Belnofen.WoodenLetter.app.widget.common

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import parsing.JsonParser2

object WidgetBindingHelper {

    /**
     * @param allowFallbackMatch When true and [appWidgetId] is positive, only checks that the
     *   widget's provider is [providerClass]; otherwise the ID must belong to that provider.
     */
    fun isWidgetBound(
        activity: Activity,
        providerClass: Class<*>,
        appWidgetId: Int,
        allowFallbackMatch: Boolean
    ): Boolean {
        if (!WidgetUpdater.requireMember(activity)) return false

        if (allowFallbackMatch && appWidgetId > 0) {
            val info = AppWidgetManager.getInstance(activity).getAppWidgetInfo(appWidgetId)
            // A deleted or unknown ID gives null info, which never equals the component, so the
            // check fails.
            return info?.provider == ComponentName(activity, providerClass)
        }

        return hasWidgetId(activity, providerClass, appWidgetId)
    }

    fun hasWidgetId(context: Context, providerClass: Class<*>, appWidgetId: Int): Boolean {
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || appWidgetId <= 0) return false

        // Exceptions from the widget service lookup count as not bound instead of propagating.
        return try {
            val appWidgetManager = AppWidgetManager.getInstance(context) ?: return false
            val componentName = ComponentName(context, providerClass)
            appWidgetManager.getAppWidgetIds(componentName).contains(appWidgetId)
        } catch (_: Exception) {
            false
        }
    }

    fun getWidgetIdFromIntent(intent: Intent): Int {
        // Sources are tried in order: the standard extra, a second extra, a URI query parameter,
        // then the last path segment. Extras accept any nonzero value, URI values only positive
        // ones. For example, with no extras and a hierarchical URI ending in /17, the result is 17
        // if JsonParser2.asInt reads it as 17.
        val primary = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        if (primary != 0) return primary

        val secondary = intent.getIntExtra("", 0)
        if (secondary != 0) return secondary

        // Opaque URIs are skipped, since getQueryParameter throws on them.
        val hierarchical = intent.data?.takeIf { it.isHierarchical }

        val tertiaryValue = hierarchical?.getQueryParameter("")
        val tertiary = tertiaryValue?.let { JsonParser2.asInt(it) }
        if (tertiary != null && tertiary > 0) return tertiary

        val pathValue = hierarchical?.lastPathSegment
        val pathId = pathValue?.let { JsonParser2.asInt(it) }
        if (pathId != null && pathId > 0) return pathId

        return AppWidgetManager.INVALID_APPWIDGET_ID
    }
}
