/*
 * Sends bgUrl, fgUrl and level as a face merge request and returns the parsed model only when the
 * server reports code 200.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.FaceMergeDataModel
import json.JsonUtils as JsonMapper
import java.util.concurrent.CancellationException

suspend fun faceMergeQuery(
    bgUrl: String,
    fgUrl: String,
    level: String
): Result<FaceMergeDataModel> {
    return runCatching {
        val call = ApiClient.buildCall(ApiRequestAction(bgUrl, 4, fgUrl, level))
        val response = ResponseUtils.executeAsString(call)
        val parsed = JsonMapper.fromJson(response, FaceMergeDataModel::class.java)
        val code: Int? = parsed.code
        // A missing code also counts as failure, and the server message becomes the exception
        // text.
        if (code == null || code != 200) throw Exception(parsed.message)
        parsed
    }.onFailure { if (it is CancellationException) throw it }
}
