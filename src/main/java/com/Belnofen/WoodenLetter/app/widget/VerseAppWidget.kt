/*
 * Runs the home-screen verse widget. Removing widgets drops their cached text from verseTexts and
 * their tokens from VerseWidgetHelper.widgetTokens. Package replacement, boot and user unlock all
 * lead to a full refresh through onUpdate. onUpdate sends every id that still belongs to this
 * provider to VerseWidgetHelper.updateWidget with no cached word, so each one fetches a new verse.
 */
package com.Belnofen.WoodenLetter.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import java.util.concurrent.ConcurrentHashMap

class VerseAppWidget : AppWidgetProvider() {

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            verseTexts.remove(appWidgetId)
            VerseWidgetHelper.widgetTokens.remove(appWidgetId)
        }
    }

    override fun onDisabled(context: Context) {
        verseTexts.clear()
        VerseWidgetHelper.widgetTokens.clear()
    }

    /**
     * AppWidgetProvider's own onReceive would not pass these three system broadcasts to onUpdate.
     * So they are caught here, and every id bound to this provider is refreshed directly.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action in setOf(
                Intent.ACTION_MY_PACKAGE_REPLACED,
                Intent.ACTION_BOOT_COMPLETED,
                Intent.ACTION_USER_UNLOCKED,
            )
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            onUpdate(
                context,
                appWidgetManager,
                appWidgetManager.getAppWidgetIds(
                    ComponentName(context, VerseAppWidget::class.java)
                )
            )
            // Returning here skips super.onReceive, because the broadcast has already been fully
            // handled.
            return
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            if (VerseWidgetHelper.isVerseWidget(context, appWidgetManager, appWidgetId)) {
                VerseWidgetHelper.updateWidget(context, appWidgetManager, appWidgetId, null)
            }
        }
    }

    companion object {
        /**
         * Holds the last text shown for each widget id. VerseWidgetHelper reads it to redraw from
         * cache or to show the old text while a fetch is running.
         */
        val verseTexts = ConcurrentHashMap<Int, String>()
    }
}
