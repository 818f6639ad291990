package com.Belnofen.WoodenLetter.services

/** Endpoints of the account requests. */
object ApiEndpoints {
    /** How a sign-in is made: with account and password, or through WeChat or QQ; [value] is sent. */
    enum class ServiceMode(val value: String) {
        DEFAULT("password"),
        WECHAT("wechat"),
        QQ("qq")
    }
}
