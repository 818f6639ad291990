/*
 * Wraps one disconnect call for a ChannelType as a function object. invoke builds the request
 * through the companion, hands it to ApiClient.buildCall, and then checks the result of
 * executeAsModel inside runCatching. A success returns the UNIBaseModel itself. An exception from
 * executeAsModel, or a reply that ResponseValidator rejects, becomes a failed Result carrying
 * errorMsg.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.UNIBaseModel
import com.Belnofen.WoodenLetter.services.AccountRepository.ChannelType
import com.Belnofen.WoodenLetter.services.AccountRepository.ResponseValidator
import okhttp3.Request

class DisconnectLambda(
    private val channel: ChannelType
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val okHttpRequest = { builder: Request.Builder -> createDisconnectRequest(channel, builder) }
        ResponseUtils.IO_DISPATCHER
        val response = ApiClient.buildCall(okHttpRequest)
        return runCatching {
            val uniBaseModel: UNIBaseModel = ResponseUtils.executeAsModel(response)
            when (ResponseValidator.isSuccess(uniBaseModel)) {
                true -> uniBaseModel
                else -> throw Exception(uniBaseModel.errorMsg)
            }
        }
    }


    companion object {
        /**
         * Only delegates, so the URL and HTTP method come from AccountRepository.DisconnectLambda.
         */
        fun createDisconnectRequest(channel: ChannelType, request: Request.Builder): Unit =
            AccountRepository.DisconnectLambda.createDisconnectRequest(channel, request)
    }
}
