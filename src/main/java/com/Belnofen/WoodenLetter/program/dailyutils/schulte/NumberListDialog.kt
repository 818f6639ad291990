package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.widget.LinearLayout
import android.widget.TextView
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog

/** Lets the user pick a time limit in seconds; [onPick] receives the choice. */
class NumberListDialog(private val activity: SchulteGridActivity, private val onPick: (Int) -> Unit) {

    /** Shows the choices under the title [titleRes]. */
    fun optionUpdate(titleRes: Int) {
        val dialog = BottomActionDialog(activity)
        dialog.titleView.setText(titleRes)
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val density = activity.resources.displayMetrics.density
        for (seconds in intArrayOf(30, 60, 90, 120, 180, 300)) {
            list.addView(TextView(activity).apply {
                text = "$seconds 秒"
                textSize = 16f
                val pad = (14 * density).toInt()
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    dialog.dismiss()
                    onPick(seconds)
                }
            })
        }
        dialog.addCustomView(list)
        dialog.show()
    }
}
