/*
 * Event for a failed submit; handleEvent toasts its message unchanged.
 */
package com.Belnofen.WoodenLetter.activitys.about

data class SubmitFailure(
    val message: String
) : AboutItemType() {
    override fun toString(): String = "SubmitFailed(message=$message)"
}
