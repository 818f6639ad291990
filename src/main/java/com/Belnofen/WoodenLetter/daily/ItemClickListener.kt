package com.Belnofen.WoodenLetter.daily

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.MixedListAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.tran.LangSelectActivity

/**
 * A click on row [position] of a MixedListAdapter, by kind; kind 10 (the language list): the
 * language shown in [view] and its code go back to the translator ("lang", "code", and "to" as the
 * screen was opened with), and the list closes.
 */
class ItemClickListener(
    private val adapter: MixedListAdapter,
    private val view: TextView,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = adapter.items as LangSelectActivity
        val codes = adapter.extra as Array<*>
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("lang", view.text.toString())
                .putExtra("code", codes[position] as String)
                .putExtra("to", activity.intent.getBooleanExtra("to", false))
        )
        activity.finish()
    }
}
