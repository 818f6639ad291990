package com.Belnofen.WoodenLetter.daily

/**
 * Membership state: [kind] together with [timeMillis] and an optional [cutoffMillis].
 */
data class MemberCutoff(
    val timeMillis: Long,
    val kind: MemberType,
    val cutoffMillis: Long?,
) {
    /** True for a member whose cutoff is unset or later than [timeMillis]. */
    fun isBeforeCutoff(timeMillis: Long): Boolean {
        if (kind != MemberType.MEMBER) return false
        return cutoffMillis?.let { timeMillis < it } ?: true
    }
}
