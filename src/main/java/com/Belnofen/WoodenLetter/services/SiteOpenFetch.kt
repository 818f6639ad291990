package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.SiteOpenModel
import util.GsonHelper

suspend fun siteOpenFetch(url: String) = run {
    val call = ApiClient.buildCall(ApiRequestActionHandler(url, 9))
    runCatching {
        GsonHelper.fromJson(ResponseUtils.executeAsString(call), SiteOpenModel::class.java).apply {
            // A parsed reply that the success check rejects becomes a failure carrying its message.
            if (!UserRepositories.isSuccess(this)) {
                throw Exception(message)
            }
        }.data
    }
}
