/*
 * Sends image data for table recognition on the IO dispatcher and returns only the first table
 * entry.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.ImageTableRecDataModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun recognizeImageTable(data: String): Result<ImageTableRecDataModel.TableData?> {
    val okHttpRequest = ApiRequestActionHandler(data, 7)

    return withContext(ResponseUtils.IO_DISPATCHER) {
        val result = runCatching {
            val call = ApiClient.buildCall(okHttpRequest)
            val v = JsonMapper.fromJson(ResponseUtils.executeAsString(call), ImageTableRecDataModel::class.java)
            // Throwable is thrown here instead of Exception; runCatching still captures it as a
            // failure.
            if (!UserRepositories.isSuccess(v)) throw Throwable(v.message)
            // A null or empty data list yields a successful Result holding null, not a failure.
            v.data?.firstOrNull()
        }.onFailure { if (it is CancellationException) throw it }
        result
    }
}
