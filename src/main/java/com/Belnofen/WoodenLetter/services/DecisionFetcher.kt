/*
 * Fetches decision data on the IO dispatcher and returns it wrapped in a Result, with the response
 * text parsed into DecisionData.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionData
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

object DecisionFetcher {
    suspend fun fetch() = withContext(Dispatchers.IO) {
        runCatching {
            val call = ApiClient.buildCall(ApiRouteHandler(5))
            val decisions = JsonUtils.fromJson(ResponseUtils.executeAsString(call), DecisionData::class.java)
            // A response that fails the status check becomes a failed Result carrying its message,
            // and onFailure rethrows cancellation instead of keeping it in the Result.
            if (UserRepositories.isSuccess(decisions)) decisions.data
            else throw Exception(decisions.message)
        }.onFailure { if (it is CancellationException) throw it }
    }
}
