/*
 * Routes clicks on the BMI screen to the fragment according to the action code. Code 0 sets the
 * savedState page to 2 and redraws, 1 and 3 both call confirmDiscard, and 2 saves. Any other code
 * opens the overview popup menu.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.view.View
import androidx.core.view.GravityCompat
import app.capture.MultiListener
import com.Belnofen.WoodenLetter.R
import android.view.MenuInflater as AppMenuInflater
import widget.MenuPopup as PopupMenu

class WeightClickListener(private val fragment: BmiCalculatorFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.state.let { it.savedState["page"] = 2 ; fragment.refreshUi(false) }
            1 -> fragment.confirmDiscard()
            2 -> fragment.saveRecord(null)
            3 -> fragment.confirmDiscard()
            else -> {
                // The earlier popup is dismissed before the new one replaces it in pendingRequest.
                fragment.pendingRequest?.dismiss()
                val context = fragment.requireContext()
                PopupMenu(context, GravityCompat.END, view).apply {
                    AppMenuInflater(context).inflate(R.menu.weight_overview, menu)
                    onMenuItemClickListener = WeightInsetsMenuListener(fragment)
                    onDismissListener = MultiListener(fragment, 17, this)
                    fragment.pendingRequest = this
                    show()
                }
            }
        }
    }
}
