/*
 * Decides whether a note's skin may be used. The lined skin is always allowed, and any other skin
 * needs an active premium account. requireAllowed turns a refusal into a
 * MembershipRequiredException. checkSaved lets a refused skin through only when the note already
 * exists in DailyDashboardStore and nothing in it has changed.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context

object NoteAccessGuard {
    fun isAllowed(v: NoteSkinSelection): Boolean =
        v.toNoteSkinRef() == NoteSkinRef.LINED || AccountSession.instance.isPremiumActive()

    fun requireAllowed(v: NoteSkinSelection) {
        if (!isAllowed(v)) throw MembershipRequiredException()
    }

    // A skin that is not allowed may only stay on a saved note that is left unchanged.
    fun checkSaved(
        context: Context,
        o: DailyItem,
    ) {
        val v = o.noteSkin
        if (isAllowed(v)) return
        // The lookup uses the application context, so the store is not tied to the caller's
        // context.
        val persistedNote = DailyDashboardStore.getInstance(context.applicationContext).findItem(o.id)
        // A note with no stored copy, or with a stored copy that is deleted, counts as changed. A
        // difference in title, body, skin, style or item date also counts as changed.
        val changed =
            persistedNote == null ||
                persistedNote.kind != o0O0ooO.o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()) ||
                persistedNote.deleted != null ||
                persistedNote.title != o.title ||
                persistedNote.body != o.body ||
                persistedNote.noteSkin != v ||
                persistedNote.noteStyle != o.noteStyle ||
                persistedNote.getItemDateString() != o.getItemDateString()
        if (changed) {
            throw MembershipRequiredException()
        }
    }
}
