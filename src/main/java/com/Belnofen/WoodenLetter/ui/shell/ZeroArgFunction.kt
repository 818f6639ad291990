package com.Belnofen.WoodenLetter.ui.shell

/**
 * A task that takes no argument and returns a value; Kotlin sees it as a () -> Any?, so it also
 * serves lazy(...) and callers that invoke it.
 */
interface ZeroArgFunction : () -> Any?
