/*
 * Handles spinner selections for two different screens, choosing the branch by mode. Mode 0 sets
 * the ruler's calibration reference on MeasureActivity, and any other value switches the perler
 * bead color catalog. What target means depends on mode: a TextView for 0, otherwise the catalog
 * list.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColorCatalog

/**
 * host is cast to MeasureActivity or PerlerBeadActivity inside onItemSelected, so pairing the
 * wrong activity with mode throws ClassCastException at the first selection.
 */
internal class OptionSelectionListener(
    private val host: BaseActivity,
    private val target: Any,
    private val mode: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                val activity = host as MeasureActivity
                // Calibration is reset only on a real change; selecting the same item again keeps
                // the current span but still refreshes the prompt below.
                if (position != activity.referenceType) {
                    activity.referenceType = position
                    // Clears the stored span before setLineLength, so no value tied to the
                    // previous reference type is kept.
                    activity.referenceSpanPx = null
                    // Length is the reference size in millimetres times pixels per millimetre:
                    // type 0 uses 53.98 mm, so 10 px/mm gives 539.8 px, while other types use 50
                    // mm, giving 500 px.
                    activity.setLineLength(
                        (if (activity.referenceType == 0) 53.98 else 50.0) * RulerUnits.getPixelsPerMm(activity)
                    )
                }
                (target as TextView).setText(
                    if (activity.referenceType == 0) {
                        R.string.prompt_measure_id1_card
                    } else {
                        R.string.prompt_measure_5cm
                    }
                )
            }
            else -> {
                val activity = host as PerlerBeadActivity
                val catalogs = target as List<PerlerBeadColorCatalog>
                // Comparing ids skips the preference write and the control refresh when the same
                // catalog is picked again; position indexes catalogs, so the list must follow the
                // spinner adapter's order.
                if (activity.catalogId != catalogs[position].id) {
                    activity.catalogId = catalogs[position].id
                    activity.getSharedPreferences("perler_palette_selection", Context.MODE_PRIVATE)
                        .edit()
                        .putString("catalogId", activity.catalogId)
                        .apply()
                    // Runs only after the new catalogId has been stored and saved.
                    activity.updateModeControls()
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
