package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionData
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DecisionFetcher {
    suspend fun fetch() = withContext(Dispatchers.IO) {
        val call = ApiClient.buildCall(ApiRouteHandler(5))
        runCatching {
            val decisions = JsonUtils.fromJson(ResponseUtils.executeAsString(call), DecisionData::class.java)
            if (UserRepositories.isSuccess(decisions)) decisions.data
            else throw Exception(decisions.message)
        }
    }
}
