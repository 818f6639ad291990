/*
 * Asks the server, on the IO dispatcher, whether the signed-in account has a password set, and
 * returns the reply's data field inside a Result.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.UserNameUpdatableModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun hasPasswordSuspend() = withContext(ResponseUtils.IO_DISPATCHER) {
    // Network, decode and not-success errors become a failed Result, but a CancellationException
    // is rethrown so cancelling the scope still stops the coroutine.
    runCatching {
        val call = ApiClient.buildCall { builder ->
            builder.url(ApiClient2.HAS_PASSWORD_URL)
            builder.get()
        }
        val model = JsonMapper.fromJson(ResponseUtils.executeAsString(call), UserNameUpdatableModel::class.java) as UserNameUpdatableModel
        if (!UserRepositories.isSuccess(model)) {
            throw Exception(model.message)
        }
        model.data
    }.onFailure { if (it is CancellationException) throw it }
}
