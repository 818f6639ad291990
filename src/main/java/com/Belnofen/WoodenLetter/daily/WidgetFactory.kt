package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.text.InputType
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import colors.ColorMath

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils

import app.math.PremiumConfigHelper
import app.math.ToolUtils.Companion.coerceInInt

import app.dispatch.LocaleCompat

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.math.max

class WidgetFactory(val context: Context) {
    fun getThemeColor(): Int {
        val value = TypedValue()
        val resolved = context.theme.resolveAttribute(DailyHabitCatalog.colorPrimaryAttr, value, true)
        if (!resolved) return WoodUtils.getPrimaryColor(context)
        // A non-zero resourceId means the attribute points at a color resource; otherwise the
        // color is stored inline in data.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }


    /** The theme colour that headers are drawn in. */
    val headerThemeColor: Int get() = getThemeColor()

    fun createButton(label: Int, onClick: ObserverTypes.RetryEvent): TextView {
        return createTextViewFromRes(14f, label, true).apply {
            gravity = Gravity.CENTER
            minHeight = dpToPx(48)
            setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10))
            setTextColor(createTextColorList(getThemeColor()))
            compoundDrawableTintList = createTextColorList(getThemeColor())
            val buttonColor = context.getColor(DailyHabitCatalog.transparentColor)
            background = createRoundedBackground(buttonColor, 24, withStroke = false)
            setRippleClick(this, onClick)
            ViewUtils.AccessibilityUtils.setDelegate(this, ViewAccessibilityDelegate(3))
        }
    }


    fun createColumn(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * Blends the color with the page color at full alpha, so contrast is judged on a color as it
     * would show on the page.
     */
    fun withAlpha(color: Int): Int = ColorMath.blend(
        color,
        ColorMath.withAlpha(context.getColor(DailyHabitCatalog.pageColor), 255)
    )

    fun formatDate(
        day: String,
        skeleton: String
    ): String {
        // The skeleton only names fields; the locale decides their order and separators.
        val pattern = DateFormat.getBestDateTimePattern(locale, skeleton)
        return try {
            // The formatter's zone is UTC, not the device zone. Invalid input is reported and
            // shown as a dash instead of throwing.
            SimpleDateFormat(pattern, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(day.parseDateToCalendar().time)
        } catch (e: IllegalArgumentException) {
            ThreadRevision.threadRevision.reportError(
                code = "display_date_invalid",
                sourceError = e
            )
            context.getString(R.string.dd_dash)
        }
    }

    fun createTextColorList(color: Int): ColorStateList {
        val alphaValue = TypedValue()
        val disabledAlpha = if (context.theme.resolveAttribute(DailyHabitCatalog.disabledAlphaAttr, alphaValue, true)) {
            alphaValue.float
        } else {
            0.38f
        }
        // Without the theme attribute, disabled text uses 0.38 of the color's alpha, e.g. 255 ×
        // 0.38 ≈ 96.9 before the clamp to 0..255.
        val disabledAlphaValue = PremiumConfigHelper.roundFloat(Color.alpha(color) * disabledAlpha)
        val disabled = ColorMath.withAlpha(color, coerceInInt(disabledAlphaValue, 0, 255))
        // Order matters: the empty state set matches every state, so the disabled entry must come
        // first.
        return ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(disabled, color)
        )
    }

    fun dpToPx(dp: Int): Int {
        // Adding 0.5 rounds to the nearest pixel, e.g. 10dp at density 2.75 is 27.5 + 0.5 → 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun createEditText(hint: Int, multiline: Boolean): AppCompatEditText {
        return AppCompatEditText(context, null).apply {
            setHint(hint)
            setTextColor(context.getColor(DailyHabitCatalog.textColor))
            setHintTextColor(context.getColor(DailyHabitCatalog.secondaryColor))
            textSize = 17f
            background = createRoundedBackground(withStroke = true)
            setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12))
            minHeight = dpToPx(52)
            inputType = InputType.TYPE_CLASS_TEXT or if (multiline) {
                InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            } else {
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            if (!multiline) {
                setSingleLine()
            }
            gravity = Gravity.TOP or Gravity.START
        }
    }

    fun addDivider(root: LinearLayout, heightDp: Int) {
        // The view has no background, so it acts as a spacer of the given height.
        root.addView(View(context), LinearLayout.LayoutParams(1, dpToPx(heightDp)))
    }

    /**
     * The color is blended with the text color (factor 0.18) up to ten times until it reaches
     * 4.5:1 against both surface and section colors. After ten tries the last blend is returned
     * even if still below.
     */
    fun ensureReadableContrast(): Int {
        var themeTextColor = getThemeColor()
        var attempt = 1
        while (attempt < 11) {
            val minimumContrast = minOf(
                ColorMath.contrastRatio(themeTextColor, withAlpha(context.getColor(DailyHabitCatalog.surfaceColor))),
                ColorMath.contrastRatio(themeTextColor, withAlpha(context.getColor(DailyHabitCatalog.sectionColor)))
            )
            if (minimumContrast >= 4.5) {
                return themeTextColor
            }

            val fallbackTextColor = context.getColor(DailyHabitCatalog.textColor)
            themeTextColor = ColorMath.mix(themeTextColor, 0.18f, fallbackTextColor)
            attempt++
        }
        return themeTextColor
    }

    fun getMostContrastingColor(): Int {
        return listOf(
            context.getColor(DailyHabitCatalog.pageColor),
            context.getColor(DailyHabitCatalog.textColor)
        ).maxByOrNull { color ->
            ColorMath.contrastRatio(color, withAlpha(getThemeColor()))
        }!!
    }

    fun addSection(root: LinearLayout): LinearLayout {
        val section = createColumn().apply {
            setPadding(0, 0, 0, 0)
        }
        root.addView(section, LinearLayout.LayoutParams(-1, -2))
        return section
    }

    fun addItemRow(
        root: LinearLayout,
        textRes: Int,
        iconRes: Int,
        actionTextRes: Int? = null,
        accentColor: Int = ensureReadableContrast(),
        itemAction: HomeTitle? = null,
        showIcon: Boolean = true,
        onClick: ObserverTypes.RetryEvent? = null
    ): LinearLayout {
        // Only habit and tasks rows with an action use HabitLinearLayout, whose width sharing
        // needs exactly icon, text and button in that order.
        val isHabitRow = itemAction != null &&
            actionTextRes != null &&
            onClick != null &&
            (textRes == R.string.dd_habits || textRes == R.string.dd_tasks)
        val row = if (isHabitRow) {
            HabitLinearLayout(context, 0).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
        } else {
            createRow()
        }
        val icon = createIcon(
            iconRes,
            updateAccent = false
        ).apply {
            if (!showIcon) visibility = View.GONE
        }
        // The icon is added even when hidden, so the habit row keeps three children; GONE counts
        // as zero width.
        row.addView(icon)
        val text = createTextViewFromRes(19f, textRes, true).apply {
            if (isHabitRow) {
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        // Habit rows size the text to its content because HabitLinearLayout caps its maxWidth;
        // other rows give the text all leftover width.
        val textParams = if (isHabitRow) {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
        // In habit rows this margin is subtracted from the shared width in
        // HabitLinearLayout.onMeasure.
        textParams.marginStart = if (showIcon) dpToPx(itemAction?.iconTextGapDp ?: 10) else 0
        row.addView(text, textParams)
        if (actionTextRes != null && onClick != null) {
            val addButton = createButton(actionTextRes, onClick).apply {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.dd_ic_plus, 0, 0, 0)
                compoundDrawablePadding = dpToPx(4)
                if (isHabitRow) {
                    val actionColor = WoodUtils.getAccentColor(context)
                    val actionTint = createTextColorList(actionColor)
                    setTextColor(actionTint)
                    compoundDrawableTintList = actionTint
                }
                if (isHabitRow) {
                    setPadding(0, paddingTop, 0, paddingBottom)
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
            val actionParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                if (isHabitRow) {
                    // This margin is also subtracted from the width HabitLinearLayout shares out.
                    marginStart = dpToPx(20)
                }
            }
            row.addView(addButton, actionParams)
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            itemAction?.let { setMargins(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(0)) }
        }
        root.addView(row, params)
        // Rows without an itemAction get a 12dp spacer below them.
        if (itemAction == null) {
            addDivider(root, 12)
        }
        return row
    }

    fun createIcon(
        icon: Int,
        contentDescription: Int = 0,
        sizeDp: Int = 28,
        updateAccent: Boolean = true
    ): ImageView {
        if (updateAccent) {
            ensureReadableContrast()
        }
        val size = dpToPx(sizeDp)
        return ImageView(context).apply {
            setImageResource(icon)
            layoutParams = LinearLayout.LayoutParams(size, size)
            if (contentDescription != 0) {
                setContentDescription(context.getString(contentDescription))
            } else {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    fun createIconButton(icon: Int, contentDescription: Int, onClick: ObserverTypes.RetryEvent): ImageView {
        context.getColor(DailyHabitCatalog.secondaryColor)
        return createIcon(icon, contentDescription, updateAccent = false).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(48), dpToPx(48))
            setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12))
            setRippleClick(this, onClick)
        }
    }

    val locale: Locale
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleCompat.primaryLocale(context.resources.configuration.locales)
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }

    fun getItemLabel(item: DailyHabit): String {
        return item.name ?: context.getString(
            DailyHabitCatalog.findHabitIcon(item.preset)?.nameRes ?: R.string.dd_words
        )
    }

    fun createCardBackground(color: Int): GradientDrawable {
        return createRoundedBackground(color, 16).apply {
            // The stroke is at least 1px, even when the dimension resolves to 0.
            val strokePx = max(
                1,
                context.resources.getDimensionPixelSize(R.dimen.dd_mine_card_stroke)
            )
            val neutralStroke = context.getColor(DailyHabitCatalog.borderColor)
            val themeColor = getThemeColor()
            // A base of 1 returns the fraction itself as 0..1, whether written as % or %p.
            val themeStrokeAlpha = context.resources.getFraction(
                R.fraction.dd_mine_border_theme_alpha,
                1,
                1
            )
            val strokeColor = ColorMath.mix(neutralStroke, themeStrokeAlpha, themeColor)
            setStroke(strokePx, strokeColor)
        }
    }

    fun formatPercent(value: IntPair): String {
        val total = value.second
        // A zero total shows a dash rather than dividing by zero, e.g. 3 of 4 gives 0.75, shown as
        // a locale percent such as "75%".
        if (total == 0) {
            return context.getString(R.string.dd_dash)
        }
        val ratio = value.first.toDouble() / total.toDouble()
        return NumberFormat.getPercentInstance(locale).format(ratio)
    }

    fun createRow(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    fun buildTextView(textSize: Float, color: Int, text: String, bold: Boolean): TextView {
        return TextView(context).apply {
            this.text = text
            this.textSize = textSize
            setTextColor(color)
            // Dropping font padding keeps text height tight, so rows align to the given sizes.
            includeFontPadding = false
            if (bold) {
                setTypeface(typeface, Typeface.BOLD)
            }
        }
    }

    fun createTextView(textRes: Int, textSize: Float = 16f): TextView {
        return createTextViewFromRes(textSize, textRes, false)
    }

    fun createRoundedBackground(
        color: Int = context.getColor(DailyHabitCatalog.surfaceColor),
        radiusDp: Int = 16,
        withStroke: Boolean = false
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = dpToPx(radiusDp).toFloat()
            if (withStroke) {
                setStroke(dpToPx(1), context.getColor(DailyHabitCatalog.borderColor))
            }
        }
    }

    fun createTextViewFromRes(textSize: Float, textRes: Int, bold: Boolean): TextView {
        return createTextViewWithColor(context.getString(textRes), textSize, bold)
    }

    fun createTextViewWithColor(text: String, textSize: Float, bold: Boolean = false): TextView {
        return buildTextView(textSize, context.getColor(DailyHabitCatalog.textColor), text, bold)
    }

    fun setRippleClick(view: View, onClick: ObserverTypes.RetryEvent) {
        val rippleValue = TypedValue()
        val rippleAttr = DailyHabitCatalog.colorControlHighlightAttr
        context.theme.resolveAttribute(rippleAttr, rippleValue, true)
        val rippleColor = if (rippleValue.resourceId != 0) {
            context.getColor(rippleValue.resourceId)
        } else {
            rippleValue.data
        }
        // The mask limits the ripple to a rounded shape with the default 16dp radius.
        val mask = createRoundedBackground()
        // An existing background stays as the ripple content; otherwise a transparent rounded
        // shape is used.
        val content: Drawable = view.background ?: createRoundedBackground(context.getColor(DailyHabitCatalog.transparentColor), withStroke = false)
        view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)
        view.isFocusable = true
        view.setOnClickListener(ClickDispatcher(0, view, this, onClick))
    }
}
