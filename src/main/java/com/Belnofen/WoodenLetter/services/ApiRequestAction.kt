/*
 * Sets up an OkHttp Request.Builder for one of several API calls, picked by mode: it fills in the
 * URL, HTTP method and a form body built from primary, secondary and tertiary. An instance is used
 * as a function that takes the builder and changes it in place. It returns Unit, except in the
 * branch that hands the work to UserRepositories.UpdateEmailOrPhoneAction.configureRequest, which
 * returns whatever that call returns.
 */
package com.Belnofen.WoodenLetter.services

import app.net.codec.DataHolder
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.google.gson.Gson
import okhttp3.Request

class ApiRequestAction(
    val primary: String,
    val mode: Int,
    val secondary: String,
    val tertiary: String
) : (Any?) -> Any? {

    override fun invoke(builder: Any?): Any? {
        // The cast throws ClassCastException for any argument that is not a Request.Builder, null
        // included.
        val req = builder as Request.Builder
        // Mode is scrambled with xor, multiply, subtract and xor in Int arithmetic, where overflow
        // wraps, before being matched; any result not listed falls to else.
        return when ((((mode xor 0x4995) * 0x76ED) - 0x926) xor 0x7219) {
            0x222F48A1 -> {
                req.url("https://uapi.provider.example/v2/app/translation/translate")
                val dh = DataHolder(0)
                dh.addParam("from", primary)
                dh.addParam("to", secondary)
                dh.addParam("text", tertiary)
                req.method("POST", dh.buildSnapshot())
                Unit
            }

            0x222EB1D2 -> UserRepositories.UpdateEmailOrPhoneAction.configureRequest(primary, secondary, tertiary, req)

            0x222FC3BC -> req.url("https://uapi.provider.example/app/image-recognition")
                .apply {
                    val dh = DataHolder(0)
                    dh.addParam("imgUrl", primary)
                    // Scenes is sent as a JSON array that holds only the secondary string.
                    dh.addParam("scenes", Gson().toJson(listOf(secondary)))
                    dh.addParam("sceneConf", tertiary)
                    method("POST", dh.buildSnapshot())
                }
                .let { Unit }

            // the password change: confirmation, new password and, when the account has one, the old
            0x222E3EC7 -> {
                val dh = DataHolder(0)
                dh.addParam("confirmNewPassword", primary)
                dh.addParam("newPassword", secondary)
                // An empty tertiary leaves the oldPassword field out of the body instead of
                // sending it blank.
                tertiary.takeIf { it.isNotEmpty() }?.let { dh.addParam("oldPassword", it) }
                req.url(ApiClient2.PASSWORD_URL).method("PATCH", dh.buildSnapshot())
                Unit
            }

            // Any other mode builds the face-merge request.
            else -> {
                req.url("https://uapi.provider.example/app/face-merge")
                val dh = DataHolder(0)
                dh.addParam("background", primary)
                dh.addParam("foreground", secondary)
                dh.addParam("level", tertiary)
                dh.addParam("type", "BASE64")
                // The uid is read from AccountCache each time the builder is set up.
                dh.addParam("uid", AccountCache.getProfileUid().toString())
                req.method("POST", dh.buildSnapshot())
                Unit
            }
        }
    }
}
