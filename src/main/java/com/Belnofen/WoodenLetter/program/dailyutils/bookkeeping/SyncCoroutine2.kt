/*
 * Opens a BookkeepingDatabase for the session's scope, returns its syncCounts and closes it
 * afterwards via use.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.services.sync.SyncSession

internal fun syncCoroutine2(
    activity: FragmentActivity,
    session: SyncSession,
) = BookkeepingDatabase(activity, session.scope).use {
    it.syncCounts
}
