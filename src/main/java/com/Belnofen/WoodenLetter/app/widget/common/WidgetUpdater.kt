/*
 * Gates the app's home-screen widgets on an active membership and refreshes them when the account
 * changes. isMember reads the session state. updateWidgetIfMember and isMemberForWidget take the
 * AccountCache lock and also require a version match, so a render whose version no longer matches
 * is dropped. scheduleRefresh hooks updateAllWidgets to account changes once. updateAllWidgets
 * resets the listed widgets, reruns each widget family's refresher and arms an alarm for the
 * membership cutoff. requireMember is the activity-side gate and can open the subscription screen.
 */
package com.Belnofen.WoodenLetter.app.widget.common

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews

import androidx.recyclerview.widget.o0000O0_2

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidget
import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidget2x2
import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidgetManager
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionWidget
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingExpenseWidget
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager2
import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidget
import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidget2x2
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidget
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidgetManager
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidget4x2
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetUpdater2
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetUpdater
import com.Belnofen.WoodenLetter.daily.AccountSession
import com.Belnofen.WoodenLetter.daily.MemberType

import valvarex.ValvaRexUpdater

import cipher.StringCipher

object WidgetUpdater {

    /**
     * Main-looper handler that moves scheduleRefresh onto the main thread, so refreshScheduled is
     * only read and written there.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var refreshScheduled = false

    /**
     * Providers whose widgets updateAllWidgets overwrites with the locked view; a provider absent
     * from this list is not reset.
     */
    private val widgetProviders = listOf<Class<out AppWidgetProvider>>(
        BookkeepingExpenseWidget::class.java,
        BookkeepingCompositionWidget::class.java,
        com.Belnofen.WoodenLetter.app.widget.weight.WeightWidget::class.java,
        AnniversaryWidget::class.java,
        AnniversaryWidget2x2::class.java,
        DecisionWidget::class.java,
        NoteWidget4x2::class.java,
        ValvaRexWidget::class.java,
        ValvaRexWidget2x2::class.java,
        com.Belnofen.WoodenLetter.app.widget.weight.WeightWidget2x2::class.java
    )

    fun isMember(): Boolean {
        val state = AccountSession.instance.loadState()
        // Membership needs both the MEMBER kind and a cutoff strictly in the future: a null
        // cutoff, or one equal to the current millisecond, counts as not a member.
        if (state.kind != MemberType.MEMBER) return false
        val cutoff = state.cutoffMillis ?: return false
        return cutoff > System.currentTimeMillis()
    }

    /**
     * Holding the AccountCache lock keeps the version check and the membership read together;
     * updateWidgetIfMember uses the same lock.
     */
    fun isMemberForWidget(version: Long): Boolean = synchronized(AccountCache) {
        AccountCache.matchesVersion(version) && isMember()
    }

    @StringCipher.Guarded
    /**
     * Registers, only once, an account observer that refreshes all widgets.
     *
     * Can be invoked from any thread: off the main thread the call is posted
     * to the main looper.
     */
    fun scheduleRefresh(context: Context) {
        val appContext = context.applicationContext
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The application context is posted, so the queued call holds no activity.
            handler.post { scheduleRefresh(appContext) }
            return
        }
        if (refreshScheduled) return
        // The flag is set before the observer is added, so repeated calls never register a second
        // observer.
        refreshScheduled = true
        AccountSession.instance.addObserver { updateAllWidgets(appContext) }
    }

    @StringCipher.Guarded
    fun createLockedViews(context: Context, titleResId: Int = R.string.widget_member_title): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_member_locked)
        views.setTextViewText(R.id.widget_member_title, context.getString(titleResId))
        views.setTextViewText(R.id.widget_member_message, context.getString(R.string.widget_member_required))
        val intent = Intent(context, MemberSubActivity::class.java)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // Request code 22349 with FLAG_UPDATE_CURRENT makes every locked view share one
        // PendingIntent that opens MemberSubActivity.
        val pendingIntent = PendingIntent.getActivity(context, 22349, intent, flags)
        views.setOnClickPendingIntent(R.id.widget_member_root, pendingIntent)
        return views
    }

    @StringCipher.Guarded
    fun updateWidgetIfMember(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        version: Long,
        views: RemoteViews,
        providerClass: Class<*>
    ): Unit = synchronized(AccountCache) {
        // This return leaves updateWidgetIfMember itself, since synchronized is inline. A
        // mismatched version, a removed widget or an ID now owned by another provider leaves the
        // widget untouched.
        if (!AccountCache.matchesVersion(version)) return
        val info = appWidgetManager.getAppWidgetInfo(appWidgetId) ?: return
        val componentName = ComponentName(context, providerClass)
        if (info.provider != componentName) return
        // Non-members get the locked layout even when current views were supplied.
        val final = if (!isMember()) createLockedViews(context) else views
        appWidgetManager.updateAppWidget(appWidgetId, final)
    }

    /**
     * Puts the locked view on all widgets, refreshes each widget family and
     * schedules an alarm at the membership expiry time.
     */
    @StringCipher.Guarded
    fun updateAllWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        for (providerClass in widgetProviders) {
            // Each provider is wrapped separately, so a failure for one still lets the rest, and
            // the family refreshers below, run.
            try {
                val component = ComponentName(context, providerClass)
                val widgetIds = appWidgetManager.getAppWidgetIds(component)
                for (widgetId in widgetIds) {
                    val views = createLockedViews(context)
                    appWidgetManager.updateAppWidget(widgetId, views)
                }
            } catch (_: Throwable) {}
        }

        BookkeepingWidgetManager2.init(context)
        BookkeepingWidgetManager.initialize(context)
        WeightWidgetUpdater.refreshOnStart(context)
        AnniversaryWidgetManager.start(context)
        DecisionWidgetManager.initialize(context)
        NoteWidgetUpdater2.initAndUpdate(context)
        ValvaRexUpdater.updateAll(context)

        val alarmManager = context.getSystemService(StringCipher.fromBytes(byteArrayOf(), byteArrayOf())) as? AlarmManager
        if (alarmManager == null) return

        val alarmIntent = Intent(context, WidgetMemberExpiryReceiver::class.java)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getBroadcast(context, 22350, alarmIntent, flags)

        // The same receiver intent and request code 22350 match any earlier expiry alarm, so that
        // alarm is cancelled first. With no future cutoff the method returns below and no alarm
        // stays armed.
        alarmManager.cancel(pendingIntent)

        val cutoff = AccountSession.instance.loadState().cutoffMillis ?: return
        if (cutoff <= System.currentTimeMillis()) return

        try {
            // From API 31 exact alarms need permission; without it an inexact while-idle alarm is
            // used, which may fire after the cutoff.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cutoff, pendingIntent)
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cutoff, pendingIntent)
            }
        } catch (_: Exception) {
            // If the while-idle call throws, for example with a SecurityException, a plain set at
            // the cutoff is tried and any failure is ignored.
            try {
                alarmManager.set(AlarmManager.RTC_WAKEUP, cutoff, pendingIntent)
            } catch (_: Throwable) {}
        }
    }

    @StringCipher.Guarded
    fun requireMember(activity: Activity): Boolean {
        if (isMember()) return true
        // No launch happens inside MemberSubActivity itself or on a finishing or destroyed
        // activity. Non-members get false either way.
        if (activity !is MemberSubActivity && !activity.isFinishing && !activity.isDestroyed) {
            o0000O0_2.OooOo00(MemberSubActivity.Companion, activity, 537001984)
        }
        return false
    }
}
