/*
 * Applies a unit picked from the from-side or to-side dropdown to the converter activity, then
 * closes the popup and reconverts. After the picked side is set, the other side is replaced when
 * it is the same unit or belongs to a category other than the activity's current one. This keeps
 * both sides distinct and in one category.
 */
package app.unitconverter

import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitConverterActivity

class UnitDropdownListener(private val units: ArrayList<UnitItem>, private val isFromSide: Boolean, private val activity: UnitConverterActivity, private val popup: ListPopupWindow) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val selectedUnit = units[position]
        if (isFromSide) {
            activity.fromUnit = selectedUnit
            activity.tvFromUnitName.text = selectedUnit.name
            // Sync To-side unit if it is from another category or identical
            if (activity.toUnit.id == selectedUnit.id || activity.toUnit.category != activity.currentCategory) {
                // Takes the first list entry that differs from the pick. With the list in registry
                // order, picking Meter sets Kilometer. It falls back to the pick itself only when
                // the list holds nothing else.
                activity.toUnit = units.firstOrNull { it.id != selectedUnit.id } ?: selectedUnit
                activity.tvToUnitName.text = activity.toUnit.name
            }
        } else {
            activity.toUnit = selectedUnit
            activity.tvToUnitName.text = selectedUnit.name
            // Sync From-side unit if it is from another category or identical
            if (activity.fromUnit.id == selectedUnit.id || activity.fromUnit.category != activity.currentCategory) {
                activity.fromUnit = units.firstOrNull { it.id != selectedUnit.id } ?: selectedUnit
                activity.tvFromUnitName.text = activity.fromUnit.name
            }
        }
        // The popup closes before convert() runs on the updated units.
        popup.dismiss()
        activity.convert()
    }
}
