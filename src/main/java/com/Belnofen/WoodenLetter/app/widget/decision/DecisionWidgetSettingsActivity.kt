/*
 * Lets the user choose which decision wheel a home-screen widget shows, then stores that choice
 * and closes. onCreate and onNewIntent read the widget id from the intent and finish unless the
 * widget is bound. refreshChoices then loads the user's wheels and the featured catalog on a
 * WorkerThread and posts the list to populateChoices on the UI thread. A request token, the widget
 * id and the account version are captured per request, so stale results are dropped. saveSelection
 * writes the checked wheel under "wheel_<id>" in the "decision_widget" preferences. When launched
 * to configure a widget, it also returns a result carrying the widget id.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.dispatch.IntentExtrasCompat

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBindingHelper
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.program.dailyutils.WorkerThread
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionCatalog
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionsHelper
import com.Belnofen.WoodenLetter.util.WoodUtils

import insets.Api26InsetsController
import insets.Api30InsetsController
import insets.Api35InsetsController
import insets.LegacyInsetsController

class DecisionWidgetSettingsActivity : Activity() {

    private lateinit var choiceGroup: RadioGroup
    /**
     * Starts invalid; onCreate finishes at once if the intent does not supply a bound id.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * True only for ACTION_APPWIDGET_CONFIGURE launches; only then do back, cancel and save set a
     * result for the widget host.
     */
    private var launchedForConfigure = false
    /**
     * Bumped by each refreshChoices call; populateChoices ignores any result whose token is no
     * longer current, so a newer load supersedes an older one.
     */
    private var requestToken = 0L

    /**
     * One selectable row; sectionMine places it under the user's heading instead of the featured
     * heading.
     */
    data class Choice(
        val wheelId: String,
        val title: String,
        val sectionMine: Boolean,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)
        launchedForConfigure = intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
        /**
         * The binding check runs before setContentView, so a missing or unbound id finishes
         * without inflating the layout.
         */
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID ||
            !WidgetBindingHelper.isWidgetBound(
                this,
                DecisionWidget::class.java,
                widgetId,
                launchedForConfigure,
            )
        ) {
            finish()
            return
        }
        setContentView(R.layout.activity_decision_widget_settings)
        WoodUtils.setSystemBarsLight(window, true)
        configureSystemBars()
        applyLargeScreenLayout()
        choiceGroup = findViewById(R.id.decision_widget_settings_group)!!
        val toolbar: Toolbar = findViewById(R.id.decision_widget_settings_toolbar)!!
        val tint = getColor(R.color.ann_settings_fg)
        toolbar.setTitleTextColor(tint)
        /**
         * mutate() gives this toolbar its own drawable state, so the tint does not spread to other
         * users of the same drawable.
         */
        toolbar.navigationIcon = toolbar.navigationIcon?.mutate()?.apply { setTint(tint) }
        toolbar.setNavigationOnClickListener { cancelSelection() }
        val save = toolbar.menu.add(R.string.label_save)
        save.icon = getDrawable(R.drawable.ic_done_white_24dp)?.mutate()?.apply { setTint(tint) }
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        save.setOnMenuItemClickListener { saveSelection(); true }
        /**
         * The toolbar item and the layout's save view both route to saveSelection.
         */
        findViewById<View>(R.id.decision_widget_settings_save)!!.setOnClickListener { saveSelection() }
        refreshChoices()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new widget id and action.
        setIntent(intent)
        widgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)
        launchedForConfigure = intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID &&
            WidgetBindingHelper.isWidgetBound(
                this,
                DecisionWidget::class.java,
                widgetId,
                launchedForConfigure,
            )
        ) {
            // A valid id reloads the list for the new widget; otherwise the screen that is already
            // shown is closed.
            refreshChoices()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // A canceled result from a configure launch tells the host that setup did not complete.
        if (launchedForConfigure) setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun refreshChoices() {
        // Token, widget id and account version are captured before the background work, so
        // populateChoices can compare them on return.
        val token = ++requestToken
        val expectedWidgetId = widgetId
        val expectedAccountVersion = AccountCache.getVersion()
        choiceGroup.removeAllViews()
        // A saved preselection is read only for positive ids; a blank stored value counts as none.
        val selected = if (widgetId > 0) {
            getSharedPreferences("decision_widget", Context.MODE_PRIVATE)
                .getString("wheel_$widgetId", null)
                ?.takeUnless { it.isBlank() }
        } else {
            null
        }
        // Placeholder row shown until the worker posts the real list.
        val loading = TextView(this).apply {
            text = getString(R.string.decision_widget_settings_choose)
            setTextColor(resolveThemeColor(android.R.attr.textColorSecondary))
            setPadding(0, dpToPx(8), 0, dpToPx(8))
        }
        choiceGroup.addView(loading)
        WorkerThread(9) {
            fun loadChoices(): List<Choice> {
                // If either source throws, it contributes an empty list instead of aborting. User
                // wheels with blank ids are skipped, and a blank name falls back to the id.
                val mine = runCatching { DecisionsHelper.getDecisionList() }.getOrDefault(emptyList())
                val featured = runCatching { DecisionCatalog.load(applicationContext) }.getOrDefault(emptyList())
                val ordered = mutableListOf<Choice>()
                mine.forEach { item ->
                    val id = item.wheelId?.takeUnless { it.isBlank() } ?: return@forEach
                    ordered += Choice(
                        wheelId = id,
                        title = item.name.orEmpty().ifBlank { id },
                        sectionMine = true,
                    )
                }
                // Featured wheels already saved by the user are listed only once, under the user's section.
                featured.forEach { theme ->
                    if (mine.none { it.wheelId == theme.id }) {
                        ordered += Choice(
                            wheelId = theme.id,
                            title = theme.title,
                            sectionMine = false,
                        )
                    }
                }
                return ordered
            }
            val choices = loadChoices()
            // The views are touched only on the UI thread.
            runOnUiThread {
                populateChoices(token, expectedWidgetId, expectedAccountVersion, choices, selected)
            }
        }.start()
    }

    private fun populateChoices(
        token: Long,
        expectedWidgetId: Int,
        expectedAccountVersion: Long,
        choices: List<Choice>,
        selected: String?,
    ) {
        // Drop results of a request that has been superseded or no longer matches the widget or account.
        if (isFinishing || isDestroyed || token != requestToken ||
            expectedWidgetId != widgetId ||
            !AccountCache.matchesVersion(expectedAccountVersion)
        ) {
            return
        }
        choiceGroup.removeAllViews()
        // With no choices, nothing is checked, so a save attempt only shows the pick-required
        // toast.
        if (choices.isEmpty()) {
            choiceGroup.addView(TextView(this).apply {
                text = getString(R.string.decision_widget_settings_empty)
                setTextColor(resolveThemeColor(android.R.attr.textColorSecondary))
            })
            return
        }
        // A header is added whenever sectionMine changes. Because user wheels come first, [A mine,
        // B mine, C featured] yields: mine header, A, B, featured header, C.
        var lastSectionMine: Boolean? = null
        choices.forEach { choice ->
            if (lastSectionMine != choice.sectionMine) {
                lastSectionMine = choice.sectionMine
                choiceGroup.addView(
                    createSectionHeader(
                        if (choice.sectionMine) R.string.decision_widget_section_mine
                        else R.string.decision_widget_section_featured,
                    ),
                )
            }
            val radio = RadioButton(this).apply {
                text = choice.title
                tag = choice.wheelId
                // A distinct view id lets RadioGroup keep one button checked and report
                // checkedRadioButtonId.
                id = View.generateViewId()
                setTextColor(resolveThemeColor(android.R.attr.textColorPrimary))
                textSize = 16f
                val horizontalPadding = dpToPx(4)
                val verticalPadding = dpToPx(14)
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                )
                // Checks the row whose wheel id matches the saved preference.
                isChecked = choice.wheelId == selected
            }
            choiceGroup.addView(radio)
        }
        // When no saved wheel matched, the first radio is checked. Headers are plain TextViews, so
        // filterIsInstance skips them.
        if (choiceGroup.checkedRadioButtonId == View.NO_ID && choiceGroup.childCount > 0) {
            (0 until choiceGroup.childCount).map { choiceGroup.getChildAt(it) }
                .filterIsInstance<RadioButton>().firstOrNull()?.isChecked = true
        }
    }

    private fun createSectionHeader(resId: Int): TextView = TextView(this).apply {
        text = getString(resId)
        setTextColor(resolveThemeColor(android.R.attr.textColorSecondary))
        textSize = 13f
        setPadding(0, dpToPx(16), 0, dpToPx(4))
    }

    private fun saveSelection() {
        // Saving is abandoned silently if either the member check or the widget-id check fails.
        if (!WidgetUpdater.requireMember(this) || !WidgetBindingHelper.hasWidgetId(
                this,
                DecisionWidget::class.java,
                widgetId,
            )
            ) {
                return
            }
        // The radio's tag holds the wheel id; with nothing checked, the lookup yields null.
        val wheelId = choiceGroup.findViewById<RadioButton>(choiceGroup.checkedRadioButtonId)?.tag as? String
        if (wheelId.isNullOrBlank()) {
            Toast.makeText(this, R.string.decision_widget_pick_required, Toast.LENGTH_SHORT).show()
            return
        }
        if (widgetId > 0) {
            val editor = getSharedPreferences("decision_widget", Context.MODE_PRIVATE).edit()
            if (!wheelId.isNullOrBlank()) {
                editor.putString("wheel_$widgetId", wheelId)
            } else {
                editor.remove("wheel_$widgetId")
            }
            // apply() queues the write asynchronously rather than blocking the UI thread.
            editor.apply()
        }
        DecisionWidgetManager.initialize(applicationContext)
        if (launchedForConfigure) {
            // The widget id in the result data identifies which widget this configuration applies
            // to.
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        }
        finish()
    }

    private fun cancelSelection() {
        if (launchedForConfigure) setResult(RESULT_CANCELED)
        finish()
    }

    private fun resolveThemeColor(attr: Int): Int {
        val value = TypedValue()
        theme.resolveAttribute(attr, value, true)
        // A color attribute that points to a resource is resolved through getColor; an inline
        // color value is returned directly from data.
        return if (value.resourceId != 0) getColor(value.resourceId) else value.data
    }

    /**
     * Truncates toward zero, so 14 dp at density 2.75 gives 38.5, which becomes 38 px.
     */
    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun configureSystemBars() {
        // In night mode the light-bar flags are turned off, so the bars use light icons over dark
        // content.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isNightMode = nightMode == Configuration.UI_MODE_NIGHT_YES
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.navigationBarColor = getColor(R.color.windowForeground)
        val decorWrapper = window.decorView
        // The controller is picked by SDK level, checking the newest level first.
        val insets = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> Api35InsetsController(window, decorWrapper)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Api30InsetsController(window, decorWrapper)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Api26InsetsController(window, decorWrapper)
            else -> LegacyInsetsController(window, decorWrapper)
        }
        insets.setLightStatusBars(!isNightMode)
        insets.setLightNavigationBars(!isNightMode)
    }

    private fun applyLargeScreenLayout() {
        // Without the large-screen extra, or when no screen-bound Rect is supplied, the window
        // keeps its default size.
        if (!intent.getBooleanExtra("isLargeScreenMode", false)) {
            return
        }
        val screenBound = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtrasCompat.getScreenBound(intent) as Rect?
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Rect>("miuiWidgetScreenBound")
        } ?: return
        val displayMetrics = resources.displayMetrics
        val attributes = window.attributes
        // This is the space to the right of the bound, compared with the space to its left
        // (bound.left). Example: width 2560 with bound 100..1300 gives 1260 ≥ 100, so gravity is
        // END and the width is 1075 px (2560 × 0.42, truncated), floored at densityDpi.
        val halfScreen = displayMetrics.widthPixels - screenBound.right
        val rightWidth = halfScreen >= screenBound.left
        attributes.width = (displayMetrics.widthPixels * 0.42f).toInt()
            .coerceAtLeast(displayMetrics.densityDpi)
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = if (rightWidth) Gravity.END else Gravity.START
        window.attributes = attributes
    }

    companion object {
        /**
         * These are aliases of the framework's widget extra and configure action.
         */
        const val EXTRA_APP_WIDGET_ID = AppWidgetManager.EXTRA_APPWIDGET_ID
        const val ACTION_CONFIGURE = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE

        /** The toolbar's save item: saves the chosen wheel for the widget. */
        fun onSaveMenuClick(activity: DecisionWidgetSettingsActivity, item: MenuItem): Boolean {
            activity.saveSelection()
            // Returning true marks the menu click as handled.
            return true
        }
    }
}
