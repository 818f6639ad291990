/*
 * Receives the weight widget's broadcasts and moves their handling onto a background task, so the
 * receiver returns at once while the system keeps the broadcast open. onReceive calls goAsync,
 * copies the action and the widget ids out of the intent, and passes them with the pending result
 * to WeightWidgetUpdater.runAsync as one WidgetUpdateTask. handleAction maps an action to its
 * effect: deletion clears that widget's background, disabling cancels the refresh once no widgets
 * remain, and refresh-type actions move restored backgrounds and then restart the refresh.
 */
package com.Belnofen.WoodenLetter.app.widget.weight

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log
import com.Belnofen.WoodenLetter.app.widget.anniversary.WidgetUpdateTask
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType

open class WeightWidget : AppWidgetProvider() {

    /**
     * When the task is queued, the pending result goes to the task and is not finished here; it is
     * finished here only when queuing throws.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        // Only the application context reaches the background task, not the receiver's short-lived
        // context.
        val appContext = context.applicationContext
        val action = intent.action
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        // The value is 0 when the intent carries no single widget id.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        // This is the key of the old ids list that a widget restore broadcast carries.
        val oldWidgetIds = intent.getIntArrayExtra("appWidgetOldIds")
        try {
            WeightWidgetUpdater.runAsync(appContext, WidgetUpdateTask(
                this,
                appContext,
                action,
                appWidgetIds,
                appWidgetId,
                oldWidgetIds,
                pendingResult,
                4
            ))
        } catch (e: Exception) {
            Log.e("WeightWidget", "Weight widget update was not queued", e)
            // Finishing here keeps a failed queue from leaving the broadcast open.
            pendingResult.finish()
        }
    }

    companion object {
        @JvmStatic
        fun handleAction(
            appWidgetId: Int,
            context: Context,
            action: String?,
            appWidgetIds: IntArray?,
            oldWidgetIds: IntArray?
        ) {
            when (action) {
                // Only the background of the single id in the intent is cleared, and nothing is
                // refreshed.
                AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                    WidgetBackgroundManager.instance.clearBackground(context, WidgetType.WEIGHT, appWidgetId)
                    return
                }

                AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
                    // The refresh is cancelled only when the updater finds no weight widgets left.
                    if (!WeightWidgetUpdater.hasWeightWidgets(context)) {
                        WeightWidgetUpdater.cancelRefresh(context)
                    }
                    return
                }
            }

            // An update broadcast that carries an empty id list refreshes nothing
            val shouldRefresh =
                (action == "com.Belnofen.WoodenLetter.action.WEIGHT_WIDGET_REFRESH" ||
                    action == AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED ||
                    action == AppWidgetManager.ACTION_APPWIDGET_RESTORED ||
                    action == AppWidgetManager.ACTION_APPWIDGET_UPDATE ||
                    action == AppWidgetManager.ACTION_APPWIDGET_ENABLED ||
                    action == Intent.ACTION_LOCALE_CHANGED ||
                    action == Intent.ACTION_TIMEZONE_CHANGED ||
                    action == Intent.ACTION_DATE_CHANGED ||
                    action == Intent.ACTION_TIME_CHANGED ||
                    action == Intent.ACTION_MY_PACKAGE_REPLACED ||
                    action == Intent.ACTION_BOOT_COMPLETED ||
                    action == Intent.ACTION_USER_UNLOCKED ||
                    action == "miui.appwidget.action.APPWIDGET_UPDATE") &&
                    (action != AppWidgetManager.ACTION_APPWIDGET_UPDATE ||
                        appWidgetIds == null || appWidgetIds.isNotEmpty())

            // An update with ids [] does not refresh, but an update with null ids does, and so
            // does a locale change with any ids.
            if (shouldRefresh) {
                if (action == AppWidgetManager.ACTION_APPWIDGET_RESTORED) {
                    // On restore, backgrounds move from the old ids to the new ids before the
                    // refresh runs.
                    WidgetBackgroundManager.instance.moveBackgrounds(context, WidgetType.WEIGHT, oldWidgetIds, appWidgetIds)
                }
                // The refresh takes only the context, so it is the same whichever ids or action
                // led here.
                WeightWidgetUpdater.refreshOnStart(context)
            }
        }
    }
}
