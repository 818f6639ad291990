/*
 * Holds the immutable state of a task editor; canSubmit allows saving only when it is ready, idle
 * and unsaved and the title and body are valid.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyTaskCreateState(
    val id: String,
    val title: String,
    val date: String,
    val busy: Boolean,
    val saved: Boolean,
    val error: Int?,
    val body: String,
    val editing: Boolean,
    val ready: Boolean,
    val expectedRevision: Long?,
    val timeMinutes: Int?,
    val timeChanged: Boolean
) {
    fun canSubmit(): Boolean = ready && !busy && !saved && DailyItemRules.isValid("task", title, body)
}
