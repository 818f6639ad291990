package com.Belnofen.WoodenLetter.activitys.user.util

/** Text that tells the user about a failed request. */
object ErrorMessages {
    /** The error's message, or its description when it has none. */
    @JvmStatic
    fun messageOf(error: Throwable?): String = error?.message?.takeIf { it.isNotBlank() } ?: error.toString()

    @JvmStatic
    fun getMessage(error: Throwable?): String = messageOf(error)
}
