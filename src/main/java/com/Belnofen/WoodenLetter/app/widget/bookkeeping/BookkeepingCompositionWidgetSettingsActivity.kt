/*
 * Shows a settings panel for a home-screen bookkeeping composition widget. It checks that the
 * widget id from the launching intent is still bound, shows a loading state, then fills in the
 * total, recorded days, date range and update time from a snapshot that is either loaded off the
 * main thread or produced by a refresh. A Resolver created in onCreate receives lambdas for the
 * current widget id and the binding checks, and the lifecycle callbacks forward save, restore,
 * bind, cancel, release and activity results to it. The AccountCache version is recorded before
 * every load, and bindSnapshot drops any result whose version no longer matches.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.common.Resolver
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBindingHelper
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.dispatch.IntentExtrasCompat
import app.dispatch.BookkeepingDialogs
import app.crashes.formatDateRange
import app.crashes.formatYuan
import insets.Api26InsetsController
import insets.Api30InsetsController
import insets.Api35InsetsController
import insets.LegacyInsetsController
import androidx.core.view.SoftwareKeyboardControllerCompat as KeyboardController
import insets.LegacyInsetsController as InsetsControllerImpl
import java.util.Calendar
import java.util.TimeZone

class BookkeepingCompositionWidgetSettingsActivity : Activity() {

    /**
     * Starts invalid and is replaced from the intent in onCreate and onNewIntent; the Resolver
     * lambdas read this field on each call, so they see the new id after onNewIntent.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * True only when launched with ACTION_APPWIDGET_CONFIGURE; it decides whether Done is visible
     * and whether saveAndFinish returns RESULT_OK.
     */
    private var configureMode = false
    /**
     * Blocks overlapping refreshes; it is cleared in the refresh callback and in onDestroy.
     */
    private var refreshing = false
    /**
     * AccountCache version of the last requested load; onResume compares it with the current
     * version to decide whether to reload.
     */
    private var lastUpdateVersion = -1L
    private lateinit var background: Resolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the cancelled result first means any early finish (back, unbound widget) reports
        // the widget as not configured to a host in configure mode.
        setResult(RESULT_CANCELED)
        widgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)
        configureMode = intent?.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE

        // This runs before the layout and the Resolver are created, so an early finish leaves
        // background uninitialized, which is why later callbacks test isInitialized.
        if (!WidgetBindingHelper.isWidgetBound(this, BookkeepingCompositionWidget::class.java, widgetId, configureMode)) {
            finish()
            return
        }

        setContentView(R.layout.activity_bookkeeping_composition_widget_settings)

        background = Resolver(
            this,
            WidgetType.COMPOSITION,
            { widgetId },
            { WidgetBindingHelper.isWidgetBound(this, BookkeepingCompositionWidget::class.java, widgetId, configureMode) },
            { Pair(2, 1) },
            { BookkeepingWidgetManager.initialize(applicationContext) },
            { id -> WidgetBindingHelper.hasWidgetId(this, BookkeepingCompositionWidget::class.java, id) },
        )
        // Saved state is restored before the first bindView call.
        background.restore(savedInstanceState)
        background.bindView(window.decorView)

        val systemBarsLight = true
        WoodUtils.setSystemBarsLight(window, systemBarsLight)
        setupSystemBars()
        applyLargeScreenLayout()

        findViewById<androidx.appcompat.widget.Toolbar>(R.id.bk_comp_settings_toolbar)!!.apply {
            val navIcon = this@BookkeepingCompositionWidgetSettingsActivity.getColor(R.color.ann_settings_fg)
            setTitleTextColor(navIcon)
            // The icon is mutated before tinting so the tint stays on this drawable instance
            // rather than on a shared one.
            navigationIcon = navigationIcon?.mutate()?.apply { setTint(navIcon) }
            setNavigationOnClickListener { finish() }
        }
        findViewById<android.view.View>(R.id.bk_comp_settings_open)!!.setOnClickListener { openBookkeeping(this) }
        findViewById<android.view.View>(R.id.bk_comp_settings_refresh)!!.setOnClickListener { requestRefresh() }
        findViewById<android.view.View>(R.id.bk_comp_settings_done)!!.apply {
            visibility = if (configureMode) android.view.View.VISIBLE else android.view.View.GONE
            setOnClickListener { saveAndFinish() }
        }

        // The loading text is set first; loadWidgetData later overwrites it from the UI thread.
        setupPinButton()
        showLoadingState()
        loadWidgetData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setResult(RESULT_CANCELED)
        // A new intent arriving before onCreate built the Resolver cannot be handled, so the
        // activity just closes.
        if (!::background.isInitialized) {
            finish()
            return
        }
        val nextWidgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)
        val nextConfigureMode = intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
        if (!WidgetBindingHelper.isWidgetBound(this, BookkeepingCompositionWidget::class.java, nextWidgetId, nextConfigureMode)) {
            finish()
            return
        }
        // Pending Resolver work is cancelled only when the intent targets a different widget; the
        // same id keeps its work.
        if (nextWidgetId != widgetId) {
            background.cancel()
        }
        // The intent is replaced before applyLargeScreenLayout, which reads its extras through the
        // intent property.
        setIntent(intent)
        widgetId = nextWidgetId
        configureMode = nextConfigureMode
        applyLargeScreenLayout()
        background.bindView(window.decorView)
        findViewById<android.view.View>(R.id.bk_comp_settings_done)!!.visibility =
            if (configureMode) android.view.View.VISIBLE else android.view.View.GONE
        showLoadingState()
        loadWidgetData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (::background.isInitialized) {
            // The Resolver writes its state into the bundle before the superclass saves the rest.
            background.save(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        if (::background.isInitialized) {
            if (!WidgetBindingHelper.isWidgetBound(this, BookkeepingCompositionWidget::class.java, widgetId, configureMode)) {
                finish()
                return
            }
            background.bindView(window.decorView)
            // Reloads only when the cache changed since the last load; otherwise the views already
            // shown are kept.
            if (lastUpdateVersion != AccountCache.getVersion()) {
                showLoadingState()
                loadWidgetData()
            }
        }
    }

    override fun onDestroy() {
        refreshing = false
        if (::background.isInitialized) {
            background.release()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::background.isInitialized) {
            background.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setupSystemBars() {
        val isNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = getColor(R.color.windowForeground)
        val keyboardController = KeyboardController(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // Picks a controller by SDK level; each branch yields a subtype of LegacyInsetsController,
        // imported here under the alias InsetsControllerImpl.
        val insetsController: InsetsControllerImpl = if (sdkInt >= 35) {
            Api35InsetsController(window, keyboardController)
        } else if (sdkInt >= 30) {
            Api30InsetsController(window, keyboardController)
        } else if (sdkInt >= 26) {
            Api26InsetsController(window, keyboardController)
        } else {
            LegacyInsetsController(window, keyboardController)
        }
        // Dark bar icons in day mode, light icons in night mode.
        val lightBars = !isNightMode
        insetsController.setLightStatusBars(lightBars)
        insetsController.setLightNavigationBars(lightBars)
    }

    private fun applyLargeScreenLayout() {
        // Without the flag, or without a screen bound, the window keeps its default size and
        // gravity.
        val isLargeScreen = intent.getBooleanExtra("isLargeScreenMode", false)
        
        if (isLargeScreen) {
            // API 33 and later read the bound through IntentExtrasCompat; older releases use the
            // deprecated getParcelableExtra.
            val screenBound = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                IntentExtrasCompat.getScreenBound(intent) as android.graphics.Rect?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<android.graphics.Rect>("miuiWidgetScreenBound")
            }
            if (screenBound == null) return
            
            val dm = resources.displayMetrics
            val lp = window.attributes
            
            // Panel width is a share of the screen width, but never narrower than densityDpi pixels.
            val logicalScreenWidth = dm.widthPixels
            // Example: widthPixels 2560 and densityDpi 320 give 2560 × 0.42 = 1075.2, which
            // becomes 1075; width 700 and densityDpi 480 give 294, which is raised to 480.
            val panelWidthPx = (logicalScreenWidth * 0.42f).toInt().coerceAtLeast(dm.densityDpi)
            
            lp.width = panelWidthPx
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            
            // Dynamically set gravity based on widget position
            val spaceOnRight = logicalScreenWidth - screenBound.right
            val spaceOnLeft = screenBound.left
            
            // Place the panel on the side with more free space, away from the widget.
            lp.gravity = if (spaceOnRight >= spaceOnLeft) {
                Gravity.END
            } else {
                Gravity.START
            }
            
            // Reassigning the attributes is what makes the window apply the changed width, height
            // and gravity.
            window.attributes = lp
        }
    }

    private fun setupPinButton() {
        val pinButton = findViewById<android.view.View>(R.id.bk_comp_settings_pin)!!
        val fallbackHint = findViewById<android.view.View>(R.id.bk_comp_settings_pin_hint)!!
        // Pinning needs API 26 or later and launcher support; otherwise the button is hidden and
        // the hint is shown instead.
        val canPin = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            AppWidgetManager.getInstance(this).isRequestPinAppWidgetSupported

        pinButton.visibility = if (canPin) android.view.View.VISIBLE else android.view.View.GONE
        fallbackHint.visibility = if (canPin) android.view.View.GONE else android.view.View.VISIBLE
        if (!canPin) return

        pinButton.setOnClickListener {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            val provider = ComponentName(this, BookkeepingCompositionWidget::class.java)
            // The support check is repeated inside the listener before the pin request is built
            // with its extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported()) {
                val extras = Bundle().apply {
                    putString("addType", "appWidgetDetail")
                    putString("widgetName", "$packageName/${BookkeepingCompositionWidget::class.java.name}")
                }
                BookkeepingDialogs.requestPinWidget(appWidgetManager, provider, extras)
            }
        }
    }

    private fun loadWidgetData() {
        // The version is captured before the background work starts, so a snapshot built from an
        // older cache is discarded by bindSnapshot if the version changes in the meantime.
        val version = AccountCache.getVersion()
        lastUpdateVersion = version
        val appContext = applicationContext
        BookkeepingWidgetManager.runInBackground(appContext) {
            val snapshot = BookkeepingCompositionLoader.loadCachedComposition(appContext)
            // The background callback posts the binding to the main thread, because views can only
            // be touched there.
            runOnUiThread {
                bindSnapshot(snapshot, version)
            }
        }
    }

    private fun requestRefresh() {
        // Taps while a refresh is running are ignored.
        if (refreshing) return
        val version = AccountCache.getVersion()
        lastUpdateVersion = version
        refreshing = true
        BookkeepingWidgetManager.refreshWidgets(this) { snapshot ->
            refreshing = false
            bindSnapshot(snapshot, version)
            // The toast appears only if the activity is still alive and the data version has not
            // moved since the refresh started.
            if (!isFinishing && !isDestroyed && AccountCache.matchesVersion(version)) {
                Toast.makeText(applicationContext, R.string.bk_widget_refreshed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showLoadingState() {
        findViewById<TextView>(R.id.bk_comp_settings_total)!!.setText(R.string.bk_comp_settings_loading)
        findViewById<TextView>(R.id.bk_comp_settings_days)!!.text = ""
        findViewById<TextView>(R.id.bk_comp_settings_updated)!!.text = ""
        findViewById<TextView>(R.id.bk_comp_settings_range)!!.text = ""
    }

    /**
     * Runs while holding the AccountCache object's monitor, so the version check and the view
     * updates form one block for any other code that locks the same object.
     */
    private fun bindSnapshot(snapshot: BookkeepingCompositionSnapshot, version: Long) = synchronized(AccountCache) {
        // Results that arrive after finish or destroy are dropped instead of touching dead views.
        if (isFinishing || isDestroyed) return@synchronized
        // Skip results that belong to an outdated data version.
        if (!AccountCache.matchesVersion(version)) return@synchronized

        // The same zone from the snapshot formats both the date range and the update time.
        val zone = TimeZone.getTimeZone(snapshot.timeZoneId)
        findViewById<TextView>(R.id.bk_comp_settings_range)!!.text =
            formatDateRange(snapshot.monthStartMillis, snapshot.rangeEndMillis, zone)
        findViewById<TextView>(R.id.bk_comp_settings_total)!!.text =
            getString(R.string.bk_comp_settings_total, formatYuan(snapshot.totalCent))
        findViewById<TextView>(R.id.bk_comp_settings_days)!!.text =
            getString(R.string.bk_comp_settings_days, snapshot.recordedDays)
        findViewById<TextView>(R.id.bk_comp_settings_updated)!!.text =
            getString(R.string.bk_widget_updated, formatUpdatedAt(snapshot.updatedAtMillis, zone))
    }

    private fun openBookkeeping(activity: BookkeepingCompositionWidgetSettingsActivity) {
        activity.startActivity(Intent(activity, BookkeepingActivity::class.java))
    }

    private fun saveAndFinish() {
        // If the widget is no longer bound, this returns without finishing, leaving the panel
        // open.
        if (!WidgetBindingHelper.isWidgetBound(this, BookkeepingCompositionWidget::class.java, widgetId, configureMode)) return
        BookkeepingWidgetManager.initialize(this.applicationContext)
        if (configureMode) {
            // Only configure mode returns RESULT_OK with the widget id; otherwise the cancelled
            // result from onCreate or onNewIntent stays in place.
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        }
        finish()
    }

    private fun formatUpdatedAt(millis: Long, zone: TimeZone): String {
        val cal = Calendar.getInstance(zone).apply { timeInMillis = millis }
        // Uses the 24-hour field and pads both parts to two digits; for example, 9:05 pm becomes
        // "21:05" and 9:05 am becomes "09:05".
        return "${cal.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')}:${cal.get(Calendar.MINUTE).toString().padStart(2, '0')}"
    }
}
