/*
 * Runs an express tracking query for the given input and returns the reply's data as a Result. The
 * URL comes from ApiClient2, the call is awaited through awaitResponse, and the parsed reply must
 * pass the success check.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressResponse
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressQueryInput
import com.Belnofen.WoodenLetter.services.sync.awaitResponse
import java.util.concurrent.CancellationException
import util.GsonHelper

suspend fun expressQuery(input: ExpressQueryInput) =
    try {
        val url = ApiClient2.buildExpressQueryUrl(input)
        val call = ApiClient.buildCall(ApiRequestActionHandler(url, 13))
        // use closes the response once its body is read, even if reading throws.
        val singleResponseBody = call.awaitResponse().use { ResponseUtils.readResponseBody(it) }
        Result.success(GsonHelper.fromJson(singleResponseBody, ExpressResponse::class.java).run {
            if (UserRepositories.isSuccess(this)) {
                data
            } else {
                throw Exception(errorMsg)
            }
        })
    } catch (e: CancellationException) {
        // Cancellation is caught ahead of the generic Exception branch, so it is rethrown instead
        // of being turned into a failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
