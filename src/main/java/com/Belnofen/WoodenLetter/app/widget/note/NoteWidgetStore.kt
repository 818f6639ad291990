/*
 * Keeps, for each app widget id, the id of the note shown by the 4x2 note widget, stored in the
 * private "note_widget" preferences under "note_" plus the widget id. bindNote validates the
 * widget and the note before a synchronous write, while setNote and removeNote write
 * asynchronously with apply. getNote treats a blank value as unset. syncWidgetIds and pruneNotes
 * both pass id remapping to WidgetBackgroundManager.migrateValues, and pruneNotes first builds the
 * old-to-new pairs itself.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.daily.DailyStatisticsStore as DailyDashboardStore

object NoteWidgetStore {
    private const val widgetPrefsName = "note_widget"
    private const val notePrefix = "note_"

    /**
     * Returns true only after every check passes and the commit succeeds; the membership check is
     * repeated after the note lookup.
     */
    fun bindNote(context: Context, appWidgetId: Int, noteId: String): Boolean {
        if (appWidgetId <= 0) return false
        if (noteId.isBlank()) return false
        if (!WidgetUpdater.isMember()) return false
        val appWidgetInfo = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId)
        // A null widget info, meaning the id is unknown to the manager, compares unequal to the
        // provider and is rejected.
        if (appWidgetInfo?.provider != ComponentName(context, NoteWidget4x2::class.java)) return false
        val note = DailyDashboardStore.getInstance(context).findItem(noteId)
        if (note == null || note.kind != "note" || note.deleted != null || !WidgetUpdater.isMember()) return false
        val prefs = context.getSharedPreferences(widgetPrefsName, Context.MODE_PRIVATE)
        val noteKey = notePrefix + appWidgetId
        val oldValue = prefs.getString(noteKey, null)
        // commit reports whether the write was persisted, unlike the apply used by setNote.
        if (prefs.edit().putString(noteKey, noteId).commit()) return true
        // The rollback restores the previous value or removes the key; its own result is ignored,
        // and false is returned either way.
        val rollback = prefs.edit()
        if (oldValue == null) rollback.remove(noteKey) else rollback.putString(noteKey, oldValue)
        rollback.commit()
        return false
    }

    fun removeNote(context: Context, appWidgetId: Int) {
        if (appWidgetId <= 0) return
        context.getSharedPreferences(widgetPrefsName, Context.MODE_PRIVATE).edit()
            .remove(notePrefix + appWidgetId)
            .apply()
    }

    fun syncWidgetIds(context: Context, oldIds: IntArray?, newIds: IntArray?) {
        val prefs = context.getSharedPreferences(widgetPrefsName, Context.MODE_PRIVATE)
        WidgetBackgroundManager.instance.migrateValues(
            prefs, listOf(notePrefix), oldIds, newIds
        )
    }

    fun getNote(context: Context, appWidgetId: Int): String? {
        if (appWidgetId <= 0) return null
        return context.getSharedPreferences(widgetPrefsName, Context.MODE_PRIVATE)
            .getString("$notePrefix$appWidgetId", null)?.takeUnless { it.isBlank() }
    }

    fun setNote(context: Context, appWidgetId: Int, noteId: String?) {
        if (appWidgetId <= 0) return
        val editor = context.getSharedPreferences(widgetPrefsName, Context.MODE_PRIVATE).edit()
        // Null or blank deletes the key, which getNote then reports as null.
        if (noteId.isNullOrBlank()) editor.remove("$notePrefix$appWidgetId")
        else editor.putString("$notePrefix$appWidgetId", noteId)
        editor.apply()
    }

    /** Moves notes of widget ids that are no longer active onto active ids without a note. */
    fun pruneNotes(context: Context, activeIds: IntArray) {
        // With no active ids nothing changes, and orphaned entries are kept.
        if (activeIds.isEmpty()) return
        val prefs = context.getSharedPreferences(widgetPrefsName, Context.MODE_PRIVATE)
        // Reads only keys with the prefix whose suffix parses as an int and whose value is a
        // String; all other entries are skipped.
        val assignments = prefs.all.mapNotNull { (key, oldValue) ->
            if (!key.startsWith(notePrefix)) return@mapNotNull null
            val id = key.removePrefix(notePrefix).toIntOrNull() ?: return@mapNotNull null
            val note = oldValue as? String ?: return@mapNotNull null
            id to note
        }.toMap()
        val activeIdSet = activeIds.toSet()
        // Orphans are stored ids that are not active and still hold a non-blank note.
        val orphaned = assignments.filterKeys { it !in activeIdSet }
            .mapValues { it.value.takeUnless(String::isBlank) }
            .filterValues { it != null }
        // Missing ids are active ids with no note or a blank one.
        val missing = activeIds.filter { assignments[it].isNullOrBlank() }
        // Moves happen only when the orphan and missing counts match exactly. Orphans are sorted
        // by note id, then by widget id, and missing ids ascending. For example, orphans {7:"b",
        // 5:"a"} with missing [12, 10] pair up as 5→10 and 7→12.
        val moves = if (orphaned.isEmpty() || missing.isEmpty() || orphaned.size != missing.size) emptyList()
        else orphaned.toList()
            .sortedWith(compareBy<Pair<Int, String?>>{ it.second }.thenBy { it.first })
            .zip(missing.sorted())
            .map { (entry, missingId) ->
                NoteOrphanMove(entry.first, missingId, entry.second.orEmpty())
            }
        // Index i of the from array and the to array together describe one move; migrateValues is
        // still called with empty arrays when there are no moves.
        WidgetBackgroundManager.instance.migrateValues(
            prefs,
            listOf(notePrefix),
            moves.map { it.fromId }.toIntArray(),
            moves.map { it.toId }.toIntArray(),
        )
    }

}
