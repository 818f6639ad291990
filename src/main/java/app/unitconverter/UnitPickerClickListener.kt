/*
 * Closes the unit picker for action 0; any other action empties its search field.
 */
package app.unitconverter

import android.view.View
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitPickerActivity

class UnitPickerClickListener(private val activity: UnitPickerActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            activity.finish()
        } else {
            activity.etSearch.setText("")
        }
    }
}
