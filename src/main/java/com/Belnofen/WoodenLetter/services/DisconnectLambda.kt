package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.UNIBaseModel
import okhttp3.o000OOo_2

class DisconnectLambda(
    private val channel: ResponseValidator.ChannelType
) : Lambda {

    override fun invoke(p1: Any?): Any? {
        val okHttpRequest = UserProfileRequest(action = 0, token = this.channel)
        ResponseUtils.IO_DISPATCHER
        // The call is built outside runCatching, so an exception here propagates to the caller.
        val response = ApiClient.buildCall(okHttpRequest)
        // Execution, parsing and a non-success reply all end as a failed Result carrying errorMsg
        // instead of being thrown.
        return runCatching {
            val uniBaseModel: UNIBaseModel = ResponseUtils.executeAsModel(response)
            when (ResponseValidator.isSuccess(uniBaseModel)) {
                true -> uniBaseModel
                else -> throw Exception(uniBaseModel.errorMsg)
            }
        }
    }


    companion object {
        fun createDisconnectRequest(channel: ResponseValidator.ChannelType, request: o000OOo_2): Unit {
            return buildDisconnectRequest(channel, request)
        }
        private fun buildDisconnectRequest(channel: ResponseValidator.ChannelType, request: o000OOo_2): Unit {
            // Any channel other than QQ gets the WeChat disconnect URL.
            request.OooO0oO(
                when (channel) {
                    ResponseValidator.ChannelType.QQ -> ApiClient2.QQ_DISCONNECT_URL
                    else -> ApiClient2.WECHAT_DISCONNECT_URL
                }
            )
            o000OOo_2.OooO0O0(request)
            return Unit
        }
    }
}
