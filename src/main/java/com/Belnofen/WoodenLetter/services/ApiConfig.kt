package com.Belnofen.WoodenLetter.services

/** Settings of the account requests. */
object ApiConfig {
    /** What an account-management request carries: a profile text, or a QQ or WeChat link. */
    enum class RequestParams {
        TEXT,
        QQ,
        WECHAT
    }
}
