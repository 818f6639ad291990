/*
 * Runs the settings screen for a weight home-screen widget and edits that widget's background
 * through a Resolver. The activity reads the widget id from the launching intent and starts with a
 * cancelled result. It closes at once unless the id belongs to one of the two weight widget
 * providers and is bound. The Resolver reads the current widgetId, is2x2 and allowEdit through
 * lambdas, so later changes to these fields reach it without building it again. Only the Done path
 * in a configure flow reports RESULT_OK back to the host.
 */
package com.Belnofen.WoodenLetter.app.widget.weight

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.Resolver
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBindingHelper
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.dispatch.IntentExtrasCompat
import insets.LegacyInsetsController as InsetsAppearanceController
import insets.Api26InsetsController
import insets.Api30InsetsController
import insets.Api35InsetsController
import insets.LegacyInsetsController

class WeightWidgetSettingsActivity : Activity() {

    /**
     * Assigned only after allowEdit passes in onCreate. Every lifecycle method therefore checks
     * isInitialized, because the activity may finish before this is set.
     */
    private lateinit var background: Resolver
    /**
     * While the id is INVALID_APPWIDGET_ID, getAppWidgetInfo finds no provider, so allowEdit
     * returns false.
     */
    private var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    private var isConfigureAction = false
    /**
     * Set as a side effect of allowEdit and read by computeWidgetSpan. allowEdit must therefore
     * run before the Resolver asks for an aspect ratio.
     */
    private var is2x2 = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first so that an early finish, the back key or the toolbar's navigation button all
        // report a cancellation to the host. Only saveAndFinish replaces this result.
        setResult(RESULT_CANCELED)
        val intent = intent
        widgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)
        isConfigureAction = intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE

        // Checked before any layout is inflated, so an unknown or unbound widget never shows the
        // screen.
        if (!allowEdit()) {
            finish()
            return
        }

        setContentView(R.layout.activity_weight_widget_settings)

        WoodUtils.setSystemBarsLight(window, true)
        setupSystemBars()
        applyLargeScreenLayout()

        val toolbar = findViewById<Toolbar>(R.id.wt_widget_settings_toolbar)!!
        val iconColor = getColor(R.color.ann_settings_fg)
        toolbar.setTitleTextColor(iconColor)
        toolbar.navigationIcon = toolbar.navigationIcon?.mutate()?.apply { setTint(iconColor) }

        toolbar.setNavigationOnClickListener { cancel(this) }

        findViewById<View>(R.id.wt_widget_settings_done)!!
            .setOnClickListener { onDoneClick(this) }

        // Each lambda reads the activity's fields at call time. A widgetId that onNewIntent
        // replaces is therefore seen by the same Resolver.
        background = Resolver(
            activity = this,
            kind = WidgetType.WEIGHT,
            widgetId = { widgetId },
            canEdit = ::allowEdit,
            aspectRatio = { computeWidgetSpan(this) },
            onChanged = { createPreviewHelper(this) },
            isStillPlaced = { hasWidgetInstance(this, it) }
        )
        // Restoring runs before the first bind in refreshBackground, so the bind works on any
        // state saved before recreation.
        background.restore(savedInstanceState)
        refreshBackground()
    }

    public override fun onDestroy() {
        if (::background.isInitialized) {
            background.release()
        }
        super.onDestroy()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The previous id is kept so that pending background work is cancelled only when the
        // intent targets a different widget.
        val oldWidgetId = widgetId
        widgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)
        isConfigureAction = intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
        // A new request starts as cancelled again, even if an earlier one had set a result.
        setResult(RESULT_CANCELED)
        if (!allowEdit()) {
            finish()
            return
        }

        if (::background.isInitialized) {
            if (oldWidgetId != widgetId) {
                background.cancel()
            }
            applyLargeScreenLayout()
            refreshBackground()
        }
    }

    public override fun onResume() {
        super.onResume()
        // Binds again on each resume and updates the visibility of the Done button.
        if (::background.isInitialized) refreshBackground()
    }

    private fun allowEdit(): Boolean {
        val widgetInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(widgetId)
        // A deleted or invalid id has no AppWidgetProviderInfo, so it is rejected here.
        val provider = widgetInfo?.provider ?: return false
        return when (provider) {
            ComponentName(this, WeightWidget2x2::class.java) -> {
                is2x2 = true
                // The provider match alone is not enough: the helper must also report the id as
                // bound, given whether this is a configure request.
                WidgetBindingHelper.isWidgetBound(
                    this, WeightWidget2x2::class.java, widgetId, isConfigureAction
                )
            }

            ComponentName(this, WeightWidget::class.java) -> {
                is2x2 = false
                WidgetBindingHelper.isWidgetBound(
                    this, WeightWidget::class.java, widgetId, isConfigureAction
                )
            }

            else -> false
        }
    }

    private fun applyLargeScreenLayout() {
        // The panel is resized only when the intent asks for large-screen mode and carries the
        // bounds of the widget on screen.
        if (!intent.getBooleanExtra("isLargeScreenMode", false)) return
        val widgetScreenBound: Rect? = if (Build.VERSION.SDK_INT >= 33) {
            IntentExtrasCompat.getWidgetScreenBound(intent)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("miuiWidgetScreenBound")
        }
        if (widgetScreenBound == null) return
        val dm = resources.displayMetrics
        val params = window.attributes
        // Width is 42% of the screen width, but never less than densityDpi pixels. For example,
        // 1080 px at 440 dpi gives 453, which stays above 440.
        val widthPx = (dm.widthPixels * 0.42f).toInt().coerceAtLeast(dm.densityDpi)
        params.width = widthPx
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Docks the panel on the side of the screen that has more free space. For example, on a
        // 2000 px screen with the widget spanning 300–700, the right gap of 1300 is at least the
        // left gap of 300, so the gravity is END.
        params.gravity = if (dm.widthPixels - widgetScreenBound.right >= widgetScreenBound.left)
            Gravity.END else Gravity.START
        window.attributes = params
    }

    private fun setupSystemBars() {
        val isNight = resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES

        @Suppress("DEPRECATION") window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION") window.navigationBarColor = getColor(R.color.windowForeground)

        val decorView = window.decorView
        val wrapper = decorView
        // Pick the controller implementation matching the platform version
        val controller: InsetsAppearanceController = when {
            Build.VERSION.SDK_INT >= 35 -> Api35InsetsController(window, wrapper)
            Build.VERSION.SDK_INT >= 30 -> Api30InsetsController(window, wrapper)
            Build.VERSION.SDK_INT >= 26 -> Api26InsetsController(window, wrapper)
            else -> LegacyInsetsController(window, wrapper)
        }
        // Light-bar appearance is used outside night mode, so the system icons stay readable
        // against light bars.
        controller.apply {
            setLightStatusBars(!isNight)
            setLightNavigationBars(!isNight)
        }
    }

    private fun refreshBackground() {
        background.bindView(window.decorView)
        // Done is offered only during the configure flow. Otherwise the screen is left through
        // navigation alone.
        findViewById<View>(R.id.wt_widget_settings_done)!!.visibility =
            if (isConfigureAction) View.VISIBLE else View.GONE
    }

    private fun saveAndFinish() {
        // The widget may have been removed while the screen was open. This check also sets is2x2
        // again.
        if (!allowEdit()) return
        // Outside a configure request the activity finishes with the RESULT_CANCELED set earlier.
        if (isConfigureAction) {
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        }
        finish()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        if (::background.isInitialized) {
            background.save(outState)
        }
        super.onSaveInstanceState(outState)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION") super.onActivityResult(requestCode, resultCode, data)
        if (::background.isInitialized) {
            // The result is forwarded only once the Resolver exists, since it owns the requests it
            // started.
            background.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Passed to the Resolver as isStillPlaced: true if either provider still holds the id.
         */
        private fun hasWidgetInstance(
            widgetSettingsActivity: WeightWidgetSettingsActivity,
            widgetId: Int
        ): Boolean =
            WidgetBindingHelper.hasWidgetId(widgetSettingsActivity, WeightWidget::class.java, widgetId)
                    || WidgetBindingHelper.hasWidgetId(widgetSettingsActivity, WeightWidget2x2::class.java, widgetId)

        /**
         * Gives the widget's width-to-height ratio to the Resolver: 1:1 for the 2x2 provider,
         * otherwise 2:1.
         */
        private fun computeWidgetSpan(
            widgetSettingsActivity: WeightWidgetSettingsActivity
        ): Pair<Int, Int> = if (widgetSettingsActivity.is2x2) Pair(1, 1) else Pair(2, 1)

        private fun createPreviewHelper(
            widgetSettingsActivity: WeightWidgetSettingsActivity
        ) {
            // Uses the application context, which outlives this activity, to refresh the widgets
            // after each change.
            WeightWidgetUpdater.refreshOnStart(widgetSettingsActivity.applicationContext)
        }

        /**
         * Finishing here leaves the RESULT_CANCELED set in onCreate or onNewIntent as the result.
         */
        @JvmStatic
        fun cancel(widgetSettingsActivity: WeightWidgetSettingsActivity) {
            widgetSettingsActivity.finish()
        }

        @JvmStatic
        fun onDoneClick(widgetSettingsActivity: WeightWidgetSettingsActivity) {
            widgetSettingsActivity.saveAndFinish()
        }
    }

}
