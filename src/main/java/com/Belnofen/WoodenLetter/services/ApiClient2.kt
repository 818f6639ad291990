/*
 * Holds the server addresses for account, social-login and order calls, builds one shared OkHttp
 * client on demand, and turns express-company and currency JSON replies into checked values. The
 * URL builder and the parse methods do no network work: they take input or a raw reply string and
 * either return a value or throw. httpClient is the one piece of state; getClient fills it on
 * first use and hands back that same instance afterwards. The parse methods throw IOException for
 * failed or empty replies, so callers can treat both alike.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.CurrencyList
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressCompany
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressQueryInput

import json.JsonUtils as JsonMapper
import okhttp3.OkHttpClient
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

object ApiClient2 {

    /**
     * Builds the parcel lookup address; ticket and company are always added, phone only when it is
     * non-empty.
     */
    fun buildExpressQueryUrl(input: ExpressQueryInput): String {
        // validate() returning null means the input is valid; any non-null result makes require
        // throw IllegalArgumentException before any address is built.
        require(input.validate() == null)
        val builder = androidx.camera.core.impl.QueryUrlBuilder("https://api.service.example/app/express/query", 1)
        builder.addQueryParameter("ticket", input.ticket)
        builder.addQueryParameter("company", input.company)
        if (input.phone.isNotEmpty()) {
            builder.addQueryParameter("phone", input.phone)
        }
        return builder.build()
    }

    /**
     * Stays null until getClient first runs; code reading the field directly can see null, while
     * getClient never returns null.
     */
    var httpClient: OkHttpClient? = null

    /**
     * Synchronized so two threads arriving together cannot each build a client; the first caller
     * creates it with 60-second connect, read and write timeouts and later callers share it.
     */
    @Synchronized
    fun getClient(): OkHttpClient {
        if (httpClient == null) {
            httpClient = OkHttpClient.Builder().apply {
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
            }.build()
        }
        return httpClient!!
    }

    const val PAYMENTS_URL = "https://api.service.example/v2/order/generic/payments"
    const val ORDER_APP_URL = "https://api.service.example/v2/order/generic/app"
    const val SKU_LIST_URL = "https://api.service.example/v2/order/generic/sku-list"
    const val PASSWORD_URL = "https://api.service.example/v2/account/password"
    const val RESET_PASSWORD_URL = "https://api.service.example/v2/account/reset-password"
    const val LOGOUT_URL = "https://api.service.example/v2/account/logout"
    const val LOGIN_URL = "https://api.service.example/v2/account/login"
    const val PROFILE_URL = "https://api.service.example/v2/account/profile"
    const val AVATAR_RANDOM_URL = "https://api.service.example/v2/account/avatar-random"
    const val USERNAME_URL = "https://api.service.example/v2/account/username"
    const val PHONE_URL = "https://api.service.example/v2/account/phone"
    const val HAS_PASSWORD_URL = "https://api.service.example/v2/account/has-password"
    const val EMAIL_URL = "https://api.service.example/v2/account/email"
    const val EXISTS_URL = "https://api.service.example/v2/account/exists"
    const val USERNAME_UPDATABLE_URL = "https://api.service.example/v2/account/username-updatable"
    const val QQ_APP_LOGIN_URL = "https://api.service.example/v2/social/qq/app-login"
    const val QQ_APP_CONNECT_URL = "https://api.service.example/v2/social/qq/app-connect"
    const val QQ_DISCONNECT_URL = "https://api.service.example/v2/social/qq/disconnect"
    const val WECHAT_DISCONNECT_URL = "https://api.service.example/v2/social/wechat/disconnect"
    const val QQ_REGISTER_AND_CONNECT_URL = "https://api.service.example/v2/social/qq/register-and-connect"
    const val QQ_LOGIN_AND_CONNECT_URL = "https://api.service.example/v2/social/qq/login-and-connect"
    const val WECHAT_APP_CONNECT_URL = "https://api.service.example/v2/social/wechat/app-connect"
    const val WECHAT_APP_LOGIN_URL = "https://api.service.example/v2/social/wechat/app-login"
    const val WECHAT_REGISTER_AND_CONNECT_URL = "https://api.service.example/v2/social/wechat/register-and-connect"
    const val WECHAT_LOGIN_AND_CONNECT_URL = "https://api.service.example/v2/social/wechat/login-and-connect"

    /**
     * The envelope must decode and report success, then its data is decoded a second time with
     * Gson into an untyped list.
     */
    fun parseCurrencyList(json: String): List<*> {
        val model = JsonMapper.fromJson(json, CurrencyList::class.java) as CurrencyList?
        if (model == null || !UserRepositories.isSuccess(model)) {
            // message is null when the envelope did not decode, giving an IOException with no
            // message.
            throw IOException(model?.message)
        }
        val list = com.google.gson.Gson().fromJson(model.data, List::class.java) ?: emptyList<Any>()
        // A null or empty list also counts as failure, so a success reply with no entries still
        // throws.
        if (list.isEmpty()) {
            throw IOException()
        }
        return list
    }

    /**
     * Entries without a code or name are dropped and duplicate codes keep only the first; e.g. ("
     * SF ", "A"), ("sf", "B") and (null, "C") yield a single company with code "sf" and name "A".
     */
    fun parseExpressCompanies(json: String): MutableList<ExpressCompany> {
        val rsp = JsonMapper.fromJson(json, ExpressCompanyResponse::class.java) as ExpressCompanyResponse?

        if (rsp != null && UserRepositories.isSuccess(rsp)) {
            val mapped = (rsp.data ?: emptyList())
                .mapNotNull { company ->
                    // Keep only entries with a code and a name; the code is normalized to lower case
                    if (!company?.code.isNullOrBlank() && !company?.name.isNullOrBlank()) {
                        company!!
                        ExpressCompany(
                            company.code.trim().lowercase(Locale.ROOT),
                            company.name.trim()
                        )
                    } else {
                        null
                    }
                }
                .distinctBy { it.code }

            if (mapped.isEmpty()) {
                throw IOException("No express companies available")
            }

            return mapped.toMutableList()
        }

        // A failed reply with errorCode 40011 becomes an ApiException carrying that code and
        // errorMsg, so callers can tell it apart; an undecodable reply or any other code ends as
        // IOException.
        if (rsp?.errorCode == 40011) {
            throw ApiException(rsp.errorMsg, 40011)
        }
        // 所有失败统一抛出
        throw IOException(rsp?.message)
    }
}
