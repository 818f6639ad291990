/*
 * Remembers one Decisions entry so it can be found again in a changing list and saved across
 * restarts. Capture stores the entry's wheel id and a Gson snapshot. resolveIndex and saveState
 * locate the entry by id or by instance, and require that its content is unchanged. restoreState
 * reverses saveState: it matches by id, or without one by index plus a whole-list fingerprint,
 * then checks the content before capturing again.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import com.google.gson.Gson
import java.security.MessageDigest

class DecisionActionTarget private constructor(private val original: Decisions) {
    val name: String = original.name
    private val id = original.wheelId?.takeIf { !it.isBlank() }
    private val snapshot = Gson().toJson(original)
    data class SavedTarget(val version: Int, val wheelId: String?, val contentFingerprint: String?, val index: Int, val listFingerprint: String?)

    /**
     * An edited copy is accepted when this target has no wheel id or when both ids are equal.
     */
    fun acceptsEdited(edited: Decisions): Boolean = id == null || edited.wheelId == id

    // Without a wheel id, only the very same instance counts as a match.
    fun matchesIdentity(decision: Decisions): Boolean = if (id != null) {
        decision.wheelId == id
    } else {
        decision === original
    }

    /**
     * Returns -1 when no entry or several entries match, or when the single match no longer
     * serializes to the snapshot; e.g. two entries sharing the wheel id give -1.
     */
    fun resolveIndex(current: List<Decisions>): Int {
        val matches = current.indices.filter { matchesIdentity(current[it]) }
        return matches.singleOrNull()?.takeIf { Gson().toJson(current[it]) == snapshot } ?: -1
    }

    fun saveState(current: List<Decisions>): String? {
        val index = resolveIndex(current).takeIf { it >= 0 } ?: return null
        return Gson().toJson(SavedTarget(1, id, snapshot.fingerprint(), index, if (id == null) Gson().toJson(current).fingerprint() else null))
    }

    companion object {
        // SHA-256 of the UTF-8 text as lowercase hex.
        private fun String.fingerprint(): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
            // Masking with 255 maps signed bytes to 0..255 so each prints as two hex digits, e.g.
            // byte -1 becomes ff.
            return digest.joinToString("") { "%02x".format(it.toInt() and 255) }
        }
        fun capture(decision: Decisions) = DecisionActionTarget(decision)

        /**
         * Bad JSON or any thrown exception yields null, and only version 1 is read.
         */
        fun restoreState(saved: String, current: List<Decisions>): DecisionActionTarget? = runCatching {
            val state: SavedTarget? = Gson().fromJson(saved, SavedTarget::class.java)
            state?.takeIf { it.version == 1 }?.findDecisions(current)?.let(::capture)
        }.getOrNull()

        // Locates the saved entry by wheel id, or by index when the whole list is unchanged.
        private fun SavedTarget.findDecisions(current: List<Decisions>): Decisions? {
            val index = if (wheelId?.isBlank() == false) {
                current.indices.singleOrNull { current[it].wheelId == wheelId }
            } else {
                if (listFingerprint != Gson().toJson(current).fingerprint()) return null
                this.index.takeIf { it in current.indices }
            } ?: return null
            return current[index].takeIf { contentFingerprint == Gson().toJson(it).fingerprint() }
        }

        fun storedDataMatches(current: List<Decisions>, stored: List<Decisions>): Boolean = Gson().toJson(current) == Gson().toJson(stored)
    }
}
