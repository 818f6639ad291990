/*
 * A LayoutInflater factory that swaps the DailyNoteBodyInput tag for a subclass suited to the
 * running Android version. Every other tag name returns null, so the inflater builds those views
 * itself.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class DailyNoteBodyInputFactory : LayoutInflater.Factory2 {
    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // The two-argument form has no parent and hands off to the four-argument overload.
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        if (name != DailyNoteBodyInput::class.java.name) return null
        // Checks run from newest to oldest. On API 31 and up the S branch wins, on 26 to 30 the O
        // branch does, and below 26 the base class is used.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> DailyNoteBodyInputApi31(context, attrs)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> DailyNoteBodyInputApi26(context, attrs)
            else -> DailyNoteBodyInput(context, attrs)
        }
    }
}
