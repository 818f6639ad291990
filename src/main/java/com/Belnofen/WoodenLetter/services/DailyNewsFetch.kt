package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.DailyNewsDataModel
import util.GsonHelper

suspend fun dailyNewsFetch(): Result<DailyNewsDataModel?> {
    val call = ApiClient.buildCall(ApiRouteHandler(9))
    return runCatching {
        val mBody = ResponseUtils.executeAsString(call)
        GsonHelper.fromJson(mBody, DailyNewsDataModel::class.java).run {
            // Only code 200 returns the model. Any other code fails with the server's message.
            if (code == 200) {
                this
            } else {
                throw Exception(message)
            }
        }
    }
}
