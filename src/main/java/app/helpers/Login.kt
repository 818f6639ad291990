@file:JvmName("LoginKt")

package app.helpers

import app.tencent.TencentLogin
import com.tencent.mm.opensdk.openapi.IWXAPI

/** The app's WeChat API, registered with its app id on first use; see [TencentLogin.getWxApi]. */
fun getWxApi(): IWXAPI? = TencentLogin.getWxApi()
