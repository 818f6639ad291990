package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.SiteOpenModel
import kotlinx.coroutines.withContext
import util.GsonHelper
import java.util.concurrent.CancellationException

suspend fun siteOpenFetch(url: String) = withContext(ResponseUtils.IO_DISPATCHER) {
    runCatching {
        val call = ApiClient.buildCall(ApiRequestActionHandler(url, 9))
        GsonHelper.fromJson(ResponseUtils.executeAsString(call), SiteOpenModel::class.java).apply {
            // A parsed reply that the success check rejects becomes a failure carrying its message.
            if (!UserRepositories.isSuccess(this)) {
                throw Exception(message)
            }
        }.data
    }.onFailure { if (it is CancellationException) throw it }
}
