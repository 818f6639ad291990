package com.Belnofen.WoodenLetter.services

import okhttp3.o000OOo_2

class DisconnectTokenLambda(
    private val channel: String,
) : Lambda {

    override fun invoke(p1: Any?): Any? {
        ResponseUtils.IO_DISPATCHER
        val response = ApiClient.buildCall(
            UserRequestAction(value = channel, action = 0)
        )
        // On success the Result holds Unit, not the model; a non-success reply fails the Result
        // with errorMsg.
        return runCatching {
            val uniModel = ResponseUtils.executeAsModel(response)
            when (ResponseValidator.isSuccess(uniModel)) {
                true -> Unit
                else -> throw Exception(uniModel.errorMsg)
            }
        }
    }


    companion object {
        fun createDisconnectTokenRequest(channel: String, request: o000OOo_2): Unit {
            return buildDisconnectTokenRequest(channel, request)
        }
        private fun buildDisconnectTokenRequest(channel: String, request: o000OOo_2): Unit {
            // The URL comes from the channel string through getDisconnectUrl, not from a fixed
            // constant.
            request.OooO0oO(
                ResponseValidator.getDisconnectUrl(channel)
            )
            o000OOo_2.OooO0O0(request)
            return Unit
        }
    }
}
