/*
 * Tracks the latest finished decision and at most one share in progress. complete() stores a
 * snapshot, and begin() issues a Ticket only when a result exists and nothing is pending. Callers
 * check isCurrent before using the output, then call finish. clear() or a new complete()
 * invalidates any ticket still held.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import textutils.TextChecks

class DecisionShareState {
    class Ticket(val snapshot: DecisionShareSnapshot)

    var completed: DecisionShareSnapshot? = null
        private set

    private var pending: Ticket? = null
    val canStart: Boolean get() = completed != null && pending == null

    fun complete(title: String, selectedIndex: Int, result: String) {
        clear()
        // A negative index or a blank result leaves the state empty, so canStart stays false.
        if (selectedIndex < 0 || TextChecks.isBlank(result)) return
        completed = DecisionShareSnapshot(title, selectedIndex, result)
    }

    fun clear() {
        completed = null
        pending = null
    }

    fun completedForAction(hasAccount: Boolean, blocked: Boolean) =
        completed.takeIf { hasAccount && !blocked }

    fun begin() = if (canStart) {
        // isCurrent compares by identity, so an equal snapshot from a later complete() does not
        // revive an old ticket.
        Ticket(completed!!).also { pending = it }
    } else null

    fun isCurrent(ticket: Ticket) = pending === ticket && completed === ticket.snapshot

    fun finish(ticket: Ticket) {
        // A stale ticket cannot clear a newer pending one.
        if (pending === ticket) pending = null
    }

    fun cancelPending() {
        pending = null
    }

}
