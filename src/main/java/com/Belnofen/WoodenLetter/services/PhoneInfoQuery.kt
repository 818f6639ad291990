/*
 * Fetches number information for a phone and returns its data part, or a failure holding the
 * server's error message.
 */
package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import com.Belnofen.WoodenLetter.program.query.PhoneInfoDataModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun phoneInfoQuery(
    phone: String,
): Result<PhoneInfoDataModel.PhoneInfo> {
    val url = QueryUrlBuilder("https://api.host.example/v2/app/phone-number-info", 1).apply {
        addQueryParameter("phone", phone)
    }.build()
    // Only this query switches dispatcher; the others run the call and parsing on whatever
    // dispatcher the caller uses.
    return withContext(ResponseUtils.IO_DISPATCHER) {
        runCatching {
            val call = ApiClient.buildCall(ApiRequestActionHandler(url, 17))
            val response = ResponseUtils.executeAsString(call)
            val parsed = JsonMapper.fromJson(response, PhoneInfoDataModel::class.java)
            if (!AccountRepository.ResponseValidator.isValid(parsed)) throw Exception(parsed.errorMsg)
            // Cancellation is rethrown inside withContext so it reaches the caller instead of
            // becoming a failed Result.
            parsed.data
        }.onFailure { if (it is CancellationException) throw it }
    }
}
