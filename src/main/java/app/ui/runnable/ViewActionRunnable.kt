package app.ui.runnable

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.camera.task.AttributeReader
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyDashboardFragment
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiCalculatorFragment
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OcrBatchCallbackImpl
import com.Belnofen.WoodenLetter.ui.shell.ShellScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Runs a deferred action on [target], chosen by [type], using [value].
 */
class ViewActionRunnable(
    val value: Int,
    val type: Int,
    val target: Any
) : Runnable {
    override fun run() {
        // The target is cast by type, so a target that does not match its type throws
        // ClassCastException; any type outside 1 to 8 is treated as a SideSheetBehavior.
        when (type) {
            1 -> (target as BaseActivity).toast(value)

            2 -> {
                val fragment = target as DailyDashboardFragment
                // Skips the scroll once the fragment has no view, since the runnable can run after
                // the view is gone.
                if (fragment.view != null) {
                    fragment.scroll.scrollTo(0, value)
                }
            }

            3 -> (target as BmiCalculatorFragment).bodyScroll?.scrollTo(0, value)
            4 -> (target as OcrBatchCallbackImpl).activity.adapter.apply {
                completedCount = value
                // Rebinds all rows so they reflect the new completedCount.
                notifyDataSetChanged()
            }

            5 -> (target as NestedScrollView).scrollTo(0, value)
            // Here value is the x offset, unlike the vertical scrolls above.
            6 -> (target as ShellScrollView).scrollTo(value, 0)
            // For value 5 this shows the resend string followed by "(5)".
            7 -> (target as AttributeReader).apply { (textView as TextView).text = (activity as Activity).getString(R.string.resend) + String.format("(%d)", value)
            }

            8 -> {
                val button = target as MaterialButton
                button.iconSize = value
            }

            else -> {
                // The sheet settles to the state given as value (the behaviour's own view and
                // settling helpers are private to it).
                (target as SideSheetBehavior<*>).state = value
            }
        }
    }
}
