package com.Belnofen.WoodenLetter.services

import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request

/** The account screen's link requests for a QQ or WeChat account. */
object AccountService {
    /**
     * Links the account that [code] (QQ: the access token, WeChat: the authorization code) stands
     * for, or, with [connect] false, unlinks the QQ or WeChat account. Fails with the server's
     * message unless it answers code 200.
     */
    suspend fun submitRequest(
        oauth: ApiConfig.RequestParams,
        connect: Boolean,
        unionId: String?,
        openId: String?,
        code: String?,
    ): Result<Unit> = withContext(ResponseUtils.IO_DISPATCHER) {
        runCatching {
            val qq = oauth == ApiConfig.RequestParams.QQ
            val call = ApiClient.buildCall { builder: Request.Builder ->
                if (connect) {
                    builder.url(if (qq) ApiClient2.QQ_APP_CONNECT_URL else ApiClient2.WECHAT_APP_CONNECT_URL)
                        .post(FormBody.Builder().add(if (qq) "accessToken" else "code", code.orEmpty()).build())
                } else {
                    AccountRepository.DisconnectLambda.createDisconnectRequest(
                        if (qq) AccountRepository.ChannelType.QQ else AccountRepository.ChannelType.WECHAT, builder
                    )
                }
            }
            val model = ResponseUtils.executeAsModel(call)
            if (!AccountRepository.isSuccess(model)) throw Exception(model.message)
        }
    }
}
