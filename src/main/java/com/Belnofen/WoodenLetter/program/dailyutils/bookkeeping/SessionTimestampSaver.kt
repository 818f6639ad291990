/*
 * Stores the current time under the session's scope, then marks the bookkeeping feature inactive,
 * refusing stale sessions.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.SharedPreferences
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncException
import com.Belnofen.WoodenLetter.services.sync.SyncSession

private class SessionTimestampSaver(
    private val session: SyncSession,
    private val prefs: SharedPreferences
) {
    suspend fun save() {
        // A session that is no longer current throws before anything is written.
        if (!session.isCurrentSession) {
            throw SyncException(SyncErrorType.SESSION)
        }
        // The scope string is the preference key, and apply writes to disk asynchronously.
        prefs.edit()
            .putLong(session.scope, System.currentTimeMillis())
            .apply()
        FeatureScopeRegistry.setFeatureActive("bookkeeping", false, session)
    }
}
