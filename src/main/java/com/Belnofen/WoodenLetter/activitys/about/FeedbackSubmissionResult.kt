/*
 * Holds a submission's code and optional message, and equality compares both fields. The hash is
 * 31 times the code plus the message's hash, and a null message hashes to 0, so code 200 with no
 * message gives 6200.
 */
package com.Belnofen.WoodenLetter.activitys.about

data class FeedbackSubmissionResult(
    val code: Int,
    val message: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackSubmissionResult) return false
        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * code + message.hashCode()
    }

    override fun toString(): String {
        return "FeedbackSubmissionResult(code=$code, message=$message)"
    }
}
