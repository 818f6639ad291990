/*
 * Invokes this function from suspending code and returns its result.
 */
package com.Belnofen.WoodenLetter.daily

private suspend fun (() -> Any?).invokeAction(): Any? = invoke()
