package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.ImageTableRecDataModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext

suspend fun recognizeImageTable(data: String): Result<Any?> {
    val okHttpRequest = UrlRequestHandler(data, 7)

    return withContext(IO_DISPATCHER) {
        val call = HttpRequests.newCall(okHttpRequest)
        val result = runCatching {
            val v = JsonMapper.fromJson(executeToString(call), ImageTableRecDataModel::class.java)
            // This throws Throwable rather than Exception, but runCatching still captures it, so
            // callers see only a failure Result.
            if (!ResponseChecker.isSuccess(v)) throw Throwable(v.message)
            v.data
        }
        result
    }
}
