/*
 * Receives every broadcast for the anniversary widget and its subclasses. It calls goAsync and
 * hands the work to AnniversaryWidgetManager.runInBackground as a WidgetUpdateTask. handleAction
 * decides what each action does. Refresh, time, locale and system actions restart the manager. A
 * restore first migrates per-widget preferences from the old ids to the new ones. A deletion
 * removes that widget's preferences. Disabling stops the manager once no anniversary widgets
 * remain.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager

open class AnniversaryWidget : AppWidgetProvider() {

    final override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive after onReceive returns. The queued task, or the catch
        // block below, must call finish on pendingResult.
        val pendingResult = goAsync()
        val appContext = context.applicationContext
        // 保存需要的 intent 字段
        val action = intent.action
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        val oldAppWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS)
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)

        try {
            AnniversaryWidgetManager.runInBackground(
                appContext, WidgetUpdateTask(
                    this,
                    appContext,
                    action,
                    appWidgetIds,
                    oldAppWidgetIds,
                    appWidgetId,
                    pendingResult,
                    0
                )
            )
        } catch (e: Exception) {
            Log.e(TAG, "Anniversary widget update was not queued", e)
            // If queuing fails, the broadcast is finished here so it does not stay pending.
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
            oldAppWidgetIds: IntArray?
        ) {
            when (action) {
                ACTION_REFRESH,
                Intent.ACTION_LOCALE_CHANGED,
                Intent.ACTION_TIMEZONE_CHANGED,
                Intent.ACTION_TIME_CHANGED,
                Intent.ACTION_BOOT_COMPLETED,
                Intent.ACTION_USER_UNLOCKED,
                Intent.ACTION_DATE_CHANGED,
                Intent.ACTION_MY_PACKAGE_REPLACED -> {
                    AnniversaryWidgetManager.start(context)
                }

                AppWidgetManager.ACTION_APPWIDGET_RESTORED -> {
                    // Settings stored under the "compact_" prefix and under every helper prefix
                    // are moved from the old restored ids to the new ones before the redraw.
                    WidgetBackgroundManager.spareInstance.migrateValues(
                        context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE),
                        listOf("compact_") + AnniversaryWidgetHelper.keyPrefixes.toList(),
                        oldAppWidgetIds,
                        appWidgetIds
                    )
                    AnniversaryWidgetManager.start(context)
                }

                AppWidgetManager.ACTION_APPWIDGET_ENABLED,
                AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED,
                "miui.appwidget.action.APPWIDGET_UPDATE" -> {
                    AnniversaryWidgetManager.start(context)
                }

                AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                    // A null id array still triggers a start, but an explicitly empty array does
                    // nothing.
                    if (appWidgetIds != null && appWidgetIds.isEmpty()) return

                    AnniversaryWidgetManager.start(context)
                }

                AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                    AnniversaryWidgetHelper.removeWidgetPrefs(context, appWidgetId)
                    AnniversaryWidgetManager.clearUnsupportedWidget(appWidgetId)
                }

                AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
                    // The manager stops only when this check finds no anniversary widgets left.
                    if (!AnniversaryWidgetManager.hasAnniversaryWidgets(context)) {
                        AnniversaryWidgetManager.stop(context)
                    }
                }
            }
        }

        internal const val ACTION_REFRESH = "com.Belnofen.WoodenLetter.action.ANNIVERSARY_WIDGET_REFRESH"
        private const val TAG = "AnniversaryWidget"
    }
}
