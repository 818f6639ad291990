/*
 * A one-shot delete request: after cancel or a first confirm, any later confirm returns null
 * without touching the list.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

class DecisionDeleteRequest(private val target: DecisionActionTarget) {
    private var finished = false

    fun cancel() {
        finished = true
    }

    fun confirm(
        current: MutableList<Decisions>,
        stored: MutableList<Decisions> = current
    ): Decisions? {
        if (finished) return null
        // The request is marked done before the checks, so a refused confirm still uses it up.
        finished = true
        // Refuses to delete the only remaining decision, and refuses when storedDataMatches
        // rejects current against stored.
        if (current.size <= 1 || !DecisionActionTarget.storedDataMatches(current, stored)) return null
        val index = target.resolveIndex(current)
        return if (index < 0) null else current.removeAt(index)
    }
}
