/*
 * Keeps the weight home-screen widgets of both providers up to date. Refreshes start from
 * refreshOnStart, from DatabaseObserver seeing changes in the database directory, or from callers
 * of runAsync. Change notifications are debounced on the main looper, and the work is handed to a
 * single background thread. updateAllWidgets loads one snapshot, renders every widget id, then
 * re-arms the file watcher and an alarm broadcast to WeightWidget just after the next local
 * midnight. When no widgets remain, cancelRefresh removes the pending refresh, the watcher and the
 * alarm. Change notifications do nothing until refreshOnStart or runAsync has set appContext.
 */
package com.Belnofen.WoodenLetter.app.widget.weight

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object WeightWidgetUpdater {

    private const val TAG = "WeightWidget"
    /**
     * Minimum gap after an update starts before a debounced refresh may run again;
     * scheduleDebouncedRefresh reads it through nextAllowedUpdateMillis.
     */
    private const val REFRESH_DELAY_MS = 1200L

    /**
     * Volatile because it is written from the caller's thread and the executor, and read on the
     * main thread.
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * Elapsed-realtime timestamp written by updateAllWidgets on the worker thread and read by the
     * debounce logic on the main thread.
     */
    @Volatile
    private var nextAllowedUpdateMillis = 0L

    private val mainHandler = Handler(Looper.getMainLooper())
    private var recordsObserver: DatabaseObserver? = null

    /**
     * Runs on the main looper after the debounce delay and only hands the update to the executor,
     * so the main thread never renders.
     */
    private val refreshRunnable = Runnable {
        appContext?.let { context -> runAsync(context) { updateAllWidgets(context) } }
    }
    /**
     * True only while a block runs inside runWithFlag on the current thread, which lets code
     * already on the worker update directly instead of queuing behind itself.
     */
    private val runningFlag = ThreadLocal<Boolean>()

    /**
     * A single thread runs updates one at a time in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "weight-widget").apply { isDaemon = true }
    }

    fun refreshOnStart(context: Context) {
        val appCtx = context.applicationContext
        appContext = appCtx
        // With no widgets placed, no watcher or alarm is started.
        if (!hasWeightWidgets(appCtx)) return
        startWatchingRecords(appCtx)
        scheduleAlarm(appCtx)
        // When this runs under runWithFlag, the update happens inline. Submitting it instead would
        // queue it behind the block that is still running.
        if (runningFlag.get() == true) {
            updateAllWidgets(appCtx)
        } else {
            runAsync(appCtx) { updateAllWidgets(appCtx) }
        }
    }

    fun hasWeightWidgets(context: Context): Boolean {
        return try {
            // Any failure, including a missing manager, counts as "no widgets", so callers skip
            // work instead of crashing.
            val manager = AppWidgetManager.getInstance(context) ?: return false
            val skinIds = manager.getAppWidgetIds(ComponentName(context, WeightWidget::class.java))
            if (skinIds.isNotEmpty()) return true
            val twoByTwoIds = manager.getAppWidgetIds(ComponentName(context, WeightWidget2x2::class.java))
            twoByTwoIds.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    fun notifyWidgetChanged() {
        try {
            // Before any context has been stored, changes are dropped. The post moves the debounce
            // onto the main thread, because FileObserver events arrive on their own thread.
            val context = appContext ?: return
            mainHandler.post { scheduleDebouncedRefresh(context) }
        } catch (e: Exception) {
            Log.w(TAG, "Weight widget was not notified", e)
        }
    }

    fun cancelRefresh(context: Context) {
        mainHandler.removeCallbacks(refreshRunnable)
        recordsObserver?.stopWatching()
        recordsObserver = null
        // Without an AlarmManager only the alarm cancel is skipped; the pending refresh and
        // watcher above are already cleared.
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            ?: return
        val appCtx = context.applicationContext
        val refreshIntent = Intent(appCtx, WeightWidget::class.java).apply {
            setPackage(appCtx.packageName)
            action = "com.Belnofen.WoodenLetter.action.WEIGHT_WIDGET_REFRESH"
        }
        // The intent, action, package and request code must match scheduleAlarm exactly, or the
        // cancel would not match the scheduled PendingIntent.
        val pi = PendingIntent.getBroadcast(
            appCtx,
            22354,
            refreshIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pi)
    }

    private fun runWithFlag(block: () -> Unit) {
        runningFlag.set(true)
        try {
            block()
        } finally {
            // The flag is removed rather than set to false, so the thread-local entry does not
            // linger on the reused executor thread.
            runningFlag.remove()
        }
    }

    /** A posted block (ActionRunnable) run under the same flag. */
    @JvmStatic fun runAction(block: () -> Any?) = runWithFlag { block() }

    fun runAsync(context: Context, block: () -> Unit) {
        // Storing the context here also makes later notifyWidgetChanged calls take effect.
        appContext = context.applicationContext
        executor.execute { runWithFlag(block) }
    }

    private fun recycleBitmaps(bitmaps: List<Bitmap>) {
        bitmaps.forEach { bitmap -> if (!bitmap.isRecycled) bitmap.recycle() }
    }

    // Debounces refreshes so that bursts of database changes trigger a single update.
    private fun scheduleDebouncedRefresh(context: Context) {
        if (!hasWeightWidgets(context)) return
        // Each new change replaces the pending refresh, so a burst produces one update. Example:
        // an update started at t=10000 sets the gate to 11200; a change at t=10500 is delayed
        // 11200-10500+100=800 ms, while a change after t=11200 waits 300 ms.
        mainHandler.removeCallbacks(refreshRunnable)
        val now = SystemClock.elapsedRealtime()
        mainHandler.postDelayed(
            refreshRunnable,
            if (now < nextAllowedUpdateMillis) nextAllowedUpdateMillis - now + 100L else 300L
        )
    }

    private fun recycleLater(bitmaps: List<Bitmap>) {
        // Recycling waits 3000 ms on the main thread instead of happening at once.
        mainHandler.postDelayed({ recycleBitmaps(bitmaps) }, 3000L)
    }

    // Schedules the next refresh shortly after the coming midnight.
    private fun scheduleAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val tz = TimeZone.getDefault()
        val cal = Calendar.getInstance(tz)
        val now = Calendar.getInstance(tz)
        now.timeInMillis = System.currentTimeMillis()
        // These steps truncate the current time to today's local midnight. One day plus 20 seconds
        // is then added, so a call at 14:30 fires at 00:20 seconds past the next midnight.
        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)
        cal.timeInMillis = now.timeInMillis
        cal.add(Calendar.DAY_OF_YEAR, 1)
        cal.add(Calendar.SECOND, 20)
        val triggerAt = cal.timeInMillis
        val refreshIntent = Intent(context, WeightWidget::class.java).apply {
            setPackage(context.packageName)
            action = "com.Belnofen.WoodenLetter.action.WEIGHT_WIDGET_REFRESH"
        }
        val pi = PendingIntent.getBroadcast(
            context,
            22354,
            refreshIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        try {
            // If the idle-allowed alarm throws, a plain set is tried instead, and any failure
            // there is swallowed.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pi)
        } catch (e: Exception) {
            runCatching { alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pi) }
        }
    }

    @Synchronized
    private fun startWatchingRecords(context: Context) {
        // The watcher is on the parent directory of the database, so events for any file in it
        // arrive with a relative file name.
        val dbFile = context.getDatabasePath("weight_records.db").parentFile ?: return
        // Synchronized together with the null check, this keeps a single observer. It stays
        // unregistered until the directory exists, and the call at the end of each update retries
        // it.
        if (!dbFile.exists() || recordsObserver != null) return
        recordsObserver = DatabaseObserver(dbFile.absolutePath) { handleDatabaseChange(it) }.apply {
            startWatching()
        }
    }

    private fun handleDatabaseChange(path: String?) {
        // Null paths pass through. Names containing "weight_records" match the database and also
        // its SQLite side files such as the -wal or -journal file.
        if (path != null && !path.contains("weight_records")) return
        notifyWidgetChanged()
    }

    private fun updateAllWidgets(context: Context) {
        // The account version is captured once before rendering and passed to every widget's
        // update.
        val currentAccountVersion = AccountCache.getVersion()
        val appCtx = context.applicationContext
        val manager = AppWidgetManager.getInstance(appCtx) ?: return
        val skinComponent = ComponentName(appCtx, WeightWidget::class.java)
        val nativeComponent = ComponentName(appCtx, WeightWidget2x2::class.java)
        val skinIds = manager.getAppWidgetIds(skinComponent)
        val nativeIds = manager.getAppWidgetIds(nativeComponent)
        // Ids are combined so both providers share one background assignment, one snapshot and one
        // loop. nativeIds later picks the renderer per id.
        val ids = skinIds + nativeIds
        if (ids.isEmpty()) {
            // When the last widget is gone, the watcher, pending refresh and alarm are all torn
            // down.
            cancelRefresh(appCtx)
            return
        }
        WidgetBackgroundManager.instance.reassignBackgrounds(
            appCtx,
            WidgetType.WEIGHT,
            ids
        )
        // The gate is set before the snapshot loads, so database changes during rendering are
        // pushed past this update.
        nextAllowedUpdateMillis = SystemClock.elapsedRealtime() + REFRESH_DELAY_MS
        val snapshot = WeightWidgetData.loadSnapshot(appCtx)
        ids.forEach { id ->
            try {
                renderWidget(
                    appCtx,
                    manager,
                    id,
                    snapshot,
                    currentAccountVersion,
                    nativeIds.contains(id)
                )
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update weight widget $id", e)
            }
        }
        // Watching and the alarm are re-armed after every update, which also starts the observer
        // if the database directory appeared since startup.
        startWatchingRecords(appCtx)
        scheduleAlarm(appCtx)
    }

    private fun renderWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        snapshot: WeightWidgetSnapshot,
        currentAccountVersion: Long,
        nativeSize: Boolean
    ) {
        // Options may be null here; both syncWidgetEditUri and the renderers get the same value.
        val options = runCatching { manager.getAppWidgetOptions(appWidgetId) }.getOrNull()
        syncWidgetEditUri(manager, appWidgetId, options)
        WidgetBackgroundManager.updateWithFallback(
            manager = manager,
            appWidgetId = appWidgetId,
            tag = TAG,
            applyStable = ::recycleLater,
            applyLive = { applyWidgetViews(context, manager, appWidgetId, currentAccountVersion, nativeSize, it) },
            sourceFor = { scale ->
                val widgetViews = if (nativeSize) {
                    WeightWidgetRenderer.createWidgetViews(
                        context = context,
                        snapshot = snapshot,
                        options = options,
                        highlightScale = scale,
                        widgetId = appWidgetId
                    )
                } else {
                    WeightWidget2.buildViews(context, snapshot, options, scale, appWidgetId)
                }
                widgetViews.views to widgetViews.bitmaps
            }
        )
    }

    private fun syncWidgetEditUri(manager: AppWidgetManager, appWidgetId: Int, options: Bundle?) {
        val bundle = options ?: Bundle()
        val targetValue = "woodbox://widget/weight?miuiWidgetId=$appWidgetId"
        val editUriOk = bundle.getString("miuiEditUri") == targetValue
        // A fix is needed only when "miuiIdChanged" is set and completion has not yet been
        // recorded. Marking it complete stops later runs from repeating the write.
        val needFix = bundle.getBoolean("miuiIdChanged", false) &&
                !bundle.getBoolean("miuiIdChangedComplete", false)
        if (editUriOk && !needFix) return
        val newBundle = Bundle(bundle).also { newOptions ->
            if (!editUriOk) newOptions.putString("miuiEditUri", targetValue)
            if (needFix) newOptions.putBoolean("miuiIdChangedComplete", true)
        }
        runCatching { manager.updateAppWidgetOptions(appWidgetId, newBundle) }
    }

    private fun applyWidgetViews(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        currentAccountVersion: Long,
        nativeSize: Boolean,
        views: RemoteViews
    ) {
        // The provider class must match the one the id was taken from in updateAllWidgets.
        val provider = if (nativeSize) WeightWidget2x2::class.java else WeightWidget::class.java
        WidgetUpdater.updateWidgetIfMember(
            context,
            manager,
            appWidgetId,
            currentAccountVersion,
            views,
            provider
        )
    }

    class DatabaseObserver(path: String, private val onChange: (String?) -> Unit) :
        FileObserver(path, FileObserver.MODIFY or FileObserver.CLOSE_WRITE) {
        override fun onEvent(event: Int, path: String?) {
            onChange(path)
        }
    }
}
