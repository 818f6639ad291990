/*
 * Builds the whole calculator screen in code. onCreateView first reads the angle and layout flags
 * and the saved history, then stacks the top bar, the mode labels, the history scroll, the
 * expression and preview lines, and both keypads. The listener classes get this fragment and drive
 * it through its public fields and methods. They change expression, result and isShowingResult,
 * then call calculateResult or recalculate and refreshDisplay to render. saveHistory and
 * loadHistory move the history list to and from one JSON string in SettingsStore.
 */
package app.calculator

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.host.BaseFragment
import app.outcome.AccessState
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import colors.ColorUtils
import org.json.JSONArray
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The calculator (tool #21): an expression line, a live preview of its value, the session's
 * results above them and a keypad whose keys go to [ChipClickListener] kind 1. The angle mode
 * (degrees or radians) and the layout (basic or scientific) are kept in the settings; the
 * history of results is kept as JSON.
 */
class CalculatorFragment : BaseFragment() {
    /** Newest first: each entry is (expression, result) as shown. */
    @JvmField val history = ArrayList<AccessState>()
    /**
     * The raw text as typed, without grouping separators; formatExpression adds those only for
     * display.
     */
    var expression = ""
    /**
     * Empty whenever the expression has no finite value, which hides the preview line.
     */
    var result = ""
    /**
     * When true, the result line drops its "= " prefix and recalculate leaves result unchanged.
     */
    var isShowingResult = false
    @JvmField var isDegreeMode = true
    @JvmField var isScientificMode = false

    /**
     * These views are assigned only in onCreateView. Calling refreshDisplay, addHistoryEntry or
     * applyLayoutMode before that throws UninitializedPropertyAccessException.
     */
    lateinit var displayHistoryScroll: ScrollView
    lateinit var displayHistoryContainer: LinearLayout
    lateinit var expressionView: TextView
    lateinit var resultView: TextView
    private lateinit var scientificKeys: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val settings = SettingsStore.getInstance().prefs
        // Read before any view is built, because the label highlighting and applyLayoutMode below
        // depend on these flags.
        isDegreeMode = settings.getBoolean(KEY_DEGREE, true)
        isScientificMode = settings.getBoolean(KEY_SCIENTIFIC, false)
        loadHistory()
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(resolveThemeColor(android.R.attr.colorBackground))
        root.setPadding(dp(12), dp(8), dp(12), dp(12))

        val bar = LinearLayout(context)
        bar.gravity = Gravity.CENTER_VERTICAL
        // The three icons share ActionClickListener and are told apart by the index passed with it
        // (0, 1 and 2).
        bar.addView(createIcon(R.drawable.ic_baseline_arrow_back_24, ActionClickListener(this, 0)))
        val title = TextView(context)
        title.setText(R.string.tool_calculator)
        title.textSize = 18f
        title.setTextColor(resolveThemeColor(android.R.attr.textColorPrimary))
        bar.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(createIcon(R.drawable.ic_history_gray_24dp, ActionClickListener(this, 1)))
        bar.addView(createIcon(R.drawable.ic_info_white_24, ActionClickListener(this, 2)))
        root.addView(bar)

        val modes = LinearLayout(context)
        val degree = createModeLabel("DEG")
        val radian = createModeLabel("RAD")
        // Each listener gets both labels of its pair so it can re-highlight them together. Kinds 0
        // and 1 belong to the angle pair; kinds 2 and 3 belong to the layout pair.
        degree.setOnClickListener(ModeClickListener(this, degree, radian, 0))
        radian.setOnClickListener(ModeClickListener(this, degree, radian, 1))
        updateAngleModeLabels(this, degree, radian)
        val basic = createModeLabel("123")
        val scientific = createModeLabel("f(x)")
        basic.setOnClickListener(ModeClickListener(this, basic, scientific, 2))
        scientific.setOnClickListener(ModeClickListener(this, basic, scientific, 3))
        updateLayoutModeLabels(this, basic, scientific)
        modes.addView(degree)
        modes.addView(radian)
        // An empty view with zero width and weight 1 takes the free space, pushing the layout
        // labels to the right edge.
        modes.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
        modes.addView(basic)
        modes.addView(scientific)
        root.addView(modes)

        displayHistoryScroll = ScrollView(context)
        displayHistoryContainer = LinearLayout(context)
        displayHistoryContainer.orientation = LinearLayout.VERTICAL
        displayHistoryScroll.addView(displayHistoryContainer)
        // A height of 0 with weight 1 gives the history scroll all the height left over, so the
        // display and keypads stay at the bottom.
        root.addView(displayHistoryScroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        expressionView = createDisplayText(32f, android.R.attr.textColorPrimary)
        root.addView(expressionView)
        resultView = createDisplayText(20f, android.R.attr.textColorSecondary)
        root.addView(resultView)

        // Both keypads are always built, with the function rows above the basic ones;
        // applyLayoutMode only toggles their visibility.
        scientificKeys = createKeyRows(SCIENTIFIC_KEYS)
        root.addView(scientificKeys)
        root.addView(createKeyRows(BASIC_KEYS))
        applyLayoutMode()
        refreshDisplay()
        return root
    }

    /** Shows or hides the function keys for the current layout mode. */
    fun applyLayoutMode() {
        scientificKeys.visibility = if (isScientificMode) View.VISIBLE else View.GONE
    }

    /** The live preview: the value of the expression as typed, or nothing while it has none. */
    fun calculateResult() {
        // The evaluator takes the raw expression and the angle flag and may return null.
        val value = com.bumptech.glide.OooO0OO_2.evaluateExpression(expression, isDegreeMode)
        // Null, NaN or infinite values leave result empty, so an expression the evaluator rejects,
        // or one it reports as Infinity, shows no preview.
        result = if (value == null || value.isNaN() || value.isInfinite()) "" else formatNumber(value)
    }

    /** Computes the shown value again after the angle mode changed. */
    fun recalculate() {
        if (!isShowingResult) calculateResult()
    }

    fun refreshDisplay() {
        expressionView.text = formatExpression(expression)
        // For expression "2+3" with result "5", the line shows "= 5" while typing and "5" once
        // isShowingResult is set.
        resultView.text = if (isShowingResult || result.isEmpty()) result else "= $result"
    }

    fun addHistoryEntry(text: String) {
        val line = createDisplayText(16f, android.R.attr.textColorSecondary)
        line.text = text
        displayHistoryContainer.addView(line)
        // Posted so the scroll runs after the new line has been laid out; scrolling at once would
        // miss its height.
        displayHistoryScroll.post(HistoryScroller(this, 0))
    }

    fun saveHistory() {
        val array = JSONArray()
        // Only the latest entries are kept.
        for (entry in history.take(MAX_HISTORY)) {
            // Each entry is saved as a two-element array [expression, result]. Because the list is
            // newest first, take keeps the 100 newest.
            array.put(JSONArray().put(entry.first).put(entry.second))
        }
        SettingsStore.getInstance().putString(KEY_HISTORY, array.toString())
    }

    private fun loadHistory() {
        history.clear()
        // A missing key reads as "[]", and text that is not a JSON array falls back to an empty
        // history instead of throwing.
        val array = runCatching { JSONArray(SettingsStore.getInstance().prefs.getString(KEY_HISTORY, "[]")) }
            .getOrElse { JSONArray() }
        for (i in 0 until array.length()) {
            // Elements that are not arrays are skipped; optString yields an empty string for a
            // missing half of a pair.
            val pair = array.optJSONArray(i) ?: continue
            history.add(AccessState(pair.optString(0), pair.optString(1)))
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, dp(12) gives 33.
     */
    fun dp(value: Int): Int = Math.round(value * resources.displayMetrics.density)

    fun resolveThemeColor(attr: Int): Int {
        val typedValue = TypedValue()
        val theme = requireContext().theme
        // An attribute the theme cannot resolve falls back to opaque black.
        if (!theme.resolveAttribute(attr, typedValue, true)) return 0xFF000000.toInt()
        // A non-zero resourceId means the attribute points to a colour resource, which is loaded
        // by id; otherwise data holds the colour value itself.
        return if (typedValue.resourceId != 0) requireContext().getColor(typedValue.resourceId) else typedValue.data
    }

    private fun createIcon(iconRes: Int, listener: View.OnClickListener): ImageView {
        val icon = ImageView(requireContext())
        icon.setImageResource(iconRes)
        icon.setPadding(dp(12), dp(12), dp(12), dp(12))
        icon.setColorFilter(resolveThemeColor(android.R.attr.textColorPrimary))
        icon.setOnClickListener(listener)
        return icon
    }

    private fun createModeLabel(text: String): TextView {
        val label = TextView(requireContext())
        label.text = text
        label.textSize = 14f
        label.setPadding(dp(12), dp(6), dp(12), dp(6))
        return label
    }

    private fun createDisplayText(size: Float, colorAttr: Int): TextView {
        val text = TextView(requireContext())
        text.textSize = size
        text.gravity = Gravity.END
        text.setTextColor(resolveThemeColor(colorAttr))
        return text
    }

    private fun createKeyRows(rows: Array<Array<String>>): LinearLayout {
        val column = LinearLayout(requireContext())
        column.orientation = LinearLayout.VERTICAL
        for (row in rows) {
            val line = LinearLayout(requireContext())
            for (key in row) {
                val button = TextView(requireContext())
                button.text = key
                button.textSize = 20f
                button.gravity = Gravity.CENTER
                // Operator keys get white bold text on an orange pill; the other keys use the
                // primary text colour over a background derived from the secondary text colour by
                // ColorUtils.withAlpha.
                val operator = key in OPERATOR_KEYS
                button.setTextColor(if (operator) 0xFFFFFFFF.toInt() else resolveThemeColor(android.R.attr.textColorPrimary))
                if (operator) button.setTypeface(button.typeface, Typeface.BOLD)
                val background = GradientDrawable()
                background.cornerRadius = dp(24).toFloat()
                background.setColor(if (operator) 0xFFFF9800.toInt()
                else ColorUtils.withAlpha(resolveThemeColor(android.R.attr.textColorSecondary), 20))
                button.background = background
                // The key's label is passed as its identity, so a label in the key arrays must
                // match what ChipClickListener kind 1 expects.
                button.setOnClickListener(ChipClickListener(this, 1, key))
                // Zero width with weight 1 splits each row evenly, so keys in the five-key rows
                // are narrower than keys in the four-key rows.
                val params = LinearLayout.LayoutParams(0, dp(56), 1f)
                params.setMargins(dp(4), dp(4), dp(4), dp(4))
                line.addView(button, params)
            }
            column.addView(line)
        }
        return column
    }

    companion object {
        const val KEY_DEGREE = "key_math_calculator_is_deg"
        const val KEY_SCIENTIFIC = "key_math_calculator_is_scientific"
        const val KEY_HISTORY = "key_math_calculator_history"
        const val MAX_HISTORY = 100

        private val SCIENTIFIC_KEYS = arrayOf(
            arrayOf("sin", "cos", "tan", "π"),
            arrayOf("ln", "log", "√", "xʸ", "e"),
        )
        private val BASIC_KEYS = arrayOf(
            arrayOf("C", "()", "%", "÷"),
            arrayOf("7", "8", "9", "×"),
            arrayOf("4", "5", "6", "-"),
            arrayOf("1", "2", "3", "+"),
            arrayOf("±", "0", ".", "⌫", "="),
        )
        /**
         * Only these labels get the operator styling in createKeyRows.
         */
        private val OPERATOR_KEYS = setOf("+", "-", "×", "÷", "=")

        /** At most ten decimals, trailing zeros dropped, thousands grouped: 1234.5 gives "1,234.5". */
        @JvmStatic
        fun formatNumber(value: Double): String {
            // Magnitudes of 1e15 or more, and non-zero ones below 1e-10, switch to BigDecimal with
            // 10 significant digits. For example, 1e15 gives "1E+15", and 1e-11 gives "1E-11" once
            // trailing zeros are stripped.
            if (Math.abs(value) >= 1e15 || (value != 0.0 && Math.abs(value) < 1e-10)) {
                return BigDecimal(value).round(java.math.MathContext(10)).stripTrailingZeros().toString()
            }
            // DecimalFormat uses the default locale's separators and half-even rounding at ten
            // decimals, so 0.1+0.2 shows as "0.3" and 0 as "0".
            return DecimalFormat("#,##0.##########").format(value)
        }

        /** Groups the thousands of every whole number in the expression: "12345+6.789" gives "12,345+6.789". */
        @JvmStatic
        fun formatExpression(expression: String): String =
            Regex("\\d+(\\.\\d*)?").replace(expression) { match ->
                val text = match.value
                // The regex also matches a number that ends in a bare dot, such as "12.". The
                // fraction, dot included, is copied back as typed, so "1234567.50" becomes
                // "1,234,567.50".
                val dot = text.indexOf('.')
                val whole = if (dot < 0) text else text.substring(0, dot)
                // Whole parts longer than 15 digits are left ungrouped, which keeps toLong far
                // from overflowing Long.
                val grouped = if (whole.length > 15) whole else DecimalFormat("#,##0").format(whole.toLong())
                if (dot < 0) grouped else grouped + text.substring(dot)
            }

        /** The selected angle mode's label is bold and in the accent colour. */
        @JvmStatic
        fun updateAngleModeLabels(fragment: CalculatorFragment, degree: TextView, radian: TextView) {
            // Exactly one label of the pair is highlighted, chosen by the current flag; the layout
            // pair below works the same way.
            highlight(fragment, degree, fragment.isDegreeMode)
            highlight(fragment, radian, !fragment.isDegreeMode)
        }

        @JvmStatic
        fun updateLayoutModeLabels(fragment: CalculatorFragment, basic: TextView, scientific: TextView) {
            highlight(fragment, basic, !fragment.isScientificMode)
            highlight(fragment, scientific, fragment.isScientificMode)
        }

        private fun highlight(fragment: CalculatorFragment, label: TextView, selected: Boolean) {
            // A null typeface with a style picks the default family in that style.
            label.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            label.setTextColor(fragment.resolveThemeColor(
                if (selected) android.R.attr.colorAccent else android.R.attr.textColorSecondary))
        }
    }
}
