/*
 * Requests the short-URL type list with a plain GET through ApiClient2's client and parses the
 * body into the model, with no success-status check on the result.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.AlapiUrlTypeListModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun fetchShortUrlTypes(): Result<AlapiUrlTypeListModel> {
    return withContext(ResponseUtils.IO_DISPATCHER) {
        val request = Request.Builder()
            .url("https://api.service.example/v2/app/short-url/type")
            .build()
        // The call is created outside runCatching, so errors here propagate directly.
        val call = ApiClient2.getClient().newCall(request)
        val result = runCatching {
            // A null body throws NullPointerException, which runCatching turns into a failed
            // Result.
            val body = call.execute().body!!
            JsonMapper.fromJson(
                body.string(),
                AlapiUrlTypeListModel::class.java
            )
        }
        result
    }
}
