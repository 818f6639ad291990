package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One save of a task from its editor; a null [expectedRevision] creates it, a null time keeps the stored one. */
data class DailyTaskRequest(
    val clientRequestId: String,
    val expectedRevision: Long?,
    val taskId: String,
    val title: String,
    val body: String,
    val date: String,
    val timeMinutes: Int?
)

/** Writes [request] to the store off the main thread; a failed write comes back as a failed result. */
suspend fun executeTaskUpdate(dao: DailyStatisticsStore, request: DailyTaskRequest): Result<Unit> =
    withContext(Dispatchers.IO) {
        runCatching {
            dao.saveItem(
                request.taskId, "task", request.title, request.body, request.expectedRevision, request.date,
                taskTime = request.timeMinutes?.let { DailyTaskTimeSelection(it) }
            )
        }
    }
