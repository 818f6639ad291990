/*
 * Runs a unit conversion screen: the user picks a category from a chip row, picks a source and
 * target unit, types a number, and sees the converted result along with a hint showing what one
 * source unit equals. The activity holds `currentCategory`, `fromUnit` and `toUnit` as shared
 * state. `selectCategory`, the popup pickers and `onActivityResult` each change that state and
 * then call `convert`. Each nonzero conversion is saved to a JSON list in `SettingsStore`, and
 * `refreshRecents` reads that list back to draw up to five clickable rows.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.unitconverter

import Oooooo0.ColorTints
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.calculator.ChipClickListener
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.activitys.ViewActionListener
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.PairEqualityPredicate
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import org.json.JSONArray
import org.json.JSONObject
import app.unitconverter.RecentConversion
import app.unitconverter.UnitCategory
import app.unitconverter.UnitConverterClickListener
import app.unitconverter.UnitDropdownListener
import app.unitconverter.UnitItem
import app.unitconverter.UnitRegistry
import app.util.convertTemperature
import app.util.formatNumber

class UnitConverterActivity : BaseActivity() {

    /**
     * Replaced in `onCreate` by the category saved under "key_unit_converter_last_cat_id", so this
     * value only matters before then.
     */
    var currentCategory = UnitCategory.LENGTH
    /**
     * `first()` throws if LENGTH has no units, so the registry must hold at least one unit there
     * for the activity to be created.
     */
    var fromUnit: UnitItem = UnitRegistry.unitsInCategory(currentCategory).first()
    /**
     * Uses the second unit when there is one, otherwise the same unit as `fromUnit`; for example,
     * a one-unit category converts that unit to itself.
     */
    var toUnit: UnitItem = UnitRegistry.unitsInCategory(currentCategory).let { if (it.size > 1) it[1] else fromUnit }

    /**
     * Bound in `onCreate`; any method here that runs before that binding throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var chipContainer: LinearLayout
    lateinit var numberEdt: EditText
    lateinit var tvFromUnitName: TextView
    lateinit var tvToUnitName: TextView
    lateinit var resultTvw: TextView
    lateinit var tvFormulaHint: TextView
    lateinit var cardRecentConversions: MaterialCardView
    lateinit var containerRecentRows: LinearLayout
    lateinit var ivSwapIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unit_converter)

        val isSystemLight = true
        WoodUtils.setSystemBarsLight(window, isSystemLight)

        // A missing key yields LENGTH's id, and a stored null also falls back to LENGTH on the
        // next line, so `resolve` always receives a non-null id.
        val lastCatId = SettingsStore.getInstance().preferences.getString(
            "key_unit_converter_last_cat_id",
            UnitCategory.LENGTH.id
        )
        currentCategory = UnitCategory.resolve(lastCatId ?: UnitCategory.LENGTH.id)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.OooOOO(true)
        toolbar.setNavigationOnClickListener(UnitConverterClickListener(this, 6))

        chipContainer = findViewById(R.id.container_category_chips)
        numberEdt = findViewById(R.id.number_edt)
        tvFromUnitName = findViewById(R.id.tv_from_unit_name)
        tvToUnitName = findViewById(R.id.tv_to_unit_name)
        resultTvw = findViewById(R.id.result_tvw)
        tvFormulaHint = findViewById(R.id.tv_formula_hint)
        cardRecentConversions = findViewById(R.id.card_recent_conversions)
        containerRecentRows = findViewById(R.id.container_recent_rows)
        ivSwapIcon = findViewById(R.id.iv_swap_icon)

        // Each clickable view gets the same listener class with a distinct int code (0 to 6 across
        // these and the toolbar), which is how the listener tells the actions apart.
        findViewById<View>(R.id.card_search_trigger).setOnClickListener(UnitConverterClickListener(this, 0))
        findViewById<View>(R.id.btn_select_from_unit).setOnClickListener(UnitConverterClickListener(this, 1))
        findViewById<View>(R.id.btn_select_to_unit).setOnClickListener(UnitConverterClickListener(this, 2))
        findViewById<View>(R.id.btn_swap_units).setOnClickListener(UnitConverterClickListener(this, 3))
        findViewById<View>(R.id.btn_copy_result).setOnClickListener(UnitConverterClickListener(this, 4))
        findViewById<View>(R.id.btn_clear_recents).setOnClickListener(UnitConverterClickListener(this, 5))

        numberEdt.addTextChangedListener(TextChangeDispatcher(25, this))

        // This order matters: the saved category is restored and the views are bound first, so the
        // right chip is styled as selected and `selectCategory` can write into the unit labels.
        buildCategoryChips()
        selectCategory(currentCategory, false)
        refreshRecents()
    }

    /**
     * Throws away and recreates every chip on each call, so the selected styling (bold text, 1dp
     * stroke, checked) follows `currentCategory` only when this is called again after that field
     * changes.
     */
    fun buildCategoryChips() {
        chipContainer.removeAllViews()
        val density = resources.displayMetrics.density

        // COMMON never gets a chip, although a unit chosen through `onActivityResult` can still
        // set it as `currentCategory`.
        UnitCategory.values().filter { it != UnitCategory.COMMON }.forEach { category ->
            val isSelected = category == currentCategory

            val chip = Chip(this, null).apply {
                text = getString(category.labelRes)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

                setTextColor(WoodUtils.getThemeColor(this@UnitConverterActivity))
                chipBackgroundColor = ColorStateList.valueOf(
                    ColorTints.withAlpha(WoodUtils.getThemeColor(this@UnitConverterActivity), 51)
                )
                chipStrokeColor = ColorStateList.valueOf(WoodUtils.getThemeColor(this@UnitConverterActivity))
                // Sizes are dp values multiplied by density; for example, at density 3.0 the
                // stroke is 3px, the minimum height is 90px and the right margin is 24px.
                chipStrokeWidth = if (isSelected) 1.0f * density else 0.0f

                isCheckable = true
                isChecked = isSelected
                isCheckedIconVisible = false
                isChipIconVisible = false
                isCloseIconVisible = false
                setEnsureMinTouchTargetSize(false)

                chipMinHeight = 30 * density
                chipCornerRadius = 15 * density
                chipStartPadding = 12 * density
                chipEndPadding = 12 * density

                setOnClickListener(ChipClickListener(this@UnitConverterActivity, 3, category))
            }
            chipContainer.addView(chip, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = (8 * density).toInt() })
        }
    }

    /**
     * Resets both sides to the category's first two units and reconverts. It does not assign
     * `currentCategory` itself, so callers must keep that field in step, because `showUnitPicker`
     * and the chip styling read it. An empty category leaves everything untouched.
     */
    fun selectCategory(category: UnitCategory, clearInput: Boolean) {
        val units = UnitRegistry.unitsInCategory(category)
        if (units.isEmpty()) return
        fromUnit = units[0]
        // A category with a single unit converts that unit to itself.
        toUnit = if (units.size > 1) units[1] else units[0]
        tvFromUnitName.text = fromUnit.name
        tvToUnitName.text = toUnit.name
        if (clearInput) numberEdt.setText("")
        convert()
    }

    /**
     * Lists the units of `currentCategory` in registry order, so popup row i is `units[i]`;
     * `UnitDropdownListener` gets the same list and the side flag to map a click back to a unit.
     */
    fun showUnitPicker(anchor: View, isFromSide: Boolean) {
        val popup = ListPopupWindow(this).apply {
            anchorView = anchor
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val units = UnitRegistry.unitsInCategory(currentCategory)
        val adapterList = ArrayList<String>(units.size)
        for (i in 0 until units.size) {
            val unit = units[i]
            adapterList.add("${unit.name} (${unit.symbol})")
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, adapterList)

        popup.setAdapter(adapter)
        // The popup is passed to the listener as well, presumably so it can close itself after a
        // pick.
        popup.setOnItemClickListener(UnitDropdownListener(units, isFromSide, this, popup))
        popup.show()
    }

    /**
     * Updates the result and the per-unit hint, and records nonzero conversions in the saved
     * recents list before redrawing the recent rows.
     */
    fun convert() {
        val rawStr = numberEdt.text.toString().trim()
        // Text that does not parse, such as "-" or "1.2.3", becomes 0.0, so it shows a converted
        // zero and is never saved; "  12 " is trimmed and parses to 12.0.
        val input = rawStr.toDoubleOrNull() ?: 0.0

        // Empty input shows a literal "0" instead of converting, but the hint is still filled so
        // the one-unit ratio is always visible.
        if (rawStr.isBlank()) {
            resultTvw.text = "0"
            tvFormulaHint.text = getString(R.string.unit_converter_formula_hint, fromUnit.name, convertTemperature(1.0, fromUnit, toUnit).formatNumber(), toUnit.name)
            return
        }

        val outputVal = convertTemperature(input, fromUnit, toUnit)
        resultTvw.text = outputVal.formatNumber()

        val ratioSample = convertTemperature(1.0, fromUnit, toUnit)
        tvFormulaHint.text = getString(R.string.unit_converter_formula_hint, fromUnit.name, ratioSample.formatNumber(), toUnit.name)

        // Zero, including unparseable text, stops here, so only nonzero inputs reach the saved
        // list.
        if (input == 0.0) return

        val idCondition1 = fromUnit.id
        val idCondition2 = toUnit.id
        // Entries that match this from/to id pair are removed before the new one is added at the
        // front, so each pair appears at most once and the newest value replaces the older one.
        val mutableRecents = UnitRegistry.loadRecents().toMutableList()
        mutableRecents.removeAll { PairEqualityPredicate(1, idCondition1, idCondition2).invoke(it) as Boolean }

        val firstEntry = RecentConversion(
            fromValue = input,
            fromUnitId = idCondition1,
            toValue = outputVal,
            toUnitId = idCondition2,
            timestamp = System.currentTimeMillis()
        )
        mutableRecents.add(0, firstEntry)

        // Only the latest 20 conversions are stored
        val trimmedRecents = mutableRecents.take(20)

        // Keys "fromVal", "fromId", "toVal", "toId" and "time" are the stored format;
        // `UnitRegistry.loadRecents` has to read the same keys back.
        val jsonArray = JSONArray()
        for (element2 in trimmedRecents) {
            val jsonObj = JSONObject().apply {
                put("fromVal", element2.fromValue)
                put("fromId", element2.fromUnitId)
                put("toVal", element2.toValue)
                put("toId", element2.toUnitId)
                put("time", element2.timestamp)
            }
            jsonArray.put(jsonObj)
        }

        // The whole list is rewritten on each qualifying call, which includes every text change
        // that leaves a nonzero number.
        SettingsStore.getInstance().putString2("key_unit_converter_recents", jsonArray.toString())

        refreshRecents()
    }

    /**
     * Shows at most the five newest saved conversions and hides the card when none are stored.
     */
    fun refreshRecents() {
        containerRecentRows.removeAllViews()

        val firstFive = UnitRegistry.loadRecents().take(5)

        if (firstFive.isEmpty()) {
            cardRecentConversions.visibility = View.GONE
            return
        }

        cardRecentConversions.visibility = View.VISIBLE

        for (conv in firstFive) {
            val fUnit = UnitRegistry.findUnit(conv.fromUnitId)
            val tUnit = UnitRegistry.findUnit(conv.toUnitId)
            // Rows whose unit ids no longer resolve are skipped silently, so fewer than five rows
            // can appear, and the card stays visible even if every row is skipped.
            if (fUnit != null && tUnit != null) {
                val inflater = LayoutInflater.from(this)
                val itemView = inflater.inflate(R.layout.item_recent_conversion_row, containerRecentRows, false)

                val ivIcon = itemView.findViewById<ImageView>(R.id.iv_recent_icon)
                val tvText = itemView.findViewById<TextView>(R.id.tv_recent_text)

                ivIcon.setImageResource(fUnit.category.iconRes())
                tvText.text = "${conv.fromValue.formatNumber()} ${fUnit.name} → ${conv.toValue.formatNumber()} ${tUnit.name}"

                itemView.setOnClickListener(ViewActionListener(this, fUnit, tUnit, conv, 8))
                containerRecentRows.addView(itemView)
            }
        }
    }

    /**
     * Accepts a chosen unit id only with RESULT_OK, a non-null Intent and a non-blank id that the
     * registry can resolve. Request code 1001 sets the source side and 1002 sets the target side.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val selectedId = data.getStringExtra("extra_selected_unit_id")
            if (selectedId.isNullOrBlank()) return
            val unit = UnitRegistry.findUnit(selectedId) ?: return
            val itemId = unit.id
            val unitName = unit.name
            // The category is switched before the request code is checked, so any other code still
            // changes the category and rebuilds the chips without changing either unit.
            currentCategory = unit.category

            val unitsInCategory = UnitRegistry.unitsInCategory(currentCategory)

            if (requestCode == 1001) {
                fromUnit = unit
                tvFromUnitName.text = unitName
                // Pick another unit of the same category when the other side no longer fits
                if (toUnit.category != currentCategory || toUnit.id == itemId) {
                    // For example, picking a source unit equal to the current target moves the
                    // target to the first other unit in the category, or to the same unit when the
                    // category has only that one.
                    toUnit =
                        unitsInCategory.firstOrNull {
                            it.id != itemId
                        } ?: unit
                    tvToUnitName.text = toUnit.name
                }
            } else if (requestCode == 1002) {
                toUnit = unit
                tvToUnitName.text = unitName
                if (fromUnit.category != currentCategory || fromUnit.id == itemId) {
                    fromUnit =
                        unitsInCategory.firstOrNull {
                            it.id != itemId
                        } ?: unit
                    tvFromUnitName.text = fromUnit.name
                }
            }
            // Rebuilt because `currentCategory` may have changed above; `convert` then uses the
            // new unit pair.
            buildCategoryChips()
            convert()
        }
    }
}
