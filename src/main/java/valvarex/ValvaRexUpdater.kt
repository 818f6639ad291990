/*
 * Rebuilds every placed flip-clock widget of both sizes, then arms a one-shot alarm for the next
 * local midnight. updateAll walks the ids of the regular and 2x2 providers and repairs per-widget
 * option keys where needed. It then passes views from ValvaRexRemoteViews.createViews to
 * WidgetUpdater, along with an account version read once before the loop. Each widget runs in its
 * own try block, so a failure is logged and the rest still update.
 */
package valvarex

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidget
import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidget2x2
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object ValvaRexUpdater {
    /**
     * Action set on the midnight broadcast sent to ValvaRexWidget2x2.
     */
    const val DATE_REFRESH_ACTION = "com.Belnofen.WoodenLetter.widget.FLIP_CLOCK_DATE_REFRESH"

    fun updateAll(context: Context) {
        val appContext = context.applicationContext
        // Without a widget manager the method returns at once, and no alarm is scheduled either.
        val manager = AppWidgetManager.getInstance(appContext) ?: return
        val currentVersion = AccountCache.getVersion()

        listOf(
            ValvaRexWidget::class.java to false,
            ValvaRexWidget2x2::class.java to true
        ).forEach { (provider, is2x2) ->
            manager.getAppWidgetIds(ComponentName(appContext, provider)).forEach { appWidgetId ->
                try {
                    val options = manager.getAppWidgetOptions(appWidgetId)
                    val editUri = "woodbox://widget/flip-clock?miuiWidgetId=$appWidgetId"
                    // Repair is needed when the stored edit-URI option differs from this widget's
                    // expected value, or when the id-changed flag is set but not yet marked
                    // complete. A missing key yields null, which also counts as different.
                    val needsOptionRepair = options.getString("miuiEditUri") != editUri ||
                        options.getBoolean("miuiIdChanged") && !options.getBoolean("miuiIdChangedComplete")
                    if (needsOptionRepair) {
                        // A copy of the options is written back with the expected URI. The
                        // completion flag is added only when the id-changed flag is set, so the
                        // next pass finds nothing to repair.
                        val repaired = Bundle(options).apply {
                            putString("miuiEditUri", editUri)
                            if (getBoolean("miuiIdChanged")) {
                                putBoolean("miuiIdChangedComplete", true)
                            }
                        }
                        manager.updateAppWidgetOptions(appWidgetId, repaired)
                    }
                    // createViews is evaluated before this call, so its intent cleanup and
                    // settings load run for every widget.
                    WidgetUpdater.updateWidgetIfMember(
                        appContext,
                        manager,
                        appWidgetId,
                        currentVersion,
                        ValvaRexRemoteViews.createViews(appContext, appWidgetId, is2x2),
                        provider
                    )
                } catch (error: Exception) {
                    Log.e("ValvaRexWidget", "Failed to update clock widget $appWidgetId", error)
                }
            }
        }
        // Runs even when no widgets exist, so the scheduler can cancel a leftover alarm.
        scheduleMidnightRefresh(appContext, manager)
    }

    // Schedules a broadcast at the next local midnight so the 2x2 widget's date line refreshes.
    private fun scheduleMidnightRefresh(context: Context, manager: AppWidgetManager) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // Request code 0 and a fixed action make every call address the same PendingIntent.
        // Rescheduling therefore replaces the previous alarm, and cancel finds it.
        val pending = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, ValvaRexWidget2x2::class.java).setAction(DATE_REFRESH_ACTION),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val hasWidgets = manager.getAppWidgetIds(
            ComponentName(context, ValvaRexWidget2x2::class.java)
        ).isNotEmpty()
        if (!hasWidgets) {
            alarmManager.cancel(pending)
            return
        }
        // Moves one day ahead and zeroes the time fields: 22:30 on one day yields 00:00 on the
        // next.
        val tomorrow = Calendar.getInstance(TimeZone.getDefault(), Locale.US).apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        try {
            // RTC does not wake a sleeping device, so delivery may come late. If exact alarms are
            // not permitted, the SecurityException path sets an inexact alarm for the same time.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, tomorrow, pending)
        } catch (_: SecurityException) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, tomorrow, pending)
        }
    }
}
