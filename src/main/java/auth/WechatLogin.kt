package auth

import app.extensions.sendWxAuthRequest
import app.tencent.TencentLogin
import com.tencent.mm.opensdk.openapi.IWXAPI

/** WeChat sign-in through the app's registered WeChat API. */
object WechatLogin {
    @JvmStatic
    val api: IWXAPI?
        get() = TencentLogin.getWxApi()

    @JvmStatic
    fun sendAuthRequest(api: IWXAPI) = sendWxAuthRequest(api)
}
