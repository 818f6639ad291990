package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.CoupletModel
import util.GsonHelper
import java.util.concurrent.CancellationException

suspend fun coupletFetch(keyword: String): Result<CoupletModel> {
    return runCatching {
        val call = ApiClient.buildCall(ApiRequestActionHandler(keyword, 12))
        GsonHelper.fromJson(ResponseUtils.executeAsString(call), CoupletModel::class.java).apply {
            // Once the success check accepts the reply, the whole model is returned rather than just
            // data. Otherwise it fails with errorMsg.
            if (UserRepositories.isSuccess(this)) {
                this
            } else {
                throw Exception(errorMsg)
            }
        }
    }.onFailure { if (it is CancellationException) throw it }
}
