/*
 * Fetches the daily news model with a single call and returns it as a Result.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.DailyNewsDataModel
import java.util.concurrent.CancellationException
import util.GsonHelper

suspend fun dailyNewsFetch(): Result<DailyNewsDataModel?> {
    return runCatching {
        val call = ApiClient.buildCall(ApiRouteHandler(9))
        val mBody = ResponseUtils.executeAsString(call)
        GsonHelper.fromJson(mBody, DailyNewsDataModel::class.java).run {
            // Only code 200 counts as success. Any other code becomes a failure carrying the
            // reply's message, while cancellation is rethrown.
            if (code == 200) {
                this
            } else {
                throw Exception(message)
            }
        }
    }.onFailure { if (it is CancellationException) throw it }
}
