/*
 * Shows a settings screen for one bookkeeping expense widget: the widget's id and whether the
 * launch is a configure request come from the intent, and the screen closes early when
 * WidgetBindingHelper reports the widget unbound. A Resolver built in onCreate holds per-widget
 * state across save/restore and is re-bound to the window on each new intent and resume. Totals
 * are loaded off the main thread through BookkeepingWidgetManager2 and drawn by bindSnapshot,
 * which drops results whose AccountCache version check fails. The Done button returns RESULT_OK
 * with the widget id only for configure launches.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.common.Resolver
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBindingHelper
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.dispatch.BookkeepingDialogs
import app.dispatch.IntentExtrasCompat
import app.crashes.AppUtils
import java.util.Calendar
import java.util.TimeZone

class BookkeepingWidgetSettingsActivity : Activity() {

    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the intent; the Resolver lambdas read it on
     * each call, so a new id set in onNewIntent reaches them without rebuilding.
     */
    private var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Blocks a second refreshData while one is pending; cleared by the refresh callback and by
     * onDestroy.
     */
    private var refreshing = false
    private var isConfigureAction = false
    /**
     * Assigned only after the first binding check passes, so later callbacks test isInitialized
     * before using it.
     */
    private lateinit var background: Resolver
    /**
     * Holds the AccountCache version of the last load or refresh; onResume reloads only when the
     * cache version has moved away from it.
     */
    private var lastUpdateTime = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isConfigureAction = intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
        widgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)

        val isBound = WidgetBindingHelper.isWidgetBound(
            this,
            BookkeepingExpenseWidget::class.java,
            widgetId,
            isConfigureAction
        )

        // Finishes before setContentView, so no views or Resolver exist for an unbound widget.
        if (!isBound) {
            finish()
            return
        }

        setContentView(R.layout.activity_bookkeeping_widget_settings)
        background = Resolver(
            this,
            WidgetType.EXPENSE,
            { widgetId },
            {
                WidgetBindingHelper.isWidgetBound(
                    this,
                    BookkeepingExpenseWidget::class.java,
                    widgetId,
                    isConfigureAction
                )
            },
            { 2 to 1 },
            isStillPlaced = { id -> WidgetBindingHelper.hasWidgetId(this, BookkeepingExpenseWidget::class.java, id) },
            onChanged = { BookkeepingWidgetManager2.refreshAllWidgets(applicationContext) }
        ).also { it.restore(savedInstanceState) }

        background.bindView(window.decorView)

        WoodUtils.setSystemBarsLight(window, true)
        setupSystemBars()
        adjustLargeScreenLayout()

        bindToolbar()

        findViewById<View>(R.id.bk_widget_settings_open)!!
            .setOnClickListener { openBookkeepingActivity() }
        findViewById<View>(R.id.bk_widget_settings_refresh)!!
            .setOnClickListener { refreshData() }
        findViewById<View>(R.id.bk_widget_settings_done)!!.apply {
            visibility = if (isConfigureAction) View.VISIBLE else View.GONE
            setOnClickListener { finishWithResult() }
        }

        // The loading text is set first and then replaced once the asynchronous loadData result
        // arrives.
        updatePinVisibility()
        resetTextViews()
        loadData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An instance whose onCreate finished early has no Resolver, so it just closes.
        if (!::background.isInitialized) {
            finish()
            return
        }
        val newId = WidgetBindingHelper.getWidgetIdFromIntent(intent)
        val isConfigure = intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE

        val isBound = WidgetBindingHelper.isWidgetBound(
            this,
            BookkeepingExpenseWidget::class.java,
            newId,
            isConfigure
        )

        if (!isBound) {
            finish()
            return
        }

        // Pending work for the previous widget is cancelled only when the id actually changes;
        // re-delivery of the same widget keeps it.
        if (newId != widgetId) {
            background.cancel()
        }

        // setIntent must run before adjustLargeScreenLayout, which reads its extras from the
        // activity's intent.
        setIntent(intent)
        widgetId = newId
        isConfigureAction = isConfigure
        adjustLargeScreenLayout()
        background.bindView(window.decorView)
        findViewById<View>(R.id.bk_widget_settings_done)!!.visibility =
            if (isConfigureAction) View.VISIBLE else View.GONE
        resetTextViews()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        if (!::background.isInitialized) return

        val isBound = WidgetBindingHelper.isWidgetBound(
            this,
            BookkeepingExpenseWidget::class.java,
            widgetId,
            isConfigureAction
        )

        if (!isBound) {
            finish()
            return
        }
        background.bindView(window.decorView)

        // Skips the reload when nothing changed in AccountCache since the last load, keeping the
        // shown totals without a loading flash.
        if (lastUpdateTime != AccountCache.getVersion()) {
            resetTextViews()
            loadData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::background.isInitialized) {
            background.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        background.save(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        refreshing = false
        if (::background.isInitialized) {
            background.release()
        }
        super.onDestroy()
    }

    private fun setupSystemBars() {
        // Light bar icons are chosen in day mode and dark icons avoided in night mode; the status
        // bar is transparent so content draws behind it.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDarkMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = getColor(R.color.windowForeground)

        val navLight = !isDarkMode
        val statusLight = !isDarkMode

        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = statusLight
        controller.isAppearanceLightNavigationBars = navLight
    }

    /**
     * Only acts when the launcher passes isLargeScreenMode; turns the window into a full-height
     * side panel.
     */
    private fun adjustLargeScreenLayout() {
        val isLargeScreen = intent.getBooleanExtra("isLargeScreenMode", false)
        if (!isLargeScreen) return

        // From API 33 the bound is read through IntentExtrasCompat; older versions use the untyped
        // getParcelableExtra with its own key.
        val bound: Rect? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtrasCompat.getScreenBound(intent) as Rect?
        } else {
            intent.getParcelableExtra("miuiWidgetScreenBound")
        }

        if (bound == null) return

        val displayMetrics = resources.displayMetrics
        val params = window.attributes

        // Width is 42% of the screen, but never below densityDpi pixels: on a 2560 px wide, 320
        // dpi screen this gives 1075 px, while on 600 px it gives 252 and the floor of 320 wins.
        val targetWidth = (displayMetrics.widthPixels * 0.42f).toInt()
        val minWidth = displayMetrics.densityDpi
        params.width = if (targetWidth < minWidth) minWidth else targetWidth
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        // Dock the panel on the side away from the widget's screen bounds.
        val placeAtEnd = (displayMetrics.widthPixels - bound.right) >= bound.left
        params.gravity = if (placeAtEnd) Gravity.END else Gravity.START

        window.attributes = params
    }

    private fun bindToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.bk_widget_settings_toolbar)!!
        val color = getColor(R.color.ann_settings_fg)

        toolbar.setTitleTextColor(color)
        // mutate keeps the tint from changing other users of the same drawable state; a missing
        // icon leaves the toolbar without one.
        val icon = toolbar.navigationIcon?.mutate()
        icon?.setTint(color)
        toolbar.navigationIcon = icon

        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun updatePinVisibility() {
        val pin = findViewById<View>(R.id.bk_widget_settings_pin)!!
        val hint = findViewById<View>(R.id.bk_widget_settings_pin_hint)!!
        val manager = AppWidgetManager.getInstance(this)

        // Pinning needs API 26 and a launcher that supports it; otherwise the button is hidden and
        // the hint shown instead.
        val support = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.isRequestPinAppWidgetSupported
        } else {
            false
        }

        pin.visibility = if (support) View.VISIBLE else View.GONE
        hint.visibility = if (support) View.GONE else View.VISIBLE

        if (!support) return

        pin.setOnClickListener {
            val widgetManager = AppWidgetManager.getInstance(this)
            val provider = ComponentName(this, BookkeepingExpenseWidget::class.java)
            // Rechecked at click time because the launcher's support can differ from when the
            // button was shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && widgetManager.isRequestPinAppWidgetSupported) {
                val options = Bundle().apply {
                    putString("addType", "appWidgetDetail")
                    // Identifies the provider as packageName/fully qualified class name.
                    putString("widgetName", packageName + "/" + BookkeepingExpenseWidget::class.java.name)
                }
                BookkeepingDialogs.requestPinWidget(widgetManager, provider, options)
            }
        }
    }

    private fun refreshData() {
        if (refreshing) return

        // The version is captured before the refresh starts, so the callback can tell whether its
        // result still matches the current cache.
        lastUpdateTime = AccountCache.getVersion()
        val refreshTime = lastUpdateTime
        refreshing = true

        BookkeepingWidgetManager2.refreshAndNotify(this) { snapshot ->
            refreshing = false
            bindSnapshot(snapshot, refreshTime)
            // The toast is only shown when the activity is alive and the same version check used
            // by bindSnapshot passes.
            if (!isFinishing && !isDestroyed && WidgetUpdater.isMemberForWidget(refreshTime)) {
                Toast.makeText(applicationContext, R.string.bk_widget_refreshed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadData() {
        // The application context is handed to the executor so the background load holds no
        // reference to this activity.
        val ctx = applicationContext
        val refreshTime = AccountCache.getVersion()
        lastUpdateTime = refreshTime

        BookkeepingWidgetManager2.runOnExecutor(ctx) {
            val snap = ExpenseWidgetRepository.loadSnapshot(ctx)
            // Views are touched only on the UI thread; bindSnapshot still rechecks that the
            // activity is alive because it may have finished meanwhile.
            runOnUiThread {
                bindSnapshot(snap, refreshTime)
            }
        }
    }

    private fun resetTextViews() {
        findViewById<TextView>(R.id.bk_widget_settings_today)!!.setText(R.string.bk_widget_settings_loading)
        findViewById<TextView>(R.id.bk_widget_settings_week)!!.text = ""
        findViewById<TextView>(R.id.bk_widget_settings_updated)!!.text = ""
        findViewById<TextView>(R.id.bk_widget_settings_range)!!.text = ""
    }

    /**
     * Locks on AccountCache so the version check and the view updates happen together; a stale or
     * late result returns without changing the views.
     */
    private fun bindSnapshot(snapshot: BookkeepingWidgetSnapshot, targetTime: Long) {
        synchronized(AccountCache) {
            val invalid = isFinishing || isDestroyed || !WidgetUpdater.isMemberForWidget(targetTime)
            if (invalid) return@synchronized

            val tz = TimeZone.getTimeZone(snapshot.timeZoneId)
            // snapshot.days must hold at least one day here and below, since first() and last()
            // throw on an empty list.
            val first = snapshot.firstDay()

            findViewById<TextView>(R.id.bk_widget_settings_today)!!.text =
                getString(R.string.bk_widget_settings_today, AppUtils.formatYuan(first.amountCent))

            findViewById<TextView>(R.id.bk_widget_settings_week)!!.text =
                getString(R.string.bk_widget_week_total, AppUtils.formatYuan(snapshot.totalCent()))

            // Update time is shown as HH:mm in the snapshot's own time zone, zero-padded, so 9:05
            // becomes "09:05".
            val timeTxt = StringBuilder().apply {
                val cal = Calendar.getInstance(tz)
                cal.timeInMillis = snapshot.updatedAtMillis
                val h = cal.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')
                val m = cal.get(Calendar.MINUTE).toString().padStart(2, '0')
                append(h).append(':').append(m)
            }.toString()

            findViewById<TextView>(R.id.bk_widget_settings_updated)!!.text =
                getString(R.string.bk_widget_updated, timeTxt)

            // The range runs from the start of the first day to the start of the last day in the
            // snapshot.
            val startTxt = AppUtils.formatMonthDayUnpadded(snapshot.days.first().startMillis, tz)
            val endTxt = AppUtils.formatMonthDayUnpadded(snapshot.days.last().startMillis, tz)
            findViewById<TextView>(R.id.bk_widget_settings_range)!!.text = "$startTxt – $endTxt"
        }
    }

    private fun finishWithResult() {
        val alive = WidgetBindingHelper.isWidgetBound(
            this,
            BookkeepingExpenseWidget::class.java,
            widgetId,
            isConfigureAction
        )

        // If the widget is no longer bound, Done does nothing and the screen stays open.
        if (!alive) return

        // Only a configure launch with a real id reports RESULT_OK; other launches finish with the
        // default result.
        if (isConfigureAction && widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        }
        finish()
    }

    private fun openBookkeepingActivity() {
        startActivity(Intent(this, BookkeepingActivity::class.java))
    }
}
