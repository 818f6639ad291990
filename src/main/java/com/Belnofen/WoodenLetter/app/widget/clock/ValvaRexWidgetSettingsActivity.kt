/*
 * Configuration screen for one flip clock widget instance: it reads the widget id from the
 * launching intent, works out whether that id belongs to the 2x2 provider, and closes early if the
 * id is not bound. The theme radio group and two checkboxes are filled from saved instance state
 * or from CommonUtils.loadClockSettings. Every change rebuilds a live preview from readSettings
 * through ValvaRexRemoteViews. Saving writes the per-id preference keys, asks ValvaRexUpdater to
 * redraw and returns RESULT_OK with the id; leaving any other way keeps the RESULT_CANCELED set at
 * start.
 */
package com.Belnofen.WoodenLetter.app.widget.clock

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.Toolbar

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBindingHelper
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.util.WoodUtils

import app.camera.CommonUtils
import app.dispatch.BaseActivity

import valvarex.ClockTheme
import valvarex.ValvaRexOptions
import valvarex.ValvaRexRemoteViews
import valvarex.ValvaRexUpdater

class ValvaRexWidgetSettingsActivity : BaseActivity() {
    /**
     * Static handlers forward view events to the activity; they ignore the view and the new value
     * because readSettings reads the controls directly.
     */
    companion object {
        @JvmStatic
        fun closeActivity(activity: ValvaRexWidgetSettingsActivity, view: View?) {
            activity.finish()
        }

        private fun onThemeChanged(
            activity: ValvaRexWidgetSettingsActivity,
            view: RadioGroup?,
            checkedId: Int
        ) {
            activity.updatePreview()
        }

        fun onThemeCheckedChange(activity: ValvaRexWidgetSettingsActivity, view: RadioGroup?, checkedId: Int) = onThemeChanged(activity, view, checkedId)

        @JvmStatic
        fun onUse24HourChanged(
            activity: ValvaRexWidgetSettingsActivity,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            activity.updatePreview()
        }

        @JvmStatic
        fun onShowSecondsChanged(
            activity: ValvaRexWidgetSettingsActivity,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            activity.updatePreview()
        }

        @JvmStatic
        fun onSaveClicked(activity: ValvaRexWidgetSettingsActivity, view: View?) {
            activity.saveSettings()
        }

        /**
         * Returns true to mark the menu click as consumed.
         */
        fun handleSaveMenuItem(
            activity: ValvaRexWidgetSettingsActivity,
            menuItem: MenuItem
        ): Boolean {
            activity.saveSettings()
            return true
        }
    }

    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the intent; preferences are written only
     * when it is above zero.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Set once in onCreate; it selects the provider class, the preview size and the layout variant
     * passed to ValvaRexRemoteViews.
     */
    private var is2x2 = false
    /**
     * The controls are set only after the binding check passes, so onSaveInstanceState checks
     * themes before reading any of them.
     */
    private lateinit var themes: RadioGroup
    private lateinit var use24HourCheckBox: CheckBox
    private lateinit var showSecondsCheckBox: CompoundButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Canceled is set first, so backing out or finishing early reports failure to the widget
        // host.
        setResult(RESULT_CANCELED)
        widgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)

        // Compares the provider registered for this id with the 2x2 class; an unknown id gives
        // null info, which makes this false and falls back to the wide provider.
        is2x2 = AppWidgetManager.getInstance(this).getAppWidgetInfo(widgetId)?.provider ==
                ComponentName(this, ValvaRexWidget2x2::class.java)
        val widgetClass = if (is2x2) ValvaRexWidget2x2::class.java else ValvaRexWidget::class.java
        // The last argument tells the helper whether this launch came from the system configure
        // action.
        if (!WidgetBindingHelper.isWidgetBound(
                this,
                widgetClass,
                widgetId,
                intent?.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
            )
        ) {
            finish()
            return
        }

        setContentView(R.layout.activity_flip_clock_widget_settings)
        WoodUtils.setSystemBarsLight(window, true)

        val toolbar = findViewById<Toolbar>(R.id.flip_clock_settings_toolbar)!!
        toolbar.setNavigationOnClickListener { view: View? ->
            closeActivity(
                this,
                view
            )
        }
        val saveItem = toolbar.getMenu().add(R.string.label_save)
        saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveItem.setOnMenuItemClickListener { menuItem: MenuItem? ->
            handleSaveMenuItem(
                this,
                menuItem!!
            )
        }

        themes = findViewById<RadioGroup>(R.id.flip_clock_settings_themes)!!
        use24HourCheckBox = findViewById<CheckBox>(R.id.flip_clock_settings_24_hour)!!
        showSecondsCheckBox = findViewById<CompoundButton>(R.id.flip_clock_settings_show_seconds)!!
        // After recreation, the on-screen choices take precedence over stored ones; a missing
        // ivory flag means BLACK, and missing toggles default to true.
        val initialOptions = if (savedInstanceState != null) {
            val theme = if (savedInstanceState.getBoolean("ivory")) ClockTheme.IVORY else ClockTheme.BLACK
            val use24Hour = savedInstanceState.getBoolean("use24Hour", true)
            val showSeconds = savedInstanceState.getBoolean("showSeconds", true)
            ValvaRexOptions(theme, use24Hour, showSeconds)
        } else {
            CommonUtils.loadClockSettings(this, widgetId)
        }
        // Controls are filled before their listeners are attached, so setting them triggers no
        // rebuilds; the single updatePreview at the end draws once.
        themes.check(
            if (initialOptions.theme == ClockTheme.IVORY) {
                R.id.flip_clock_settings_ivory
            } else {
                R.id.flip_clock_settings_black
            }
        )
        use24HourCheckBox.isChecked = initialOptions.use24Hour
        showSecondsCheckBox.isChecked = initialOptions.showSeconds
        themes.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            onThemeChanged(
                this,
                group,
                checkedId
            )
        }
        use24HourCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onUse24HourChanged(
                this,
                buttonView,
                isChecked
            )
        }
        showSecondsCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onShowSecondsChanged(
                this,
                buttonView,
                isChecked
            )
        }
        findViewById<View>(R.id.flip_clock_settings_save)!!.setOnClickListener { view: View? ->
            onSaveClicked(
                this,
                view
            )
        }
        updatePreview()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (this::themes.isInitialized) {
            // Stores the theme as a boolean under the ivory key read back in onCreate.
            outState.putBoolean("ivory", readSettings().theme == ClockTheme.IVORY)
            outState.putBoolean("use24Hour", readSettings().use24Hour)
            outState.putBoolean("showSeconds", readSettings().showSeconds)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Any checked id other than the ivory button, including no selection, maps to BLACK.
     */
    private fun readSettings(): ValvaRexOptions {
        val theme = if (themes.checkedRadioButtonId == R.id.flip_clock_settings_ivory) {
            ClockTheme.IVORY
        } else {
            ClockTheme.BLACK
        }
        val use24Hour = use24HourCheckBox.isChecked
        val showSeconds = showSecondsCheckBox.isChecked
        return ValvaRexOptions(theme, use24Hour, showSeconds)
    }

    private fun updatePreview() {
        val preview = findViewById<FrameLayout>(R.id.flip_clock_settings_preview)!!
        // A 2x2 preview uses the square card dimension for both width and height, while a wide
        // preview uses the wide card width and height.
        val previewSquareSize = resources.getDimensionPixelSize(
            if (is2x2) R.dimen.gallery_square_card else R.dimen.gallery_wide_card_width
        )
        val previewHeight = resources.getDimensionPixelSize(
            if (is2x2) R.dimen.gallery_square_card else R.dimen.gallery_wide_card
        )
        // Only the frame height is changed; its width stays as the layout sets it.
        preview.setLayoutParams(preview.getLayoutParams().also {
            it.height = previewHeight
        })
        // Clearing first keeps a single preview child, since every control change calls this
        // again.
        preview.removeAllViews()
        // Builds the same RemoteViews as the widget from the current control state and applies
        // them locally into the frame.
        val preview1x1 = ValvaRexRemoteViews.buildViews(
            this,
            is2x2,
            readSettings()
        ).apply(this, preview)
        // A 2x2 preview is a centered square previewSquareSize wide; the wide preview fills the
        // frame width.
        preview.addView(
            preview1x1,
            FrameLayout.LayoutParams(
                if (is2x2) previewSquareSize else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
    }

    private fun saveSettings() {
        // If requireMember fails or the id is not bound to the chosen provider, saving stops and
        // the activity stays open.
        if (!WidgetUpdater.requireMember(this)) {
            return
        }
        val widgetClass = if (is2x2) ValvaRexWidget2x2::class.java else ValvaRexWidget::class.java
        if (!WidgetBindingHelper.hasWidgetId(this, widgetClass, widgetId)) {
            return
        }
        val id = widgetId
        val settings = readSettings()
        // Per-widget keys, matching those cleared in ValvaRexWidget.onDeleted
        if (id > 0) {
            // The theme is stored as the string ivory or black; for example, id 7 writes theme_7,
            // 24_hour_7 and show_seconds_7.
            getSharedPreferences("flip_clock_widget", Context.MODE_PRIVATE).edit()
                .putString("theme_$id", if (settings.theme == ClockTheme.IVORY) "ivory" else "black")
                .putBoolean("24_hour_$id", settings.use24Hour)
                .putBoolean("show_seconds_$id", settings.showSeconds)
                .apply()
        }
        // apply only queues the disk write, but the in-memory values are already updated, so the
        // redraw can read the new settings.
        ValvaRexUpdater.updateAll(this)
        // Returning the id with RESULT_OK lets the host finish placing the widget.
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }
}
