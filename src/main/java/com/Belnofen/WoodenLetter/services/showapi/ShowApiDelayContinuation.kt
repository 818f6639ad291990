/*
 * Runs the request's form POST and discards the Result it returns.
 */
package com.Belnofen.WoodenLetter.services.showapi

internal suspend fun ShowApiRequest.delayContinuation() {
    postContinuation()
}
