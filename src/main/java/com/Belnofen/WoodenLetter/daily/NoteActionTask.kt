package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The preview menu's note task, run in the screen's scope: deletes the note ([delete]) or flips its pin,
 * in the store off the main thread, then hands the stored note (null when the store refused) to [callback].
 */
class NoteActionTask(
    private val delete: Boolean,
    private val activity: DailyNotePreviewActivity,
    private val callback: NoteActionCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val note = callback.note
        val updated = withContext(Dispatchers.IO) {
            runCatching {
                val store = DailyDashboardStore.getInstance(activity)
                if (delete) {
                    store.updateItemState(note, deleted = true)
                } else {
                    store.setNotePinned(note, !note.pinned)
                    store.findItem(note.id)
                }
            }.getOrNull()
        }
        callback.onDone(updated)
    }
}
