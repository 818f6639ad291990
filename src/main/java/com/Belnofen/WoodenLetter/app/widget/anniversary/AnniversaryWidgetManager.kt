/*
 * Keeps the anniversary home-screen widgets (normal and 2x2) in step with the memorial data.
 * start() registers a night-mode callback and, when widgets are placed, starts a watcher on the
 * data directory and a daily alarm, then redraws on a single daemon thread. File changes and theme
 * switches go through notifyDataChanged to the main handler, where postRefreshIfNeeded debounces
 * them into one delayed refresh that runs updateAllWidgets back on that thread. Each full pass
 * reconciles the compact ids, renders every widget, then re-arms the watcher and alarm. When no
 * widgets remain, the pass calls stop, which cancels all three.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews
import androidx.core.content.edit
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.util.FileHelper
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executors

object AnniversaryWidgetManager {

    private const val TAG = "AnniversaryWidget"
    /**
     * Default debounce delay, used when no recent update is still inside its quiet window.
     */
    private const val refreshDelayMs: Long = 350

    /**
     * Set by start and runInBackground. While it is null, notifyDataChanged and
     * refreshInBackground do nothing.
     */
    @Volatile private var appContext: Context? = null
    /**
     * Elapsed-realtime mark set one second after a full pass starts rendering. postRefreshIfNeeded
     * waits until 100 ms past it.
     */
    @Volatile private var nextRefreshTime: Long = 0
    /**
     * Read and written under the object's monitor by the synchronized startFileWatcher and stop.
     * Null means no watcher is running.
     */
    private var fileWatcher: FileChangeWatcher? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * True on a thread only while runGuarded is executing its block.
     */
    private val inBlockingCall = ThreadLocal<Boolean>()
    /**
     * A single worker means two updateAllWidgets passes never overlap. The thread is a daemon, so
     * it does not keep the process alive.
     */
    private val executor = Executors.newSingleThreadExecutor(::createDaemonThread)
    /**
     * Filled by updateWidgetOptions when writing a widget's options throws.
     */
    private val unsupportedWidgetIds = HashSet<Int>()

    private fun createDaemonThread(r: Runnable) = Thread(r, "anniversary-widget").apply { isDaemon = true }

    private fun refreshInBackground() {
        val ctx = appContext ?: return
        runInBackground(ctx) {
            ctx.updateAllWidgets()
        }
    }

    fun runInBackground(context: Context, block: () -> Unit) {
        AnniversaryWidgetManager.appContext = context.applicationContext
        executor.execute {
            // Runs the block under runGuarded, so a start() call made inside it updates inline
            // rather than queuing a second task.
            runGuarded(block)
        }
    }

    fun clearUnsupportedWidget(id: Int) {
        // Ids of zero or below are ignored, and removing an id that is not in the set does
        // nothing.
        if (id > 0) unsupportedWidgetIds.remove(id)
    }

    fun notifyDataChanged() {
        try {
            val ctx = appContext ?: return
            // Hops to the main thread so every scheduling decision on refreshRunnable happens on
            // one thread.
            mainHandler.post { postRefreshIfNeeded(ctx) }
        } catch (throwable: Exception) {
            Log.w(TAG, "Anniversary widget was not notified of a data change", throwable)
        }
    }

    fun hasAnniversaryWidgets(context: Context): Boolean {
        return try {
            val appWidgetManager = AppWidgetManager.getInstance(context) ?: return false
            // True if either provider has at least one placed instance. Any exception yields
            // false.
            appWidgetManager.getAppWidgetIds(ComponentName(context, AnniversaryWidget::class.java)).isNotEmpty() ||
                appWidgetManager.getAppWidgetIds(ComponentName(context, AnniversaryWidget2x2::class.java)).isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    // Marks the current thread so that start() can update the widgets directly instead of re-queuing.
    private fun runGuarded(block: () -> Unit) {
        inBlockingCall.set(true)
        try {
            block()
        } finally {
            inBlockingCall.remove()
        }
    }

    /** A posted block (ActionRunnable) run under the same flag. */
    @JvmStatic fun runAction(block: () -> Any?) = runGuarded { block() }

    fun start(context: Context) {
        val applicationContext = context.applicationContext
        AnniversaryWidgetManager.appContext = applicationContext
        // Registered even when no widgets exist, so a later theme change can still send a
        // notification.
        registerConfigCallbacks(applicationContext)

        if (!hasWidgets(applicationContext)) return
        startFileWatcher(applicationContext)
        scheduleDailyAlarm(applicationContext)

        // Already on the executor under runGuarded, so the widgets are drawn inline. Queuing here
        // would only add a later, duplicate pass on the same thread.
        if (inBlockingCall.get() == true) {
            applicationContext.updateAllWidgets()
            return
        }

        runInBackground(applicationContext) {
            applicationContext.updateAllWidgets()
        }
    }

    @Synchronized
    fun stop(context: Context) {
        // Drops a pending debounced refresh. A refresh already handed to the executor still runs.
        mainHandler.removeCallbacks(refreshRunnable)
        fileWatcher?.stopWatching()
        fileWatcher = null
        (context.applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(
            PendingIntent.getBroadcast(
                context.applicationContext,
                18947,
                Intent(context.applicationContext, AnniversaryWidget::class.java).apply {
                    // Same component, package, action and request code 18947 as in
                    // scheduleDailyAlarm. This makes the PendingIntent match the armed one, so the
                    // alarm is cancelled.
                    setPackage(context.applicationContext.packageName)
                    action = "com.Belnofen.WoodenLetter.action.ANNIVERSARY_WIDGET_REFRESH"
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    private fun hasWidgets(context: Context): Boolean {
        return hasAnniversaryWidgets(context)
    }

    private fun AppWidgetManager.updateWidgetOptions(id: Int, options: Bundle?) {
        // Once writing options fails, this id is skipped until clearUnsupportedWidget removes it.
        if (id in unsupportedWidgetIds) return

        val source = options ?: Bundle()
        // Example: widget id 42 gets the URI ending in miuiWidgetId=42.
        val requiredUri = "woodbox://widget/anniversary?miuiWidgetId=" + id
        // Missing options become an empty bundle, so the URI counts as changed and is written.
        val uriChanged = source.getString("miuiEditUri") != requiredUri
        // A migration is pending when miuiIdChanged is set but miuiIdChangedComplete is not.
        val idMigrationPending = source.getBoolean("miuiIdChanged", false) &&
            !source.getBoolean("miuiIdChangedComplete", false)
        if (!uriChanged && !idMigrationPending) return

        // Copies the existing options so that keys other than these two are kept.
        val updatedOptions = Bundle(source)
        if (uriChanged) {
            updatedOptions.putString("miuiEditUri", requiredUri)
        }
        if (idMigrationPending) {
            updatedOptions.putBoolean("miuiIdChangedComplete", true)
        }
        runCatching {
            updateAppWidgetOptions(id, updatedOptions)
        }.onFailure {
            // Options could not be written; skip this widget on later updates
            unsupportedWidgetIds.add(id)
        }
    }

    // ==================== 刷新调度 ====================

    private val refreshRunnable = Runnable {
        refreshInBackground()
    }

    private fun postRefreshIfNeeded(context: Context) {
        if (!hasWidgets(context)) return

        // Each notification cancels the previous pending run, so a burst of changes collapses into
        // one refresh.
        mainHandler.removeCallbacks(refreshRunnable)
        val now = SystemClock.elapsedRealtime()
        // Example: if nextRefreshTime is 600 ms ahead, the delay is 600 + 100 = 700 ms. Once that
        // window has passed, the delay is the default 350 ms.
        val th = if (now < nextRefreshTime) {
            nextRefreshTime - now + 100
        } else {
            refreshDelayMs
        }
        mainHandler.postDelayed(refreshRunnable, th)
    }

    private fun recycleLater(bitmaps: List<Bitmap>) {
        // The bitmaps are recycled on the main thread three seconds later, not right after the
        // views are pushed.
        mainHandler.postDelayed({
            recycleBitmaps(bitmaps)
        }, 3_000)
    }

    // ==================== 核心更新 ====================

    private fun Context.updateAllWidgets() {
        // Read once per pass and handed to every widget's update.
        val version = AccountCache.getVersion()
        val context = applicationContext
        val mgr = AppWidgetManager.getInstance(context) ?: return

        val normalIds = mgr.getAppWidgetIds(ComponentName(context, AnniversaryWidget::class.java))
        val compactIds = mgr.getAppWidgetIds(ComponentName(context, AnniversaryWidget2x2::class.java))
        // With no widgets of either size left, stop cancels the pending refresh, the watcher and
        // the alarm.
        if (normalIds.isEmpty() && compactIds.isEmpty()) {
            stop(context)
            return
        }

        val compactSet = compactIds.toSet()
        // Writes compact_<id> synchronously with commit before reconcileCompactWidgets runs. Ids
        // of zero or below are skipped.
        compactIds.forEach { id ->
            if (id > 0) {
                context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE).edit(commit = true) {
                    putBoolean("compact_$id", true)
                }
            }
        }
        // Each id list is reconciled with its own compact flag, and both calls receive the full
        // set of compact ids.
        if (normalIds.isNotEmpty()) {
            AnniversaryWidgetHelper.reconcileCompactWidgets(context, normalIds, false, compactSet)
        }
        if (compactIds.isNotEmpty()) {
            AnniversaryWidgetHelper.reconcileCompactWidgets(context, compactIds, true, compactSet)
        }

        // Opens a one-second quiet window before rendering. Notifications arriving in it are
        // delayed until 100 ms after the window ends.
        nextRefreshTime = SystemClock.elapsedRealtime() + 1000

        normalIds.forEach { id -> context.updateSingleWidget(mgr, id, compact = false, version) }
        compactIds.forEach { id -> context.updateSingleWidget(mgr, id, compact = true, version) }

        // The watcher call does nothing if a watcher already runs. The alarm is replaced, so every
        // full pass schedules the next midnight refresh.
        startFileWatcher(context)
        scheduleDailyAlarm(context)
    }

    private fun recycleBitmaps(bitmaps: List<Bitmap>) {
        bitmaps.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    private fun Context.updateSingleWidget(
        mgr: AppWidgetManager,
        widgetId: Int,
        compact: Boolean,
        version: Long
    ) {
        // Failures are caught per widget, so one widget that throws does not stop the others from
        // being drawn.
        try {
            val snapshot = AnniversaryDataLoader.load(this, widgetId)
            renderWidget(mgr, widgetId, snapshot, compact, version)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to update anniversary widget $widgetId", e)
        }
    }

    private fun scheduleDailyAlarm(context: Context) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // Holds the current wall-clock time. The next lines truncate it to the start of today in
        // the default time zone.
        val nextMidnight = System.currentTimeMillis()
        val timeZone = TimeZone.getDefault()
        val calendar = Calendar.getInstance(timeZone)
        val midnight = Calendar.getInstance(timeZone).apply {
            timeInMillis = nextMidnight
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        calendar.timeInMillis = midnight.timeInMillis
        // Example: at 15:30 on day D the trigger becomes 00:00:20 on day D+1, just past the day
        // boundary.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.add(Calendar.SECOND, 20)

        val triggerTime = calendar.timeInMillis
        val intent = Intent(context, AnniversaryWidget::class.java).apply {
            setPackage(context.packageName)
            action = "com.Belnofen.WoodenLetter.action.ANNIVERSARY_WIDGET_REFRESH"
        }
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent. Each schedule
        // therefore replaces the earlier alarm instead of adding another.
        val pending = PendingIntent.getBroadcast(
            context,
            18947,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        try {
            // The alarm wakes the device and may fire while it is idle. If this call throws, a
            // plain set is tried, and a second failure is swallowed.
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pending)
        } catch (e: Exception) {
            runCatching {
                am.set(AlarmManager.RTC_WAKEUP, triggerTime, pending)
            }
        }
    }

    private fun Context.buildWidgetViews(
        snapshot: AnniversaryWidgetSnapshot,
        widgetId: Int,
        compact: Boolean,
        opacity: Float
    ): Pair<RemoteViews, List<Bitmap>> {
        val rendered = AnniversaryWidgetRenderer.buildViews(this, snapshot, widgetId, opacity, compact)
        // Only the Bitmap entries of the renderer's list are kept. They are returned so that they
        // can be recycled later.
        return Pair(rendered.views, rendered.list.filterIsInstance<Bitmap>())
    }

    private fun Context.renderWidget(
        mgr: AppWidgetManager,
        widgetId: Int,
        snapshot: AnniversaryWidgetSnapshot,
        compact: Boolean,
        version: Long
    ) {
        // Options are brought up to date before drawing. If reading them throws, null is passed
        // and treated as an empty bundle.
        mgr.updateWidgetOptions(widgetId, runCatching { mgr.getAppWidgetOptions(widgetId) }.getOrNull())

        // The fallback manager receives the bitmap recycler, the apply step and a builder that
        // turns an opacity into views and bitmaps.
        WidgetBackgroundManager.updateWithFallback(
            mgr, widgetId, "AnniversaryWidget",
            ::recycleLater,
            { views: RemoteViews -> applyWidgetViews(mgr, widgetId, version, compact, views) },
        ) { opacity -> buildWidgetViews(snapshot, widgetId, compact, opacity) }
    }

    private fun Context.applyWidgetViews(
        mgr: AppWidgetManager,
        widgetId: Int,
        version: Long,
        compact: Boolean,
        views: RemoteViews
    ) {
        // Passes the provider class chosen by compact, plus the version read at the start of the
        // pass.
        WidgetUpdater.updateWidgetIfMember(
            this,
            mgr,
            widgetId,
            version,
            views,
            if (compact) {
                AnniversaryWidget2x2::class.java
            } else {
                AnniversaryWidget::class.java
            },
        )
    }

    // ==================== 文件观察者 ====================

    @Synchronized
    private fun startFileWatcher(context: Context) {
        val dataDir = FileHelper.getDataDir()
        // If the directory is missing and cannot be created, no watcher starts. The next full pass
        // tries again.
        if (!dataDir.exists()) {
            if (!dataDir.mkdirs()) return
        }
        // Only one watcher exists at a time. Later calls return here until stop clears it.
        if (fileWatcher != null) return
        fileWatcher = FileChangeWatcher(dataDir.absolutePath) {
            notifyIfMemorialData(it)
        }.also(FileChangeWatcher::startWatching)
    }

    private fun notifyIfMemorialData(fileName: String?) {
        // A null name counts as a possible data change. Otherwise only names starting with
        // memorial_day_data trigger a refresh.
        if (fileName == null || fileName.startsWith("memorial_day_data")) {
            notifyDataChanged()
        }
    }

    private var callbacksRegistered = false
    private var uiMode = 0

    private fun registerConfigCallbacks(context: Context) {
        if (callbacksRegistered) return
        callbacksRegistered = true
        // Only the night bits are stored, so other configuration changes never trigger a refresh.
        uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        context.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) {
                val newMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (newMode == uiMode) return
                uiMode = newMode
                notifyDataChanged()
            }

            override fun onLowMemory() = Unit
            override fun onTrimMemory(level: Int) = Unit
        })
    }

    class FileChangeWatcher(
        path: String,
        private val onChange: (String?) -> Unit,
    ) : FileObserver(
        path,
        FileObserver.CREATE or FileObserver.DELETE or FileObserver.MOVED_TO or FileObserver.MOVED_FROM or
            FileObserver.MODIFY or FileObserver.CLOSE_WRITE
    ) {
        /**
         * Every event in the mask is forwarded with its path relative to the watched directory.
         * Filtering happens in onChange.
         */
        override fun onEvent(event: Int, path: String?) {
            onChange(path)
        }
    }
}
