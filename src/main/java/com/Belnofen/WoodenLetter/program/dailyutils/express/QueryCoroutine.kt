/*
 * Sends one courier query, writing the result to messages on success or a QueryFailure to
 * queryResult on failure; the finally block also runs if the coroutine is cancelled.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import com.Belnofen.WoodenLetter.services.PostalCodeService

internal suspend fun ExpressViewModel.runQuery(input: ExpressQueryInput, version: Long) {
    try {
        PostalCodeService.queryByExpress(input)
            .onSuccess { result ->
                messages.value = result
            }
            .onFailure { error ->
                queryResult.value = QueryFailure(input.company, error)
            }
    } finally {
        // Only the latest request may clear the querying flag
        if (version == requestVersion) {
            querying.value = false
        }
    }
}
