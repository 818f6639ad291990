/*
 * Handles taps on the converter screen. Each button gets its own instance, and the action code
 * picks what happens: 0 opens the full picker, 1 and 2 open the from and to dropdowns, 3 swaps
 * units, 4 copies the result, 5 clears history, and any other code closes the screen. The branches
 * read and write the activity's fromUnit, toUnit and label views directly.
 */
package app.unitconverter

import android.content.Intent
import android.view.View
import app.util.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitConverterActivity
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitPickerActivity
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.text.StringUtils

class UnitConverterClickListener(private val activity: UnitConverterActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Open Picker for From Unit
                val intent = Intent(activity, UnitPickerActivity::class.java).apply {
                    putExtra("extra_initial_unit_id", activity.fromUnit.id)
                    putExtra("extra_category_id", activity.currentCategory.id)
                }
                // Request code 1001 marks this launch when the picker's result comes back to the
                // activity.
                activity.startActivityForResult(intent, 1001)
            }
            1 -> {
                // Dropdown for the from side
                activity.showUnitPicker(view, true)
            }
            2 -> {
                // Dropdown for the to side
                activity.showUnitPicker(view, false)
            }
            3 -> {
                // Swap units
                activity.ivSwapIcon.animate().rotationBy(180f).setDuration(250).start()

                // The temporary holds the old from unit, because it is overwritten on the next
                // line.
                val tempUnit = activity.fromUnit
                activity.fromUnit = activity.toUnit
                activity.toUnit = tempUnit

                activity.tvFromUnitName.text = activity.fromUnit.name
                activity.tvToUnitName.text = activity.toUnit.name
                // Runs after both labels change, so the result matches the units shown.
                activity.convert()
            }
            4 -> {
                // Copy result
                val resultStr = activity.resultTvw.text.toString()
                // With no result there is nothing to copy, and no toast is shown.
                if (!StringUtils.isEmpty(resultStr)) {
                    // Uses unit names, not symbols. For example "5", Kilometer, result "3.10686"
                    // and Mile give "5 Kilometer = 3.10686 Mile".
                    val textToCopy = "${activity.numberEdt.text} ${activity.fromUnit.name} = $resultStr ${activity.toUnit.name}"
                    ClipboardUtil.copy(textToCopy)
                    CommonUtils.showToastMessage(activity, activity.getString(R.string.unit_converter_copy_success))
                }
            }
            5 -> {
                // Clear history
                SettingsStore.getInstance().putString2("key_unit_converter_recents", "[]")
                activity.refreshRecents()
            }
            else -> {
                activity.finish() // Back
            }
        }
    }
}
