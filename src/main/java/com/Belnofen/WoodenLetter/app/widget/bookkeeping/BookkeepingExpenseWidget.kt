/*
 * Receives the expense widget's broadcasts and hands each one to a task queued on
 * BookkeepingWidgetManager2's executor. The override skips AppWidgetProvider's built-in routing,
 * so handleAction alone decides what each action does. Refresh-like actions call init. Deletion
 * drops the widget id and clears its EXPENSE background, disabling cancels the midnight refresh,
 * and a restore first moves the saved backgrounds from the old ids to the new ones.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType

class BookkeepingExpenseWidget : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        // The pending result has to be finished once on every path: inside the queued task's
        // finally, or in the catch when runOnExecutor throws before anything is queued.
        val pendingResult = goAsync()
        val appContext = context.applicationContext
        val action = intent.action
        val allIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        // All extras are captured on the receiving thread; a missing single id reads as 0.
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val oldIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS)

        try {
            BookkeepingWidgetManager2.runOnExecutor(appContext) {
                try {
                    handleAction(widgetId, appContext, action, allIds, oldIds)
                } finally {
                    pendingResult.finish()
                }
            }
        } catch (e: Exception) {
            Log.e("BkExpenseWidget", "Bookkeeping widget update was not queued", e)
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
            // Moving backgrounds first means init, called by the RESTORED branch below, already
            // finds them under the new ids.
            if (android.appwidget.AppWidgetManager.ACTION_APPWIDGET_RESTORED == action) {
                backgroundManager.moveBackgrounds(
                    context,
                    WidgetType.EXPENSE,
                    oldIds,
                    allIds
                )
            }

            when (action) {
                // An update broadcast carrying an empty id list has nothing to refresh
                android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE -> if (allIds == null || allIds.isNotEmpty()) {
                    BookkeepingWidgetManager2.init(context)
                }
                "com.Belnofen.WoodenLetter.action.BOOKKEEPING_WIDGET_REFRESH",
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
                Intent.ACTION_MY_PACKAGE_REPLACED -> BookkeepingWidgetManager2.init(context)
                // Clears only the one id from EXTRA_APPWIDGET_ID, defaulting to 0.
                android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                    BookkeepingWidgetManager2.forgetWidgetId(widgetId)
                    backgroundManager.clearBackground(context, WidgetType.EXPENSE, widgetId)
                }
                // Delivered when no instance of this provider remains.
                android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DISABLED ->
                    BookkeepingWidgetManager2.cancelMidnightRefresh(context)
                else -> return
            }
        }
    }
}
