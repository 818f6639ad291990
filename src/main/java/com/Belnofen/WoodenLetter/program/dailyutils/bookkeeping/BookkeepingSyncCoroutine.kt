/*
 * Runs one bookkeeping sync through BookkeepingSyncer on the IO dispatcher, saves the sync time,
 * refreshes, and shows the uploaded, downloaded, deleted and stored counts in the status view. On
 * failure, the SyncException kind picks the status message, and for the current session it can
 * also open a membership dialog. Cleanup always removes this session's listener, re-enables the
 * button and reloads the sync summary.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.SharedPreferences
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.sync.MembershipGate
import com.Belnofen.WoodenLetter.services.sync.SyncErrorType as SyncErrorKind
import com.Belnofen.WoodenLetter.services.sync.SyncException
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun syncProcess(
    activity: FragmentActivity,
    session: SyncSession,
    refresh: () -> Unit,
    status: TextView,
    button: MaterialButton,
    dialogPrefs: SharedPreferences,
    pending: TextView,
    conflicts: TextView,
    lastSync: TextView
) {
    try {
        val syncer = BookkeepingSyncer(activity, session)
        val result = withContext(Dispatchers.IO) {
            syncer.syncCoroutine(true, true, true)
        }
        // The last sync time is saved only after syncCoroutine returns without throwing, so a
        // failed sync keeps the previous time.
        withContext(Dispatchers.IO) {
            saveLastSyncTime(session, dialogPrefs)
        }
        // This runs back on the caller's context after both IO blocks have finished.
        refresh()
        status.text = activity.getString(
            R.string.bookkeeping_sync_result,
            result.uploaded,
            result.downloaded,
            result.deleted,
            result.stored
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it skips the error text below, while the finally block still
        // runs.
        throw e
    } catch (e: Exception) {
        status.setText(
            when ((e as? SyncException)?.kind) {
                SyncErrorKind.AUTH -> R.string.sync_auth_failed
                SyncErrorKind.LOGIN -> R.string.sync_login_required
                SyncErrorKind.MEMBERSHIP_REQUIRED -> R.string.sync_membership_required
                SyncErrorKind.MEMBERSHIP_EXPIRED -> R.string.sync_membership_expired
                SyncErrorKind.ACCOUNT_DISABLED -> R.string.sync_account_disabled
                SyncErrorKind.MEMBERSHIP_UNAVAILABLE -> R.string.sync_membership_unavailable
                SyncErrorKind.FORBIDDEN -> R.string.sync_access_denied
                SyncErrorKind.SESSION -> R.string.sync_session_changed
                SyncErrorKind.CONFLICT -> R.string.bookkeeping_sync_conflict_notice
                SyncErrorKind.FUTURE_TIMESTAMP -> R.string.sync_future_timestamp
                SyncErrorKind.SERVER_CLOCK_SKEW -> R.string.sync_server_clock_skew
                SyncErrorKind.VALIDATION -> R.string.sync_validation_failed
                SyncErrorKind.NETWORK -> R.string.sync_network_failed
                else -> R.string.sync_failed
            }
        )
        // A session that is no longer current skips the dialog and the refresh, so an outdated
        // sync does not touch the current view.
        if (session.isCurrentSession) {
            (e as? SyncException)?.kind?.let { MembershipGate.showMembershipDialog(activity, it) }
            refresh()
        }
    } finally {
        // This runs on success, failure and cancellation, so the listener for this session's scope
        // is dropped and the button becomes usable again.
        ListenerRegistry.LISTENERS.remove(session.scope)
        button.isEnabled = true
        loadSyncSummary(
            session,
            pending,
            conflicts,
            dialogPrefs,
            lastSync,
            activity
        )
    }
}
