/*
 * Event holding the submit response code and optional message; only code 200 means success.
 */
package com.Belnofen.WoodenLetter.activitys.about

data class SubmitResponse(
    val code: Int,
    val message: String?
) : AboutItemType() {
    override fun toString(): String = "Submitted(code=$code, message=$message)"
}
