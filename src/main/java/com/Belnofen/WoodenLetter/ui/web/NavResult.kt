package com.Belnofen.WoodenLetter.ui.web

/** The outcome of a launch started from the web bridge. */
sealed class NavResult {
    object Success : NavResult()
}
