package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.SiteOpenModel
import util.GsonHelper

suspend fun siteOpenFetch(url: String) = run {
    val call = RequestFactory.newCall(ApiRouteHandler(url, 9))
    runCatching {
        GsonHelper.fromJson(executeString(call), SiteOpenModel::class.java).apply {
            // A parsed reply that ResponseChecker rejects becomes a failure carrying its message.
            if (!ResponseChecker.isSuccess(this)) {
                throw Exception(message)
            }
        }.data
    }
}
