/*
 * Sends a DELETE for a login channel named by a plain string and returns a Result of Unit. invoke
 * fills the request through the companion, passes it to ApiClient.buildCall, and validates the
 * executeAsModel result inside runCatching. A rejected reply becomes a failed Result carrying
 * errorMsg.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.services.AccountRepository.ResponseValidator
import okhttp3.Request.Builder

class DisconnectTokenLambda(
    private val channel: String,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        ResponseUtils.IO_DISPATCHER
        val response = ApiClient.buildCall(
            { builder: Builder -> createDisconnectTokenRequest(channel, builder) }
        )
        return runCatching {
            val uniModel = ResponseUtils.executeAsModel(response)
            when (ResponseValidator.isSuccess(uniModel)) {
                // On success the response body is dropped, so callers learn only that the call
                // worked.
                true -> Unit
                else -> throw Exception(uniModel.errorMsg)
            }
        }
    }


    companion object {
        fun createDisconnectTokenRequest(channel: String, request: Builder): Unit {
            return buildDisconnectTokenRequest(channel, request)
        }
        /**
         * The match is exact and case-sensitive, so "QQ", an empty string or any other value gets
         * the WeChat URL.
         */
        private fun buildDisconnectTokenRequest(channel: String, request: Builder): Unit {
            // The URL comes from the channel string ("qq" or "wechat"), not from a fixed constant.
            request.url(
                if (channel == "qq") ApiClient2.QQ_DISCONNECT_URL else ApiClient2.WECHAT_DISCONNECT_URL
            )
            request.delete()
            return Unit
        }
    }
}
