/*
 * Sends a seed as a form field in a PATCH to ApiClient2.AVATAR_RANDOM_URL and returns a Result of
 * Unit. invoke fills the request through the companion, runs it via ApiClient.buildCall and
 * ResponseUtils.executeAsModel, and checks the reply with ResponseValidator. A rejected reply
 * becomes a failed Result.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.services.AccountRepository.ResponseValidator
import okhttp3.FormBody
import okhttp3.Request

class UpdateAvatarLambda(
    private val seed: String
) : (Any?) -> Any? {


    override fun invoke(p1: Any?): Any? {
        val request = { builder: Request.Builder -> createUpdateAvatarRequest(seed, builder) }
        ResponseUtils.IO_DISPATCHER
        val response = ApiClient.buildCall(request)
        return runCatching {
            val rbm = ResponseUtils.executeAsModel(response)
            when (ResponseValidator.isSuccess(rbm)) {
                // The failure text here is taken from message, not errorMsg.
                true -> Unit
                else -> throw Exception(rbm.message)
            }
        }
    }

    companion object {
        fun createUpdateAvatarRequest(seed: String, request: Request.Builder): Unit {
            return buildUpdateAvatarRequest(seed, request)
        }

        private fun buildUpdateAvatarRequest(seed: String, request: Request.Builder): Unit {
            request.url(ApiClient2.AVATAR_RANDOM_URL)
            val q = mutableListOf<String>()
            val v = mutableListOf<String>()
            q.add(
                "seed"
            )
            v.add(
                seed
            )
            // FormBody form-encodes the seed, so spaces or symbols in it are escaped instead of
            // corrupting the body.
            request.method("PATCH", FormBody.Builder().apply { q.indices.forEach { add(q[it], v[it]) } }.build())
            return Unit
        }
    }

}
