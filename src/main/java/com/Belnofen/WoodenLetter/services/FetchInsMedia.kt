package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.InsMediaInfoModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext

suspend fun fetchInsMedia(url: String): Result<Any?> {
    return withContext(IO_DISPATCHER) {
        // The request is built inside runCatching, so an exception while building it also becomes
        // a failure Result.
        val result = runCatching {
            val okHttpRequest = UrlRequestHandler(url, 8)
            val v = JsonMapper.fromJson(
                executeToString(HttpRequests.newCall(okHttpRequest)),
                InsMediaInfoModel::class.java
            )
            if (!ResponseChecker.isSuccess(v)) throw Exception(v.message)
            v.data
        }
        result
    }
}
