/*
 * Loads the detection model list on the IO dispatcher, parsing the response into
 * DetectionModelList and returning its data wrapped in a Result.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.DetectionModelList
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

object DetectionModelFetcher {
    suspend fun fetch() = withContext(Dispatchers.IO) {
        val request = ApiRouteHandler(6)
        // Errors from the call, the parsing or a failed status check become a failed Result, but
        // cancellation is rethrown.
        runCatching {
            val call = ApiClient.buildCall(request)
            val model = JsonUtils.fromJson(ResponseUtils.executeAsString(call), DetectionModelList::class.java)
            if (UserRepositories.isSuccess(model)) model.data
            else throw Exception(model.errorMsg)
        }.onFailure { if (it is CancellationException) throw it }
    }
}
