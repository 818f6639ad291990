package com.Belnofen.WoodenLetter.program.dailyutils.unitconverter

import android.os.Bundle
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.calculator.ChipClickListener
import app.unitconverter.UnitCategory
import app.unitconverter.UnitItem
import app.unitconverter.UnitPickerClickListener
import app.unitconverter.UnitRegistry
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.databinding.ActivityUnitPickerBinding
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressAdapter
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.google.android.material.chip.Chip

/**
 * Full list of units for the converter: one chip a category (COMMON lists the popular units of
 * every kind), a search field over the names and symbols of the listed units. A tapped unit is
 * returned under "extra_selected_unit_id".
 */
class UnitPickerActivity : BaseActivity() {

    var selectedCategory = UnitCategory.COMMON
    lateinit var etSearch: EditText
    private lateinit var binding: ActivityUnitPickerBinding
    private var initialUnitId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnitPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(UnitPickerClickListener(this, 0))
        binding.btnPickerClearSearch.setOnClickListener(UnitPickerClickListener(this, 1))
        etSearch = binding.etPickerSearch
        initialUnitId = intent.getStringExtra("extra_initial_unit_id") ?: ""
        intent.getStringExtra("extra_category_id")?.let { selectedCategory = UnitCategory.resolve(it) }
        binding.rvUnitPicker.layoutManager = LinearLayoutManager(this)
        etSearch.doAfterTextChanged { refreshUnits() }
        populateChips()
        refreshUnits()
    }

    fun populateChips() {
        binding.containerPickerChips.removeAllViews()
        for (category in UnitCategory.values()) {
            binding.containerPickerChips.addView(Chip(this).apply {
                text = getString(category.labelRes)
                isCheckable = true
                isChecked = category == selectedCategory
                setOnClickListener(ChipClickListener(this@UnitPickerActivity, 4, category))
            })
        }
    }

    fun refreshUnits() {
        val query = etSearch.text.toString().trim()
        val units: List<UnitItem> = if (selectedCategory == UnitCategory.COMMON) {
            UnitRegistry.allUnits.filter { it.isPopular }
        } else {
            UnitRegistry.unitsInCategory(selectedCategory)
        }
        val shown = units.filter { query.isEmpty() || it.name.contains(query, true) || it.symbol.contains(query, true) }
        binding.rvUnitPicker.adapter = ExpressAdapter(this, ArrayList(shown), initialUnitId, DispatchFunction(14, this))
    }
}
