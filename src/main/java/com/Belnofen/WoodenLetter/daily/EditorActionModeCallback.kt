/*
 * Records the editor's text action mode on the activity, and refuses to start one while a preview
 * is being applied or the font choices are expanded.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class EditorActionModeCallback(private val activity: DailyEditorActivity) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        if (activity.applyingPreview) return false
        if (activity.notePage?.binding?.root?.fontChoicesExpanded == true) return false
        activity.actionMode = mode
        return true
    }

    /**
     * Returning false means nothing is changed or handled here.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        // The field is cleared only for the same mode, so a newer mode stored since then is kept.
        if (activity.actionMode === mode) {
            activity.actionMode = null
        }
    }
}
