/*
 * Requests a cover for the given URL, sent as the UTF-8 URL-encoded source parameter through
 * ApiClient2's client. It returns the whole parsed model in a Result that fails with the model's
 * message when unsuccessful.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.BiliBiliDataModel
import json.JsonUtils as JsonUtil
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.net.URLEncoder

suspend fun fetchBiliBiliCover(url: String) = withContext(ResponseUtils.IO_DISPATCHER) {
    // 注意：这个接口使用 ApiClient2
    val client = ApiClient2.getClient()
    val request = Request.Builder()
        .url("https://uapi.appvendor.example/v2/app/bilibili-cover?source=" + URLEncoder.encode(url, "UTF-8"))
        .build()
    // The client and call are built outside runCatching, so errors there are thrown rather than
    // returned.
    val call = client.newCall(request)
    runCatching {
        val model = JsonUtil.fromJson(ResponseUtils.executeAsString(call), BiliBiliDataModel::class.java)
        if (!UserRepositories.isSuccess(model)) {
            throw Exception(model.message)
        }
        model
    }
}
