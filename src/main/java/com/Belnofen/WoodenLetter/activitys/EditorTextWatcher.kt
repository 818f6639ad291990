package com.Belnofen.WoodenLetter.activitys

import android.text.Editable
import android.text.TextWatcher
import com.Belnofen.WoodenLetter.daily.DailyEditorActivity

/**
 * Watches the title and body of the daily editor (kind 2): every edit the user makes once the item
 * is loaded becomes a history snapshot, and the save state is redrawn. Text written back from the
 * history is not recorded again.
 */
class EditorTextWatcher(private val kind: Int, private val editor: DailyEditorActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!editor.ready || editor.restoringHistory) return
        editor.pushHistory()
        editor.refreshUi()
    }
}
