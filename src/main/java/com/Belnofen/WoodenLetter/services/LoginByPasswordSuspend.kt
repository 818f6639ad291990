/*
 * Posts account and password as a form to the login endpoint on the IO dispatcher and returns the
 * whole decoded account model inside a Result.
 */
package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.AccountDataModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import java.util.concurrent.CancellationException

suspend fun loginByPasswordSuspend(
    target: String,
    password: String,
): Result<AccountDataModel> = withContext(ResponseUtils.IO_DISPATCHER) {
    // A CancellationException is rethrown instead of being kept in the Result, so cancellation
    // still reaches the caller's scope.
    runCatching {
        val call = ApiClient.buildCall { builder ->
            builder.url(ApiClient2.LOGIN_URL)
            builder.post(
                FormBody.Builder()
                    .add("account", target)
                    .add("password", password)
                    .build()
            )
        }
        val model = JsonMapper.fromJson(ResponseUtils.executeAsString(call), AccountDataModel::class.java) as AccountDataModel
        // Success is judged here by code 200 in the body rather than by
        // UserRepositories.isSuccess; any other code fails the Result with errorMsg.
        if (model.code != 200) {
            throw Exception(model.errorMsg)
        }
        model
    }.onFailure { if (it is CancellationException) throw it }
}
