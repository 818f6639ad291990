/*
 * Keeps the home-screen expense widgets in step with the bookkeeping database. Placed widgets are
 * rebuilt from a freshly loaded snapshot on one background thread. Rebuilds start from explicit
 * calls, from a ledger-change notice, from file events in the database directory and from an alarm
 * just after each local midnight. Notices and file events go through refreshRunnable on the main
 * looper, which collapses a burst into one queued refresh and hands the work to the executor.
 * appContext is shared by every path, and notices and file-triggered refreshes do nothing until an
 * entry point has stored it.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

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
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executors

object BookkeepingWidgetManager2 {
    /** The object itself, for callers that reach it as `BookkeepingWidgetManager2.instance`. */
    val instance: BookkeepingWidgetManager2
        get() = this

    /** A thread of the expense widget's background work (PresetThreadFactory hands its runnables here). */
    @JvmStatic
    fun createThread(runnable: Runnable) = Thread(runnable, TAG)

    private const val TAG="BkExpenseWidget"
                    /**
                     * Delay before a debounced refresh runs when no snapshot was loaded recently.
                     */
                    private const val REFRESH_DELAY_MS = 500L
                    /**
                     * Length of the window after each snapshot load during which incoming events
                     * are pushed back to the end of the window.
                     */
                    private const val DEBOUNCE_MS = 1200L
                    /**
                     * Any of these events in a watched directory reaches
                     * DirectoryObserver.onEvent, but the event kind itself is not passed on.
                     */
                    private const val EVENT_MASK = FileObserver.MODIFY or
                    FileObserver.CLOSE_WRITE or
                    FileObserver.MOVED_FROM or
                    FileObserver.MOVED_TO or
                    FileObserver.CREATE or
                    FileObserver.DELETE
                    /**
                     * Set by init, runOnExecutor and refreshAndNotify. refreshRunnable and
                     * notifyLedgerChanged do nothing while it is null.
                     */
                    @Volatile private var appContext: Context? = null
                    private val mainHandler = Handler(Looper.getMainLooper())
                    /**
                     * directoryObserver watches the databases directory and watchedPath holds its
                     * absolute path. parentObserver waits for that directory to appear. All three
                     * are changed only under lock.
                     */
                    private var directoryObserver: DirectoryObserver? = null
                    private var parentObserver: DirectoryObserver? = null
                    private var watchedPath: String? = null
                    /**
                     * elapsedRealtime deadline written by loadWidgetData on the executor. It is
                     * read by scheduleRefresh on the main or observer thread, hence volatile.
                     */
                    @Volatile private var suppressUntil = 0L
                    /**
                     * True only on a thread running inside runGuarded, which means on the executor
                     * or inside runAction.
                     */
                    private val reentrantGuard = ThreadLocal<Boolean>()
                    private val lock=Any()
                    /**
                     * Tasks submitted here run one at a time in submission order. The daemon
                     * thread does not hold the process open.
                     */
                    private val executor = Executors.newSingleThreadExecutor { runnable ->
                    Thread(runnable, "bk-expense-widget").apply {
                    isDaemon = true
                }
            }
                /**
                 * Widget ids whose options could not be written. ensureEditUri skips them until
                 * forgetWidgetId removes them.
                 */
                private val unsupportedWidgetIds = mutableSetOf<Int>()
                        private fun widgetComponent(context: Context): ComponentName =
                    ComponentName(context, BookkeepingExpenseWidget::class.java)


        /**
         * appContext is stored even when no widget is placed. With no widget, nothing is watched,
         * scheduled or refreshed.
         */
        fun init(context: Context) {
            appContext = context.applicationContext
            if (!hasPlacedWidgets(context.applicationContext)) return
            watchDatabaseDir(context.applicationContext)
            scheduleMidnightRefresh(context.applicationContext)
            // When already on a guarded thread, the refresh runs inline instead of being queued
            // behind the task that is currently running.
            if (reentrantGuard.get() == true) {
                refreshAllWidgets(context.applicationContext)
            } else {
                runOnExecutor(context.applicationContext) {
                    refreshAllWidgets(context.applicationContext)
                }
            }
        }

    fun notifyLedgerChanged() {
        try {
            // Returns quietly before any entry point has stored a context. The name bookkeeping
            // passes scheduleRefresh's prefix filter, so the notice is debounced like a file
            // event.
            val context = appContext ?: return
            mainHandler.post {
                if (hasPlacedWidgets(context)) {
                    scheduleRefresh("bookkeeping")
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Bookkeeping widget was not notified of a ledger change", e)
        }
    }

        fun scheduleMidnightRefresh(context: Context) {
            val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
            val now = System.currentTimeMillis()
            val timeZone = TimeZone.getDefault()
            val calendar = Calendar.getInstance(timeZone)
            // Takes the start of today in the default time zone and adds one day plus 20 seconds.
            // At 14:30 the trigger is 00:00:20 of the next day, and DAY_OF_YEAR rolls over month
            // and year ends.
            calendar.timeInMillis = Calendar.getInstance(timeZone).apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.add(Calendar.SECOND, 20)
        val triggerAt = calendar.timeInMillis
        val intent = Intent(context, BookkeepingExpenseWidget::class.java).apply {
            setPackage(context.packageName)
            action = "com.Belnofen.WoodenLetter.action.BOOKKEEPING_WIDGET_REFRESH"
        }
        // The request code, component, package and action must match cancelMidnightRefresh for the
        // cancel to find this PendingIntent. Rescheduling with the same PendingIntent replaces the
        // earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            19235,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        try {
            // If the idle-allowed call throws, plain set is tried instead. A second failure is
            // only logged, and this call leaves no alarm.
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        } catch (e: Exception) {
            try {
                manager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            } catch (e1: Exception) {
                Log.w(TAG, "Midnight refresh was not scheduled", e1)
            }
        }
    }

    /**
     * Loads one snapshot and applies it to every placed widget. A failure on one widget is logged
     * and the others are still updated. In both branches any completion receives the snapshot on
     * the main thread.
     */
    fun refreshAllWidgets(context: Context, completion: ((BookkeepingWidgetSnapshot) -> Unit)? = null) {
        val accountVersion = AccountCache.getVersion()
        val appContext = context.applicationContext
        val manager = AppWidgetManager.getInstance(appContext)
        // A null manager gives an empty id list, which takes the else branch.
        val ids = manager?.getAppWidgetIds(widgetComponent(appContext)) ?: intArrayOf()
        val data = loadWidgetData(appContext)
        if (manager != null && ids.isNotEmpty()) {
            WidgetBackgroundManager.instance.reassignBackgrounds(appContext, WidgetType.EXPENSE, ids)
            ids.forEach { widgetId ->
                try {
                    updateWidget(appContext, manager, widgetId, data, accountVersion)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to update bookkeeping widget $widgetId", e)
                }
            }
            // Each pass with widgets re-arms the observer and the alarm, so a refresh from any
            // source keeps both alive.
            watchDatabaseDir(appContext)
            scheduleMidnightRefresh(appContext)
            postCompletion(completion, data)
            // Reload once more later and refresh again if the data changed meanwhile
            mainHandler.postDelayed({
                runOnExecutor(appContext) {
                    // Only the days field is compared, so a change elsewhere in the snapshot
                    // starts no second pass. This reload also restarts the debounce window.
                    if (loadWidgetData(appContext).days != data.days) {
                        refreshAllWidgets(appContext)
                    }
                }
            }, 1500L)
        } else {
            // No widget is placed, so the alarm, the observers and any queued refresh are all
            // dropped.
            cancelMidnightRefresh(appContext)
            postCompletion(completion, data)
        }
    }

    fun refreshAndNotify(context: Context, callback: ((BookkeepingWidgetSnapshot) -> Unit)? = null) {
        val appContext = context.applicationContext
        this.appContext = appContext
        // The callback reaches the main thread through postCompletion after the executor has run
        // the refresh.
        runOnExecutor(appContext) {
            refreshAllWidgets(appContext, callback)
        }
    }

    fun cancelMidnightRefresh(context: Context) {
        // Besides the alarm, this drops a queued debounced refresh and stops both observers.
        // Nothing restarts file-triggered refreshes until watchDatabaseDir runs again.
        mainHandler.removeCallbacks(refreshRunnable)
        stopObserversLocked()
        val manager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val appContext = context.applicationContext
        val intent = Intent(appContext, BookkeepingExpenseWidget::class.java).apply {
            setPackage(appContext.packageName)
            action = "com.Belnofen.WoodenLetter.action.BOOKKEEPING_WIDGET_REFRESH"
        }
        // Built exactly as in scheduleMidnightRefresh. A PendingIntent differing in request code,
        // action or component would not match, and the alarm would stay.
        val pendingIntent = PendingIntent.getBroadcast(
            appContext,
            19235,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        manager.cancel(pendingIntent)
    }

    fun forgetWidgetId(appWidgetId: Int) {
        // Ids of zero or below are ignored. Once an id is removed, ensureEditUri tries to write
        // its options again on the next update.
        if (appWidgetId > 0) {
            unsupportedWidgetIds.remove(appWidgetId)
        }
    }

    fun runOnExecutor(context: Context, block: () -> Unit) {
        // Every submission also refreshes appContext, so later file events have a context to work
        // with.
        appContext = context.applicationContext
        executor.execute { runGuarded(block) }
    }

    // Marks the current thread as running widget work so nested refreshes run inline
    private fun runGuarded(block: () -> Unit) {
        // The flag is removed afterwards even when block throws, so the reused executor thread is
        // not left marked between tasks.
        reentrantGuard.set(true)
        try {
            block()
        } finally {
            reentrantGuard.remove()
        }
    }

    /** A posted block (ActionRunnable) run under the same flag. */
    @JvmStatic fun runAction(block: () -> Any?) = runGuarded { block() }

    private fun postCompletion(completion: ((BookkeepingWidgetSnapshot) -> Unit)?, data: BookkeepingWidgetSnapshot) {
        if (completion != null) {
            mainHandler.post { completion(data) }
        }
    }

    private fun hasPlacedWidgets(context: Context): Boolean {
        return try {
            // Any exception from the widget service counts as no widget placed, so callers skip
            // their work.
            val manager = AppWidgetManager.getInstance(context) ?: return false
            manager.getAppWidgetIds(widgetComponent(context)).isNotEmpty()
        } catch (e: Exception) {
            Log.w(TAG, "Unable to query placed bookkeeping widgets", e)
            false
        }
    }

    private fun stopObserversLocked() {
        // For callers that do not hold lock. stopObservers itself assumes the lock is held.
        synchronized(lock) { stopObservers() }
    }

    private fun stopObservers() {
        directoryObserver?.stopWatching()
        parentObserver?.stopWatching()
        directoryObserver = null
        parentObserver = null
        watchedPath = null
    }

    private fun watchDatabaseDir(context: Context) {
        // The parent of the bookkeeping database path is the databases directory, which is watched
        // instead of the file.
        val directory = context.getDatabasePath("bookkeeping").parentFile ?: return
        synchronized(lock) {
            // When the directory is missing, its parent is watched instead, and this method runs
            // again once the directory appears.
            if (!directory.exists()) {
                watchParentDir(context, directory)
                return
            }
            // Repeat calls from each refresh return here without restarting the observer.
            if (watchedPath == directory.absolutePath && directoryObserver != null) return
            // This also stops parentObserver, so once the directory exists only one observer
            // remains.
            stopObservers()
            watchedPath = directory.absolutePath
            directoryObserver = DirectoryObserver(directory.absolutePath) { name ->
                scheduleRefresh(name)
            }.also { it.startWatching() }
        }
    }

    // Waits for the databases directory to be created
    private fun watchParentDir(context: Context, directory: File) {
        val parent = directory.parentFile ?: return
        // Only one parent observer is kept. A missing parent leaves nothing watched.
        if (!parent.exists() || parentObserver != null) return
        parentObserver = DirectoryObserver(parent.absolutePath) { name ->
            if (name == "databases" || directory.exists()) {
                watchDatabaseDir(context)
            }
        }.also { it.startWatching() }
    }

    private fun scheduleRefresh(name: String?) {
        // A null name is let through, while names not starting with bookkeeping are ignored.
        if (name != null && !name.startsWith("bookkeeping")) return
        // Removing the pending runnable first makes a burst of events yield one refresh, timed
        // from the last event.
        mainHandler.removeCallbacks(refreshRunnable)
        val now = SystemClock.elapsedRealtime()
        // With suppressUntil 800 ms ahead the delay is 900 ms, and outside the window it is 500
        // ms.
        val delay = if (now < suppressUntil) (suppressUntil - now) + 100L else REFRESH_DELAY_MS
        mainHandler.postDelayed(refreshRunnable, delay)
    }

    private fun loadWidgetData(context: Context): BookkeepingWidgetSnapshot {
        // Set before the load, so events arriving during the next 1200 ms are held until the
        // window ends.
        suppressUntil = SystemClock.elapsedRealtime() + DEBOUNCE_MS
        return ExpenseWidgetRepository.loadSnapshot(context)
    }

    private fun updateWidget(
        context: Context,
        manager: AppWidgetManager,
        widgetId: Int,
        data: BookkeepingWidgetSnapshot,
        accountVersion: Long
    ) {
        // Options are read once and shared by ensureEditUri and the layout builder. A failed read
        // gives null, which ensureEditUri treats as an empty bundle.
        val options = runCatching { manager.getAppWidgetOptions(widgetId) }.getOrNull()
        ensureEditUri(manager, widgetId, options)
        // The first lambda pushes finished views through WidgetUpdater along with accountVersion.
        // The second builds views for a given scale and returns them with the Bitmap entries of
        // layout.routes.
        WidgetBackgroundManager.updateWithFallback(
            manager,
            widgetId,
            TAG,
            ::recycleLater,
            { views: RemoteViews ->
                WidgetUpdater.updateWidgetIfMember(
                    context,
                    manager,
                    widgetId,
                    accountVersion,
                    views,
                    BookkeepingExpenseWidget::class.java
                )
            },
            { scale: Float ->
                val layout = WidgetLayoutBuilder.apply(context, data, options, scale, widgetId)
                Pair(layout.views, layout.routes.orEmpty().filterIsInstance<Bitmap>())
            }
        )
    }

    private fun ensureEditUri(manager: AppWidgetManager, widgetId: Int, options: Bundle?) {
        // Ids already recorded as failing return without touching their options.
        if (widgetId in unsupportedWidgetIds) return
        val updatedOptions = options ?: Bundle()
        val desiredUri = "woodbox://widget/bookkeeping?miuiWidgetId=$widgetId"
        val hasExpectedUri = updatedOptions.getString("miuiEditUri") == desiredUri
        // An id change is handled once: writing the Complete flag makes later calls see no pending
        // fix.
        val needsIdFix = updatedOptions.getBoolean("miuiIdChanged", false) &&
                !updatedOptions.getBoolean("miuiIdChangedComplete", false)
        // Nothing is written when the URI already matches and no fix is pending.
        if (hasExpectedUri && !needsIdFix) return

        // The copy keeps every other existing option in the bundle that is written back.
        Bundle(updatedOptions).apply {
            if (!hasExpectedUri) putString("miuiEditUri", desiredUri)
            if (needsIdFix) putBoolean("miuiIdChangedComplete", true)
        }.also { replacement ->
            if (runCatching { manager.updateAppWidgetOptions(widgetId, replacement) }.isFailure) {
                // After a failed write the id is recorded and later calls return at once.
                unsupportedWidgetIds += widgetId
            }
        }
    }

    private fun recycleLater(bitmaps: List<Bitmap>) {
        // Bitmaps are recycled 3000 ms later on the main thread, and any already recycled are
        // skipped.
        mainHandler.postDelayed({ recycleBitmaps(bitmaps) }, 3000L)
    }

    private fun recycleBitmaps(bitmaps: List<Bitmap>) {
        bitmaps.forEach { if (!it.isRecycled) it.recycle() }
    }

    /**
     * Posted by scheduleRefresh and removed by cancelMidnightRefresh. On the main thread it only
     * queues the refresh on the executor.
     */
    private val refreshRunnable = Runnable {
        val context = appContext ?: return@Runnable
        runOnExecutor(context) { refreshAllWidgets(context) }
    }

    class DirectoryObserver(path: String, private val onChange: (String?) -> Unit) :
        FileObserver(path, EVENT_MASK) {
        /**
         * Forwards only the changed name, which is relative to the watched directory, and drops
         * the event kind. It runs on the observer's own thread.
         */
        override fun onEvent(event: Int, path: String?) = onChange(path)
    }
}
