/*
 * Turns a widget's click intent into a launch of the matching app screen, then closes itself
 * without showing any UI of its own. onCreate first stops if the activity is being recreated or if
 * WidgetUpdater.requireMember returns false. It then maps the intent action to a target Intent,
 * copying extras from the incoming intent where a screen needs them. It starts that target only if
 * one was built, and finishes in every case.
 */
package com.Belnofen.WoodenLetter.app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle

import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBindingHelper
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.daily.DailyNotePreviewActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivity
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionsActivity
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity

import app.text.StringUtils

class WidgetOpenActivity : Activity() {
    /**
     * Each action selects one branch in onCreate; an intent with any other action, or with no
     * action at all, opens nothing.
     */
    companion object {
        const val ACTION_OPEN_WEIGHT: String = "com.Belnofen.WoodenLetter.action.OPEN_WEIGHT"
        const val ACTION_OPEN_FLIP_CLOCK: String = "com.Belnofen.WoodenLetter.action.OPEN_FLIP_CLOCK"
        const val ACTION_OPEN_BOOKKEEPING: String = "com.Belnofen.WoodenLetter.action.OPEN_BOOKKEEPING"
        const val ACTION_OPEN_DECISION: String = "com.Belnofen.WoodenLetter.action.OPEN_DECISION"
        const val ACTION_OPEN_ANNIVERSARY: String = "com.Belnofen.WoodenLetter.action.OPEN_ANNIVERSARY"
        const val ACTION_ADD_WEIGHT: String = "com.Belnofen.WoodenLetter.action.ADD_WEIGHT"
        const val ACTION_OPEN_ANNIVERSARY_CREATE: String = "com.Belnofen.WoodenLetter.action.OPEN_ANNIVERSARY_CREATE"
        const val ACTION_OPEN_NOTE: String = "com.Belnofen.WoodenLetter.action.OPEN_NOTE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null saved state means this is a recreated instance, so it closes at once and the
        // target is started only from a fresh launch.
        if (savedInstanceState != null) {
            finish()
            return
        }
        // When requireMember returns false, the activity closes without opening any screen.
        if (!WidgetUpdater.requireMember(this)) {
            finish()
            return
        }

        val target = when (intent?.action) {
            ACTION_OPEN_WEIGHT -> Intent().apply {
                setClass(this@WidgetOpenActivity, MaterialContainerActivity::class.java)
                putExtra("program", 4)
            }

            ACTION_ADD_WEIGHT -> Intent().apply {
                setClass(this@WidgetOpenActivity, MaterialContainerActivity::class.java)
                putExtra("program", 4)
                // Same container and program value as ACTION_OPEN_WEIGHT; only this extra tells
                // the two actions apart.
                putExtra("openWeightEntry", true)
            }

            ACTION_OPEN_ANNIVERSARY_CREATE -> Intent().apply {
                setClass(this@WidgetOpenActivity, MaterialContainerActivity::class.java)
                putExtra("program", 33)
            }

            ACTION_OPEN_ANNIVERSARY -> Intent().apply {
                setClass(this@WidgetOpenActivity, MaterialContainerActivity::class.java)
                putExtra("program", 32)
            }

            ACTION_OPEN_NOTE -> {
                // A missing id, or one that StringUtils.isBlank rejects, becomes null, so this
                // branch yields null and nothing is started.
                val noteId = intent.getStringExtra("id")?.takeUnless { StringUtils.isBlank(it) }
                noteId?.let {
                    Intent(this, DailyNotePreviewActivity::class.java)
                        .putExtra("id", it)
                }
            }

            ACTION_OPEN_DECISION -> Intent(this, DecisionsActivity::class.java).apply {
                // The wheel id is copied as is and may be null; auto spin defaults to true when
                // the caller did not set it.
                putExtra(
                    "com.Belnofen.WoodenLetter.extra.DECISION_WHEEL_ID",
                    intent.getStringExtra("com.Belnofen.WoodenLetter.extra.DECISION_WHEEL_ID")
                )
                putExtra(
                    "com.Belnofen.WoodenLetter.extra.DECISION_AUTO_SPIN",
                    intent.getBooleanExtra("com.Belnofen.WoodenLetter.extra.DECISION_AUTO_SPIN", true)
                )
            }

            ACTION_OPEN_BOOKKEEPING -> Intent(this, BookkeepingActivity::class.java)

            // The widget id is read from the incoming intent by the helper, so the settings screen
            // works on the widget that was tapped.
            ACTION_OPEN_FLIP_CLOCK -> Intent(this, ValvaRexWidgetSettingsActivity::class.java)
                .putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    intent.let(WidgetBindingHelper::getWidgetIdFromIntent)
                )

            else -> null
        }

        // The target is null for unknown actions and for notes without a usable id.
        if (target != null) {
            startActivity(target)
        }
        // Runs on every path, so this activity never stays on the back stack.
        finish()
    }
}
