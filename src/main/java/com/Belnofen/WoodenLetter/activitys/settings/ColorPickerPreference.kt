/*
 * Shows a color choice as a preference row with a small swatch, opens a color picker dialog on
 * click, and saves the chosen color as an Int under the preference key. Attributes read at
 * construction set the dialog options and the starting color from default shared preferences.
 * onBindViewHolder draws the swatch and onClick builds the dialog from those fields. The dialog's
 * positive callback feeds setValue, which persists the value, redraws the swatch and refreshes the
 * verse widgets for the two widget color keys.
 */
package com.Belnofen.WoodenLetter.activitys.settings

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView

import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.widget.VerseWidgetUpdater
import com.flask.colorpicker.ColorPickerView
import drawable.ColorSwatchDrawable
import o4.b_2
import common.UiUtils as DisplayUtils
import kotlin.math.max

class ColorPickerPreference : Preference {

    private var useBrightness: Boolean = false
    private var useAlpha: Boolean = false
    private var wheelEnabled: Boolean = false
    private var currentColor: Int = 0
    private var colorMode: ColorPickerView.WHEEL_TYPE? = null
    private var density: Int = 0
    private var showPreview: Boolean = false
    private var dialogTitle: String? = null
    private var cancelText: String? = null
    private var okText: String? = null

    private var previewView: ImageView? = null

    /**
     * Built from code alone, no attributes are read: currentColor stays 0, the dialog texts stay
     * null and the default widget layout is kept.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    /**
     * Every key, including the two widget keys, falls back to white when nothing is stored yet.
     */
    private val defaultColor: Int
        get() = when (key) {
            "verse_widget_color" -> {
                // 默认颜色：white
                Color.WHITE
            }
            "verse_widget_bg_color" -> {
                // 默认颜色：white
                Color.WHITE
            }
            else -> Color.WHITE
        }

    /**
     * Attributes are read by numeric index into the styleable array, so the order of its entries
     * must match these indices.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ColorPickerPreference)
        try {
            useBrightness = a.getBoolean(0, false)
            useAlpha = a.getBoolean(5, false)
            wheelEnabled = a.getBoolean(2, true)

            density = a.getInt(3, 12)

            colorMode = ColorPickerView.WHEEL_TYPE.indexOf(a.getInt(12, 0))

            val preferences = PreferenceManager.getDefaultSharedPreferences(WoodApplication.context)
            // Relies on key already being set, which the superclass constructor does from attrs
            // before readAttributes runs.
            currentColor = preferences.getInt(this.key, defaultColor)

            showPreview = a.getBoolean(9, true)

            dialogTitle = a.getString(11) ?: "Choose color"
            cancelText = a.getString(7) ?: context.getString(android.R.string.cancel)
            okText = a.getString(8) ?: context.getString(android.R.string.ok)
        } finally {
            // In finally so the TypedArray is returned even if a read throws.
            a.recycle()
        }
        // Sets the row's trailing widget to the layout holding the preview ImageView that
        // onBindViewHolder looks up.
        widgetLayoutResource = R.layout.pref_widget_color_picker
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // A disabled row shows the color at half brightness, so 0xFF804020 is drawn as 0xFF402010.
        val previewColor = if (isEnabled) currentColor else scaleBrightness(
            currentColor,
            0.5f
        )
        // Kept in a field so setValue can redraw the swatch without waiting for the next bind.
        previewView = holder.itemView.findViewById(R.id.pref_widget_color_picker_preview)

        previewView?.let { view ->
            val params = view.layoutParams?.also {
                it.width = DisplayUtils.dpToPx(24)
                it.height = DisplayUtils.dpToPx(24)
            }
            view.layoutParams = params
        }

        // A new swatch is built on every bind so the preview always shows the current color.
        val drawable = ColorSwatchDrawable(previewColor)
        previewView?.setImageDrawable(drawable)
    }

    override fun onClick() {
        val builder = b_2
            .u(context)
            .q(dialogTitle)
            .h(currentColor)
            .r(wheelEnabled)
            .t(colorMode)
            .d(density)
            .s(showPreview)
            .o(okText) { _, selectedColor: Int, _ -> setValue(selectedColor) }
            .m(cancelText, null)

        // Both flags off calls j, only alpha on calls i, only brightness on calls b, and both on
        // calls none of them.
        if (!useBrightness && !useAlpha) {
            builder.j()
        } else if (!useBrightness) {
            builder.i()
        } else if (!useAlpha) {
            builder.b()
        }

        val dialog = builder.c()
        dialog.show()
    }

    fun setValue(selectedColor: Int) {
        // A change listener returning false vetoes the change, leaving the stored value and swatch
        // untouched.
        if (callChangeListener(selectedColor)) {
            currentColor = selectedColor
            persistInt(selectedColor)

            // Make sure we store the value
            preferenceManager.sharedPreferences!!.edit().putInt(key, selectedColor).apply()

            notifyChanged()
            previewView!!.setImageDrawable(ColorSwatchDrawable(selectedColor))

            // Only the two verse widget keys trigger a widget refresh.
            if (key == "verse_widget_color" || key == "verse_widget_bg_color") {
                VerseWidgetUpdater.refreshWidgets(true)
            }
        }
    }

    companion object {
        /**
         * Multiplies each RGB channel by factor and truncates, keeping alpha; with 0.5, 0xFF804020
         * gives red 64, green 32, blue 16.
         */
        fun scaleBrightness(color: Int, factor: Float): Int {
            val a = Color.alpha(color)
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            return Color.argb(
                a,
                max((r * factor).toInt(), 0),
                max((g * factor).toInt(), 0),
                max((b * factor).toInt(), 0)
            )
        }
    }
}
