/*
 * Configures an OkHttp request builder for one of several API actions, chosen by an integer
 * selector fixed at construction along with a single string argument. The handler is a function
 * value: invoke mutates the builder it is given and returns Unit, so the caller must build the
 * request from that same builder afterwards.
 */
package com.Belnofen.WoodenLetter.services

import java.net.URLEncoder

class ApiRequestActionHandler(
    val argument: String,
    val selector: Int
) : (Any?) -> Any? {
    // Sets up the request builder for the action picked by selector; any other selector posts the lucky draw form
    override fun invoke(receiver: Any?): Any? {
        // The cast throws if the receiver is null or is not a Request.Builder.
        val target = receiver as okhttp3.Request.Builder
        when (selector) {
            // Selectors 0 to 4 configure the account requests that take one value.
            0x0 -> target.url(ApiClient2.USERNAME_URL)
                .method("PATCH", okhttp3.FormBody.Builder().add("username", argument).build())
            // the argument is the channel, "qq" or "wechat"
            0x1 -> target.url(if (argument == "qq") ApiClient2.QQ_DISCONNECT_URL else ApiClient2.WECHAT_DISCONNECT_URL)
                .post(okhttp3.FormBody.Builder().build())
            // The account is URL-encoded so that spaces and characters such as @ survive in the
            // query; "a b@c" becomes "a+b%40c".
            0x2 -> target.url(ApiClient2.EXISTS_URL + "?account=" + URLEncoder.encode(argument, "UTF-8")).get()
            0x3 -> target.url(ApiClient2.AVATAR_RANDOM_URL)
                .method("PATCH", okhttp3.FormBody.Builder().add("seed", argument).build())
            0x4 -> target.url("https://api.example/user/redeemMemberCard")
                .method("POST", okhttp3.FormBody.Builder().add("code", argument).build())
            // These selectors use the argument as the full URL and leave the builder's current
            // method untouched.
            0x5, 0x6, 0xa, 0xd, 0xe, 0xf, 0x10, 0x11, 0x13 -> {
                target.url(argument)
            }
            0x7 -> {
                target.url("https://api.service.example/v2/app/vision/recognize-table")
                target.method(
                    "POST",
                    okhttp3.FormBody.Builder().add("image", argument).build()
                )
            }
            0x8 -> {
                // As in the plain URL group, no method is set here, so the builder keeps whatever
                // method it already had.
                target.url("https://api.service.example/app/instagram-image?url=${URLEncoder.encode(argument, "UTF-8")}")
            }
            0x9 -> {
                target.url("https://api.service.example/app/site-open-info?url=${URLEncoder.encode(argument, "UTF-8")}")
                target.get()
            }
            // Same as the plain URL group, sent as a GET.
            0xb, 0x12 -> {
                target.url(argument)
                target.get()
            }
            0xc -> {
                val urlBuilder = androidx.camera.core.impl.QueryUrlBuilder("https://api.service.example/app/compose-couplet", 1)
                urlBuilder.addQueryParameter("keyword", argument)
                target.url(urlBuilder.build())
            }
            else -> {
                // Every selector not listed above ends up here, including negative values.
                target.url("https://api.service.example/app/custom-lucky-draw")
                target.method(
                    "POST",
                    okhttp3.FormBody.Builder().add("data", argument).build()
                )
            }
        }
        // Unit is returned whatever the selector; the result lives in the mutated builder.
        return Unit
    }
}
