/*
 * Builds the weight-and-height entry screen: an on-screen digit keypad, minus and plus buttons, a
 * date button, a note field and a save button, all inflated into the given parent. The constructor
 * styles these views, attaches listeners and restores focus from the state object. Values are kept
 * as strings in state.savedState under keys such as "weight", "height", "replaceWeight",
 * "replaceHeight" and "noteFocused". Keypad input goes through appendChar, deleteChar or
 * adjustValue into commitValue, which stores the new string, marks the state dirty and calls
 * updateTexts to redraw the fields, the hint and the save button. A set replace flag makes the
 * next key press start a new value instead of extending the old one.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import util.ColorUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.IndexedFunctionReference
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.daily.GlobalLayoutDispatcher
import com.Belnofen.WoodenLetter.program.EditorActionDispatcher
import com.bumptech.glide.OooO0o_2
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightRecord.isValidHeight
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightRecord.isValidWeight
import com.google.android.material.button.MaterialButton
import accessibility.AccessibilityUtils
import ui.listeners.AttachStateListener
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date

class WeightEntryView internal constructor(
    parent: ViewGroup,
    @JvmField val state: BmiEntryViewModel,
    internal val onWeightChanged: IndexedFunctionReference,
    internal val onHeightChanged: IndexedFunctionReference,
    internal val onNoteChanged: IndexedFunctionReference,
    val onWeightFocus: WeightActionInvoker,
    val onHeightFocus: WeightActionInvoker
) {
    /**
     * The layout is inflated without attaching so that init can add it with both dimensions set to
     * -1 (match parent). Property initializers run in declaration order, so rootView and context
     * must stay above the fields that call findView or getThemeColor.
     */
    val rootView: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.view_weight_entry, parent, false)
    val context: Context = parent.context
    val weightText: TextView = findView(R.id.weight_entry_weight) as TextView
    val heightText: TextView = findView(R.id.weight_entry_height) as TextView
    val weightField: View = findView(R.id.weight_entry_weight_target)
    val heightField: View = findView(R.id.weight_entry_edit_height)
    val noteInput: EditText = findView(R.id.weight_entry_note) as EditText
    val keypad: View = findView(R.id.weight_entry_keypad)
    val hintText: TextView = findView(R.id.weight_entry_hint) as TextView
    @JvmField val saveButton: MaterialButton = findView(R.id.weight_entry_save) as MaterialButton
    val accentColor = getThemeColor(R.attr.colorAccent)
    val surfaceColor = getThemeColor(R.attr.colorSurface)
    val secondaryTextColor = getThemeColor(android.R.attr.textColorSecondary)
    /**
     * Underline color for the selected field, derived from the accent color against the surface
     * color.
     */
    val underlineColor = context.adjustToReadable(accentColor, surfaceColor)
    val decimalFormatSymbols = DecimalFormatSymbols.getInstance()
    /**
     * Taken from the default locale. It labels the decimal key and replaces both '.' and ',' in
     * localizeDigits.
     */
    @JvmField val decimalSeparator = decimalFormatSymbols.decimalSeparator
    /**
     * hideKeyboard shows the keypad again unless this is true.
     */
    var keypadHidden = false

    init {
        parent.addView(rootView, ViewGroup.LayoutParams(-1, -1))
        // Framework state saving is turned off for the root view; the note input is turned off
        // separately below and refilled from state.savedState.
        rootView.isSaveEnabled = false
        findView(R.id.weight_entry_back).setOnClickListener(BmiClickListener2(this, 5))
        findView(R.id.weight_entry_metabolism).setOnClickListener(BmiClickListener2(this, 8))
        val more = findView(R.id.weight_entry_more)
        // The extra-actions button is shown only when state.id is not 0.
        more.visibility = if (state.id == 0L) View.GONE else View.VISIBLE
        more.setOnClickListener(BmiClickListener2(this, 9))
        (findView(R.id.weight_entry_title) as TextView)
            .setText(if (state.id == 0L) R.string.weight_entry_title else R.string.weight_entry_edit_title)
        // Tinted field color made from the surface and accent colors using the card tint fraction.
        // It is shared by the height field, the date button and the minus and plus buttons.
        val fieldSurfaceColor = ColorUtils.blend(
            surfaceColor,
            context.resources.getFraction(R.fraction.weight_entry_card_tint, 1, 1),
            accentColor
        )
        heightField.background = createRippleBackground(10f, 0f, fieldSurfaceColor)
        val dateButton = findView(R.id.weight_entry_date)
        dateButton.background = createRippleBackground(14f, 10f, fieldSurfaceColor)
        // Both the description and the label are computed once here, so a "today" label does not
        // refresh while the view stays open.
        dateButton.contentDescription = formatDate()
        dateButton.setOnClickListener(BmiClickListener2(this, 0))
        (findView(R.id.weight_entry_date_text) as TextView).text = formatDate()
        // The boolean passed to these listeners is false for the weight field and true for the
        // height field.
        weightField.setOnClickListener(BmiClickListener(1, this, false))
        weightField.setOnFocusChangeListener(
            WeightFocusListener(this, false)
        )
        weightField.setOnKeyListener(WeightKeyListener(this))
        heightField.setOnClickListener(BmiClickListener(1, this, true))
        heightField.setOnFocusChangeListener(
            WeightFocusListener(this, true)
        )
        heightField.setOnKeyListener(WeightKeyListener(this))
        val minus = findView(R.id.weight_entry_minus) as TextView
        minus.background = createRippleBackground(16f, 8f, fieldSurfaceColor)
        minus.setTextColor(minus.context.adjustToReadable(accentColor, fieldSurfaceColor))
        // The step text is formatted in the default locale with a real minus sign, so a comma
        // locale shows "−0,1". This step size matches the one-decimal scale used in adjustValue.
        minus.text =
            "\u2212" + DecimalFormat("0.0").format(0.1)
        minus.setOnClickListener(BmiClickListener2(this, 1))
        val plus = findView(R.id.weight_entry_plus) as TextView
        plus.background = createRippleBackground(16f, 8f, fieldSurfaceColor)
        plus.setTextColor(plus.context.adjustToReadable(accentColor, fieldSurfaceColor))
        plus.text = "+" + DecimalFormat("0.0").format(0.1)
        plus.setOnClickListener(BmiClickListener2(this, 2))
        val numberButtons = intArrayOf(
            R.id.weight_entry_key_0,
            R.id.weight_entry_key_1,
            R.id.weight_entry_key_2,
            R.id.weight_entry_key_3,
            R.id.weight_entry_key_4,
            R.id.weight_entry_key_5,
            R.id.weight_entry_key_6,
            R.id.weight_entry_key_7,
            R.id.weight_entry_key_8,
            R.id.weight_entry_key_9
        )
        // The array index is the digit itself. It is formatted with DecimalFormat so the label
        // uses the locale's digits, and it is passed to ClickDispatcher.
        numberButtons.forEachIndexed { index, buttonId ->
            val button = findView(buttonId) as TextView
            button.text = DecimalFormat("0").format(index.toLong())
            button.background = createRippleBackground(7.33f, 0f, surfaceColor)
            button.setOnClickListener(ClickDispatcher(index, 0, this))
        }
        val actionButtonColor = ColorUtils.blend(
            surfaceColor,
            context.resources.getFraction(R.fraction.weight_entry_action_tint, 1, 1),
            accentColor
        )
        val decimalButton = findView(R.id.weight_entry_key_decimal) as TextView
        decimalButton.text = decimalSeparator.toString()
        decimalButton.background = createRippleBackground(7.33f, 0f, actionButtonColor)
        decimalButton.setOnClickListener(BmiClickListener2(this, 3))
        val deleteButton = findView(R.id.weight_entry_key_delete)
        deleteButton.background = createRippleBackground(7.33f, 0f, actionButtonColor)
        deleteButton.setOnClickListener(BmiClickListener2(this, 4))
        deleteButton.setOnLongClickListener(BmiLongClickListener(0, this))
        // Keypad background made from the surface and accent colors using the keyboard tint
        // fraction. The per-corner array that follows gives 14dp to its first four entries and 0
        // to its last four.
        val keypadBackground = o0000O0_2.OooO0Oo(
            ColorUtils.blend(
                surfaceColor,
                context.resources.getFraction(R.fraction.weight_entry_keyboard_tint, 1, 1),
                accentColor
            )
        )
        keypadBackground.cornerRadius = toPx(14f)
        keypadBackground.cornerRadii = floatArrayOf(
            toPx(14f), toPx(14f), toPx(14f), toPx(14f),
            0f, 0f, 0f, 0f
        )
        keypad.background = keypadBackground
        // The root view and every keypad key get their own WeightKeyListener, so hardware key
        // presses are handled whichever of these views holds focus.
        rootView.setOnKeyListener(WeightKeyListener(this))
        (numberButtons + intArrayOf(
            R.id.weight_entry_key_decimal,
            R.id.weight_entry_key_delete,
            R.id.weight_entry_minus,
            R.id.weight_entry_plus
        )).forEach {
            findView(it).setOnKeyListener(WeightKeyListener(this))
        }
        noteInput.isSaveEnabled = false
        // The note is read back from savedState; a missing entry becomes an empty string.
        noteInput.setText((state.savedState.get<Any>("note") as String?).orEmpty())
        // The note is capped at 500 characters.
        noteInput.filters = arrayOf(InputFilter.LengthFilter(500))
        noteInput.addTextChangedListener(TextChangeDispatcher(6, this))
        noteInput.setOnFocusChangeListener(FocusChangeListener(0, this))
        findView(R.id.weight_entry_note_row).setOnClickListener(BmiClickListener2(this, 6))
        noteInput.setOnEditorActionListener(EditorActionDispatcher(1, this))
        val saveTextColor = getThemeColor(android.R.attr.textColorPrimary)
        val disabledFieldSurfaceColor = ColorUtils.blend(
            surfaceColor,
            context.resources.getFraction(R.fraction.weight_entry_disabled_tint, 1, 1),
            saveTextColor
        )
        // Entries are matched in order. The disabled set comes first, and the empty set matches
        // every other state, so swapping them would make the disabled color never apply.
        saveButton.backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(disabledFieldSurfaceColor, accentColor)
        )
        // Text colors use the same disabled-then-default order. Each color is adjusted for
        // readability against the background it sits on.
        saveButton.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(
                    context.ensureReadableColor(secondaryTextColor, disabledFieldSurfaceColor),
                    context.ensureReadableColor(
                        getThemeColor(R.attr.colorOnPrimary),
                        accentColor
                    )
                )
            )
        )
        saveButton.setOnClickListener(BmiClickListener2(this, 7))
        // The whole view tree is disabled while state is busy or not ready. commitValue and
        // focusField also refuse to act in that condition.
        setViewTreeEnabled(
            rootView,
            !state.busy && state.ready
        )
        updateTexts()
        // Large font scales: stack the height label above its value
        if (context.resources.configuration.fontScale > 1.3f) {
            // This is the same view as heightField. The layout must keep it a LinearLayout,
            // otherwise this cast fails.
            val heightContent = findView(R.id.weight_entry_edit_height) as LinearLayout
            heightContent.orientation = LinearLayout.VERTICAL
            heightContent.setPadding(
                toPx(14f).toInt(),
                toPx(8f).toInt(),
                toPx(14f).toInt(),
                toPx(8f).toInt()
            )
            // The label and the value group each take the full width and wrap their height (-1,
            // -2), with a 4dp gap above the value.
            findView(R.id.weight_entry_height_label).layoutParams =
                LinearLayout.LayoutParams(-1, -2)
            findView(R.id.weight_entry_height_value_group).layoutParams =
                LinearLayout.LayoutParams(-1, -2).apply { topMargin = toPx(4f).toInt() }
        }
        // Restores the focus recorded in the state. While the note has focus, the digit keypad is
        // hidden and a runnable is posted to the note input; otherwise the height or weight field
        // takes focus.
        if (state.isNoteFocused) {
            noteInput.requestFocus()
            keypad.visibility = View.GONE
            noteInput.post(BmiViewRunnable(this, 1))
        } else {
            (if (state.isHeightFocused) heightField else weightField).requestFocus()
        }
        // The layout listener is added here only if the root is already attached; the attach-state
        // listener is handed the same object for later attach changes.
        val adjustLayout = GlobalLayoutDispatcher(2, this)
        rootView.addOnAttachStateChangeListener(AttachStateListener(2, adjustLayout))
        if (rootView.isAttachedToWindow) {
            rootView.viewTreeObserver.addOnGlobalLayoutListener(adjustLayout)
        }
    }

    /**
     * Every id looked up must exist in the inflated layout.
     */
    fun findView(id: Int): View = rootView.findViewById(id)

    /**
     * Changes the weight by delta tenths, because BigDecimal.valueOf(delta, 1) equals delta / 10.
     * For example, "70.5" with delta -1 gives 70.4, shown as "70.4", and "69.9" with delta 1 gives
     * 70.0, which stripTrailingZeros and toPlainString turn into "70". A zero result is rebuilt
     * with scale 0 so it prints as "0". If the current weight is invalid, or the result fails
     * isValidWeight, the current string is committed unchanged. focusField(false) runs first, so
     * the weight field is active and its replace flag is set whenever it has text. This lets
     * commitValue store even an unchanged value and clear that flag.
     */
    fun adjustValue(delta: Int) {
        focusField(false)
        val currentWeight = state.weight
        val newWeight = if (!isValidWeight(OooO0o_2.parseDecimal(currentWeight))) {
            currentWeight
        } else {
            // The comma is turned into a dot because the BigDecimal constructor accepts only '.'
            // as the decimal point.
            BigDecimal(currentWeight.replace(',', '.'))
                .add(BigDecimal.valueOf(delta.toLong(), 1))
                .takeIf { isValidWeight(it.toDouble()) }
                ?.let { value ->
                    (if (value.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                    else value.stripTrailingZeros()).toPlainString()
                } ?: currentWeight
        }
        commitValue(newWeight)
    }

    /**
     * Extends the active field's string, or starts from an empty string when its replace flag is
     * set. Height and weight pass different limit arguments to appendKey.
     */
    fun appendChar(char: Char) {
        val newValue = if (state.isHeightFocused) {
            OooO0o_2.appendKey(
                if (state.isReplaceHeight) "" else state.height,
                char,
                1,
                5
            )
        } else {
            OooO0o_2.appendKey(
                if (state.isReplaceWeight) "" else state.weight,
                char,
                2,
                6
            )
        }
        commitValue(newValue)
    }

    /**
     * Stores newValue unless the state is busy or not ready, or unless newValue equals the active
     * field's current string while that field's replace flag is off. For example, weight "70" with
     * replaceWeight true and newValue "70" is still stored, which clears the flag. hideKeyboard
     * runs first so note editing ends before the field changes.
     */
    fun commitValue(newValue: String) {
        val savedState = state.savedState
        val focusHeight = state.isHeightFocused
        if (!(
                state.busy ||
                    !state.ready ||
                    newValue == (
                        if (focusHeight) {
                            state.height
                        } else {
                            state.weight
                        }
                        ) && !(
                            if (focusHeight) {
                                state.isReplaceHeight
                            } else {
                                state.isReplaceWeight
                            }
                        )
                )
        ) {
            hideKeyboard()
            state.setHeightFocused(focusHeight)
            if (focusHeight) {
                savedState["height"] = newValue
                savedState["replaceHeight"] = false
            } else {
                savedState["weight"] = newValue
                savedState["replaceWeight"] = false
            }
            state.setDirty(true)
            updateTexts()
        }
    }

    /**
     * Reads a single theme attribute; 0 is returned if it is not a color. The typed array is
     * recycled even if getColor throws.
     */
    fun getThemeColor(attr: Int) =
        context.obtainStyledAttributes(intArrayOf(attr)).let {
            try {
                it.getColor(0, 0)
            } finally {
                it.recycle()
            }
        }

    // Replaces ASCII digits and separators with the locale's symbols
    fun localizeDigits(value: String) = value
        .map {
            when {
                it == '.' || it == ',' -> decimalSeparator
                // Adding the digit's offset to zeroDigit works because the locale's ten digits
                // follow one another from zeroDigit. For example, "70.5" with zeroDigit '0' and
                // separator ',' becomes "70,5".
                it in '0'..'9' -> decimalFormatSymbols.zeroDigit + (it - '0')
                else -> it
            }
        }.joinToString("")

    /**
     * Uses the "today" string with a time-only format when state.time falls on the current year
     * and day of year. Otherwise it uses a short date and time in the default locale.
     */
    fun formatDate() =
        Calendar.getInstance().run {
            timeInMillis = state.time
            val today = Calendar.getInstance()
            if (
                get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
            ) {
                context.getString(
                    R.string.weight_entry_today,
                    android.text.format.DateFormat.getTimeFormat(context)
                        .format(Date(state.time))
                )
            } else {
                DateFormat.getDateTimeInstance(
                    DateFormat.SHORT,
                    DateFormat.SHORT
                ).format(Date(state.time))
            }
        }

    /**
     * For example, 14dp at a density of 2.75 gives 38.5px.
     */
    fun toPx(dp: Float) = dp * context.resources.displayMetrics.density

    /**
     * A set replace flag on the active field clears the whole value. Otherwise the last character
     * is dropped, so "70.5" becomes "70.". On an empty string, takeLast(1) is "" and the value
     * stays empty, so commitValue skips it.
     */
    fun deleteChar() {
        val value = when {
            state.isHeightFocused && state.isReplaceHeight ||
                !state.isHeightFocused && state.isReplaceWeight -> ""
            state.isHeightFocused -> state.height.removeSuffix(state.height.takeLast(1))
            else -> state.weight.removeSuffix(state.weight.takeLast(1))
        }
        commitValue(value)
    }

    /** The keyboard was closed while the note had focus: the note editing ends. */
    fun onImeHidden() = hideKeyboard()

    /**
     * Ends note editing: the flag is cleared, the note loses focus and the root takes focus if
     * neither value field has it. The soft keyboard is closed and the field styles are refreshed
     * to match.
     */
    fun hideKeyboard() {
        state.savedState["noteFocused"] = false
        noteInput.clearFocus()
        if (!weightField.hasFocus() && !heightField.hasFocus()) rootView.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(rootView.windowToken, 0)
        keypad.visibility = if (keypadHidden) View.GONE else View.VISIBLE
        updateFieldStyles()
    }

    fun focusField(height: Boolean) {
        // Does nothing while busy or not ready, which matches the disabled view tree.
        if (state.busy || !state.ready) return
        hideKeyboard()
        state.setHeightFocused(height)
        // The replace flag is set only when the field already has text. For example, selecting a
        // height of "175" means the next digit starts a new height instead of extending it.
        if (height) state.savedState["replaceHeight"] = state.height.isNotEmpty()
        else state.savedState["replaceWeight"] = state.weight.isNotEmpty()
        (if (height) heightField else weightField).requestFocus()
        updateTexts()
    }

    /**
     * At most one of the two fields is selected. Neither is selected while the note has focus. The
     * selected field gets the "active input" accessible label and the readable accent underline;
     * the other gets a faded secondary-text underline.
     */
    fun updateFieldStyles() {
        val weightSelected = !state.isNoteFocused && !state.isHeightFocused
        val heightSelected = !state.isNoteFocused && state.isHeightFocused
        weightField.isSelected = weightSelected
        heightField.isSelected = heightSelected
        AccessibilityUtils.setAccessibleLabel(
            weightField,
            if (weightSelected) context.getString(R.string.weight_entry_active_input) else null
        )
        AccessibilityUtils.setAccessibleLabel(
            heightField,
            if (heightSelected) context.getString(R.string.weight_entry_active_input) else null
        )
        findView(R.id.weight_entry_underline).setBackgroundColor(
            if (weightSelected) underlineColor
            else ColorUtils.withAlpha(secondaryTextColor, 60)
        )
        findView(R.id.weight_entry_height_underline).setBackgroundColor(
            if (heightSelected) underlineColor
            else ColorUtils.withAlpha(secondaryTextColor, 60)
        )
    }

    /**
     * Ripple background in a faded accent color, with a rounded shape in the given color inset
     * above and below by verticalPaddingDp.
     */
    fun createRippleBackground(
        radiusDp: Float,
        verticalPaddingDp: Float,
        color: Int
    ) = RippleDrawable(
        ColorStateList.valueOf(ColorUtils.withAlpha(accentColor, 35)),
        InsetDrawable(
            o0000O0_2.OooO0Oo(color).apply {
                cornerRadius = toPx(radiusDp)
            },
            0,
            toPx(verticalPaddingDp).toInt(),
            0,
            toPx(verticalPaddingDp).toInt()
        ),
        null
    )

    /**
     * Picks one hint, in priority order: invalid weight, invalid height, an empty height while
     * height is focused, then the general keyboard hint. For example, an invalid weight with an
     * empty, focused height shows the invalid-weight message.
     */
    fun updateHint() {
        val weight = state.weight
        val height = state.height
        val hintRes = when {
            weight.isNotEmpty() && !isValidWeight(OooO0o_2.parseDecimal(weight)) -> R.string.weight_entry_invalid_weight
            height.isNotEmpty() && !isValidHeight(OooO0o_2.parseDecimal(height)) -> R.string.weight_entry_invalid_height
            state.isHeightFocused && height.isEmpty() -> R.string.weight_entry_enter_height
            else -> R.string.weight_entry_keyboard_hint
        }
        hintText.setText(hintRes)
    }

    /**
     * Redraws everything derived from the state, so it must run after every change to weight,
     * height or focus. An empty weight shows a blank text with the empty placeholder visible. An
     * empty height shows a dash. A height waiting to be replaced is highlighted. Save is enabled
     * only when canSubmit allows it.
     */
    fun updateTexts() {
        weightText.text = if (state.weight.isEmpty()) "" else {
            formatAmountText()
        }
        findView(R.id.weight_entry_empty).visibility = if (state.weight.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        heightText.text = if (state.height.isEmpty()) {
            context.getString(R.string.weight_dash)
        } else {
            // The highlight is applied only while the height field is focused and its replace flag
            // is set.
            SpannableString(localizeDigits(state.height)).also { height ->
                if (state.isHeightFocused && state.isReplaceHeight) {
                    height.setSpan(
                        BackgroundColorSpan(ColorUtils.withAlpha(accentColor, 45)),
                        0,
                        height.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Accessibility text pairs each field's label with its value, or with an "enter" prompt
        // when the value is empty.
        weightField.contentDescription = context.getString(
            R.string.weight_entry_field_value,
            context.getString(R.string.weight_entry_weight_label),
            if (state.weight.isEmpty()) {
                context.getString(R.string.weight_entry_enter_weight)
            } else {
                formatAmountText()
            }
        )
        heightField.contentDescription = context.getString(
            R.string.weight_entry_field_value,
            context.getString(R.string.weight_entry_height_label),
            if (state.height.isEmpty()) {
                context.getString(R.string.weight_entry_enter_height)
            } else {
                context.getString(R.string.weight_entry_height_value, localizeDigits(state.height))
            }
        )
        updateFieldStyles()
        updateHint()
        saveButton.isEnabled = state.canSubmit()
    }

    // Shrinks the unit text around the number and highlights the number while it is to be replaced
    fun formatAmountText() = SpannableString(
        context.getString(
            R.string.weight_amount,
            localizeDigits(state.weight)
        )
    ).also { amount ->
        val numberStart = amount.indexOf(
            localizeDigits(state.weight),
            startIndex = 0,
            ignoreCase = false
        )
        // Text before the number is shrunk to 47%. Nothing is shrunk if the number starts the
        // string or is not found.
        if (numberStart > 0) {
            amount.setSpan(
                RelativeSizeSpan(0.47f),
                0,
                numberStart,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val numberEnd = numberStart + localizeDigits(state.weight).length
        // The number is highlighted only while weight, not height, is the active field and its
        // replace flag is set.
        if (!state.isHeightFocused && state.isReplaceWeight && numberStart >= 0 && numberEnd > numberStart) {
            amount.setSpan(
                BackgroundColorSpan(ColorUtils.withAlpha(accentColor, 45)),
                numberStart,
                numberEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Text after the number is shrunk too. For example, if the formatted string were "70,5
        // kg", the number would span 0 to 4 and " kg" would span 4 to 7.
        if (numberStart >= 0 && numberEnd < amount.length) {
            amount.setSpan(
                RelativeSizeSpan(0.47f),
                numberEnd,
                amount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {
        @JvmStatic
        fun setViewTreeEnabled(view: View, enabled: Boolean) {
            view.setEnabled(enabled)
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    setViewTreeEnabled(view.getChildAt(index), enabled)
                }
            }
        }
    }
}
