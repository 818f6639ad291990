/*
 * Keeps the home-screen decision widgets current by debouncing change notifications on the main
 * thread and running the actual redraw on one background daemon thread. A data change or a
 * night-mode switch posts to the main handler, which reschedules a single shared runnable. When
 * that runnable fires, it queues a full pass on the executor. Each pass moves wheel settings left
 * under vanished widget ids, then builds and pushes views for every widget. The cached application
 * context has to be set by initialize or runOnExecutor first, because notifyDataChanged and the
 * delayed runnable quietly do nothing without it.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import java.util.concurrent.Executors

object DecisionWidgetManager {

    private const val TAG = "DecisionWidget"
    /**
     * Delay used when no full pass finished in the last second; each new notification restarts it.
     */
    private const val DEBOUNCE_DELAY_MS = 350L
    private const val PREF_NAME = "decision_widget"
    private const val KEY_WHEEL_PREFIX = "wheel_"

    /**
     * Both the debounce runnable and the delayed bitmap recycling run on the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds true only while runBlock is running a block on this thread. initialize reads it so it
     * updates inline there instead of queueing another task.
     */
    private val blockingScope = ThreadLocal<Boolean>()
    /**
     * With a single thread, update passes run one at a time, in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor { runnable -> newDaemonThread(runnable) }

    /**
     * Elapsed-realtime millisecond mark written by the executor pass and read by scheduleUpdate on
     * the main thread.
     */
    @Volatile
    private var nextUpdateTime = 0L

    /**
     * One shared instance, so removeCallbacks can cancel an update that is still pending.
     */
    private val updateRunnable = Runnable { updateAllWidgets() }

    // Cache app context for use in notifyDataChanged
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var appContext: Context? = null

    /**
     * Last seen night-mode bits. Only those bits are compared, so changes such as rotation never
     * trigger a redraw.
     */
    private var uiMode = 0
    /**
     * Makes later initialize calls skip registration, so the callbacks are added once per process.
     */
    private var callbacksRegistered = false
    /**
     * Widget ids whose options write threw. applyWidgetOptions skips them until clearFailedWidget
     * removes the id.
     */
    private val failedWidgetIds = HashSet<Int>()

    private fun registerConfigurationListener(context: Context) {
        if (callbacksRegistered) return
        callbacksRegistered = true
        uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        context.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) {
                // For example, switching from UI_MODE_NIGHT_NO to UI_MODE_NIGHT_YES changes the
                // masked value, so a debounced update is scheduled.
                val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (mode != uiMode) {
                    uiMode = mode
                    notifyDataChanged()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() {
                // No-op
            }

            override fun onTrimMemory(level: Int) {
                // No-op
            }
        })
    }

    fun initialize(context: Context) {
        appContext = context.applicationContext
        registerConfigurationListener(context.applicationContext)
        // With no placed widgets, only the context and listener are set up and no pass runs.
        if (!hasWidgets(context.applicationContext)) return
        if (blockingScope.get() == true) {
            updateAllDecisionWidgets(context.applicationContext)
        } else {
            runOnExecutor(context.applicationContext) {
                updateAllDecisionWidgets(context.applicationContext)
            }
        }
    }

    private fun updateAllWidgets() {
        // Runs on the main thread from updateRunnable. It returns without work if no context was
        // ever cached.
        val context = appContext ?: return
        runOnExecutor(context) { updateAllDecisionWidgets(context) }
    }

    private fun hasWidgets(context: Context): Boolean {
        // A missing AppWidgetManager counts as no widgets.
        val manager = AppWidgetManager.getInstance(context) ?: return false
        val ids = manager.getAppWidgetIds(ComponentName(context, DecisionWidget::class.java))
        return ids.isNotEmpty()
    }

    fun notifyDataChanged() {
        try {
            // Posting to the main handler lets this be called from any thread, since all
            // scheduling happens on the main looper.
            val context = appContext ?: return
            mainHandler.post {
                scheduleUpdate(context)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Decision widget was not notified of a data change", e)
        }
    }

    private fun scheduleUpdate(context: Context) {
        if (!hasWidgets(context)) return
        // Cancelling first collapses bursts. Three notifications 100 ms apart give one pass, 350
        // ms after the last one.
        mainHandler.removeCallbacks(updateRunnable)
        val now = SystemClock.elapsedRealtime()
        // Example: a pass at t=10000 sets nextUpdateTime to 11000. A notification at t=10400 then
        // waits 600+100=700 ms and fires at 11100.
        val delay = if (now < nextUpdateTime) {
            (nextUpdateTime - now) + 100L
        } else {
            DEBOUNCE_DELAY_MS
        }
        mainHandler.postDelayed(updateRunnable, delay)
    }

    fun cancelScheduledUpdate(context: Context) {
        // Removes only a pending, unstarted update. Work already queued on the executor still
        // runs.
        mainHandler.removeCallbacks(updateRunnable)
    }

    fun runOnExecutor(context: Context, block: () -> Unit) {
        // Also refreshes the cached context, so later notifyDataChanged calls have one to use.
        appContext = context.applicationContext
        executor.execute { runBlock(block) }
    }

    private fun updateAllDecisionWidgets(context: Context) {
        // Read once, so every widget in this pass is given the same version.
        val version = AccountCache.getVersion()
        val appContext = context.applicationContext
        val manager = AppWidgetManager.getInstance(appContext) ?: return
        val componentName = ComponentName(appContext, DecisionWidget::class.java)

        val appWidgetIds = manager.getAppWidgetIds(componentName)

        if (appWidgetIds.isEmpty()) {
            // No widgets left, so any pending debounced pass is dropped as well.
            cancelScheduledUpdate(appContext)
            return
        }

        // Migration logic: move wheel settings of stale widget ids to widgets without one
        val prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val allPrefs = prefs.all
        val validIds = appWidgetIds.toHashSet()
        // Collects wheel_<id> entries whose id is no longer a placed widget and whose value is a
        // non-blank string.
        val migrations = allPrefs.mapNotNull { (key, value) ->
            if (key.startsWith(KEY_WHEEL_PREFIX)) {
                val oldId = key.removePrefix(KEY_WHEEL_PREFIX).toIntOrNull()
                if (oldId != null && oldId !in validIds) {
                    val wheelId = (value as? String)?.takeIf { it.isNotBlank() }
                    wheelId?.let { Pair(oldId, it) }
                } else null
            } else null
        }
        if (migrations.isNotEmpty()) {
            // Current ids with id <= 0 or no non-blank wheel value count as unbound.
            val unboundIds = appWidgetIds.filter { widgetId ->
                widgetId <= 0 || prefs.getString(KEY_WHEEL_PREFIX + widgetId, null).isNullOrBlank()
            }
            // Values move only when the stale and unbound counts match. Two stale entries and one
            // unbound widget move nothing.
            if (unboundIds.isNotEmpty() && migrations.size == unboundIds.size) {
                WidgetBackgroundManager.instance.migrateValues(
                    prefs,
                    listOf(KEY_WHEEL_PREFIX),
                    migrations.sortedWith { o1, o2 -> o1.first.compareTo(o2.first) }
                        .map { it.first }
                        .toIntArray(),
                    unboundIds.sorted().toIntArray()
                )
            }
        }

        // Set before drawing, so notifications in the next second fire 100 ms after that window
        // ends rather than on the normal debounce.
        nextUpdateTime = SystemClock.elapsedRealtime() + 1000L

        for (appWidgetId in appWidgetIds) {
            // Each widget has its own try, so a failing snapshot or build is only logged and the
            // rest still update.
            try {
                val prefsData = DecisionSnapshotLoader.loadSnapshot(appContext, appWidgetId)
                updateWidget(appContext, manager, appWidgetId, prefsData, version)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update decision widget $appWidgetId", e)
            }
        }
    }

    private fun updateWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        prefs: DecisionWidgetSnapshot,
        version: Long
    ) {
        // A failed options lookup becomes null, which applyWidgetOptions treats as an empty
        // bundle.
        val optionsResult = runCatching { manager.getAppWidgetOptions(appWidgetId) }
        applyWidgetOptions(
            manager,
            appWidgetId,
            if (optionsResult.isFailure) null else optionsResult.getOrNull()
        )
        // The lambdas recycle bitmaps with a delay, push views through WidgetUpdater, and build
        // views for a given density.
        WidgetBackgroundManager.updateWithFallback(
            manager,
            appWidgetId,
            TAG,
            { recycleLater(it) },
            { rv -> updateWidgetViews(context, manager, appWidgetId, version, rv) },
            { density -> createWidgetData(context, prefs, appWidgetId, density) }
        )
    }

    private fun createWidgetData(
        context: Context,
        prefs: DecisionWidgetSnapshot,
        appWidgetId: Int,
        density: Float
    ): Pair<RemoteViews, List<Bitmap>> {
        val widgetData = DecisionWidgetBuilder.build(context, prefs, appWidgetId, density)
        // A null itemList becomes empty. Only Bitmap items are kept, so recycleLater can later
        // release them.
        return Pair(widgetData.remoteViews, widgetData.itemList.orEmpty().filterIsInstance<Bitmap>())
    }

    private fun applyWidgetOptions(
        manager: AppWidgetManager,
        appWidgetId: Int,
        options: Bundle?
    ) {
        // An id whose earlier write failed gets no further attempts.
        if (appWidgetId in failedWidgetIds) return
        val safeOptions = options ?: Bundle()
        val expectedUri = "woodbox://widget/decision?miuiWidgetId=$appWidgetId"
        val hasUri = safeOptions.getString("miuiEditUri") == expectedUri
        val needsIdChanged =
            safeOptions.getBoolean("miuiIdChanged", false) &&
                    !safeOptions.getBoolean("miuiIdChangedComplete", false)

        if (!hasUri || needsIdChanged) {
            // Copies the incoming bundle, so only the keys that need changing are added to or
            // overwrite the existing options.
            val newOptions = Bundle(safeOptions)
            if (!hasUri) {
                newOptions.putString("miuiEditUri", expectedUri)
            }
            if (needsIdChanged) {
                newOptions.putBoolean("miuiIdChangedComplete", true)
            }
            // Options that could not be written are not tried again
            runCatching { manager.updateAppWidgetOptions(appWidgetId, newOptions) }
                .onFailure {
                    failedWidgetIds.add(appWidgetId)
                }
        }
    }

    fun clearFailedWidget(appWidgetId: Int) {
        // Ids of zero or below are ignored.
        if (appWidgetId > 0) {
            failedWidgetIds.remove(appWidgetId)
        }
    }

    private fun updateWidgetViews(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        version: Long,
        rv: RemoteViews
    ) = WidgetUpdater.updateWidgetIfMember(
        context,
        manager,
        appWidgetId,
        version,
        rv,
        DecisionWidget::class.java
    )

    private fun recycleLater(bitmaps: List<Bitmap>) {
        // Bitmaps are recycled 3000 ms later on the main thread, not right after the views are
        // handed off.
        mainHandler.postDelayed(
            { recycleBitmaps(bitmaps) },
            3000L
        )
    }

    private fun recycleBitmaps(bitmaps: List<Bitmap>) {
        bitmaps.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    private fun runBlock(block: () -> Unit) {
        blockingScope.set(true)
        try {
            block()
        } finally {
            // Removed in finally, so a throwing block does not leave the flag set for the next
            // task on this thread.
            blockingScope.remove()
        }
    }

    /** A posted block (ActionRunnable) run under the same flag. */
    @JvmStatic fun runAction(block: () -> Any?) = runBlock { block() }

    /**
     * Daemon status means this worker does not keep the process alive.
     */
    private fun newDaemonThread(runnable: Runnable): Thread =
        Thread(runnable, "decision-widget").apply { isDaemon = true }
}
