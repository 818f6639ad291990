/*
 * Keeps the note home-screen widgets in step with app data by rendering every placed widget on one
 * daemon background thread. Data changes and light/dark switches arrive through notifyDataChanged,
 * which posts to the main thread. There, scheduleUpdate debounces them into one delayed
 * updateRunnable, which hands the work to the executor. initAndUpdate or executeOnBackground must
 * run first, since they store the application context that notifyDataChanged and updateRunnable
 * read. Each pass prunes stored notes, loads a snapshot per widget id, writes its edit-URI options
 * once, and hands rendering to WidgetBackgroundManager with bitmap recycling deferred.
 */
package com.Belnofen.WoodenLetter.app.widget.note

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

object NoteWidgetUpdater2 {

    private const val TAG = "NoteWidget"
    /**
     * Debounce window: scheduleUpdate removes the pending runnable before re-posting, so calls
     * spaced under 350 ms apart collapse into one pass.
     */
    private const val UPDATE_DELAY_MS = 350L
    private val mainHandler = Handler(Looper.getMainLooper())
    // Set while a background update runs, so nested update requests run inline
    private val suppressed = ThreadLocal<Boolean>()
    /**
     * One thread, so update passes never overlap and run in submission order; as a daemon it does
     * not keep the JVM from exiting.
     */
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "note-widget").apply {
            isDaemon = true
        }
    }
    /**
     * Null until initAndUpdate or executeOnBackground runs; until then notifyDataChanged and
     * updateRunnable return without doing anything.
     */
    @Volatile
    private var appContext: Context? = null
    private var callbacksRegistered = false
    /**
     * Ids whose options were written successfully; syncWidgetOptions skips these, and
     * forgetWidgetId drops an id so it is synced again.
     */
    private val skippedWidgetIds = HashSet<Int>()
    
    // Until this time, scheduled updates are pushed back past it
    @Volatile
    private var lastUpdateTime = 0L

    /**
     * Last seen night-mode bits only, so a change to other uiMode bits does not trigger a refresh.
     */
    private var uiMode = 0

    /**
     * Runs on the main thread after the delay but only queues the work, so updateWidgets never
     * runs on the main thread.
     */
    private val updateRunnable = Runnable {
        val context = appContext ?: return@Runnable
        executeOnBackground(context) { updateWidgets(context) }
    }

    private fun registerConfigListener(context: Context) {
        if (callbacksRegistered) return
        callbacksRegistered = true
        uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        context.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) {
                val newDarkMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (newDarkMode != uiMode) {
                    uiMode = newDarkMode
                    // Goes through the debounce, so several configuration callbacks in a row still
                    // give one pass.
                    notifyDataChanged()
                }
            }
            override fun onLowMemory() {}
            override fun onTrimMemory(level: Int) {}
        })
    }

    fun executeOnBackground(context: Context, block: () -> Unit) {
        // Keeps the application context rather than the caller's, so a passed Activity is not held
        // by this object.
        appContext = context.applicationContext
        executor.execute { runWithSuppressionFlag(block) }
    }

    private fun runWithSuppressionFlag(block: () -> Unit) {
        suppressed.set(true)
        try {
            block()
        } finally {
            // Removing rather than setting false leaves the ThreadLocal empty; get() then returns
            // null, which initAndUpdate treats as not suppressed.
            suppressed.remove()
        }
    }

    /** A posted block (ActionRunnable) run under the same flag. */
    @JvmStatic fun runAction(block: () -> Any?) = runWithSuppressionFlag { block() }

    fun hasWidgets(context: Context): Boolean {
        // A missing manager counts as having no widgets, so callers skip the update.
        val widgetManager = AppWidgetManager.getInstance(context) ?: return false
        return widgetManager.getAppWidgetIds(getWidgetComponent(context)).isNotEmpty()
    }

    fun getWidgetComponent(context: Context): ComponentName {
        return ComponentName(context, NoteWidget4x2::class.java)
    }

    fun forgetWidgetId(widgetId: Int) {
        // Dropping the id lets the next syncWidgetOptions rewrite its options; ids of zero or
        // below are ignored.
        if (widgetId > 0) {
            skippedWidgetIds.remove(widgetId)
        }
    }

    private fun syncWidgetOptions(widgetManager: AppWidgetManager, widgetId: Int, existingOptions: Bundle?) {
        if (widgetId in skippedWidgetIds) return
        val options = existingOptions ?: Bundle()
        // The URI embeds the widget id, so widget 42 expects a URI ending in 42.
        val targetUri = "woodbox://widget/note?miuiWidgetId=$widgetId"
        val hasTarget = options.getString("miuiEditUri") == targetUri
        val needsReset = options.getBoolean("miuiIdChanged", false) && 
                        !options.getBoolean("miuiIdChangedComplete", false)

        // Nothing to write; the id is not recorded here, so it is checked again on the next pass.
        if (hasTarget && !needsReset) return

        // Copies the existing options so keys not touched here are kept when writing back.
        val newOptions = Bundle(options)
        if (!hasTarget) newOptions.putString("miuiEditUri", targetUri)
        if (needsReset) newOptions.putBoolean("miuiIdChangedComplete", true)

        // Only a successful write records the id; a thrown exception leaves it unrecorded so the
        // next pass retries.
        if (runCatching {
                widgetManager.updateAppWidgetOptions(widgetId, newOptions)
            }.isSuccess) {
            skippedWidgetIds.add(widgetId)
        }
    }

    fun cancelPendingUpdate(context: Context) {
        mainHandler.removeCallbacks(updateRunnable)
    }

    fun notifyDataChanged() {
        try {
            val context = appContext ?: return
            // Posting keeps scheduleUpdate and its handler bookkeeping on the main thread,
            // whichever thread reported the change.
            mainHandler.post { scheduleUpdate(context) }
        } catch (e: Exception) {
            Log.w(TAG, "Note widget was not notified of a data change", e)
        }
    }

    private fun scheduleUpdate(context: Context) {
        if (!hasWidgets(context)) return
        mainHandler.removeCallbacks(updateRunnable)
        val currentTime = SystemClock.elapsedRealtime()
        // During a pass's guard window, wait until it ends plus 100 ms: lastUpdateTime 5000 and
        // now 4400 give 700 ms; otherwise 350 ms.
        val delay = if (currentTime < lastUpdateTime) {
            lastUpdateTime - currentTime + 100L
        } else {
            UPDATE_DELAY_MS
        }
        mainHandler.postDelayed(updateRunnable, delay)
    }

    fun initAndUpdate(context: Context) {
        val appCtx = context.applicationContext
        appContext = appCtx
        registerConfigListener(appCtx)
        if (!hasWidgets(appCtx)) return
        // Inside a flagged block the update runs on the calling thread; elsewhere it is queued on
        // the executor.
        if (suppressed.get() == true) {
            updateWidgets(appCtx)
            return
        }
        executeOnBackground(appCtx) { updateWidgets(appCtx) }
    }

    private fun updateWidgets(context: Context) {
        // Read once, so every widget in this pass is rendered against the same account version.
        val version = AccountCache.getVersion()
        val appCtx = context.applicationContext
        val widgetManager = AppWidgetManager.getInstance(appCtx) ?: return
        val widgetIds = widgetManager.getAppWidgetIds(getWidgetComponent(appCtx))
        // With no widgets left, any still-posted updateRunnable is removed.
        if (widgetIds.isEmpty()) {
            cancelPendingUpdate(appCtx)
            return
        }
        NoteWidgetStore.pruneNotes(appCtx, widgetIds)
        // Sets the guard one second ahead, so updates scheduled during that second are postponed
        // until just after it.
        lastUpdateTime = SystemClock.elapsedRealtime() + 1000L
        widgetIds.forEach { widgetId ->
            try {
                val content = NoteWidgetLoader.loadFrame(appCtx, widgetId)
                updateWidget(appCtx, widgetManager, widgetId, content, version)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update note widget $widgetId", e)
            }
        }
    }

    private fun updateWidget(context: Context, manager: AppWidgetManager, widgetId: Int, snapshot: NoteWidgetSnapshot, version: Long) {
        // A failed options read becomes null, and syncWidgetOptions then starts from an empty
        // Bundle.
        val options = runCatching { manager.getAppWidgetOptions(widgetId) }.getOrNull()
        syncWidgetOptions(manager, widgetId, options)
        // applyStable receives bitmaps to free later, applyLive pushes views through renderWidget,
        // and sourceFor builds views at a requested scale.
        WidgetBackgroundManager.updateWithFallback(
            manager = manager,
            appWidgetId = widgetId,
            tag = TAG,
            applyStable = ::recycleLater,
            applyLive = { views: RemoteViews -> renderWidget(context, manager, widgetId, version, views) },
            sourceFor = { scale: Float -> createWidgetViews(context, snapshot, widgetId, scale) }
        )
    }

    // Bitmaps are recycled with a delay so the launcher can still read them
    private fun recycleLater(bitmaps: List<Bitmap>) {
        mainHandler.postDelayed({
            for (bitmap in bitmaps) {
                // The check avoids a second recycle when a bitmap appears twice in the list or was
                // recycled elsewhere.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }, 3000L)
    }

    private fun renderWidget(context: Context, manager: AppWidgetManager, widgetId: Int, lastTime: Long, views: RemoteViews) {
        // Passes the account version read at the start of the pass, together with the
        // NoteWidget4x2 provider class.
        WidgetUpdater.updateWidgetIfMember(
            context = context,
            appWidgetManager = manager,
            appWidgetId = widgetId,
            version = lastTime,
            views = views,
            providerClass = NoteWidget4x2::class.java
        )
    }

    private fun createWidgetViews(context: Context, snapshot: NoteWidgetSnapshot, widgetId: Int, scale: Float): Pair<RemoteViews, List<Bitmap>> {
        val frame = NoteWidgetRenderer.buildRemoteViews(context, snapshot, widgetId, scale)
        // Splits the renderer's frame into the views-and-bitmaps pair that sourceFor must return.
        return frame.views to frame.bitmaps
    }
}
