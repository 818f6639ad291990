/*
 * Asks the server, on the IO dispatcher, whether the username may still be changed, and returns
 * the reply's data field inside a Result.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.UserNameUpdatableModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun userNameUpdatableSuspend() = withContext(ResponseUtils.IO_DISPATCHER) {
    // Failures end up in the Result, except CancellationException, which is rethrown so the
    // coroutine stops when its scope is cancelled.
    runCatching {
        val call = ApiClient.buildCall { builder ->
            builder.url(ApiClient2.USERNAME_UPDATABLE_URL)
        }
        val model = JsonMapper.fromJson(ResponseUtils.executeAsString(call), UserNameUpdatableModel::class.java) as UserNameUpdatableModel
        if (!UserRepositories.isSuccess(model)) {
            throw Exception(model.message)
        }
        model.data
    }.onFailure { if (it is CancellationException) throw it }
}
