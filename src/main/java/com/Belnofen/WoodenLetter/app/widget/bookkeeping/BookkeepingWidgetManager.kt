/*
 * Keeps the bookkeeping composition home-screen widgets current by loading a cached snapshot,
 * building RemoteViews for each placed widget and pushing them through the shared widget
 * background helpers. A refresh can start from an explicit call, from a midnight alarm broadcast,
 * or from FileObserver events on the databases directory. File events pass through a debounced
 * main-thread runnable that queues the work on a single daemon executor thread. Each loadState
 * call opens a quiet window, and file-triggered refreshes inside that window wait until it ends.
 * When no widgets are placed, the alarm, the pending runnable and the observers are all torn down.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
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
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Work queued through runInBackground runs one task at a time on a single daemon thread, in
 * submission order.
 */
object BookkeepingWidgetManager {
    /** The object itself, for callers that reach it as `BookkeepingWidgetManager.instance`. */
    val instance: BookkeepingWidgetManager
        get() = this

    private const val LOG_TAG = "BkCompositionWidget"
    /**
     * After each loadState, scheduleRefresh waits for this window plus 100 ms. For example, an
     * event 300 ms after a load waits 1,200 - 300 + 100 = 1,000 ms.
     */
    private const val QUIET_WINDOW_MILLIS = 1_200L
    /**
     * Debounce delay used when no quiet window is active.
     */
    private const val DEFAULT_DELAY_MILLIS = 500L

    private val mainHandler = Handler(Looper.getMainLooper())

    private val lock = Any()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "bk-composition-widget").apply { isDaemon = true }
    }

    // Widgets whose MIUI options have already been patched.
    private val suppressedWidgetIds = mutableSetOf<Int>()

    /**
     * Uses the elapsedRealtime timebase. It is written on the executor thread and read on the main
     * thread, hence volatile.
     */
    @Volatile
    private var quietUntilMillis = 0L

    @Volatile
    private var appContext: Context? = null

    /**
     * Covers creation, modification, deletion and moves of entries inside the watched directory.
     */
    private const val EVENT_MASK =
        FileObserver.MODIFY or FileObserver.CLOSE_WRITE or FileObserver.CREATE or
            FileObserver.DELETE or FileObserver.MOVED_FROM or FileObserver.MOVED_TO

    /**
     * The observers and watchedPath are only changed while holding lock.
     */
    private var dbDirObserver: LedgerFileObserver? = null
    private var parentDirObserver: LedgerFileObserver? = null
    private var watchedPath: String? = null

    /**
     * Refreshes even when no widgets are placed. In that case refreshWidgets cancels the alarm and
     * still delivers the snapshot to the callback on the main thread.
     */
    fun initializeWith(
        context: Context,
        callback: ((BookkeepingCompositionSnapshot) -> Unit)? = null
    ) {
        val appCtx = context.applicationContext
        appContext = appCtx
        runInBackground(appCtx) {
            refreshWidgets(appCtx, callback)
        }
    }

    fun initialize(context: Context) {
        val appCtx = context.applicationContext
        appContext = appCtx
        // With no placed widgets, nothing is armed: no observers, no alarm and no refresh.
        if (!hasPlacedWidgets(appCtx)) return
        watchDatabaseDir(appCtx)
        scheduleMidnightRefresh(appCtx)
        // A true flag means the caller is already inside runBlock, so the refresh runs inline
        // instead of queueing behind the current task.
        if (runningBlock.get() == true) {
            refreshWidgets(appCtx, null)
        } else {
            runInBackground(appCtx) {
                refreshWidgets(appCtx, null)
            }
        }
    }

    fun runInBackground(context: Context, block: () -> Unit) {
        // Storing the context lets later file-triggered refreshes, which have no context of their
        // own, reach queueRefreshFromAppContext.
        appContext = context.applicationContext
        executor.execute { runBlock(block) }
    }

    private fun queueRefreshFromAppContext() {
        // Does nothing until some entry point has stored a context.
        val ctx = appContext ?: return
        runInBackground(ctx) {
            refreshWidgets(ctx, null)
        }
    }

    fun scheduleMidnightRefresh(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            ?: return
        val now = System.currentTimeMillis()
        // Computes the next local midnight plus 20 seconds. For example, a call at 22:15 yields
        // 00:00:20 on the following day.
        val midnight = Calendar.getInstance(TimeZone.getDefault()).apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, 1)
            add(Calendar.SECOND, 20)
        }.timeInMillis
        val intent = Intent(
            context,
            BookkeepingCompositionWidget::class.java
        ).apply {
            setPackage(context.packageName)
            action = "com.Belnofen.WoodenLetter.action.BOOKKEEPING_COMPOSITION_WIDGET_REFRESH"
        }
        // The request code and intent must match those in cancelMidnightRefresh so both resolve
        // the same PendingIntent. Setting an alarm again with it replaces the earlier one rather
        // than adding a second.
        val pending = PendingIntent.getBroadcast(
            context,
            19490,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // setAndAllowWhileIdle may fire during idle. If it throws, the plain set is tried, and a
        // second failure is only logged.
        try {
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                midnight,
                pending
            )
        } catch (_: Exception) {
            try {
                alarmManager.set(AlarmManager.RTC_WAKEUP, midnight, pending)
            } catch (e: Exception) {
                Log.w(LOG_TAG, "Composition midnight refresh was not scheduled", e)
            }
        }
    }

    fun cancelMidnightRefresh(context: Context) {
        // Performs a full teardown: the pending debounced refresh, the file observers and then the
        // alarm.
        mainHandler.removeCallbacks(refreshRunnable)
        stopObservers()
        val alarmManager =
            context.applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val pending = PendingIntent.getBroadcast(
            context.applicationContext,
            19490,
            Intent(context.applicationContext, BookkeepingCompositionWidget::class.java).apply {
                setPackage(context.applicationContext.packageName)
                action = "com.Belnofen.WoodenLetter.action.BOOKKEEPING_COMPOSITION_WIDGET_REFRESH"
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pending)
    }

    fun forgetWidget(appWidgetId: Int) {
        // Non-positive ids are ignored. Removing an id lets syncWidgetOptions patch that widget
        // again on its next update.
        if (appWidgetId > 0) {
            suppressedWidgetIds.remove(appWidgetId)
        }
    }

    fun notifyWidgetsOfLedgerChange() {
        try {
            val ctx = appContext ?: return
            // Posting to the main handler means the placement check and scheduleRefresh run on the
            // main thread whichever thread calls this. The "bookkeeping" path passes
            // scheduleRefresh's name filter.
            mainHandler.post {
                scheduleIfPlaced(ctx)
            }
        } catch (e: Exception) {
            Log.w(
                LOG_TAG,
                "Composition widget was not notified of a ledger change",
                e
            )
        }
    }

    fun refreshWidgets(context: Context, callback: ((BookkeepingCompositionSnapshot) -> Unit)?) {
        // Captured before any views are built and handed to updateWidgetIfMember with each
        // widget's views.
        val startedAt = AccountCache.getVersion()
        val appContext = context.applicationContext
        val manager = AppWidgetManager.getInstance(appContext)
        val widgetIds = manager?.getAppWidgetIds(widgetComponent(appContext)) ?: IntArray(0)
        // Loaded even when no widgets exist so the callback still receives a snapshot. This call
        // also opens the quiet window.
        val state = loadState(appContext)
        if (manager == null || widgetIds.isEmpty()) {
            cancelMidnightRefresh(appContext)
            postCallback(callback, state)
            return
        }
        WidgetBackgroundManager.instance.reassignBackgrounds(
            appContext,
            WidgetType.COMPOSITION,
            widgetIds
        )
        // A failure in one widget is logged and does not stop the others from updating.
        widgetIds.forEach { appWidgetId ->
            try {
                updateWidget(appContext, manager, appWidgetId, state, startedAt)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "Failed to update composition widget $appWidgetId", e)
            }
        }
        // Re-arms the observers, which is a no-op if the same directory is already watched, and
        // replaces the alarm.
        watchDatabaseDir(appContext)
        scheduleMidnightRefresh(appContext)
        postCallback(callback, state)
        // Re-check shortly after in case the ledger changed while binding.
        mainHandler.postDelayed({
            runInBackground(appContext) {
                updateStateIfChanged(appContext, state)
            }
        }, 1500)
    }

    private fun widgetComponent(context: Context): ComponentName =
        ComponentName(context, BookkeepingCompositionWidget::class.java)

    private fun updateWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        state: BookkeepingCompositionSnapshot,
        startedAt: Long
    ) {
        // A failed query yields null, and both syncWidgetOptions and the content builder accept
        // null options.
        val options = runCatching { manager.getAppWidgetOptions(appWidgetId) }.getOrNull()
        syncWidgetOptions(manager, appWidgetId, options)
        WidgetBackgroundManager.updateWithFallback(
            manager = manager,
            appWidgetId = appWidgetId,
            tag = LOG_TAG,
            applyStable = { bitmaps -> recycleLater(bitmaps) },
            applyLive = { views ->
                WidgetUpdater.updateWidgetIfMember(
                    context,
                    manager,
                    appWidgetId,
                    startedAt,
                    views,
                    BookkeepingCompositionWidget::class.java
                )
            },
            sourceFor = { scale ->
                buildWidgetContent(context, state, options, appWidgetId, scale)
            }
        )
    }

    private fun syncWidgetOptions(
        manager: AppWidgetManager,
        appWidgetId: Int,
        options: Bundle?
    ) {
        // Each widget is patched at most once per process after a successful update. A failed
        // update leaves it unmarked, so it is retried on the next refresh.
        if (!suppressedWidgetIds.contains(appWidgetId)) {
            val snapshotOptions = options ?: Bundle()
            // For widget 42 the target is the same URI ending in miuiWidgetId=42.
            val targetEditUri = "woodbox://widget/bookkeeping-composition?miuiWidgetId=$appWidgetId"
            val editUri = snapshotOptions.getString("miuiEditUri")
            val needsEditUri = editUri != targetEditUri
            // Repair is needed only when miuiIdChanged is set and miuiIdChangedComplete is not.
            val needsIdRepair = snapshotOptions.getBoolean("miuiIdChanged", false) &&
                !snapshotOptions.getBoolean("miuiIdChangedComplete", false)
            if (needsEditUri || needsIdRepair) {
                // The patch goes on a copy, so the options bundle later passed to
                // buildWidgetContent is left unchanged.
                val patchedOptions = Bundle(snapshotOptions)
                if (needsEditUri) {
                    patchedOptions.putString("miuiEditUri", targetEditUri)
                }
                if (needsIdRepair) {
                    patchedOptions.putBoolean("miuiIdChangedComplete", true)
                }
                val optionsResult = runCatching {
                    manager.updateAppWidgetOptions(appWidgetId, patchedOptions)
                }
                if (optionsResult.isSuccess) {
                    suppressedWidgetIds.add(appWidgetId)
                }
            }
        }
    }

    private fun buildWidgetContent(
        context: Context,
        snapshot: BookkeepingCompositionSnapshot,
        options: Bundle?,
        appWidgetId: Int,
        cardScale: Float
    ): Pair<RemoteViews, List<Bitmap>> {
        val result = BookkeepingCompositionWidget2.createRemoteViews(
            context,
            snapshot,
            options,
            cardScale,
            appWidgetId
        )
        // A null routes list becomes empty. Only Bitmap entries are kept, so the caller can
        // recycle them later.
        return Pair(result.views, result.routes.orEmpty().filterIsInstance<Bitmap>())
    }

    private fun loadState(context: Context): BookkeepingCompositionSnapshot {
        // Every load, including the recheck in updateStateIfChanged, pushes the quiet window
        // forward.
        quietUntilMillis = SystemClock.elapsedRealtime() + QUIET_WINDOW_MILLIS
        return BookkeepingCompositionLoader.loadCachedComposition(context)
    }

    private fun hasPlacedWidgets(context: Context): Boolean {
        return try {
            val manager = AppWidgetManager.getInstance(context) ?: return false
            manager.getAppWidgetIds(widgetComponent(context)).isNotEmpty()
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Unable to query placed composition widgets", e)
            false
        }
    }

    private fun scheduleRefresh(path: String?) {
        // A null path passes the filter. Named entries pass only if they contain "bookkeeping", so
        // changes to other database files are ignored.
        if (path != null && !path.contains("bookkeeping")) return
        // Removing and then reposting the runnable collapses a burst of events into one refresh,
        // which runs after the delay following the last event.
        mainHandler.removeCallbacks(refreshRunnable)
        val now = SystemClock.elapsedRealtime()
        val delay = if (now < quietUntilMillis) {
            quietUntilMillis - now + 100L
        } else {
            DEFAULT_DELAY_MILLIS
        }
        mainHandler.postDelayed(refreshRunnable, delay)
    }

    private fun postCallback(
        callback: ((BookkeepingCompositionSnapshot) -> Unit)?,
        state: BookkeepingCompositionSnapshot
    ) {
        callback?.let {
            // The callback always runs on the main thread.
            mainHandler.post {
                it.invoke(state)
            }
        }
    }

    private fun scheduleIfPlaced(context: Context) {
        if (!hasPlacedWidgets(context)) return
        scheduleRefresh("bookkeeping")
    }

    fun updateStateIfChanged(
        context: Context,
        state: BookkeepingCompositionSnapshot
    ) {
        // Holds the freshly loaded snapshot, which is compared with the one just rendered on
        // categories and totalCent only.
        val previous = loadState(context)
        val changed = previous.categories != state.categories ||
            previous.totalCent != state.totalCent
        if (changed) {
            refreshWidgets(context, null)
        }
    }

    class LedgerFileObserver(
        path: String,
        private val onChange: (String?) -> Unit
    ) : FileObserver(path, EVENT_MASK) {
        /**
         * Runs on the FileObserver's own thread. The path is the entry name relative to the
         * watched directory and may be null.
         */
        override fun onEvent(event: Int, path: String?) {
            onChange.invoke(path)
        }
    }

    /**
     * Kept as a single instance so that removeCallbacks can cancel a pending refresh.
     */
    private val refreshRunnable = Runnable { queueRefreshFromAppContext() }

    // True while a block is running on the executor thread.
    private val runningBlock = ThreadLocal<Boolean>()

    private fun runBlock(block: () -> Unit) {
        runningBlock.set(true)
        try {
            block()
        } finally {
            // The flag is removed in finally so it does not leak into the next task on the reused
            // thread, even when the block throws.
            runningBlock.remove()
        }
    }

    /** A posted block (ActionRunnable) run under the same flag. */
    @JvmStatic fun runAction(block: () -> Any?) = runBlock { block() }

    private fun watchDatabaseDir(context: Context) {
        // The directory is derived from the path of the "bookkeeping" database.
        val dbFile = context.getDatabasePath("bookkeeping")
        val dbDir = dbFile.parentFile ?: return
        synchronized(lock) {
            if (dbDir.exists()) {
                // Already watching this directory, so nothing changes.
                if (watchedPath == dbDir.absolutePath && dbDirObserver != null) return
                // Replacing the observers also drops any parent-directory observer once the
                // databases directory exists.
                stopObserversLocked()
                watchedPath = dbDir.absolutePath
                dbDirObserver = LedgerFileObserver(dbDir.absolutePath) { name ->
                    scheduleRefresh(name)
                }.apply {
                    startWatching()
                }
                return
            }
            // The directory does not exist yet, so its parent is watched until it appears.
            watchParentDir(context, dbDir)
        }
    }

    // Waits for the databases directory to appear.
    private fun watchParentDir(
        context: Context,
        dbDir: File
    ) {
        // Only one parent observer is kept. If the parent itself is missing, nothing is watched.
        if (parentDirObserver != null) return
        val parent = dbDir.parentFile ?: return
        if (!parent.exists()) return
        parentDirObserver = LedgerFileObserver(parent.absolutePath) { name ->
            if (name == "databases" || dbDir.exists()) {
                // Called from the observer thread. It takes lock and swaps in a
                // databases-directory observer.
                watchDatabaseDir(context)
            }
        }.apply { startWatching() }
    }

    private fun recycleLater(bitmaps: List<Bitmap>) {
        // Bitmaps are recycled on the main thread 3,000 ms after applyStable hands them over.
        mainHandler.postDelayed({ recycleAll(bitmaps) }, 3_000L)
    }

    private fun recycleAll(bitmaps: List<Bitmap>) {
        bitmaps.forEach { bitmap ->
            if (!bitmap.isRecycled) bitmap.recycle()
        }
    }

    private fun stopObservers() {
        synchronized(lock) {
            stopObserversLocked()
        }
    }

    /**
     * The caller must hold lock.
     */
    private fun stopObserversLocked() {
        dbDirObserver?.stopWatching()
        parentDirObserver?.stopWatching()
        dbDirObserver = null
        parentDirObserver = null
        watchedPath = null
    }
}
