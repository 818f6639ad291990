/*
 * Wraps a payload string, comparing specs by payload alone while the hash and text form also fold
 * in a fixed type and version.
 */
package com.Belnofen.WoodenLetter.daily

class HabitRuleSpec(
    val payload: String
) {
    /**
     * Equality rests on the payload only, which stays consistent with hashCode because the type
     * and version parts never vary.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HabitRuleSpec) return false

        if (payload != other.payload) return false

        return true
    }

    // Hash of the fixed type "weekly" and version 1, followed by the payload.
    override fun hashCode(): Int {
        var result = "weekly".hashCode()
        result = 31 * result + 1
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "HabitRuleSpec(type=weekly, version=1, payload=$payload)"
    }
}
