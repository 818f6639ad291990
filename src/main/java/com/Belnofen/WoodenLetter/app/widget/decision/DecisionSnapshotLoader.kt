/*
 * Works out the wheel id and title for one decision widget. Non-members get a membership title and
 * no wheel. Otherwise the id saved under "wheel_<appWidgetId>" in the "decision_widget"
 * preferences is looked up first in the user's decision list and then in the catalog, and falls
 * back to a "missing" title.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

import android.content.Context

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionCatalog
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionsHelper

object DecisionSnapshotLoader {

    fun loadSnapshot(context: Context, appWidgetId: Int): DecisionWidgetSnapshot {
        if (!WidgetUpdater.isMember()) {
            return DecisionWidgetSnapshot(null, context.getString(R.string.widget_member_title))
        }
        val appContext = context.applicationContext
        // Widget ids of zero or below never read preferences, so they end up at the "choose a
        // wheel" prompt.
        val wheelId = if (appWidgetId <= 0) {
            null
        } else {
            appContext.getSharedPreferences("decision_widget", Context.MODE_PRIVATE)
                .getString("wheel_$appWidgetId", null)
                ?.takeUnless { it.isBlank() }
        }
        // With no usable saved id, the snapshot has a null wheelId, so there is no wheel to show.
        if (wheelId == null || wheelId.isBlank()) {
            return DecisionWidgetSnapshot(
                null,
                appContext.getString(R.string.decision_widget_settings_choose)
            )
        }
        val decision = DecisionsHelper.getDecisionList().firstOrNull { it.wheelId == wheelId }
        if (decision != null) {
            // A matching decision with a blank or null name keeps its wheelId but shows the
            // "missing" text as its title.
            val title = decision.name.orEmpty().ifBlank {
                appContext.getString(R.string.decision_widget_missing)
            }
            return DecisionWidgetSnapshot(wheelId, title)
        }
        // If loading the catalog throws, that is treated the same as finding no match.
        val theme = runCatching { DecisionCatalog.load(appContext) }.getOrNull()
            ?.firstOrNull { it.id == wheelId }
        return if (theme != null) {
            DecisionWidgetSnapshot(wheelId, theme.title)
        } else {
            DecisionWidgetSnapshot(wheelId, appContext.getString(R.string.decision_widget_missing))
        }
    }
}
