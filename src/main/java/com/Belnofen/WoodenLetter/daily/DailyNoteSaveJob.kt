/*
 * Saves a note by passing the DailyNoteSaveRequest fields to DailyDashboardStore.saveItem, with
 * kind "note" and no task date, then returns the request id.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * 把 [DailyNoteSaveRequest] 作为一条 note 写入 [DailyDashboardStore]，返回请求的 id。
 */
class DailyNoteSaveJob(
    private val app: Context?,
    private val request: DailyNoteSaveRequest,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // A null app throws here, before anything is saved.
        val db = DailyDashboardStore.getInstance(app!!)
        db.saveItem(
            id = request.id,
            kind = "note",
            title = request.title,
            body = request.body,
            expectedRevision = request.revision,
            taskDate = null,
            noteSkin = request.skin,
            noteStyle = request.style,
            noteDate = request.date,
        )
        return request.id
    }
}
