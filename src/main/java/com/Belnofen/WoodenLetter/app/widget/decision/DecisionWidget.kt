/*
 * Handles the decision widget's broadcasts by handing their work to an executor. onReceive reads
 * the action, the id arrays and the single id, calls goAsync, and queues a WidgetUpdateTask on
 * DecisionWidgetManager's executor together with the pending result. handleWidgetAction dispatches
 * on the action: deletions drop a widget's stored wheel, disabling cancels scheduled updates,
 * restores move stored values to the new ids, and refresh-style broadcasts reinitialize the
 * manager. Each widget's state lives in the decision_widget preferences under a wheel_<id> key.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log
import com.Belnofen.WoodenLetter.app.widget.anniversary.WidgetUpdateTask
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import app.math.PremiumConfigHelper

class DecisionWidget : AppWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive after onReceive returns, so the pending result must be
        // finished exactly once; otherwise the system holds the broadcast until it times out.
        val pendingResult = goAsync()
        val appContext = context.applicationContext
        val action = intent.action
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        val oldWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS)
        // Falls back to INVALID_APPWIDGET_ID (0) when the broadcast carries no single id.
        val singleWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        try {
            // When queuing succeeds, this method never finishes pendingResult, so finishing it is
            // left to the task that receives it.
            DecisionWidgetManager.runOnExecutor(
                appContext,
                WidgetUpdateTask(
                    this,
                    appContext,
                    action,
                    appWidgetIds,
                    oldWidgetIds,
                    singleWidgetId,
                    pendingResult,
                    3
                )
            )
        } catch (error: Exception) {
            Log.e("DecisionWidget", "Decision widget update was not queued", error)
            // Without this call, a task that could not be queued would leave the goAsync result
            // unfinished.
            pendingResult.finish()
        }
    }

    companion object {
        @JvmStatic
        fun handleWidgetAction(
            singleWidgetId: Int,
            context: Context,
            action: String?,
            appWidgetIds: IntArray?,
            oldAppWidgetIds: IntArray?
        ) {
            when (action) {
                AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                    // Only positive ids get a key removed; for id 42, the removed key is wheel_42.
                    if (singleWidgetId > AppWidgetManager.INVALID_APPWIDGET_ID) {
                        context.getSharedPreferences("decision_widget", Context.MODE_PRIVATE).edit()
                            .remove("wheel_$singleWidgetId")
                            .apply()
                    }
                    DecisionWidgetManager.clearFailedWidget(singleWidgetId)
                }

                AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
                    DecisionWidgetManager.cancelScheduledUpdate(context)
                }

                AppWidgetManager.ACTION_APPWIDGET_RESTORED -> {
                    val prefs = context.getSharedPreferences("decision_widget", Context.MODE_PRIVATE)
                    // Restored widgets come back under new ids, so the wheel_ prefix and both id
                    // arrays are passed before initialize runs against the new ids.
                    WidgetBackgroundManager.instance.migrateValues(
                        prefs,
                        PremiumConfigHelper.singletonListOf("wheel_"),
                        oldAppWidgetIds,
                        appWidgetIds
                    )
                    DecisionWidgetManager.initialize(context)
                }

                AppWidgetManager.ACTION_APPWIDGET_ENABLED,
                AppWidgetManager.ACTION_APPWIDGET_UPDATE,
                AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED,
                "miui.appwidget.action.APPWIDGET_UPDATE",
                "android.intent.action.MY_PACKAGE_REPLACED",
                "android.intent.action.BOOT_COMPLETED",
                "android.intent.action.USER_UNLOCKED",
                "android.intent.action.LOCALE_CHANGED",
                "com.Belnofen.WoodenLetter.action.DECISION_WIDGET_REFRESH" -> {
                    // An update broadcast with an empty id list has nothing to refresh
                    if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && appWidgetIds != null && appWidgetIds.isEmpty()) {
                        return
                    }
                    DecisionWidgetManager.initialize(context)
                }
            }
        }
    }
}
