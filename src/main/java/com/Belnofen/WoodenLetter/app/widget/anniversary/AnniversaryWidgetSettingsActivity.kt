/*
 * Builds one anniversary widget's settings screen from the shared preferences file
 * "anniversary_widget", whose keys end in the widget id, and from the memorial-day records that
 * IOManager reads. onCreate decides between the compact and the full widget, stops if the id is
 * not bound, then fills the record list, calendar switch, night choice and colour. The calendar
 * switch only updates the showCalendar field, and the record choice and night choice are only read
 * from the views, so nothing is stored until save() writes everything at once and starts
 * AnniversaryWidgetManager.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.WidgetOpenActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBindingHelper
import com.Belnofen.WoodenLetter.databinding.ActivityAnniversaryWidgetSettingsBinding
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.IOManager

/**
 * Settings of one anniversary widget: which memorial day it shows, whether the full widget shows
 * the month calendar, its night mode and its colour. As the configure step it answers with the
 * widget id once saved.
 */
class AnniversaryWidgetSettingsActivity : Activity() {
    private lateinit var binding: ActivityAnniversaryWidgetSettingsBinding
    /**
     * Stays INVALID_APPWIDGET_ID until the launching intent supplies an id; every preference key
     * below is built from it.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private var compact = false
    private var configure = false
    /**
     * Holds the switch's current value between the listener and save(); starts from the stored
     * value, or true when none is stored.
     */
    private var showCalendar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Backing out before saving cancels placing the widget.
        setResult(RESULT_CANCELED)
        widgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)
        configure = intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
        val info = AppWidgetManager.getInstance(this).getAppWidgetInfo(widgetId)
        // Either the launcher's "anniversaryWidgetCompact" extra or the bound provider being
        // AnniversaryWidget2x2 makes it compact; with an unknown id, info is null and only the
        // extra decides.
        compact = intent.getBooleanExtra("anniversaryWidgetCompact", false) ||
            info?.provider?.className == AnniversaryWidget2x2::class.java.name
        val provider = if (compact) AnniversaryWidget2x2::class.java else AnniversaryWidget::class.java
        // If the id is not bound to the chosen provider, the screen closes with RESULT_CANCELED,
        // which was already set.
        if (!WidgetBindingHelper.isWidgetBound(this, provider, widgetId, configure)) {
            finish()
            return
        }
        binding = ActivityAnniversaryWidgetSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.annSettingsToolbar.setNavigationOnClickListener { finish() }

        val prefs = getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE)
        bindRecords()
        // The compact widget has no calendar, so its switch is hidden.
        showCalendar = prefs.getBoolean("calendar_$widgetId", true)
        binding.annSettingsCalendarRow.visibility = if (compact) View.GONE else View.VISIBLE
        binding.annSettingsCalendarDivider.visibility = if (compact) View.GONE else View.VISIBLE
        binding.annSettingsCalendar.isChecked = showCalendar
        binding.annSettingsCalendar.setOnCheckedChangeListener { button, checked -> onCalendarToggledBridge(this, button, checked) }
        // Any stored value other than "light" or "dark", including none, checks the
        // follow-the-system button.
        binding.annSettingsNight.check(
            when (prefs.getString("night_$widgetId", null)) {
                "light" -> R.id.ann_settings_night_light
                "dark" -> R.id.ann_settings_night_dark
                else -> R.id.ann_settings_night_follow
            }
        )
        bindColor()
        // Reset removes the widget's own colour by saving null, then rebinds so the swatch falls
        // back to the default green and the reset button hides.
        binding.annSettingsThemeReset.setOnClickListener {
            AnniversaryWidgetHelper.saveColor(this, widgetId, null)
            bindColor()
        }
        binding.annSettingsOpen.setOnClickListener {
            startActivity(Intent(this, WidgetOpenActivity::class.java).setAction(WidgetOpenActivity.ACTION_OPEN_ANNIVERSARY))
        }
        binding.annSettingsSave.setOnClickListener { save() }
    }

    private fun bindRecords() {
        // An unreadable file lists no memorial days.
        val records = runCatching { IOManager.readData() }.getOrDefault(mutableListOf())
        // The stored key is compared with each record's primary key, so at most one button starts
        // checked; if no key matches, none is checked.
        val selected = AnniversaryWidgetHelper.loadSelectedKey(this, widgetId)
        binding.annSettingsGroup.removeAllViews()
        binding.annSettingsEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        records.forEach { record ->
            val key = AnniversaryWidgetHelper.getPrimaryKey(record)
            binding.annSettingsGroup.addView(RadioButton(this).apply {
                id = View.generateViewId()
                text = record.event.orEmpty()
                tag = key
                isChecked = key == selected
            })
        }
    }

    private fun bindColor() {
        val color = AnniversaryWidgetHelper.loadColor(this, widgetId)
        binding.annSettingsThemeReset.visibility = if (color == null) View.GONE else View.VISIBLE
        binding.annSettingsThemeSwatch.setBackgroundColor(color ?: getColor(R.color.ann_widget_green))
        // The alpha byte is masked off, so 0xFF4CAF50 is shown as "#4CAF50"; the default colour
        // shows no text.
        binding.annSettingsThemeStatus.text = if (color == null) "" else String.format("#%06X", color and 0xFFFFFF)
    }

    private fun save() {
        // With nothing checked, the id is NO_ID, findViewById returns null and a null key is
        // saved.
        val checked = binding.annSettingsGroup.findViewById<RadioButton>(binding.annSettingsGroup.checkedRadioButtonId)
        AnniversaryWidgetHelper.saveSelectedKey(this, widgetId, checked?.tag as? String)
        val night = when (binding.annSettingsNight.checkedButtonId) {
            R.id.ann_settings_night_light -> "light"
            R.id.ann_settings_night_dark -> "dark"
            else -> null
        }
        val editor = getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE).edit()
            .putBoolean("calendar_$widgetId", showCalendar)
        // Follow-the-system is stored as the key's absence rather than a value.
        if (night == null) editor.remove("night_$widgetId") else editor.putString("night_$widgetId", night)
        // The compact flag is only ever written as true here; a full widget leaves any existing
        // value untouched.
        if (compact) editor.putBoolean("compact_$widgetId", true)
        editor.apply()
        // apply() has already updated the in-memory preferences, so AnniversaryWidgetManager.start
        // runs after the new values are in place.
        AnniversaryWidgetManager.start(applicationContext)
        // Only the configure flow returns the widget id with RESULT_OK; opening the screen from
        // elsewhere just closes it.
        if (configure) setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }

    companion object {
        /** The calendar switch's listener records the choice; it is saved with the others. */
        @JvmStatic
        fun onCalendarToggledBridge(activity: AnniversaryWidgetSettingsActivity, button: CompoundButton, checked: Boolean) {
            activity.showCalendar = checked
        }
    }
}
