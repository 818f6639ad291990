package com.Belnofen.WoodenLetter.services

import java.net.URLEncoder

class ApiRequestActionHandler(
    val argument: String,
    val selector: Int
) : o0O0o00.o00oO0o_2 {
    // Sets up the request builder for the action picked by selector; any other selector posts the lucky draw form
    override fun invoke(receiver: Any?): Any? {
        // A receiver of any other type throws ClassCastException here, before any selector is
        // checked.
        val target = receiver as okhttp3.o000OOo_2
        when (selector) {
            // Selectors 0 to 4 return the helper's result directly and never reach the shared
            // return at the end.
            0x0 -> return SetUserNameCoroutine.invokeBuildSetUserNameRequest(argument, target)
            0x1 -> return DisconnectTokenLambda.createDisconnectTokenRequest(argument, target)
            0x2 -> return QueryUserIsExistsCoroutine.invokeBuildQueryUserIsExistsRequest(argument, target)
            0x3 -> return UpdateAvatarLambda.createUpdateAvatarRequest(argument, target)
            0x4 -> return RedeemMemberCardLambda.createRedeemMemberCardRequest(argument, target)
            // For these selectors the argument is already the full URL and is used unchanged.
            0x5, 0x6, 0xa, 0xd, 0xe, 0xf, 0x10, 0x11, 0x13 -> {
                target.OooO0oO(argument)
            }
            0x7 -> {
                target.OooO0oO("https://api.service.example/v2/app/vision/recognize-table")
                target.OooO0o0(
                    "POST",
                    okhttp3.Oooo0_2(ArrayList<String>().apply {
                        add(okhttp3.OooO0O0_2.OooO0Oo(0, 0, 91, "image", " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
                    }, ArrayList<String>().apply {
                        add(okhttp3.OooO0O0_2.OooO0Oo(0, 0, 91, argument, " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
                    })
                )
            }
            0x8 -> {
                // The argument is URL-encoded, so characters such as & or # stay inside the url
                // parameter.
                target.OooO0oO("https://api.service.example/app/instagram-image?url=${URLEncoder.encode(argument, o0O0o0o.OooOO0_2.OooO00o.toString())}")
            }
            0x9 -> {
                target.OooO0oO("https://api.service.example/app/site-open-info?url=$argument")
                target.OooO0OO()
            }
            // Same as the plain URL group, plus the extra OooO0OO call.
            0xb, 0x12 -> {
                target.OooO0oO(argument)
                target.OooO0OO()
            }
            0xc -> {
                val urlBuilder = androidx.camera.core.impl.o00O00_2("https://api.service.example/app/compose-couplet", 1)
                urlBuilder.OooO00o("keyword", argument)
                target.OooO0oO(urlBuilder.OooO0O0())
            }
            else -> {
                target.OooO0oO("https://api.service.example/app/custom-lucky-draw")
                target.OooO0o0(
                    "POST",
                    okhttp3.Oooo0_2(ArrayList<String>().apply {
                        add(okhttp3.OooO0O0_2.OooO0Oo(0, 0, 91, "data", " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
                    }, ArrayList<String>().apply {
                        add(okhttp3.OooO0O0_2.OooO0Oo(0, 0, 91, argument, " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
                    })
                )
            }
        }
        // Every case without an early return gives back this same value.
        return o0O0Oo0.Oooo0_2.OooO00o
    }
}
