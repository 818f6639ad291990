/*
 * Decides what a note widget shows and returns a NoteWidgetSnapshot for each outcome. The outcomes
 * are a membership notice, a prompt to choose a note when none is stored, a missing-note notice
 * that keeps the stored id, or the note itself with a preview title built from its title and body.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import android.content.Context
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.daily.DailyStatisticsStore as DailyDashboardStore
import com.Belnofen.WoodenLetter.daily.DailyItemRules

internal object NoteWidgetLoader {
    fun loadFrame(context: Context, appWidgetId: Int): NoteWidgetSnapshot {
        val isPremium = WidgetUpdater.isMember()
        if (!isPremium) {
            return NoteWidgetSnapshot(null, context.getString(R.string.widget_member_title), null)
        }

        val appContext = context.applicationContext
        val noteId = NoteWidgetStore.getNote(appContext, appWidgetId)
        if (noteId.isNullOrBlank()) {
            return NoteWidgetSnapshot(
                noteId = null,
                title = appContext.getString(R.string.note_widget_settings_choose),
                item = null
            )
        }

        // A throwing lookup becomes null, so storage errors show the missing-note title instead of
        // failing the update. Items whose kind is not "note" get the same treatment.
        val item = runCatching {
            DailyDashboardStore.getInstance(appContext).findItem(noteId)
        }.getOrNull()
        if (item == null || item.kind != "note") {
            return NoteWidgetSnapshot(
                noteId = noteId,
                title = appContext.getString(R.string.note_widget_missing),
                item = null
            )
        }

        return NoteWidgetSnapshot(
            noteId = noteId,
            title = DailyItemRules.previewTitle(item.title, item.body),
            item = item
        )
    }
}
