@file:JvmName("WeChatKt")

package app.extensions

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

/** Asks WeChat to sign the user in; the answer arrives at the app's WXEntryActivity. */
fun sendWxAuthRequest(api: IWXAPI) {
    val request = SendAuth.Req()
    request.scope = "snsapi_userinfo"
    request.state = "login"
    api.sendReq(request)
}
