package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import sheet.SelectorSheet
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import colors.ColorMath
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

/** The same helper under the name that the bills page uses. */
typealias BookkeepingViewFactory = BookkeepingPageStyleHelper

/** Colours, sizes and plain views of the bookkeeping pages built in code. */
class BookkeepingPageStyleHelper(val context: Context) {
    val isDark = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    val textPrimary = context.getColor(R.color.bk_text_primary)
    val textSecondary = context.getColor(R.color.bk_text_secondary)
    val surfaceBg = context.getColor(R.color.bk_card_bg)
    val dividerColor = context.getColor(R.color.bk_divider)
    val errorColor = context.getColor(R.color.bk_expense_red)
    val successColor = context.getColor(R.color.bk_income_green)
    val accentColor = WoodUtils.getThemeColor(context)
    val chipBg = ColorMath.blend(surfaceBg, 0.12f, accentColor)
    val cardBg = surfaceBg
    val surfaceColor = surfaceBg
    val accentContainerColor = chipBg
    /** Black or white, whichever reads better on the accent colour. */
    val onAccentColor = if (ColorMath.contrast(0xFF000000.toInt(), accentColor) >= ColorMath.contrast(-1, accentColor)) 0xFF000000.toInt() else -1

    /** A bottom sheet titled [title] for choice rows; [onDismiss] runs when it closes. */
    fun createSelectorSheet(activity: Activity, title: String, onDismiss: (() -> Unit)?): SelectorSheet {
        val expander = BookkeepingPremiumUi.createBottomSheet(activity, title, "bk_selector_sheet")
        if (onDismiss != null) expander.sheet.setOnDismissListener { onDismiss() }
        return SelectorSheet(expander.sheet, expander.layout)
    }

    /** The bill editor's sheet: its [dialog], the [content] that rows go into, and the header's close button, which runs [onClose] instead of closing at once. */
    class EditorSheet(val dialog: BottomSheetDialog, val content: LinearLayout, val headerButton: View)

    fun createBottomSheet(context: Activity, title: String, onClose: View.OnClickListener): EditorSheet {
        val expander = BookkeepingPremiumUi.createBottomSheet(context, title, "bk_bill_editor")
        val close = (expander.layout.parent.parent as View).findViewWithTag<View>("bk_bill_editor_close")
        close.setOnClickListener(onClose)
        return EditorSheet(expander.sheet, expander.layout, close)
    }

    fun dp(value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Narrower than 360dp: rows stack instead of sitting side by side. */
    fun isCompactScreen(): Boolean = context.resources.configuration.screenWidthDp < 360

    fun createHorizontalLayout(): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun createVerticalLayout(): LinearLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    fun createLabel(text: String, sizeSp: Float = 15f, color: Int = textPrimary): TextView = TextView(context).apply {
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(color)
    }

    fun createTextView(sizeSp: Float, color: Int, text: String, bold: Boolean): TextView =
        createLabel(text, sizeSp, color).apply { if (bold) typeface = Typeface.DEFAULT_BOLD }

    fun textWithDefaults(text: String, sizeSp: Float, color: Int = textPrimary): TextView = createLabel(text, sizeSp, color)

    /** Touch feedback in the accent colour over a rounded [color] shape. */
    fun createRippleDrawable(color: Int, radiusDp: Int): RippleDrawable =
        RippleDrawable(ColorStateList.valueOf(ColorMath.withAlpha(accentColor, 48)), roundedBackground(color, radiusDp), null)

    fun rippleWithDefaults(color: Int = surfaceColor): RippleDrawable = createRippleDrawable(color, 12)

    /** An icon that says what it does to screen readers. */
    fun createIconButton(iconRes: Int, description: String, onClick: View.OnClickListener? = null): ImageView = ImageView(context).apply {
        setImageResource(iconRes)
        setColorFilter(textPrimary)
        contentDescription = description
        background = rippleWithDefaults()
        setPadding(dp(8), dp(8), dp(8), dp(8))
        setOnClickListener(onClick)
    }

    fun createTextButton(color: Int, text: String, onClick: View.OnClickListener? = null): TextView = createLabel(text, 14f, color).apply {
        background = rippleWithDefaults()
        setPadding(dp(8), dp(6), dp(8), dp(6))
        setOnClickListener(onClick)
    }

    /** A text that opens a choice. */
    fun createDropdownText(color: Int, text: String, onClick: View.OnClickListener?): TextView = createTextButton(color, text, onClick)

    fun createMaterialButton(text: String, primary: Boolean, onClick: View.OnClickListener?): MaterialButton =
        createButton(text, primary) {}.apply { setOnClickListener(onClick) }

    fun roundedBackground(color: Int, radiusDp: Int = 12): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = dp(radiusDp).toFloat()
    }

    /** The theme's touch feedback. */
    fun rippleBackground(): Drawable? {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        return if (value.resourceId != 0) context.getDrawable(value.resourceId) else null
    }

    /** Touch feedback over a rounded [color] shape. */
    fun rippleBackground(color: Int): Drawable = rippleWithDefaults(color)

    /** A small rounded tag in [color] that runs [onClick]. */
    fun createChip(color: Int, text: String, onClick: () -> Unit): TextView = createLabel(text, 13f, color).apply {
        background = roundedBackground(ColorMath.blend(surfaceBg, 0.12f, color), 14)
        setPadding(dp(10), dp(4), dp(10), dp(4))
        setOnClickListener { onClick() }
    }

    fun createClickableText(color: Int, text: String, onClick: () -> Unit): TextView = createLabel(text, 17f, color).apply {
        typeface = Typeface.DEFAULT_BOLD
        background = rippleBackground()
        setOnClickListener { onClick() }
    }

    fun createButton(text: String, primary: Boolean, onClick: () -> Unit): MaterialButton = MaterialButton(context).apply {
        this.text = text
        isAllCaps = false
        setBackgroundColor(if (primary) accentColor else chipBg)
        setTextColor(if (primary) onAccentColor else textPrimary)
        setOnClickListener { onClick() }
    }

    /** The category's icon on a round tint of its colour, [sizeDp] wide. */
    fun createIconView(category: BookkeepingCategory, sizeDp: Int): ImageView = ImageView(context).apply {
        setImageResource(category.iconRes)
        val color = runCatching { android.graphics.Color.parseColor(category.colorHex) }.getOrDefault(accentColor)
        setColorFilter(color)
        background = roundedBackground(ColorMath.blend(surfaceBg, 0.15f, color), sizeDp / 2)
        setPadding(dp(sizeDp / 5), dp(sizeDp / 5), dp(sizeDp / 5), dp(sizeDp / 5))
        layoutParams = LinearLayout.LayoutParams(dp(sizeDp), dp(sizeDp))
    }

    /** A one-pixel line across. */
    fun createDivider(): View = View(context).apply {
        setBackgroundColor(dividerColor)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
    }

    /** Empty space [heightDp] high. */
    fun createVerticalDivider(heightDp: Int): View = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(heightDp))
    }
}
