/*
 * Adapts a fragment into a (View, Decisions) -> Unit callback that forwards both arguments
 * unchanged to showLocalActions.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.view.View

private class ShowLocalActionsReference(private val fragment:DecisionFragment) : (View, Decisions) -> Unit {
    override fun invoke(view:View, decisions:Decisions) {
        fragment.showLocalActions(view, decisions)
    }
}
