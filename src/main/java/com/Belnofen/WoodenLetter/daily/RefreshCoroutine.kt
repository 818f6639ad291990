/*
 * Refreshes the view model by loading a snapshot on the IO dispatcher and retrying until
 * publishSnapshot accepts it for the given operation. Success clears needsSnapshot and the
 * message. Any other exception sets needsSnapshot and shows the error string. Start and end are
 * always logged, with the elapsed time.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.SystemClock
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun DailyViewModel.refreshCoroutine(op: Long) {
        val startedAt = SystemClock.elapsedRealtime()
        logEvent("refresh_start")
        try {
            // Reload until the snapshot is accepted for this operation.
            while (true) {
                val refreshSnapshot = withContext(Dispatchers.IO) { loadSnapshot() }
                if (publishSnapshot(refreshSnapshot, op)) {
                    break
                }
            }
            needsSnapshot = false
            _message.value = null
            logEvent("refresh_success")
        } catch (exception: CancellationException) {
            logEvent("refresh_cancelled")
            throw exception
        } catch (exception: Exception) {
            needsSnapshot = true
            logEvent("refresh_failed", throwable = exception)
            _message.value = R.string.dd_error
        } finally {
            logEvent("refresh_end", "elapsedMs=${SystemClock.elapsedRealtime() - startedAt}")
        }
    }
