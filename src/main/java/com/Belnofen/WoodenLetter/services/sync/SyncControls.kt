/*
 * Gates per-feature sync behind an authorized session. show loads the current session on the IO
 * dispatcher and either offers login or shows a status dialog whose confirm button hands off to a
 * download listener. run sends unauthorized sessions back to show and lets only one run per
 * feature and scope through. It then runs the action and stores an "ok" or "failed" status in
 * default preferences under a key derived from feature and scope.
 */
package com.Belnofen.WoodenLetter.services.sync

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ui.shell.ZeroArgFunction
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.home.tiles.PackRepository
import java.util.concurrent.CancellationException

object SyncControls {
    /**
     * Holds "feature_scope" keys of runs in progress: run adds one before launching and removes it
     * in finally, so repeat calls for the same pair return until then.
     */
    private val runningKeys = mutableSetOf<String>()
    fun startLogin(context: Context, owner: LifecycleOwner, refresh: () -> Unit) = SyncLogin.open(context, owner, refresh)
    private fun prefs(): SharedPreferences = SettingsStore.getDefaultPrefs()
    /** refresh in the form that the dialog buttons take it. */
    private fun done(refresh: () -> Unit) = object : ZeroArgFunction { override fun invoke(): Any? = refresh() }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, owner: LifecycleOwner, feature: String, refresh: () -> Unit, force: Boolean = false) {
        owner.lifecycleScope.launch {
            // A null session and an unauthorized one both lead to the login dialog.
            val session = withContext(Dispatchers.IO) { SyncSession.getCurrentSession() }?.takeIf { it.isAuthorized }
            if (session == null) {
                MaterialAlertDialogBuilder(context).setTitle(R.string.sync_title).setMessage(R.string.sync_login_required)
                    .setNegativeButton(android.R.string.cancel, null).setPositiveButton(R.string.login, SyncConfirmClickListener(context, owner, done(refresh))).show()
                return@launch
            }
            // One-element arrays let the IO block hand counts back to the main side; they stay 0
            // for any feature other than "packs".
            val scope = session.scope; val pending = IntArray(1); val conflicts = IntArray(1)
            withContext(Dispatchers.IO) {
                if (feature == "packs") {
                    // Count the rows of this scope that still carry local changes
                    synchronized(PackRepository) {
                        val rows = PackRepository.loadRows(scope).getJSONObject("rows")
                        // optBoolean treats a missing flag as false, so rows with dirty true,
                        // false and absent give pending 1.
                        pending[0] = rows.keys().asSequence().map { rows.getJSONObject(it) }.toList().count { row -> row.optBoolean("dirty") }
                    }
                    conflicts[0] = PackRepository.packsFor(scope).size
                }
            }
            // If the session stopped being current during the IO work, no dialog is shown.
            if (!session.isCurrentSession) return@launch
            val sync = context.getString(R.string.sync_account_data)
            val emoji = context.getString(R.string.sync_status_ready)
            val infoLine = context.getString(R.string.sync_context, session.version, sync, pending[0], conflicts[0], emoji)
            MaterialAlertDialogBuilder(context).setTitle(R.string.sync_title)
                .setMessage(infoLine)
                .setPositiveButton(R.string.sync_now, SyncDownloadClickListener(context, owner, feature, session, done(refresh)))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }


    @JvmStatic
    @JvmOverloads
    fun run(context: Context, owner: LifecycleOwner, feature: String, session: SyncSession, refresh: () -> Unit, network: Boolean = true, action: suspend () -> Unit) {
        // An unauthorized session opens the show dialog instead, with force left at false.
        if (!session.isAuthorized) { show(context, owner, feature, refresh); return }
        // The membership check happens only for network runs started from an Activity.
        if (network && context is Activity && !MembershipGate.checkMembership(context)) return
        // Only one sync per feature and scope at a time
        val runningKey = "${feature}_${session.scope}"; if (!runningKeys.add(runningKey)) return
        owner.lifecycleScope.launch {
            try {
                try {
                    action()
                    // The "ok" status is written only for network runs, and refresh follows only a
                    // successful action.
                    withContext(Dispatchers.IO) { session.inSession { if (network) prefs().edit().putString("sync_status_" + runningKey, "ok").commit() } }
                    refresh.invoke()
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    // Other exceptions are swallowed and recorded as "failed" only while the
                    // session is still current.
                    withContext(Dispatchers.IO) { if (session.isCurrentSession) prefs().edit().putString("sync_status_" + runningKey, "failed").commit() }
                }
            } finally {
                // Runs on success, failure and cancellation, so the key never stays blocked.
                runningKey.takeIf { it.isNotEmpty() }?.let { runningKeys.remove(it) }
            }
        }
    }
}
