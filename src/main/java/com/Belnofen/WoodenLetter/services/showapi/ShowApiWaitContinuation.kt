/*
 * Runs the request's parse step and discards the Result it returns.
 */
package com.Belnofen.WoodenLetter.services.showapi

internal suspend fun ShowApiRequestBase.waitContinuation() {
    parseContinuation()
}
