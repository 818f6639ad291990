/*
 * Reloads a day's rows on the IO dispatcher and saves a not-ready state. With rebase, changed
 * flags from before are merged onto the latest rows and a review notice is set; otherwise the
 * latest rows replace them. Any failure saves an error state instead.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun DailyViewModel2.rebaseDay(before: DailyDayEditState, rebase: Boolean) {
    try {
        val latest = withContext(Dispatchers.IO) {
            loadRows(before.date)
        }
        saveState(
            before.copy(
                rows = if (rebase) mergeChangedFlags(before.rows, latest) else latest,
                ready = false,
                error = null,
                notice = if (rebase) R.string.dd_day_edit_review else null
            )
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being saved as an error.
        throw e
    } catch (Exception: Exception) {
        saveState(before.copy(ready = false, error = R.string.dd_error))
    }
}
