/*
 * Receives the composition widget's broadcasts and runs them on a background task through
 * BookkeepingWidgetManager. onReceive does not call the superclass, so AppWidgetProvider's own
 * dispatch to onUpdate and similar callbacks never happens, and every action goes through
 * handleAction instead. Refresh-type actions re-run initialize, and deletion forgets the widget id
 * and clears its background. Disabling cancels the midnight refresh, and a restore first moves the
 * stored backgrounds from the old ids to the new ones.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType

class BookkeepingCompositionWidget : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast open after onReceive returns; it must be finished exactly
        // once, either by the task's finally or by the catch below if queuing throws, or the
        // broadcast stays pending until the system times it out.
        val pendingResult = goAsync()
        val appContext = context.applicationContext
        val action = intent.action
        // Extras are read before the handoff so the task captures only plain values; widgetId is 0
        // when the intent has none.
        val allIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val oldIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS)

        try {
            BookkeepingWidgetManager.runInBackground(appContext) {
                try {
                    handleAction(widgetId, appContext, action, allIds, oldIds)
                } finally {
                    pendingResult.finish()
                }
            }
        } catch (e: Exception) {
            Log.e("BkCompositionWidget", "Composition widget update was not queued", e)
            pendingResult.finish()
        }
    }

    companion object {
        @JvmStatic
        fun handleAction(
            widgetId: Int,
            context: Context,
            action: String?,
            allIds: IntArray?,
            oldIds: IntArray?
        ) {
            val backgroundManager = WidgetBackgroundManager.instance
            // Runs ahead of the when so backgrounds already sit under the new ids when the
            // RESTORED branch below calls initialize.
            if (android.appwidget.AppWidgetManager.ACTION_APPWIDGET_RESTORED == action) {
                backgroundManager.moveBackgrounds(
                    context,
                    WidgetType.COMPOSITION,
                    oldIds,
                    allIds
                )
            }

            when (action) {
                // An update broadcast carrying an empty id list has nothing to refresh
                android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE -> if (allIds == null || allIds.isNotEmpty()) {
                    BookkeepingWidgetManager.initialize(context)
                }
                "com.Belnofen.WoodenLetter.action.BOOKKEEPING_COMPOSITION_WIDGET_REFRESH",
                android.appwidget.AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED,
                "miui.appwidget.action.APPWIDGET_UPDATE",
                android.appwidget.AppWidgetManager.ACTION_APPWIDGET_ENABLED,
                android.appwidget.AppWidgetManager.ACTION_APPWIDGET_RESTORED,
                Intent.ACTION_DATE_CHANGED,
                Intent.ACTION_TIME_CHANGED,
                Intent.ACTION_TIMEZONE_CHANGED,
                Intent.ACTION_LOCALE_CHANGED,
                Intent.ACTION_BOOT_COMPLETED,
                Intent.ACTION_USER_UNLOCKED,
                Intent.ACTION_MY_PACKAGE_REPLACED -> BookkeepingWidgetManager
                    .initialize(context)
                // Relies on the single widgetId extra, which falls back to 0 when absent.
                android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                    BookkeepingWidgetManager.forgetWidget(widgetId)
                    backgroundManager.clearBackground(context, WidgetType.COMPOSITION, widgetId)
                }
                // The framework sends this when the last instance of this provider is removed.
                android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DISABLED ->
                    BookkeepingWidgetManager.cancelMidnightRefresh(context)
                else -> return
            }
        }
    }
}
