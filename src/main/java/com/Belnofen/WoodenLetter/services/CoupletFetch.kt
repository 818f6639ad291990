package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.CoupletModel
import util.GsonHelper

suspend fun coupletFetch(keyword: String): Result<CoupletModel> {
    val call = RequestFactory.newCall(ApiRouteHandler(keyword, 12))
    return runCatching {
        GsonHelper.fromJson(executeString(call), CoupletModel::class.java).apply {
            // Once ResponseChecker accepts the reply, the whole model is returned rather than just
            // data. Otherwise it fails with errorMsg.
            if (ResponseChecker.isSuccess(this)) {
                this
            } else {
                throw Exception(errorMsg)
            }
        }
    }
}
