package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.SiteOpenModel
import util.GsonHelper
import java.util.concurrent.CancellationException

suspend fun siteOpenFetch(url: String) = run {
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
