/*
 * Looks up details for one IP address by building a query URL that carries the address, running
 * the request on the IO dispatcher and returning the parsed IPResultModel data as a Result.
 */
package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import com.Belnofen.WoodenLetter.program.otherutils.ip.IPResultModel
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

object IpInfoFetcher {
    suspend fun fetch(ip: String) = withContext(Dispatchers.IO) {
        val request = QueryUrlBuilder("https://uapi.app.example/v2/app/ip-info", 1).apply { addQueryParameter("", ip) }.build()
        runCatching {
            val call = ApiClient.buildCall(ApiRequestActionHandler(request, 14))
            // A result that fails UserRepositories.isSuccess becomes a failed Result holding
            // errorMsg, while cancellation is rethrown.
            val ipResult = JsonUtils.fromJson(ResponseUtils.executeAsString(call), IPResultModel::class.java)
            if (UserRepositories.isSuccess(ipResult)) ipResult.data
            else throw Exception(ipResult.errorMsg)
        }.onFailure { if (it is CancellationException) throw it }
    }
}
