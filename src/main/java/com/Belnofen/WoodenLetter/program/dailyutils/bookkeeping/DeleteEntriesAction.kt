/*
 * Carries out a confirmed purge or restore of deleted bookkeeping records as a suspend call from
 * the deleted-bills dialog. The records are processed and counted on the IO dispatcher. On success
 * it refreshes widgets and the caller's view, dismisses the dialog and toasts the count. On
 * failure it maps any `SyncException` to a message in `hint`; a session error closes the dialog,
 * and a failed purge reloads the remaining rows and prunes the selection. The lists, selection set
 * and `Ref` flags belong to the caller and are changed in place, and views are touched after each
 * `withContext`, so it must be invoked from a main-thread coroutine.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.services.sync.SyncException
import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteEntriesAction(
    private val scope: String,
    private val refresh: () -> Unit,
    private val dialog: BottomActionDialog,
    private val activity: FragmentActivity,
    private val purge: Boolean,
    private val hint: TextView,
    private val rows: MutableList<DeletedRecord>,
    private val selected: LinkedHashSet<String>,
    private val selectAll: MaterialCheckBox,
    private val busy: Ref.BooleanRef,
    private val list: CategoryRecyclerView,
    private val session: SyncSession?,
    private val reviewed: List<DeletedRecord>,
    private val pendingPurge: Ref.BooleanRef,
    private val button: MaterialButton,
    private val deleteButton: MaterialButton,
    private val updatingSelection: Ref.BooleanRef,
    private val close: ImageView
) {
    /**
     * The `finally` block clears `busy` and recomputes the buttons in every outcome, including
     * cancellation.
     */
    suspend operator fun invoke() {
        try {
            // `count` is the number reported by the purge or restore run, and it fills the success
            // message.
            val count = withContext(Dispatchers.IO) {
                PurgeAndCountRecordsCoroutine(purge, session, activity, reviewed, scope).run()
            }
            // Widgets are refreshed only if a repository instance exists and belongs to this same
            // scope.
            BookkeepingRepository.instance?.takeIf { it.scope == scope }?.refreshWidgets()
            refresh()
            dialog.dismiss()
            Toast.makeText(
                activity,
                activity.getString(
                    if (purge) R.string.bookkeeping_deleted_purged
                    else R.string.bookkeeping_deleted_restored,
                    count
                ),
                Toast.LENGTH_LONG
            ).show()
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a failed delete.
            throw cancelled
        } catch (error: Exception) {
            // Exceptions that are not sync errors become null here and fall through to the generic
            // failure message.
            val syncError = error as? SyncException
            hint.setText(messageFor(syncError))
            // A changed session closes the dialog and repeats the message as a toast, since the
            // dialog's hint disappears with it.
            if (syncError?.kind == SyncErrorType.SESSION) {
                dialog.dismiss()
                Toast.makeText(activity, R.string.sync_session_changed, Toast.LENGTH_LONG).show()
            } else if (purge) {
                // Reload the remaining records after a failed purge
                val reloaded = try {
                    // If reloading also fails, `reloaded` is null and the rows stay as they were,
                    // but the view is still refreshed.
                    withContext(Dispatchers.IO) {
                        LoadUnreviewedRecordsCoroutine(activity, scope, pendingPurge).run()
                    }
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (ignored: Exception) {
                    null
                }
                if (reloaded != null) {
                    rows.clear()
                    rows.addAll(reloaded)
                    // Drops selected ids that are no longer listed. For example, with selection
                    // {a, b} and rows now a and c, the selection becomes {a}.
                    selected.retainAll(rows.map { it.uuid }.toSet())
                    // Select-all is hidden when no rows remain.
                    selectAll.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
                }
                refresh()
            }
        } finally {
            busy.element = false
            // Runs after `busy` is cleared so the buttons can re-enable to match the current
            // selection and rows.
            DeletedBillsDialogCoroutine.updateButtons(
                button,
                activity,
                selected,
                deleteButton,
                busy,
                pendingPurge,
                selectAll,
                rows,
                updatingSelection,
                close,
                dialog
            )
            // A full redraw is used because the rows may have been replaced wholesale.
            list.adapter?.notifyDataSetChanged()
        }
    }

    private fun messageFor(syncError: SyncException?): Int {
        // HTTP 426 (Upgrade Required) is checked first, so it wins over whatever kind the error
        // carries.
        if (syncError != null && syncError.status == 426) return R.string.bookkeeping_deleted_purge_upgrade
        // A null error takes the final branch and gets the generic purge or restore failure
        // message.
        return when (syncError?.kind) {
            SyncErrorType.SESSION -> R.string.sync_session_changed
            // Conflicts use a different message for purge than for restore.
            SyncErrorType.CONFLICT -> if (purge) R.string.bookkeeping_deleted_purge_conflict
            else R.string.bookkeeping_deleted_conflict

            SyncErrorType.PURGE_PENDING -> R.string.bookkeeping_deleted_purge_pending
            SyncErrorType.AUTH,
            SyncErrorType.AUTH_FAILED -> R.string.sync_auth_failed

            SyncErrorType.MEMBERSHIP_REQUIRED -> R.string.sync_membership_required
            SyncErrorType.MEMBERSHIP_EXPIRED -> R.string.sync_membership_expired
            SyncErrorType.ACCOUNT_DISABLED -> R.string.sync_account_disabled

            else -> if (purge) R.string.bookkeeping_deleted_purge_failed else R.string.bookkeeping_deleted_failed
        }
    }
}
