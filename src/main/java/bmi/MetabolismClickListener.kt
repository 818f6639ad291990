/*
 * Shared click handler for the metabolism screen: mode 0 closes the activity, and any other mode
 * toggles the bmcEnableMetabolism control.
 */
package bmi

import android.view.View
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity

class MetabolismClickListener(private val activity: BmiMetabolismActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()
            else -> activity.binding.bmcEnableMetabolism.toggle()
        }
    }
}
